/*
 * Drives the home grid's tool screens and a few standalone activities under Robolectric, the way a
 * user would, against the server TestApp.server() runs. Search screens filter rows by typed text,
 * and a tapped row either opens a detail in place or leaves the list unchanged. The payment screen
 * draws a QR code, which is decoded with ZXing and followed over HTTP to the bill it names.
 * Sign-in goes from no sign-in today to one, across a pause and resume of its screen. Screens are
 * reached through open, which waits for a home-grid label, climbs to its row, taps it and follows
 * the started activity. search and rows read result names after a forced layout.
 */
package com.jalnoria.propertyproject.tools;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.jalnoria.propertyproject.R;
import com.jalnoria.propertyproject.TestApp;
import com.jalnoria.propertyproject.activity.CarQueryActivity;
import com.jalnoria.propertyproject.activity.ChargeManageActivity;
import com.jalnoria.propertyproject.activity.ClockInActivity;
import com.jalnoria.propertyproject.activity.EquipmentLogActivity;
import com.jalnoria.propertyproject.activity.EquipmentMaintenanceActivity;
import com.jalnoria.propertyproject.activity.HomeActivity;
import com.jalnoria.propertyproject.activity.ResidentsQueryActivity;
import com.jalnoria.propertyproject.activity.SignInActivity;
import com.jalnoria.propertyproject.activity.VisitorRegisterActivity;
import com.jalnoria.propertyproject.ui.sign.SignOperateActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import start.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The tool screens, payment QR, clock-in and sign-in, driven as the app drives them. */
@RunWith(RobolectricTestRunner.class)
public class ToolJobsTest {

    /**
     * Searching 超3 leaves one resident. Tapping the row shows the detail inside the same activity,
     * and the back button within activity_residents_query_fl hides it again. 李 then matches
     * nobody.
     */
    @Test
    public void residentsSearchShowsMatchesAndARowOpensTheDetail() {
        ResidentsQueryActivity a = (ResidentsQueryActivity) open(TestApp.login("zhangsan", "123456"), "住户查询");
        RecyclerView list = a.findViewById(R.id.activity_residents_query_list);
        assertEquals(List.of("王超3"), search(a, "超3", list));
        TestApp.click(list.getChildAt(0).findViewById(R.id.recycler_residents_query_rl));
        assertTrue(TestApp.texts(a).containsAll(List.of("住户详情", "户主", "暂无", "2017/01/01")));
        TestApp.click(a.findViewById(R.id.activity_residents_query_fl).findViewById(R.id.head_back));
        assertTrue(!TestApp.texts(a).contains("住户详情"));
        assertEquals(List.of(), search(a, "李", list));
    }

    /**
     * The car rows use the same row ids as the residents list. A tap leaves the list as it was,
     * checked by reading the rows again.
     */
    @Test
    public void carSearchShowsMatchesAndARowTapStaysOnTheList() {
        CarQueryActivity a = (CarQueryActivity) open(TestApp.login("zhangsan", "123456"), "车辆查询");
        RecyclerView list = a.findViewById(R.id.activity_car_query_list);
        assertEquals(List.of("沪2"), search(a, "沪2", list));
        assertTrue(TestApp.texts(a).contains("张三2临停车"));
        TestApp.click(list.getChildAt(0).findViewById(R.id.recycler_residents_query_rl));
        assertEquals(List.of("沪2"), rows(list));
        assertEquals(List.of(), search(a, "京", list));
    }

    /**
     * The log detail opens in place, and its list holds four entries for the chosen row.
     */
    @Test
    public void equipmentLogSearchShowsMatchesAndARowOpensTheLogDetail() {
        EquipmentLogActivity a = (EquipmentLogActivity) open(TestApp.login("zhangsan", "123456"), "设备日志");
        RecyclerView list = a.findViewById(R.id.activity_equipment_log_list);
        assertEquals(List.of("王超5"), search(a, "超5", list));
        TestApp.click(list.getChildAt(0).findViewById(R.id.recycler_residents_query_rl));
        List<String> texts = TestApp.texts(a);
        assertTrue(texts.containsAll(List.of("日志详情", "工作事项：设备维保", "正常", "异常")));
        RecyclerView detail = a.findViewById(R.id.fragment_equipment_log_detail_rv);
        assertEquals(4, detail.getAdapter().getItemCount());
        assertEquals(List.of(), search(a, "赵", list));
    }

