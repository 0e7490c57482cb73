/*
 * Request for one period of daily logs for a user; date picks the period, and type is an int code
 * sent as given. The values are set once in the constructor.
 */
package com.jalnoria.propertyproject.bean.day_week_log.day.body;

public class DayLogBody {
    private String header;
    private String userId;
    private String date;
    private int type;

    public DayLogBody(String header, String userId, String date, int type) {
        this.header = header;
        this.userId = userId;
        this.date = date;
        this.type = type;
    }

    public String getHeader() {
        return header;
    }

    public String getUserId() {
        return userId;
    }

    public String getDate() {
        return date;
    }

    public int getType() {
        return type;
    }
}
