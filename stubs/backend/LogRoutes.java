/*
 * Part of the backend stand-in (see BackendServer): daily logs (日志) and weekly reports (周报) of
 * each user, with their pictures and comments, seeded from logs.json beside this file. Serves the
 * oa/app/oaJournal/* and oa/app/reportWeek/* paths that DayLogModel and WeekLogModel call.
 * A daily log belongs to the day it was written; a weekly report to the Monday-to-Sunday week of
 * the day it was written. Seed entries with "daysAgo" are dated that many days before the start.
 */
package backend;

import com.google.gson.reflect.TypeToken;

import java.awt.Color;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;


public class LogRoutes {
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final String NO_DATA = "暂无数据";

    static class Comment {
        String userId;
        String content;
        String updateTime;
    }

    /** One daily log; name is its text, imageUrl its ";"-joined pictures. */
    static class Journal {
        String id, userId, date, inputTime, updateTime, name, imageUrl, inLongitude, inLatitude, inPosition;
        Integer daysAgo;
        List<Comment> comments = new ArrayList<>();
    }

    /** One row of a weekly report: this week's work (with details and status) or next week's plan. */
    static class Item {
        String id, createBy, weekPlan, weekDetails, weekStatus, planStatus;
        Integer sortNo;
    }

    static class Week {
        String id, userId, date, createTime, updateTime, workSummary, workElse, remarks, imageUrl;
        Integer daysAgo;
        List<Item> thisWeekList = new ArrayList<>();
        List<Item> nextWeekList = new ArrayList<>();
        List<Comment> comments = new ArrayList<>();
    }

    static class Data {
        String companyName;
        Map<String, String> departs = new HashMap<>();
        List<Journal> journals = new ArrayList<>();
        List<Week> weeks = new ArrayList<>();
        transient int next = 100;
    }

