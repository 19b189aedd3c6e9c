package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Start and home-tab calls of the stand-in server: advert, welcome images, banners, good lists, alerts, subjects,
 * search, articles and notifications.
 */
final class Home {

    private static final String[] LISTS = {"", "questions", "topics", "studies"};
    private static final int HOT = 3;

    private final State s;

    Home(State state) {
        s = state;
        for (JsonElement e : (JsonArray) s.seed.remove("alerts")) {
            JsonObject a = e.getAsJsonObject();
            s.user(Json.num(a, "user_id")).alerts.add(a);
        }
    }

    void register(Map<String, Handler> routes) {
        routes.put("advert_video", c -> Json.ok("", "results", files(s.seed.get("advert"))));
        routes.put("show_img", c -> Json.ok("", "results", files(s.seed.getAsJsonObject("show_img").get(c.arg))));
        routes.put("index/info", this::info);
        routes.put("index/list", this::goodList);
        routes.put("show_message", this::showMessage);
        routes.put("subject/type", c -> Json.ok("", "subject", s.list("subjects")));
        routes.put("search/keyword", this::keywords);
        routes.put("search", c -> "GET".equals(c.method) ? Json.ok("", "question", hot("questions"), "topic", hot("topics"),
                "study", hot("studies")) : search(c));
        routes.put("articles/list", this::articles);
        routes.put("articles", this::article);
        routes.put("news", this::news);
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
            boolean page = "url".equals(Json.str(b, "type"));
            banners.add(Json.obj("imgUrl", s.file(Json.str(b, "img")), "type", Json.str(b, "type"),
                    "value", page ? s.file(Json.str(b, "value")) : Json.str(b, "value"), "title", Json.str(b, "title")));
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
        int type = Json.num(alert, "type");
        return Json.ok("", "type", type, "title", Json.str(alert, "title"),
                "result", type == 0 ? Json.str(alert, "result") : s.file(Json.str(alert, "result")));
    }

    /** Hot keywords, most searched first. */
    private JsonObject keywords(Call c) {
        List<JsonObject> words = new ArrayList<>();
        for (JsonElement e : s.list("keywords")) {
            words.add(e.getAsJsonObject());
        }
        words.sort((a, b) -> Json.num(b, "hits") - Json.num(a, "hits"));
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject w : words) {
            result.add(Json.obj("id", Json.num(w, "id"), "keyword", Json.str(w, "keyword")));
        }
        return Json.ok("", "result", result);
    }

    /** The most viewed items of a list (search/ defaults). */
    private List<JsonObject> hot(String key) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : s.list(key)) {
            items.add(e.getAsJsonObject());
        }
        items.sort((a, b) -> Json.num(b, "view") - Json.num(a, "view"));
        List<JsonObject> answer = new ArrayList<>();
        for (JsonObject o : items.subList(0, Math.min(HOT, items.size()))) {
            answer.add(s.item(o));
        }
        return answer;
    }

    /** Items whose title, introduction or knowledge point contains the text. */
    private List<JsonObject> matching(String key, String text) {
        List<JsonObject> answer = new ArrayList<>();
        for (JsonElement e : s.list(key)) {
            JsonObject o = e.getAsJsonObject();
            JsonObject k = s.find("knowledge", Json.num(o, "knowledge"));
            String words = Json.str(o, "title") + " " + Json.str(o, "introduce") + " " + (k == null ? "" : Json.str(k, "name"));
            if (words.contains(text)) {
                answer.add(s.item(o));
            }
        }
        return answer;
    }

    /** POST search/ {key | keyid}: questions, topics and study lists matching the text or the hot keyword (counted). */
    private JsonObject search(Call c) {
        String text = c.str("key");
        if (c.has("keyid")) {
            JsonObject w = s.find("keywords", c.num("keyid"));
            if (w == null) {
                return Json.error("关键词不存在");
            }
            w.addProperty("hits", Json.num(w, "hits") + 1);
            text = Json.str(w, "keyword");
        }
        if (Json.blank(text)) {
            return Json.error("请输入关键词");
        }
        text = text.trim();
        return Json.ok("", "result", Json.obj("question", matching("questions", text), "topic", matching("topics", text),
                "study", matching("studies", text)));
    }

    /** articles/list {id: last id shown (0 = first page), pagesize, type_id (0 = all)}, newest first. */
    private JsonObject articles(Call c) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : s.list("articles")) {
            JsonObject a = e.getAsJsonObject();
            if (c.num("type_id") == 0 || Json.num(a, "type") == c.num("type_id")) {
                all.add(a);
            }
        }
        all.sort((a, b) -> Json.str(b, "date").equals(Json.str(a, "date"))
                ? Json.num(b, "id") - Json.num(a, "id") : Json.str(b, "date").compareTo(Json.str(a, "date")));
        int size = c.num("pagesize") > 0 ? c.num("pagesize") : 5;
        List<JsonObject> page = new ArrayList<>();
        for (JsonObject a : Center.page(all, c.num("id"), size)) {
            page.add(Json.obj("id", Json.num(a, "id"), "img", s.file(Json.str(a, "img")), "title", Json.str(a, "title"),
                    "time", Json.str(a, "date")));
        }
        return Json.ok("", "itemZixuns", page);
    }

    /** The HTML of article_{id}.html under /files/ (the web-page banner), null if there is no such article. */
    static String page(State s, String name) {
        JsonObject a = name.matches("article_\\d+\\.html") ? s.find("articles", Json.toInt(name.replaceAll("\\D", ""))) : null;
        return a == null ? null : "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + Json.str(a, "title")
                + "</title></head><body><h1>" + Json.str(a, "title") + "</h1>" + Json.str(a, "content") + "</body></html>";
    }

    /** articles/{id}. */
    private JsonObject article(Call c) {
        JsonObject a = s.find("articles", Json.toInt(c.arg));
        if (a == null) {
            return Json.error("文章不存在");
        }
        return Json.ok("", "result", Json.obj("title", Json.str(a, "title"), "time", Json.str(a, "date"),
                "content", Json.str(a, "content")));
    }

    /** news/: the user's notifications, newest first; all are read after this. */
    private JsonObject news(Call c) {
        User u = s.auth(c);
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject n : u.news) {
            items.add(0, Json.obj("content", Json.str(n, "content"), "date", Json.str(n, "date")));
            n.addProperty("read", true);
        }
        return Json.ok("", "itemNotifies", items);
    }
}
