/*
 * Part of the backend stand-in (see BackendServer): complaints and suggestions of residents
 * (complain/app/complain/complainList/*). Seeded from complaints.json: each complaint is assigned
 * to a staff user and has its progress records (100 submitted, 200 handled, 300 rated satisfied,
 * 400 rated unsatisfied, which puts it back among the pending ones).
 */
package backend;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;


public class ComplaintRoutes {

    static class Complaint {
        String id;
        String userId;
        String type;
        String project;
        String name;
        String telephone;
        String content;
        String createTime;
        int status;
        List<String> pictures = new ArrayList<>();
        List<Progress> progress = new ArrayList<>();
    }

    static class Progress {
        int status;
        String handlerId;
        String handrealname;
        String createTime;
        String returnContents;
        List<String> pictures = new ArrayList<>();
    }

    static class Seed {
        List<Complaint> complaints = new ArrayList<>();
    }

    static void register(BackendServer server) {
        final State state = server.state;
        final List<Complaint> complaints = load();
        state.buttonCounts.put("X105", me -> list(complaints, me.id, 100).size());
        for (Complaint c : complaints) {
            for (Progress p : c.progress) {
                for (String picture : p.pictures) {
                    state.files.computeIfAbsent(picture, name -> State.picture(State.colourOf(name)));
                }
            }
        }

        // Pending tab (status 100): the complaints assigned to userId that wait for handling.
        server.route("complain/app/complain/complainList/getAllDetail", r -> {
            if (state.byToken(r) == null) {
                return Answers.fail(401, "登录已失效，请重新登录");
            }
            List<Map<String, Object>> out = new ArrayList<>();
            for (Complaint c : list(complaints, r.param("userId"), r.intParam("status", 100))) {
                Map<String, Object> m = row(c, r);
                m.put("status", c.status);
                out.add(m);
            }
            return Answers.ok("", out);
        });

        // Handled tab (status 300): the complaints assigned to userId that are handled, with the
        // latest handling and the state of its rating.
        server.route("complain/app/complain/complainList/getDetailByUser", r -> {
            if (state.byToken(r) == null) {
                return Answers.fail(401, "登录已失效，请重新登录");
            }
            List<Map<String, Object>> out = new ArrayList<>();
            for (Complaint c : list(complaints, r.param("userId"), r.intParam("status", 100))) {
                Progress handling = lastHandling(c);
                Map<String, Object> m = row(c, r);
                m.put("returnDate", handling == null ? null : handling.createTime);
                m.put("complainStatus", Answers.map("status", c.status,
                        "handrealname", handling == null ? null : handling.handrealname,
                        "returnContents", handling == null ? null : handling.returnContents));
                out.add(m);
            }
            return Answers.ok("", out);
        });

        // Progress of one complaint, newest first; position 0 marks the current step.
        server.route("complain/app/complain/complainList/queryRepairStatus", r -> {
            if (state.byToken(r) == null) {
                return Answers.fail(401, "登录已失效，请重新登录");
            }
            Complaint c = find(complaints, r.param("complainId"));
            if (c == null) {
                return Answers.fail(500, "投诉不存在");
            }
            List<Map<String, Object>> out = new ArrayList<>();
            for (int i = c.progress.size() - 1; i >= 0; i--) {
                Progress p = c.progress.get(i);
                out.add(Answers.map("status", p.status, "picture", pictures(p.pictures, r),
                        "handrealname", p.handrealname, "createTime", p.createTime,
                        "returnContents", p.returnContents, "position", out.isEmpty() ? 0 : 1));
            }
            return Answers.ok("", out);
        });

        // Handling of a pending complaint: the handler (userId, real name userName) answers with
        // contents and picture (the ";"-joined URLs of uploaded pictures, kept on the new record);
        // the complaint moves to 200 (handled, waiting for the resident's rating).
        // status is the complaint's status as the app last saw it.
        server.route("complain/app/complain/complainList/dealComplaint", r -> {
            if (state.byToken(r) == null) {
                return Answers.fail(401, "登录已失效，请重新登录");
            }
            Complaint c = find(complaints, r.param("complainId"));
            if (c == null) {
                return Answers.fail(500, "投诉不存在");
            }
            if (!pending(c.status)) {
                return Answers.fail(500, "该" + c.type + "已处理");
            }
            if (c.status != r.intParam("status", -1)) {
                return Answers.fail(500, "该" + c.type + "状态已变化，请刷新后再处理");
            }
            String contents = r.param("contents") == null ? "" : r.param("contents").trim();
            if (contents.isEmpty()) {
                return Answers.fail(500, "请填写处理内容");
            }
            Progress p = new Progress();
            p.status = 200;
            p.handlerId = r.param("userId");
            p.handrealname = r.param("userName");
            p.createTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            p.returnContents = contents;
            for (String url : r.param("picture") == null ? new String[0] : r.param("picture").split(";")) {
                String name = url.substring(url.lastIndexOf('/') + 1);
                if (state.files.containsKey(name)) {
                    p.pictures.add(name);
                }
            }
            c.progress.add(p);
            c.status = 200;
            return Answers.ok("处理成功", c.type + "已处理");
        });
    }

    /** 100 and 400 (rated unsatisfied) wait for handling; 200 and 300 are handled. */
    private static boolean pending(int status) {
        return status == 100 || status == 400;
    }

    /** The complaints of userId in the same group (pending / handled) as status, newest first. */
    private static List<Complaint> list(List<Complaint> complaints, String userId, int status) {
        boolean pending = pending(status);
        List<Complaint> out = new ArrayList<>();
        for (Complaint c : complaints) {
            if (c.userId.equals(userId) && pending(c.status) == pending) {
                out.add(c);
            }
        }
        out.sort((a, b) -> b.createTime.compareTo(a.createTime));
        return out;
    }

    private static Map<String, Object> row(Complaint c, Request r) {
        return Answers.map("id", c.id, "type_dictText", c.type, "projectId_dictText", c.project,
                "name", c.name, "telephone", c.telephone, "content", c.content,
                "createTime", c.createTime, "picture", pictures(c.pictures, r));
    }

    private static Progress lastHandling(Complaint c) {
        Progress last = null;
        for (Progress p : c.progress) {
            if (p.status == 200) {
                last = p;
            }
        }
        return last;
    }

    private static Complaint find(List<Complaint> complaints, String id) {
        for (Complaint c : complaints) {
            if (c.id.equals(id)) {
                return c;
            }
        }
        return null;
    }

    /** The URLs of stored pictures joined with ";", or null when there are none. */
    private static String pictures(List<String> names, Request r) {
        if (names == null || names.isEmpty()) {
            return null;
        }
        List<String> urls = new ArrayList<>();
        for (String name : names) {
            urls.add(r.base() + "files/" + name);
        }
        return String.join(";", urls);
    }

    private static List<Complaint> load() {
        try (Reader in = new InputStreamReader(BackendServer.class.getResourceAsStream("complaints.json"), StandardCharsets.UTF_8)) {
            return BackendServer.GSON.fromJson(in, Seed.class).complaints;
        } catch (Exception e) {
            throw new IllegalStateException("complaints.json of the backend stand-in cannot be read", e);
        }
    }
}
