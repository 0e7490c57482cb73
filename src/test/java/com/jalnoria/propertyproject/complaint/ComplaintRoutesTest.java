package com.jalnoria.propertyproject.complaint;

import com.google.gson.Gson;
import com.jalnoria.propertyproject.TestApp;

import org.junit.After;
import org.junit.Test;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The complaint rules of the backend stand-in, on a server of its own (fresh seeded state). */
public class ComplaintRoutesTest {
    private static final String PATH = "complain/app/complain/complainList/";
    private final BackendServer server = start();

    private static BackendServer start() {
        try {
            BackendServer s = new BackendServer(0).start();
            s.state.tokens.put("t1", "u1");
            return s;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void listsAreTheUsersPendingAndHandledComplaintsNewestFirst() throws Exception {
        assertEquals(List.of("c102", "c101", "c103"), ids(post("getAllDetail", "t1", "userId", "u1", "status", "100")));
        assertEquals(List.of("c201"), ids(post("getAllDetail", "t1", "userId", "u2", "status", "100")));
        Map<?, ?> handled = post("getDetailByUser", "t1", "userId", "u1", "status", "300");
        assertEquals(List.of("c104", "c105"), ids(handled));
        Map<?, ?> c104 = (Map<?, ?>) ((List<?>) handled.get("result")).get(0);
        assertEquals("2024-05-02 11:20:00", c104.get("returnDate"));
        assertEquals(Map.of("status", 200.0, "handrealname", "张三", "returnContents", "已更换B区全部损坏灯管。"), c104.get("complainStatus"));

        Map<?, ?> noLogin = post("getAllDetail", "nobody", "userId", "u1", "status", "100");
        assertEquals(false, noLogin.get("success"));
        assertEquals(401.0, noLogin.get("code"));

        String photo = (String) ((Map<?, ?>) ((List<?>) post("getAllDetail", "t1", "userId", "u1", "status", "100")
                .get("result")).get(1)).get("picture");
        HttpURLConnection c = (HttpURLConnection) new URL(photo.split(";")[0]).openConnection();
        byte[] jpeg = c.getInputStream().readAllBytes();
        assertEquals("image/jpeg", c.getContentType());
        assertTrue(jpeg.length > 2 && (jpeg[0] & 0xff) == 0xff && (jpeg[1] & 0xff) == 0xd8);
    }

    @Test
    public void handlingRecordsTheHandlerAndContentsAndMovesItToHandled() throws Exception {
        // c103 was rated unsatisfied (400), so it is pending again.
        Map<?, ?> dealt = post("dealComplaint", "t1", "userId", "u1", "complainId", "c103",
                "contents", "改为每天上午九点前清运", "userName", "张三", "status", "400");
        assertEquals(true, dealt.get("success"));
        assertEquals("投诉已处理", dealt.get("result"));
        assertEquals(List.of("c102", "c101"), ids(post("getAllDetail", "t1", "userId", "u1", "status", "100")));
        assertEquals(List.of("c104", "c103", "c105"), ids(post("getDetailByUser", "t1", "userId", "u1", "status", "300")));

        List<?> progress = (List<?>) post("queryRepairStatus", "t1", "complainId", "c103").get("result");
        assertEquals(4, progress.size());
        Map<?, ?> newest = (Map<?, ?>) progress.get(0);
        assertEquals(List.of(200.0, "张三", "改为每天上午九点前清运", 0.0),
                List.of(newest.get("status"), newest.get("handrealname"), newest.get("returnContents"), newest.get("position")));
        assertEquals(List.of(400.0, 1.0), List.of(((Map<?, ?>) progress.get(1)).get("status"), ((Map<?, ?>) progress.get(1)).get("position")));
        assertEquals(100.0, ((Map<?, ?>) progress.get(3)).get("status"));

        assertEquals("该投诉已处理", post("dealComplaint", "t1", "userId", "u1", "complainId", "c103",
                "contents", "再次处理", "userName", "张三", "status", "200").get("message"));
        assertEquals("该建议状态已变化，请刷新后再处理", post("dealComplaint", "t1", "userId", "u1", "complainId", "c102",
                "contents", "x", "userName", "张三", "status", "400").get("message"));
        assertEquals("请填写处理内容", post("dealComplaint", "t1", "userId", "u1", "complainId", "c102",
                "contents", "  ", "userName", "张三", "status", "100").get("message"));
        assertEquals("投诉不存在", post("queryRepairStatus", "t1", "complainId", "nope").get("message"));
    }

    private static List<String> ids(Map<?, ?> answer) {
        List<String> ids = new ArrayList<>();
        for (Object row : (List<?>) answer.get("result")) {
            ids.add((String) ((Map<?, ?>) row).get("id"));
        }
        return ids;
    }

    /** A form POST as the app's Retrofit client sends it, with its X-Access-Token. */
    private Map<?, ?> post(String endpoint, String token, String... fields) throws Exception {
        return new Gson().fromJson(TestApp.send(server.baseUrl() + PATH + endpoint, token, fields), Map.class);
    }
}
