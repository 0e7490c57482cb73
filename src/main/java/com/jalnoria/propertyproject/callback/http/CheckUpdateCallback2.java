package com.jalnoria.propertyproject.callback.http;

/**
 * Reports update content text on success, or an error message with no code on failure.
 */
public interface CheckUpdateCallback2 {
    void onCheckUpdateSuccess(String app_update_content);

    void onCheckUpdateFailure(String errorMsg);
}
