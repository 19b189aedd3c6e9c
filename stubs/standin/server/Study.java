package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

/**
 * Study-content calls of the stand-in server: topic and study-list categories and lists, their intro and
 * player data, past papers (areas, years, papers) and the exam outline (knowledge tree with progress).
 */
final class Study {

    private static final int NEW_DAYS = 30;

    private final State s;

    Study(State state) {
        s = state;
    }

    void register(Map<String, Handler> routes) {
        routes.put("typelist", this::typeList);
        routes.put("subject/topic", c -> lists(c, "topics", "topic_types"));
        routes.put("subject/study", c -> lists(c, "studies", "study_types"));
        routes.put("subject/paper", this::papers);
        routes.put("subject/question", c -> outline(c, null));
        routes.put("subject/questionuser", c -> outline(c, s.auth(c)));
        routes.put("topic/info", c -> course(c, 1, false));
        routes.put("topic/play", c -> course(c, 1, true));
        routes.put("study/info", c -> course(c, 3, false));
        routes.put("study/play", c -> course(c, 3, true));
    }

    /** typelist/1 topic categories, /2 study categories, /area areas, /year the years of the papers (newest first). */
    private JsonObject typeList(Call c) {
        if ("year".equals(c.arg)) {
            TreeSet<String> years = new TreeSet<>();
            for (JsonElement e : s.list("papers")) {
                years.add(Json.str(e.getAsJsonObject(), "year"));
            }
            return Json.ok("", "results", years.descendingSet());
        }
        if ("area".equals(c.arg)) {
            List<JsonObject> areas = new ArrayList<>();
            for (JsonElement e : s.list("areas")) {
                areas.add(Json.obj("id", Json.str(e.getAsJsonObject(), "id"), "name", Json.str(e.getAsJsonObject(), "name")));
            }
            return Json.ok("", "typelist", areas);
        }
        return Json.ok("", "typelist", s.list("2".equals(c.arg) ? "study_types" : "topic_types"));
    }

