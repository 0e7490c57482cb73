package com.jalnoria.propertyproject.bean.up_image;

/**
 * Reply of the image/file upload; result is the uploaded URL (or ";"-joined URLs).
 */
public class UpImageBean {
    private boolean success;
    private String message;
    private String result;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public String getResult() {
        return result;
    }
}
