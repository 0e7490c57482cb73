/*
 * Drives the repair work orders end to end: the tabbed list, the detail page, and the action forms
 * for assign, handle, reject, close, hang up and complete. RepairKit helpers open and reopen the
 * list, find rows by order id, and query the backend with post, status, order and latestStep.
 * Every check pairs what the screens show with what the backend recorded. Each test acts on its
 * own order id, and the tab counts are checked against the rows actually loaded, not against fixed
 * numbers.
 */
package com.jalnoria.propertyproject.repair;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnoria.propertyproject.R;
import com.jalnoria.propertyproject.TestApp;
import com.jalnoria.propertyproject.activity.HomeActivity;
import com.jalnoria.propertyproject.activity.WorkOrderManageActivity;
import com.jalnoria.propertyproject.bean.work_order.repair.RepairListBean;
import com.jalnoria.propertyproject.ui.work_order.RepairWorkOrderFragment;
import com.jalnoria.propertyproject.ui.work_order.repair.RepairCompleteFragment;
import com.jalnoria.propertyproject.widge.picture.ViewPagerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import start.AppHost;

import static com.jalnoria.propertyproject.repair.RepairKit.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The repair work orders, from the home grid's 报修工单 (Z107), against the stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "h1200dp")
public class RepairJobsTest {
    /**
     * The three tables share an index per tab. TAB_STATUS is the status sent to getHandDetail for
     * that tab, and STATUSES lists the row statuses a tab may hold; for example, tab 1 (处理中)
     * accepts 300 and 500.
     */
    static final String[] TABS = {"待处理", "处理中", "已完成", "已取消"};
    static final String[] TAB_STATUS = {"200", "300", "600", "800"};
    static final List<List<Integer>> STATUSES = Arrays.asList(Arrays.asList(100, 200),
            Arrays.asList(300, 500), Arrays.asList(600, 900), Arrays.asList(800));

    @Test
    public void tabsListTheOrdersByStatusWithCountsAndPullToRefreshReloads() throws Exception {
        Activity list = openList();
        assertTabs(list);
        assertTrue(indexOf(list, 0, "r101") >= 0 && indexOf(list, 1, "r111") >= 0
                && indexOf(list, 2, "r109") >= 0 && indexOf(list, 3, "r110") >= 0);
        // r201 must not show up in the pending tab at all; indexOf returns -1 when the id is
        // absent.
        assertEquals(-1, indexOf(list, 0, "r201"));
        // Another client takes r112 into handling; pulling both lists shows it moved.
        post(token(), "project/app/repair/orderReceive", "repairId", "r112", "status", "100", "userId", "u1",
                "beforePicture", "before.jpg");
        // Each tab loads its own rows, so both the source tab and the target tab are pulled before
        // checking where r112 now sits.
        pull(list, 0);
        pull(list, 1);
        assertTrue(indexOf(list, 0, "r112") < 0 && indexOf(list, 1, "r112") >= 0);
        assertTabs(list);
    }

    @Test
    public void rowOpensTheDetailWithOwnerRoomContentsPhotosAndTheCallButtonDials() {
        Activity detail = detail(0, "r101");
        assertTrue(TestApp.texts(detail).containsAll(Arrays.asList("报修详情", "赵敏", "阳光花园1栋101",
                "卫生间 (个人住宅)", "马桶水箱漏水，地面积水", "待受理", "报修人:赵敏")));
        ImageView photo = detail.findViewById(R.id.header_repair_detail_iv1);
        // The photo loads asynchronously, so the test waits for a bitmap before sampling it. Pixel
        // (10,10) must be within 12 per channel of red 60 and blue 200, which allows for
        // compression drift.
        AppHost.idleUntil(() -> photo.getDrawable() instanceof BitmapDrawable);
        int pixel = ((BitmapDrawable) photo.getDrawable()).getBitmap().getPixel(10, 10);
        assertTrue(Math.abs(Color.blue(pixel) - 200) < 12 && Math.abs(Color.red(pixel) - 60) < 12);
        TestApp.click(photo);
        Intent viewer = shadowOf(detail).getNextStartedActivity();
        assertEquals(ViewPagerActivity.class.getName(), viewer.getComponent().getClassName());
        // The viewer gets both photo URLs joined by ';' in the order a then b.
        assertTrue(viewer.getStringExtra("picture").matches("http://.*/files/r101-a\\.jpg;http://.*/files/r101-b\\.jpg"));

        // Both phone permissions are granted before the tap. The test then expects a confirm
        // dialog whose positive button sends ACTION_DIAL with the owner's number.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CALL_PHONE);
        TestApp.click(detail.findViewById(R.id.fragment_repair_detail_tel));
        TestApp.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13912340101", dial.getDataString());
    }

