/*
 * Drives the daily-log and weekly-report screens from the home grid through real clicks and touch
 * events. The tests open a calendar screen, move it to another year and month, tap a day, write or
 * edit an entry, and comment on its detail page. Each calendar screen is kept as an
 * ActivityController: openWith pauses it while a write or detail screen is in front, and backTo
 * resumes it once that screen has finished. Taps on the calendar are computed from its size, a
 * fixed 32 dp header and the month's week layout, because the day cells are hit by position rather
 * than looked up as views. Text lookups see only shown views.
 */
package com.jalnoria.propertyproject.logs;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.jalnoria.propertyproject.R;
import com.jalnoria.propertyproject.TestApp;
import com.jalnoria.propertyproject.activity.DailyLogActivity;
import com.jalnoria.propertyproject.activity.HomeActivity;
import com.jalnoria.propertyproject.activity.OnceWeekLogActivity;
import com.jalnoria.propertyproject.ui.dailyjob.WriteLogActivity;
import com.jalnoria.propertyproject.ui.dailyjob.WriteWeeklyActivity;
import com.jalnoria.propertyproject.ui.dailyjob.detail.DailyLogDetailActivity;
import com.jalnoria.propertyproject.ui.dailyjob.detail.OnceWeekLogDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.LocalDate;
import java.util.GregorianCalendar;
import java.util.List;

import start.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Daily logs and weekly reports, from the home grid of zhangsan (X101 / X102). */
@RunWith(RobolectricTestRunner.class)
public class LogJobsTest {

    // ---- the jobs ----

    @Test
    public void dailyCalendarMarksLogDaysShowsThePickedDayAndLoadsOtherMonths() {
        DailyLogActivity daily = openFromHome("工作日志", DailyLogActivity.class).get();
        assertTrue(TestApp.texts(daily).contains("日志"));
        CalendarView calendar = daily.findViewById(R.id.calendarView);
        LocalDate yesterday = LocalDate.now().minusDays(1);      // a seeded log
        // Yesterday's mark is checked only when yesterday falls in the month shown on opening; on
        // the first day of a month, yesterday belongs to the previous month.
        if (yesterday.getMonth() == LocalDate.now().getMonth()) {
            // Scheme dates arrive after the screen opens, so the check waits until at least one is
            // present.
            AppHost.idleUntil(() -> !calendar.getSchemeDate().isEmpty());
            // An empty scheme string marks a day that has a log; a day without one carries "无", as
            // the checks below show.
            assertEquals("", scheme(calendar, yesterday.getYear(), yesterday.getMonthValue(), yesterday.getDayOfMonth()));
        }
        // Moves the calendar to a past month whose stored logs are known.
        showMonth(daily, 2020, 3);
        assertEquals("", scheme(calendar, 2020, 3, 16));
        assertEquals("", scheme(calendar, 2020, 3, 17));
        assertEquals("无", scheme(calendar, 2020, 3, 18));
        // Tapping a marked day loads its content and sets the day label; tapping an unmarked day
        // shows the empty-data text.
        tapDay(daily, 2020, 3, 16);
        assertEquals("巡查3号楼水泵房，更换2号泵密封圈", text(daily, R.id.joblogcontent));
        assertEquals("16日", text(daily, R.id.tv_date_day));
        tapDay(daily, 2020, 3, 18);
        assertEquals("暂无数据", text(daily, R.id.joblogcontent));
    }

    @Test
    public void writeTodaysLogThenEditIt() {
        ActivityController<DailyLogActivity> controller = openFromHome("工作日志", DailyLogActivity.class);
        DailyLogActivity daily = controller.get();
        // With no log for today, the bottom button offers to add one; after a save, the same
        // button switches to editing.
        assertEquals("新增日志", text(daily, R.id.btn_bottom));

        WriteLogActivity write = (WriteLogActivity) openWith(controller, R.id.btn_bottom);
        // Saving with empty content is refused with a toast, and the write screen stays open.
        TestApp.click(write.findViewById(R.id.write_log_btn_save));
        assertEquals("请填写日志内容", TestApp.toast());
        TestApp.type(write, R.id.et_write_log_content, "检修1号楼消防泵");
        TestApp.click(write.findViewById(R.id.write_log_btn_save));
        // Waits for the write screen to finish after its save, then resumes the calendar screen so
        // it can show today's log.
        backTo(controller, write);
        AppHost.idleUntil(() -> "修改日志".equals(text(daily, R.id.btn_bottom)));
        assertEquals("检修1号楼消防泵", text(daily, R.id.joblogcontent));
        assertEquals("修改日志", text(daily, R.id.btn_bottom));

        write = (WriteLogActivity) openWith(controller, R.id.btn_bottom);
        // A final copy of write, so the lambda below can use it.
        WriteLogActivity edit = write;
        // The edit screen fills its field from the stored log after it opens, so the check waits
        // for that text.
        AppHost.idleUntil(() -> text(edit, R.id.et_write_log_content).length() > 0);
        assertEquals("检修1号楼消防泵", text(edit, R.id.et_write_log_content));
        TestApp.type(edit, R.id.et_write_log_content, "检修1号楼消防泵，已恢复供水");
        TestApp.click(edit.findViewById(R.id.write_log_btn_save));
        backTo(controller, edit);
        AppHost.idleUntil(() -> text(daily, R.id.joblogcontent).endsWith("已恢复供水"));
        assertEquals("检修1号楼消防泵，已恢复供水", text(daily, R.id.joblogcontent));
    }

