/*
 * Holds the steps shared by the inspection tests, all driving real activities under Robolectric.
 * guard grants the runtime permissions and fakes a step sensor bound to StepService. It then
 * clears the saved login, logs in and opens a home button. open and follow pick up whichever
 * activity the last click started, and follow also keeps its ActivityController so tests can drive
 * the lifecycle. Rows are found by their shown text and climbed up to the RecyclerView child, then
 * clicked or tapped with real touch events; report chains these steps to fill an abnormal report.
 * stand and post reach the backend the app talks to, and post first registers a token for the
 * user.
 */
package com.jalnoria.propertyproject.inspection;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.jalnoria.propertyproject.R;
import com.jalnoria.propertyproject.TestApp;
import com.jalnoria.propertyproject.step.service.StepService;
import com.jalnoria.propertyproject.ui.inspection.abnormal.AbnormalActivity;
import com.jalnoria.propertyproject.ui.inspection.detail.AreaItemActivity;
import com.jalnoria.propertyproject.util.SPUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import backend.BackendServer;
import backend.InspectionRoutes;
import start.AppHost;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** What the inspection tests share: the way in, taps on rows, dialogs, popups, camera, steps, the stand-in. */
final class Patrol {
    private Patrol() {
    }

    /**
     * Routes bound to the server TestApp runs, so tests can read stored exceptions directly.
     */
    static InspectionRoutes stand() {
        return InspectionRoutes.of(TestApp.server());
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static SensorManager sensors() {
        return (SensorManager) app().getSystemService(Context.SENSOR_SERVICE);
    }

    /** Logs in (after any earlier login) and opens the patrol home from its grid button. */
    static Activity guard(String user, String password, String button) {
        // The four permissions are granted before login, so no permission request stands between
        // login and the patrol screens.
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // Set up before login, so any screen that binds the step service finds a step sensor and a
        // real binder.
        stepDevice();
        // Removing the stored "login" entry makes TestApp.login start from no saved login, even
        // when the test has already logged in once.
        SPUtils.remove(app(), "login");
        Activity home = TestApp.login(user, password);
        // Waits until a shown view carries the button's text, so the click does not come before
        // the grid has filled.
        AppHost.idleUntil(() -> find(home.getWindow().getDecorView(), button) != null);
        return open(home, button);
    }

    /** Clicks the row showing the text and brings up the activity it starts. */
    static Activity open(Activity from, String text) {
        clickRow(from.getWindow().getDecorView(), text);
        Activity next = AppHost.follow(from);
        assertNotNull("nothing opened from " + text, next);
        return next;
    }

    /** Like AppHost.follow (also for a start for result), keeping the controller. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> ActivityController<T> follow(Activity from) {
        // A one-element array lets the lambda store the intent it polls for.
        Intent[] next = new Intent[1];
        AppHost.idleUntil(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertNotNull("nothing started from " + from, next[0]);
        // A start for a result is also recorded in Robolectric's for-result queue; polling it here
        // drops that entry, so later for-result lookups see only newer starts.
        shadowOf(from).getNextStartedActivityForResult();
        try {
            // The activity class is resolved from the intent's component name and built with that
            // intent; setup runs create, start, post-create, resume and visible.
            ActivityController<T> c = Robolectric.buildActivity((Class<T>) Class.forName(next[0].getComponent().getClassName()), next[0]).setup();
            AppHost.settle(300);
            return c;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Hands the result of a finished activity to the one that started it for a result. */
    static void returnResult(Activity caller, Activity finished) {
        // receiveResult matches the caller's pending request by the finished activity's starting
        // intent, then delivers the result code and data that the finished activity set.
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        AppHost.settle(100);
    }

    /** Marks the item abnormal and fills its report (a photo, the type, the text); opens the handler popup. */
    static AbnormalActivity report(AreaItemActivity items, String item, String type, String text) throws IOException {
        // The abnormal toggle sits in a RecyclerView row handled by touch listeners, so it gets a
        // tap rather than a click.
        tap(inRow(items.getWindow().getDecorView(), item, R.id.rbFemale_ll));
        AbnormalActivity report = Patrol.<AbnormalActivity>follow(items).get();
        // The first tile of the picture grid starts the camera, and takePhoto answers it with a
        // picture.
        TestApp.click(((RecyclerView) report.findViewById(R.id.layout_up_image_rv)).getChildAt(0));
        TestApp.takePhoto(report, 0x3388cc);
        TestApp.click(report.findViewById(R.id.activity_abnormal_work_type));
        clickRow(popup(), type);
        TestApp.type(report, R.id.activity_abnormal_et, text);
        // Opens the handler popup and leaves it open; the caller picks the handler with
        // clickRow(popup(), name).
        TestApp.click(report.findViewById(R.id.activity_abnormal_distribution_tv));
        return report;
    }

    static View popup() {
        // The content of the most recent PopupWindow; both the problem type and the handler are
        // chosen through it.
        return shadowOf(app()).getLatestPopupWindow().getContentView();
    }

    /** The row (child of a RecyclerView) under root holding the text. */
    static View row(View root, String text) {
        // find searches only shown views, so hidden rows holding the same text are skipped.
        View v = find(root, text);
        assertNotNull("no " + text + " in " + AppHost.texts(root), v);
        // Climbing stops at the RecyclerView's direct child, the item view that gets clicked.
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    static void clickRow(View root, String text) {
        TestApp.click(row(root, text));
    }

    static View inRow(View root, String text, int id) {
        return row(root, text).findViewById(id);
    }

    /** A single tap at the middle of a view inside a RecyclerView, as its touch listeners see it. */
    static void tap(View target) {
        // Climbs to the enclosing RecyclerView so the events arrive where the list and its item
        // touch listeners can see them.
        View p = target;
        while (!(p instanceof RecyclerView)) {
            p = (View) p.getParent();
        }
        // Converts the target's bounds into the RecyclerView's coordinates; for example, a 100x40
        // view placed at 20,300 in the list gives a center of 70,320.
        Rect r = new Rect(0, 0, target.getWidth(), target.getHeight());
        ((ViewGroup) p).offsetDescendantRectToMyCoords(target, r);
        long t = SystemClock.uptimeMillis();
        p.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, r.exactCenterX(), r.exactCenterY(), 0));
        // The up event comes 40 ms after the down at the same point, which reads as a single tap
        // rather than a drag.
        p.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, r.exactCenterX(), r.exactCenterY(), 0));
        AppHost.settle(300);
    }


    /**
     * Searches depth first over shown views only; the first TextView whose whole text equals the
     * given text wins, so partial matches never count.
     */
    static TextView find(View v, String text) {
        if (!v.isShown()) {
            return null;
        }
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) {
            return (TextView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static View tab(Activity host, int index) {
        // Takes the fragment at that index in the support fragment manager's list as the tab's
        // page, following the order in which the manager holds them.
        return ((FragmentActivity) host).getSupportFragmentManager().getFragments().get(index).getView();
    }

    static List<String> tabTexts(Activity host, int index) {
        return AppHost.texts(tab(host, index));
    }

    static String dialogTitle() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Returns null once the latest dialog is no longer showing, so a test can tell that a
        // confirm has closed it.
        return d.isShowing() ? ((TextView) d.findViewById(R.id.alert_dialog_title)).getText().toString() : null;
    }

    /** Presses "确定" on the dialog shown; returns its title. */
    static String confirm() {
        // The title is read before the click, because the button may dismiss the dialog.
        String title = dialogTitle();
        TestApp.click(ShadowDialog.getLatestDialog().findViewById(R.id.alert_dialog_pos));
        return title;
    }


    /** A step detector, and bindService reaching a real StepService (Robolectric runs no services). */
    static void stepDevice() {
        SensorManager sm = sensors();
        // The step detector is added only if it is missing, so calling guard twice in one test
        // still leaves a single detector.
        if (sm.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR) == null) {
            shadowOf(sm).addSensor(ShadowSensor.newInstance(Sensor.TYPE_STEP_DETECTOR));
        }
        Intent intent = new Intent(app(), StepService.class);
        // The binder comes from a StepService that is built and created directly, and it is
        // registered for this intent so the app's bindService on it connects.
        shadowOf(app()).setComponentNameAndServiceForBindServiceForIntent(intent, new ComponentName(app(), StepService.class),
                Robolectric.buildService(StepService.class).create().get().onBind(intent));
    }

    static void walk(int steps) {
        SensorManager sm = sensors();
        for (int i = 0; i < steps; i++) {
            // Each event carries the value 1, one detected step, stamped with the current elapsed
            // time; walk(5) sends five events and then settles once.
            shadowOf(sm).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(sm.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR))
                    .setValues(new float[]{1f}).setTimestamp(SystemClock.elapsedRealtimeNanos()).build());
        }
        AppHost.settle(100);
    }

    /** POSTs the form fields to inspection/app/ins/path as the user; returns the parsed answer. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> post(String user, String path, String... kv) throws Exception {
        BackendServer server = TestApp.server();
        // Registers the token "t-" plus the user name for that user in the server's state before
        // sending, so any user can post without a login.
        server.state.tokens.put("t-" + user, user);
        // Gson parses the answer into a plain map, where nested arrays become lists of maps and
        // numbers become doubles.
        return new Gson().fromJson(TestApp.send(server.baseUrl() + "inspection/app/ins/" + path, "t-" + user, kv), Map.class);
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> list(Object o) {
        // Anything that is not a list, null included, becomes an empty list.
        return o instanceof List ? (List<Map<String, Object>>) o : new ArrayList<>();
    }
}
