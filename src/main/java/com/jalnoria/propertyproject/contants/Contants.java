/*
 * Distinct int request codes: 100 and 101, then 1001 to 1006. Keeping the values distinct lets a
 * result handler tell which request answered.
 */
package com.jalnoria.propertyproject.contants;

public class Contants {
    public static final int REQUEST_CODE_AVATAR = 100;
    public static final int REQUEST_CODE_IMAGE = 101;
    public static final int INTENTCODE_REPAIR = 1001;
    public static final int INTENTCODE_REPAIRTWO = 1002;
    public static final int INTENTCODE_REPAIRTHREE = 1003;
    public static final int INTENTCODE_REPAIRFOUR = 1004;
    public static final int REQUEST_CODE_DEAL = 1005;
    public static final int REQUEST_CODE_INSCEPTION = 1006;
}