    @Test
    public void dailyLogDetailTakesACommentWithTheUsersName() {
        ActivityController<DailyLogActivity> controller = openFromHome("工作日志", DailyLogActivity.class);
        showMonth(controller.get(), 2020, 3);
        tapDay(controller.get(), 2020, 3, 16);
        // logcontent_info opens the detail of the day currently shown.
        DailyLogDetailActivity detail = (DailyLogDetailActivity) openWith(controller, R.id.logcontent_info);
        AppHost.idleUntil(() -> text(detail, R.id.activity_daily_log_detail_content).length() > 0);
        assertEquals("巡查3号楼水泵房，更换2号泵密封圈", text(detail, R.id.activity_daily_log_detail_content));
        assertEquals("2020-03-16 17:30:00", text(detail, R.id.activity_daily_log_detail_time));
        // A comment already stored by another user shows with that user's name followed by a
        // colon.
        assertTrue(TestApp.texts(detail).contains("李四:"));
        assertEquals(1, ((RecyclerView) detail.findViewById(R.id.recyclerView_weekly_pic)).getAdapter().getItemCount());

        TestApp.click(detail.findViewById(R.id.activity_daily_log_detail_send));
        assertEquals("请填写留言内容", TestApp.toast());
        // A comment of spaces only is refused just like an empty one.
        TestApp.type(detail, R.id.activity_daily_log_detail_comment, "   ");
        TestApp.click(detail.findViewById(R.id.activity_daily_log_detail_send));
        assertEquals("请填写留言内容", TestApp.toast());
        // The padded comment must later appear without its surrounding spaces, so it is trimmed
        // before it is sent or shown.
        TestApp.type(detail, R.id.activity_daily_log_detail_comment, " 收到，明天复查 ");
        TestApp.click(detail.findViewById(R.id.activity_daily_log_detail_send));
        AppHost.idleUntil(() -> TestApp.texts(detail).contains("收到，明天复查"));
        List<String> texts = TestApp.texts(detail);
        // In the list of shown texts, the author's name sits two entries before the comment, so
        // index minus 2 picks it.
        assertEquals("张三:", texts.get(texts.indexOf("收到，明天复查") - 2));
        // The input field is cleared after a successful send.
        assertEquals("", text(detail, R.id.activity_daily_log_detail_comment));
    }

    @Test
    public void weeklyCalendarShowsEachWeeksReportAndItsDetailTakesAComment() {
        ActivityController<OnceWeekLogActivity> controller = openFromHome("工作周报", OnceWeekLogActivity.class);
        OnceWeekLogActivity weekly = controller.get();
        assertTrue(TestApp.texts(weekly).contains("周报"));
        showMonth(weekly, 2020, 3);
        tapDay(weekly, 2020, 3, 10);      // in the week of the report of 2020-03-13
        // The report's text loads after the tap, so the check waits for its first line.
        AppHost.idleUntil(() -> text(weekly, R.id.joblogcontent).startsWith("1. 水泵房检修"));
        assertEquals("1. 水泵房检修（完成）\n2. 电梯年检准备（完成）\n3. 楼道照明改造（未完成）", text(weekly, R.id.joblogcontent));
        // A day in a week without a report shows the empty-data text.
        tapDay(weekly, 2020, 3, 16);
        assertEquals("暂无数据", text(weekly, R.id.joblogcontent));
        // Goes back to the reported week, so the detail button opens that report.
        tapDay(weekly, 2020, 3, 13);

        OnceWeekLogDetailActivity detail = (OnceWeekLogDetailActivity) openWith(controller, R.id.logcontent_info);
        AppHost.idleUntil(() -> text(detail, R.id.activity_weekly_detail_name).length() > 0);
        List<String> texts = TestApp.texts(detail);
        // Every stored field of the report must be among the shown texts: the author and company,
        // the finished and unfinished items, the plan, the advice, the help request and an
        // existing comment.
        for (String s : new String[]{"张三", "嘉诺物业服务有限公司", "工程部", "2020-03-13 17:00:00", "完成", "1. 水泵房检修",
                "已更换密封圈", "未完成", "1. 完成楼道照明改造", "3. 配电房除尘", "建议增加备用水泵配件", "需要采购部协助", "李四:"}) {
            assertTrue(s + " in " + texts, texts.contains(s));
        }
        TestApp.click(detail.findViewById(R.id.activity_weekly_detail_send));
        assertEquals("请填写留言内容", TestApp.toast());
        TestApp.type(detail, R.id.activity_weekly_detail_comment, "下周照明改造要抓紧");
        TestApp.click(detail.findViewById(R.id.activity_weekly_detail_send));
        AppHost.idleUntil(() -> TestApp.texts(detail).contains("下周照明改造要抓紧"));
        texts = TestApp.texts(detail);
        assertEquals("张三:", texts.get(texts.indexOf("下周照明改造要抓紧") - 2));
    }

