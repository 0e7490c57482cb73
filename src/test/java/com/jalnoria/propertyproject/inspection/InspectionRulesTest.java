package com.jalnoria.propertyproject.inspection;

import android.os.Bundle;

import com.google.gson.Gson;
import com.jalnoria.propertyproject.TestApp;
import com.jalnoria.propertyproject.ui.inspection.abnormal.AbnormalActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import backend.BackendServer;
import backend.InspectionRoutes;

import static org.junit.Assert.assertEquals;

/** Issue 8: the rules the patrol jobs rest on: the stand-in's transitions and report, the problem-type map. */
@RunWith(RobolectricTestRunner.class)
public class InspectionRulesTest {

    /** POSTs the form fields as the user; returns the answer's message (result under "result"). */
    @SuppressWarnings("unchecked")
    static Map<String, Object> post(String user, String path, String... kv) throws Exception {
        BackendServer server = TestApp.server();
        server.state.tokens.put("rules-" + user, user);
        StringBuilder form = new StringBuilder();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            form.append(form.length() == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "inspection/app/ins/" + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("X-Access-Token", "rules-" + user);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = c.getInputStream()) {
            in.transferTo(body);
        }
        return new Gson().fromJson(body.toString("UTF-8"), Map.class);
    }

    static String msg(String user, String path, String... kv) throws Exception {
        return String.valueOf(post(user, path, kv).get("message"));
    }

    @Test
    public void taskStatusMovesOneStepAndAreasNeedStartCheckInAndEveryItem() throws Exception {
        InspectionRoutes.Task t = Patrol.stand().task("P201");
        String a1 = "P201-A1";
        String marks = "[{\"id\":\"P201-I11\",\"isCheckRes\":0,\"processAreaId\":\"" + a1 + "\"},"
                + "{\"id\":\"P201-I12\",\"isCheckRes\":1,\"processAreaId\":\"" + a1 + "\"}]";
        assertEquals("请先开始巡检", msg("u2", "AreapunchCard", "processId", "P201", "id", a1, "processLongitude", "121.4", "processDimension", "31.2"));
        assertEquals("巡检任务不存在", msg("u1", "startTask", "inspectionId", "P201", "status", "100"));
        assertEquals("巡检状态已变更，请刷新", msg("u2", "startTask", "inspectionId", "P201", "status", "200"));
        assertEquals("巡检已开始", msg("u2", "startTask", "inspectionId", "P201", "status", "100", "processStartTime", "2024-06-05 07:30:00"));
        assertEquals(200, t.status);
        assertEquals("2024-06-05 07:30:00", t.processStartTime);
        assertEquals("请先打卡", msg("u2", "inspectionAreaExcute", "itemList", marks));
        assertEquals("定位错误请重试", msg("u2", "AreapunchCard", "processId", "P201", "id", a1, "processLongitude", "0.0", "processDimension", "0.0"));
        assertEquals("打卡成功", msg("u2", "AreapunchCard", "processId", "P201", "id", a1, "processLongitude", "121.4", "processDimension", "31.2"));
        assertEquals("该区域已打卡", msg("u2", "AreapunchCard", "processId", "P201", "id", a1, "processLongitude", "121.4", "processDimension", "31.2"));
        assertEquals("请先检查巡检项", msg("u2", "inspectionAreaExcute", "itemList", "[]"));
        assertEquals("还有1项巡检项未检查", msg("u2", "inspectionAreaExcute", "itemList", marks));
        assertEquals("巡检项不属于该区域", msg("u2", "inspectionAreaExcute", "itemList",
                marks.replace("]", ",{\"id\":\"P201-I21\",\"isCheckRes\":0,\"processAreaId\":\"" + a1 + "\"}]")));
        assertEquals("提交成功", msg("u2", "inspectionAreaExcute", "itemList",
                marks.replace("]", ",{\"id\":\"P201-I13\",\"isCheckRes\":0,\"processAreaId\":\"" + a1 + "\"}]")));
        InspectionRoutes.TaskArea area = Patrol.stand().area(a1);
        assertEquals(300, area.status);
        assertEquals(Integer.valueOf(1), area.isCheckRes);
        assertEquals("巡检已完成", msg("u2", "startTask", "inspectionId", "P201", "status", "200", "stepNumber", "345"));
        assertEquals(300, t.status);
        assertEquals(Integer.valueOf(345), t.stepNumber);
        assertEquals("巡检已完成", msg("u2", "startTask", "inspectionId", "P201", "status", "300"));
        List<Map<String, Object>> reports = Patrol.list(post("u2", "getAllReport", "userId", "u2").get("result"));
        assertEquals(1, reports.size());
        assertEquals("2024-06-05", reports.get(0).get("processDay"));
    }

