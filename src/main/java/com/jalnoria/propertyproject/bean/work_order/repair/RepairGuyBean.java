package com.jalnoria.propertyproject.bean.work_order.repair;

/**
 * Answer of project/app/repair/orderReceive and returnRepair; only success and message are read.
 */
public class RepairGuyBean {
    private boolean success;
    private String message;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
