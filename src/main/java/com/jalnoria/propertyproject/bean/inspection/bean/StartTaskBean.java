package com.jalnoria.propertyproject.bean.inspection.bean;

/**
 * Server answer envelope {success, message}; callers read only these two.
 */
public class StartTaskBean {

    private boolean success;
    private String message;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
