/*
 * Part of the backend stand-in (see BackendServer): inspection patrols (inspection/app/ins/*).
 * Patrol lines with their areas and items, the users' patrol tasks (each task holds its own copy
 * of the line's areas and items: check-in, coordinates and results), abnormal records with their
 * photos, problem type, handler and history, and the reports computed from the recorded results.
 * Seeded from inspection.json beside this file.
 *
 * Ids: a task's area is "<task>-<area>", a task's item "<task>-<item>".
 * Task status: 100 not started, 200 in progress, 300 finished (startTask moves it one step).
 * Area status: 100 not checked in, 200 checked in, 300 results submitted.
 * Abnormal record: handleRes 0 waiting for a handler, 1 with its handler, 2 handled and waiting for
 * the confirmation of the one who allotted it (allotUser); comfirmRes 1 once confirmed solved.
 * Problem types: 0 客服, 1 保洁, 2 保安, 3 工程.
 */
package backend;

import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.Function;


public class InspectionRoutes {
    public static final String[] TYPE_NAMES = {"客服", "保洁", "保安", "工程"};
    private static final String P = "inspection/app/ins/";
    private static final Map<BackendServer, InspectionRoutes> BY_SERVER = new WeakHashMap<>();

    public static class Line {
        public String id, name, projectName, officeId;
        public List<Area> areas = new ArrayList<>();
    }

    public static class Area {
        public String id, name;
        public int number;
        public List<Item> items = new ArrayList<>();
    }

    public static class Item {
        public String id, name;
    }

    public static class Staff {
        public String userId, positionName;
        public List<Integer> problemsTypes = new ArrayList<>();
    }

    /** A patrol task of one user on one line. */
    public static class Task {
        public String id, lineId, userId, createTime, processStartTime, processEndTime, quadrillage;
        public int status;
        public Integer stepNumber;
        /** In the seed: the areas with a state other than "not checked in". */
        List<SeedArea> areas;
        public final transient List<TaskArea> taskAreas = new ArrayList<>();
    }

    static class SeedArea {
        String areaId;
        int status;
        Double lng, lat;
        Map<String, Integer> results;
    }

    /** One area of one task. */
    public static class TaskArea {
        public String id;
        public Area area;
        public int status = 100;
        public Integer isCheckRes;
        public Double longitude, latitude;
        public String punchTime;
        public final List<TaskItem> items = new ArrayList<>();
    }

    /** One item of one task's area. */
    public static class TaskItem {
        public String id;
        public Item item;
        public Integer isCheckRes;
    }

    /** An abnormal record ("exception") of one task item. */
    public static class Exce {
        public String id, exceExplain, picture, createBy, createTime, updateTime, userId, handleName, allotUser,
                dealContents, handlePicture, officeId, departId;
        public int problemsType, handleRes, comfirmRes;
        /** In the seed: the task and line item it belongs to. */
        String task, item;
        public String processId, processAreaId, processItemId;
        /** The history, oldest first. */
        public List<Step> steps = new ArrayList<>();
    }

    /** One step of a record's history: "assign", "deal" or "reject". */
    public static class Step {
        public String kind, userId, time, contents, picture;
    }

    static class Seed {
        List<Line> lines = new ArrayList<>();
        List<Staff> staff = new ArrayList<>();
        List<Task> tasks = new ArrayList<>();
        List<Exce> exceptions = new ArrayList<>();
    }

    public final List<Line> lines;
    public final List<Staff> staff;
    public final List<Task> tasks;
    public final List<Exce> exceptions;
    private final State state;
    private int nextId = 1;

    /** The inspection state of a running stand-in (for tests and tools). */
    public static synchronized InspectionRoutes of(BackendServer server) {
        return BY_SERVER.get(server);
    }

