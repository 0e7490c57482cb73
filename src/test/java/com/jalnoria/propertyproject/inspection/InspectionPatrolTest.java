package com.jalnoria.propertyproject.inspection;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalnoria.propertyproject.R;
import com.jalnoria.propertyproject.TestApp;
import com.jalnoria.propertyproject.ui.inspection.abnormal.AbnormalActivity;
import com.jalnoria.propertyproject.ui.inspection.detail.AreaItemActivity;
import com.jalnoria.propertyproject.ui.inspection.detail.DailyDetailFragment;
import com.jalnoria.propertyproject.ui.inspection.detail.InspectionReportDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import backend.InspectionRoutes;
import start.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Issue 8: one patrol from start to finish, and the messages of the steps taken out of order. */
@RunWith(RobolectricTestRunner.class)
public class InspectionPatrolTest {

    @After
    public void clearFix() {
        System.clearProperty("baidu.location.lat");
        System.clearProperty("baidu.location.lng");
    }

    /** Opens a task of zhangsan's first tab: the row showing both texts. */
    static ActivityController<DailyDetailFragment> openTask(Activity guard, String line, String time) {
        Activity tasks = Patrol.open(guard, "巡检");
        AppHost.idleUntil(() -> Patrol.tabTexts(tasks, 0).contains(time));
        RecyclerView rv = Patrol.tabView(tasks, 0).findViewById(R.id.fragment_order_maintenance_one_rv);
        for (int i = 0; i < rv.getChildCount(); i++) {
            List<String> row = AppHost.texts(rv.getChildAt(i));
            if (row.contains(line) && row.contains(time)) {
                Patrol.tap(rv.getChildAt(i));
                return Patrol.follow(tasks);
            }
        }
        throw new AssertionError("no task " + line + " " + time);
    }

    @Test
    public void startCheckInMarkReportSubmitAndFinish() throws Exception {
        System.setProperty("baidu.location.lat", "31.230416");
        System.setProperty("baidu.location.lng", "121.473701");
        Activity guard = Patrol.guard("zhangsan", "123456", "巡检管理");
        ActivityController<DailyDetailFragment> detailController = openTask(guard, "一号楼日常巡更", "计划时间: 2024-06-03");
        DailyDetailFragment detail = detailController.get();
        AppHost.idleUntil(() -> TestApp.texts(detail).contains("巡检区域(3)"));
        assertTrue(TestApp.texts(detail).containsAll(List.of("一号楼日常巡更", "巡检开始时间: 未开始巡检", "一号楼大堂", "打卡", "开始巡检")));

        TestApp.click(detail.findViewById(R.id.fragment_detail_start_tv));
        assertEquals("是否开启巡检", Patrol.confirm());
        AppHost.idleUntil(() -> "巡检已开始".equals(TestApp.toast()));
        InspectionRoutes.Task task = Patrol.stand().task("P101");
        assertEquals(200, task.status);
        assertEquals("完成巡检", ((TextView) detail.findViewById(R.id.fragment_detail_start_tv)).getText().toString());

        // Check in at the first area with the location fix.
        TestApp.click(Patrol.inRow(detail.getWindow().getDecorView(), "一号楼大堂", R.id.recycler_daily_detail_tv));
        assertEquals("是否上传位置?", Patrol.confirm());
        ActivityController<AreaItemActivity> itemsController = Patrol.follow(detail);
        AreaItemActivity items = itemsController.get();
        InspectionRoutes.TaskArea area = Patrol.stand().area("P101-A1");
        assertEquals(200, area.status);
        assertEquals(31.230416, area.latitude, 1e-9);
        assertEquals(121.473701, area.longitude, 1e-9);
        AppHost.idleUntil(() -> TestApp.texts(items).contains("照明正常"));

        View root = items.getWindow().getDecorView();
        Patrol.tap(Patrol.inRow(root, "消防通道畅通", R.id.rbMale_ll));
        Patrol.tap(Patrol.inRow(root, "照明正常", R.id.rbMale_ll));
        // 灭火器完好 is abnormal: a report with a photo, a text, the type 工程 and the handler 李四.
        Patrol.tap(Patrol.inRow(root, "灭火器完好", R.id.rbFemale_ll));
        AbnormalActivity report = Patrol.<AbnormalActivity>follow(items).get();
        assertTrue(TestApp.texts(report).containsAll(List.of("巡检异常", "一号楼大堂", "编号:  1")));
        TestApp.click(((RecyclerView) report.findViewById(R.id.layout_up_image_rv)).getChildAt(0));
        Patrol.takePhoto(report);
        TestApp.click(report.findViewById(R.id.activity_abnormal_work_type));
        Patrol.clickRow(Patrol.popup(), "工程");
        TestApp.type(report, R.id.activity_abnormal_et, "灭火器压力表指针在红区");
        TestApp.click(report.findViewById(R.id.activity_abnormal_distribution_tv));
        View staff = Patrol.popup();
        assertTrue(AppHost.texts(staff).containsAll(List.of("选择分配人员", "李四", "张三")));
        Patrol.clickRow(staff, "李四");
        TestApp.click(report.findViewById(R.id.activity_abnormal_complete_ok));
        AppHost.idleUntil(report::isFinishing);
        assertEquals("添加成功", TestApp.toast());
        InspectionRoutes.Exce exce = Patrol.stand().exceptions.get(Patrol.stand().exceptions.size() - 1);
        assertEquals("P101-I12", exce.processItemId);
        assertEquals(3, exce.problemsType);
        assertEquals("u2", exce.userId);
        assertEquals(1, exce.handleRes);
        assertTrue(exce.picture, exce.picture.contains("/i/files/"));
        Patrol.returnResult(items, report);
        assertTrue(TestApp.texts(items).containsAll(List.of("新增", "查看")));

        TestApp.click(items.findViewById(R.id.head_right_text));
        AppHost.idleUntil(items::isFinishing);
        assertEquals("提交成功", TestApp.toast());
        assertEquals(300, area.status);
        assertEquals(Integer.valueOf(1), area.isCheckRes);
        assertEquals(Integer.valueOf(0), area.items.get(0).isCheckRes);
        assertEquals(Integer.valueOf(1), area.items.get(1).isCheckRes);

        detailController.pause().resume();
        AppHost.idleUntil(() -> TestApp.texts(detail).contains("异常"));
        Patrol.walk(12);
        assertTrue(TestApp.texts(detail).contains("巡检步数: 12"));
        TestApp.click(detail.findViewById(R.id.fragment_detail_start_tv));
        assertEquals("是否完成巡检", Patrol.confirm());
        AppHost.idleUntil(detail::isFinishing);
        assertEquals("巡检已完成", TestApp.toast());
        assertEquals(300, task.status);
        assertEquals(Integer.valueOf(12), task.stepNumber);

        // The report of the finished task shows the area with its items' results.
        Activity reports = Patrol.open(guard, "巡检报告");
        String day = task.processStartTime.substring(0, 10) + "  巡检报告详情";
        AppHost.idleUntil(() -> TestApp.texts(reports).contains(day));
        Activity detailReport = Patrol.open(reports, day);
        assertTrue(detailReport instanceof InspectionReportDetailActivity);
        AppHost.idleUntil(() -> TestApp.texts(detailReport).contains("灭火器完好"));
        List<String> shown = TestApp.texts(detailReport);
        assertTrue(shown.toString(), shown.containsAll(List.of("一号楼大堂", "灭火器完好", "异常说明: 灭火器压力表指针在红区", "地下车库")));
        assertTrue(shown.toString(), !shown.contains("消防通道畅通"));
    }

