/*
 * Serves a fixed two-item wheel: index 1 yields 30 and every other index yields 0, and indexOf
 * maps those values back to positions. The stored minValue only affects indexOf for values other
 * than 30.
 */
package com.bigkoo.pickerview.adapter;

public class NumericWheelAdapter2Nums implements WheelAdapter {

	public static final int DEFAULT_MAX_VALUE = 9;
	private static final int DEFAULT_MIN_VALUE = 0;
	private int minValue;
	private int maxValue;

	public NumericWheelAdapter2Nums() {
		this(DEFAULT_MIN_VALUE, DEFAULT_MAX_VALUE);
	}

	public NumericWheelAdapter2Nums(int minValue, int maxValue) {
		this.minValue = minValue;
		this.maxValue = maxValue;
	}

	@Override
	public Object getItem(int index) {
		// Index 1 is the only index that passes both bounds, because getItemsCount is always 2.
		if (index > 0 && index < getItemsCount()) {
			return 30;
		}
		return DEFAULT_MIN_VALUE;
	}

	@Override
	public int getItemsCount() {
		return 2;
	}

	@Override
	public int indexOf(Object o) {
		try {
			// The value 30 maps to 1, and any other Integer maps to its offset from minValue: with
			// the default minimum, 0 maps to 0. A null or non-Integer argument throws inside the
			// cast or unboxing, and the catch turns that into -1.
			return (Integer) o == 30 ? 1 : (Integer) o - minValue;
		} catch (Exception e) {
			return -1;
		}
	}
}
