/*
 * Reply envelope whose fields are only read. result is a boxed Integer, so an absent count comes
 * back as null, not 0, and must be checked before unboxing.
 */
package com.jalnoria.propertyproject.bean.sign.bean;

/**
 * Reply of queryCount; result is today's sign count.
 */
public class SignCountBean {
    private boolean success;
    private String message;
    private int code;
    private Integer result;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public int getCode() {
        return code;
    }

    public Integer getResult() {
        return result;
    }
}
