/*
 * Robolectric tests of complaint handling. Each test logs in through TestApp, opens the complaint
 * lists from the home grid, and reads the two RecyclerViews' row texts. The helpers at the end
 * work in order: openLists waits for both lists to have rows, openRow taps a row whose texts
 * contain all given parts and follows the activity it starts, and find looks up a shown TextView
 * by exact text. The handling test also answers the camera with a generated JPEG and compares the
 * backend's stored file keys before and after submitting.
 */
package com.jalnoria.propertyproject.complaint;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalnoria.propertyproject.R;
import com.jalnoria.propertyproject.TestApp;
import com.jalnoria.propertyproject.activity.ComplaintPraiseActivity;
import com.jalnoria.propertyproject.activity.HomeActivity;
import com.jalnoria.propertyproject.ui.complaint_praise.ComplaintActivity;
import com.jalnoria.propertyproject.ui.complaint_praise.complaint.ComplaintDealActivity;
import com.jalnoria.propertyproject.ui.complaint_praise.complaint.FeedBackActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Stream;


import start.AppHost;

import static android.Manifest.permission.CALL_PHONE;
import static android.Manifest.permission.READ_PHONE_STATE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Complaint lists, detail with progress and dialling, handling with a photo, the hub. */
@RunWith(RobolectricTestRunner.class)
public class ComplaintJobsTest {

    @Test
    public void pendingTabListsTheUsersPendingAndHandledTabTheHandled() {
        // The pending list also shows a complaint that was rated unsatisfied, and it leaves out
        // complaints belonging to other users.
        ComplaintActivity lists = openLists();
        List<String> pending = rowTexts(lists, R.id.fragment_complaint_one_rv);
        assertTrue(pending.toString(), pending.contains("建议人: 陈强") && pending.contains("待受理"));
        assertTrue(pending.contains("待受理 -- 不满意"));      // rated unsatisfied: pending again
        assertFalse(pending.contains("投诉人: 周杰"));         // another user's complaint
        assertFalse(pending.contains("处理人: 张三"));
        List<String> handled = rowTexts(lists, R.id.fragment_complaint_two_rv);
        assertTrue(handled.toString(), handled.contains("待评价") && handled.contains("已评价"));
        assertTrue(handled.contains("2024-05-02 11:20:00") && handled.contains("处理人: 张三"));
        assertFalse(handled.contains("建议人: 陈强"));
    }

