package com.jalnoria.propertyproject.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date texts for the sign-in screens and the log calendars.
 */
public class TimeUtil {

    /** Today with its weekday, e.g. "2020年03月05日 星期四". */
    public static String getCurrentData() {
        return new SimpleDateFormat("yyyy年MM月dd日 EEEE", Locale.CHINA).format(new Date());
    }

    /** The time of day as "HH:mm". */
    public static String getHourMinute(Date date) {
        return new SimpleDateFormat("HH:mm", Locale.US).format(date);
    }

    /** The year as four digits, e.g. "2020" (callers parse it with Integer.valueOf). */
    public static String getYearWithDate(Date date) {
        return new SimpleDateFormat("yyyy", Locale.US).format(date);
    }
}
