package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Question-screen calls of the stand-in server: the question sequence of a context, a question, notes,
 * comments (on questions, topics, studies; mine; on a teacher's content), related topics, encouragements.
 */
final class Questions {

    static final String[] DIFFICULTY = {"", "易", "中", "难", "难"};
    private static final int PAGE = 10;

    private final State s;

    Questions(State state) {
        s = state;
        for (JsonElement e : (JsonArray) s.seed.remove("notes")) {
            JsonObject n = e.getAsJsonObject();
            s.user(Json.num(n, "user_id")).notes.add(Json.obj("test_id", ++s.records,
                    "question_id", Json.num(n, "question_id"), "content", Json.str(n, "content"), "date", Json.str(n, "date")));
        }
    }

    void register(Map<String, Handler> routes) {
        routes.put("question_sequence", this::sequence);
        routes.put("question", this::question);
        routes.put("quetion_note", this::note);
        routes.put("comments", c -> "GET".equals(c.method) ? comments(c) : addComment(c));
        routes.put("related_topic", this::relatedTopics);
        routes.put("encouragement/list", c -> Json.ok("", "results", s.list("encouragements")));
    }

    private String knowledgeName(int id) {
        JsonObject k = s.find("knowledge", id);
        return k == null ? "" : Json.str(k, "name");
    }

    /** The parent of a knowledge point (0 for a top one or none). */
    int parent(int knowledge) {
        JsonObject k = s.find("knowledge", knowledge);
        return k == null ? 0 : Json.num(k, "parent");
    }

    static int fans(State s, int userId) {
        int fans = 0;
        for (User other : s.users.values()) {
            fans += other.subscribed.contains(userId) ? 1 : 0;
        }
        return fans;
    }

    /** The questions of sort_id 1 (exam outline), 2 (past paper), 3 (favourites), 4 (wrong book), 6 (notes), 7 (the question's subject). */
    private JsonObject sequence(Call c) {
        User u = s.auth(c);
        int sort = c.num("sort_id");
        Set<Integer> ids = new LinkedHashSet<>();
        if (sort == 3) {
            ids.addAll(u.marked(2, 0));
        } else if (sort == 4) {
            for (JsonObject w : u.wrongs) {
                ids.add(Json.num(w, "question_id"));
            }
        } else if (sort == 6) {
            for (JsonObject n : u.notes) {
                ids.add(Json.num(n, "question_id"));
            }
        } else {
            Set<Integer> papers = new LinkedHashSet<>();
            for (JsonElement e : s.list("papers")) {
                JsonObject p = e.getAsJsonObject();
                if (matches(c, "area", p, "area") && matches(c, "category", p, "category") && matches(c, "year", p, "year")
                        && matches(c, "type", p, "type")) {
                    papers.add(Json.num(p, "id"));
                }
            }
            JsonObject one = s.find("questions", c.num("id"));
            List<JsonObject> all = new ArrayList<>();
            for (JsonElement e : s.list("questions")) {
                JsonObject q = e.getAsJsonObject();
                int k = Json.num(q, "knowledge");
                boolean in = sort == 1 ? (c.num("knowledge2") != 0 ? k == c.num("knowledge2") : k == c.num("knowledge")
                        || parent(k) == c.num("knowledge"))
                        && (c.num("difficulty") == 0 || Json.num(q, "difficulty") == c.num("difficulty"))
                        : sort == 2 ? papers.contains(Json.num(q, "paper"))
                        : sort == 7 && one != null && Json.num(q, "subject_id") == Json.num(one, "subject_id");
                if (in) {
                    all.add(q);
                }
            }
            all.sort((a, b) -> Json.num(a, "knowledge") != Json.num(b, "knowledge")
                    ? Json.num(a, "knowledge") - Json.num(b, "knowledge") : Json.num(a, "id") - Json.num(b, "id"));
            for (JsonObject q : all) {
                ids.add(Json.num(q, "id"));
            }
        }
        List<JsonObject> results = new ArrayList<>();
        for (int id : ids) {
            JsonObject q = s.find("questions", id);
            if (q != null) {
                int k = Json.num(q, "knowledge");
                results.add(Json.obj("id", id, "know_id", k, "know_name", knowledgeName(k), "know", u.marked(6, 0, id) ? 1 : 0));
            }
        }
        return Json.ok("", "results", results);
    }

    /** Whether a filter sent (absent, "" or "0" = any) matches a field of o. */
    private static boolean matches(Call c, String param, JsonObject o, String field) {
        String want = c.str(param);
        return Json.blank(want) || "0".equals(want) || want.equals(Json.str(o, field));
    }

    private String note(User u, int questionId) {
        for (JsonObject n : u.notes) {
            if (Json.num(n, "question_id") == questionId) {
                return Json.str(n, "content");
            }
        }
        return null;
    }

    /** One question with the user's flags and note; counts a view. */
    private JsonObject question(Call c) {
        User u = s.auth(c);
        int id = c.num("thread");
        JsonObject q = s.find("questions", id);
        if (q == null) {
            throw new Fail(404, "题目不存在");
        }
        q.addProperty("view", Json.num(q, "view") + 1);
        u.marks.remove("8/0/" + id);
        u.marks.put("8/0/" + id, State.today());
        List<String> videos = new ArrayList<>();
        for (JsonElement v : q.getAsJsonArray("videos")) {
            videos.add(s.file(v.getAsString()));
        }
        int author = Json.num(q, "author_id");
        int k = Json.num(q, "knowledge");
        List<String> formulas = new ArrayList<>();
        formulas.add(s.file("formula_" + k + ".png"));
        return Json.obj("question_id", id, "title", Json.str(q, "title"), "type", Json.num(q, "type") == 2 ? "多选题" : "单选题",
                "question_img", s.file(Json.str(q, "img")), "answer_img", s.file(Json.str(q, "answer_img")),
                "answer", Json.str(q, "answer"), "best", Json.str(q, "desc"), "knowledge", knowledgeName(k),
                "scores", Json.num(q, "point"), "point", Json.num(q, "point"), "difficulty", DIFFICULTY[Json.num(q, "difficulty")],
                "time", String.valueOf(Json.num(q, "time")), "author", s.authorName(q), "author_id", author,
                "subject", s.subjectName(Json.num(q, "subject_id")), "view", Json.num(q, "view"), "like", Json.num(q, "like"),
                "collection", Json.num(q, "collection"), "share", Json.num(q, "share"), "download", Json.num(q, "download"),
                "subscribe", fans(s, author), "download_point", Json.num(q, "download_point"),
                "formulas_point", Json.num(q, "formulas_point"), "know", u.marked(6, 0, id) ? 1 : 0,
                "is_like", u.marked(1, 0, id) ? 1 : 0, "is_collection", u.marked(2, 0, id) ? 1 : 0,
                "is_down", u.marked(4, 0, id) ? 1 : 0, "is_share", u.marked(5, 0, id) ? 1 : 0,
                "is_subscribe", u.subscribed.contains(author) ? 1 : 0, "note", note(u, id), "videos", videos, "formulas", formulas);
    }

    /** Saves the user's note on a question (blank content deletes it). */
    private JsonObject note(Call c) {
        User u = s.auth(c);
        int id = c.num("question_id");
        if (s.find("questions", id) == null) {
            return Json.error("题目不存在");
        }
        for (Iterator<JsonObject> it = u.notes.iterator(); it.hasNext(); ) {
            if (Json.num(it.next(), "question_id") == id) {
                it.remove();
            }
        }
        String content = c.str("content");
        if (Json.blank(content)) {
            return Json.ok("笔记已删除");
        }
        u.notes.add(0, Json.obj("test_id", ++s.records, "question_id", id, "content", content.trim(), "date", State.today()));
        return Json.ok("笔记已保存");
    }

    /** The question, topic or study a comment is on (type 1, 2, 4). */
    private JsonObject commented(int type, int objId) {
        return Operations.item(s, type == 1 ? 0 : type == 2 ? 1 : type == 4 ? 3 : -1, objId);
    }

    private JsonObject comment(JsonObject m, int viewer) {
        User author = s.user(Json.num(m, "user_id"));
        JsonObject on = commented(Json.num(m, "type"), Json.num(m, "obj_id"));
        User v = s.user(viewer);
        return Json.obj("id", Json.num(m, "id"), "user_head", s.file(author.avatar != null ? author.avatar : "avatar.png"),
                "user_name", author.displayName(), "content", Json.str(m, "content"), "praise", Json.num(m, "praise"),
                "is_praise", v != null && v.marked(1, 5, Json.num(m, "id")) ? 1 : 0, "type", Json.num(m, "type"),
                "obj_id", Json.num(m, "obj_id"), "objname", on == null ? "" : Json.str(on, "title"));
    }

    /**
     * GET comments/?id&type&comment_id&pageSize&user_id: type 1/2/4 the comments on object id, 3 those written by
     * user id, 5 those on content by teacher id; newest first, after comment_id (0 = first page).
     */
    private JsonObject comments(Call c) {
        if (c.arg.startsWith("&")) {
            Call fixed = new Call(c.method, c.route, "", c.arg.substring(1), c.raw, c.contentType);
            c.query.putAll(fixed.query);
        }
        int id = c.num("id");
        int type = c.has("type") ? c.num("type") : 1;
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : s.list("comments")) {
            JsonObject m = e.getAsJsonObject();
            JsonObject on = commented(Json.num(m, "type"), Json.num(m, "obj_id"));
            boolean in = type == 3 ? Json.num(m, "user_id") == id
                    : type == 5 ? on != null && Json.num(on, "author_id") == id
                    : Json.num(m, "type") == type && Json.num(m, "obj_id") == id;
            if (in) {
                all.add(m);
            }
        }
        all.sort((a, b) -> Json.str(a, "date").equals(Json.str(b, "date"))
                ? Json.num(b, "id") - Json.num(a, "id") : Json.str(b, "date").compareTo(Json.str(a, "date")));
        int stars = 0;
        for (JsonObject m : all) {
            stars += Json.num(m, "star");
        }
        int size = c.has("pageSize") && c.num("pageSize") > 0 ? c.num("pageSize") : PAGE;
        List<JsonObject> page = new ArrayList<>();
        for (JsonObject m : Center.page(all, c.num("comment_id"), size)) {
            page.add(comment(m, c.num("user_id")));
        }
        return Json.ok("", "stars", String.format("%.1f", all.isEmpty() ? 0.0 : (double) stars / all.size()),
                "total", all.size(), "results", page);
    }

    /** POST comments/ {content, star, obj_id, type}: a new comment; the content's author is notified. */
    private JsonObject addComment(Call c) {
        User u = s.auth(c);
        JsonObject on = commented(c.num("type"), c.num("obj_id"));
        if (on == null || Json.blank(c.str("content"))) {
            throw new Fail(400, "评论失败");
        }
        JsonObject m = Json.obj("id", s.nextId("comments"), "user_id", u.id, "type", c.num("type"), "obj_id", c.num("obj_id"),
                "star", Math.max(0, Math.min(5, c.num("star"))), "content", c.str("content").trim(), "praise", 0,
                "date", State.today());
        s.list("comments").add(m);
        User author = s.user(Json.num(on, "author_id"));
        if (author != null && author != u) {
            s.addNews(author, u.displayName() + " 评论了《" + Json.str(on, "title") + "》：" + Json.str(m, "content"));
        }
        JsonObject answer = comment(m, u.id);
        answer.addProperty("status", "ok");
        return answer;
    }

    /** Topics with the question among their examples, else topics of its subject (is_topic 1: id is a topic). */
    private JsonObject relatedTopics(Call c) {
        int id = c.num("id");
        boolean topic = c.num("is_topic") == 1;
        JsonObject from = topic ? s.find("topics", id) : s.find("questions", id);
        List<JsonObject> with = new ArrayList<>();
        List<JsonObject> same = new ArrayList<>();
        for (JsonElement e : s.list("topics")) {
            JsonObject t = e.getAsJsonObject();
            if (from == null || topic && Json.num(t, "id") == id) {
                continue;
            }
            boolean has = false;
            for (JsonElement q : t.getAsJsonArray("questions")) {
                has = has || !topic && q.getAsInt() == id;
            }
            if (has) {
                with.add(s.item(t));
            } else if (Json.num(t, "subject_id") == Json.num(from, "subject_id")) {
                same.add(s.item(t));
            }
        }
        return Json.ok("", "results", with.isEmpty() ? same : with);
    }
}
