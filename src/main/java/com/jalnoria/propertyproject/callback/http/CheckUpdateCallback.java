package com.jalnoria.propertyproject.callback.http;

/**
 * Reports a version string with a needs-update flag, or an error message with an int code.
 */
public interface CheckUpdateCallback {


    void onCheckUpdateSuccess(String version, boolean needUpdate);

    void onCheckUpdateFailure(String errorMsg, int code);
}
