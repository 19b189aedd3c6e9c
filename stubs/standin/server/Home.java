package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Start and home-tab calls of the stand-in server: advert, welcome images, banners, good lists, alerts, subjects. */
final class Home {

    private static final String[] LISTS = {"", "questions", "topics", "studies"};

    private final State s;

    Home(State state) {
        s = state;
    }

    void register(Map<String, Handler> routes) {
        routes.put("advert_video", c -> Json.ok("", "results", files(s.seed.get("advert"))));
        routes.put("show_img", c -> Json.ok("", "results", files(s.seed.getAsJsonObject("show_img").get(c.arg))));
        routes.put("index/info", this::info);
        routes.put("index/list", this::goodList);
        routes.put("show_message", this::showMessage);
        routes.put("subject/type", c -> Json.ok("", "subject", s.list("subjects")));
    }

    /** URLs of one file name or an array of them (none for null). */
    private List<String> files(JsonElement names) {
        List<String> urls = new ArrayList<>();
        if (names != null && names.isJsonArray()) {
            for (JsonElement e : names.getAsJsonArray()) {
                urls.add(s.file(e.getAsString()));
            }
        } else if (names != null) {
            urls.add(s.file(names.getAsString()));
        }
        return urls;
    }

    private JsonObject info(Call c) {
        User u = s.auth(c);
        JsonArray banners = new JsonArray();
        for (JsonElement e : s.list("banners")) {
            JsonObject b = e.getAsJsonObject();
            banners.add(Json.obj("imgUrl", s.file(Json.str(b, "img")), "type", Json.str(b, "type"),
                    "value", Json.str(b, "value"), "title", Json.str(b, "title")));
        }
        int news = 0;
        for (JsonObject n : u.news) {
            news = n.get("read").getAsBoolean() ? news : 1;
        }
        return Json.ok("", "banner", banners, "is_teach", u.role == 1 ? 1 : 0,
                "is_alert", u.alerts.isEmpty() ? 0 : 1, "is_news", news);
    }

    /** index/list/1, 2, 3: the most liked questions, topics, study lists. */
    private JsonObject goodList(Call c) {
        int which = Json.toInt(c.arg);
        List<JsonObject> items = new ArrayList<>();
        if (which >= 1 && which <= 3) {
            for (JsonElement e : s.list(LISTS[which])) {
                items.add(e.getAsJsonObject());
            }
        }
        items.sort((a, b) -> Json.num(b, "like") - Json.num(a, "like"));
        List<JsonObject> answer = new ArrayList<>();
        for (JsonObject o : items.subList(0, Math.min(6, items.size()))) {
            answer.add(s.item(o));
        }
        return Json.ok("", "questionList", answer);
    }

    /** show_message/{user_id}: hands out the user's oldest pending alert once. */
    private JsonObject showMessage(Call c) {
        User u = s.user(Json.toInt(c.arg));
        if (u == null || u.alerts.isEmpty()) {
            return Json.error("暂无消息");
        }
        JsonObject alert = u.alerts.remove(0);
        return Json.ok("", "type", Json.num(alert, "type"), "title", Json.str(alert, "title"),
                "result", Json.str(alert, "result"));
    }
}
