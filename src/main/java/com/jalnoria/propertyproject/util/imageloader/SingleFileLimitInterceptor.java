package com.jalnoria.propertyproject.util.imageloader;

import android.content.Context;

import com.jalnoria.propertyproject.util.BToast;
import com.jalnoria.propertyproject.widge.imagepicker.FileChooseInterceptor;

import java.io.File;
import java.util.ArrayList;

/**
 * Picker check that limits the size of each single picture: files larger than MAX_FILE_SIZE (and
 * paths that are no readable file) are left out, and a toast tells how many were left out.
 */
public class SingleFileLimitInterceptor implements FileChooseInterceptor {
    /** The largest accepted picture, 10 MB. */
    public static final long MAX_FILE_SIZE = 10 * 1024 * 1024;

    public SingleFileLimitInterceptor() {
    }

    @Override
    public ArrayList<String> onFileChosen(Context context, ArrayList<String> chosen) {
        ArrayList<String> kept = new ArrayList<>();
        for (String path : chosen) {
            File file = new File(path);
            if (file.isFile() && file.length() <= MAX_FILE_SIZE) {
                kept.add(path);
            }
        }
        if (kept.size() < chosen.size()) {
            BToast.showText(context, "有" + (chosen.size() - kept.size()) + "张图片超过10M或无法读取，已忽略");
        }
        return kept;
    }
}
