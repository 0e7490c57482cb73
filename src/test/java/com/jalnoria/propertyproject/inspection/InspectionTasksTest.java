package com.jalnoria.propertyproject.inspection;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.jalnoria.propertyproject.R;
import com.jalnoria.propertyproject.TestApp;
import com.jalnoria.propertyproject.activity.DailyPatrolMoreActivity;
import com.jalnoria.propertyproject.ui.inspection.report.AbnormalReportActivity;
import com.jalnoria.propertyproject.activity.SecurityGuardActivity;
import com.jalnoria.propertyproject.ui.inspection.OrderMaintenanceFragment;
import com.jalnoria.propertyproject.ui.inspection.report.InspectionReportActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import start.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Issue 8: the patrol tasks, from the home grid to a task's detail screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class InspectionTasksTest {

    @Test
    public void tabsListTheUsersInProgressAndFinishedTasks() {
        Activity guard = Patrol.guard("zhangsan", "123456", "巡检管理");
        assertTrue(guard instanceof SecurityGuardActivity);
        assertTrue(AppHost.texts(guard.getWindow().getDecorView()).containsAll(List.of("巡检", "2", "异常分配", "巡检报告")));
        Activity tasks = Patrol.open(guard, "巡检");
        assertTrue(tasks instanceof OrderMaintenanceFragment);
        AppHost.idleUntil(() -> Patrol.tabTexts(tasks, 0).contains("园区夜间巡更"));
        List<String> one = Patrol.tabTexts(tasks, 0);
        // The second tab loads when it is shown.
        TestApp.click(Patrol.find(tasks.getWindow().getDecorView(), "已完成"));
        AppHost.idleUntil(() -> Patrol.tabTexts(tasks, 1).size() > 1);
        List<String> two = Patrol.tabTexts(tasks, 1);
        // P103 (started 2024-06-02) is in progress, P104 (2024-06-01) finished; lisi's P201 shows nowhere.
        assertTrue(one.toString(), one.containsAll(List.of("开始时间: 2024-06-02", "进行中", "未开始")));
        assertTrue(two.toString(), two.contains("开始时间: 2024-06-01"));
        assertFalse(two.contains("进行中"));
        assertEquals(0, one.stream().filter(t -> t.contains("2024-06-01")).count());
    }

    @Test
    public void reportsListFinishedTasksAndTheDetailShowsEachAreasResults() {
        Activity reports = Patrol.open(Patrol.guard("zhangsan", "123456", "巡检管理"), "巡检报告");
        assertTrue(reports instanceof InspectionReportActivity);
        AppHost.idleUntil(() -> TestApp.texts(reports).contains("2024-06-01  巡检报告详情"));
        Activity detail = Patrol.open(reports, "2024-06-01  巡检报告详情");
        AppHost.idleUntil(() -> TestApp.texts(detail).contains("东门岗亭"));
        // Abnormal and unchecked items are named, with their records; normal ones are not.
        assertEquals(List.of("巡检报告", "2024-06-01", "一号楼大堂", "灭火器完好", "异常说明: 二楼灭火器压力不足",
                "地下车库", "排水沟无堵塞", "异常说明: 车库排水沟有积水", "东门岗亭", "门禁系统正常", "未巡检"), TestApp.texts(detail));
    }

    @Test
    public void manifestJoinedScreensStartAndTheCategoryListOpensTheTasks() {
        TestApp.login("zhangsan", "123456");
        DailyPatrolMoreActivity more = TestApp.start(DailyPatrolMoreActivity.class, null);
        assertTrue(TestApp.texts(more).containsAll(List.of("巡检管理", "秩序维护", "客服巡检", "工程巡检", "环境维护")));
        Activity tasks = Patrol.open(more, "工程巡检");
        assertTrue(tasks instanceof OrderMaintenanceFragment);
        AppHost.idleUntil(() -> Patrol.tabTexts(tasks, 0).contains("园区夜间巡更"));
        AbnormalReportActivity empty = TestApp.start(AbnormalReportActivity.class, null);
        assertEquals(0, ((RecyclerView) empty.findViewById(R.id.activity_abnormal_report_rv)).getAdapter().getItemCount());
    }
}
