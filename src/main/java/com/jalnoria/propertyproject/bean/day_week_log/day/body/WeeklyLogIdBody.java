/*
 * Request for one weekly log by id for a user; it has the same three fields as the daily-log id
 * request but is a separate type.
 */
package com.jalnoria.propertyproject.bean.day_week_log.day.body;

public class WeeklyLogIdBody {
    private String header;
    private String id;
    private String userId;

    public WeeklyLogIdBody(String header, String id, String userId) {
        this.header = header;
        this.id = id;
        this.userId = userId;
    }

    public String getHeader() {
        return header;
    }

    public String getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }
}
