// Stand-in for com.bigkoo.pickerview.adapter.WheelAdapter (Android-PickerView 3.x), written for this project from its callers.
package com.bigkoo.pickerview.adapter;

/** The items of one wheel column. */
public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);

    int indexOf(T o);
}