    static void register(BackendServer server) {
        final State state = server.state;
        final Data data = load(state);

        // The month of one user: an entry for every day of the month up to today, with the day's
        // log (type 1) or the report of the day's week (type 2), or isHave false and "暂无数据".
        server.route("oa/app/oaJournal/oneMonthJournalOrWeek", r -> {
            State.User user = reader(state, r);
            if (user == null) {
                return Answers.fail(401, "登录已失效，请重新登录");
            }
            YearMonth month = month(r.param("date"));
            if (month == null) {
                return Answers.fail(500, "日期格式不正确");
            }
            boolean weekly = r.intParam("type", 1) == 2;
            LocalDate today = LocalDate.now();
            List<Map<String, Object>> days = new ArrayList<>();
            for (LocalDate d = month.atDay(1); !d.isAfter(month.atEndOfMonth()) && !d.isAfter(today); d = d.plusDays(1)) {
                String id = null;
                String content = NO_DATA;
                if (weekly) {
                    Week w = weekOf(data, user.id, d);
                    if (w != null) {
                        id = w.id;
                        content = summary(w);
                    }
                } else {
                    Journal j = journalOn(data, user.id, d);
                    if (j != null) {
                        id = j.id;
                        content = j.name;
                    }
                }
                days.add(Answers.map("date", d.toString(), "content", content, "isHave", id != null, "id", id));
            }
            return Answers.ok("", Answers.map("date", month.toString(), weekly ? "weekList" : "journalList", days));
        });

        server.route("oa/app/oaJournal/getJournalById", r -> {
            if (reader(state, r) == null) {
                return Answers.fail(401, "登录已失效，请重新登录");
            }
            Journal j = journal(data, r.param("id"));
            if (j == null) {
                return Answers.fail(500, "日志不存在");
            }
            return Answers.ok("", Answers.map("id", j.id, "name", j.name, "inputTime", j.inputTime,
                    "updateTime", j.updateTime, "inPosition", j.inPosition, "imageUrl", urls(r, j.imageUrl),
                    "comments", comments(state, j.comments)));
        });

        // Today's log of the user; one a day.
        server.route("oa/app/oaJournal/save", r -> {
            State.User user = writer(state, r);
            if (user == null) {
                return Answers.fail(401, "登录已失效，请重新登录");
            }
            String name = text(r.param("name"));
            if (name.isEmpty()) {
                return Answers.fail(500, "日志内容不能为空");
            }
            LocalDate today = LocalDate.now();
            if (journalOn(data, user.id, today) != null) {
                return Answers.fail(500, "今天的日志已提交，请修改");
            }
            Journal j = new Journal();
            j.id = "j" + (++data.next);
            j.userId = user.id;
            j.date = today.toString();
            j.inputTime = LocalDateTime.now().format(TIME);
            fill(j, r, name);
            data.journals.add(j);
            return Answers.ok("保存成功", null);
        });

        // Replaces the text, pictures (none when imageUrl is not sent) and position of the user's own log.
        server.route("oa/app/oaJournal/edit", r -> {
            State.User user = writer(state, r);
            if (user == null) {
                return Answers.fail(401, "登录已失效，请重新登录");
            }
            Journal j = journal(data, r.param("id"));
            if (j == null) {
                return Answers.fail(500, "日志不存在");
            }
            if (!j.userId.equals(user.id)) {
                return Answers.fail(500, "只能修改自己的日志");
            }
            String name = text(r.param("name"));
            if (name.isEmpty()) {
                return Answers.fail(500, "日志内容不能为空");
            }
            fill(j, r, name);
            j.updateTime = LocalDateTime.now().format(TIME);
            return Answers.ok("修改成功", null);
        });

        // A comment on a daily log (topicType JG001) or a weekly report (JG002); answers all the
        // topic's comments, oldest first.
        server.route("oa/app/oaJournal/saveComment", r -> {
            State.User user = writer(state, r);
            if (user == null) {
                return Answers.fail(401, "登录已失效，请重新登录");
            }
            String content = text(r.param("content"));
            if (content.isEmpty()) {
                return Answers.fail(500, "评论内容不能为空");
            }
            List<Comment> topic = null;
            if ("JG001".equals(r.param("topicType"))) {
                Journal j = journal(data, r.param("topicId"));
                topic = j == null ? null : j.comments;
            } else if ("JG002".equals(r.param("topicType"))) {
                Week w = week(data, r.param("topicId"));
                topic = w == null ? null : w.comments;
            }
            if (topic == null) {
                return Answers.fail(500, "评论的日志不存在");
            }
            Comment c = new Comment();
            c.userId = user.id;
            c.content = content;
            c.updateTime = LocalDateTime.now().format(TIME);
            topic.add(c);
            return Answers.ok("评论成功", comments(state, topic));
        });

        server.route("oa/app/reportWeek/getReportWeekById", r -> {
            if (reader(state, r) == null) {
                return Answers.fail(401, "登录已失效，请重新登录");
            }
            Week w = week(data, r.param("id"));
            if (w == null) {
                return Answers.fail(500, "周报不存在");
            }
            State.User owner = state.user(w.userId);
            List<Map<String, Object>> done = new ArrayList<>();
            for (Item i : w.thisWeekList) {
                done.add(Answers.map("id", i.id, "createBy", i.createBy, "sortNo", i.sortNo, "weekPlan", i.weekPlan,
                        "weekDetails", i.weekDetails, "weekStatus", i.weekStatus, "planStatus", i.planStatus));
            }
            List<Map<String, Object>> plan = new ArrayList<>();
            for (Item i : w.nextWeekList) {
                plan.add(Answers.map("id", i.id, "createBy", i.createBy, "sortNo", i.sortNo, "weekPlan", i.weekPlan,
                        "planStatus", i.planStatus, "createName", owner == null ? null : owner.realname,
                        "companyName", data.companyName,
                        "departName", owner == null ? null : data.departs.get(owner.departId),
                        "createTime", w.createTime));
            }
            return Answers.ok("", Answers.map("id", w.id, "thisWeekList", done, "nextWeekList", plan,
                    "workSummary", w.workSummary, "remarks", w.remarks, "workElse", w.workElse,
                    "imageUrl", urls(r, w.imageUrl), "comments", comments(state, w.comments)));
        });

        // This week's plan: the next-week items of the user's report of last week.
        server.route("oa/app/reportWeek/getThisWeekPlan", r -> {
            State.User user = reader(state, r);
            if (user == null) {
                return Answers.fail(401, "登录已失效，请重新登录");
            }
            Week last = weekOf(data, user.id, LocalDate.now().minusWeeks(1));
            List<Map<String, Object>> plan = new ArrayList<>();
            if (last != null) {
                for (Item i : last.nextWeekList) {
                    plan.add(Answers.map("id", i.id, "createBy", i.createBy, "sortNo", i.sortNo,
                            "weekPlan", i.weekPlan, "planStatus", i.planStatus));
                }
            }
            return Answers.ok("", plan);
        });

        // This week's report of the user; one a week.
        server.route("oa/app/reportWeek/save", r -> {
            State.User user = writer(state, r);
            if (user == null) {
                return Answers.fail(401, "登录已失效，请重新登录");
            }
            LocalDate today = LocalDate.now();
            if (weekOf(data, user.id, today) != null) {
                return Answers.fail(500, "本周的周报已提交，请修改");
            }
            Week w = new Week();
            String problem = fill(data, w, user, r);
            if (problem != null) {
                return Answers.fail(500, problem);
            }
            w.id = "w" + (++data.next);
            w.userId = user.id;
            w.date = today.toString();
            w.createTime = LocalDateTime.now().format(TIME);
            data.weeks.add(w);
            return Answers.ok("保存成功", null);
        });

        server.route("oa/app/reportWeek/edit", r -> {
            State.User user = writer(state, r);
            if (user == null) {
                return Answers.fail(401, "登录已失效，请重新登录");
            }
            Week w = week(data, r.param("id"));
            if (w == null) {
                return Answers.fail(500, "周报不存在");
            }
            if (!w.userId.equals(user.id)) {
                return Answers.fail(500, "只能修改自己的周报");
            }
            Week changed = new Week();
            String problem = fill(data, changed, user, r);
            if (problem != null) {
                return Answers.fail(500, problem);
            }
            w.thisWeekList = changed.thisWeekList;
            w.nextWeekList = changed.nextWeekList;
            w.workSummary = changed.workSummary;
            w.workElse = changed.workElse;
            w.remarks = changed.remarks;
            w.imageUrl = changed.imageUrl;
            w.updateTime = LocalDateTime.now().format(TIME);
            return Answers.ok("修改成功", null);
        });
    }

