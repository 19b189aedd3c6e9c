package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/** Exam calls of the stand-in server: subject exams and unit evaluations (choice questions), graded and kept. */
final class Exams {

    private static final int EXAM_SIZE = 10;
    private static final String[] REMARK = {"", "要加油了，先把错题弄懂再来。", "基础还需巩固，多看看错题本。",
            "还不错，再接再厉！", "表现优秀，继续保持！", "全部答对，太棒了！"};

    private final State s;

    Exams(State state) {
        s = state;
        s.list("questions").addAll((JsonArray) s.seed.remove("exam_questions"));
        for (JsonElement e : (JsonArray) s.seed.remove("exam_records")) {
            JsonObject r = e.getAsJsonObject();
            r.addProperty("test_id", ++s.records);
            r.addProperty("know_id", 0);
            s.user(Json.num(r, "user_id")).exams.add(r);
        }
    }

    void register(Map<String, Handler> routes) {
        routes.put("exam", c -> "GET".equals(c.method) ? exam(c) : grade(c, false));
        routes.put("evaluate/knowledge", this::knowledge);
        routes.put("evaluate/details", this::details);
        routes.put("evaluate/result", c -> grade(c, true));
    }

    /** Choice questions (type 1 single, 2 multiple) of a subject, and of a knowledge point and its sub-points if know > 0. */
    private List<JsonObject> questions(int subject, int know) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : s.list("questions")) {
            JsonObject q = e.getAsJsonObject();
            int type = Json.num(q, "type");
            int k = Json.num(q, "knowledge");
            JsonObject point = s.find("knowledge", k);
            boolean under = k == know || point != null && Json.num(point, "parent") == know;
            if (Json.num(q, "subject_id") == subject && (type == 1 || type == 2) && !Json.blank(Json.str(q, "answer"))
                    && (know == 0 || under)) {
                list.add(q);
            }
        }
        return list;
    }

    /** A question as the app's exam Question (the app marks right and wrong itself, so the answer goes along). */
    private JsonObject question(JsonObject q) {
        int d = Json.num(q, "difficulty");
        return Json.obj("question_id", Json.num(q, "id"), "title", Json.str(q, "title"), "type", Json.num(q, "type"),
                "question_img", s.file(Json.str(q, "img")), "desc", Json.str(q, "desc"),
                "difficulty", d > 0 && d < Questions.DIFFICULTY.length ? Questions.DIFFICULTY[d] : String.valueOf(d), "answer", Json.str(q, "answer"));
    }

    /** Up to EXAM_SIZE of the questions in random order; null when fewer than two (the exam screen needs two). */
    private List<JsonObject> paper(List<JsonObject> pool) {
        if (pool.size() < 2) {
            return null;
        }
        Collections.shuffle(pool);
        List<JsonObject> results = new ArrayList<>();
        for (JsonObject q : pool.subList(0, Math.min(EXAM_SIZE, pool.size()))) {
            results.add(question(q));
        }
        return results;
    }

    /** GET exam/?subject_id=: a subject exam. */
    private JsonObject exam(Call c) {
        s.auth(c);
        List<JsonObject> paper = paper(questions(c.num("subject_id"), 0));
        if (paper == null) {
            throw new Fail(404, "该科目暂无足够的评测题目");
        }
        return Json.ok("", "results", paper);
    }

    /** Knowledge points of a subject, each top point followed by its sub-points. */
    private JsonObject knowledge(Call c) {
        s.auth(c);
        int subject = c.num("subject_id");
        List<JsonObject> results = new ArrayList<>();
        for (JsonElement e : s.list("knowledge")) {
            JsonObject top = e.getAsJsonObject();
            if (Json.num(top, "subject_id") != subject || Json.num(top, "parent") != 0) {
                continue;
            }
            results.add(Json.obj("id", Json.num(top, "id"), "name", Json.str(top, "name")));
            for (JsonElement x : s.list("knowledge")) {
                if (Json.num(x.getAsJsonObject(), "parent") == Json.num(top, "id")) {
                    results.add(Json.obj("id", Json.num(x.getAsJsonObject(), "id"), "name", Json.str(x.getAsJsonObject(), "name")));
                }
            }
        }
        return Json.ok("", "results", results);
    }

    private JsonObject details(Call c) {
        s.auth(c);
        List<JsonObject> paper = paper(questions(c.num("subject_id"), c.num("know_id")));
        return paper == null ? Json.error("该知识点暂无足够的评测题目") : Json.ok("", "results", paper);
    }

    /** Grades the answers sent (no userguid is sent), keeps the record, puts wrong and unanswered questions into the wrong book. */
    private JsonObject grade(Call c, boolean evaluate) {
        User u = s.user(c.num("user_id"));
        if (u == null) {
            throw new Fail(401, "用户不存在");
        }
        JsonArray paper = c.body.has("paper") && c.body.get("paper").isJsonArray() ? c.body.getAsJsonArray("paper") : new JsonArray();
        int total = 0;
        int right = 0;
        for (JsonElement e : paper) {
            JsonObject q = s.find("questions", Json.num(e.getAsJsonObject(), "question_id"));
            if (q == null) {
                continue;
            }
            total++;
            if (letters(Json.str(q, "answer")).equals(letters(Json.str(e.getAsJsonObject(), "input")))) {
                right++;
            } else {
                addWrong(u, Json.num(q, "id"));
            }
        }
        if (total == 0) {
            throw new Fail(400, "没有可评分的题目");
        }
        int star = Math.max(1, (int) Math.ceil(right * 5.0 / total));
        JsonObject record = Json.obj("test_id", ++s.records, "subject_id", c.num("subject_id"),
                "know_id", evaluate ? c.num("know_id") : 0, "star", star, "right", right, "total", total,
                "time", c.num("time"), "date", State.today());
        u.exams.add(record);
        u.person_score += right;
        int stars = 0;
        int fives = 0;
        for (JsonObject r : u.exams) {
            stars += Json.num(r, "star");
            fives += Json.num(r, "star") == 5 ? 1 : 0;
        }
        String remark = "答对" + right + "/" + total + "题。" + REMARK[star];
        return Json.ok("", "examResultItem", Json.obj("test_id", Json.num(record, "test_id"), "remark", remark,
                "star", star, "total_5", fives, "total_star", stars, "total_times", u.exams.size()));
    }

    /** The answer letters sorted, so "CA" grades like "AC"; "" for none. */
    private static String letters(String answer) {
        char[] chars = (answer == null ? "" : answer.trim().toUpperCase()).toCharArray();
        Arrays.sort(chars);
        return new String(chars);
    }

    /** Puts a question at the top of u's wrong book, once: an entry already there moves up with today's date. */
    private void addWrong(User u, int questionId) {
        JsonObject entry = null;
        for (Iterator<JsonObject> it = u.wrongs.iterator(); it.hasNext(); ) {
            JsonObject w = it.next();
            if (Json.num(w, "question_id") == questionId) {
                entry = w;
                it.remove();
            }
        }
        if (entry == null) {
            entry = Json.obj("test_id", ++s.records, "question_id", questionId);
        }
        entry.addProperty("date", State.today());
        u.wrongs.add(0, entry);
    }
}
