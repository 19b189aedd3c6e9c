package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Teacher calls of the stand-in server: teachers to subscribe to, my subscriptions and fans, a teacher's page, a teacher's own lists. */
final class Teachers {

    private static final int NEW_DAYS = 7;
    private static final int LATEST = 10;

    private final State s;

    Teachers(State state) {
        s = state;
    }

    void register(Map<String, Handler> routes) {
        routes.put("my_subscribe", this::mySubscribe);
        routes.put("get_subscribe_detail", this::detail);
        routes.put("teacher/study", c -> mine(c, "studies"));
        routes.put("teacher/topic", c -> mine(c, "topics"));
        routes.put("teacher/paper", this::myPapers);
    }

    /** Items of list key by author t, newest first. */
    private List<JsonObject> byAuthor(String key, User t) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : s.list(key)) {
            if (Json.num(e.getAsJsonObject(), "author_id") == t.id) {
                items.add(e.getAsJsonObject());
            }
        }
        items.sort((a, b) -> Json.str(b, "date").compareTo(Json.str(a, "date")));
        return items;
    }

    private int fans(User t) {
        int fans = 0;
        for (User other : s.users.values()) {
            fans += other.subscribed.contains(t.id) ? 1 : 0;
        }
        return fans;
    }

    /** get_subscribe_detail/{teacher id}: the teacher's page with the latest questions, topics and study lists. */
    private JsonObject detail(Call c) {
        User t = s.user(Json.toInt(c.arg));
        if (t == null || t.role != 1) {
            throw new Fail(404, "没有这位老师");
        }
        List<List<JsonObject>> lists = new ArrayList<>();
        for (String key : new String[]{"questions", "topics", "studies"}) {
            List<JsonObject> latest = new ArrayList<>();
            for (JsonObject o : byAuthor(key, t)) {
                JsonObject item = s.item(o);
                if (o.has("stage")) {
                    item.addProperty("status", Json.str(o, "stage"));
                }
                latest.add(item);
            }
            lists.add(latest.subList(0, Math.min(LATEST, latest.size())));
        }
        return Json.ok("", "results", Json.obj("teacher", t.displayName(), "head", s.file(t.avatar != null ? t.avatar : "avatar.png"),
                "class_num", lists.get(1).size() + lists.get(2).size(), "fans_num", fans(t), "questionList", lists.get(0),
                "specialList", lists.get(1), "studyLists", lists.get(2)));
    }

    /** How many comments are on the question, topic or study id (list key). */
    private int comments(String key, int id) {
        int type = "questions".equals(key) ? 1 : "topics".equals(key) ? 2 : 4;
        int n = 0;
        for (JsonElement e : s.list("comments")) {
            n += Json.num(e.getAsJsonObject(), "type") == type && Json.num(e.getAsJsonObject(), "obj_id") == id ? 1 : 0;
        }
        return n;
    }

    /** A teacher's own topic or study list as the app's ItemZhuanti. */
    private JsonObject zhuanti(String title, int views, int comments, int likes, String date) {
        return Json.obj("title", title, "viewnum", views, "commentnum", comments, "praisenum", likes, "time", date);
    }

    /** teacher/study, teacher/topic: the signed-in teacher's study lists or topics, newest first. */
    private JsonObject mine(Call c, String key) {
        User t = s.auth(c);
        List<JsonObject> results = new ArrayList<>();
        for (JsonObject o : byAuthor(key, t)) {
            results.add(zhuanti(Json.str(o, "title"), Json.num(o, "view"), comments(key, Json.num(o, "id")),
                    Json.num(o, "like"), Json.str(o, "date")));
        }
        return Json.ok("", "results", results);
    }

    /** teacher/paper: the papers holding questions of the signed-in teacher, with views, comments and likes of those questions. */
    private JsonObject myPapers(Call c) {
        User t = s.auth(c);
        List<JsonObject> results = new ArrayList<>();
        for (JsonElement e : s.list("papers")) {
            JsonObject paper = e.getAsJsonObject();
            int views = 0;
            int comments = 0;
            int likes = 0;
            boolean mine = false;
            for (JsonObject q : byAuthor("questions", t)) {
                if (Json.num(q, "paper") == Json.num(paper, "id")) {
                    mine = true;
                    views += Json.num(q, "view");
                    comments += comments("questions", Json.num(q, "id"));
                    likes += Json.num(q, "like");
                }
            }
            if (mine) {
                results.add(zhuanti(Json.str(paper, "title"), views, comments, likes, Json.str(paper, "date")));
            }
        }
        results.sort((a, b) -> Json.str(b, "time").compareTo(Json.str(a, "time")));
        return Json.ok("", "results", results);
    }

    /** A user as the app's Recommend: kecheng = topics and study lists, isnew = one of them in the last week. */
    private JsonObject recommend(User t, User u) {
        int courses = 0;
        int isnew = 0;
        String recent = State.day(System.currentTimeMillis() - NEW_DAYS * State.DAY);
        for (String key : new String[]{"topics", "studies"}) {
            for (JsonElement e : s.list(key)) {
                JsonObject o = e.getAsJsonObject();
                if (Json.num(o, "author_id") == t.id) {
                    courses++;
                    isnew = Json.str(o, "date").compareTo(recent) >= 0 ? 1 : isnew;
                }
            }
        }
        return Json.obj("id", t.id, "head", s.file(t.avatar != null ? t.avatar : "avatar.png"), "teacher", t.displayName(),
                "kecheng", courses, "fans", fans(t), "subject_name", t.teach_subject == null ? "" : t.teach_subject,
                "isnew", isnew, "isfans", u.subscribed.contains(t.id) ? 1 : 0);
    }

    /** Teachers of subject_id (0 = all), those u subscribes to, and u's own subscribers. */
    private JsonObject mySubscribe(Call c) {
        User u = s.auth(c);
        String subject = c.num("subject_id") == 0 ? null : s.subjectName(c.num("subject_id"));
        List<JsonObject> recommend = new ArrayList<>();
        List<JsonObject> subscribe = new ArrayList<>();
        List<JsonObject> fans = new ArrayList<>();
        for (User t : s.users.values()) {
            if (t.role == 1 && (subject == null || subject.equals(t.teach_subject))) {
                recommend.add(recommend(t, u));
                if (u.subscribed.contains(t.id)) {
                    subscribe.add(recommend(t, u));
                }
            }
            if (t.subscribed.contains(u.id)) {
                fans.add(recommend(t, u));
            }
        }
        return Json.ok("", "results", Json.obj("recommend", recommend, "subscribe", subscribe, "fans", fans));
    }
}
