package standin.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

/** What the stand-in server keeps in memory: seed data, users, sessions, SMS codes and uploaded files. */
final class State {

    static final long DAY = 24L * 3600 * 1000;
    static final long CODE_LIFE = 10 * 60 * 1000;

    final String address;
    final JsonObject seed;
    final Map<Integer, User> users = new LinkedHashMap<>();
    /** Uploaded files by name under /files/. */
    final Map<String, byte[]> files = new HashMap<>();
    /** Phone → {code, valid until (ms)}; a code is used up when taken. */
    private final Map<String, String[]> codes = new HashMap<>();
    /** Phone → the last code sent, kept for tests. */
    private final Map<String, String> issued = new HashMap<>();
    private final Random random = new Random();
    private int lastId;
    int uploads;
    /** The last id given to a user record (exam test_id, wrong-book test_id). */
    int records;

    State(String address) {
        this.address = address;
        seed = new JsonParser().parse(Seed.JSON).getAsJsonObject();
        long now = System.currentTimeMillis();
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if (!e.getValue().isJsonArray()) {
                continue;
            }
            for (JsonElement x : e.getValue().getAsJsonArray()) {
                if (x.isJsonObject() && x.getAsJsonObject().has("ago")) {
                    x.getAsJsonObject().addProperty("date", day(now - x.getAsJsonObject().get("ago").getAsInt() * DAY));
                }
            }
        }
        Gson gson = new Gson();
        for (JsonElement e : (JsonArray) seed.remove("users")) {
            User u = gson.fromJson(e, User.class);
            u.setPassword(u.password);
            add(u);
        }
    }

    static String day(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(millis));
    }

    static String today() {
        return day(System.currentTimeMillis());
    }

    private void add(User u) {
        users.put(u.id, u);
        lastId = Math.max(lastId, u.id);
        u.news.add(Json.obj("content", "欢迎加入，开始你的学习之旅吧！", "date", today(), "read", false));
    }

    User newUser() {
        User u = new User();
        u.id = lastId + 1;
        add(u);
        return u;
    }

    User user(int id) {
        return users.get(id);
    }

    User byPhone(String phone) {
        for (User u : users.values()) {
            if (phone != null && phone.equals(u.phone)) {
                return u;
            }
        }
        return null;
    }

    /** The user of a call that sends user_id and userguid (also spelled "user_guid"); 401 unless it is the current session. */
    User auth(Call c) {
        String guid = c.str("userguid");
        if (guid == null) {
            guid = c.str("user_guid");
        }
        User u = users.get(c.num("user_id"));
        if (u == null || u.userguid == null || !u.userguid.equals(guid)) {
            throw new Fail(401, "账号在其他地方登陆，您被迫下线");
        }
        return u;
    }

    String issueCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, new String[]{code, String.valueOf(System.currentTimeMillis() + CODE_LIFE)});
        issued.put(phone, code);
        return code;
    }

    boolean takeCode(String phone, String code) {
        String[] c = codes.get(phone);
        if (c == null || code == null || !c[0].equals(code.trim())
                || System.currentTimeMillis() > Long.parseLong(c[1])) {
            return false;
        }
        codes.remove(phone);
        return true;
    }

    String lastCode(String phone) {
        return issued.get(phone);
    }

    /** The URL of a file this server serves (names that are URLs already stay as they are). */
    String file(String name) {
        if (name == null || name.startsWith("http")) {
            return name;
        }
        return address + "/files/" + name;
    }

    JsonArray list(String key) {
        return seed.getAsJsonArray(key);
    }

    JsonObject find(String key, int id) {
        for (JsonElement e : list(key)) {
            if (Json.num(e.getAsJsonObject(), "id") == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Adds an unread notification for u (news/). */
    void addNews(User u, String content) {
        u.news.add(Json.obj("content", content, "date", today(), "read", false));
    }

    /** A free id for a new record of a seed list (records have "id"). */
    int nextId(String key) {
        int max = 0;
        for (JsonElement e : list(key)) {
            max = Math.max(max, Json.num(e.getAsJsonObject(), "id"));
        }
        return max + 1;
    }

    /** Whether u is VIP of the subject now (an all-subject VIP, id 0, counts for every subject). */
    boolean vip(User u, int subjectId) {
        long now = System.currentTimeMillis();
        Long all = u.vips.get(0);
        Long one = u.vips.get(subjectId);
        return all != null && all > now || one != null && one > now;
    }

    String subjectName(int id) {
        for (JsonElement e : list("subjects")) {
            if (Json.num(e.getAsJsonObject(), "subject_id") == id) {
                return Json.str(e.getAsJsonObject(), "subject_name");
            }
        }
        return id == 0 ? "全科" : null;
    }

    String authorName(JsonObject item) {
        User a = users.get(Json.num(item, "author_id"));
        return a == null ? "" : a.displayName();
    }

    /** A question, topic or study as the app's QuestionItem. */
    JsonObject item(JsonObject o) {
        return Json.obj("id", Json.num(o, "id"), "title", Json.str(o, "title"), "author", authorName(o),
                "view", Json.num(o, "view"), "point", Json.num(o, "point"), "time", Json.num(o, "time"),
                "stage", Json.str(o, "stage"), "status", Json.str(o, "stage"), "purchase", Json.num(o, "purchase"),
                "imgUrl", file(Json.str(o, "img")));
    }
}
