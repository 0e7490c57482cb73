/*
 * Checks the daily-log and weekly-report rules for users with no seeded logs. Each test logs in
 * through TestApp, launches screens with an int extra from extras, drives them with TestApp clicks
 * and typing, and reads results through the scheme, text and type helpers from LogJobsTest. The
 * daily test checks the month's calendar marks, the one-log-a-day rule and the bottom button's
 * label. The weekly test triggers each upload check in turn, then opens the weekly log view to
 * read what was saved.
 */
package com.jalnoria.propertyproject.logs;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.haibin.calendarview.CalendarView;
import com.jalnoria.propertyproject.R;
import com.jalnoria.propertyproject.TestApp;
import com.jalnoria.propertyproject.activity.DailyLogActivity;
import com.jalnoria.propertyproject.activity.OnceWeekLogActivity;
import com.jalnoria.propertyproject.ui.dailyjob.WriteLogActivity;
import com.jalnoria.propertyproject.ui.dailyjob.WriteWeeklyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;

import start.AppHost;

import static com.jalnoria.propertyproject.logs.LogJobsTest.scheme;
import static com.jalnoria.propertyproject.logs.LogJobsTest.text;
import static com.jalnoria.propertyproject.logs.LogJobsTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The rules the log jobs rest on (users without seeded logs, so no other test's state is touched). */
@RunWith(RobolectricTestRunner.class)
public class LogRulesTest {

    /** Each day of the month up to today is marked ("" with a log, "无" without); today's log turns the button to edit; one log a day. */
    @Test
    public void monthMarksAndTodaysAddOrEditRule() {
        TestApp.login("wangwu", "111111");
        DailyLogActivity daily = TestApp.start(DailyLogActivity.class, extras("log", 1));
        CalendarView calendar = daily.findViewById(R.id.calendarView);
        LocalDate today = LocalDate.now();
        // The calendar marks arrive asynchronously, so the loop below waits for a non-empty scheme
        // map; otherwise every day would read null.
        AppHost.idleUntil(() -> !calendar.getSchemeDate().isEmpty());
        // The loop walks from the 1st while the month is unchanged. If today is the 15th, days 1
        // to 15 must carry "无" because wangwu has no logs, and days 16 to the month's end must
        // have no mark at all.
        for (LocalDate d = today.withDayOfMonth(1); d.getMonth() == today.getMonth(); d = d.plusDays(1)) {
            assertEquals(d.toString(), d.isAfter(today) ? null : "无", scheme(calendar, d.getYear(), d.getMonthValue(), d.getDayOfMonth()));
        }
        assertEquals("暂无数据", text(daily, R.id.joblogcontent));
        assertEquals("新增日志", text(daily, R.id.btn_bottom));

        WriteLogActivity write = TestApp.start(WriteLogActivity.class, extras("type", 1));
        TestApp.type(write, R.id.et_write_log_content, "门岗交接");
        TestApp.click(write.findViewById(R.id.write_log_btn_save));
        // Saving finishes the write screen on success; waiting for that keeps the next start from
        // racing the first save.
        AppHost.idleUntil(write::isFinishing);
        assertTrue(write.isFinishing());
        // A second write on the same day must be refused with the toast and leave the screen open,
        // which is the one-log-a-day rule.
        WriteLogActivity again = TestApp.start(WriteLogActivity.class, extras("type", 1));
        TestApp.type(again, R.id.et_write_log_content, "第二篇");
        TestApp.click(again.findViewById(R.id.write_log_btn_save));
        AppHost.idleUntil(() -> "今天的日志已提交，请修改".equals(TestApp.toast()));
        assertEquals("今天的日志已提交，请修改", TestApp.toast());
        assertFalse(again.isFinishing());

        // A new DailyLogActivity is started so the list reloads after the save; waiting on the
        // button label means the day's data has arrived before content and marks are read.
        DailyLogActivity after = TestApp.start(DailyLogActivity.class, extras("log", 1));
        CalendarView calendarAfter = after.findViewById(R.id.calendarView);
        AppHost.idleUntil(() -> "修改日志".equals(text(after, R.id.btn_bottom)));
        assertEquals("门岗交接", text(after, R.id.joblogcontent));
        // Once today has a log, its mark changes from "无" to the empty string.
        assertEquals("", scheme(calendarAfter, today.getYear(), today.getMonthValue(), today.getDayOfMonth()));
    }

    /** This week's and next week's rows: at least three each, blank-free; a new row starts 未完成; the rows reach the server as JSON. */
    @Test
    public void weeklyRowsNeedThreeEachAndTheirJsonReachesTheServer() {
        TestApp.login("lisi", "654321");
        WriteWeeklyActivity write = TestApp.start(WriteWeeklyActivity.class, extras("type", 1));
        RecyclerView done = write.findViewById(R.id.recyclerView_finish);
        RecyclerView plan = write.findViewById(R.id.recyclerView_nextWeekPlan);
        assertEquals(0, done.getChildCount());                   // lisi wrote no report last week
        // Two rows are one short of the minimum, so upload must stop at the row-count check before
        // any content is looked at.
        for (int i = 0; i < 2; i++) {
            TestApp.click(write.findViewById(R.id.img_add_finfish));
        }
        TestApp.click(write.findViewById(R.id.weekly_btn_upload));
        assertEquals("本周完成内容不得少于三条", TestApp.toast());
        TestApp.click(write.findViewById(R.id.img_add_finfish));
        // Row 1's second field is only spaces, so it counts as blank and upload stops at "请填写完成信息"
        // even though there are three rows.
        String[][] rows = {{"巡检", "完成"}, {"维修", "  "}, {"保养", "部分"}};
        for (int i = 0; i < 3; i++) {
            type(done.getChildAt(i), R.id.recycler_add_week_finish_edit1, rows[i][0]);
            type(done.getChildAt(i), R.id.recycler_add_week_finish_edit2, rows[i][1]);
        }
        TestApp.click(write.findViewById(R.id.weekly_btn_upload));
        assertEquals("请填写完成信息", TestApp.toast());
        // Row 1 is filled, then its check area is tapped. The final text shows row 2 as 完成 and the
        // others as 未完成, even though row 1 typed "完成" as text, so state comes from the check and
        // new rows start 未完成.
        type(done.getChildAt(1), R.id.recycler_add_week_finish_edit2, "换阀门");
        TestApp.click(done.getChildAt(1).findViewById(R.id.recycler_add_week_finish_check_ll1));
        TestApp.click(write.findViewById(R.id.weekly_btn_upload));
        assertEquals("下周计划不得少于三条", TestApp.toast());
        // Each plan row is typed right after its add click, because getChildAt(i) only exists once
        // that row has been added.
        for (int i = 0; i < 3; i++) {
            TestApp.click(write.findViewById(R.id.img_add_nextWeekPlan));
            type(plan.getChildAt(i), R.id.recycler_plant_weekly_et, "计划" + (i + 1));
        }
        TestApp.click(write.findViewById(R.id.weekly_btn_upload));
        // Three plan rows pass the count check, but advice and need-help are still empty, which
        // gives this toast.
        assertEquals("请填写完整信息", TestApp.toast());
        TestApp.type(write, R.id.et_weekly_advice, "无");
        TestApp.type(write, R.id.et_weekly_needhelp, "无");
        TestApp.click(write.findViewById(R.id.weekly_btn_upload));
        AppHost.idleUntil(write::isFinishing);
        assertTrue(write.isFinishing());

        // extras "log" 2 opens the weekly view, while 1 opened the daily view; the wait on "修改周报"
        // shows this week's report now exists.
        OnceWeekLogActivity weekly = TestApp.start(OnceWeekLogActivity.class, extras("log", 2));
        AppHost.idleUntil(() -> "修改周报".equals(text(weekly, R.id.btn_bottom)));
        assertEquals("1. 巡检（未完成）\n2. 维修（完成）\n3. 保养（未完成）", text(weekly, R.id.joblogcontent));
    }

    /**
     * Builds a Bundle holding one int, used as the launch extras for TestApp.start.
     */
    static Bundle extras(String key, int value) {
        Bundle b = new Bundle();
        b.putInt(key, value);
        return b;
    }
}
