package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * operation/ of the stand-in server: op_type 1 like, 2 collect, 3 subscribe a teacher, 4 download, 5 share,
 * 6 mastered, 8 play / unlock, 9 befriend, 10 unlock formulas; op_obj 0 question, 1 topic, 2 user, 3 study,
 * 4 encouragement, 5 comment; op_value 1 set, 0 undo. Kept in User.marks ("op_type/op_obj/op_id" → day),
 * User.subscribed, User.friends and User.downloads; counters on the objects. Answers "status":"error"
 * (HTTP 200) when refused, e.g. too few points.
 */
final class Operations {

    private final State s;

    Operations(State state) {
        s = state;
        List<JsonObject> marks = new ArrayList<>();
        for (JsonElement e : (JsonArray) s.seed.remove("marks")) {
            marks.add(e.getAsJsonObject());
        }
        marks.sort((a, b) -> Json.str(a, "date").compareTo(Json.str(b, "date")));
        for (JsonObject m : marks) {
            s.user(Json.num(m, "user_id")).marks.put(Json.str(m, "key"), Json.str(m, "date"));
        }
        for (JsonElement e : (JsonArray) s.seed.remove("downloads")) {
            JsonObject d = e.getAsJsonObject();
            User u = s.user(Json.num(d, "user_id"));
            int obj = Json.num(d, "type") == 2 ? 3 : Json.num(d, "type");
            u.marks.put(4 + "/" + obj + "/" + Json.num(d, "id"), Json.str(d, "date"));
            u.downloads.add(Json.obj("test_id", ++s.records, "type", Json.num(d, "type"), "id", Json.num(d, "id"),
                    "date", Json.str(d, "date")));
        }
    }

    void register(Map<String, Handler> routes) {
        routes.put("operation", this::operate);
    }

    /** The question (op_obj 0), topic (1) or study (3) named (null if none). */
    static JsonObject item(State s, int obj, int id) {
        return obj == 0 ? s.find("questions", id) : obj == 1 ? s.find("topics", id) : obj == 3 ? s.find("studies", id) : null;
    }

    private static void mark(User u, String key) {
        u.marks.remove(key);
        u.marks.put(key, State.today());
    }

    private static void count(JsonObject o, String counter, int by) {
        o.addProperty(counter, Math.max(0, Json.num(o, counter) + by));
    }

    private JsonObject operate(Call c) {
        User u = s.auth(c);
        int type = c.num("op_type");
        int obj = c.num("op_obj");
        int id = c.num("op_id");
        boolean set = c.num("op_value") == 1;
        switch (type) {
            case 1:
            case 2:
            case 6:
                return toggle(u, type, obj, id, set);
            case 3:
            case 9:
                return follow(u, type, id, set);
            case 4:
            case 5:
            case 8:
            case 10:
                return use(u, type, obj, id);
            default:
                return Json.error("不支持的操作");
        }
    }

    /** Like (on questions, topics, studies, comments), collect (also encouragements), mastered. */
    private JsonObject toggle(User u, int type, int obj, int id, boolean set) {
        JsonObject target = obj == 4 ? s.find("encouragements", id) : obj == 5 ? s.find("comments", id) : item(s, obj, id);
        boolean allowed = obj != 2 && (obj != 4 || type == 2) && (obj != 5 || type == 1);
        if (target == null || !allowed) {
            return Json.error("操作对象不存在");
        }
        String key = type + "/" + obj + "/" + id;
        String counter = type == 1 ? (obj == 5 ? "praise" : "like") : type == 2 && obj != 4 ? "collection" : null;
        if (set && u.marks.containsKey(key) && obj == 4) {
            mark(u, key);
            return Json.ok("已保存");
        }
        if (set == u.marks.containsKey(key)) {
            return Json.error("请勿重复操作");
        }
        if (set) {
            mark(u, key);
        } else {
            u.marks.remove(key);
        }
        if (counter != null) {
            count(target, counter, set ? 1 : -1);
        }
        return Json.ok(set ? "操作成功" : "已取消");
    }

    /** Subscribe to a teacher (3) or befriend a user (9, both ways). */
    private JsonObject follow(User u, int type, int id, boolean set) {
        User other = s.user(id);
        if (other == null || other == u || type == 3 && other.role != 1) {
            return Json.error("用户不存在");
        }
        boolean done = type == 3 ? u.subscribed.contains(id) : u.friends.contains(id);
        if (set == done) {
            return Json.error("请勿重复操作");
        }
        if (type == 3 && set) {
            u.subscribed.add(id);
            s.addNews(other, u.displayName() + " 订阅了你");
        } else if (type == 3) {
            u.subscribed.remove(id);
        } else if (set) {
            u.friends.add(id);
            other.friends.add(u.id);
            s.addNews(other, u.displayName() + " 加你为好友");
        } else {
            u.friends.remove(id);
            other.friends.remove(u.id);
        }
        return Json.ok(set ? "操作成功" : "已取消");
    }

    /**
     * Download (4), share (5), play / unlock (8), unlock formulas (10, questions only). Downloading, the first
     * play of a topic or study and unlocking formulas cost points once, free for a VIP of the subject.
     */
    private JsonObject use(User u, int type, int obj, int id) {
        JsonObject target = item(s, obj, id);
        if (target == null || type == 10 && obj != 0) {
            return Json.error("操作对象不存在");
        }
        String key = type + "/" + obj + "/" + id;
        String price = type == 4 ? "download_point" : type == 10 ? "formulas_point" : type == 8 && obj != 0 ? "point" : null;
        boolean first = !u.marks.containsKey(key);
        if (price != null && first && !s.vip(u, Json.num(target, "subject_id"))) {
            int cost = Json.num(target, price);
            if (u.point < cost) {
                return Json.error("您的积分不足");
            }
            u.point -= cost;
        }
        mark(u, key);
        if (type == 4) {
            count(target, "download", 1);
            int kind = obj == 3 ? 2 : obj;
            for (Iterator<JsonObject> it = u.downloads.iterator(); it.hasNext(); ) {
                JsonObject d = it.next();
                if (Json.num(d, "type") == kind && Json.num(d, "id") == id) {
                    it.remove();
                }
            }
            u.downloads.add(0, Json.obj("test_id", ++s.records, "type", kind, "id", id, "date", State.today()));
        } else if (type == 5) {
            count(target, "share", 1);
        } else if (type == 8 && obj != 0 && first) {
            count(target, "purchase", 1);
        }
        return Json.ok("操作成功");
    }
}
