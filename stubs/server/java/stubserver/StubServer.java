// Stand-in for the app's own HTTP server (the 203.0.113.x hosts): a small working replacement on the JDK's HttpServer.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Every app call is a POST to /wareTime/<path> with the form field "json" holding the request
 * JSON, AES-encrypted and Base64 (multipart with "file" parts when files come). The answer is
 * always HTTP 200 with the app's envelope (see Reply). GET serves plain files and pages.
 */
public class StubServer {

    /** The areas; add new ones here. */
    private static Api[] apis() {
        TeamApi team = new TeamApi();
        return new Api[]{new HomeApi(), new UserSportApi(), new MallApi(), team, new VideoApi(team)};
    }

    private final HttpServer http;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Router router = new Router();
    private final State state;
    private int uploads;

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        try {
            state = State.load(getBaseUrl());
        } catch (IOException e) {
            http.stop(0);
            throw e;
        }
        router.get("/files/", this::serveFile);
        for (Api api : apis()) {
            api.register(router, state);
        }
        http.createContext("/", this::handle);
        http.setExecutor(executor);
        http.start();
    }

    /** Starts on the port (0 = a free one), state freshly loaded from data.json. */
    public static StubServer start(int port) {
        try {
            StubServer s = new StubServer(port);
            log("started at " + s.getBaseUrl() + ", files in " + s.state.filesDir);
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("stub server did not start", e);
        }
    }

    public static void main(String[] args) {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        System.out.println(s.getBaseUrl());
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public State getState() {
        return state;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
        File[] files = state.filesDir.listFiles();
        for (File f : files == null ? new File[0] : files) {
            f.delete();
        }
        state.filesDir.delete();
        log("stopped");
    }

    static void log(String msg) {
        System.out.println("[stub-server] " + msg);
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        boolean api = "POST".equalsIgnoreCase(ex.getRequestMethod());
        Reply reply;
        try {
            Map<String, String> query = new HashMap<>();
            Wire.parseForm(ex.getRequestURI().getRawQuery(), query);
            if (api) {
                reply = handlePost(ex, path, query);
            } else {
                Router.Handler h = router.findGet(path);
                log("GET " + path + (h == null ? " (unknown)" : ""));
                reply = h == null ? Reply.notFound()
                        : h.handle(new Request(this, path, query, new JsonObject(), new ArrayList<>(), null));
            }
        } catch (Exception e) {
            log("failed " + path + ": " + e);
            e.printStackTrace(System.out);
            reply = api ? Reply.error(0) : Reply.notFound();
        }
        ex.getResponseHeaders().set("Content-Type", reply.contentType);
        ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private Reply handlePost(HttpExchange ex, String path, Map<String, String> fields) throws Exception {
        String key = Router.normalise(path);
        byte[] body = Wire.readAll(ex.getRequestBody());
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        List<Request.Upload> files = new ArrayList<>();
        if (type.startsWith("multipart/")) {
            Wire.parseMultipart(body, type, fields, files);
        } else {
            Wire.parseForm(new String(body, StandardCharsets.UTF_8), fields);
        }
        String plain = fields.get("json") == null ? "" : Wire.decrypt(fields.get("json"));
        JsonElement parsed = plain.trim().isEmpty() ? null : Reply.GSON.fromJson(plain, JsonElement.class);
        JsonObject json = parsed != null && parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
        for (Request.Upload u : files) {
            String stored = (++uploads) + "_" + new File(u.filename).getName().replaceAll("[^\\w.-]", "_");
            Files.write(state.file(stored).toPath(), u.bytes);
            u.url = getBaseUrl() + "/files/" + stored;
        }
        Router.Handler h = router.findPost(key);
        log("POST " + key + " " + plain + (files.isEmpty() ? "" : " files " + files.size())
                + (h == null ? " (unknown path)" : ""));
        if (h == null) {
            return Reply.error(0);
        }
        Request req = new Request(this, path, fields, json, files, cookie(ex, "SESSIONID"));
        Reply reply = h.handle(req);
        if (req.newSessionId != null) {
            ex.getResponseHeaders().add("Set-Cookie", "SESSIONID=" + req.newSessionId + "; Path=/");
        }
        return reply;
    }

    private static String cookie(HttpExchange ex, String name) {
        List<String> headers = ex.getRequestHeaders().get("Cookie");
        if (headers != null) {
            for (String h : headers) {
                for (String c : h.split(";")) {
                    String[] kv = c.trim().split("=", 2);
                    if (kv.length == 2 && kv[0].equals(name)) {
                        return kv[1];
                    }
                }
            }
        }
        return null;
    }

    /** GET /files/<name>: seeded placeholders and uploads. */
    private Reply serveFile(Request req) throws IOException {
        File f = state.file(req.path().substring("/files/".length()));
        if (!f.isFile() || !f.getParentFile().equals(state.filesDir)) {
            return Reply.notFound();
        }
        String n = f.getName().toLowerCase();
        String type = n.endsWith(".apk") ? "application/vnd.android.package-archive"
                : n.endsWith(".png") ? "image/png"
                : n.endsWith(".jpg") || n.endsWith(".jpeg") ? "image/jpeg"
                : n.endsWith(".mp4") ? "video/mp4"
                : n.endsWith(".html") ? "text/html;charset=utf-8"
                : "application/octet-stream";
        return Reply.bytes(Files.readAllBytes(f.toPath()), type);
    }
}
