// Stand-in for com.baidu.mapapi.SDKInitializer (Baidu map SDK), written for this project from its callers.
package com.baidu.mapapi;

import android.content.Context;

/** The map stand-in needs no native set-up; this only records that the app initialised it. */
public final class SDKInitializer {
    private static boolean initialized;

    private SDKInitializer() {
    }

    public static void initialize(Context context) {
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
