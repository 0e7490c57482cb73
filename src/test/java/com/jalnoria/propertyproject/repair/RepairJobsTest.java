package com.jalnoria.propertyproject.repair;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jalnoria.propertyproject.R;
import com.jalnoria.propertyproject.TestApp;
import com.jalnoria.propertyproject.activity.WorkOrderManageActivity;
import com.jalnoria.propertyproject.bean.work_order.repair.RepairListBean;
import com.jalnoria.propertyproject.ui.work_order.RepairWorkOrderFragment;
import com.jalnoria.propertyproject.ui.work_order.repair.RepairCompleteFragment;
import com.jalnoria.propertyproject.widge.picture.ViewPagerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import start.AppHost;

import static com.jalnoria.propertyproject.repair.RepairKit.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 6: the repair work orders, from the home grid's 报修工单 (Z107), against the stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "h1200dp")
public class RepairJobsTest {
    private static final String[] TABS = {"待处理", "处理中", "已完成", "已取消"};
    private static final List<List<Integer>> STATUSES = Arrays.asList(Arrays.asList(100, 200),
            Arrays.asList(300, 500), Arrays.asList(600, 900), Arrays.asList(800));

    @Test
    public void tabsListTheOrdersByStatusWithCountsAndPullToRefreshReloads() throws Exception {
        Activity list = openList("zhangsan", "123456");
        assertTabs(list);
        assertTrue(indexOf(list, 0, "r101") >= 0 && indexOf(list, 1, "r111") >= 0
                && indexOf(list, 2, "r109") >= 0 && indexOf(list, 3, "r110") >= 0);
        assertEquals(-1, indexOf(list, 0, "r201"));

        // Another client takes r112 into handling; pulling both lists shows it moved.
        post(token(), "project/app/repair/orderReceive", "repairId", "r112", "status", "100", "userId", "u1",
                "beforePicture", "before.jpg");
        pull(list, 0);
        pull(list, 1);
        assertEquals(-1, indexOf(list, 0, "r112"));
        assertTrue(indexOf(list, 1, "r112") >= 0);
        assertTabs(list);
    }

