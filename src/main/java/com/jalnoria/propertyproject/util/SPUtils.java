/*
 * Keeps small values in the app's private preferences file "share_data". put() picks the typed
 * setter from the value's runtime type, and get() picks the typed getter from the default's type.
 * So a key must be read with a default of the same type it was written with: put(ctx, "n", 5) then
 * get(ctx, "n", 5L) makes SharedPreferences throw ClassCastException.
 */
package com.jalnoria.propertyproject.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.jalnoria.propertyproject.base.ContentCanalApplication;

/**
 * Small key-value store over SharedPreferences. get() returns the stored value in the type of the
 * default it is given.
 */
public class SPUtils {
    private static final String FILE_NAME = "share_data";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * A null value, or any type not listed (String, Double, ...), is stored as its String.valueOf
     * text, so null is saved as "null".
     */
    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = sp(context).edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            editor.putString(key, String.valueOf(value));
        }
        // apply() writes to disk in the background, but the in-memory map is updated at once, so a
        // get() right after sees the value.
        editor.apply();
    }

    public static Object get(Context context, String key, Object defaultValue) {
        SharedPreferences sp = sp(context);
        if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        }
        // With a null default, a missing key gives null.
        return sp.getString(key, defaultValue == null ? null : String.valueOf(defaultValue));
    }

    /**
     * Reads the same file through the application context, for callers that have no Context.
     */
    public static String getString(String key, String defaultValue) {
        return sp(ContentCanalApplication.getAppContext()).getString(key, defaultValue);
    }

    public static void remove(Context context, String key) {
        sp(context).edit().remove(key).apply();
    }

    public static void clear(Context context) {
        sp(context).edit().clear().apply();
    }
}