    @Test
    public void checkInBeforeStartAndSubmittingWithAnItemLeftUnmarkedAreRefused() {
        Activity guard = Patrol.guard("zhangsan", "123456", "巡检管理");
        // P102 is not started: the area button only says so.
        DailyDetailFragment notStarted = openTask(guard, "园区夜间巡更", "计划时间: 2024-06-03").get();
        AppHost.idleUntil(() -> TestApp.texts(notStarted).contains("中心花园"));
        TestApp.click(Patrol.inRow(notStarted.getWindow().getDecorView(), "中心花园", R.id.recycler_daily_detail_tv));
        assertEquals("请先开始巡检", TestApp.toast());
        assertNull(org.robolectric.Shadows.shadowOf(notStarted).getNextStartedActivity());
        assertEquals(100, Patrol.stand().area("P102-B1").status);

        // P103 is in progress: check in at 中心花园, mark one of its two items and submit.
        DailyDetailFragment started = openTask(guard, "园区夜间巡更", "开始时间: 2024-06-02").get();
        AppHost.idleUntil(() -> TestApp.texts(started).contains("中心花园"));
        TestApp.click(Patrol.inRow(started.getWindow().getDecorView(), "中心花园", R.id.recycler_daily_detail_tv));
        Patrol.confirm();
        AreaItemActivity items = Patrol.<AreaItemActivity>follow(started).get();
        AppHost.idleUntil(() -> TestApp.texts(items).contains("无可疑人员"));
        Patrol.tap(Patrol.inRow(items.getWindow().getDecorView(), "路灯正常", R.id.rbMale_ll));
        TestApp.click(items.findViewById(R.id.head_right_text));
        AppHost.idleUntil(() -> "还有1项巡检项未检查".equals(TestApp.toast()));
        assertTrue(!items.isFinishing());
        assertEquals(200, Patrol.stand().area("P103-B1").status);
        // Back with a result asks whether to save (the check-in path now hands on the type).
        TestApp.click(items.findViewById(R.id.head_back));
        assertEquals("是否保存", Patrol.dialogTitle());
    }
}
