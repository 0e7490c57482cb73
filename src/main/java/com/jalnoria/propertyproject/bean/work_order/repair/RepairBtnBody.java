/*
 * Pairs the token header with a user id for the control-button request; both are fixed by the
 * constructor and exposed only through getters.
 */
package com.jalnoria.propertyproject.bean.work_order.repair;

/**
 * Request of the control-button call.
 */
public class RepairBtnBody {
    private String header;
    private String userId;

    public RepairBtnBody(String header, String userId) {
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
