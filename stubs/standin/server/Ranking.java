package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Rank-tab calls of the stand-in server: top students by person_score, by exam stars, and content by likes. */
final class Ranking {

    private final State s;

    Ranking(State state) {
        s = state;
    }

    void register(Map<String, Handler> routes) {
        routes.put("top_user/xueba", this::topStudents);
        routes.put("top_user/pingce", this::topExams);
        routes.put("rank", this::rank);
    }

    /** Students (and u) by person_score, best first. */
    private List<User> ranked(User u) {
        List<User> list = new ArrayList<>();
        for (User other : s.users.values()) {
            if (other.role == 0 || other == u) {
                list.add(other);
            }
        }
        list.sort((a, b) -> a.person_score != b.person_score ? b.person_score - a.person_score : a.id - b.id);
        return list;
    }

    private JsonObject topStudents(Call c) {
        User u = s.auth(c);
        List<User> ranked = ranked(u);
        List<JsonObject> top = new ArrayList<>();
        for (User x : ranked.subList(0, Math.min(20, ranked.size()))) {
            if (x.role == 0) {
                top.add(Json.obj("user_id", x.id, "head", head(x), "name", x.displayName(),
                        "person_score", x.person_score, "level", x.level(), "college", x.college,
                        "college_ok", x.college_ok, "isfriends", u.friends.contains(x.id) ? 1 : 0));
            }
        }
        return Json.ok("", "head", head(u), "username", u.displayName(), "rank", String.valueOf(ranked.indexOf(u) + 1),
                "person_score", String.valueOf(u.person_score), "level", String.valueOf(u.level()), "xuebas", top);
    }

    /** {stars, five-star exams, exams} of u. */
    private static int[] stars(User u) {
        int[] n = {0, 0, u.exams.size()};
        for (JsonObject r : u.exams) {
            n[0] += Json.num(r, "star");
            n[1] += Json.num(r, "star") == 5 ? 1 : 0;
        }
        return n;
    }

    /** Students (and u) by exam stars, then five-star exams, then fewer exams. */
    private JsonObject topExams(Call c) {
        User u = s.auth(c);
        List<User> ranked = ranked(u);
        ranked.sort((a, b) -> {
            int[] x = stars(a);
            int[] y = stars(b);
            return x[0] != y[0] ? y[0] - x[0] : x[1] != y[1] ? y[1] - x[1] : x[2] != y[2] ? x[2] - y[2] : a.id - b.id;
        });
        List<JsonObject> top = new ArrayList<>();
        for (User x : ranked.subList(0, Math.min(20, ranked.size()))) {
            if (x.role == 0) {
                top.add(Json.obj("user_id", x.id, "head", head(x), "name", x.displayName(), "level", x.level(),
                        "num1", stars(x)[0], "num2", stars(x)[2], "isfriends", u.friends.contains(x.id) ? 1 : 0));
            }
        }
        return Json.ok("", "head", head(u), "username", u.displayName(), "rank", String.valueOf(ranked.indexOf(u) + 1),
                "level", String.valueOf(u.level()), "my_star", stars(u)[0], "my_fivestar", stars(u)[1], "xuebas", top);
    }

    /** rank/: rank_type 0 a subject's questions by year (newest year first), 1 its topics, 2 its study lists; most liked first. */
    private JsonObject rank(Call c) {
        s.auth(c);
        int type = c.num("rank_type");
        int subject = c.num("subject_id");
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : s.list(type == 0 ? "questions" : type == 1 ? "topics" : "studies")) {
            if (Json.num(e.getAsJsonObject(), "subject_id") == subject) {
                items.add(e.getAsJsonObject());
            }
        }
        items.sort((a, b) -> type == 0 && Json.num(a, "year") != Json.num(b, "year") ? Json.num(b, "year") - Json.num(a, "year")
                : Json.num(b, "like") != Json.num(a, "like") ? Json.num(b, "like") - Json.num(a, "like") : Json.num(a, "id") - Json.num(b, "id"));
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : items.subList(0, type == 0 ? items.size() : Math.min(20, items.size()))) {
            list.add(Json.obj("id", Json.num(o, "id"), "title", Json.str(o, "title"), "like", Json.num(o, "like"),
                    "view", Json.num(o, "view"), "year", Json.num(o, "year")));
        }
        return Json.ok("", "itemXuekes", list);
    }

    String head(User u) {
        return s.file(u.avatar != null ? u.avatar : "avatar.png");
    }
}