    /**
     * Both screens are opened in turn from the same home activity; the visitor form shows its
     * fields once its register button is tapped.
     */
    @Test
    public void visitorRegisterFormAndEquipmentMaintenanceTabs() {
        HomeActivity home = TestApp.login("zhangsan", "123456");
        Activity visitors = open(home, "访客登记");
        assertTrue(visitors instanceof VisitorRegisterActivity);
        TestApp.click(visitors.findViewById(R.id.activity_visitor_register_register));
        assertTrue(TestApp.texts(visitors).containsAll(List.of("姓名", "请输入姓名", "手机号", "车牌号", "男", "女")));

        Activity equipment = open(home, "设备维保");
        assertTrue(equipment instanceof EquipmentMaintenanceActivity);
        ViewPager pager = equipment.findViewById(R.id.activity_equipment_vp);
        assertEquals(3, pager.getAdapter().getCount());
        // Tabs are tapped in the order 2, 1, 0, so each assertion follows a real page change; a
        // ViewPager starts at item 0 unless it is set otherwise.
        for (int i : new int[]{2, 1, 0}) {
            TestApp.click(textView(equipment.getWindow().getDecorView(), new String[]{"待维保", "已维保", "漏维保"}[i]));
            assertEquals(i, pager.getCurrentItem());
        }
    }

    /**
     * NATIVE graphics gives Bitmaps real pixels, so the QR code the app draws can be read back and
     * decoded.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void paymentShowsTheQrOfTheBillsUrlForEachPayType() throws Exception {
        TestApp.login("zhangsan", "123456");
        Bundle extras = new Bundle();
        extras.putString("response", "{\"roomId\":\"R-QR-1\",\"amount\":120.5,\"repairNo\":\"WX-QR-1\",\"payPhone\":\"13900000009\"}");
        ChargeManageActivity a = TestApp.start(ChargeManageActivity.class, extras);
        String ali = payAndReadQr(a, R.id.activity_charge_manage_aliPay_Tv);
        assertTrue(ali, ali.contains("charge/charge/payPage") && ali.endsWith("payType=alipay"));
        // The decoded URL is fetched, and the bill must carry the response's values under the
        // server's names: repairNo becomes repairOrder, amount becomes payFee and payPhone becomes
        // mobile.
        JsonObject bill = get(ali).getAsJsonObject("result");
        assertEquals("R-QR-1", bill.get("roomId").getAsString());
        assertEquals("WX-QR-1", bill.get("repairOrder").getAsString());
        assertEquals(120.5, bill.get("payFee").getAsDouble(), 0);
        assertEquals("13900000009", bill.get("mobile").getAsString());
        assertEquals("3", bill.get("billType").getAsString());
        assertEquals("1", bill.get("tenantId").getAsString());
        assertEquals(false, bill.get("paid").getAsBoolean());

        String wx = payAndReadQr(a, R.id.activity_charge_manage_wxPay_Tv);
        assertTrue(wx, wx.endsWith("payType=wxpay"));
        // The WeChat URL names the same bill as the Alipay one, so both have the same billNo.
        assertEquals(bill.get("billNo"), get(wx).getAsJsonObject("result").get("billNo"));

        // "noPay" (a pending payment) pays the order's labour and material fees.
        extras = new Bundle();
        extras.putString("noPay", "{\"roomId\":\"R-QR-2\",\"no\":\"WX-QR-2\",\"mobile\":\"13900000008\","
                + "\"repairCharge\":{\"repairManHourfee\":30,\"repairMaterialFee\":12.5}}");
        String pending = payAndReadQr(TestApp.start(ChargeManageActivity.class, extras), R.id.activity_charge_manage_aliPay_Tv);
        // The pending fee is the hour fee plus the material fee: 30 + 12.5 = 42.5.
        assertEquals(42.5, get(pending).getAsJsonObject("result").get("payFee").getAsDouble(), 0);
    }

    /**
     * The activity is built through an ActivityController so the test can pause it while
     * SignOperateActivity runs and resume it afterwards; after the resume, the tip is expected to
     * count the new sign-in.
     */
    @Test
    public void signInShowsTheFixAndTodaysCountAndSavesASignIn() throws Exception {
        TestApp.login("wangwu", "111111");
        ActivityController<SignInActivity> c = Robolectric.buildActivity(SignInActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SignInActivity.class)).setup();
        SignInActivity sign = c.get();
        TextView tips = sign.findViewById(R.id.fsign_tv_tips);
        AppHost.idleUntil(() -> "今日你还未签到".equals(tips.getText().toString()));
        assertEquals("今日你还未签到", tips.getText().toString());
        assertEquals("北京市东城区东长安街1号天安门", ((TextView) sign.findViewById(R.id.sign_tv_address)).getText().toString());

