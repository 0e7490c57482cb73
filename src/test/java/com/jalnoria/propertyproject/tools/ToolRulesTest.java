package com.jalnoria.propertyproject.tools;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jalnoria.propertyproject.R;
import com.jalnoria.propertyproject.TestApp;
import com.jalnoria.propertyproject.activity.HomeActivity;
import com.jalnoria.propertyproject.activity.ResidentsQueryActivity;
import com.jalnoria.propertyproject.bean.login.LoginBean;
import com.jalnoria.propertyproject.util.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** Issue 5: the rules the tool jobs rest on: search filtering, the sign-in count, the bills. */
@RunWith(RobolectricTestRunner.class)
public class ToolRulesTest {

    @Test
    public void searchHintsAutoCompleteCapAndResults() {
        ResidentsQueryActivity a = TestApp.start(ResidentsQueryActivity.class, null);
        RecyclerView hints = a.findViewById(R.id.search_view_hint_rv);
        RecyclerView complete = a.findViewById(R.id.search_view_complete_rv);
        a.findViewById(R.id.search_view_et).requestFocus();
        assertEquals(List.of("王1", "王2", "王3", "王4"), ToolJobsTest.rows(hints));
        TestApp.type(a, R.id.search_view_et, "王");
        assertEquals(List.of("王超0", "王超1", "王超2", "王超3"), ToolJobsTest.rows(complete));
        TestApp.type(a, R.id.search_view_et, "超7");
        assertEquals(List.of("王超7"), ToolJobsTest.rows(complete));
        RecyclerView list = a.findViewById(R.id.activity_residents_query_list);
        assertEquals(10, ToolJobsTest.search(a, "王", list).size());
        assertEquals(10, ToolJobsTest.search(a, " ", list).size());
        assertEquals(List.of("王超1"), ToolJobsTest.search(a, " 超1 ", list));
    }

    @Test
    public void signInsAreCountedPerUserAndDay() throws Exception {
        String token = token(TestApp.login("zhangsan", "123456"));
        String today = LocalDate.now().toString(), yesterday = LocalDate.now().minusDays(1).toString();
        int mine = count(token, "u1", today), yesterdays = count(token, "u1", yesterday), others = count(token, "u2", today);
        String sign = "oa/sign/app/save";
        assertEquals("请填写签到备注", call(sign, token, "id", "u1", "signPicUrl", "http://x/1.jpg").get("message").getAsString());
        assertEquals("请上传图片", call(sign, token, "id", "u1", "signRemarks", "门岗").get("message").getAsString());
        assertEquals(mine, count(token, "u1", today));
        JsonObject saved = call(sign, token, "id", "u1", "signRemarks", "门岗", "signPicUrl", "http://x/1.jpg",
                "signPosition", "东长安街1号", "signHouse", "天安门", "signLatitude", "39.9", "signLongitude", "116.4");
        assertTrue(saved.get("success").getAsBoolean());
        assertEquals(mine + 1, count(token, "u1", today));
        assertEquals(yesterdays, count(token, "u1", yesterday));
        assertEquals(others, count(token, "u2", today));
        JsonObject expired = call("oa/sign/app/queryCount?id=u1&checkDate=" + today, "nope");
        assertEquals(99, expired.get("code").getAsInt());
        assertEquals(99, call(sign, "nope", "signRemarks", "a", "signPicUrl", "b").get("code").getAsInt());
    }

    @Test
    public void aBillIsKeptPerRoomAndOrderAndNeverPaid() throws Exception {
        String pay = "charge/charge/appIntoPay";
        JsonObject ali = call(pay, null, "roomId", "R-RULE", "repairOrder", "O1", "payFee", "30", "payType", "alipay", "billType", "3");
        JsonObject wx = call(pay, null, "roomId", "R-RULE", "repairOrder", "O1", "payFee", "35.5", "payType", "wxpay", "billType", "3");
        JsonObject other = call(pay, null, "roomId", "R-RULE", "repairOrder", "O2", "payFee", "8", "payType", "wxpay");
        String billNo = ali.getAsJsonObject("result").get("billNo").getAsString();
        assertEquals(billNo, wx.getAsJsonObject("result").get("billNo").getAsString());
        assertNotEquals(billNo, other.getAsJsonObject("result").get("billNo").getAsString());
        JsonObject bill = ToolJobsTest.get(wx.getAsJsonObject("result").get("pay_url").getAsString()).getAsJsonObject("result");
        assertEquals(35.5, bill.get("payFee").getAsDouble(), 0);
        assertEquals("[\"alipay\",\"wxpay\"]", bill.get("payTypes").toString());
        assertFalse(bill.get("paid").getAsBoolean());
        assertEquals("缴费金额有误", call(pay, null, "roomId", "R-RULE", "payType", "alipay").get("message").getAsString());
        assertFalse(call(pay, null, "roomId", "R-RULE", "payFee", "1", "payType", "cash").get("success").getAsBoolean());
        assertFalse(call(pay, null, "payFee", "1", "payType", "alipay").get("success").getAsBoolean());
    }

    private static String token(HomeActivity home) {
        String login = (String) SPUtils.get(home, "login", "0");
        return new Gson().fromJson(login, LoginBean.ResultBean.class).getToken();
    }

    private static int count(String token, String userId, String date) throws Exception {
        return call("oa/sign/app/queryCount?id=" + userId + "&checkDate=" + date, token).get("result").getAsInt();
    }

    /** A GET (no fields) or a form POST to the stand-in, with the token when given. */
    private static JsonObject call(String path, String token, String... fields) throws Exception {
        return new Gson().fromJson(TestApp.send(TestApp.server().baseUrl() + path, token, fields), JsonObject.class);
    }
}
