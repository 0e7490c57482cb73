/*
 * Stores and reads string values as UTF-8 files, one file per key, in an "ACache" folder under the
 * app's cache directory, which get() creates. put, getAsString and remove all find a key's file
 * through file(key).
 */
package com.jalnoria.propertyproject.util.cache;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * String cache kept as one file per key in the app's cache folder.
 */
public class ACache {
    private final File dir;

    private ACache(File dir) {
        this.dir = dir;
        dir.mkdirs();
    }

    public static ACache get(Context context) {
        return new ACache(new File(context.getCacheDir(), "ACache"));
    }

    private File file(String key) {
        // The file name is the key's hashCode in decimal, e.g. key "a" gives the file "97".
        return new File(dir, String.valueOf(key.hashCode()));
    }

    public void put(String key, String value) {
        try {
            Files.write(file(key).toPath(), value.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            // A failed write is only printed, so put gives the caller no sign of it.
            e.printStackTrace();
        }
    }

    public String getAsString(String key) {
        File file = file(key);
        if (!file.exists()) {
            // Null means the key was never stored, and the catch below also gives null when
            // reading fails.
            return null;
        }
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    public boolean remove(String key) {
        // Returns false when no file existed for the key.
        return file(key).delete();
    }
}
