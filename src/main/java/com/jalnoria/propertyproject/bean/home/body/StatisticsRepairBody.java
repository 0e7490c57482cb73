/*
 * Write-once request holder whose constructor fixes a header value, a user id and a department id,
 * all read back through getters.
 */
package com.jalnoria.propertyproject.bean.home.body;

/**
 * Request of the repair statistics.
 */
public class StatisticsRepairBody {
    private String header;
    private String userId;
    private String departId;

    /**
     * Argument order is header, userId, departId. All three are Strings, so a swap compiles
     * silently.
     */
    public StatisticsRepairBody(String header, String userId, String departId) {
        this.header = header;
        this.userId = userId;
        this.departId = departId;
    }

    public String getHeader() {
        return header;
    }

    public String getUserId() {
        return userId;
    }

    public String getDepartId() {
        return departId;
    }
}
