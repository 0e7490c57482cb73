/*
 * Part of the backend stand-in (see BackendServer): the tool screens' endpoints. The payment QR
 * (ChargeManageActivity / PayModel) is a billing stand-in: it records the bill for the room and
 * answers a payment URL whose page shows that bill; nothing is ever paid. The sign-in
 * (SignInActivity / SignOperateActivity / SignModel) stores each sign-in for the user and the day
 * and counts a day's sign-ins.
 */
package backend;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ToolRoutes {
    /** Code the app's sign-in screen reads as "log in again". */
    static final int RELOGIN = 99;

    static void register(BackendServer server) {
        final State state = server.state;
        // billNo -> bill; one bill per room and repair order, its fee and pay types kept up to date.
        final Map<String, Map<String, Object>> bills = new LinkedHashMap<>();
        final List<Map<String, Object>> signs = new ArrayList<>();

        // Form fields billType, mobile, payFee, payType, repairOrder, roomId; header tenantId.
        server.route("charge/charge/appIntoPay", r -> {
            String roomId = r.param("roomId");
            String payType = r.param("payType");
            if (roomId == null || roomId.isEmpty()) {
                return Answers.fail(500, "缺少房间");
            }
            if (!"alipay".equals(payType) && !"wxpay".equals(payType)) {
                return Answers.fail(500, "不支持的支付方式：" + payType);
            }
            double fee;
            try {
                fee = Double.parseDouble(r.param("payFee"));
            } catch (RuntimeException e) {
                return Answers.fail(500, "缴费金额有误");
            }
            if (fee <= 0) {
                return Answers.fail(500, "缴费金额有误");
            }
            String order = r.param("repairOrder") == null ? "" : r.param("repairOrder");
            Map<String, Object> bill = null;
            for (Map<String, Object> b : bills.values()) {
                if (roomId.equals(b.get("roomId")) && order.equals(b.get("repairOrder"))) {
                    bill = b;
                }
            }
            if (bill == null) {
                String billNo = "B" + (bills.size() + 1);
                bill = Answers.map("billNo", billNo, "roomId", roomId, "repairOrder", order,
                        "tenantId", r.header("tenantId"), "payTypes", new ArrayList<String>(), "paid", false);
                bills.put(billNo, bill);
            }
            bill.put("billType", r.param("billType"));
            bill.put("mobile", r.param("mobile"));
            bill.put("payFee", fee);
            @SuppressWarnings("unchecked")
            List<String> types = (List<String>) bill.get("payTypes");
            if (!types.contains(payType)) {
                types.add(payType);
            }
            String url = r.base() + "charge/charge/payPage?billNo=" + bill.get("billNo") + "&payType=" + payType;
            return Answers.ok("请扫码支付", Answers.map("pay_url", url, "billNo", bill.get("billNo")));
        });
        // The page a payment URL leads to: the bill as recorded (never paid here).
        server.route("charge/charge/payPage", r -> {
            Map<String, Object> bill = bills.get(r.param("billNo"));
            return bill == null ? Answers.fail(404, "没有该账单") : Answers.ok("待支付", bill);
        });

        // GET with the token, id (user id) and checkDate (yyyy-MM-dd): that day's sign-ins of the user.
        server.route("oa/sign/app/queryCount", r -> {
            State.User user = state.byToken(r);
            if (user == null) {
                return Answers.fail(RELOGIN, "登录已失效，请重新登录");
            }
            String userId = r.param("id") == null ? user.id : r.param("id");
            String date = r.param("checkDate") == null ? today() : r.param("checkDate");
            int count = 0;
            for (Map<String, Object> s : signs) {
                if (userId.equals(s.get("userId")) && date.equals(s.get("signDate"))) {
                    count++;
                }
            }
            return Answers.ok("", count);
        });
        // Form fields id, signLongitude, signLatitude, signHouse, signPosition, signPicUrl, signRemarks.
        server.route("oa/sign/app/save", r -> {
            State.User user = state.byToken(r);
            if (user == null) {
                return Answers.fail(RELOGIN, "登录已失效，请重新登录");
            }
            if (isEmpty(r.param("signRemarks"))) {
                return Answers.fail(500, "请填写签到备注");
            }
            if (isEmpty(r.param("signPicUrl"))) {
                return Answers.fail(500, "请上传图片");
            }
            Map<String, Object> sign = Answers.map("userId", r.param("id") == null ? user.id : r.param("id"),
                    "signDate", today(), "signTime", LocalTime.now().format(DateTimeFormatter.ofPattern("HH:mm:ss")));
            for (String k : new String[]{"signLongitude", "signLatitude", "signHouse", "signPosition", "signPicUrl", "signRemarks"}) {
                sign.put(k, r.param(k));
            }
            signs.add(sign);
            return Answers.ok("签到成功", null);
        });
    }

    private static String today() {
        return LocalDate.now().toString();
    }

    private static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }
}
