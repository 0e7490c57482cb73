/*
 * Part of the backend stand-in (see BackendServer): repair work orders (project/app/repair/*).
 * The orders are real in-memory state seeded from repairs.json beside this file: each with its
 * owner, room, contents, photos, bespeak time, handler, charge and status history. Statuses:
 * 100 待受理, 200 待维修, 300 维修中, 500 挂起, 600 已完成, 800 已取消, 900 已评价.
 */
package backend;

import com.google.gson.reflect.TypeToken;

import java.awt.Color;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;


public class RepairRoutes {

    /** One step of an order's history, newest first in answers. */
    static class Step {
        int status;
        String who;
        int minutesAgo;
        String createTime;
        String contents;
        String beforePicture;
        String attachFile;
    }

    static class Charge {
        String repairNo;
        int confirmPay;
        int isPay;
        double repairMaterialFee;
        double repairManHourfee;
    }

    static class Order {
        String id;
        String no;
        int status;
        int repairArea;
        Integer returnRepair;
        String departId;
        String handlerId;
        String ownerName;
        String ownerMobile;
        String project;
        String roomId;
        String room;
        String part;
        String contents;
        List<String> photos = new ArrayList<>();
        int createdMinutesAgo;
        Integer bespeakInMinutes;
        String createTime;
        String bespeakFromTime;
        Charge charge;
        List<Step> history = new ArrayList<>();
    }

    static class Seed {
        List<Order> orders;
    }

    /** The statuses each list tab asks for (the app sends the first one of each group). */
    static final Map<Integer, List<Integer>> TABS = new LinkedHashMap<>();

    static {
        TABS.put(200, Arrays.asList(100, 200));
        TABS.put(300, Arrays.asList(300, 500));
        TABS.put(600, Arrays.asList(600, 900));
        TABS.put(800, Arrays.asList(800));
    }