    private InspectionRoutes(State state) {
        this.state = state;
        Seed seed;
        try (Reader in = new InputStreamReader(BackendServer.class.getResourceAsStream("inspection.json"), StandardCharsets.UTF_8)) {
            seed = BackendServer.GSON.fromJson(in, new TypeToken<Seed>() { }.getType());
        } catch (Exception e) {
            throw new IllegalStateException("inspection.json of the backend stand-in cannot be read", e);
        }
        lines = seed.lines;
        staff = seed.staff;
        tasks = seed.tasks;
        exceptions = seed.exceptions;
        for (Task t : tasks) {
            for (Area a : line(t.lineId).areas) {
                TaskArea ta = new TaskArea();
                ta.id = t.id + "-" + a.id;
                ta.area = a;
                for (Item i : a.items) {
                    TaskItem ti = new TaskItem();
                    ti.id = t.id + "-" + i.id;
                    ti.item = i;
                    ta.items.add(ti);
                }
                for (SeedArea s : t.areas == null ? Collections.<SeedArea>emptyList() : t.areas) {
                    if (s.areaId.equals(a.id)) {
                        ta.status = s.status;
                        ta.longitude = s.lng;
                        ta.latitude = s.lat;
                        ta.punchTime = t.processStartTime;
                        for (TaskItem ti : ta.items) {
                            ti.isCheckRes = s.results == null ? null : s.results.get(ti.item.id);
                        }
                        if (s.status == 300) {
                            ta.isCheckRes = areaResult(ta);
                        }
                    }
                }
                t.taskAreas.add(ta);
            }
        }
        for (Exce e : exceptions) {
            Task t = task(e.task);
            e.processId = t.id;
            e.processItemId = t.id + "-" + e.item;
            e.processAreaId = areaOfItem(e.processItemId).id;
            e.officeId = line(t.lineId).officeId;
            e.allotUser = e.createBy;
            e.departId = state.user(e.createBy).departId;
            e.updateTime = e.createTime;
            if (e.userId != null) {
                e.handleName = state.user(e.userId).realname;
            }
            for (Step s : e.steps) {
                s.kind = s.kind == null ? "assign" : s.kind;
            }
            item(e.processItemId).isCheckRes = 1;
        }
        for (String name : new String[]{"seed-e1.jpg", "seed-e2.jpg", "seed-e2-done.jpg", "seed-e3a.jpg", "seed-e3b.jpg"}) {
            state.files.put(name, State.picture(State.colourOf(name)));
        }
    }

    // ---- lookups ----

    public Line line(String id) {
        for (Line l : lines) {
            if (l.id.equals(id)) {
                return l;
            }
        }
        return null;
    }

    public Task task(String id) {
        for (Task t : tasks) {
            if (t.id.equals(id)) {
                return t;
            }
        }
        return null;
    }

    public TaskArea area(String id) {
        for (Task t : tasks) {
            for (TaskArea a : t.taskAreas) {
                if (a.id.equals(id)) {
                    return a;
                }
            }
        }
        return null;
    }

    public TaskItem item(String id) {
        TaskArea a = areaOfItem(id);
        if (a != null) {
            for (TaskItem i : a.items) {
                if (i.id.equals(id)) {
                    return i;
                }
            }
        }
        return null;
    }

    TaskArea areaOfItem(String itemId) {
        for (Task t : tasks) {
            for (TaskArea a : t.taskAreas) {
                for (TaskItem i : a.items) {
                    if (i.id.equals(itemId)) {
                        return a;
                    }
                }
            }
        }
        return null;
    }

    Task taskOfArea(TaskArea area) {
        for (Task t : tasks) {
            if (t.taskAreas.contains(area)) {
                return t;
            }
        }
        return null;
    }

    public Exce exception(String id) {
        for (Exce e : exceptions) {
            if (e.id.equals(id)) {
                return e;
            }
        }
        return null;
    }

    /** An area's result once all its items are marked: 1 when any item is abnormal, else 0. */
    static Integer areaResult(TaskArea a) {
        int res = 0;
        for (TaskItem i : a.items) {
            if (i.isCheckRes == null) {
                return null;
            }
            res = Math.max(res, i.isCheckRes);
        }
        return res;
    }

    /** A record may be edited until someone has handled it. */
    static boolean editable(Exce e) {
        for (Step s : e.steps) {
            if ("deal".equals(s.kind)) {
                return false;
            }
        }
        return e.handleRes < 2;
    }

