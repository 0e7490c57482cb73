/*
 * Pairs an OS name with a version number for the update check; ver is boxed, so it may be null.
 */
package com.jalnoria.propertyproject.bean.login;

public class NewVersionBody {
    private String os;
    private Integer ver;

    public NewVersionBody(String os, Integer ver) {
        this.os = os;
        this.ver = ver;
    }

    public String getOs() {
        return os;
    }

    public Integer getVer() {
        return ver;
    }
}
