// Stand-in for the app's HTTP server: maps request paths to handlers.
package stubserver;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * POST routes are keyed by the path after /wareTime/ (for example "api/user/login"). GET routes
 * are keyed by the full path; a GET path ending in "/" matches every path below it.
 */
public class Router {

    /** Turns a request into a reply. */
    public interface Handler {
        Reply handle(Request req) throws Exception;
    }

    private final Map<String, Handler> posts = new LinkedHashMap<>();
    private final Map<String, Handler> gets = new LinkedHashMap<>();

    public void post(String path, Handler h) {
        posts.put(normalise(path), h);
    }

    public void get(String path, Handler h) {
        gets.put(path, h);
    }

    Handler findPost(String key) {
        return posts.get(key);
    }

    Handler findGet(String path) {
        Handler h = gets.get(path);
        if (h != null) {
            return h;
        }
        for (Map.Entry<String, Handler> e : gets.entrySet()) {
            if (e.getKey().endsWith("/") && path.startsWith(e.getKey())) {
                return e.getValue();
            }
        }
        return null;
    }

    /** Collapses double slashes, trims spaces and drops the leading "/wareTime/" and "/". */
    static String normalise(String path) {
        String p = path.trim().replaceAll("/{2,}", "/");
        if (p.startsWith("/wareTime/")) {
            p = p.substring("/wareTime/".length());
        }
        while (p.startsWith("/")) {
            p = p.substring(1);
        }
        return p.trim();
    }
}
