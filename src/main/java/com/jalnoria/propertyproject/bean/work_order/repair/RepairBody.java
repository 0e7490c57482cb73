/*
 * Holds the inputs of a repair-list query, all set once by the constructor and read only through
 * getters.
 */
package com.jalnoria.propertyproject.bean.work_order.repair;

/**
 * Request of the repair list: token header, user, list status and department.
 */
public class RepairBody {
    private String header;
    private String userId;
    /**
     * Primitive int, so the list status always has a value; it can never be null, unlike the
     * string fields.
     */
    private int status;
    private String departId;

    public RepairBody(String header, String userId, int status, String departId) {
        this.header = header;
        this.userId = userId;
        this.status = status;
        this.departId = departId;
    }

    public String getHeader() {
        return header;
    }

    public String getUserId() {
        return userId;
    }

    public int getStatus() {
        return status;
    }

    public String getDepartId() {
        return departId;
    }
}
