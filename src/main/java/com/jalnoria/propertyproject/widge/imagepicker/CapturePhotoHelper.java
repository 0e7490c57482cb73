package com.jalnoria.propertyproject.widge.imagepicker;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;

import androidx.core.app.ActivityCompat;

import com.jalnoria.propertyproject.util.BToast;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Takes one photo with the system camera. capture() opens the camera for result with request code
 * 1111 and asks it to write the picture to a new file; after RESULT_OK the caller reads that file
 * from getPhoto(), after a cancel it may delete it.
 */
public class CapturePhotoHelper {
    /** The request code the camera is started with; callers test it in onActivityResult. */
    public static final int CAPTURE_PHOTO_REQUEST_CODE = 1111;

    private final Activity activity;
    private File photo;

    public CapturePhotoHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * Starts the camera for result (request code 1111) with a fresh output file, which getPhoto()
     * returns from then on. When no camera app is there or the camera permission is missing, a
     * toast says so (the permission is asked for) and nothing is started.
     */
    public void capture() {
        photo = newPhotoFile(activity);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        putOutput(intent, photo);
        try {
            activity.startActivityForResult(intent, CAPTURE_PHOTO_REQUEST_CODE);
        } catch (ActivityNotFoundException e) {
            BToast.showText(activity, "没有可用的相机");
        } catch (SecurityException e) {
            // The manifest declares CAMERA, so the camera intent needs it granted at run time.
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA},
                    CAPTURE_PHOTO_REQUEST_CODE);
            BToast.showText(activity, "请允许使用相机后重试");
        }
    }

    /** The file the last capture() asked the camera to write, or null before capture(). */
    public File getPhoto() {
        return photo;
    }

    /**
     * A new, not yet existing file "IMG_yyyyMMdd_HHmmssSSS.jpg" in the app's external pictures
     * directory (its internal files directory when there is no external storage).
     */
    static File newPhotoFile(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), "pictures");
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        String stamp = new SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.US).format(new Date());
        File file = new File(dir, "IMG_" + stamp + ".jpg");
        for (int i = 1; file.exists(); i++) {
            file = new File(dir, "IMG_" + stamp + "_" + i + ".jpg");
        }
        return file;
    }

    /**
     * Makes a camera intent write its picture to the file: EXTRA_OUTPUT is its file:// Uri, also
     * given as ClipData with read/write grants. The platform adds that ClipData itself when it
     * finds none, and for apps targeting API 29 or lower (this one) it first swaps a file:// output
     * for a MediaStore scan of the file; giving the ClipData keeps the plain file Uri. The app
     * declares no FileProvider, so from Android 7 on the VM policy that kills the process when a
     * file:// Uri leaves it is lifted first.
     */
    static void putOutput(Intent intent, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        }
        Uri uri = Uri.fromFile(file);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.setClipData(ClipData.newRawUri("", uri));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }
}