    @Test
    public void rowOpensTheDetailWithOwnerRoomContentsPhotosAndTheCallButtonDials() {
        Activity detail = detail(0, "r101");
        assertTrue(TestApp.texts(detail).containsAll(Arrays.asList("报修详情", "赵敏", "阳光花园1栋101",
                "卫生间 (个人住宅)", "马桶水箱漏水，地面积水", "待受理", "报修人:赵敏")));
        ImageView photo = detail.findViewById(R.id.header_repair_detail_iv1);
        AppHost.idleUntil(() -> photo.getDrawable() instanceof BitmapDrawable);
        int pixel = ((BitmapDrawable) photo.getDrawable()).getBitmap().getPixel(10, 10);
        assertTrue(Math.abs(android.graphics.Color.blue(pixel) - 200) < 12 && Math.abs(android.graphics.Color.red(pixel) - 60) < 12);
        TestApp.click(photo);
        Intent viewer = shadowOf(detail).getNextStartedActivity();
        assertEquals(ViewPagerActivity.class.getName(), viewer.getComponent().getClassName());
        assertTrue(viewer.getStringExtra("picture").matches("http://.*/files/r101-a\\.jpg;http://.*/files/r101-b\\.jpg"));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CALL_PHONE);
        TestApp.click(detail.findViewById(R.id.fragment_repair_detail_tel));
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        TestApp.click(ask.getButton(DialogInterface.BUTTON_POSITIVE));
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13912340101", dial.getDataString());
    }

    @Test
    public void assignAPendingOrderToAStaffMemberMovesItToProcessing() throws Exception {
        Activity detail = detail(0, "r102");
        TestApp.click(view(detail, "指派"));
        AppHost.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View staff = pop.getContentView();
        AppHost.idleUntil(() -> RepairKit.view(staff, "李四") != null);
        assertTrue(AppHost.texts(staff).containsAll(Arrays.asList("张三", "(维修主管)", "李四", "(维修工)", "王五", "(保安)")));
        TestApp.click(row(RepairKit.view(staff, "李四")));
        TestApp.click(staff.findViewById(R.id.header_pop_repair_tv));
        AppHost.idleUntil(detail::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());

        Activity list = reopen();
        assertEquals(-1, indexOf(list, 0, "r102"));
        Activity again = openOrder(list, 1, "r102");
        AppHost.idleUntil(() -> TestApp.texts(again).contains("处理人: 李四"));
        assertTrue(TestApp.texts(again).containsAll(Arrays.asList("维修中", "处理人: 李四", "关闭", "挂起", "完成")));
    }

    @Test
    public void startHandlingWithAPhoto() throws Exception {
        Activity detail = detail(0, "r103");
        assertTrue(TestApp.texts(detail).containsAll(Arrays.asList("驳回", "我来处理")));
        TestApp.click(view(detail, "我来处理"));
        Activity form = AppHost.follow(detail);
        assertTrue(form instanceof RepairCompleteFragment && TestApp.texts(form).contains("处理工单"));
        TestApp.click(((RecyclerView) form.findViewById(R.id.layout_repair_deal_rv)).getChildAt(0));
        takePhoto(form);
        TestApp.click(form.findViewById(R.id.layout_repair_deal_tv));
        AppHost.idleUntil(form::isFinishing);

        assertEquals(300, status(token(), "r103"));
        Map<?, ?> step = latestStep("r103");
        assertEquals("张三", step.get("userName"));
        byte[] jpeg = get((String) step.get("beforePicture"));
        assertTrue(jpeg.length > 100 && (jpeg[0] & 0xff) == 0xff && (jpeg[1] & 0xff) == 0xd8);
    }

    @Test
    public void rejectWithAReason() throws Exception {
        Activity detail = detail(0, "r104");
        TestApp.click(view(detail, "驳回"));
        Activity form = AppHost.follow(detail);
        assertTrue(TestApp.texts(form).contains("驳回工单"));
        TestApp.type(form, R.id.fragment_repair_rejected_et, "非物业维修范围");
        assertTrue(TestApp.texts(form).contains("193/200"));
        TestApp.click(form.findViewById(R.id.fragment_repair_rejected_ok));
        AppHost.idleUntil(form::isFinishing);

        Map<String, Object> order = order(token(), "r104");
        assertEquals(100, ((Number) order.get("status")).intValue());
        assertEquals(1, ((Number) order.get("returnRepair")).intValue());
        assertEquals("驳回原因: 非物业维修范围", latestStep("r104").get("contents"));
        Activity list = reopen();
        View row = ((RecyclerView) list.findViewById(R.id.fragment_repair_order_one_rv)).getLayoutManager()
                .findViewByPosition(indexOf(list, 0, "r104"));
        assertTrue(AppHost.texts(row).contains("已驳回"));
    }

    @Test
    public void closeWithAReasonCancelsTheOrder() throws Exception {
        Activity detail = detail(1, "r105");
        TestApp.click(view(detail, "关闭"));
        Activity form = AppHost.follow(detail);
        assertTrue(TestApp.texts(form).contains("关闭工单"));
        TestApp.type(form, R.id.fragment_repair_close_et, "业主已自行修好");
        TestApp.click(form.findViewById(R.id.fragment_repair_close_ok));
        AppHost.idleUntil(form::isFinishing);

        Activity list = reopen();
        assertEquals(-1, indexOf(list, 1, "r105"));
        Activity closed = openOrder(list, 3, "r105");
        AppHost.idleUntil(() -> TestApp.texts(closed).contains("关闭原因: 业主已自行修好"));
        assertTrue(TestApp.texts(closed).contains("已取消"));
    }

    @Test
    public void hangUpWithAReasonAndResume() throws Exception {
        Activity detail = detail(1, "r106");
        TestApp.click(view(detail, "挂起"));
        Activity form = AppHost.follow(detail);
        TestApp.type(form, R.id.fragment_repair_hang_et, "等待锁芯配件");
        TestApp.click(form.findViewById(R.id.fragment_repair_hang_ok));
        AppHost.idleUntil(form::isFinishing);
        assertEquals(500, status(token(), "r106"));

        Activity hung = openOrder(reopen(), 1, "r106");
        AppHost.idleUntil(() -> TestApp.texts(hung).contains("挂起理由: 等待锁芯配件"));
        assertTrue(TestApp.texts(hung).contains("继续"));
        assertTrue(!TestApp.texts(hung).contains("完成"));
        TestApp.click(view(hung, "继续"));
        AppHost.idleUntil(hung::isFinishing);
        assertEquals(300, status(token(), "r106"));
    }

    @Test
    public void completeAPrivateHomeWithFeesAndPayType() throws Exception {
        Activity form = completeForm("r107", "更换下水管道");
        TestApp.click(form.findViewById(R.id.fragment_repair_complete_ok));
        assertTrue(TestApp.texts(form).contains("提交订单"));
        TestApp.type(form, R.id.layout_submit_order_et1, "0");
        TestApp.type(form, R.id.layout_submit_order_et2, "0");
        TestApp.click(form.findViewById(R.id.layout_submit_order_ok));
        assertEquals("0元订单请选择线下支付", TestApp.toast());
        assertTrue(!form.isFinishing());

        TestApp.type(form, R.id.layout_submit_order_et1, "35.5");
        TestApp.type(form, R.id.layout_submit_order_et2, "60");
        TestApp.click(form.findViewById(R.id.layout_submit_order_pay_type_rl2));
        TestApp.click(form.findViewById(R.id.layout_submit_order_ok));
        AppHost.idleUntil(form::isFinishing);

        Activity done = openOrder(reopen(), 2, "r107");
        AppHost.idleUntil(() -> TestApp.texts(done).contains("完成描述: 更换下水管道"));
        assertTrue(TestApp.texts(done).containsAll(Arrays.asList("支付方式: 线下支付", "工时费：￥60.0", "物料费：￥35.5")));
    }

    @Test
    public void completeInAPublicArea() throws Exception {
        Activity form = completeForm("r108", "更换电梯按钮");
        TestApp.click(form.findViewById(R.id.fragment_repair_complete_ok));
        AppHost.idleUntil(form::isFinishing);
        Map<String, Object> order = order(token(), "r108");
        assertEquals(600, ((Number) order.get("status")).intValue());
        Map<?, ?> charge = (Map<?, ?>) order.get("repairCharge");
        assertEquals(0.0, ((Number) charge.get("repairMaterialFee")).doubleValue() + ((Number) charge.get("repairManHourfee")).doubleValue(), 0);
        assertEquals("更换电梯按钮", latestStep("r108").get("contents"));
    }

    @Test
    public void hubCardsOpenTheRepairListAndTheTwoEmptyLists() {
        WorkOrderManageActivity hub = TestApp.start(WorkOrderManageActivity.class, null);
        RecyclerView cards = hub.findViewById(R.id.activity_work_order_manage_rv);
        assertTrue(TestApp.texts(hub).containsAll(Arrays.asList("工单管理", "报修工单", "报事工单", "环保工单")));
        TestApp.click(cards.getChildAt(0));
        assertEquals(RepairWorkOrderFragment.class.getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());

        String[] lists = {"报事工单", "环保工单"};
        int[] rvs = {R.id.fragment_matter_order_one_rv, R.id.fragment_protect_order_one_rv};
        for (int i = 0; i < 2; i++) {
            TestApp.click(cards.getChildAt(i + 1));
            View shown = hub.findViewById(R.id.activity_work_order_manage_fl);
            assertTrue(AppHost.texts(shown).containsAll(Arrays.asList(lists[i], "待处理", "处理中", "已完成", "已取消")));
            assertEquals(0, ((RecyclerView) shown.findViewById(rvs[i])).getAdapter().getItemCount());
            hub.onKeyDown(KeyEvent.KEYCODE_BACK, null);
            AppHost.settle(100);
            assertTrue(AppHost.texts(shown).isEmpty());
        }
        hub.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        assertTrue(hub.isFinishing());
    }

    /** Each tab's title carries its row count and its rows have the tab's statuses. */
    private static void assertTabs(Activity list) {
        List<String> titles = titles(list);
        for (int tab = 0; tab < 4; tab++) {
            List<RepairListBean.ResultBean> orders = orders(list, tab);
            assertEquals(TABS[tab] + (orders.isEmpty() ? "" : "(" + orders.size() + ")"), titles.get(tab));
            for (RepairListBean.ResultBean o : orders) {
                assertTrue(STATUSES.get(tab).contains(o.getStatus()));
            }
        }
    }

    /** Pull-to-refresh on a tab: the spinner as the gesture starts it, then the list's listener. */
    private static void pull(Activity list, int tab) throws Exception {
        SwipeRefreshLayout srl = list.findViewById(SPINNERS[tab]);
        java.lang.reflect.Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        srl.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) f.get(srl)).onRefresh();
        AppHost.idleUntil(() -> !srl.isRefreshing());
    }

    /** The list again, as the home grid opens it for the stored login. */
    private static Activity reopen() {
        Activity list = TestApp.start(RepairWorkOrderFragment.class, null);
        AppHost.idleUntil(() -> loaded(list));
        return list;
    }

    /** The complete form of a processing order, with its description and one photo. */
    private static Activity completeForm(String id, String description) throws Exception {
        Activity detail = detail(1, id);
        TestApp.click(view(detail, "完成"));
        Activity form = AppHost.follow(detail);
        assertTrue(TestApp.texts(form).contains("完成描述"));
        TestApp.type(form, R.id.fragment_repair_complete_et, description);
        TestApp.click(((RecyclerView) form.findViewById(R.id.layout_repair_complete_rv)).getChildAt(0));
        takePhoto(form);
        return form;
    }

    /** The newest step of the order's history, as the stand-in's detail gives it. */
    @SuppressWarnings("unchecked")
    private static Map<?, ?> latestStep(String id) throws Exception {
        Map<String, Object> result = (Map<String, Object>) post(token(), "project/app/repair/repairDetail",
                "repairId", id, "userId", "u1").get("result");
        return ((List<Map<?, ?>>) result.get("repairStatusList")).get(0);
    }

    private static byte[] get(String url) throws Exception {
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            return in.readAllBytes();
        }
    }
}
