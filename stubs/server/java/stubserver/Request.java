// Stand-in for the app's HTTP server: one incoming call, with its decrypted JSON, files and session.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

public class Request {

    /** A multipart part with a filename, stored and served at url. */
    public static class Upload {
        public final String filename;
        public final byte[] bytes;
        /** Absolute URL of the stored copy, GET /files/<stored name>. */
        public String url;

        Upload(String filename, byte[] bytes) {
            this.filename = filename;
            this.bytes = bytes;
        }
    }

    private final StubServer server;
    private final String path;
    private final Map<String, String> query;
    private final JsonObject json;
    private final List<Upload> files;
    private final String sessionId;
    String newSessionId;

    Request(StubServer server, String path, Map<String, String> query, JsonObject json,
            List<Upload> files, String sessionId) {
        this.server = server;
        this.path = path;
        this.query = query;
        this.json = json;
        this.files = files;
        this.sessionId = sessionId;
    }

    public State state() {
        return server.getState();
    }

    /** "http://127.0.0.1:<port>" */
    public String baseUrl() {
        return server.getBaseUrl();
    }

    /** The full request path (GET routes). */
    public String path() {
        return path;
    }

    /** A query-string parameter (GET routes), or null. */
    public String query(String name) {
        return query.get(name);
    }

    /** The decrypted request JSON; {} for an empty or non-object body. */
    public JsonObject json() {
        return json;
    }

    public List<Upload> files() {
        return files;
    }

    /** A string field, or null when absent or JSON null. */
    public String str(String key) {
        JsonElement e = json.get(key);
        return e == null || !e.isJsonPrimitive() ? null : e.getAsString();
    }

    /** A number field; 0 when absent, since the app's Gson sends unset ints as 0. */
    public int num(String key) {
        return (int) id(key);
    }

    public long id(String key) {
        JsonElement e = json.get(key);
        try {
            return e == null || !e.isJsonPrimitive() ? 0 : e.getAsLong();
        } catch (NumberFormatException ex) {
            return 0;
        }
    }

    /** The user of the SESSIONID cookie, or null. */
    public State.User user() {
        Long id = sessionId == null ? null : state().sessions.get(sessionId);
        return id == null ? null : state().user(id);
    }

    /** The user whose id is in that field, else (no id sent) the session user. */
    public State.User user(String field) {
        return id(field) != 0 ? state().user(id(field)) : user();
    }

    /** Starts a session for the user: the reply sets the SESSIONID cookie. */
    public void login(State.User u) {
        newSessionId = State.token();
        state().sessions.put(newSessionId, u.userId);
    }
}
