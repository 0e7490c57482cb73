/*
 * Abstract key-to-file cache: subclasses supply the directory and per-key lookup and deletion,
 * while clear() hands that whole directory to FileUtil.deleteDirectory.
 */
package com.jalnoria.propertyproject.util.imageloader.cache;

import com.jalnoria.propertyproject.widge.imagepicker.util.FileUtil;

import java.io.File;

public abstract class Cache {

    public abstract File getDirectory();

    public abstract boolean exist(String key);

    public abstract String getAbsolutePath(String key);

    public abstract boolean deleteCacheItem(String key);

    public void clear() {
        FileUtil.deleteDirectory(getDirectory());
    }
}
