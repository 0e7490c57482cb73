package com.jalnoria.propertyproject.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Number text helpers.
 */
public class StringUtil {
    /**
     * The number cut (not rounded) to the given count of decimals, e.g. ("12.789", 1) gives "12.7".
     */
    public static String NumericScaleByFloor(String number, int decimals) {
        return new BigDecimal(number).setScale(decimals, RoundingMode.FLOOR).toPlainString();
    }
}