    // ---- reading the request ----

    /** The user whose logs are read: the userId sent, else the token's user; null without a valid token. */
    private static State.User reader(State state, Request r) {
        State.User viewer = state.byToken(r);
        if (viewer == null) {
            return null;
        }
        String userId = r.param("userId");
        return userId == null || userId.isEmpty() ? viewer : state.user(userId);
    }

    /** The token's user, who writes; null without a valid token or when another userId is sent. */
    private static State.User writer(State state, Request r) {
        State.User user = state.byToken(r);
        String userId = r.param("userId");
        return user == null || (userId != null && !userId.isEmpty() && !userId.equals(user.id)) ? null : user;
    }

    private static String text(String s) {
        return s == null ? "" : s.trim();
    }

    /** "2020-3" (as the app sends it) or "2020-03"; null when it is no month. */
    static YearMonth month(String date) {
        if (date == null) {
            return null;
        }
        String[] parts = date.trim().split("-");
        try {
            return parts.length == 2 ? YearMonth.of(Integer.parseInt(parts[0]), Integer.parseInt(parts[1])) : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static void fill(Journal j, Request r, String name) {
        j.name = name;
        j.imageUrl = r.param("imageUrl");
        j.inLongitude = r.param("inLongitude");
        j.inLatitude = r.param("inLatitude");
        j.inPosition = r.param("inPosition");
    }

    /** Fills a report from the form fields; the message of what is wrong, or null. */
    private static String fill(Data data, Week w, State.User user, Request r) {
        try {
            w.thisWeekList = items(data, user, r.param("thisWeekListStr"), true);
            w.nextWeekList = items(data, user, r.param("nextWeekListStr"), false);
        } catch (RuntimeException e) {
            return "周报内容格式不正确";
        }
        if (w.thisWeekList.isEmpty() || w.nextWeekList.isEmpty()) {
            return "本周完成情况和下周计划不能为空";
        }
        w.workSummary = r.param("workSummary");
        w.workElse = r.param("workElse");
        w.remarks = r.param("remarks");
        w.imageUrl = r.param("imageUrl");
        return null;
    }

    /** The rows sent as a JSON array, numbered 1.. in order, each with a new id; blank plans are left out. */
    private static List<Item> items(Data data, State.User user, String json, boolean thisWeek) {
        List<Item> sent = json == null ? null
                : BackendServer.GSON.fromJson(json, new TypeToken<List<Item>>() { }.getType());
        List<Item> rows = new ArrayList<>();
        if (sent == null) {
            return rows;
        }
        for (Item i : sent) {
            if (i == null || text(i.weekPlan).isEmpty()) {
                continue;
            }
            Item row = new Item();
            row.id = "wi" + (++data.next);
            row.createBy = user.id;
            row.sortNo = rows.size() + 1;
            row.weekPlan = i.weekPlan.trim();
            row.planStatus = i.planStatus == null ? "0" : i.planStatus;
            if (thisWeek) {
                row.weekDetails = i.weekDetails == null ? "" : i.weekDetails.trim();
                row.weekStatus = "1".equals(i.weekStatus) ? "1" : "0";
            }
            rows.add(row);
        }
        return rows;
    }

    // ---- looking up ----

    private static Journal journal(Data data, String id) {
        for (Journal j : data.journals) {
            if (j.id.equals(id)) {
                return j;
            }
        }
        return null;
    }

    private static Journal journalOn(Data data, String userId, LocalDate day) {
        for (Journal j : data.journals) {
            if (j.userId.equals(userId) && j.date.equals(day.toString())) {
                return j;
            }
        }
        return null;
    }

    private static Week week(Data data, String id) {
        for (Week w : data.weeks) {
            if (w.id.equals(id)) {
                return w;
            }
        }
        return null;
    }

    /** The user's report of the Monday-to-Sunday week that holds the day. */
    static Week weekOf(Data data, String userId, LocalDate day) {
        LocalDate monday = day.with(DayOfWeek.MONDAY);
        for (Week w : data.weeks) {
            LocalDate written = LocalDate.parse(w.date);
            if (w.userId.equals(userId) && !written.isBefore(monday) && written.isBefore(monday.plusDays(7))) {
                return w;
            }
        }
        return null;
    }

    /** The report's text in the month list: its numbered work items of the week. */
    private static String summary(Week w) {
        StringBuilder s = new StringBuilder();
        for (Item i : w.thisWeekList) {
            s.append(s.length() == 0 ? "" : "\n").append(i.sortNo).append(". ").append(i.weekPlan)
                    .append("1".equals(i.weekStatus) ? "（完成）" : "（未完成）");
        }
        return s.toString();
    }

    // ---- answers ----

    private static List<Map<String, Object>> comments(State state, List<Comment> comments) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Comment c : comments) {
            State.User u = state.user(c.userId);
            out.add(Answers.map("content", c.content, "updateTime", c.updateTime,
                    "sysUser", Answers.map("id", c.userId, "realname", u == null ? null : u.realname)));
        }
        return out;
    }

