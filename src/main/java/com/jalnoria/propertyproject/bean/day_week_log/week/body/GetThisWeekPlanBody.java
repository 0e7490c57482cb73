/*
 * Write-once request holder: the constructor fixes a header value and a user id, which are only
 * read back afterwards.
 */
package com.jalnoria.propertyproject.bean.day_week_log.week.body;

public class GetThisWeekPlanBody {
    private String header;
    private String userId;

    public GetThisWeekPlanBody(String header, String userId) {
        this.header = header;
        this.userId = userId;
    }

    public String getHeader() {
        return header;
    }

    public String getUserId() {
        return userId;
    }
}
