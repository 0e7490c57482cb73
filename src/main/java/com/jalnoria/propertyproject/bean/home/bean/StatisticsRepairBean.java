package com.jalnoria.propertyproject.bean.home.bean;

/**
 * Answer of project/app/repair/statisticsRepair; only success and message are read.
 */
public class StatisticsRepairBean {
    private boolean success;
    private String message;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