    static void register(BackendServer server) {
        final State state = server.state;
        final List<Order> orders = load(state);
        state.buttonCounts.put("Z107", me -> tab(orders, me, 200).size());

        server.route("project/app/repair/getHandDetail", r -> {
            State.User me = state.byToken(r);
            if (me == null) {
                return Answers.fail(401, "登录已失效，请重新登录");
            }
            if (!me.departId.equals(r.param("departId"))) {
                return Answers.fail(500, "无权查看其他部门的工单");
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (Order o : tab(orders, me, r.intParam("status", 200))) {
                list.add(item(me, o, r.base()));
            }
            return Answers.ok("共" + list.size() + "单", list);
        });

        server.route("project/app/repair/repairDetail", r -> {
            State.User me = state.byToken(r);
            Order o = find(orders, r.param("repairId"));
            String refused = refuse(me, o);
            if (refused != null) {
                return Answers.fail(me == null ? 401 : 500, refused);
            }
            List<Map<String, Object>> steps = new ArrayList<>();
            for (int i = o.history.size() - 1; i >= 0; i--) {
                Step s = o.history.get(i);
                steps.add(Answers.map("status", s.status, "userName", s.who, "createTime", s.createTime,
                        "contents", s.contents, "beforePicture", urls(s.beforePicture, r.base()),
                        "attachFile", urls(s.attachFile, r.base()), "commentImg", null,
                        "reviewContent", null, "reviewTime", null));
            }
            return Answers.ok("", Answers.map("userName", o.ownerName, "roomInfo", o.project + o.room,
                    "bespeakFromTime", o.bespeakFromTime, "repairStatusList", steps));
        });

        server.route("project/app/repair/getRepairAllStatus", r -> {
            State.User me = state.byToken(r);
            Order o = find(orders, r.param("repairId"));
            String refused = refuse(me, o);
            if (refused != null) {
                return Answers.fail(me == null ? 401 : 500, refused);
            }
            List<Map<String, Object>> steps = new ArrayList<>();
            for (Step s : o.history) {
                steps.add(Answers.map("status", s.status, "userName", s.who, "createTime", s.createTime));
            }
            return Answers.ok("工单" + o.no + "共" + steps.size() + "条状态记录", steps);
        });

        server.route("project/app/repair/controlBtn", r -> {
            State.User me = state.byToken(r);
            if (me == null) {
                return Answers.fail(401, "登录已失效，请重新登录");
            }
            List<String> buttons = new ArrayList<>();
            if (supervisor(me)) {
                buttons.add("指派");
            }
            buttons.addAll(Arrays.asList("驳回", "我来处理", "关闭", "挂起", "继续", "完成"));
            return Answers.ok(String.join(",", buttons), buttons);
        });

        // The staff of a department who hold a position: who an order can be assigned to.
        server.route("project/app/repair/getAllPostionUser", r -> {
            State.User me = state.byToken(r);
            if (me == null) {
                return Answers.fail(401, "登录已失效，请重新登录");
            }
            String departId = r.param("departId");
            if (!me.departId.equals(departId)) {
                return Answers.fail(500, "无权查看其他部门的人员");
            }
            List<Map<String, Object>> staff = new ArrayList<>();
            for (State.User u : state.users) {
                if (departId.equals(u.departId) && u.position != null && !u.position.isEmpty()) {
                    staff.add(Answers.map("userId", u.id, "sysPosition",
                            Answers.map("realName", u.realname, "phone", u.phone, "name", u.position)));
                }
            }
            return Answers.ok("", staff);
        });

        // Assign (指派): a pending order goes to the picked staff member, in handling (300).
        server.route("project/app/repair/repairHandle", r -> {
            State.User me = state.byToken(r);
            Order o = find(orders, r.param("repairId"));
            String refused = refuse(me, o);
            if (refused != null) {
                return Answers.fail(me == null ? 401 : 500, refused);
            }
            if (!supervisor(me)) {
                return Answers.fail(500, "无指派权限");
            }
            if (o.status != 100 && o.status != 200) {
                return Answers.fail(500, "该工单不是待处理状态，不能指派");
            }
            State.User to = state.user(String.valueOf(r.param("userId")));
            if (to == null || !o.departId.equals(to.departId)) {
                return Answers.fail(500, "请选择本部门的维修人员");
            }
            o.status = 300;
            o.handlerId = to.id;
            State.User by = state.userByName(String.valueOf(r.param("createBy")));
            step(o, 300, to.realname, "指派人: " + (by == null ? me.realname : by.realname), null, null);
            return Answers.ok("已指派给" + to.realname, null);
        });

        // Start handling (我来处理): a pending order goes to the caller, with the before picture.
        server.route("project/app/repair/orderReceive", r -> {
            State.User me = state.byToken(r);
            Order o = find(orders, r.param("repairId"));
            String refused = refuse(me, o);
            if (refused != null) {
                return Answers.fail(me == null ? 401 : 500, refused);
            }
            if (!me.id.equals(r.param("userId"))) {
                return Answers.fail(500, "用户不符");
            }
            if (o.status != r.intParam("status", -1)) {
                return Answers.fail(500, "工单状态已变更，请刷新后重试");
            }
            if (o.status != 100 && o.status != 200) {
                return Answers.fail(500, "该工单不是待处理状态");
            }
            if (blank(r.param("beforePicture"))) {
                return Answers.fail(500, "请上传处理前图片");
            }
            o.status = 300;
            o.handlerId = me.id;
            step(o, 300, me.realname, null, r.param("beforePicture"), null);
            return Answers.ok("接单成功", null);
        });

        // Reject (驳回): a pending order goes back to 待受理, marked as returned.
        server.route("project/app/repair/returnRepair", r -> {
            State.User me = state.byToken(r);
            Order o = find(orders, r.param("repairId"));
            String refused = refuse(me, o);
            if (refused != null) {
                return Answers.fail(me == null ? 401 : 500, refused);
            }
            if (o.status != 100 && o.status != 200) {
                return Answers.fail(500, "该工单不是待处理状态，不能驳回");
            }
            if (blank(r.param("contents"))) {
                return Answers.fail(500, "请输入驳回原因");
            }
            o.status = 100;
            o.returnRepair = 1;
            o.handlerId = null;
            step(o, 100, me.realname, "驳回原因: " + r.param("contents"), null, null);
            return Answers.ok("已驳回", null);
        });

        server.route("project/app/repair/closeRepair", r -> {
            State.User me = state.byToken(r);
            Order o = find(orders, r.param("repairId"));
            String refused = refuse(me, o);
            if (refused != null) {
                return Answers.fail(me == null ? 401 : 500, refused);
            }
            if (o.status != r.intParam("status", -1)) {
                return Answers.fail(500, "工单状态已变更，请刷新后重试");
            }
            if (o.status == 600 || o.status == 800 || o.status == 900) {
                return Answers.fail(500, "该工单已结束，不能关闭");
            }
            if (blank(r.param("contents"))) {
                return Answers.fail(500, "请输入关闭原因");
            }
            o.status = 800;
            step(o, 800, me.realname, r.param("contents"), null, null);
            return Answers.ok("工单已关闭", null);
        });

        server.route("project/app/repair/repairHandUp", r -> {
            State.User me = state.byToken(r);
            Order o = find(orders, r.param("repairId"));
            String refused = refuse(me, o);
            if (refused != null) {
                return Answers.fail(me == null ? 401 : 500, refused);
            }
            if (o.status != 300) {
                return Answers.fail(500, "只有维修中的工单可以挂起");
            }
            if (blank(r.param("content"))) {
                return Answers.fail(500, "请输入挂起原因");
            }
            o.status = 500;
            step(o, 500, me.realname, r.param("content"), null, null);
            return Answers.ok("工单已挂起", null);
        });

        server.route("project/app/repair/hangUpComplete", r -> {
            State.User me = state.byToken(r);
            Order o = find(orders, r.param("repairId"));
            String refused = refuse(me, o);
            if (refused != null) {
                return Answers.fail(me == null ? 401 : 500, refused);
            }
            if (o.status != 500) {
                return Answers.fail(500, "该工单没有挂起");
            }
            o.status = 300;
            step(o, 300, me.realname, "继续处理", null, null);
            return Answers.ok("工单已恢复处理", null);
        });

        // Complete: description, photos and, for a private home, the fees and pay type (0 online,
        // 1 offline). Nothing is ever paid here: isPay stays 0.
        server.route("project/app/repair/completeRepair", r -> {
            State.User me = state.byToken(r);
            Order o = find(orders, r.param("repairId"));
            String refused = refuse(me, o);
            if (refused != null) {
                return Answers.fail(me == null ? 401 : 500, refused);
            }
            if (o.status != 300) {
                return Answers.fail(500, "只有维修中的工单可以完成");
            }
            if (blank(r.param("contents")) || blank(r.param("attachFile"))) {
                return Answers.fail(500, "请填写完成描述并上传维修完成图片");
            }
            double material = Double.parseDouble(r.param("repairMaterialFee"));
            double labour = Double.parseDouble(r.param("repairManHourfee"));
            int confirmPay = r.intParam("confirmPay", 0);
            if (material < 0 || labour < 0 || (confirmPay != 0 && confirmPay != 1)) {
                return Answers.fail(500, "费用或支付方式有误");
            }
            if (o.repairArea == 0 && material + labour == 0 && confirmPay == 0) {
                return Answers.fail(500, "0元订单请选择线下支付");
            }
            Charge c = new Charge();
            c.repairNo = "WX" + o.no.substring(2);
            c.confirmPay = confirmPay;
            c.repairMaterialFee = material;
            c.repairManHourfee = labour;
            o.charge = c;
            o.status = 600;
            step(o, 600, me.realname, r.param("contents"), null, r.param("attachFile"));
            return Answers.ok("工单已完成", Answers.map("roomId", o.roomId, "amount", material + labour,
                    "repairNo", c.repairNo, "payPhone", o.ownerMobile));
        });

        server.route("project/app/repair/statisticsRepair", r -> {
            State.User me = state.byToken(r);
            if (me == null) {
                return Answers.fail(401, "登录已失效，请重新登录");
            }
            String departId = r.param("departId");
            if (!me.id.equals(r.param("userId")) || !me.departId.equals(departId)) {
                return Answers.fail(500, "无权查看其他部门的统计");
            }
            int[] counts = new int[TABS.size()];
            int total = 0;
            for (Order o : orders) {
                if (!o.departId.equals(departId)) {
                    continue;
                }
                total++;
                int i = 0;
                for (List<Integer> group : TABS.values()) {
                    if (group.contains(o.status)) {
                        counts[i]++;
                    }
                    i++;
                }
            }
            return Answers.ok("本部门报修共" + total + "单：待处理" + counts[0] + "，处理中" + counts[1]
                    + "，已完成" + counts[2] + "，已取消" + counts[3], Answers.map("total", total,
                    "pending", counts[0], "handling", counts[1], "completed", counts[2], "cancelled", counts[3]));
        });
    }

    /** The orders of the user's department that the user sees in the tab asking for status. */
    static List<Order> tab(List<Order> orders, State.User me, int status) {
        List<Integer> wanted = TABS.getOrDefault(status, Arrays.asList(status));
        List<Order> list = new ArrayList<>();
        for (Order o : orders) {
            if (o.departId.equals(me.departId) && wanted.contains(o.status) && visible(me, o)) {
                list.add(o);
            }
        }
        return list;
    }

    /** Pending orders are open to the whole department; others to a supervisor or the handler. */
    static boolean visible(State.User me, Order o) {
        return o.status == 100 || o.status == 200 || supervisor(me) || me.id.equals(o.handlerId);
    }

    static boolean supervisor(State.User u) {
        return u.position != null && u.position.contains("主管");
    }

    /** Why the user may not see or act on the order, or null. */
    static String refuse(State.User me, Order o) {
        if (me == null) {
            return "登录已失效，请重新登录";
        }
        if (o == null) {
            return "工单不存在";
        }
        if (!o.departId.equals(me.departId) || !visible(me, o)) {
            return "无权操作该工单";
        }
        return null;
    }

    /** One order as RepairListBean.ResultBean reads it; btn names what this user may do with it. */
    static Map<String, Object> item(State.User me, Order o, String base) {
        List<String> btn = new ArrayList<>();
        if (o.status == 100 || o.status == 200) {
            if (supervisor(me)) {
                btn.add("指派");
            }
            btn.add("驳回");
            btn.add("我来处理");
        } else if (o.status == 300) {
            btn.addAll(Arrays.asList("关闭", "挂起", "完成"));
        } else if (o.status == 500) {
            btn.addAll(Arrays.asList("关闭", "继续"));
        }
        Map<String, Object> charge = null;
        if (o.charge != null) {
            charge = Answers.map("repairNo", o.charge.repairNo, "confirmPay", o.charge.confirmPay,
                    "isPay", o.charge.isPay, "repairManHourfee", o.charge.repairManHourfee,
                    "repairMaterialFee", o.charge.repairMaterialFee);
        }
        return Answers.map("id", o.id, "no", o.no, "status", o.status,
                "repairArea", o.repairArea, "returnRepair", o.returnRepair, "userName", o.ownerName,
                "mobile", o.ownerMobile, "projectId_dictText", o.project, "roomId", o.roomId,
                "roomId_dictText", o.room, "repairPartId_dictText", o.part, "contents", o.contents,
                "attachFile", urls(String.join(";", o.photos), base), "bespeakFromTime", o.bespeakFromTime,
                "createTime", o.createTime, "repairDate", o.createTime, "departId", o.departId,
                "btn", String.join(",", btn), "repairCharge", charge);
    }

    /** A ";"-joined list of stored file names or URLs as URLs of this server; null when empty. */
    static String urls(String joined, String base) {
        if (blank(joined)) {
            return null;
        }
        List<String> out = new ArrayList<>();
        for (String s : joined.split(";")) {
            if (!s.isEmpty()) {
                out.add(s.startsWith("http") ? s : base + "files/" + s);
            }
        }
        return String.join(";", out);
    }

    static void step(Order o, int status, String who, String contents, String beforePicture, String attachFile) {
        Step s = new Step();
        s.status = status;
        s.who = who;
        s.createTime = time(System.currentTimeMillis());
        s.contents = contents;
        s.beforePicture = beforePicture;
        s.attachFile = attachFile;
        o.history.add(s);
    }

    static Order find(List<Order> orders, String id) {
        for (Order o : orders) {
            if (o.id.equals(id)) {
                return o;
            }
        }
        return null;
    }

    static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    /** Reads repairs.json, turns its minute offsets into times, and stores the seeded photos. */
    static List<Order> load(State state) {
        Seed seed;
        try (Reader in = new InputStreamReader(BackendServer.class.getResourceAsStream("repairs.json"), StandardCharsets.UTF_8)) {
            seed = BackendServer.GSON.fromJson(in, new TypeToken<Seed>() { }.getType());
        } catch (Exception e) {
            throw new IllegalStateException("repairs.json of the backend stand-in cannot be read", e);
        }
        long now = System.currentTimeMillis();
        for (Order o : seed.orders) {
            o.createTime = time(now - o.createdMinutesAgo * 60000L);
            o.bespeakFromTime = o.bespeakInMinutes == null ? null : time(now + o.bespeakInMinutes * 60000L);
            for (Step s : o.history) {
                s.createTime = time(now - s.minutesAgo * 60000L);
                for (String joined : new String[]{s.beforePicture, s.attachFile}) {
                    for (String name : blank(joined) ? new String[0] : joined.split(";")) {
                        state.files.put(name, State.picture(new Color(90, 160, 90)));
                    }
                }
            }
            if (o.charge != null) {
                o.charge.repairNo = "WX" + o.no.substring(2);
            }
            for (int i = 0; i < o.photos.size(); i++) {
                state.files.put(o.photos.get(i), State.picture(new Color(60 + 60 * i, 120, 200 - 40 * i)));
            }
        }
        seed.orders.sort(Comparator.comparing((Order o) -> o.createTime).reversed());
        return seed.orders;
    }
}