    @Test
    public void rowOpensDetailWithProgressAndContactDials() {
        ComplaintActivity lists = openLists();
        // Tapping the tab text switches the pager to the handled list before that list's row is
        // tapped.
        TestApp.click(find(lists.getWindow().getDecorView(), "已处理"));
        FeedBackActivity detail = (FeedBackActivity) openRow(lists, R.id.fragment_complaint_two_rv, "2024-04-22 09:30:00");
        // The detail's progress records load after the screen opens, so the test waits for the
        // first progress text before reading.
        AppHost.idleUntil(() -> TestApp.texts(detail).contains("已受理"));
        List<String> texts = TestApp.texts(detail);
        assertEquals("建议反馈", texts.get(0));
        assertTrue(texts.toString(), texts.containsAll(List.of("孙丽", "希望小区游乐区增加遮阳棚。", "遮阳棚已列入本月工程计划。")));
        // The records are listed newest first: the rating comes before the acceptance, which comes
        // before the waiting state. rated > 0 also rules out a missing text (-1) and the title at
        // index 0. A missing accepted or waiting text, which gives -1, breaks one of the
        // comparisons.
        int rated = texts.indexOf("已评价 一 满意"), accepted = texts.indexOf("已受理"), waiting = texts.indexOf("待受理");
        assertTrue(texts.toString(), rated > 0 && rated < accepted && accepted < waiting);
        assertTrue(texts.contains("受理人: 张三") && texts.contains("评价内容: 满意，谢谢。"));

        // Granting the phone permissions first lets the contact tap reach the confirmation dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CALL_PHONE, READ_PHONE_STATE);
        TestApp.click(find(detail.getWindow().getDecorView(), "联系"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(AppHost.texts(dialog.getWindow().getDecorView()).contains("13912340105"));
        // The dialog only asks for confirmation; the dial intent is started only after the
        // positive button is tapped.
        assertNull(shadowOf(detail).peekNextStartedActivity());
        TestApp.click(dialog.findViewById(R.id.alert_dialog_pos));
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:13912340105"), dial.getData());
    }

    @Test
    public void handlingWithTextAndPhotoMovesItToHandledWithTheNewRecord() throws Exception {
        ComplaintActivity lists = openLists();
        Activity detail = openRow(lists, R.id.fragment_complaint_one_rv, "2024-05-06 09:12:00");
        TestApp.click(detail.findViewById(R.id.footer_feedback_deal));
        ShadowActivity.IntentForResult dealStart = shadowOf(detail).peekNextStartedActivityForResult();
        assertEquals(1005, dealStart.requestCode);
        ComplaintDealActivity deal = (ComplaintDealActivity) AppHost.follow(detail);

        // Validation order: an empty text is rejected first, and then a missing photo.
        TestApp.click(deal.findViewById(R.id.activity_complaint_deal_ok));
        assertEquals("请填写内容", TestApp.toast());
        TestApp.type(deal, R.id.activity_complaint_deal_et, "已联系电梯公司，今天完成维修");
        TestApp.click(deal.findViewById(R.id.activity_complaint_deal_ok));
        assertEquals("请上传处理后图片", TestApp.toast());

        RecyclerView photos = deal.findViewById(R.id.layout_up_image_rv);
        // Child 0 is the add-photo tile. Tapping it starts the camera, which takePhoto answers;
        // the list then holds the photo plus the tile.
        TestApp.click(photos.getChildAt(0));                    // the "add photo" tile
        TestApp.takePhoto(deal, 0x808080);
        assertEquals(2, photos.getAdapter().getItemCount());    // the photo and the tile

        // Comparing the server's stored file keys before and after submitting isolates the one
        // file that this submit uploaded.
        Set<String> before = new HashSet<>(TestApp.server().state.files.keySet());
        TestApp.click(deal.findViewById(R.id.activity_complaint_deal_ok));
        assertTrue(AppHost.idleUntil(deal::isFinishing));
        Set<String> uploaded = new HashSet<>(TestApp.server().state.files.keySet());
        uploaded.removeAll(before);
        assertEquals(1, uploaded.size());   // the photo was uploaded
        assertEquals("投诉已处理", TestApp.toast());
        assertEquals(Activity.RESULT_OK, shadowOf(deal).getResultCode());
        // Robolectric does not pass the finished activity's result back on its own, so the saved
        // intent and the handling screen's result are delivered to the detail, which then
        // finishes.
        shadowOf(detail).receiveResult(dealStart.intent, Activity.RESULT_OK, shadowOf(deal).getResultIntent());
        assertTrue(detail.isFinishing());

        // Launching again goes straight to home because the login is stored; the handled complaint
        // has left the pending list.
        ComplaintActivity again = openLists((HomeActivity) TestApp.launch());
        assertFalse(rowTexts(again, R.id.fragment_complaint_one_rv).contains("投诉人: 刘芳"));
        TestApp.click(find(again.getWindow().getDecorView(), "已处理"));
        // The trailing space in the date pattern means only today's date part of a row's timestamp
        // can match.
        Activity handled = openRow(again, R.id.fragment_complaint_two_rv, "阳光花园", "待评价", "处理人: 张三",
                new SimpleDateFormat("yyyy-MM-dd ").format(new Date()));
        AppHost.idleUntil(() -> TestApp.texts(handled).contains("已受理"));
        List<String> texts = TestApp.texts(handled);
        assertTrue(texts.toString(), texts.contains("已联系电梯公司，今天完成维修"));
        assertTrue(texts.indexOf("受理回复: 已联系电梯公司，今天完成维修") < texts.indexOf("待受理"));
        assertTrue(texts.contains("受理人: 张三"));
        // The new record shows the handling photo.
        View record = find(handled.getWindow().getDecorView(), "受理回复: 已联系电梯公司，今天完成维修");
        // The walk goes up from the reply text to the record row, the RecyclerView's direct child,
        // so that the photo list searched is that record's own.
        while (!(record.getParent() instanceof RecyclerView)) {
            record = (View) record.getParent();
        }
        RecyclerView photosShown = record.findViewById(R.id.recycler_complaint_detail_rv);
        List<?> urls = ((BaseQuickAdapter<?, ?>) photosShown.getAdapter()).getData();
        assertTrue(photosShown.isShown() && urls.size() == 1 && urls.get(0).toString().endsWith("/files/" + uploaded.iterator().next()));
    }

    @Test
    public void hubFirstCardOpensTheComplaintLists() {
        TestApp.login("zhangsan", "123456");
        ComplaintPraiseActivity hub = TestApp.start(ComplaintPraiseActivity.class, null);
        // The hub's card titles carry counts: two complaints and one praise.
        assertTrue(TestApp.texts(hub).toString(), TestApp.texts(hub).containsAll(List.of("投诉表扬", "投诉反馈(2)", "表扬称赞(1)")));
        RecyclerView cards = hub.findViewById(R.id.activity_complaint_praise_rv);
        TestApp.click(cards.getChildAt(0));
        Activity lists = AppHost.follow(hub);
        assertTrue(lists instanceof ComplaintActivity);
        // idleUntil's result is asserted, so a list that stays empty for 10 s fails the test.
        assertTrue(AppHost.idleUntil(() -> TestApp.texts(lists).contains("建议人: 陈强")));
    }

    /** Logs in as zhangsan (or starts from home) and taps the home grid's complaint button (X105). */
    static ComplaintActivity openLists() {
        // Every caller without a home screen logs in again, so each list test starts from a fresh
        // login.
        return openLists(TestApp.login("zhangsan", "123456"));
    }

    static ComplaintActivity openLists(HomeActivity home) {
        // The grid fills after a network answer; the test waits until the button text is shown.
        AppHost.idleUntil(() -> find(home.getWindow().getDecorView(), "投诉处理") != null);
        View button = find(home.getWindow().getDecorView(), "投诉处理");
        // The walk climbs from the label to the grid cell, the RecyclerView's direct child, so the
        // click lands on the cell as a whole.
        while (!(button.getParent() instanceof RecyclerView)) {
            button = (View) button.getParent();
        }
        TestApp.click(button);
        ComplaintActivity lists = (ComplaintActivity) AppHost.follow(home);
        // Both lists must have rows before returning, so callers can read either list or tap its
        // rows at once.
        AppHost.idleUntil(() -> !rowTexts(lists, R.id.fragment_complaint_one_rv).isEmpty()
                && !rowTexts(lists, R.id.fragment_complaint_two_rv).isEmpty());
        return lists;
    }

    static List<String> rowTexts(Activity activity, int list) {
        // AppHost.texts includes only shown TextViews, in layout order, and writes empty fields as
        // their hint in brackets.
        return AppHost.texts(activity.findViewById(list));
    }

    /** Taps (touch down and up) the list row with texts containing all the parts and brings up what it opens. */
    static Activity openRow(Activity activity, int list, String... parts) {
        RecyclerView rv = activity.findViewById(list);
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            List<String> texts = AppHost.texts(row);
            // A row matches when each part is a substring of at least one of its texts; the first
            // matching visible row wins.
            if (Stream.of(parts).allMatch(p -> texts.stream().anyMatch(t -> t.contains(p)))) {
                int[] at = new int[2];
                int[] origin = new int[2];
                row.getLocationInWindow(at);
                rv.getLocationInWindow(origin);
                // Touch coordinates are relative to the RecyclerView. For example, a row at window
                // y 400 inside a list at y 300 with height 120 gives y = 100 + 60 = 160, the row's
                // centre.
                float x = at[0] - origin[0] + row.getWidth() / 2f;
                float y = at[1] - origin[1] + row.getHeight() / 2f;
                long t = SystemClock.uptimeMillis();
                rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
                // Up follows down 50 ms later at the same point, so the list sees a short tap, not
                // a long press or a scroll.
                rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
                return AppHost.follow(activity);
            }
        }
        // No visible row matched; the error lists all the list's texts to show what was there.
        throw new AssertionError("no row with " + List.of(parts) + " in " + AppHost.texts(rv));
    }

    /** The shown TextView with the text, or null. */
    static View find(View v, String text) {
        // Hidden subtrees are skipped, so only text a user could see is found.
        if (!v.isShown()) {
            return null;
        }
        // contentEquals compares with any CharSequence, styled text included. The search is
        // depth-first, so the first match in layout order is returned.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