    /** The stored ";"-joined pictures with the ones stored here ("files/...") made full URLs. */
    private static String urls(Request r, String imageUrl) {
        if (imageUrl == null || imageUrl.isEmpty()) {
            return imageUrl;
        }
        List<String> out = new ArrayList<>();
        for (String u : imageUrl.split(";")) {
            if (!u.isEmpty()) {
                out.add(u.startsWith("files/") ? r.base() + u : u);
            }
        }
        return String.join(";", out);
    }

    // ---- the seed ----

    private static Data load(State state) {
        Data data;
        try (Reader in = new InputStreamReader(BackendServer.class.getResourceAsStream("logs.json"), StandardCharsets.UTF_8)) {
            data = BackendServer.GSON.fromJson(in, Data.class);
        } catch (Exception e) {
            throw new IllegalStateException("logs.json of the backend stand-in cannot be read", e);
        }
        LocalDate today = LocalDate.now();
        for (Journal j : data.journals) {
            if (j.daysAgo != null) {
                j.date = today.minusDays(j.daysAgo).toString();
            }
            if (j.inputTime == null) {
                j.inputTime = j.date + " 17:30:00";
            }
            seedPicture(state, j.imageUrl);
        }
        for (Week w : data.weeks) {
            if (w.daysAgo != null) {
                w.date = today.minusDays(w.daysAgo).toString();
            }
            if (w.createTime == null) {
                w.createTime = w.date + " 17:00:00";
            }
            w.workSummary = w.workSummary == null ? "无" : w.workSummary;
            for (int k = 0; k < w.thisWeekList.size(); k++) {
                seedItem(data, w, w.thisWeekList.get(k), k);
            }
            for (int k = 0; k < w.nextWeekList.size(); k++) {
                seedItem(data, w, w.nextWeekList.get(k), k);
            }
            seedPicture(state, w.imageUrl);
        }
        return data;
    }

    private static void seedItem(Data data, Week w, Item i, int k) {
        i.id = "wi" + (++data.next);
        i.createBy = w.userId;
        i.sortNo = k + 1;
        i.planStatus = "0";
    }

    /** A seeded picture "files/<name>.png" is drawn once and stored like an upload. */
    private static void seedPicture(State state, String imageUrl) {
        if (imageUrl == null || !imageUrl.startsWith("files/")) {
            return;
        }
        String name = imageUrl.substring("files/".length());
        if (state.files.containsKey(name)) {
            return;
        }
        state.files.put(name, State.picture(new Color(0x13ACF0)));
    }
}
