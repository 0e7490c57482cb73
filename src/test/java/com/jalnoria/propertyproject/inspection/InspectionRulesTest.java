package com.jalnoria.propertyproject.inspection;

import android.os.Bundle;

import com.google.gson.Gson;
import com.jalnoria.propertyproject.R;
import com.jalnoria.propertyproject.TestApp;
import com.jalnoria.propertyproject.ui.inspection.abnormal.AbnormalActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import backend.InspectionRoutes;
import start.AppHost;

import static com.jalnoria.propertyproject.inspection.Patrol.list;
import static com.jalnoria.propertyproject.inspection.Patrol.post;
import static com.jalnoria.propertyproject.inspection.Patrol.stand;
import static org.junit.Assert.assertEquals;

/** The rules the patrol jobs rest on: the problem-type map, editing a record with a full photo grid. */
@RunWith(RobolectricTestRunner.class)
public class InspectionRulesTest {

    @Test
    public void problemTypeLabelsMapToTheServersCodes() {
        // The popup's order 客服 工程 保安 保洁; the server's codes 0 客服, 1 保洁, 2 保安, 3 工程.
        String[] labels = {"客服", "工程", "保安", "保洁"};
        int[] codes = {0, 3, 2, 1};
        for (int i = 0; i < labels.length; i++) {
            Bundle extras = new Bundle();
            extras.putInt("type", 1);
            extras.putString("response", "{'problemsType_dictText':'" + labels[i] + "','exceExplain':'x'}");
            assertEquals(labels[i], Integer.valueOf(codes[i]), TestApp.start(AbnormalActivity.class, extras).problemsType());
            assertEquals(labels[i], InspectionRoutes.TYPE_NAMES[codes[i]]);
        }
    }

    @Test
    public void editingARecordWithFourPhotosSendsThemWithoutAnUpload() throws Exception {
        String[] item = {"processId", "P105", "processAreaId", "P105-A1", "processItemId", "P105-I13"};
        post("u1", "add", "processId", "P105", "processAreaId", "P105-A1", "processItemId", "P105-I13", "exceExplain", "大堂吊灯不亮",
                "problemsType", "3", "picture", "a.jpg;b.jpg;c.jpg;d.jpg");
        Map<String, Object> row = list(post("u1", "queryExceptionList", item).get("result")).get(0);
        TestApp.login("zhangsan", "123456");
        Bundle extras = new Bundle();
        extras.putInt("type", 1);
        extras.putString("response", new Gson().toJson(row));
        extras.putString("id", (String) row.get("id"));
        extras.putString("areaId", "P105-A1");
        extras.putString("officeId", "o1");
        AbnormalActivity edit = TestApp.start(AbnormalActivity.class, extras);
        TestApp.type(edit, R.id.activity_abnormal_et, "大堂吊灯两处不亮");
        TestApp.click(edit.findViewById(R.id.activity_abnormal_complete_ok));
        AppHost.idleUntil(edit::isFinishing);
        assertEquals("修改成功", TestApp.toast());
        InspectionRoutes.Exce e = stand().exception((String) row.get("id"));
        assertEquals(List.of("大堂吊灯两处不亮", 4), List.of(e.exceExplain, e.picture.split(";").length));
    }
}
