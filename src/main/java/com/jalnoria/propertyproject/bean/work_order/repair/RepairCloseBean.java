package com.jalnoria.propertyproject.bean.work_order.repair;

/**
 * Answer of project/app/repair/closeRepair; only success and message are read.
 */
public class RepairCloseBean {
    private boolean success;
    private String message;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
