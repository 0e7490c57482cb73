/*
 * Robolectric tests drive the patrol inspection flow, from the guard hub opened from the home grid
 * through task lists and task detail, area check-in and item marking, abnormal reports, and
 * allocation, handling, rejection and confirmation. After each step they check both the texts on
 * screen and the records held by the test server's inspection routes. The server objects returned
 * by stand() are read again after later steps and show the new values, so they are live state.
 * Navigation runs through the statically imported Patrol helpers, which tap a text or row and
 * follow the started screen. A returned controller lets a test pause and resume a screen so it
 * loads again. The tall screen qualifier gives long lists room, because several lookups scan only
 * laid-out children.
 */
package com.jalnoria.propertyproject.inspection;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.jalnoria.propertyproject.R;
import com.jalnoria.propertyproject.TestApp;
import com.jalnoria.propertyproject.activity.DailyPatrolMoreActivity;
import com.jalnoria.propertyproject.activity.SecurityGuardActivity;
import com.jalnoria.propertyproject.step.service.StepService;
import com.jalnoria.propertyproject.ui.inspection.OrderMaintenanceFragment;
import com.jalnoria.propertyproject.ui.inspection.abnormal.AbnormalActivity;
import com.jalnoria.propertyproject.ui.inspection.abnormal.AbnormalListActivity;
import com.jalnoria.propertyproject.ui.inspection.detail.AreaItemActivity;
import com.jalnoria.propertyproject.ui.inspection.detail.DailyDetailFragment;
import com.jalnoria.propertyproject.ui.inspection.detail.DistributionDetailActivity;
import com.jalnoria.propertyproject.ui.inspection.report.AbnormalReportActivity;
import com.jalnoria.propertyproject.widge.picture.ViewPagerActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.stream.Collectors;

import backend.InspectionRoutes;
import start.AppHost;