    // ---- routes ----

    static void register(BackendServer server) {
        final InspectionRoutes in = new InspectionRoutes(server.state);
        synchronized (InspectionRoutes.class) {
            BY_SERVER.put(server, in);
        }
        final State state = server.state;
        Function<State.User, Integer> notStarted = me -> {
            int n = 0;
            for (Task t : in.tasks) {
                n += t.userId.equals(me.id) && t.status == 100 ? 1 : 0;
            }
            return n;
        };
        state.buttonCounts.put("Z105", notStarted);
        state.buttonCounts.put("日常巡更", notStarted);

        server.route(P + "findLineByUser", r -> {
            if (state.byToken(r) == null) {
                return expired();
            }
            List<Map<String, Object>> out = new ArrayList<>();
            for (Task t : in.tasks) {
                if (t.userId.equals(r.param("userId"))) {
                    Line l = in.line(t.lineId);
                    out.add(Answers.map("id", t.id, "lineName", l.name, "configLineId", l.id,
                            "processStartTime", t.processStartTime, "processEndTime", t.processEndTime,
                            "createTime", t.createTime, "status", t.status, "officeId", l.officeId,
                            "stepNumber", t.stepNumber == null ? 0 : t.stepNumber));
                }
            }
            out.sort((a, b) -> String.valueOf(b.get("createTime")).compareTo(String.valueOf(a.get("createTime"))));
            return Answers.ok("", out);
        });

        server.route(P + "getLineArea", r -> {
            if (state.byToken(r) == null) {
                return expired();
            }
            Task t = in.task(r.param("processId"));
            if (t == null || !t.lineId.equals(r.param("lineId"))) {
                return Answers.fail(500, "巡检任务不存在");
            }
            List<Map<String, Object>> out = new ArrayList<>();
            for (TaskArea a : t.taskAreas) {
                out.add(Answers.map("id", a.id, "name", a.area.name, "number", a.area.number, "status", a.status,
                        "isCheckRes", a.isCheckRes, "pstatus", t.status,
                        "processLongitude", a.longitude, "processDimension", a.latitude));
            }
            return Answers.ok("", out);
        });

        server.route(P + "startTask", r -> {
            State.User user = state.byToken(r);
            if (user == null) {
                return expired();
            }
            Task t = in.task(r.param("inspectionId"));
            if (t == null || !t.userId.equals(user.id)) {
                return Answers.fail(500, "巡检任务不存在");
            }
            if (t.status == 300) {
                return Answers.fail(500, "巡检已完成");
            }
            if (t.status != r.intParam("status", -1)) {
                return Answers.fail(500, "巡检状态已变更，请刷新");
            }
            if (t.status == 100) {
                t.status = 200;
                t.processStartTime = time(r.param("processStartTime"));
                return Answers.ok("巡检已开始", null);
            }
            t.status = 300;
            t.processEndTime = now();
            t.stepNumber = r.intParam("stepNumber", 0);
            t.quadrillage = r.param("quadrillage");
            return Answers.ok("巡检已完成", null);
        });

        server.route(P + "completeInspection", r -> {
            State.User user = state.byToken(r);
            if (user == null) {
                return expired();
            }
            Task t = in.task(r.param("processId"));
            if (t == null || !t.userId.equals(user.id)) {
                return Answers.fail(500, "巡检任务不存在");
            }
            if (t.status != 200) {
                return Answers.fail(500, t.status == 100 ? "请先开始巡检" : "巡检已完成");
            }
            t.status = 300;
            t.processEndTime = now();
            return Answers.ok("巡检已完成", null);
        });

        server.route(P + "AreapunchCard", r -> {
            State.User user = state.byToken(r);
            if (user == null) {
                return expired();
            }
            TaskArea a = in.area(r.param("id"));
            Task t = a == null ? null : in.taskOfArea(a);
            if (t == null || !t.id.equals(r.param("processId")) || !t.userId.equals(user.id)) {
                return Answers.fail(500, "巡检区域不存在");
            }
            if (t.status != 200) {
                return Answers.fail(500, t.status == 100 ? "请先开始巡检" : "巡检已完成");
            }
            if (a.status != 100) {
                return Answers.fail(500, "该区域已打卡");
            }
            double lng = number(r.param("processLongitude"));
            double lat = number(r.param("processDimension"));
            if (Double.isNaN(lng) || Double.isNaN(lat) || (lng == 0 && lat == 0)) {
                return Answers.fail(500, "定位错误请重试");
            }
            a.longitude = lng;
            a.latitude = lat;
            a.punchTime = now();
            a.status = 200;
            return Answers.ok("打卡成功", null);
        });

        server.route(P + "getAreaItem", r -> {
            if (state.byToken(r) == null) {
                return expired();
            }
            TaskArea a = in.area(r.param("areaId"));
            Task t = a == null ? null : in.taskOfArea(a);
            if (t == null || !t.id.equals(r.param("processId"))) {
                return Answers.fail(500, "巡检区域不存在");
            }
            List<Map<String, Object>> out = new ArrayList<>();
            for (TaskItem i : a.items) {
                out.add(Answers.map("id", i.id, "name", i.item.name, "processId", t.id, "processAreaId", a.id,
                        "isCheckRes", i.isCheckRes));
            }
            return Answers.ok("", out);
        });

        // The field itemList is the JSON of [{id, isCheckRes, processAreaId}], the marked items.
        server.route(P + "inspectionAreaExcute", r -> {
            State.User user = state.byToken(r);
            if (user == null) {
                return expired();
            }
            List<Map<String, Object>> marks = BackendServer.GSON.fromJson(r.param("itemList") == null ? "[]" : r.param("itemList"),
                    new TypeToken<List<Map<String, Object>>>() { }.getType());
            if (marks == null || marks.isEmpty()) {
                return Answers.fail(500, "请先检查巡检项");
            }
            TaskArea a = in.area(String.valueOf(marks.get(0).get("processAreaId")));
            Task t = a == null ? null : in.taskOfArea(a);
            if (t == null || !t.userId.equals(user.id)) {
                return Answers.fail(500, "巡检区域不存在");
            }
            if (t.status != 200) {
                return Answers.fail(500, t.status == 100 ? "请先开始巡检" : "巡检已完成");
            }
            if (a.status == 100) {
                return Answers.fail(500, "请先打卡");
            }
            Map<String, Integer> results = new LinkedHashMap<>();
            for (Map<String, Object> m : marks) {
                TaskItem i = in.item(String.valueOf(m.get("id")));
                Object res = m.get("isCheckRes");
                if (i == null || !a.items.contains(i) || !a.id.equals(String.valueOf(m.get("processAreaId")))
                        || !(res instanceof Number) || ((Number) res).intValue() < 0 || ((Number) res).intValue() > 1) {
                    return Answers.fail(500, "巡检项不属于该区域");
                }
                results.put(i.id, ((Number) res).intValue());
            }
            int left = 0;
            for (TaskItem i : a.items) {
                if (!results.containsKey(i.id)) {
                    left++;
                }
            }
            if (left > 0) {
                return Answers.fail(500, "还有" + left + "项巡检项未检查");
            }
            for (TaskItem i : a.items) {
                i.isCheckRes = results.get(i.id);
            }
            a.isCheckRes = areaResult(a);
            a.status = 300;
            return Answers.ok("提交成功", null);
        });

        server.route(P + "add", r -> {
            State.User user = state.byToken(r);
            if (user == null) {
                return expired();
            }
            Exce e = new Exce();
            String error = in.fill(e, r);
            if (error != null) {
                return Answers.fail(500, error);
            }
            e.id = "E" + (100 + in.nextId++);
            e.createBy = user.id;
            e.departId = user.departId;
            e.createTime = now();
            e.updateTime = e.createTime;
            e.allotUser = r.param("allotUser") == null ? user.id : r.param("allotUser");
            if (r.param("userId") != null) {
                State.User handler = state.user(r.param("userId"));
                if (handler == null) {
                    return Answers.fail(500, "处理人不存在");
                }
                in.assign(e, handler, r.param("handleName"));
            }
            in.exceptions.add(e);
            // The item is abnormal from now on (shown so when its area is opened again).
            in.item(e.processItemId).isCheckRes = 1;
            return Answers.ok("添加成功", null);
        });

        server.route(P + "exceptionEdit", r -> {
            State.User user = state.byToken(r);
            if (user == null) {
                return expired();
            }
            Exce e = in.exception(String.valueOf(r.param("id")));
            if (e == null) {
                return Answers.fail(500, "异常记录不存在");
            }
            if (!e.createBy.equals(user.id)) {
                return Answers.fail(500, "只能修改自己上报的异常");
            }
            if (!editable(e)) {
                return Answers.fail(500, "异常已处理，不能修改");
            }
            Exce edited = new Exce();
            String error = in.fill(edited, r);
            if (error != null) {
                return Answers.fail(500, error);
            }
            if (!edited.processItemId.equals(e.processItemId)) {
                return Answers.fail(500, "异常记录不属于该巡检项");
            }
            e.exceExplain = edited.exceExplain;
            e.picture = edited.picture;
            e.problemsType = edited.problemsType;
            e.updateTime = now();
            String handlerId = r.param("userId");
            if (handlerId == null) {
                e.userId = null;
                e.handleName = null;
                e.handleRes = 0;
                e.steps.clear();
            } else if (!handlerId.equals(e.userId)) {
                State.User handler = state.user(handlerId);
                if (handler == null) {
                    return Answers.fail(500, "处理人不存在");
                }
                e.steps.clear();
                in.assign(e, handler, null);
            }
            return Answers.ok("修改成功", null);
        });

        server.route(P + "queryExceptionList", r -> {
            if (state.byToken(r) == null) {
                return expired();
            }
            List<Map<String, Object>> out = new ArrayList<>();
            for (Exce e : in.exceptions) {
                if (e.processItemId.equals(r.param("processItemId"))) {
                    Map<String, Object> m = in.record(e, r, null);
                    m.put("btn", editable(e) ? "修改" : e.comfirmRes == 1 ? "已解决" : e.handleRes == 2 ? "待确认" : "处理中");
                    out.add(m);
                }
            }
            return Answers.ok("", out);
        });

        server.route(P + "getAreaExpection", r -> {
            if (state.byToken(r) == null) {
                return expired();
            }
            List<Map<String, Object>> out = new ArrayList<>();
            for (Exce e : in.exceptions) {
                if (e.processAreaId.equals(r.param("processAreaId"))) {
                    out.add(Answers.map("id", e.id, "exceExplain", e.exceExplain, "picture", urls(r, e.picture),
                            "problemsType", e.problemsType, "processItemId", e.processItemId));
                }
            }
            return Answers.ok("", out);
        });

        // The staff of the department who take the problem type.
        server.route(P + "getAllUser", r -> {
            if (state.byToken(r) == null) {
                return expired();
            }
            int type = r.intParam("problemsType", -1);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Staff s : in.staff) {
                State.User u = state.user(s.userId);
                if (u != null && u.departId.equals(r.param("departId")) && s.problemsTypes.contains(type)) {
                    out.add(Answers.map(
                            "sysPosition", Answers.map("realName", u.realname, "positionName", s.positionName),
                            "sysUser", Answers.map("id", u.id, "realname", u.realname, "username", u.username)));
                }
            }
            if (out.isEmpty()) {
                return Answers.fail(500, "暂无人员可分配");
            }
            return Answers.ok("", out);
        });

