package com.jalnoria.propertyproject.repair;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.jalnoria.propertyproject.R;
import com.jalnoria.propertyproject.TestApp;
import com.jalnoria.propertyproject.bean.login.LoginBean;
import com.jalnoria.propertyproject.bean.work_order.repair.RepairListBean;
import com.jalnoria.propertyproject.util.SPUtils;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import start.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Driving the repair screens: open the list from the home grid, tap rows, take photos, ask the stand-in. */
class RepairKit {
    static final int[] LISTS = {R.id.fragment_repair_order_one_rv, R.id.fragment_repair_order_two_rv,
            R.id.fragment_repair_order_three_rv, R.id.fragment_repair_order_four_rv};
    static final int[] SPINNERS = {R.id.fragment_repair_order_one_srl, R.id.fragment_repair_order_two_srl,
            R.id.fragment_repair_order_three_srl, R.id.fragment_repair_order_four_srl};

    /** Logs in and taps the home grid's 报修工单 (Z107); returns the list once its four tabs loaded. */
    static Activity openList(String user, String password) {
        Activity home = TestApp.login(user, password);
        AppHost.idleUntil(() -> view(home.getWindow().getDecorView(), "报修工单") != null);
        TestApp.click(row(view(home.getWindow().getDecorView(), "报修工单")));
        Activity list = AppHost.follow(home);
        AppHost.idleUntil(() -> loaded(list));
        AppHost.settle(100);
        return list;
    }

    /** True when no tab's spinner turns (each tab's first load answered). */
    static boolean loaded(Activity list) {
        for (int id : SPINNERS) {
            if (((SwipeRefreshLayout) list.findViewById(id)).isRefreshing()) {
                return false;
            }
        }
        return true;
    }

    static List<String> titles(Activity list) {
        return AppHost.texts(list.findViewById(R.id.fragment_repair_work_order_magicIndicator));
    }

    static BaseQuickAdapter<?, ?> adapter(Activity list, int rvId) {
        return (BaseQuickAdapter<?, ?>) ((RecyclerView) list.findViewById(rvId)).getAdapter();
    }

    /** The orders tab (0..3) shows, as the app holds them. */
    @SuppressWarnings("unchecked")
    static List<RepairListBean.ResultBean> orders(Activity list, int tab) {
        return (List<RepairListBean.ResultBean>) adapter(list, LISTS[tab]).getData();
    }

    static int indexOf(Activity list, int tab, String id) {
        List<RepairListBean.ResultBean> data = orders(list, tab);
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getId().equals(id)) {
                return i;
            }
        }
        return -1;
    }

    /** Taps the order's row in the tab (a finger tap on the list) and returns the detail it opens. */
    static Activity openOrder(Activity list, int tab, String id) {
        ((androidx.viewpager.widget.ViewPager) list.findViewById(R.id.fragment_repair_work_order_vp)).setCurrentItem(tab);
        RecyclerView rv = list.findViewById(LISTS[tab]);
        int index = indexOf(list, tab, id);
        rv.scrollToPosition(index);
        AppHost.settle(50);
        View row = rv.getLayoutManager().findViewByPosition(index);
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, x, y, 0));
        Activity detail = AppHost.follow(list);
        RecyclerView history = detail.findViewById(R.id.fragment_repair_details_rv);
        AppHost.idleUntil(() -> !((BaseQuickAdapter<?, ?>) history.getAdapter()).getData().isEmpty());
        AppHost.settle(50);
        return detail;
    }

    /** Opens the list as zhangsan and the order's detail from the tab. */
    static Activity detail(int tab, String id) {
        return openOrder(openList("zhangsan", "123456"), tab, id);
    }

    /** The shown TextView with exactly this text, or null. */
    static View view(View root, String text) {
        if (!root.isShown()) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = view(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static View view(Activity activity, String text) {
        View v = view(activity.getWindow().getDecorView(), text);
        assertNotNull("no \"" + text + "\" on " + activity + ": " + TestApp.texts(activity), v);
        return v;
    }

    /** The RecyclerView row that holds the view. */
    static View row(View v) {
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** Answers the camera that CapturePhotoHelper started (request 1111): a JPEG in its output file. */
    static void takePhoto(Activity activity) throws Exception {
        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        assertEquals(1111, camera.requestCode);
        File out = new File(((Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        Bitmap bitmap = Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff3388cc);
        try (OutputStream o = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, o);
        }
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, null);
        AppHost.settle(100);
    }

    /** The stored login's token (the user the test logged in as). */
    static String token() {
        String login = (String) SPUtils.get(RuntimeEnvironment.getApplication(), "login", "0");
        return new Gson().fromJson(login, LoginBean.ResultBean.class).getToken();
    }

    /** A POST to the stand-in with the token and form fields, its JSON answer as a map. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> post(String token, String path, String... kv) throws Exception {
        StringBuilder form = new StringBuilder();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            form.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(TestApp.server().baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("X-Access-Token", token);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        c.getOutputStream().write(form.toString().getBytes(StandardCharsets.UTF_8));
        try (InputStream in = c.getInputStream()) {
            return new Gson().fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), Map.class);
        }
    }

    /** The order as the stand-in lists it to zhangsan (who sees the whole department), or null. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> order(String token, String id) throws Exception {
        for (String status : new String[]{"200", "300", "600", "800"}) {
            for (Map<String, Object> o : (List<Map<String, Object>>) post(token, "project/app/repair/getHandDetail",
                    "userId", "u1", "status", status, "departId", "d1").get("result")) {
                if (id.equals(o.get("id"))) {
                    return o;
                }
            }
        }
        return null;
    }

    static int status(String token, String id) throws Exception {
        return ((Number) order(token, id).get("status")).intValue();
    }
}
