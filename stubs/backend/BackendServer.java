/*
 * Stand-in for the property-management backend server that the app talks to (it cannot be had
 * here). A small working HTTP server (JDK com.sun.net.httpserver + Gson) on 127.0.0.1 that serves
 * the paths of apiservice/JsNetworkService under "/i/", with real in-memory state seeded from
 * seed.json beside this file. Every answer is computed from the request and that state.
 * Run alone: java -cp <test class path> backend.BackendServer [port]
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class BackendServer {
    /** A handler of one path: it reads the request and the state and returns the answer object. */
    public interface Route {
        Object handle(Request request) throws Exception;
    }

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();
    public final State state;
    private final Map<String, Route> routes = new HashMap<>();
    private final HttpServer server;

    public BackendServer(int port) throws IOException {
        state = State.load();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        route("files/", r -> {
            byte[] data = state.files.get(r.path.substring(r.path.lastIndexOf('/') + 1));
            return data == null ? Answers.fail(404, "no such file") : new Request.Raw(data,
                    r.path.endsWith(".apk") ? "application/vnd.android.package-archive" : "image/jpeg");
        });
        LoginRoutes.register(this);
        UploadRoutes.register(this);
        ToolRoutes.register(this);
        ComplaintRoutes.register(this);
        LogRoutes.register(this);
        RepairRoutes.register(this);
        InspectionRoutes.register(this);
    }

    public void route(String path, Route route) {
        routes.put(path, route);
    }

    public BackendServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** The base URL the app is to be pointed at, ending in "/i/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/i/";
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        path = path.startsWith("/i/") ? path.substring(3) : path.substring(1);
        Route route = routes.get(path.startsWith("files/") ? "files/" : path);
        byte[] body;
        int status = 200;
        String type = "application/json; charset=utf-8";
        try {
            if (route == null) {
                status = 404;
                body = GSON.toJson(Answers.fail(404, "no such path: " + path)).getBytes(StandardCharsets.UTF_8);
            } else {
                Object answer;
                synchronized (state) {
                    answer = route.handle(new Request(exchange));
                }
                if (answer instanceof Request.Raw) {
                    body = ((Request.Raw) answer).bytes;
                    type = ((Request.Raw) answer).type;
                } else {
                    body = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            body = GSON.toJson(Answers.fail(500, String.valueOf(e))).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        BackendServer server = new BackendServer(args.length > 0 ? Integer.parseInt(args[0]) : 0).start();
        System.out.println("backend stand-in at " + server.baseUrl());
    }
}
