/*
 * Holds the base URL, a service id, a string tag and a page size of five; only the log switch is
 * non-final and can change at runtime.
 */
package com.jalnoria.propertyproject.contants;

public class Constant {

    // BASE URL
    public static final String baseUrl = "https://web.propertyapp.example/i/";

    public static final long SERVICE_ID = 0L;

    public static final String INSCEPTION = "inception";

    // 日志输出开关
    public static boolean LOG_DEBUG = true;

    // 分页因子
    public static final int PAGE_COUNT = 5;

}
