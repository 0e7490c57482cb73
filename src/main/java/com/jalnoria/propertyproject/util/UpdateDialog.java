/*
 * Fills its layout in onCreate from the fields the chained setters filled, so the setters must be
 * called before show(). "立即更新" calls download(), which checks the storage permission, then streams
 * the file on a worker thread. Progress, success and failure are posted to the main looper, so
 * progressTv is only touched on the UI thread. Subclasses change the permission request code.
 */
package com.jalnoria.propertyproject.util;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.jalnoria.propertyproject.R;
import com.jalnoria.propertyproject.callback.http.DownloadCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Offers a newer version: title, description, size, "立即更新" (downloads the file from the
 * download URL into filePath/fileName) and "以后再说" (R.id.noUpdate, handled by the caller).
 * The download needs write access to storage; without it the permission is asked with request
 * code 0 and the activity calls download() again once it is granted.
 */
public class UpdateDialog extends Dialog implements DownloadCallback {
    /**
     * Must be an Activity: download() casts it to ask for the permission.
     */
    protected final Context context;
    private float appSize;
    private String downloadUrl;
    private String title;
    private String updateDesc;
    private String fileName;
    private String filePath;
    private int iconResId;
    /**
     * Set in onCreate, so download() needs the dialog to have been created first.
     */
    private TextView progressTv;

    public UpdateDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the findViewById lookups below, which read this layout.
        setContentView(R.layout.dialog_update);
        ((TextView) findViewById(R.id.update_title)).setText(title);
        ((TextView) findViewById(R.id.update_desc)).setText(updateDesc);
        ((TextView) findViewById(R.id.update_size)).setText("大小：" + appSize + "M");
        // Zero means no icon is set, and the layout's own image stays.
        if (iconResId != 0) {
            ((ImageView) findViewById(R.id.update_icon)).setImageResource(iconResId);
        }
        progressTv = findViewById(R.id.update_progress);
        findViewById(R.id.update).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                download();
            }
        });
    }

    /**
     * The activity's onRequestPermissionsResult tells the two dialogs apart by this code
     * (ForceUpdateDialog returns 1).
     */
    protected int permissionRequestCode() {
        return 0;
    }

    public UpdateDialog setAppSize(float appSize) {
        this.appSize = appSize;
        return this;
    }

    public UpdateDialog setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
        return this;
    }

    public UpdateDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public UpdateDialog setUpdateDesc(String updateDesc) {
        this.updateDesc = updateDesc;
        return this;
    }

    public UpdateDialog setFileName(String fileName) {
        this.fileName = fileName;
        return this;
    }

    public UpdateDialog setFilePath(String filePath) {
        this.filePath = filePath;
        return this;
    }

    public UpdateDialog setIconResId(int iconResId) {
        this.iconResId = iconResId;
        return this;
    }

    public void download() {
        // Without the permission it only asks and returns, and nothing downloads until download()
        // is called again.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions((Activity) context,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, permissionRequestCode());
            return;
        }
        progressTv.setVisibility(View.VISIBLE);
        progressTv.setText("正在下载...");
        final Handler main = new Handler(Looper.getMainLooper());
        // Both filePath and fileName must be set; an existing file there is overwritten by the
        // FileOutputStream.
        final File target = new File(filePath, fileName);
        // OkHttp's execute() blocks, so the transfer runs off the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final File file = fetch(target, main);
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            onDownloadSuccess(file);
                        }
                    });
                } catch (final IOException e) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            onDownloadFailure(e.getMessage());
                        }
                    });
                }
            }
        }).start();
    }

    private File fetch(File target, Handler main) throws IOException {
        // If the directories cannot be made, FileOutputStream throws an IOException, which reaches
        // onDownloadFailure.
        target.getParentFile().mkdirs();
        Response response = new OkHttpClient().newCall(new Request.Builder().url(downloadUrl).build()).execute();
        // A non-2xx reply is closed and reported as its code, e.g. 404 shows "下载失败：HTTP 404".
        if (!response.isSuccessful()) {
            response.close();
            throw new IOException("HTTP " + response.code());
        }
        // contentLength() is -1 when the server sends no length, and onProgress then leaves the
        // text unchanged.
        final long total = response.body().contentLength();
        // Closing the body stream also releases the response.
        try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            long done = 0;
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                done += n;
                // Copied into a final local because the Runnable needs a fixed value while done
                // keeps growing.
                final long current = done;
                // Posts once per read of up to 8192 bytes.
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        onProgress(current, total);
                    }
                });
            }
        }
        return target;
    }

    @Override
    public void onDownloadSuccess(File f) {
        progressTv.setText("下载完成：" + f.getPath());
    }

    @Override
    public void onDownloadFailure(String errorMsg) {
        progressTv.setText("下载失败：" + errorMsg);
    }

    @Override
    public void onProgress(long currentBytes, long totalBytes) {
        // Integer percent, floored: 3000 of 8192 bytes gives 300000 / 8192 = 36, shown as "正在下载
        // 36%".
        if (totalBytes > 0) {
            progressTv.setText("正在下载 " + (currentBytes * 100 / totalBytes) + "%");
        }
    }
}
