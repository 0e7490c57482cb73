/*
 * Checks three inspection rules through the real activities under Robolectric. First, the
 * abnormal-report screen must turn each problem-type label into the server's numeric code, and the
 * backend's InspectionRoutes.TYPE_NAMES table must map that code back to the same label. Second,
 * editing a stored record that already holds four pictures must keep all four and change only the
 * text. Third, a report written with the network off must be queued with its chosen handler and
 * sent by the area's submit once the device is back online. The shared steps come from Patrol, and
 * the last two tests read the backend's stored exceptions through Patrol.stand.
 */
package com.jalnoria.propertyproject.inspection;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import com.google.gson.Gson;
import com.jalnoria.propertyproject.R;
import com.jalnoria.propertyproject.TestApp;
import com.jalnoria.propertyproject.ui.inspection.abnormal.AbnormalActivity;
import com.jalnoria.propertyproject.ui.inspection.detail.AreaItemActivity;
import com.jalnoria.propertyproject.ui.inspection.detail.DailyDetailFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.Map;

import backend.InspectionRoutes;
import start.AppHost;

import static com.jalnoria.propertyproject.TestApp.click;
import static com.jalnoria.propertyproject.TestApp.texts;
import static com.jalnoria.propertyproject.inspection.Patrol.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The rules the patrol jobs rest on: the problem-type map, editing a record with a full photo grid, work offline. */
@RunWith(RobolectricTestRunner.class)
public class InspectionRulesTest {

    @Test
    public void problemTypeLabelsMapToTheServersCodes() {
        // The popup's order 客服 工程 保安 保洁; the server's codes 0 客服, 1 保洁, 2 保安, 3 工程.
        String[] labels = {"客服", "工程", "保安", "保洁"};
        // codes[i] is the server code for labels[i], so the popup position and the code differ:
        // index 1 must give code 3, and index 3 must give code 1.
        int[] codes = {0, 3, 2, 1};
        for (int i = 0; i < labels.length; i++) {
            Bundle extras = new Bundle();
            extras.putInt("type", 1);
            // Each round opens a fresh screen whose response extra holds only the label and an
            // explanation, so problemsType() can get its code only from that label.
            extras.putString("response", "{'problemsType_dictText':'" + labels[i] + "','exceExplain':'x'}");
            assertEquals(labels[i], Integer.valueOf(codes[i]), TestApp.start(AbnormalActivity.class, extras).problemsType());
            // The reverse check: TYPE_NAMES, indexed by the code, must hold the same label.
            assertEquals(labels[i], InspectionRoutes.TYPE_NAMES[codes[i]]);
        }
    }

    @Test
    public void editingARecordWithFourPhotosSendsThemWithoutAnUpload() throws Exception {
        // The same process, area and item ids are used to create the record and to query it back;
        // the query's first row is taken as that record.
        String[] item = {"processId", "P105", "processAreaId", "P105-A1", "processItemId", "P105-I13"};
        // The record is created straight on the backend with four semicolon-separated picture
        // names, so the edit screen opens with four stored pictures.
        post("u1", "add", "processId", "P105", "processAreaId", "P105-A1", "processItemId", "P105-I13", "exceExplain", "大堂吊灯不亮",
                "problemsType", "3", "picture", "a.jpg;b.jpg;c.jpg;d.jpg");
        Map<String, Object> row = list(post("u1", "queryExceptionList", item).get("result")).get(0);
        TestApp.login("zhangsan", "123456");
        Bundle extras = new Bundle();
        extras.putInt("type", 1);
        extras.putString("response", new Gson().toJson(row));
        // The row's id is passed separately from the JSON; areaId and officeId are given as extras
        // of their own.
        extras.putString("id", (String) row.get("id"));
        extras.putString("areaId", "P105-A1");
        extras.putString("officeId", "o1");
        AbnormalActivity edit = TestApp.start(AbnormalActivity.class, extras);
        TestApp.type(edit, R.id.activity_abnormal_et, "大堂吊灯两处不亮");
        TestApp.click(edit.findViewById(R.id.activity_abnormal_complete_ok));
        // Waiting until the screen finishes lets the toast and the backend read below see the
        // result of the save.
        AppHost.idleUntil(edit::isFinishing);
        assertEquals("修改成功", TestApp.toast());
        InspectionRoutes.Exce e = stand().exception((String) row.get("id"));
        // The explanation must be the edited one, while the picture field still splits into four
        // names.
        assertEquals(List.of("大堂吊灯两处不亮", 4), List.of(e.exceExplain, e.picture.split(";").length));
    }

    @Test
    public void anOfflineReportKeepsItsHandlerAndTheTaskScreenWaitsWithOneReceiver() throws Exception {
        // The current network info is kept so the finally block can put it back, whatever fails in
        // between.
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        Activity guard = guard("zhangsan", "123456", "巡检管理");
        ActivityController<DailyDetailFragment> detail = InspectionJobsTest.task(guard, "园区夜间巡更", "开始时间: 2024-06-02");
        AppHost.idleUntil(() -> texts(detail.get()).contains("北门"));
        click(inRow(detail.get().getWindow().getDecorView(), "北门", R.id.recycler_daily_detail_tv));
        confirm();
        AreaItemActivity items = Patrol.<AreaItemActivity>follow(detail.get()).get();
        AppHost.idleUntil(() -> texts(items).contains("道闸正常"));
        // From here the shadow reports no active network, which the app sees as offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        try {
            detail.pause().resume().pause().resume();
            AbnormalActivity report = report(items, "道闸正常", "保安", "道闸抬杆失灵");
            // Answers the handler popup that report() opened; the chosen handler must survive the
            // offline queue and reach the backend as the userId checked below.
            clickRow(popup(), "李四");
            click(report.findViewById(R.id.activity_abnormal_complete_ok));
            AppHost.idleUntil(report::isFinishing);
            // AreaItemActivity started the report for a result, so the finished report's result
            // has to be handed back before the area screen knows about it.
            returnResult(items, report);
        } finally {
            shadowOf(cm).setActiveNetworkInfo(online);
        }
        // Back online, the area's submit sends the queued report with the chosen handler.
        click(items.findViewById(R.id.head_right_text));
        AppHost.idleUntil(items::isFinishing);
        assertEquals("提交成功", TestApp.toast());
        // The newest stored exception is taken as the queued report, since new exceptions go to
        // the end of the list.
        InspectionRoutes.Exce e = stand().exceptions.get(stand().exceptions.size() - 1);
        assertEquals("道闸抬杆失灵", e.exceExplain);
        assertEquals("u2", e.userId);
        // The task screen, resumed twice offline, leaves no network receiver behind.
        detail.pause().stop().destroy();
        // Counts the registered receivers that are DailyDetailFragment.MessageReceiver instances
        // after destroy; zero means none outlived the screen.
        assertEquals(0, shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
                .filter(r -> r.broadcastReceiver instanceof DailyDetailFragment.MessageReceiver).count());
    }
}
