package com.jalnoria.propertyproject.callback.http;

import java.io.File;

/**
 * Reports the downloaded File, a failure message, or progress as current and total byte counts.
 */
public interface DownloadCallback {
    void onDownloadSuccess(File f);

    void onDownloadFailure(String errorMsg);

    void onProgress(long currentBytes, long totalBytes);
}
