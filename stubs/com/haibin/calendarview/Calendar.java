// Stand-in for com.haibin.calendarview.Calendar (CalendarView library), written for this project from its callers.
package com.haibin.calendarview;

import java.io.Serializable;
import java.util.Locale;

/** One day of the calendar view: year, month (1-based), day, plus its optional scheme mark. */
public class Calendar implements Serializable {
    private int year;
    private int month;
    private int day;
    private boolean currentMonth;
    private boolean currentDay;
    private String scheme;
    private int schemeColor;
    private boolean weekLogEmptyDay;

    public int getYear() { return year; }

    public void setYear(int year) { this.year = year; }

    /** 1 to 12. */
    public int getMonth() { return month; }

    public void setMonth(int month) { this.month = month; }

    public int getDay() { return day; }

    public void setDay(int day) { this.day = day; }

    /** Whether the day belongs to the month the view shows (false for the neighbouring days in the grid). */
    public boolean isCurrentMonth() { return currentMonth; }

    public void setCurrentMonth(boolean currentMonth) { this.currentMonth = currentMonth; }

    /** Whether the day is today. */
    public boolean isCurrentDay() { return currentDay; }

    public void setCurrentDay(boolean currentDay) { this.currentDay = currentDay; }

    /** Text drawn with the mark; "" gives a mark without text. */
    public String getScheme() { return scheme; }

    public void setScheme(String scheme) { this.scheme = scheme; }

    public int getSchemeColor() { return schemeColor; }

    public void setSchemeColor(int schemeColor) { this.schemeColor = schemeColor; }

    public boolean hasScheme() { return scheme != null; }

    public boolean isWeekLogEmptyDay() { return weekLogEmptyDay; }

    public void setWeekLogEmptyDay(boolean weekLogEmptyDay) { this.weekLogEmptyDay = weekLogEmptyDay; }

    public boolean isSameDay(Calendar other) {
        return other != null && other.year == year && other.month == month && other.day == day;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Calendar && isSameDay((Calendar) o);
    }

    @Override
    public int hashCode() {
        return (year * 100 + month) * 100 + day;
    }

    /** yyyy-MM-dd */
    @Override
    public String toString() {
        return String.format(Locale.US, "%04d-%02d-%02d", year, month, day);
    }
}
