package com.jalnoria.propertyproject.bean.day_week_log.day.bean;

/**
 * Reply of saveJournal, editJournal, saveWeek and editWeek.
 */
public class SaveDayLogBean {
    private boolean success;
    private String message;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
