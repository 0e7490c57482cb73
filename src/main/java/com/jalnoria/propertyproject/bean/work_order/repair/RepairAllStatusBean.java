package com.jalnoria.propertyproject.bean.work_order.repair;

/**
 * Answer of project/app/repair/getRepairAllStatus; only success and message are read.
 */
public class RepairAllStatusBean {
    private boolean success;
    private String message;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
