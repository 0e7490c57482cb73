package com.jalnoria.propertyproject.base;

import android.app.Application;
import android.content.Context;

/**
 * The application class named in the manifest; it keeps the application context for callers
 * that have no other.
 */
public class ContentCanalApplication extends Application {
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static Context getAppContext() {
        return context;
    }
}
