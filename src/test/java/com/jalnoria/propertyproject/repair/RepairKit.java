package com.jalnoria.propertyproject.repair;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.jalnoria.propertyproject.R;
import com.jalnoria.propertyproject.TestApp;
import com.jalnoria.propertyproject.bean.login.LoginBean;
import com.jalnoria.propertyproject.bean.work_order.repair.RepairListBean;
import com.jalnoria.propertyproject.ui.work_order.RepairWorkOrderFragment;
import com.jalnoria.propertyproject.util.SPUtils;

import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

import start.AppHost;

import static org.junit.Assert.assertNotNull;

/** Driving the repair screens (list from the home grid, rows, camera) and asking the stand-in. */
class RepairKit {
    static final int[] LISTS = {R.id.fragment_repair_order_one_rv, R.id.fragment_repair_order_two_rv,
            R.id.fragment_repair_order_three_rv, R.id.fragment_repair_order_four_rv};
    static final int[] SPINNERS = {R.id.fragment_repair_order_one_srl, R.id.fragment_repair_order_two_srl,
            R.id.fragment_repair_order_three_srl, R.id.fragment_repair_order_four_srl};

    /** Logs in as zhangsan and taps the home grid's 报修工单 (Z107); the list once its tabs loaded. */
    static Activity openList() {
        Activity home = TestApp.login("zhangsan", "123456");
        AppHost.idleUntil(() -> view(home.getWindow().getDecorView(), "报修工单") != null);
        TestApp.click(row(view(home, "报修工单")));
        return loaded(AppHost.follow(home));
    }

    /** The list again, as the grid opens it for the stored login. */
    static Activity reopen() {
        return loaded(TestApp.start(RepairWorkOrderFragment.class, null));
    }

    /** Waits until no tab's spinner turns (each tab's load answered). */
    static Activity loaded(Activity list) {
        AppHost.idleUntil(() -> {
            for (int id : SPINNERS) {
                if (((SwipeRefreshLayout) list.findViewById(id)).isRefreshing()) {
                    return false;
                }
            }
            return true;
        });
        AppHost.settle(100);
        return list;
    }

    /** Pull-to-refresh on a tab: the spinner as the gesture starts it, then the list's listener. */
    static void pull(Activity list, int tab) throws Exception {
        SwipeRefreshLayout srl = list.findViewById(SPINNERS[tab]);
        java.lang.reflect.Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        srl.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) f.get(srl)).onRefresh();
        AppHost.idleUntil(() -> !srl.isRefreshing());
    }

    static List<String> titles(Activity list) {
        return AppHost.texts(list.findViewById(R.id.fragment_repair_work_order_magicIndicator));
    }

    /** The orders a tab (0..3) shows, as the app holds them. */
    @SuppressWarnings("unchecked")
    static List<RepairListBean.ResultBean> orders(Activity list, int tab) {
        return ((BaseQuickAdapter<RepairListBean.ResultBean, ?>) ((RecyclerView) list.findViewById(LISTS[tab])).getAdapter()).getData();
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

    /** Taps the order's row in the tab (a finger tap on the list); the detail it opens, loaded. */
    static Activity openOrder(Activity list, int tab, String id) {
        ((ViewPager) list.findViewById(R.id.fragment_repair_work_order_vp)).setCurrentItem(tab);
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

    static Activity detail(int tab, String id) {
        return openOrder(openList(), tab, id);
    }

    /** The shown TextView with exactly this text, or null. */
    static View view(View root, String text) {
        if (!root.isShown()) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = view(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static View view(Activity activity, String text) {
        View v = view(activity.getWindow().getDecorView(), text);
        assertNotNull("no \"" + text + "\" in " + TestApp.texts(activity), v);
        return v;
    }

    /** The RecyclerView row that holds the view. */
    static View row(View v) {
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }


    /** The stored login's token. */
    static String token() {
        String login = (String) SPUtils.get(RuntimeEnvironment.getApplication(), "login", "0");
        return new Gson().fromJson(login, LoginBean.ResultBean.class).getToken();
    }

    /** A form POST to the stand-in with the token; its JSON answer. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> post(String token, String path, String... kv) throws Exception {
        return new Gson().fromJson(TestApp.send(TestApp.server().baseUrl() + path, token, kv), Map.class);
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

    /** The newest step of the order's history, as the stand-in's detail gives it. */
    @SuppressWarnings("unchecked")
    static Map<?, ?> latestStep(String id) throws Exception {
        Map<?, ?> result = (Map<?, ?>) post(token(), "project/app/repair/repairDetail", "repairId", id, "userId", "u1").get("result");
        return ((List<Map<?, ?>>) result.get("repairStatusList")).get(0);
    }
}