import static com.jalnoria.propertyproject.TestApp.click;
import static com.jalnoria.propertyproject.TestApp.texts;
import static com.jalnoria.propertyproject.TestApp.toast;
import static com.jalnoria.propertyproject.inspection.Patrol.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Inspection patrols: each job from the home grid (zhangsan: 巡检管理 = Z105, lisi: 日常巡更). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class InspectionJobsTest {
    /**
     * The title text of the record that the allocation tests look for in their tabs.
     */
    private static final String E1 = "【标题】二楼灭火器压力不足";

    /**
     * Clears the location fix after each test, so coordinates set by one test do not reach the
     * next.
     */
    @After
    public void clearFix() {
        System.clearProperty("baidu.location.lat");
        System.clearProperty("baidu.location.lng");
    }

    private static Activity zhangsan() {
        // The first account reaches the guard hub through its grid button named "巡检管理".
        return guard("zhangsan", "123456", "巡检管理");
    }

    /** Opens from the patrol home the task of the first tab whose row shows both texts. */
    static ActivityController<DailyDetailFragment> task(Activity guard, String line, String time) {
        // Waits until the first tab shows the time text, then taps the first laid-out row that
        // contains both the line name and the time, and follows the detail screen it starts.
        Activity tasks = open(guard, "巡检");
        AppHost.idleUntil(() -> tabTexts(tasks, 0).contains(time));
        RecyclerView rv = tab(tasks, 0).findViewById(R.id.fragment_order_maintenance_one_rv);
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (AppHost.texts(rv.getChildAt(i)).containsAll(List.of(line, time))) {
                tap(rv.getChildAt(i));
                return follow(tasks);
            }
        }
        throw new AssertionError("no task " + line + " " + time);
    }

    private static void area(DailyDetailFragment detail, String name) {
        // Waits for the area name, then clicks that row's name view; the tests show that this view
        // is the check-in entry.
        AppHost.idleUntil(() -> texts(detail).contains(name));
        click(inRow(detail.getWindow().getDecorView(), name, R.id.recycler_daily_detail_tv));
    }

    @Test
    public void tabsListTheUsersInProgressAndFinishedTasks() {
        Activity guard = zhangsan();
        assertTrue(guard instanceof SecurityGuardActivity);
        List<String> hub = texts(guard);
        Activity tasks = open(guard, "巡检");
        assertTrue(tasks instanceof OrderMaintenanceFragment);
        AppHost.idleUntil(() -> tabTexts(tasks, 0).contains("园区夜间巡更"));
        List<String> one = tabTexts(tasks, 0);
        // The hub's count (from the home button) is the number of tasks not started.
        String notStarted = String.valueOf(one.stream().filter("未开始"::equals).count());
        assertTrue(hub.toString(), hub.containsAll(List.of("巡检", notStarted, "异常分配", "巡检报告")));
        click(find(tasks.getWindow().getDecorView(), "已完成"));
        // The second tab loads only once it is selected, so the test waits for more than one text
        // in it.
        AppHost.idleUntil(() -> tabTexts(tasks, 1).size() > 1);
        // Status 100 and 200 in the first tab (P103 started 2024-06-02), 300 in the second (P104 of 2024-06-01).
        assertTrue(one.toString(), one.containsAll(List.of("开始时间: 2024-06-02", "进行中", "未开始")));
        assertFalse(one.toString(), one.contains("开始时间: 2024-06-01"));
        assertTrue(tabTexts(tasks, 1).contains("开始时间: 2024-06-01"));
        assertFalse(tabTexts(tasks, 1).contains("进行中"));
    }

    @Test
    public void startCheckInMarkReportSubmitFinishAndTheReport() throws Exception {
        // Sets the location fix that check-in stores; the same numbers are read back from the area
        // record.
        System.setProperty("baidu.location.lat", "31.230416");
        System.setProperty("baidu.location.lng", "121.473701");
        Activity guard = zhangsan();
        ActivityController<DailyDetailFragment> controller = task(guard, "一号楼日常巡更", "计划时间: 2024-06-03");
        DailyDetailFragment detail = controller.get();
        AppHost.idleUntil(() -> texts(detail).contains("巡检区域(3)"));
        TextView start = detail.findViewById(R.id.fragment_detail_start_tv);
        click(start);
        // Accepting the confirmation starts the task: the server sets it to status 200, and the
        // same button switches to the finish label.
        assertEquals("是否开启巡检", confirm());
        AppHost.idleUntil(() -> "巡检已开始".equals(toast()));
        InspectionRoutes.Task task = stand().task("P101");
        assertEquals(200, task.status);
        assertEquals("完成巡检", start.getText().toString());

        area(detail, "一号楼大堂");
        assertEquals("是否上传位置?", confirm());
        // Confirming the check-in opens the area's item screen and records status 200 and the fix
        // on the area.
        AreaItemActivity items = Patrol.<AreaItemActivity>follow(detail).get();
        InspectionRoutes.TaskArea area = stand().area("P101-A1");
        assertEquals(200, area.status);
        assertEquals(31.230416, area.latitude, 1e-9);
        assertEquals(121.473701, area.longitude, 1e-9);
        AppHost.idleUntil(() -> texts(items).contains("照明正常"));
        View root = items.getWindow().getDecorView();
        // Two items are marked normal, and the third gets an abnormal report instead.
        tap(inRow(root, "消防通道畅通", R.id.rbMale_ll));
        tap(inRow(root, "照明正常", R.id.rbMale_ll));
        // 灭火器完好 is abnormal: a report with a photo, a text, the type 工程 and the handler 李四.
        AbnormalActivity report = report(items, "灭火器完好", "工程", "灭火器压力表指针在红区");
        assertTrue(AppHost.texts(popup()).containsAll(List.of("选择分配人员", "李四", "张三")));
        clickRow(popup(), "李四");
        click(report.findViewById(R.id.activity_abnormal_complete_ok));
        AppHost.idleUntil(report::isFinishing);
        assertEquals("添加成功", toast());
        InspectionRoutes.Exce exce = stand().exceptions.get(stand().exceptions.size() - 1);
        // The newest record is last in the list. It holds the item id, type 3 for the chosen type,
        // handler u2, and handleRes 1.
        assertEquals(List.of("P101-I12", 3, "u2", 1), List.of(exce.processItemId, exce.problemsType, exce.userId, exce.handleRes));
        assertTrue(exce.picture, exce.picture.contains("/i/files/"));
        // The report screen's result is passed back to the item screen before submit, so the item
        // counts as abnormal.
        returnResult(items, report);
        click(items.findViewById(R.id.head_right_text));
        AppHost.idleUntil(items::isFinishing);
        assertEquals("提交成功", toast());
        assertEquals(300, area.status);
        // Normal items store 0 and the abnormal item stores 1. The area stores 1 because one of
        // its items is abnormal.
        assertEquals(List.of(0, 1, 0, 1), List.of(area.items.get(0).isCheckRes, area.items.get(1).isCheckRes,
                area.items.get(2).isCheckRes, area.isCheckRes));

        // Pausing and resuming the detail makes it load again, so the area row can show "异常".
        controller.pause().resume();
        AppHost.idleUntil(() -> texts(detail).contains("异常"));
        // Twelve steps shown on the detail are stored as stepNumber when the task finishes, and
        // finishing stops StepService.
        walk(12);
        assertTrue(texts(detail).contains("巡检步数: 12"));
        click(start);
        assertEquals("是否完成巡检", confirm());
        AppHost.idleUntil(detail::isFinishing);
        assertEquals("巡检已完成", toast());
        assertEquals(300, task.status);
        assertEquals(Integer.valueOf(12), task.stepNumber);
        assertEquals(StepService.class.getName(), shadowOf(detail).getNextStoppedService().getComponent().getClassName());
        controller.pause().stop().destroy();

        Activity reports = open(guard, "巡检报告");
        // The report row title is the first ten characters of the start time (the date), then two
        // spaces, then the label.
        String day = task.processStartTime.substring(0, 10) + "  巡检报告详情";
        AppHost.idleUntil(() -> texts(reports).contains(day));
        Activity result = open(reports, day);
        AppHost.idleUntil(() -> texts(result).contains("东门岗亭"));
        List<String> shown = texts(result);
        assertTrue(shown.toString(), shown.containsAll(List.of("一号楼大堂", "灭火器完好", "异常说明: 灭火器压力表指针在红区")));
        assertFalse(shown.contains("消防通道畅通"));

        // The next task in the same run counts its own steps; the finished line keeps no count.
        DailyDetailFragment next = task(guard, "园区夜间巡更", "计划时间: 2024-06-04").get();
        AppHost.idleUntil(() -> texts(next).contains("开始巡检"));
        click(next.findViewById(R.id.fragment_detail_start_tv));
        confirm();
        AppHost.idleUntil(() -> "巡检已开始".equals(toast()));
        walk(10);
        assertTrue(texts(next).contains("巡检步数: 10"));
        click(next.findViewById(R.id.fragment_detail_start_tv));
        confirm();
        AppHost.idleUntil(next::isFinishing);
        // The second task stores 10, not 22, so the step count starts again for each task.
        assertEquals(Integer.valueOf(10), stand().task("P106").stepNumber);
        DailyDetailFragment sameLine = task(guard, "一号楼日常巡更", "开始时间: 2024-06-02").get();
        AppHost.idleUntil(() -> texts(sameLine).contains("完成巡检"));
        // The earlier in-progress task of the first line shows 0, so the twelve steps were not
        // carried over to it.
        assertTrue(texts(sameLine).contains("巡检步数: 0"));
    }

    @Test
    public void checkInBeforeStartAndAnAreaWithAnItemLeftUnmarkedAreRefused() {
        Activity guard = zhangsan();
        DailyDetailFragment notStarted = task(guard, "园区夜间巡更", "计划时间: 2024-06-03").get();
        area(notStarted, "中心花园");
        // Checking in before the task is started is refused with a toast, and no screen is
        // started.
        assertEquals("请先开始巡检", toast());
        assertEquals(null, shadowOf(notStarted).getNextStartedActivity());
        // P103 is in progress: check in at 中心花园, mark one of its two items, submit.
        DailyDetailFragment started = task(guard, "园区夜间巡更", "开始时间: 2024-06-02").get();
        area(started, "中心花园");
        confirm();
        AreaItemActivity items = Patrol.<AreaItemActivity>follow(started).get();
        AppHost.idleUntil(() -> texts(items).contains("无可疑人员"));
        tap(inRow(items.getWindow().getDecorView(), "路灯正常", R.id.rbMale_ll));
        click(items.findViewById(R.id.head_right_text));
        // With one of the two items unmarked, submit is refused with the number left. The screen
        // stays open and the area keeps status 200.
        AppHost.idleUntil(() -> "还有1项巡检项未检查".equals(toast()));
        assertFalse(items.isFinishing());
        assertEquals(200, stand().area("P103-B1").status);
        // The check-in path hands on the type: back with a result asks whether to save.
        click(items.findViewById(R.id.head_back));
        assertEquals("是否保存", dialogTitle());
        // So does the back key, and the screen stays open for the answer.
        ShadowDialog.getLatestDialog().dismiss();
        // Both the down and the up event are sent, so the back key is delivered as a full press.
        items.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        items.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals("是否保存", dialogTitle());
        assertFalse(items.isFinishing());
    }

    @Test
    public void listViewAndEditAnItemsAbnormalRecords() {
        DailyDetailFragment detail = task(zhangsan(), "一号楼日常巡更", "开始时间: 2024-06-02").get();
        AppHost.idleUntil(() -> texts(detail).contains("巡检中"));
        // Clicking the area row rather than its name view lists the area's abnormal records under
        // an "area/异常" header.
        clickRow(detail.getWindow().getDecorView(), "一号楼大堂");
        AppHost.idleUntil(() -> texts(detail).contains("一号楼大堂/异常"));
        assertTrue(texts(detail).containsAll(List.of("灭火器箱门损坏", "工单类型: 工程工单")));
        area(detail, "一号楼大堂");
        AreaItemActivity items = Patrol.<AreaItemActivity>follow(detail).get();
        AppHost.idleUntil(() -> texts(items).contains("查看"));
        tap(inRow(items.getWindow().getDecorView(), "灭火器完好", R.id.recycler_area_item_examine_tv));
        ActivityController<AbnormalListActivity> listController = follow(items);
        AbnormalListActivity list = listController.get();
        AppHost.idleUntil(() -> texts(list).contains("灭火器箱门损坏"));

        tap(inRow(list.getWindow().getDecorView(), "灭火器箱门损坏", R.id.recycler_abnormal_list_detail));
        Activity view = follow(list).get();
        assertTrue(texts(view).containsAll(List.of("异常详情", "一号楼日常巡更", "一号楼大堂", "工程", "灭火器箱门损坏")));
        RecyclerView photos = view.findViewById(R.id.activity_abnormal_detail_rv);
        // The record has two photos; tapping the second opens the pager at index 1.
        assertEquals(2, photos.getAdapter().getItemCount());
        click(photos.getChildAt(1));
        Activity pager = AppHost.follow(view);
        assertTrue(pager instanceof ViewPagerActivity);
        assertEquals(1, ((ViewPager) pager.findViewById(R.id.view_pager_vp)).getCurrentItem());

        // Edit: prefilled (工程, no handler); a new text is saved and the type kept.
        tap(inRow(list.getWindow().getDecorView(), "灭火器箱门损坏", R.id.recycler_abnormal_list_update));
        AbnormalActivity edit = Patrol.<AbnormalActivity>follow(list).get();
        assertTrue(texts(edit).containsAll(List.of("工程", "灭火器箱门损坏")));
        TestApp.type(edit, R.id.activity_abnormal_et, "灭火器箱门铰链断裂");
        click(edit.findViewById(R.id.activity_abnormal_complete_ok));
        AppHost.idleUntil(edit::isFinishing);
        assertEquals("修改成功", toast());
        InspectionRoutes.Exce e3 = stand().exception("E3");
        assertEquals(List.of("灭火器箱门铰链断裂", 3, "P105-I12", 2),
                List.of(e3.exceExplain, e3.problemsType, e3.processItemId, e3.picture.split(";").length));
        // Resuming the list makes it load again and show the edited text.
        listController.pause().resume();
        AppHost.idleUntil(() -> texts(list).contains("灭火器箱门铰链断裂"));
    }

    /** Logs in and opens 异常分配, waiting for the row of E1 in its first tab. */
    private static Activity allocation(String user, String password, String button) {
        Activity host = open(guard(user, password, button), "异常分配");
        AppHost.idleUntil(() -> tabTexts(host, 0).contains(E1));
        return host;
    }

    private static DistributionDetailActivity openE1(Activity host) {
        // For the handling and checking accounts, tapping the row opens the detail; for the
        // allocator on a record not yet allocated, it opens the staff popup instead.
        clickRow(tab(host, 0), E1);
        return Patrol.<DistributionDetailActivity>follow(host).get();
    }

    /** As lisi, handles E1 with the text and a photo. */
    private static void handle(String text) throws Exception {
        DistributionDetailActivity detail = openE1(allocation("lisi", "654321", "日常巡更"));
        TestApp.type(detail, R.id.include_distribution_et, text);
        // Tapping the first image slot and then taking a photo attaches one picture before the
        // record is handled.
        click(((RecyclerView) detail.findViewById(R.id.layout_up_image_rv)).getChildAt(0));
        TestApp.takePhoto(detail, 0x3388cc);
        click(detail.findViewById(R.id.activity_distribution_detail_deal));
        AppHost.idleUntil(detail::isFinishing);
        assertEquals("办理成功", toast());
    }

    @Test
    public void allocateHandleRejectHandleAgainConfirmAndTheHistory() throws Exception {
        InspectionRoutes.Exce e1 = stand().exception("E1");
        Activity host = allocation("zhangsan", "123456", "巡检管理");
        assertTrue(AppHost.texts(row(tab(host, 0), E1)).contains("待分配"));
        clickRow(tab(host, 0), E1);
        assertTrue(AppHost.texts(popup()).containsAll(List.of("选择分配人员", "李四", "张三")));
        clickRow(popup(), "李四");
        AppHost.idleUntil(() -> !tabTexts(host, 0).contains(E1));
        // After allocation the handler is u2, handleRes is 1, and the allocator is u1.
        assertEquals(List.of("u2", 1, "u1"), List.of(e1.userId, e1.handleRes, e1.allotUser));

        handle("已更换灭火器");
        // Handling sets handleRes to 2, and the allocator must then review it.
        assertEquals(2, e1.handleRes);
        DistributionDetailActivity check = openE1(allocation("zhangsan", "123456", "巡检管理"));
        click(check.findViewById(R.id.include_distribution_deal_sb));
        click(check.findViewById(R.id.include_distribution_deal_ok));
        // Choosing unresolved and pressing OK without a reason is refused with this toast.
        assertEquals("请说明未解决的理由", toast());
        TestApp.type(check, R.id.include_distribution_deal_et, "新灭火器未贴检验标签");
        click(check.findViewById(R.id.include_distribution_deal_ok));
        AppHost.idleUntil(check::isFinishing);
        assertEquals("驳回成功", toast());
        // Rejection sets handleRes back to 1, so the handler gets the record again.
        assertEquals(1, e1.handleRes);

        handle("已补贴检验标签");
        Activity guard = guard("zhangsan", "123456", "巡检管理");
        clickRow(guard.getWindow().getDecorView(), "异常分配");
        // The host is reached through the hub again and its controller is kept for the resume
        // below.
        ActivityController<Activity> hosted = follow(guard);
        Activity again = hosted.get();
        AppHost.idleUntil(() -> tabTexts(again, 0).contains(E1));
        DistributionDetailActivity confirm = openE1(again);
        click(confirm.findViewById(R.id.include_distribution_deal_ok));
        AppHost.idleUntil(confirm::isFinishing);
        assertEquals("确认成功", toast());
        // Confirming sets comfirmRes to 1 and marks the record resolved in the second tab.
        assertEquals(1, e1.comfirmRes);
        hosted.pause().resume();   // back on the host, both tabs load again
        click(find(again.getWindow().getDecorView(), "我的异常"));
        AppHost.idleUntil(() -> tabTexts(again, 1).contains(E1));
        assertTrue(AppHost.texts(row(tab(again, 1), E1)).contains("已解决"));
        clickRow(tab(again, 1), E1);
        View history = follow(again).get().findViewById(R.id.include_distribution_deal_rv);
        // The history runs newest first. Lines containing "时间" are filtered out, so the check does
        // not depend on when the steps ran.
        assertEquals(List.of("已解决", "办理人: 李四", "办理意见: 已补贴检验标签", "未解决", "驳回人: 张三", "驳回理由: 新灭火器未贴检验标签",
                "已处理", "办理人: 李四", "办理意见: 已更换灭火器", "待解决", "待处理人: 李四"),
                AppHost.texts(history).stream().filter(t -> !t.contains("时间")).collect(Collectors.toList()));
    }

    @Test
    public void reportsListFinishedTasksAndTheDetailShowsEachAreasResults() {
        Activity reports = open(zhangsan(), "巡检报告");
        AppHost.idleUntil(() -> texts(reports).contains("2024-06-01  巡检报告详情"));
        Activity detail = open(reports, "2024-06-01  巡检报告详情");
        AppHost.idleUntil(() -> texts(detail).contains("东门岗亭"));
        // Abnormal and unchecked items are named, with their records; normal ones are not.
        assertEquals(List.of("巡检报告", "2024-06-01", "一号楼大堂", "灭火器完好", "异常说明: 二楼灭火器压力不足", "地下车库", "排水沟无堵塞",
                "异常说明: 车库排水沟有积水", "东门岗亭", "门禁系统正常", "未巡检"), texts(detail));
    }

    @Test
    public void manifestJoinedScreensStartAndTheCategoryListOpensTheTasks() {
        TestApp.login("zhangsan", "123456");
        // Both screens are started directly with no extras. The category list still opens the task
        // list, and the report screen shows an empty list.
        DailyPatrolMoreActivity more = TestApp.start(DailyPatrolMoreActivity.class, null);
        assertTrue(texts(more).containsAll(List.of("巡检管理", "秩序维护", "客服巡检", "工程巡检", "环境维护")));
        Activity tasks = open(more, "工程巡检");
        assertTrue(tasks instanceof OrderMaintenanceFragment);
        AppHost.idleUntil(() -> tabTexts(tasks, 0).contains("园区夜间巡更"));
        AbnormalReportActivity empty = TestApp.start(AbnormalReportActivity.class, null);
        assertEquals(0, ((RecyclerView) empty.findViewById(R.id.activity_abnormal_report_rv)).getAdapter().getItemCount());
    }
}
