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
import java.util.stream.Collectors;

import backend.InspectionRoutes;
import start.AppHost;

import static com.jalnoria.propertyproject.inspection.Patrol.list;
import static com.jalnoria.propertyproject.inspection.Patrol.msg;
import static com.jalnoria.propertyproject.inspection.Patrol.post;
import static com.jalnoria.propertyproject.inspection.Patrol.stand;
import static org.junit.Assert.assertEquals;

/** Issue 8: the rules the patrol jobs rest on: the stand-in's transitions and report, the problem-type map. */
@RunWith(RobolectricTestRunner.class)
public class InspectionRulesTest {

    @Test
    public void taskStatusMovesOneStepAndAnAreaNeedsStartCheckInAndEveryItem() throws Exception {
        InspectionRoutes.Task t = stand().task("P201");
        String[] punch = {"processId", "P201", "id", "P201-A1", "processLongitude", "121.4", "processDimension", "31.2"};
        String marks = "[{'id':'P201-I11','isCheckRes':0,'processAreaId':'P201-A1'},{'id':'P201-I12','isCheckRes':1,'processAreaId':'P201-A1'}";
        assertEquals("请先开始巡检", msg("u2", "AreapunchCard", punch));
        assertEquals("巡检状态已变更，请刷新", msg("u2", "startTask", "inspectionId", "P201", "status", "200"));
        assertEquals("巡检已开始", msg("u2", "startTask", "inspectionId", "P201", "status", "100", "processStartTime", "2024-06-05 07:30:00"));
        assertEquals(List.of(200, "2024-06-05 07:30:00"), List.of(t.status, t.processStartTime));
        assertEquals("打卡成功", msg("u2", "AreapunchCard", punch));
        assertEquals("该区域已打卡", msg("u2", "AreapunchCard", punch));
        assertEquals("还有1项巡检项未检查", msg("u2", "inspectionAreaExcute", "itemList", marks + "]"));
        assertEquals("提交成功", msg("u2", "inspectionAreaExcute", "itemList", marks + ",{'id':'P201-I13','isCheckRes':0,'processAreaId':'P201-A1'}]"));
        InspectionRoutes.TaskArea area = stand().area("P201-A1");
        assertEquals(List.of(300, 1), List.of(area.status, area.isCheckRes));
        assertEquals("巡检已完成", msg("u2", "startTask", "inspectionId", "P201", "status", "200", "stepNumber", "345"));
        assertEquals(List.of(300, 345), List.of(t.status, t.stepNumber));
        assertEquals("巡检已完成", msg("u2", "startTask", "inspectionId", "P201", "status", "300"));
        assertEquals("2024-06-05", list(post("u2", "getAllReport", "userId", "u2").get("result")).get(0).get("processDay"));
    }

    private static String[] item(String... more) {
        String[] base = {"processId", "P201", "processAreaId", "P201-A3", "processItemId", "P201-I31", "problemsType", "3", "exceExplain", "门禁读卡器失灵"};
        String[] out = java.util.Arrays.copyOf(base, base.length + more.length);
        System.arraycopy(more, 0, out, base.length, more.length);
        return out;
    }

    private static Object direc(String user, String id) throws Exception {
        for (Map<String, Object> m : list(post(user, "expectionAllot", "departId", "d1", "userId", user).get("result"))) {
            if (id.equals(m.get("id"))) {
                return m.get("direc");
            }
        }
        return "none";
    }

    @Test
    public void abnormalRecordsAreEditableUntilHandledAndOnlyTheRightPeopleMoveThem() throws Exception {
        assertEquals("请上传图片", msg("u2", "add", item()));
        assertEquals("添加成功", msg("u2", "add", item("picture", "p.jpg")));
        InspectionRoutes.Exce e = stand().exceptions.get(stand().exceptions.size() - 1);
        assertEquals(List.of("u2", 0, 1), List.of(e.allotUser, e.handleRes, stand().item("P201-I31").isCheckRes));
        Map<String, Object> row = list(post("u2", "queryExceptionList", "processItemId", "P201-I31").get("result")).get(0);
        assertEquals(List.of("修改", "工程"), List.of(row.get("btn"), row.get("problemsType_dictText")));
        assertEquals("分配成功", msg("u1", "exceptionAssign", "id", e.id, "userId", "u3", "allotUser", "u1", "handleName", "王五"));
        assertEquals("该异常已分配", msg("u1", "exceptionAssign", "id", e.id, "userId", "u2", "allotUser", "u1", "handleName", "李四"));
        assertEquals("该异常不由您处理", msg("u2", "dealExce", "id", e.id, "dealContents", "已修", "handlePicture", "d.jpg"));
        assertEquals(1.0, direc("u3", e.id));
        assertEquals("办理成功", msg("u3", "dealExce", "id", e.id, "dealContents", "已修", "handlePicture", "d.jpg"));
        assertEquals("异常已处理，不能修改", msg("u2", "exceptionEdit", item("id", e.id, "picture", "p.jpg")));
        assertEquals("该异常不由您确认", msg("u2", "confirmException", "id", e.id, "comfirmRes", "1"));
        assertEquals(0.0, direc("u1", e.id));
        assertEquals("请说明未解决的理由", msg("u1", "confirmException", "id", e.id, "comfirmRes", "0"));
        assertEquals("驳回成功", msg("u1", "confirmException", "id", e.id, "comfirmRes", "0", "dealContents", "仍无法读卡"));
        assertEquals(List.of(1, 1.0), List.of(e.handleRes, direc("u3", e.id)));
        assertEquals("办理成功", msg("u3", "dealExce", "id", e.id, "dealContents", "换了读卡器", "handlePicture", "d2.jpg"));
        assertEquals("确认成功", msg("u1", "confirmException", "id", e.id, "comfirmRes", "1"));
        assertEquals("none", direc("u1", e.id));
        assertEquals(List.of("assign", "deal", "reject", "deal"), e.steps.stream().map(s -> s.kind).collect(Collectors.toList()));
    }

    @Test
    public void reportDetailIsComputedFromTheRecordedResults() throws Exception {
        List<Map<String, Object>> areas = list(post("u1", "getAreaDetails", "processId", "P104").get("result"));
        assertEquals(List.of("异常", "异常", "未巡检"), areas.stream().map(a -> a.get("exceptionContents")).collect(Collectors.toList()));
        List<Map<String, Object>> a1 = list(areas.get(0).get("pinspectionItems"));
        assertEquals(List.of(0.0, 1.0, 0.0), a1.stream().map(i -> i.get("isCheckRes")).collect(Collectors.toList()));
        assertEquals(1, list(a1.get(1).get("exceptionList")).size());
        assertEquals(1.0, list(areas.get(1).get("pinspectionItems")).get(0).get("execComfirmStatus"));
        Map<String, Object> door = list(areas.get(2).get("pinspectionItems")).get(0);
        assertEquals(java.util.Arrays.asList(null, 0.0), java.util.Arrays.asList(door.get("isCheckRes"), door.get("isCheck")));
    }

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