        TestApp.click(sign.findViewById(R.id.ll_sign_click));
        c.pause();
        SignOperateActivity op = (SignOperateActivity) AppHost.follow(sign);
        // The operate screen shows the address without the province text 北京市 and without the POI.
        assertEquals("东城区东长安街1号", ((TextView) op.findViewById(R.id.sign_oper_tv_address)).getText().toString());
        View submit = op.findViewById(R.id.signoper_btn_submit);
        TestApp.click(submit);
        // Submit checks the remark first, then for a picture; each missing item gives its own
        // toast.
        assertEquals("请填写签到备注", TestApp.toast());
        TestApp.type(op, R.id.sign_oper_et_content, "巡查大门");
        TestApp.click(submit);
        assertEquals("请上传图片", TestApp.toast());

        RecyclerView photos = op.findViewById(R.id.layout_up_image_rv);
        TestApp.click(photos.getChildAt(0));
        TestApp.takePhoto(op, 0x3366cc);
        assertEquals(2, photos.getAdapter().getItemCount());
        TestApp.click(submit);
        // A successful submit finishes the operate screen, and the toast is read only afterwards.
        AppHost.idleUntil(op::isFinishing);
        assertTrue(op.isFinishing());
        assertEquals("签到成功", TestApp.toast());

        c.resume();
        AppHost.idleUntil(() -> "今日你已签到1次".equals(tips.getText().toString()));
        assertEquals("今日你已签到1次", tips.getText().toString());
    }

    @Test
    public void clockInOpensWithItsEmptyPunchList() {
        // Started with no login; the attendance list holds two items, and the screen's texts
        // include 上班 and 下班.
        ClockInActivity a = TestApp.start(ClockInActivity.class, null);
        RecyclerView list = a.findViewById(R.id.activity_clock_in_rv_attendance);
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(TestApp.texts(a).containsAll(List.of("打卡", "今日打卡记录", "上班", "下班")));
    }

    // ---- helpers shared with ToolRulesTest

    /** Taps the home grid button with that name and returns the screen it opens. */
    static Activity open(HomeActivity home, String button) {
        // The grid fills asynchronously, so the test waits until the label is shown before it
        // looks the label up.
        AppHost.idleUntil(() -> textView(home.getWindow().getDecorView(), button) != null);
        View v = textView(home.getWindow().getDecorView(), button);
        // Climbs from the label to the direct child of the RecyclerView, the row the grid's tap
        // handling sits on; the label must lie inside such a row.
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        TestApp.click(v);
        // follow returns the activity the tap started.
        return AppHost.follow(home);
    }

    /** Types the text into the screen's search view, searches, and returns the result rows' names. */
    static List<String> search(Activity a, String text, RecyclerView list) {
        TestApp.type(a, R.id.search_view_et, text);
        TestApp.click(a.findViewById(R.id.search_view_btn));
        return rows(list);
    }

    /**
     * Measures and lays the list out at a fixed 1080 by 1920 so that rows bound since the last
     * pass become attached children. Only rows that fit that height are read.
     */
    static List<String> rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(((TextView) list.getChildAt(i).findViewById(R.id.recycler_residents_query_tv1)).getText().toString());
        }
        return out;
    }

    /**
     * Depth-first search for a shown TextView whose whole text equals the given text. It returns
     * the first match in child order, or null.
     */
    static TextView textView(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString()) && v.isShown()) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = textView(((ViewGroup) v).getChildAt(i), text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /**
     * Keeps the drawable shown before the tap and waits for a different instance, so a QR code
     * from an earlier pay type is not read again.
     */
    private static String payAndReadQr(ChargeManageActivity a, int button) throws Exception {
        android.widget.ImageView iv = a.findViewById(R.id.activity_charge_manage_iv);
        Object before = iv.getDrawable();
        TestApp.click(a.findViewById(button));
        AppHost.idleUntil(() -> iv.getDrawable() != before);
        Bitmap qr = ((BitmapDrawable) iv.getDrawable()).getBitmap();
        int[] px = new int[qr.getWidth() * qr.getHeight()];
        // The bitmap's ARGB pixels feed an RGBLuminanceSource, HybridBinarizer reduces them to
        // black and white, and QRCodeReader returns the encoded text, the payment URL.
        qr.getPixels(px, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), px);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }

    /** GET of a stand-in URL, parsed. */
    static JsonObject get(String url) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        // For status 400 and above, the error stream is read so a JSON error body is still parsed;
        // a missing body fails the assertion.
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            assertNotNull(in);
            return new Gson().fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), JsonObject.class);
        }
    }
}
