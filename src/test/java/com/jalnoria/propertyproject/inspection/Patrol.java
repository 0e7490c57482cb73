package com.jalnoria.propertyproject.inspection;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.jalnoria.propertyproject.R;
import com.jalnoria.propertyproject.TestApp;
import com.jalnoria.propertyproject.activity.HomeActivity;
import com.jalnoria.propertyproject.step.service.StepService;
import com.jalnoria.propertyproject.util.SPUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import backend.InspectionRoutes;
import start.AppHost;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the inspection tests share: the way in from home, taps on list rows, dialogs, camera, steps. */
final class Patrol {
    private Patrol() {
    }

    static InspectionRoutes stand() {
        return InspectionRoutes.of(TestApp.server());
    }

    /** Logs in and opens the patrol home (grid button Z105 "巡检管理" for zhangsan, "日常巡更" for lisi). */
    static Activity guard(String user, String password, String button) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.READ_PHONE_STATE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.CAMERA);
        stepDevice();
        SPUtils.remove(RuntimeEnvironment.getApplication(), "login");
        HomeActivity home = TestApp.login(user, password);
        AppHost.idleUntil(() -> find(home.getWindow().getDecorView(), button) != null);
        return open(home, button);
    }

    /** Clicks the list row showing the text and brings up the activity it starts. */
    static Activity open(Activity from, String text) {
        clickRow(from, text);
        Activity next = AppHost.follow(from);
        assertNotNull("nothing opened from " + text, next);
        return next;
    }

    /** Like AppHost.follow, but keeps the controller (to bring the screen back to the front later). */
    @SuppressWarnings("unchecked")
    static <T extends Activity> ActivityController<T> follow(Activity from) {
        final Intent[] next = new Intent[1];
        AppHost.idleUntil(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertNotNull("nothing started from " + from, next[0]);
        shadowOf(from).getNextStartedActivityForResult();
        try {
            Class<T> cls = (Class<T>) Class.forName(next[0].getComponent().getClassName());
            ActivityController<T> c = Robolectric.buildActivity(cls, next[0]).setup();
            AppHost.settle(300);
            return c;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Hands the result a finished activity set to the activity that started it for a result. */
    static void returnResult(Activity caller, Activity finished) {
        assertTrue(finished.isFinishing());
        Intent started = finished.getIntent();
        shadowOf(caller).receiveResult(started, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        AppHost.settle(100);
    }

    /** The popup window on screen (its content view). */
    static View popup() {
        android.widget.PopupWindow w = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue("no popup", w != null && w.isShowing());
        return w.getContentView();
    }

    /** Clicks the row (the child of a RecyclerView) under root that holds a text view showing the text. */
    static void clickRow(View root, String text) {
        View v = find(root, text);
        assertNotNull("no " + text + " in " + AppHost.texts(root), v);
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        TestApp.click(v);
    }

    /** Clicks the row (the child of a RecyclerView) that holds a text view showing the text. */
    static void clickRow(Activity activity, String text) {
        View v = find(activity.getWindow().getDecorView(), text);
        assertNotNull("no " + text + " in " + TestApp.texts(activity), v);
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        TestApp.click(v);
    }

    /** A single tap at the middle of a view inside a RecyclerView, as the touch listeners see it. */
    static void tap(View target) {
        View p = target;
        while (!(p instanceof RecyclerView)) {
            p = (View) p.getParent();
        }
        RecyclerView rv = (RecyclerView) p;
        Rect rect = new Rect(0, 0, target.getWidth(), target.getHeight());
        rv.offsetDescendantRectToMyCoords(target, rect);
        long t = SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, rect.exactCenterX(), rect.exactCenterY(), 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, rect.exactCenterX(), rect.exactCenterY(), 0));
        AppHost.settle(300);
    }

    /** The view with this id in the row that shows the text. */
    static View inRow(View root, String text, int id) {
        View v = find(root, text);
        assertNotNull("no row " + text, v);
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v.findViewById(id);
    }

    /** The first shown text view whose text is the text (or contains it, for "*part"). */
    static TextView find(View v, String text) {
        if (!v.isShown()) {
            return null;
        }
        if (v instanceof TextView) {
            String t = ((TextView) v).getText().toString();
            if (text.startsWith("*") ? t.contains(text.substring(1)) : t.equals(text)) {
                return (TextView) v;
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts of a tab fragment of a tab host (0 first tab). */
    static List<String> tabTexts(Activity host, int index) {
        Fragment f = ((FragmentActivity) host).getSupportFragmentManager().getFragments().get(index);
        return AppHost.texts(f.getView());
    }

    static View tabView(Activity host, int index) {
        return ((FragmentActivity) host).getSupportFragmentManager().getFragments().get(index).getView();
    }

    static String dialogTitle() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue("no dialog", d != null && d.isShowing());
        return ((TextView) d.findViewById(R.id.alert_dialog_title)).getText().toString();
    }

    /** Presses the right-hand ("确定") button of the dialog on screen; returns its title. */
    static String confirm() {
        String title = dialogTitle();
        Dialog d = ShadowDialog.getLatestDialog();
        TestApp.click(d.findViewById(R.id.alert_dialog_pos));
        return title;
    }

    /** Answers the camera intent the activity started with a picture written to its output file. */
    static void takePhoto(Activity activity) throws IOException {
        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        assertTrue(camera != null && MediaStore.ACTION_IMAGE_CAPTURE.equals(camera.intent.getAction()));
        File out = new File(((android.net.Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff3366cc);
        try (FileOutputStream o = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, o);
        }
        shadowOf(activity).getNextStartedActivity();
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
        AppHost.settle(200);
    }

    /**
     * Gives the device a step detector and lets bindService reach a real StepService (Robolectric
     * runs no services by itself); returns the service controller.
     */
    static ServiceController<StepService> stepDevice() {
        SensorManager sm = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.SENSOR_SERVICE);
        ShadowSensorManager shadow = shadowOf(sm);
        if (sm.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR) == null) {
            shadow.addSensor(ShadowSensor.newInstance(Sensor.TYPE_STEP_DETECTOR));
        }
        ServiceController<StepService> service = Robolectric.buildService(StepService.class).create();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StepService.class);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName(RuntimeEnvironment.getApplication(), StepService.class), service.get().onBind(intent));
        return service;
    }

    /** n steps from the step detector. */
    static void walk(int n) {
        SensorManager sm = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.SENSOR_SERVICE);
        ShadowSensorManager shadow = shadowOf(sm);
        for (int i = 0; i < n; i++) {
            shadow.sendSensorEventToListeners(org.robolectric.shadows.SensorEventBuilder.newBuilder()
                    .setSensor(sm.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR)).setValues(new float[]{1f})
                    .setTimestamp(SystemClock.elapsedRealtimeNanos()).build());
        }
        AppHost.settle(100);
    }

    static String json(Object o) {
        return new Gson().toJson(o);
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> list(Object o) {
        return o instanceof List ? (List<Map<String, Object>>) o : new ArrayList<>();
    }
}