    @Test
    public void writeThisWeeksReportWithAPhotoThenEditIt() throws Exception {
        ActivityController<OnceWeekLogActivity> controller = openFromHome("工作周报", OnceWeekLogActivity.class);
        OnceWeekLogActivity weekly = controller.get();
        assertEquals("新增周报", text(weekly, R.id.btn_bottom));

        WriteWeeklyActivity write = (WriteWeeklyActivity) openWith(controller, R.id.btn_bottom);
        RecyclerView done = write.findViewById(R.id.recyclerView_finish);
        AppHost.idleUntil(() -> done.getChildCount() == 3);      // last week's plan for this week
        // The first finished row's title comes from last week's plan; the typed details go into
        // each row's second field.
        assertEquals("门禁维修收尾", text(done.getChildAt(0), R.id.recycler_add_week_finish_edit1));
        String[] details = {"已完成验收", "喷头更换2个", "摄像头待修"};
        for (int i = 0; i < 3; i++) {
            // The rows reuse the same ids, so typing goes through each row's own view instead of a
            // lookup across the whole activity.
            type(done.getChildAt(i), R.id.recycler_add_week_finish_edit2, details[i]);
        }
        // Only the first two rows are checked as finished; the third stays unfinished, as the
        // calendar text below shows.
        TestApp.click(done.getChildAt(0).findViewById(R.id.recycler_add_week_finish_check_ll1));
        TestApp.click(done.getChildAt(1).findViewById(R.id.recycler_add_week_finish_check_ll1));
        RecyclerView plan = write.findViewById(R.id.recyclerView_nextWeekPlan);
        String[] plans = {"摄像头维修", "电梯维保", "地库排水检查"};
        for (int i = 0; i < 3; i++) {
            // Each click on the add button appends one plan row, which is then filled at index i.
            TestApp.click(write.findViewById(R.id.img_add_nextWeekPlan));
            type(plan.getChildAt(i), R.id.recycler_plant_weekly_et, plans[i]);
        }
        TestApp.type(write, R.id.et_weekly_advice, "增加巡检人手");
        TestApp.type(write, R.id.et_weekly_needhelp, "无");
        pickPhoto(write);
        pickPhoto(write);
        // Two picked photos plus the add tile make three adapter items.
        assertEquals(3, ((RecyclerView) write.findViewById(R.id.layout_up_image_rv)).getAdapter().getItemCount());
        TestApp.click(write.findViewById(R.id.weekly_btn_upload));
        backTo(controller, write);
        AppHost.idleUntil(() -> "修改周报".equals(text(weekly, R.id.btn_bottom)));
        // The calendar shows the titles of the finished-items rows with their states, not the
        // typed details.
        assertEquals("1. 门禁维修收尾（完成）\n2. 绿化喷灌检查（完成）\n3. 监控设备巡检（未完成）", text(weekly, R.id.joblogcontent));

        WriteWeeklyActivity edit = (WriteWeeklyActivity) openWith(controller, R.id.btn_bottom);
        AppHost.idleUntil(() -> text(edit, R.id.et_weekly_advice).length() > 0);
        assertEquals("增加巡检人手", text(edit, R.id.et_weekly_advice));
        RecyclerView editDone = edit.findViewById(R.id.recyclerView_finish);
        // Checking the third row marks it finished, so the calendar text then ends with that
        // state.
        TestApp.click(editDone.getChildAt(2).findViewById(R.id.recycler_add_week_finish_check_ll1));
        TestApp.type(edit, R.id.et_weekly_advice, "增加夜间巡检人手");
        RecyclerView editPictures = edit.findViewById(R.id.layout_up_image_rv);
        // The stored pictures load after the edit screen opens; two pictures plus the add tile
        // make three children.
        AppHost.idleUntil(() -> editPictures.getChildCount() == 3);
        // Removing one of the two stored pictures leaves one, which the detail check at the end
        // counts.
        TestApp.click(editPictures.getChildAt(0).findViewById(R.id.item_repair_image_close));      // one stored picture removed
        TestApp.click(edit.findViewById(R.id.weekly_btn_upload));
        backTo(controller, edit);
        AppHost.idleUntil(() -> text(weekly, R.id.joblogcontent).endsWith("监控设备巡检（完成）"));
        assertTrue(text(weekly, R.id.joblogcontent).endsWith("3. 监控设备巡检（完成）"));

        OnceWeekLogDetailActivity detail = (OnceWeekLogDetailActivity) openWith(controller, R.id.logcontent_info);
        AppHost.idleUntil(() -> text(detail, R.id.activity_weekly_detail_advice_tv).length() > 0);
        assertEquals("增加夜间巡检人手", text(detail, R.id.activity_weekly_detail_advice_tv));
        // The third plan line shows that the plan entries survived the edit.
        assertTrue(TestApp.texts(detail).contains("3. 地库排水检查"));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.layout_up_image_rl).getVisibility());
        assertEquals(1, ((RecyclerView) detail.findViewById(R.id.layout_up_image_rv)).getAdapter().getItemCount());
    }

    // ---- helpers: the real taps ----

    /** Logs zhangsan in and taps the home grid button with that name. */
    static <T extends Activity> ActivityController<T> openFromHome(String button, Class<T> cls) {
        // TestApp.login returns the home activity; its grid fills after login, so the test waits
        // for the button's text before using it.
        HomeActivity home = TestApp.login("zhangsan", "123456");
        AppHost.idleUntil(() -> find(home.getWindow().getDecorView(), button) != null);
        View item = find(home.getWindow().getDecorView(), button);
        // Climbs to the grid cell that is the RecyclerView's direct child, the view that gets
        // clicked.
        while (!(item.getParent() instanceof RecyclerView)) {
            item = (View) item.getParent();
        }
        TestApp.click(item);
        Intent next = shadowOf(home).getNextStartedActivity();
        // The started intent must name the expected class; building that class with the same
        // intent gives the screen whatever extras the home screen put in.
        assertEquals(cls.getName(), next.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(cls, next).setup();
        AppHost.settle(300);
        return controller;
    }

    /** Taps the view and brings up the screen it opens; the calendar screen is paused meanwhile. */
    static Activity openWith(ActivityController<? extends Activity> controller, int id) {
        TestApp.click(controller.get().findViewById(id));
        Activity next = AppHost.follow(controller.get());
        assertNotNull(next);
        // Pausing the calendar screen once the next screen is up matches it leaving the
        // foreground, so the resume in backTo runs its resume path again.
        controller.pause();
        return next;
    }

    /** Waits until the screen has finished (after its save) and resumes the calendar screen. */
    static void backTo(ActivityController<? extends Activity> controller, Activity screen) {
        AppHost.idleUntil(screen::isFinishing);
        // Repeats the wait's condition, so a timeout reports the screen's name and the last toast.
        assertTrue(screen.getClass().getSimpleName() + " did not finish: " + TestApp.toast(), screen.isFinishing());
        controller.resume();
        AppHost.settle(200);
    }

    /** Picks the year with the year picker (tv_date_year_ll) and the month on the month label's year page. */
    static void showMonth(Activity screen, int year, int month) {
        CalendarView calendar = screen.findViewById(R.id.calendarView);
        // The calendar and its month label fill after the screen opens, so the year picker is not
        // opened before they are ready.
        AppHost.idleUntil(() -> calendar.getSchemeDate() != null && text(screen, R.id.tv_month).length() > 0);
        TestApp.click(screen.findViewById(R.id.tv_date_year_ll));
        ViewGroup content = screen.findViewById(android.R.id.content);
        ((NumberPicker) first(content, v -> v instanceof NumberPicker)).setValue(year);
        TestApp.click(find(content, "确定"));
        // Clicking the month label must open the calendar's year page, a grid of months.
        TestApp.click(screen.findViewById(R.id.tv_date_month));
        assertTrue(calendar.isYearSelectLayoutVisible());
        // The year page is taken as a 32 dp header above a grid of months with 3 columns and 4
        // rows.
        float header = 32 * calendar.getResources().getDisplayMetrics().density;
        // For month 8, the column is 7 % 3 = 1 and the row is 7 / 3 = 2, so the tap lands in the
        // middle of the second column of the third row.
        tap(calendar, calendar.getWidth() / 3f * ((month - 1) % 3 + 0.5f),
                header + (calendar.getHeight() - header) / 4f * ((month - 1) / 3 + 0.5f));
        if (screen instanceof DailyLogActivity) {     // the weekly screen marks no days
            // The daily screen loads its marks for the new month after the tap; waiting for a mark
            // in that month keeps later scheme checks from reading the old month.
            AppHost.idleUntil(() -> calendar.getSchemeDate().stream().anyMatch(c -> c.getYear() == year && c.getMonth() == month));
        }
        // The year and month labels confirm that the tap chose the intended month.
        assertEquals(year + "年", text(screen, R.id.tv_date_year));
        assertEquals(month + "月", text(screen, R.id.tv_date_month));
    }

    /** Taps the day's cell in the shown month (weeks start on Monday). */
    static void tapDay(Activity screen, int year, int month, int day) {
        CalendarView calendar = screen.findViewById(R.id.calendarView);
        // GregorianCalendar counts months from 0, hence month - 1.
        java.util.Calendar first = new GregorianCalendar(year, month - 1, 1);
        // lead is the number of blank cells before day 1 in a week that starts on Monday;
        // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7, so a Sunday gives (1 - 2 + 7) % 7 = 6
        // and a Monday gives 0.
        int lead = (first.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.MONDAY + 7) % 7;
        // rows is the number of week rows the month spans, rounded up; a 31-day month that starts
        // on a Wednesday has lead 2 and (2 + 31 + 6) / 7 = 5 rows.
        int rows = (lead + first.getActualMaximum(java.util.Calendar.DAY_OF_MONTH) + 6) / 7;
        // cell is the day's zero-based position in that grid; day 16 of that month gives cell 17,
        // which is column 17 % 7 = 3 and row 17 / 7 = 2.
        int cell = lead + day - 1;
        float header = 32 * calendar.getResources().getDisplayMetrics().density;
        // Aims at the middle of that cell, with the area below the 32 dp header split into rows of
        // equal height.
        tap(calendar, calendar.getWidth() / 7f * (cell % 7 + 0.5f),
                header + (calendar.getHeight() - header) / rows * (cell / 7 + 0.5f));
        // The day label must show the tapped day, which confirms that the tap hit the right cell.
        assertEquals(day + "日", text(screen, R.id.tv_date_day));
    }

    static void tap(View view, float x, float y) {
        long t = SystemClock.uptimeMillis();
        // Sends a down and an up event 50 ms apart at one point straight to the view, so a view
        // without child cells, like the calendar, sees a single tap there.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        AppHost.settle(300);
    }

    /** Taps the add tile of the pictures and answers the system picker with one picture file. */
    static void pickPhoto(Activity screen) throws Exception {
        RecyclerView pictures = screen.findViewById(R.id.layout_up_image_rv);
        // The add tile is taken to be the last child of the picture list.
        TestApp.click(pictures.getChildAt(pictures.getChildCount() - 1));
        // The click must have started an activity for a result, and its intent is needed to send
        // the answer back to the screen.
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertNotNull("no picker started", pick);
        File photo = new File(screen.getExternalCacheDir(), "photo" + System.nanoTime() + ".jpg");      // a gallery's file, outside the app's own data
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // Writes a small real JPEG, so the screen can decode whatever it reads from the
            // returned uri.
            android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Answers the picker with the file's uri as its data.
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        AppHost.settle(200);
    }

    static void type(View root, int id, String s) {
        ((TextView) root.findViewById(id)).setText(s);
    }

    /**
     * Returns null when the calendar holds no scheme entry for that day, which differs from the
     * empty string that marks a logged day.
     */
    static String scheme(CalendarView calendar, int year, int month, int day) {
        for (Calendar c : calendar.getSchemeDate()) {
            if (c.getYear() == year && c.getMonth() == month && c.getDay() == day) {
                return c.getScheme();
            }
        }
        return null;
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    static String text(View root, int id) {
        // Throws if the id is not found under root or the view is not a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The first shown view under root that passes the test, depth first. */
    static View first(View root, java.util.function.Predicate<View> test) {
        // A view that fails the test still has its children searched; children of a hidden view
        // are never returned, because isShown is false for them too.
        if (root.isShown() && test.test(root)) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View v = first(((ViewGroup) root).getChildAt(i), test);
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    static View find(View root, String text) {
        // Uses whole-text equality, so a label that appears inside a longer text does not match.
        return first(root, v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()));
    }
}
