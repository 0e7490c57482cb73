package com.jalnoria.propertyproject.repair;

import com.jalnoria.propertyproject.TestApp;
import com.jalnoria.propertyproject.util.AESOperator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static com.jalnoria.propertyproject.repair.RepairKit.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The rules under the repair jobs: what each tab lists to whom, and the stand-in's status transitions. */
@RunWith(RobolectricTestRunner.class)
public class RepairRulesTest {
    @Test
    public void tabsListTheDepartmentsOrdersToEachUser() throws Exception {
        String zhang = token("zhangsan", "123456");
        String li = token("lisi", "654321");
        // A supervisor sees the whole department; a worker its pending orders but then only his own.
        assertTrue(ids(zhang, "u1", "300").containsAll(Arrays.asList("r106", "r111", "r113")));
        assertTrue(ids(li, "u2", "200").contains("r101"));
        List<String> handling = ids(li, "u2", "300");
        assertTrue(handling.containsAll(Arrays.asList("r111", "r113")) && !handling.contains("r106"));
        assertEquals("无权查看其他部门的工单", post(zhang, "project/app/repair/getHandDetail",
                "userId", "u1", "status", "200", "departId", "d2").get("message"));
        assertFalse((Boolean) post("expired", "project/app/repair/getHandDetail", "userId", "u1", "status", "200",
                "departId", "d1").get("success"));
    }

    @Test
    public void standInMovesAnOrderOnlyAlongItsStatusTransitions() throws Exception {
        String zhang = token("zhangsan", "123456");
        String li = token("lisi", "654321");
        String r = "r114";
        refused(zhang, "只有维修中的工单可以挂起", "repairHandUp", "repairId", r, "content", "x");
        refused(zhang, "该工单没有挂起", "hangUpComplete", "repairId", r);
        refused(zhang, "工单状态已变更，请刷新后重试", "orderReceive", "repairId", r, "status", "200", "userId", "u1", "beforePicture", "a.jpg");
        refused(zhang, "请上传处理前图片", "orderReceive", "repairId", r, "status", "100", "userId", "u1", "beforePicture", "");
        refused(li, "无指派权限", "repairHandle", "repairId", r, "userId", "u2", "createBy", "lisi");

        ok(zhang, "repairHandle", "repairId", r, "userId", "u3", "createBy", "zhangsan");
        assertEquals(300, RepairKit.status(zhang, r));
        refused(li, "无权操作该工单", "repairHandUp", "repairId", r, "content", "x");
        ok(zhang, "repairHandUp", "repairId", r, "content", "等配件");
        refused(zhang, "只有维修中的工单可以完成", "completeRepair", "repairId", r, "contents", "好了", "confirmPay", "1",
                "repairMaterialFee", "0", "repairManHourfee", "0", "attachFile", "a.jpg");
        ok(zhang, "hangUpComplete", "repairId", r);
        refused(zhang, "0元订单请选择线下支付", "completeRepair", "repairId", r, "contents", "好了", "confirmPay", "0",
                "repairMaterialFee", "0", "repairManHourfee", "0", "attachFile", "a.jpg");
        Map<?, ?> done = (Map<?, ?>) ok(zhang, "completeRepair", "repairId", r, "contents", "好了", "confirmPay", "1",
                "repairMaterialFee", "12.5", "repairManHourfee", "20", "attachFile", "a.jpg").get("result");
        assertEquals(32.5, ((Number) done.get("amount")).doubleValue(), 0);
        assertEquals("WX20240114", done.get("repairNo"));
        assertEquals("13912340114", done.get("payPhone"));
        Map<?, ?> charge = (Map<?, ?>) RepairKit.order(zhang, r).get("repairCharge");
        assertEquals(0, ((Number) charge.get("isPay")).intValue());
        refused(zhang, "该工单已结束，不能关闭", "closeRepair", "repairId", r, "contents", "x", "status", "600");
    }

    private static String token(String user, String password) throws Exception {
        TestApp.server();
        Map<?, ?> login = post("", "sso/sys/app/login", "username", user,
                "password", AESOperator.getInstance().encrypt(password));
        return (String) ((Map<?, ?>) login.get("result")).get("token");
    }

    /** The ids of the orders the stand-in lists to the user under the tab's status. */
    @SuppressWarnings("unchecked")
    private static List<String> ids(String token, String userId, String status) throws Exception {
        List<String> ids = new ArrayList<>();
        for (Map<String, Object> o : (List<Map<String, Object>>) post(token, "project/app/repair/getHandDetail",
                "userId", userId, "status", status, "departId", "d1").get("result")) {
            ids.add((String) o.get("id"));
        }
        return ids;
    }

    private static Map<String, Object> ok(String token, String action, String... kv) throws Exception {
        Map<String, Object> answer = post(token, "project/app/repair/" + action, kv);
        assertTrue(action + ": " + answer.get("message"), (Boolean) answer.get("success"));
        return answer;
    }

    private static void refused(String token, String message, String action, String... kv) throws Exception {
        Map<String, Object> answer = post(token, "project/app/repair/" + action, kv);
        assertFalse((Boolean) answer.get("success"));
        assertEquals(message, answer.get("message"));
    }
}