        // What the user has to do: records of the department waiting for a handler, records the
        // user is to handle (direc 1), records the user allotted that wait for confirmation (direc 0).
        server.route(P + "expectionAllot", r -> {
            State.User user = state.byToken(r);
            if (user == null) {
                return expired();
            }
            String me = r.param("userId");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Exce e : in.exceptions) {
                Integer direc = null;
                if (e.handleRes == 0 && e.departId.equals(r.param("departId"))) {
                    direc = 1;
                } else if (e.handleRes == 1 && me != null && me.equals(e.userId)) {
                    direc = 1;
                } else if (e.handleRes == 2 && e.comfirmRes != 1 && me != null && me.equals(e.allotUser)) {
                    direc = 0;
                }
                if (direc != null) {
                    out.add(in.record(e, r, direc));
                }
            }
            out.sort((a, b) -> String.valueOf(b.get("createTime")).compareTo(String.valueOf(a.get("createTime"))));
            return Answers.ok("", out);
        });

        server.route(P + "exceptionAssign", r -> {
            State.User user = state.byToken(r);
            if (user == null) {
                return expired();
            }
            Exce e = in.exception(String.valueOf(r.param("id")));
            State.User handler = state.user(String.valueOf(r.param("userId")));
            if (e == null) {
                return Answers.fail(500, "异常记录不存在");
            }
            if (handler == null) {
                return Answers.fail(500, "处理人不存在");
            }
            if (e.handleRes != 0) {
                return Answers.fail(500, "该异常已分配");
            }
            e.allotUser = user.id;
            in.assign(e, handler, r.param("handleName"));
            return Answers.ok("分配成功", null);
        });

        server.route(P + "dealExce", r -> {
            State.User user = state.byToken(r);
            if (user == null) {
                return expired();
            }
            Exce e = in.exception(String.valueOf(r.param("id")));
            if (e == null) {
                return Answers.fail(500, "异常记录不存在");
            }
            if (e.handleRes != 1 || !user.id.equals(e.userId)) {
                return Answers.fail(500, "该异常不由您处理");
            }
            if (blank(r.param("dealContents"))) {
                return Answers.fail(500, "请输入处理内容");
            }
            Step s = new Step();
            s.kind = "deal";
            s.userId = user.id;
            s.time = now();
            s.contents = r.param("dealContents");
            s.picture = r.param("handlePicture");
            e.steps.add(s);
            e.dealContents = s.contents;
            e.handlePicture = s.picture;
            e.handleRes = 2;
            e.comfirmRes = 0;
            e.updateTime = s.time;
            return Answers.ok("办理成功", null);
        });

        // comfirmRes 1: solved; 0: not solved, back to the handler with the reason (dealContents).
        server.route(P + "confirmException", r -> {
            State.User user = state.byToken(r);
            if (user == null) {
                return expired();
            }
            Exce e = in.exception(String.valueOf(r.param("id")));
            if (e == null) {
                return Answers.fail(500, "异常记录不存在");
            }
            if (e.handleRes != 2 || e.comfirmRes == 1 || !user.id.equals(e.allotUser)) {
                return Answers.fail(500, "该异常不由您确认");
            }
            e.updateTime = now();
            if (r.intParam("comfirmRes", -1) == 1) {
                e.comfirmRes = 1;
                return Answers.ok("确认成功", null);
            }
            if (blank(r.param("dealContents"))) {
                return Answers.fail(500, "请说明未解决的理由");
            }
            Step s = new Step();
            s.kind = "reject";
            s.userId = user.id;
            s.time = e.updateTime;
            s.contents = r.param("dealContents");
            e.steps.add(s);
            e.dealContents = s.contents;
            e.handleRes = 1;
            e.comfirmRes = 0;
            return Answers.ok("驳回成功", null);
        });

        // The records the user reported, allotted or handles.
        server.route(P + "getExpectionList", r -> {
            if (state.byToken(r) == null) {
                return expired();
            }
            String me = String.valueOf(r.param("userId"));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Exce e : in.exceptions) {
                if (me.equals(e.createBy) || me.equals(e.allotUser) || me.equals(e.userId)) {
                    Map<String, Object> m = in.record(e, r, me.equals(e.allotUser) ? 0 : 1);
                    List<Map<String, Object>> history = new ArrayList<>();
                    for (Step s : e.steps) {
                        String name = state.user(s.userId).realname;
                        history.add(0, Answers.map("id", e.id + "-" + (e.steps.indexOf(s) + 1), "processExceptionId", e.id,
                                "processId", e.processId, "handleId", s.userId, "handleName", name,
                                "createTime", s.time, "dealTime", "deal".equals(s.kind) ? s.time : null,
                                "handleContents", "deal".equals(s.kind) ? s.contents : null,
                                "handlePicture", "deal".equals(s.kind) ? urls(r, s.picture) : null,
                                "ignoreContent", "reject".equals(s.kind) ? s.contents : "deal".equals(s.kind) ? "" : null));
                    }
                    m.put("exceptionProcessList", history);
                    out.add(m);
                }
            }
            out.sort((a, b) -> String.valueOf(b.get("createTime")).compareTo(String.valueOf(a.get("createTime"))));
            return Answers.ok("", out);
        });

        server.route(P + "getAllReport", r -> {
            if (state.byToken(r) == null) {
                return expired();
            }
            List<Map<String, Object>> out = new ArrayList<>();
            for (Task t : in.tasks) {
                if (t.status == 300 && t.userId.equals(r.param("userId"))) {
                    Line l = in.line(t.lineId);
                    State.User u = state.user(t.userId);
                    String start = t.processStartTime == null ? t.createTime : t.processStartTime;
                    out.add(Answers.map("id", t.id, "userId", t.userId, "userId_dictText", u.realname,
                            "configLineId", l.id, "configLineId_dictText", l.name, "lineName", l.name,
                            "officeId", l.officeId, "processStartTime", t.processStartTime,
                            "processEndTime", t.processEndTime, "processDay", start.substring(0, 10),
                            "createTime", t.createTime, "status", t.status, "status_dictText", "已完成",
                            "type", 0, "tenantId", String.valueOf(u.tenantId), "delFlag", "0"));
                }
            }
            out.sort((a, b) -> String.valueOf(b.get("processStartTime")).compareTo(String.valueOf(a.get("processStartTime"))));
            return Answers.ok("", out);
        });

        // A task's areas with their items' recorded results and abnormal records.
        server.route(P + "getAreaDetails", r -> {
            if (state.byToken(r) == null) {
                return expired();
            }
            Task t = in.task(r.param("processId"));
            if (t == null) {
                return Answers.fail(500, "巡检任务不存在");
            }
            return Answers.ok("", in.areaDetails(t, r));
        });
    }

    /** The report of a task: per area its state and items with results and abnormal records. */
    List<Map<String, Object>> areaDetails(Task t, Request r) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (TaskArea a : t.taskAreas) {
            List<Map<String, Object>> items = new ArrayList<>();
            for (TaskItem i : a.items) {
                List<Map<String, Object>> list = new ArrayList<>();
                int confirmed = 1;
                for (Exce e : exceptions) {
                    if (e.processItemId.equals(i.id)) {
                        list.add(Answers.map("id", e.id, "exceExplain", e.exceExplain, "problemsType", e.problemsType,
                                "picture", urls(r, e.picture), "handleRes", e.handleRes, "comfirmRes", e.comfirmRes,
                                "processItemId", e.processItemId, "processAreaId", e.processAreaId, "processId", e.processId));
                        confirmed = e.comfirmRes == 1 ? confirmed : 0;
                    }
                }
                items.add(Answers.map("id", i.id, "name", i.item.name, "processId", t.id, "processAreaId", a.id,
                        "isCheckRes", i.isCheckRes, "isCheck", i.isCheckRes == null ? 0 : 1,
                        "execComfirmStatus", list.isEmpty() ? 0 : confirmed, "exceptionList", list));
            }
            String contents = a.status == 300 ? (a.isCheckRes != null && a.isCheckRes == 1 ? "异常" : "正常")
                    : a.status == 200 ? "巡检中" : "未巡检";
            out.add(Answers.map("id", a.id, "name", a.area.name, "number", a.area.number, "processId", t.id,
                    "status", a.status, "pstatus", t.status, "isCheckRes", a.isCheckRes, "exceptionContents", contents,
                    "processLongitude", a.longitude, "processDimension", a.latitude,
                    "processStartTime", a.punchTime, "pinspectionItems", items));
        }
        return out;
    }

    /** Sets the fields add and exceptionEdit share from the request; an error message or null. */
    private String fill(Exce e, Request r) {
        TaskItem item = item(String.valueOf(r.param("processItemId")));
        TaskArea area = item == null ? null : areaOfItem(item.id);
        if (item == null || !area.id.equals(r.param("processAreaId"))
                || !taskOfArea(area).id.equals(r.param("processId"))) {
            return "巡检项不存在";
        }
        int type = r.intParam("problemsType", -1);
        if (type < 0 || type >= TYPE_NAMES.length) {
            return "请选择工单类型";
        }
        if (blank(r.param("exceExplain"))) {
            return "请填写异常描述";
        }
        if (blank(r.param("picture"))) {
            return "请上传图片";
        }
        e.processId = taskOfArea(area).id;
        e.processAreaId = area.id;
        e.processItemId = item.id;
        e.officeId = line(taskOfArea(area).lineId).officeId;
        e.exceExplain = r.param("exceExplain");
        e.picture = String.join(";", splitPictures(r.param("picture")));
        e.problemsType = type;
        return null;
    }

    private void assign(Exce e, State.User handler, String handleName) {
        e.userId = handler.id;
        e.handleName = blank(handleName) ? handler.realname : handleName;
        e.handleRes = 1;
        e.comfirmRes = 0;
        e.updateTime = now();
        Step s = new Step();
        s.kind = "assign";
        s.userId = handler.id;
        s.time = e.updateTime;
        e.steps.add(s);
    }

    /** A record as the app's AbnormalListBean / ExpectionAllotBean / GetExceptionListBean read it. */
    private Map<String, Object> record(Exce e, Request r, Integer direc) {
        State.User handler = e.userId == null ? null : state.user(e.userId);
        Task t = task(e.processId);
        return Answers.map("id", e.id, "processId", e.processId, "processAreaId", e.processAreaId,
                "processItemId", e.processItemId, "exceExplain", e.exceExplain, "picture", urls(r, e.picture),
                "problemsType", e.problemsType, "problemsType_dictText", TYPE_NAMES[e.problemsType],
                "officeId", e.officeId, "allotUser", e.allotUser, "createBy", e.createBy, "createTime", e.createTime,
                "updateBy", e.createBy, "updateTime", e.updateTime, "userId", e.userId,
                "userId_dictText", handler == null ? null : handler.realname, "handleName", e.handleName,
                "handleRes", e.handleRes, "comfirmRes", e.comfirmRes,
                "comfirmRes_dictText", e.comfirmRes == 1 ? "已解决" : "未解决",
                "dealContents", e.dealContents, "handlePicture", urls(r, e.handlePicture), "direc", direc,
                "projectName", line(t.lineId).projectName, "tenantId", "1", "delFlag", 0);
    }

    // ---- helpers ----

    private static Map<String, Object> expired() {
        return Answers.fail(401, "登录已失效，请重新登录");
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static List<String> splitPictures(String joined) {
        List<String> out = new ArrayList<>();
        for (String p : joined.split(";")) {
            if (!p.trim().isEmpty()) {
                out.add(p.trim());
            }
        }
        return out;
    }

    /** Stored picture names become URLs of this server; URLs stay as they are. */
    static String urls(Request r, String joined) {
        if (joined == null) {
            return null;
        }
        List<String> out = new ArrayList<>();
        for (String p : splitPictures(joined)) {
            out.add(p.startsWith("http") ? p : r.base() + "files/" + p);
        }
        return String.join(";", out);
    }

    private static double number(String s) {
        try {
            return Double.parseDouble(s);
        } catch (RuntimeException e) {
            return Double.NaN;
        }
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    /** A sent time "yyyy-MM-dd HH:mm[:ss]" as "yyyy-MM-dd HH:mm:ss"; now when absent or unreadable. */
    private static String time(String sent) {
        for (String pattern : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm"}) {
            try {
                SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.US);
                f.setLenient(false);
                return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(f.parse(sent));
            } catch (Exception ignored) {
                // try the next form
            }
        }
        return now();
    }
}
