package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The user's record lists of the stand-in server: favourites and view history (from operation/ marks), wrong
 * book (from exam grading), notes (from quetion_note/), download history (from operation/ downloads); by
 * knowledge point or by day, newest first.
 */
final class Records {

    private static final String[] LISTS = {"questions", "topics", "studies"};

    private final State s;

    Records(State state) {
        s = state;
    }

    void register(Map<String, Handler> routes) {
        routes.put("my_favorite", c -> marked(c, "2"));
        routes.put("my_view_history", c -> marked(c, "8"));
        routes.put("my_wrong/know", c -> byKnowledge(c, s.auth(c).wrongs, 0));
        routes.put("my_wrong/time", c -> byTime(c, s.auth(c).wrongs, 0));
        routes.put("my_wrong/delete", c -> delete(s.auth(c).wrongs, c.num("test_id"), "错题"));
        routes.put("my_note/know", c -> byKnowledge(c, s.auth(c).notes, 0));
        routes.put("my_note/time", c -> byTime(c, s.auth(c).notes, 0));
        routes.put("my_note/delete", c -> delete(s.auth(c).notes, c.num("note_id"), "笔记"));
        routes.put("my_down_history/know", c -> byKnowledge(c, s.auth(c).downloads, -1));
        routes.put("my_down_history/time", c -> byTime(c, s.auth(c).downloads, -1));
        routes.put("my_down_history/delete", c -> delete(s.auth(c).downloads, c.num("id"), "下载记录"));
    }

    /** Whether o is of the subject asked for (0 or absent = all). */
    private static boolean inSubject(Call c, JsonObject o) {
        return c.num("subject_id") == 0 || Json.num(o, "subject_id") == c.num("subject_id");
    }

    /** Items dated before the "time" sent ("0" = from the newest), at most "pagesize". */
    private static List<JsonObject> page(Call c, List<JsonObject> all) {
        String before = c.str("time");
        int size = c.has("pagesize") && c.num("pagesize") > 0 ? c.num("pagesize") : Integer.MAX_VALUE;
        List<JsonObject> page = new ArrayList<>();
        for (JsonObject o : all) {
            if ((Json.blank(before) || "0".equals(before) || Json.str(o, "time").compareTo(before) < 0) && page.size() < size) {
                page.add(o);
            }
        }
        return page;
    }

    private String knowledgeName(int id) {
        JsonObject k = s.find("knowledge", id);
        return k == null ? "其他" : Json.str(k, "name");
    }

    /** Favourites (op_type 2) or views (8) of questions (type 1), topics (2) and studies (3), latest first. */
    private JsonObject marked(Call c, String opType) {
        User u = s.auth(c);
        List<String> keys = new ArrayList<>(u.marks.keySet());
        List<JsonObject> all = new ArrayList<>();
        for (int i = keys.size() - 1; i >= 0; i--) {
            String[] key = keys.get(i).split("/");
            int obj = Integer.parseInt(key[1]);
            int id = Integer.parseInt(key[2]);
            JsonObject item = Operations.item(s, obj, id);
            if (!key[0].equals(opType) || item == null || !inSubject(c, item)) {
                continue;
            }
            int type = obj == 0 ? 1 : obj == 1 ? 2 : 3;
            all.add(Json.obj("id", all.size() + 1, "item_id", id, "title", Json.str(item, "title"),
                    "desc", type == 1 ? knowledgeName(Json.num(item, "knowledge")) : Json.str(item, "introduce"),
                    "type", type, "time", u.marks.get(keys.get(i))));
        }
        return Json.ok("", "results", page(c, all));
    }

    /** The record's question (kind 0; records with "question_id") or its question / topic / study (kind -1: "type" 0/1/2). */
    private JsonObject target(JsonObject record, int kind) {
        int type = kind == -1 ? Json.num(record, "type") : 0;
        return s.find(LISTS[type], Json.num(record, kind == -1 ? "id" : "question_id"));
    }

    /** A record as the app's ItemTabByTime / ItemTab question: id of the object, test_id of the record. */
    private JsonObject entry(JsonObject record, JsonObject target, int kind) {
        List<String> videos = new ArrayList<>();
        for (JsonElement v : target.getAsJsonArray("videos")) {
            videos.add(s.file(v.getAsString()));
        }
        return Json.obj("id", Json.num(target, "id"), "test_id", Json.num(record, "test_id"), "title", Json.str(target, "title"),
                "img", s.file(Json.str(target, "img")), "note", Json.str(record, "content"),
                "type", kind == -1 ? Json.num(record, "type") : 0, "videos", videos, "time", Json.str(record, "date"));
    }

    /** The knowledge point of a record: its question's, or that of the first example of a topic / study. */
    private int knowledge(JsonObject target, int type) {
        if (type == 0) {
            return Json.num(target, "knowledge");
        }
        JsonObject first = !target.has("questions") || target.getAsJsonArray("questions").size() == 0 ? null
                : s.find("questions", target.getAsJsonArray("questions").get(0).getAsInt());
        return first == null ? 0 : Json.num(first, "knowledge");
    }

    private JsonObject byTime(Call c, List<JsonObject> records, int kind) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject r : records) {
            JsonObject target = target(r, kind);
            if (target != null && inSubject(c, target)) {
                all.add(entry(r, target, kind));
            }
        }
        return Json.ok("", "results", page(c, all));
    }

    /** Records grouped by knowledge point (in the knowledge list's order), newest first in each group. */
    private JsonObject byKnowledge(Call c, List<JsonObject> records, int kind) {
        Map<Integer, List<JsonObject>> groups = new LinkedHashMap<>();
        for (JsonElement e : s.list("knowledge")) {
            groups.put(Json.num(e.getAsJsonObject(), "id"), new ArrayList<>());
        }
        groups.put(0, new ArrayList<>());
        for (JsonObject r : records) {
            JsonObject target = target(r, kind);
            if (target != null && inSubject(c, target)) {
                int k = knowledge(target, kind == -1 ? Json.num(r, "type") : 0);
                groups.computeIfAbsent(groups.containsKey(k) ? k : 0, x -> new ArrayList<>()).add(entry(r, target, kind));
            }
        }
        List<JsonObject> results = new ArrayList<>();
        for (Map.Entry<Integer, List<JsonObject>> g : groups.entrySet()) {
            if (!g.getValue().isEmpty()) {
                results.add(Json.obj("title", knowledgeName(g.getKey()),
                        "total", g.getValue().size(), "question", g.getValue()));
            }
        }
        return Json.ok("", "results", results);
    }

    private static JsonObject delete(List<JsonObject> records, int testId, String what) {
        for (Iterator<JsonObject> it = records.iterator(); it.hasNext(); ) {
            if (Json.num(it.next(), "test_id") == testId) {
                it.remove();
                return Json.ok(what + "已删除");
            }
        }
        return Json.error(what + "不存在");
    }
}
