package com.jalnoria.propertyproject.widge.imagepicker.util;

import java.io.File;

/**
 * File helpers of the image picker.
 */
public class FileUtil {

    /**
     * Deletes a directory with everything in it (sub-directories included), then the directory
     * itself. A missing directory counts as deleted.
     *
     * @return true when nothing of the directory is left
     */
    public static boolean deleteDirectory(File dir) {
        if (dir == null || !dir.exists()) {
            return true;
        }
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) {
                    deleteDirectory(child);
                } else {
                    child.delete();
                }
            }
        }
        return dir.delete() || !dir.exists();
    }
}
