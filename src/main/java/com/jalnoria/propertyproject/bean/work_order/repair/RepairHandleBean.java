package com.jalnoria.propertyproject.bean.work_order.repair;

/**
 * Answer of project/app/repair/repairHandle; only success and message are read.
 */
public class RepairHandleBean {
    private boolean success;
    private String message;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
