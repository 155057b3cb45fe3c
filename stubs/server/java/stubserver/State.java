// Stand-in for the app's HTTP server: its database, kept in memory and seeded from stubs/server/data.json.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeSet;
import java.util.UUID;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.ToLongFunction;

import javax.imageio.ImageIO;

/**
 * Every top-level array of data.json is a table; its "/files/<name>" strings become absolute URLs. Areas read their own table with
 * {@link #list(String, Class)}; the tables shared by several areas are fields here.
 */
public class State {

    /** The app's UserInfoJson fields plus token. */
    public static class User {
        public long userId;
        public int userStatus;
        public String userNickName;
        public String userPassWord;
        public String userPhone;
        public String userPrefix;
        public String userPhoto;
        public int userSex;          // 0 male, 1 female
        public String userRealName;
        public String userBirthday;
        public String userAddress;
        public String wxId;
        public int teamId;
        public String token;
        public int danceValueSum;
        public String danceTeamName;
        public int integralSum;      // derived: sum of the user's integral records
        public int danceLevel;       // derived from danceValueSum
        public int danceTeamLevel;
    }

    public static class SmsCode {
        public String code;
        public long expiresAt;
    }

    public static class IntegralRecord {
        public int recordId;
        public int integOperId;
        public String integOperDesc;
        public int integOperValue;   // + earned, - spent
        public int ownerUserId;
        public String createTs;      // "yyyy-MM-dd HH:mm:ss"
    }

    public static class Ad {
        public int adId;
        public int adType;           // 1 home, 2 course, 3 training, 4 match, 5 mall
        public String adImg;
    }

    public static class Version {
        public int versionId;
        public int versionEdition;
        public String versionDescribe;
        public String versionURL;
    }

    /** A news message; userId 0 means for everyone. */
    public static class Information {
        public int informationId;
        public long userId;
        public String userName;
        public String newsContent;
        public String createTs;
    }

    /** An account of the WeChat sign-in stand-in; code is what the WeChat app would hand over. */
    public static class WxAccount {
        public String code;
        public String openid;
        public String nickname;
        public int sex;              // WeChat: 1 male, 2 female, 0 unknown
        public String province;
        public String city;
        public String country;
        public String headimgurl;
        public String unionid;
    }

    private static final Gson GSON = new Gson();
    private final JsonObject data;
    public final File filesDir;

    public final List<User> users;
    public final List<IntegralRecord> integralRecords;
    public final List<Ad> ads;
    public final List<Version> versions;
    public final List<Information> information;
    public final List<WxAccount> wxAccounts;
    /** phone -> code */
    public final Map<String, SmsCode> smsCodes = new HashMap<>();
    /** SESSIONID -> userId */
    public final Map<String, Long> sessions = new HashMap<>();
    /** WeChat access_token -> openid */
    public final Map<String, String> wxTokens = new HashMap<>();

    State(JsonObject data, File filesDir, String baseUrl) throws IOException {
        this.data = data;
        this.filesDir = filesDir;
        seedFiles(data, baseUrl);
        users = list("users", User.class);
        integralRecords = list("integralRecords", IntegralRecord.class);
        ads = list("ads", Ad.class);
        versions = list("versions", Version.class);
        information = list("information", Information.class);
        wxAccounts = list("wxAccounts", WxAccount.class);
    }

    /** Reads data.json: system property stub.data, else stubs/server/data.json, else /data.json on the class path. */
    static State load(String baseUrl) throws IOException {
        String prop = System.getProperty("stub.data");
        File f = new File(prop != null ? prop : "stubs/server/data.json");
        InputStream in = f.isFile() ? new FileInputStream(f) : State.class.getResourceAsStream("/data.json");
        if (in == null) {
            throw new IOException("stub data not found: " + f.getAbsolutePath());
        }
        String text;
        try {
            text = new String(Wire.readAll(in), StandardCharsets.UTF_8);
        } finally {
            in.close();
        }
        JsonObject data = GSON.fromJson(text, JsonObject.class);
        // each area keeps its own tables in a data-<area>.json beside data.json
        File[] more = f.getAbsoluteFile().getParentFile().listFiles((d, n) -> n.startsWith("data-") && n.endsWith(".json"));
        for (File m : more == null ? new File[0] : more) {
            String t = new String(Files.readAllBytes(m.toPath()), StandardCharsets.UTF_8);
            for (Map.Entry<String, JsonElement> e : GSON.fromJson(t, JsonObject.class).entrySet()) {
                data.add(e.getKey(), e.getValue());
            }
        }
        return new State(data, Files.createTempDirectory("stubserver").toFile(), baseUrl);
    }