    @Test
    public void abnormalRecordsAreEditableUntilHandledAndOnlyTheRightPeopleMoveThem() throws Exception {
        String[] item = {"processId", "P201", "processAreaId", "P201-A3", "processItemId", "P201-I31"};
        assertEquals("请上传图片", msg("u2", "add", concat(item, "exceExplain", "门禁读卡器失灵", "problemsType", "3")));
        assertEquals("请选择工单类型", msg("u2", "add", concat(item, "exceExplain", "门禁读卡器失灵", "problemsType", "4", "picture", "p.jpg")));
        assertEquals("添加成功", msg("u2", "add", concat(item, "exceExplain", "门禁读卡器失灵", "problemsType", "3", "picture", "p.jpg")));
        List<InspectionRoutes.Exce> all = Patrol.stand().exceptions;
        InspectionRoutes.Exce e = all.get(all.size() - 1);
        assertEquals("u2", e.allotUser);
        assertEquals(0, e.handleRes);
        assertEquals(Integer.valueOf(1), Patrol.stand().item("P201-I31").isCheckRes);
        Map<String, Object> row = Patrol.list(post("u2", "queryExceptionList", "processItemId", "P201-I31").get("result")).get(0);
        assertEquals("修改", row.get("btn"));
        assertEquals("工程", row.get("problemsType_dictText"));
        assertEquals("异常记录不属于该巡检项", msg("u2", "exceptionEdit", "id", e.id, "processId", "P201", "processAreaId", "P201-A1",
                "processItemId", "P201-I11", "exceExplain", "x", "problemsType", "3", "picture", "p.jpg"));
        assertEquals("只能修改自己上报的异常", msg("u1", "exceptionEdit", concat(item, "id", e.id, "exceExplain", "x", "problemsType", "3", "picture", "p.jpg")));

        assertEquals("分配成功", msg("u1", "exceptionAssign", "id", e.id, "userId", "u3", "allotUser", "u1", "handleName", "王五"));
        assertEquals("该异常已分配", msg("u1", "exceptionAssign", "id", e.id, "userId", "u2", "allotUser", "u1", "handleName", "李四"));
        assertEquals("该异常不由您处理", msg("u2", "dealExce", "id", e.id, "dealContents", "已修", "handlePicture", "d.jpg"));
        assertEquals("该异常不由您确认", msg("u1", "confirmException", "id", e.id, "comfirmRes", "1"));
        assertEquals("办理成功", msg("u3", "dealExce", "id", e.id, "dealContents", "已修", "handlePicture", "d.jpg"));
        assertEquals("异常已处理，不能修改", msg("u2", "exceptionEdit", concat(item, "id", e.id, "exceExplain", "x", "problemsType", "3", "picture", "p.jpg")));
        assertEquals("该异常不由您确认", msg("u2", "confirmException", "id", e.id, "comfirmRes", "1"));
        assertEquals("请说明未解决的理由", msg("u1", "confirmException", "id", e.id, "comfirmRes", "0"));
        assertEquals("驳回成功", msg("u1", "confirmException", "id", e.id, "comfirmRes", "0", "dealContents", "仍无法读卡"));
        assertEquals(1, e.handleRes);
        // Who sees what in 异常分配: the handler has it to handle (direc 1); later its allotter to confirm (direc 0).
        assertEquals(1.0, direc("u3", e.id), 0);
        assertEquals("办理成功", msg("u3", "dealExce", "id", e.id, "dealContents", "换了读卡器", "handlePicture", "d2.jpg"));
        assertEquals(0.0, direc("u1", e.id), 0);
        assertEquals("确认成功", msg("u1", "confirmException", "id", e.id, "comfirmRes", "1"));
        assertEquals(null, direc("u1", e.id));
        assertEquals(List.of("assign", "deal", "reject", "deal"), e.steps.stream().map(s -> s.kind).collect(java.util.stream.Collectors.toList()));
    }

    private static Double direc(String user, String id) throws Exception {
        for (Map<String, Object> m : Patrol.list(post(user, "expectionAllot", "departId", "d1", "userId", user).get("result"))) {
            if (id.equals(m.get("id"))) {
                return (Double) m.get("direc");
            }
        }
        return null;
    }

    static String[] concat(String[] a, String... b) {
        String[] out = java.util.Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, out, a.length, b.length);
        return out;
    }

    @Test
    public void reportDetailIsComputedFromTheRecordedResults() throws Exception {
        List<Map<String, Object>> areas = Patrol.list(post("u1", "getAreaDetails", "processId", "P104").get("result"));
        assertEquals(List.of("异常", "异常", "未巡检"), areas.stream().map(a -> a.get("exceptionContents")).collect(java.util.stream.Collectors.toList()));
        List<Map<String, Object>> a1 = Patrol.list(areas.get(0).get("pinspectionItems"));
        assertEquals(List.of(0.0, 1.0, 0.0), a1.stream().map(i -> i.get("isCheckRes")).collect(java.util.stream.Collectors.toList()));
        assertEquals(1, Patrol.list(a1.get(1).get("exceptionList")).size());
        Map<String, Object> drain = Patrol.list(areas.get(1).get("pinspectionItems")).get(0);
        assertEquals(1.0, drain.get("execComfirmStatus"));
        Map<String, Object> door = Patrol.list(areas.get(2).get("pinspectionItems")).get(0);
        assertEquals(null, door.get("isCheckRes"));
        assertEquals(0.0, door.get("isCheck"));
    }

    @Test
    public void problemTypeLabelsMapBothWays() {
        // The popup's order 客服 工程 保安 保洁 and the server's codes 0 客服, 1 保洁, 2 保安, 3 工程.
        String[] labels = {"客服", "工程", "保安", "保洁"};
        int[] codes = {0, 3, 2, 1};
        for (int i = 0; i < labels.length; i++) {
            Bundle extras = new Bundle();
            extras.putInt("type", 1);
            extras.putString("response", "{\"problemsType_dictText\":\"" + labels[i] + "\",\"exceExplain\":\"x\"}");
            AbnormalActivity edit = TestApp.start(AbnormalActivity.class, extras);
            assertEquals(labels[i], Integer.valueOf(codes[i]), edit.problemsType());
            assertEquals(labels[i], InspectionRoutes.TYPE_NAMES[codes[i]]);
        }
    }
}