    /** Topics or study lists of subject_id (0 = all) in category type_id (0 = all), grouped by category, newest first. */
    private JsonObject lists(Call c, String key, String types) {
        List<JsonObject> groups = new ArrayList<>();
        for (JsonElement t : s.list(types)) {
            int type = Json.num(t.getAsJsonObject(), "id");
            if (c.num("type_id") != 0 && c.num("type_id") != type) {
                continue;
            }
            List<JsonObject> items = new ArrayList<>();
            for (JsonElement e : s.list(key)) {
                JsonObject o = e.getAsJsonObject();
                if (Json.num(o, "type") == type && (c.num("subject_id") == 0 || Json.num(o, "subject_id") == c.num("subject_id"))) {
                    items.add(o);
                }
            }
            items.sort((a, b) -> Json.str(b, "date").compareTo(Json.str(a, "date")));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : items) {
                rows.add(s.item(o));
            }
            if (!rows.isEmpty()) {
                groups.add(Json.obj("title", Json.str(t.getAsJsonObject(), "name"), "total", rows.size(), "questionItems", rows));
            }
        }
        return Json.ok("", "results", groups);
    }

    /** Past papers of subject_id, area_id and year ("0" = all), newest first; difficult_num = mean difficulty of its questions. */
    private JsonObject papers(Call c) {
        String recent = State.day(System.currentTimeMillis() - NEW_DAYS * State.DAY);
        List<JsonObject> papers = new ArrayList<>();
        for (JsonElement e : s.list("papers")) {
            JsonObject p = e.getAsJsonObject();
            if (c.num("subject_id") != 0 && Json.num(p, "subject_id") != c.num("subject_id")
                    || c.num("area_id") != 0 && Json.num(p, "area") != c.num("area_id")
                    || c.num("year") != 0 && !Json.str(p, "year").equals(c.str("year"))) {
                continue;
            }
            int sum = 0;
            int n = 0;
            for (JsonElement q : s.list("questions")) {
                if (Json.num(q.getAsJsonObject(), "paper") == Json.num(p, "id")) {
                    sum += Json.num(q.getAsJsonObject(), "difficulty");
                    n++;
                }
            }
            papers.add(Json.obj("title", Json.str(p, "title"), "is_new", Json.str(p, "date").compareTo(recent) >= 0 ? 1 : 0,
                    "area_id", Json.str(p, "area"), "category", Json.str(p, "category"), "year", Json.str(p, "year"),
                    "type", Json.str(p, "type"), "difficult_num", String.format("%.1f", n == 0 ? 0.0 : (double) sum / n)));
        }
        papers.sort((a, b) -> Json.str(b, "year").compareTo(Json.str(a, "year")));
        return Json.ok("", "testPapers", papers);
    }

    /**
     * The exam outline of subject_id: top knowledge points, each with rows per (sub-point, difficulty) of its
     * questions (the point's own questions as a row of its own); process = questions u has mastered (0 without u).
     * The knowledge points carry no grade, so grade_id selects nothing.
     */
    private JsonObject outline(Call c, User u) {
        List<JsonObject> tops = new ArrayList<>();
        for (JsonElement e : s.list("knowledge")) {
            JsonObject top = e.getAsJsonObject();
            if (Json.num(top, "parent") != 0 || Json.num(top, "subject_id") != c.num("subject_id")) {
                continue;
            }
            List<JsonObject> points = new ArrayList<>();
            points.add(top);
            for (JsonElement k : s.list("knowledge")) {
                if (Json.num(k.getAsJsonObject(), "parent") == Json.num(top, "id")) {
                    points.add(k.getAsJsonObject());
                }
            }
            List<JsonObject> subs = new ArrayList<>();
            int total = 0;
            int process = 0;
            for (JsonObject k : points) {
                for (int d = 1; d < Questions.DIFFICULTY.length; d++) {
                    int n = 0;
                    int done = 0;
                    for (JsonElement q : s.list("questions")) {
                        JsonObject o = q.getAsJsonObject();
                        if (Json.num(o, "knowledge") == Json.num(k, "id") && Json.num(o, "difficulty") == d) {
                            n++;
                            done += u != null && u.marked(6, 0, Json.num(o, "id")) ? 1 : 0;
                        }
                    }
                    if (n > 0) {
                        subs.add(Json.obj("question_sort_id", Json.num(k, "id"), "difficulty", d, "total", n, "process", done,
                                "title", k == top ? Json.str(k, "name") + "综合" : Json.str(k, "name")));
                    }
                    total += n;
                    process += done;
                }
            }
            tops.add(Json.obj("question_sort_id", Json.num(top, "id"), "title", Json.str(top, "name"), "total", total,
                    "process", process, "sub", subs));
        }
        return Json.ok("", "results", tops);
    }

    /**
     * topic/info, topic/play (obj 1) and study/info, study/play (obj 3): the course with u's flags; is_play = unlocked
     * (operation 8) or VIP of its subject. intro = its lectures, content = its example questions (videos one URL in
     * info, a list in play). Playing counts a view.
     */
    private JsonObject course(Call c, int obj, boolean play) {
        User u = s.auth(c);
        int id = c.num("thread");
        JsonObject o = Operations.item(s, obj, id);
        if (o == null) {
            throw new Fail(404, "内容不存在");
        }
        if (play) {
            o.addProperty("view", Json.num(o, "view") + 1);
        }
        int subject = Json.num(o, "subject_id");
        int author = Json.num(o, "author_id");
        User a = s.user(author);
        List<JsonObject> intro = new ArrayList<>();
        int lectures = o.getAsJsonArray("videos").size();
        for (JsonElement v : o.getAsJsonArray("videos")) {
            intro.add(Json.obj("title", "第" + (intro.size() + 1) + "讲 " + Json.str(o, "title"), "video", s.file(v.getAsString()),
                    "time", String.valueOf(Json.num(o, "time") / lectures)));
        }
        List<JsonObject> content = new ArrayList<>();
        for (JsonElement e : o.getAsJsonArray("questions")) {
            JsonObject q = s.find("questions", e.getAsInt());
            List<String> videos = new ArrayList<>();
            for (JsonElement v : q.getAsJsonArray("videos")) {
                videos.add(s.file(v.getAsString()));
            }
            content.add(Json.obj("id", Json.num(q, "id"), "title", Json.str(q, "title"), "img", s.file(Json.str(q, "img")),
                    "learn", Json.str(q, "desc"), "type", Json.num(q, "type"), "videos", play ? videos : videos.get(0)));
        }
        int stars = 0;
        int comments = 0;
        for (JsonElement e : s.list("comments")) {
            JsonObject m = e.getAsJsonObject();
            if (Json.num(m, "type") == (obj == 1 ? 2 : 4) && Json.num(m, "obj_id") == id) {
                stars += Json.num(m, "star");
                comments++;
            }
        }
        JsonObject answer = Json.obj("title", Json.str(o, "title"), "head", s.file(a != null && a.avatar != null ? a.avatar : "avatar.png"),
                "author", s.authorName(o), "author_id", play ? (Object) String.valueOf(author) : author,
                "stage", Json.str(o, "stage"), "introduce", Json.str(o, "introduce"), "img", s.file(Json.str(o, "img")),
                "teach", Json.str(o, "teach"), "time", String.valueOf(Json.num(o, "time")), "view", Json.num(o, "view"),
                "like", Json.num(o, "like"), "share", Json.num(o, "share"), "download", Json.num(o, "download"),
                "collection", Json.num(o, "collection"), "subscribe", Questions.fans(s, author), "point", Json.num(o, "point"),
                "download_point", Json.num(o, "download_point"), "purchase", Json.num(o, "purchase"),
                "score", comments == 0 ? 0 : stars / comments,
                "is_like", u.marked(1, obj, id) ? 1 : 0, "is_share", u.marked(5, obj, id) ? 1 : 0,
                "is_down", u.marked(4, obj, id) ? 1 : 0, "is_collection", u.marked(2, obj, id) ? 1 : 0,
                "is_know", u.marked(6, obj, id) ? 1 : 0, "is_subscribe", u.subscribed.contains(author) ? 1 : 0,
                "is_play", u.marked(8, obj, id) || s.vip(u, subject) ? 1 : 0, "intro", intro, "content", content);
        if (obj == 1 || play) {
            answer.addProperty("subject_id", subject);
        }
        if (obj == 1 || !play) {
            answer.addProperty(obj == 1 ? "topic_id" : "study_id", id);
        }
        return answer;
    }
}
