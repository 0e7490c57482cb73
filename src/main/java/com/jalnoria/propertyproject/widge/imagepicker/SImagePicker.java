package com.jalnoria.propertyproject.widge.imagepicker;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.webkit.MimeTypeMap;

import com.jalnoria.propertyproject.util.BToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Picks pictures for a screen: SImagePicker.from(activity).maxCount(n)...forResult(requestCode).
 * The pick is done by the system (ACTION_GET_CONTENT image/*, offered in a chooser together with
 * the camera when showCamera is on), started for result with requestCode by a small window-less
 * fragment that catches the answer. The picked pictures are copied to local files, passed through
 * the file interceptor and cut to maxCount; then the activity's onActivityResult(requestCode, ...)
 * gets RESULT_OK with their paths in the string list extra EXTRA_RESULT_SELECTION, or
 * RESULT_CANCELED (no data) when nothing is left.
 */
public class SImagePicker {
    /** Pick mode: up to maxCount pictures. */
    public static final int MODE_IMAGE = 1;
    /** Pick mode: a single picture (maxCount is ignored). */
    public static final int MODE_AVATAR = 2;
    /** Result extra: ArrayList&lt;String&gt; of local file paths of the picked pictures. */
    public static final String EXTRA_RESULT_SELECTION = "EXTRA_RESULT_SELECTION";

    private static final String TAG = "SImagePicker";

    private final Activity activity;
    private int maxCount = 1;
    /** Columns of the picker grid; the system picker lays itself out, so it is only kept. */
    private int rowCount = 4;
    private boolean showCamera;
    private int pickMode = MODE_IMAGE;
    private FileChooseInterceptor fileInterceptor;

    private SImagePicker(Activity activity) {
        this.activity = activity;
    }

    public static SImagePicker from(Activity activity) {
        return new SImagePicker(activity);
    }

    /** The most pictures one pick may return (MODE_IMAGE). */
    public SImagePicker maxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    public SImagePicker rowCount(int rowCount) {
        this.rowCount = rowCount;
        return this;
    }

    /** Offers taking a new photo with the camera besides picking stored pictures. */
    public SImagePicker showCamera(boolean showCamera) {
        this.showCamera = showCamera;
        return this;
    }

    /** MODE_IMAGE (1) or MODE_AVATAR (2). */
    public SImagePicker pickMode(int pickMode) {
        this.pickMode = pickMode;
        return this;
    }

    public SImagePicker fileInterceptor(FileChooseInterceptor fileInterceptor) {
        this.fileInterceptor = fileInterceptor;
        return this;
    }

    /** Opens the picker; its answer reaches the activity's onActivityResult with requestCode. */
    public void forResult(int requestCode) {
        int limit = pickMode == MODE_AVATAR ? 1 : maxCount;
        if (limit < 1) {
            BToast.showText(activity, "已达到图片数量上限");
            return;
        }
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.setType("image/*");
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        if (limit > 1) {
            pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        Intent intent = pick;
        File cameraFile = null;
        if (showCamera) {
            cameraFile = CapturePhotoHelper.newPhotoFile(activity);
            Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            CapturePhotoHelper.putOutput(camera, cameraFile);
            intent = Intent.createChooser(pick, "选择图片");
            intent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{camera});
        }

        Bundle args = new Bundle();
        args.putInt(PickerFragment.ARG_REQUEST_CODE, requestCode);
        args.putInt(PickerFragment.ARG_LIMIT, limit);
        if (cameraFile != null) {
            args.putString(PickerFragment.ARG_CAMERA_FILE, cameraFile.getAbsolutePath());
        }
        if (fileInterceptor != null) {
            args.putString(PickerFragment.ARG_INTERCEPTOR, fileInterceptor.getClass().getName());
        }
        PickerFragment fragment = new PickerFragment();
        fragment.setArguments(args);
        fragment.interceptor = fileInterceptor;
        FragmentManager manager = activity.getFragmentManager();
        manager.beginTransaction().add(fragment, TAG + "#" + requestCode).commit();
        manager.executePendingTransactions();
        try {
            fragment.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            manager.beginTransaction().remove(fragment).commitAllowingStateLoss();
            BToast.showText(activity, "没有可用的图片选择程序");
        }
    }

    /**
     * The window-less fragment that starts the system picker and turns its answer into the
     * EXTRA_RESULT_SELECTION result of the activity. Kept across configuration changes.
     */
    public static class PickerFragment extends Fragment {
        static final String ARG_REQUEST_CODE = "requestCode";
        static final String ARG_LIMIT = "limit";
        static final String ARG_CAMERA_FILE = "cameraFile";
        static final String ARG_INTERCEPTOR = "interceptor";

        FileChooseInterceptor interceptor;

        public PickerFragment() {
            setRetainInstance(true);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            Activity activity = getActivity();
            Bundle args = getArguments();
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (activity == null || args == null) {
                return;
            }
            String cameraPath = args.getString(ARG_CAMERA_FILE);
            File cameraFile = cameraPath == null ? null : new File(cameraPath);
            ArrayList<String> paths = new ArrayList<>();
            List<File> copies = new ArrayList<>();
            if (resultCode == Activity.RESULT_OK) {
                List<Uri> uris = new ArrayList<>();
                ClipData clip = data == null ? null : data.getClipData();
                if (clip != null) {
                    for (int i = 0; i < clip.getItemCount(); i++) {
                        if (clip.getItemAt(i).getUri() != null) {
                            uris.add(clip.getItemAt(i).getUri());
                        }
                    }
                } else if (data != null && data.getData() != null) {
                    uris.add(data.getData());
                }
                for (int i = 0; i < uris.size(); i++) {
                    // A camera may answer with the Uri of the file it was given, which is this app's own.
                    String path = cameraFile != null && Uri.fromFile(cameraFile).equals(uris.get(i)) && cameraFile.length() > 0
                            ? cameraFile.getAbsolutePath() : toLocalPath(activity, uris.get(i), i, copies);
                    if (path != null) {
                        paths.add(path);
                    }
                }
                // No picked Uri: the camera was chosen and has written the photo to its file.
                if (uris.isEmpty() && cameraFile != null && cameraFile.length() > 0) {
                    paths.add(cameraFile.getAbsolutePath());
                }
            }
            if (cameraFile != null && !paths.contains(cameraFile.getAbsolutePath())) {
                cameraFile.delete();
            }

            FileChooseInterceptor check = interceptor != null ? interceptor : interceptorOf(args);
            if (check != null && !paths.isEmpty()) {
                ArrayList<String> kept = check.onFileChosen(activity, paths);
                paths = kept == null ? new ArrayList<String>() : kept;
            }
            int limit = args.getInt(ARG_LIMIT, 1);
            if (paths.size() > limit) {
                BToast.showText(activity, "最多选择" + limit + "张图片");
                paths = new ArrayList<>(paths.subList(0, limit));
            }
            for (File copy : copies) {
                if (!paths.contains(copy.getAbsolutePath())) {
                    copy.delete();
                }
            }

            if (paths.isEmpty()) {
                deliver(activity, requestCode, Activity.RESULT_CANCELED, null);
            } else {
                Intent answer = new Intent();
                answer.putStringArrayListExtra(EXTRA_RESULT_SELECTION, paths);
                deliver(activity, requestCode, Activity.RESULT_OK, answer);
            }
        }

        /** After the process was restarted the interceptor is built again from its class name. */
        private static FileChooseInterceptor interceptorOf(Bundle args) {
            String name = args.getString(ARG_INTERCEPTOR);
            if (name == null) {
                return null;
            }
            try {
                return (FileChooseInterceptor) Class.forName(name).getConstructor().newInstance();
            } catch (ReflectiveOperationException | ClassCastException e) {
                Log.w(TAG, "cannot rebuild interceptor " + name, e);
                return null;
            }
        }
    }

    /**
     * The local path of a picked picture: a file:// Uri outside the app's data directory is used as it is, any other one (content://)
     * is copied to the app's cache directory "picker". Null when it cannot be read.
     */
    private static String toLocalPath(Activity activity, Uri uri, int index, List<File> copies) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            File file = new File(uri.getPath());
            try {
                String path = file.getCanonicalPath();
                String data = new File(activity.getApplicationInfo().dataDir).getCanonicalPath();
                if (path.equals(data) || path.startsWith(data + File.separator)) {
                    return null;
                }
                file = new File(path);
            } catch (IOException e) {
                return null;
            }
            return file.isFile() ? file.getAbsolutePath() : null;
        }
        ContentResolver resolver = activity.getContentResolver();
        String extension = null;
        try {
            extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(resolver.getType(uri));
        } catch (RuntimeException e) {
            // The type only names the copy; a provider that cannot tell it gives "jpg".
        }
        File dir = new File(activity.getCacheDir(), "picker");
        dir.mkdirs();
        File copy = new File(dir, "pick_" + System.currentTimeMillis() + "_" + index + "."
                + (extension == null ? "jpg" : extension));
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(copy)) {
            if (in == null) {
                throw new IOException("no stream");
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } catch (IOException | SecurityException e) {
            Log.w(TAG, "cannot read " + uri, e);
            copy.delete();
            return null;
        }
        copies.add(copy);
        return copy.getAbsolutePath();
    }

    /**
     * Hands the answer to the activity's onActivityResult. That method is protected in Activity
     * and there is no public way to give an activity a result, so it is called by reflection.
     */
    private static void deliver(Activity activity, int requestCode, int resultCode, Intent data) {
        try {
            Method method = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
            method.setAccessible(true);
            method.invoke(activity, requestCode, resultCode, data);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new IllegalStateException(cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot hand the picked pictures to " + activity, e);
        }
    }
}
