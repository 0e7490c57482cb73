/*
 * Holds longitude, latitude and locTime as static, process-wide fields, each starting at zero.
 */
package com.jalnoria.propertyproject.bean.inspection;

public class CurrentLocation {
    /**
     * 当前经度
     */
    public static double longitude;

    /**
     * 当前纬度
     */
    public static double latitude;

    public static long locTime;

}