    /** A mutable copy of the data.json table of that name (empty when absent). */
    public <T> List<T> list(String key, Class<T> type) {
        List<T> out = new ArrayList<>();
        JsonElement arr = data.get(key);
        if (arr instanceof JsonArray) {
            for (JsonElement e : (JsonArray) arr) {
                out.add(GSON.fromJson(e, type));
            }
        }
        return out;
    }

    public User user(long id) {
        return first(users, u -> u.userId == id);
    }

    public User userByToken(String token) {
        return first(users, u -> token != null && token.equals(u.token));
    }

    public User userByPhone(String phone) {
        return first(users, u -> phone != null && phone.equals(u.userPhone));
    }

    public User userByWx(String wxId) {
        return first(users, u -> wxId != null && wxId.equals(u.wxId));
    }

    /** A new user with the next id, added to users. */
    public User newUser() {
        User u = new User();
        u.userId = nextId(users, o -> o.userId);
        users.add(u);
        return u;
    }

    /** Sets the derived fields (integralSum, danceLevel) and returns the user. */
    public User fresh(User u) {
        u.integralSum = integralTotal(u.userId, "");
        int v = u.danceValueSum;
        u.danceLevel = v <= 900 ? 0 : v <= 2700 ? 1 : v <= 5400 ? 2 : v <= 12600 ? 3 : v <= 27000 ? 4 : 5;
        return u;
    }

    /** Sum of the user's records whose createTs starts with prefix ("" for all). */
    public int integralTotal(long userId, String prefix) {
        int sum = 0;
        for (IntegralRecord r : integralRecords) {
            if (r.ownerUserId == userId && r.createTs != null && r.createTs.startsWith(prefix)) {
                sum += r.integOperValue;
            }
        }
        return sum;
    }

    /** The first row the test accepts, or null. */
    public static <T> T first(List<T> rows, Predicate<? super T> test) {
        for (T t : rows) {
            if (test.test(t)) {
                return t;
            }
        }
        return null;
    }

    /** The rows the test accepts, in table order. */
    public static <T> List<T> where(List<T> rows, Predicate<? super T> test) {
        List<T> out = new ArrayList<>();
        for (T t : rows) {
            if (test.test(t)) {
                out.add(t);
            }
        }
        return out;
    }

    /** The months ("yyyy-MM") of the rows' timestamps, newest first, each once. */
    public static <T> List<String> months(List<T> rows, Function<? super T, String> createTs) {
        TreeSet<String> months = new TreeSet<>(Comparator.reverseOrder());
        for (T t : rows) {
            String ts = createTs.apply(t);
            if (ts != null && ts.length() >= 7) {
                months.add(ts.substring(0, 7));
            }
        }
        return new ArrayList<>(months);
    }

    /** One more than the highest id of the rows (1 for none). */
    public static <T> int nextId(List<T> rows, ToLongFunction<? super T> id) {
        long max = 0;
        for (T t : rows) {
            max = Math.max(max, id.applyAsLong(t));
        }
        return (int) max + 1;
    }

    /** A random hex token (session ids, WeChat tokens, nonces). */
    public static String token() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** The current time as the tables keep it, "yyyy-MM-dd HH:mm:ss". */
    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }

    public File file(String name) {
        return new File(filesDir, name);
    }

    /**
     * Creates a placeholder for every "/files/<name>" the seed data names (an image for .png/.jpg,
     * bytes otherwise) and makes the string an absolute URL of this server.
     */
    private JsonElement seedFiles(JsonElement e, String baseUrl) throws IOException {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                en.setValue(seedFiles(en.getValue(), baseUrl));
            }
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) {
                a.set(i, seedFiles(a.get(i), baseUrl));
            }
        } else if (e.isJsonPrimitive() && e.getAsString().startsWith("/files/")) {
            File f = file(e.getAsString().substring("/files/".length()));
            String name = f.getName();
            if (f.exists()) {
                return new JsonPrimitive(baseUrl + e.getAsString());
            } else if (name.endsWith(".png") || name.endsWith(".jpg")) {
                BufferedImage img = new BufferedImage(64, 32, BufferedImage.TYPE_INT_RGB);
                int rgb = new Color(name.hashCode()).getRGB();
                for (int x = 0; x < 64; x++) {
                    for (int y = 0; y < 32; y++) {
                        img.setRGB(x, y, rgb);
                    }
                }
                ImageIO.write(img, name.endsWith(".png") ? "png" : "jpg", f);
            } else {
                byte[] b = new byte[100 * 1024];
                for (int i = 0; i < b.length; i++) {
                    b[i] = (byte) (i * 31 + name.length());
                }
                Files.write(f.toPath(), b);
            }
            return new JsonPrimitive(baseUrl + e.getAsString());
        }
        return e;
    }
}
