/*
 * Reply envelope of a success flag, a message and a numeric code; with no setters, missing keys
 * leave false, null and 0.
 */
package com.jalnoria.propertyproject.bean.sign.bean;

/**
 * Reply of saveSign.
 */
public class SignSaveBean {
    private boolean success;
    private String message;
    private int code;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public int getCode() {
        return code;
    }
}
