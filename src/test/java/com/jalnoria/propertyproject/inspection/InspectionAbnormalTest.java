package com.jalnoria.propertyproject.inspection;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jalnoria.propertyproject.R;
import com.jalnoria.propertyproject.TestApp;
import com.jalnoria.propertyproject.ui.inspection.abnormal.AbnormalActivity;
import com.jalnoria.propertyproject.ui.inspection.abnormal.AbnormalDetailActivity;
import com.jalnoria.propertyproject.ui.inspection.abnormal.AbnormalListActivity;
import com.jalnoria.propertyproject.ui.inspection.detail.AreaItemActivity;
import com.jalnoria.propertyproject.ui.inspection.detail.DailyDetailFragment;
import com.jalnoria.propertyproject.widge.picture.ViewPagerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import backend.InspectionRoutes;
import start.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Issue 8: an item's abnormal records: list, view, edit. */
@RunWith(RobolectricTestRunner.class)
public class InspectionAbnormalTest {

    @Test
    public void listViewAndEditAnItemsAbnormalRecords() {
        Activity guard = Patrol.guard("zhangsan", "123456", "巡检管理");
        // P105 is in progress and its 一号楼大堂 is checked in: the area button opens the items directly.
        DailyDetailFragment detail = InspectionPatrolTest.openTask(guard, "一号楼日常巡更", "开始时间: 2024-06-02").get();
        AppHost.idleUntil(() -> TestApp.texts(detail).contains("巡检中"));
        // Tapping an area lists its abnormal records under 异常记录.
        Patrol.clickRow(detail, "一号楼大堂");
        AppHost.idleUntil(() -> TestApp.texts(detail).contains("一号楼大堂/异常"));
        assertTrue(TestApp.texts(detail).containsAll(List.of("灭火器箱门损坏", "工单类型: 工程工单")));
        TestApp.click(Patrol.inRow(detail.getWindow().getDecorView(), "一号楼大堂", R.id.recycler_daily_detail_tv));
        AreaItemActivity items = Patrol.<AreaItemActivity>follow(detail).get();
        AppHost.idleUntil(() -> TestApp.texts(items).contains("查看"));

        Patrol.tap(Patrol.inRow(items.getWindow().getDecorView(), "灭火器完好", R.id.recycler_area_item_examine_tv));
        ActivityController<AbnormalListActivity> listController = Patrol.follow(items);
        AbnormalListActivity list = listController.get();
        AppHost.idleUntil(() -> TestApp.texts(list).contains("灭火器箱门损坏"));
        assertTrue(TestApp.texts(list).containsAll(List.of("异常列表", "添加", "修改")));

        Patrol.tap(Patrol.inRow(list.getWindow().getDecorView(), "灭火器箱门损坏", R.id.recycler_abnormal_list_detail));
        AbnormalDetailActivity view = Patrol.<AbnormalDetailActivity>follow(list).get();
        assertTrue(TestApp.texts(view).containsAll(List.of("异常详情", "一号楼日常巡更", "一号楼大堂", "工程", "灭火器箱门损坏")));
        assertEquals(2, ((RecyclerView) view.findViewById(R.id.activity_abnormal_detail_rv)).getAdapter().getItemCount());
        // A photo opens the full-screen viewer on it.
        TestApp.click(((RecyclerView) view.findViewById(R.id.activity_abnormal_detail_rv)).getChildAt(1));
        Activity pager = AppHost.follow(view);
        assertTrue(pager instanceof ViewPagerActivity);
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) pager.findViewById(R.id.view_pager_vp)).getCurrentItem());

        // Edit: the form comes prefilled (type 工程, no handler); a new text is saved, the type kept.
        Patrol.tap(Patrol.inRow(list.getWindow().getDecorView(), "灭火器箱门损坏", R.id.recycler_abnormal_list_update));
        AbnormalActivity edit = Patrol.<AbnormalActivity>follow(list).get();
        assertTrue(TestApp.texts(edit).containsAll(List.of("工程", "灭火器箱门损坏")));
        assertEquals(View.GONE, edit.findViewById(R.id.activity_abnormal_distribution_tv).getVisibility());
        TestApp.type(edit, R.id.activity_abnormal_et, "灭火器箱门铰链断裂");
        TestApp.click(edit.findViewById(R.id.activity_abnormal_complete_ok));
        AppHost.idleUntil(edit::isFinishing);
        assertEquals("修改成功", TestApp.toast());
        InspectionRoutes.Exce e3 = Patrol.stand().exception("E3");
        assertEquals("灭火器箱门铰链断裂", e3.exceExplain);
        assertEquals(3, e3.problemsType);
        assertEquals("P105-I12", e3.processItemId);
        assertEquals(2, e3.picture.split(";").length);

        listController.pause().resume();
        AppHost.idleUntil(() -> TestApp.texts(list).contains("灭火器箱门铰链断裂"));
    }

    @Test
    public void editingARecordWithFourPhotosSendsThemWithoutAnUpload() throws Exception {
        TestApp.server();
        String[] item = {"processId", "P105", "processAreaId", "P105-A1", "processItemId", "P105-I13"};
        InspectionRulesTest.post("u1", "add", InspectionRulesTest.concat(item, "exceExplain", "大堂吊灯不亮",
                "problemsType", "3", "picture", "a.jpg;b.jpg;c.jpg;d.jpg"));
        java.util.Map<String, Object> row = Patrol.list(InspectionRulesTest.post("u1", "queryExceptionList",
                "processItemId", "P105-I13").get("result")).get(0);
        TestApp.login("zhangsan", "123456");
        android.os.Bundle extras = new android.os.Bundle();
        extras.putInt("type", 1);
        extras.putString("response", Patrol.json(row));
        extras.putString("id", (String) row.get("id"));
        extras.putString("areaId", "P105-A1");
        extras.putString("officeId", "o1");
        AbnormalActivity edit = TestApp.start(AbnormalActivity.class, extras);
        TestApp.type(edit, R.id.activity_abnormal_et, "大堂吊灯两处不亮");
        TestApp.click(edit.findViewById(R.id.activity_abnormal_complete_ok));
        AppHost.idleUntil(edit::isFinishing);
        assertEquals("修改成功", TestApp.toast());
        InspectionRoutes.Exce e = Patrol.stand().exception((String) row.get("id"));
        assertEquals("大堂吊灯两处不亮", e.exceExplain);
        assertEquals(4, e.picture.split(";").length);
    }
}
