package com.jalnoria.propertyproject.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date strings as the server sends and expects them ("yyyy-MM-dd HH:mm:ss" for times,
 * "yyyy-MM-dd" for days), their conversion to display patterns, and the time left until an
 * appointment.
 */
public class DateFormatUtils {
    /** The pattern of every time the server sends. */
    public static final String DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";
    public static final String DATE_PATTERN = "yyyy-MM-dd";

    private static final long MINUTE = 60 * 1000L;

    /**
     * Reads time with fromPattern and writes it with toPattern, for example "2020-03-05 08:30:00"
     * from "yyyy-MM-dd HH:mm:ss" to "MM" gives "03". A null time or one that does not match
     * fromPattern gives "".
     */
    public static String getNormalTimeString(String time, String fromPattern, String toPattern) {
        Date date = parse(time, fromPattern);
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat(toPattern, Locale.US).format(date);
    }

    /**
     * The time left from now until time ("yyyy-MM-dd HH:mm:ss"), for display: "2天3小时15分钟",
     * "3小时15分钟" or "15分钟" (minutes rounded up). "0" when the time has come or passed, which
     * callers show as overdue (已超时). "" when time is null or not in that pattern.
     */
    public static String getDistanceDays2(String time) {
        Date date = parse(time, DATE_TIME_PATTERN);
        if (date == null) {
            return "";
        }
        long diff = date.getTime() - System.currentTimeMillis();
        if (diff <= 0) {
            return "0";
        }
        long minutes = (diff + MINUTE - 1) / MINUTE;
        long days = minutes / (24 * 60);
        long hours = minutes % (24 * 60) / 60;
        minutes = minutes % 60;
        StringBuilder text = new StringBuilder();
        if (days > 0) {
            text.append(days).append("天");
        }
        if (days > 0 || hours > 0) {
            text.append(hours).append("小时");
        }
        text.append(minutes).append("分钟");
        return text.toString();
    }

    /** The date and time as "yyyy-MM-dd HH:mm:ss", the format the server reads and sends. */
    public static String getYearMonthDayHourMinute(Date date) {
        return new SimpleDateFormat(DATE_TIME_PATTERN, Locale.US).format(date);
    }

    /** The day as "yyyy-MM-dd". */
    public static String getYearMonthDayString(Date date) {
        return new SimpleDateFormat(DATE_PATTERN, Locale.US).format(date);
    }

    private static Date parse(String time, String pattern) {
        if (time == null || pattern == null) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setLenient(false);
        try {
            return format.parse(time.trim());
        } catch (ParseException e) {
            return null;
        }
    }
}
