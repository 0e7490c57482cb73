/*
 * Mutable holder of the user name for an SMS request; it is filled through its setter, not a
 * constructor.
 */
package com.jalnoria.propertyproject.bean.login;

public class SMSCodeBody {
    private String userName;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
