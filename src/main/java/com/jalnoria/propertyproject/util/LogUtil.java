package com.jalnoria.propertyproject.util;

import android.util.Log;

import com.jalnoria.propertyproject.contants.Constant;

/**
 * Error log that writes only while Constant.LOG_DEBUG is on.
 */
public class LogUtil {
    public static void loge(String tag, String msg) {
        if (Constant.LOG_DEBUG) {
            Log.e(tag, msg);
        }
    }
}
