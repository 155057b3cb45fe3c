// Stand-in for the app's HTTP server: an answer, either the app's JSON envelope or plain bytes.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Reply {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    final int status;
    final String contentType;
    final byte[] body;

    private Reply(int status, String contentType, byte[] body) {
        this.status = status;
        this.contentType = contentType;
        this.body = body;
    }

    /** {"state":true,"returnJson":Base64(AES(payload as JSON)),"errorCode":1} */
    public static Reply ok(Object payload) {
        JsonObject o = new JsonObject();
        o.addProperty("state", true);
        o.addProperty("returnJson", Wire.encrypt(GSON.toJson(payload)));
        o.addProperty("errorCode", 1);
        return json(o);
    }

    /** Success without returnJson, for calls whose answer the app does not read. */
    public static Reply ok() {
        JsonObject o = new JsonObject();
        o.addProperty("state", true);
        o.addProperty("errorCode", 1);
        return json(o);
    }

    /** {"state":false,"errorCode":code}, codes as in the app's ResponseErrorCode. */
    public static Reply error(int code) {
        JsonObject o = new JsonObject();
        o.addProperty("state", false);
        o.addProperty("errorCode", code);
        return json(o);
    }

    /** Plain (unencrypted) JSON, for GET answers such as the WeChat stand-in's. */
    public static Reply json(Object o) {
        return bytes(GSON.toJson(o).getBytes(StandardCharsets.UTF_8), "application/json;charset=utf-8");
    }

    public static Reply bytes(byte[] body, String contentType) {
        return new Reply(200, contentType, body);
    }

    public static Reply notFound() {
        return new Reply(404, "text/plain;charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
    }

    /** A payload {key: value}, to which a handler adds the answer's other fields. */
    static Map<String, Object> wrap(String key, Object value) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put(key, value);
        return m;
    }

    /** Page pageIndex (1-based, below 1 counts as 1) of size rows; [] past the end. */
    static <T> List<T> page(List<T> rows, int pageIndex, int size) {
        int from = (int) Math.min(rows.size(), (Math.max(1, pageIndex) - 1L) * size);
        return rows.subList(from, Math.min(rows.size(), from + size));
    }

    /** A payload {key: that page of rows, totalPage: the page count, at least 1}. */
    static Map<String, Object> paged(String key, List<?> rows, int pageIndex, int size) {
        Map<String, Object> m = wrap(key, page(rows, pageIndex, size));
        m.put("totalPage", Math.max(1, (rows.size() + size - 1) / size));
        return m;
    }
}