    @Test
    public void assignAPendingOrderToAStaffMemberMovesItToProcessing() {
        Activity detail = detail(0, "r102");
        TestApp.click(view(detail, "指派"));
        // The staff list appears in a PopupWindow, and its rows load after it opens, so the test
        // waits first for the window and then for a name.
        AppHost.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        View staff = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        AppHost.idleUntil(() -> RepairKit.view(staff, "李四") != null);
        assertTrue(AppHost.texts(staff).containsAll(Arrays.asList("张三", "(维修主管)", "李四", "(维修工)", "王五", "(保安)")));
        // row() turns the name's text view into its row so the whole row is tapped;
        // header_pop_repair_tv then confirms the choice.
        TestApp.click(row(RepairKit.view(staff, "李四")));
        TestApp.click(staff.findViewById(R.id.header_pop_repair_tv));
        AppHost.idleUntil(detail::isFinishing);
        // RESULT_OK goes back to the caller. reopen then builds a fresh list to show the order
        // moved from tab 0 to tab 1.
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());

        Activity list = reopen();
        assertEquals(-1, indexOf(list, 0, "r102"));
        List<String> texts = TestApp.texts(openOrder(list, 1, "r102"));
        assertTrue(texts.containsAll(Arrays.asList("维修中", "处理人: 李四", "关闭", "挂起", "完成")));
    }

    @Test
    public void startHandlingWithAPhoto() throws Exception {
        Activity detail = detail(0, "r103");
        assertTrue(TestApp.texts(detail).containsAll(Arrays.asList("驳回", "我来处理")));
        TestApp.click(view(detail, "我来处理"));
        // follow returns the activity the detail started. Child 0 of the photo list is tapped
        // before takePhoto supplies an image built from color 0x3388cc.
        Activity form = AppHost.follow(detail);
        assertTrue(form instanceof RepairCompleteFragment && TestApp.texts(form).contains("处理工单"));
        TestApp.click(((RecyclerView) form.findViewById(R.id.layout_repair_deal_rv)).getChildAt(0));
        TestApp.takePhoto(form, 0x3388cc);
        TestApp.click(form.findViewById(R.id.layout_repair_deal_tv));
        AppHost.idleUntil(form::isFinishing);

        // Handling sets status 300, and the latest step records the handler and the uploaded
        // before-photo.
        assertEquals(300, status(token(), "r103"));
        Map<?, ?> step = latestStep("r103");
        assertEquals("张三", step.get("userName"));
        try (InputStream in = new URL((String) step.get("beforePicture")).openStream()) {
            byte[] jpeg = in.readAllBytes();
            // Java bytes are signed, so each is masked with 0xff: the JPEG start bytes -1 and -40
            // become 0xff and 0xd8.
            assertTrue(jpeg.length > 100 && (jpeg[0] & 0xff) == 0xff && (jpeg[1] & 0xff) == 0xd8);
        }
    }

    @Test
    public void rejectWithAReason() throws Exception {
        Activity detail = detail(0, "r104");
        TestApp.click(view(detail, "驳回"));
        Activity form = AppHost.follow(detail);
        assertTrue(TestApp.texts(form).contains("驳回工单"));
        TestApp.type(form, R.id.fragment_repair_rejected_et, "非物业维修范围");
        // The counter shows characters left out of 200: the reason has 7 characters, so 200 - 7 =
        // 193.
        assertTrue(TestApp.texts(form).contains("193/200"));
        TestApp.click(form.findViewById(R.id.fragment_repair_rejected_ok));
        AppHost.idleUntil(form::isFinishing);

        assertEquals(1, ((Number) order(token(), "r104").get("returnRepair")).intValue());
        assertEquals("驳回原因: 非物业维修范围", latestStep("r104").get("contents"));
        Activity list = reopen();
        RecyclerView rv = list.findViewById(R.id.fragment_repair_order_one_rv);
        // Gets the row view at the order's adapter position in the pending list, so its own texts
        // can be checked.
        View row = rv.getLayoutManager().findViewByPosition(indexOf(list, 0, "r104"));
        assertTrue(AppHost.texts(row).containsAll(Arrays.asList("阳台晾衣架卡住", "已驳回")));
    }

    @Test
    public void closeWithAReasonCancelsTheOrderAndEveryTabFollowsOnReturn() {
        TestApp.login("zhangsan", "123456");
        // A controller is kept instead of a plain activity so the same list can be paused and
        // resumed after the close, not rebuilt.
        ActivityController<RepairWorkOrderFragment> list = Robolectric.buildActivity(RepairWorkOrderFragment.class).setup();
        Activity detail = openOrder(loaded(list.get()), 1, "r105");
        TestApp.click(view(detail, "关闭"));
        Activity form = AppHost.follow(detail);
        assertTrue(TestApp.texts(form).contains("关闭工单"));
        TestApp.type(form, R.id.fragment_repair_close_et, "业主已自行修好");
        TestApp.click(form.findViewById(R.id.fragment_repair_close_ok));
        AppHost.idleUntil(form::isFinishing);

        // Back on the list, the 已取消 tab (not the one shown) has the order and its new count.
        list.pause().resume();
        // loaded waits until the resumed list has its data again before indexOf and assertTabs
        // read it.
        loaded(list.get());
        assertEquals(-1, indexOf(list.get(), 1, "r105"));
        assertTrue(indexOf(list.get(), 3, "r105") >= 0);
        assertTabs(list.get());
        assertTrue(TestApp.texts(openOrder(list.get(), 3, "r105")).containsAll(Arrays.asList("已取消", "关闭原因: 业主已自行修好")));
    }

    @Test
    public void hangUpWithAReasonAndResume() throws Exception {
        // Tab 1 is 处理中; the form opened by 挂起 must carry that same title.
        Activity form = action(1, "r106", "挂起", "挂起");
        TestApp.type(form, R.id.fragment_repair_hang_et, "等待锁芯配件");
        TestApp.click(form.findViewById(R.id.fragment_repair_hang_ok));
        AppHost.idleUntil(form::isFinishing);

        Activity hung = openOrder(reopen(), 1, "r106");
        assertTrue(TestApp.texts(hung).containsAll(Arrays.asList("挂起中", "挂起理由: 等待锁芯配件", "继续")));
        // While hung, the detail offers 继续 and no 完成; tapping 继续 finishes it and puts the order
        // back to 300.
        assertFalse(TestApp.texts(hung).contains("完成"));
        TestApp.click(view(hung, "继续"));
        AppHost.idleUntil(hung::isFinishing);
        assertEquals(300, status(token(), "r106"));
    }

    @Test
    public void completeAPrivateHomeWithFeesAndPayType() throws Exception {
        Activity form = completeForm("r107", "更换下水管道");
        // For a private home, the first OK opens the 提交订单 step instead of finishing.
        TestApp.click(form.findViewById(R.id.fragment_repair_complete_ok));
        assertTrue(TestApp.texts(form).contains("提交订单"));
        // Zero material and zero labour fees with the default pay type are refused with a toast,
        // and the form stays open.
        TestApp.type(form, R.id.layout_submit_order_et1, "0");
        TestApp.type(form, R.id.layout_submit_order_et2, "0");
        TestApp.click(form.findViewById(R.id.layout_submit_order_ok));
        assertEquals("0元订单请选择线下支付", TestApp.toast());
        assertFalse(form.isFinishing());

        // et1 is the material fee and et2 the labour fee: 35.5 shows as 物料费：￥35.5 and 60 as
        // 工时费：￥60.0. rl2 picks 线下支付.
        TestApp.type(form, R.id.layout_submit_order_et1, "35.5");
        TestApp.type(form, R.id.layout_submit_order_et2, "60");
        TestApp.click(form.findViewById(R.id.layout_submit_order_pay_type_rl2));
        TestApp.click(form.findViewById(R.id.layout_submit_order_ok));
        AppHost.idleUntil(form::isFinishing);

        List<String> done = TestApp.texts(openOrder(reopen(), 2, "r107"));
        assertTrue(done.containsAll(Arrays.asList("已完成", "完成描述: 更换下水管道", "支付方式: 线下支付",
                "工时费：￥60.0", "物料费：￥35.5")));
    }

    @Test
    public void completeInAPublicArea() throws Exception {
        Activity form = completeForm("r108", "更换电梯按钮");
        // For a public area, OK finishes at once with no fee step. The order reaches 600, both
        // fees add up to exactly 0.0, and the description becomes the step's contents.
        TestApp.click(form.findViewById(R.id.fragment_repair_complete_ok));
        AppHost.idleUntil(form::isFinishing);
        Map<String, Object> order = order(token(), "r108");
        assertEquals(600, ((Number) order.get("status")).intValue());
        Map<?, ?> charge = (Map<?, ?>) order.get("repairCharge");
        assertEquals(0.0, (Double) charge.get("repairMaterialFee") + (Double) charge.get("repairManHourfee"), 0);
        assertEquals("更换电梯按钮", latestStep("r108").get("contents"));
    }

    @Test
    public void serviceTabShowsTheDepartmentsOrderCountsPerStatusAndFollowsAChange() throws Exception {
        TestApp.login("zhangsan", "123456");
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        TestApp.click(home.get().findViewById(R.id.home_tab_service));
        TextView stats = home.get().findViewById(R.id.fragment_service_statistics_tv);
        // The statistics line loads after the tab opens, so the test waits for its prefix before
        // comparing it to the backend counts.
        AppHost.idleUntil(() -> stats.getText().toString().startsWith("本部门报修共"));
        assertEquals(statistics(), stats.getText().toString());
        // Another client closes r113; back on home the tab shows the new numbers.
        post(token(), "project/app/repair/closeRepair", "repairId", "r113", "status", "300", "contents", "重复报修");
        String after = statistics();
        // Pausing and resuming home makes the service tab refresh; the wait covers the reload.
        home.pause().resume();
        AppHost.idleUntil(() -> after.equals(stats.getText().toString()));
        assertEquals(after, stats.getText().toString());
    }

    /** The statistics text for the stand-in's lists of zhangsan's department. */
    static String statistics() throws Exception {
        // Makes one getHandDetail call per TAB_STATUS entry and counts the result rows. With
        // counts 3, 2, 1 and 1 it yields "本部门报修共7单：待处理3，处理中2，已完成1，已取消1".
        int[] n = new int[4];
        for (int tab = 0; tab < 4; tab++) {
            n[tab] = ((List<?>) post(token(), "project/app/repair/getHandDetail", "userId", "u1",
                    "status", TAB_STATUS[tab], "departId", "d1").get("result")).size();
        }
        return "本部门报修共" + (n[0] + n[1] + n[2] + n[3]) + "单：待处理" + n[0] + "，处理中" + n[1]
                + "，已完成" + n[2] + "，已取消" + n[3];
    }

    @Test
    public void hubCardsOpenTheRepairListAndTheTwoEmptyLists() {
        WorkOrderManageActivity hub = TestApp.start(WorkOrderManageActivity.class, null);
        RecyclerView cards = hub.findViewById(R.id.activity_work_order_manage_rv);
        assertTrue(TestApp.texts(hub).containsAll(Arrays.asList("工单管理", "报修工单", "报事工单", "环保工单")));
        // The first card starts the repair list as its own activity, while the other two cards
        // fill the hub's frame in place.
        TestApp.click(cards.getChildAt(0));
        assertEquals(RepairWorkOrderFragment.class.getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());

        String[] lists = {"报事工单", "环保工单"};
        int[] rvs = {R.id.fragment_matter_order_one_rv, R.id.fragment_protect_order_one_rv};
        View shown = hub.findViewById(R.id.activity_work_order_manage_fl);
        for (int i = 0; i < 2; i++) {
            TestApp.click(cards.getChildAt(i + 1));
            assertTrue(AppHost.texts(shown).containsAll(Arrays.asList(lists[i], "待处理", "处理中", "已完成", "已取消")));
            assertEquals(0, ((RecyclerView) shown.findViewById(rvs[i])).getAdapter().getItemCount());
            // Back removes the shown list, and settle lets that take effect, after which the frame
            // holds no text. A back press with nothing shown then finishes the hub.
            hub.onKeyDown(KeyEvent.KEYCODE_BACK, null);
            AppHost.settle(100);
            assertTrue(AppHost.texts(shown).isEmpty());
        }
        hub.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        assertTrue(hub.isFinishing());
    }

    /** Each tab's title carries its row count and its rows have the tab's statuses. */
    static void assertTabs(Activity list) {
        // Each title is the tab name, plus "(n)" only when the tab has rows. Three rows give
        // "处理中(3)", while an empty tab shows just "已取消".
        for (int tab = 0; tab < 4; tab++) {
            List<RepairListBean.ResultBean> orders = orders(list, tab);
            assertEquals(TABS[tab] + (orders.isEmpty() ? "" : "(" + orders.size() + ")"), titles(list).get(tab));
            for (RepairListBean.ResultBean o : orders) {
                assertTrue(STATUSES.get(tab).contains(o.getStatus()));
            }
        }
    }

    /** Taps a footer button of the order's detail; the form it opens, with its title. */
    static Activity action(int tab, String id, String button, String title) {
        // Opens the detail from the given tab, taps the named footer button, and checks the opened
        // form by its title before returning it.
        Activity detail = detail(tab, id);
        TestApp.click(view(detail, button));
        Activity form = AppHost.follow(detail);
        assertTrue(TestApp.texts(form).contains(title));
        return form;
    }

    /** The complete form of a processing order, with its description and one photo. */
    static Activity completeForm(String id, String description) throws Exception {
        // The complete form is reached from tab 1. The description is typed, then the first photo
        // cell is tapped and filled, leaving only the submit to each test.
        Activity form = action(1, id, "完成", "完成描述");
        TestApp.type(form, R.id.fragment_repair_complete_et, description);
        TestApp.click(((RecyclerView) form.findViewById(R.id.layout_repair_complete_rv)).getChildAt(0));
        TestApp.takePhoto(form, 0x3388cc);
        return form;
    }
}
