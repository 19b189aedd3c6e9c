/*
 * Serves the account-page routes from in-memory maps keyed by user id (sign-in days, shares,
 * lottery draws) and one list of messages between users. The constructor fills these from the
 * State's seed data and removes the signs and friend_messages entries it reads. register() wraps
 * the user_info handler already in the route map, so that handler has to be registered before this
 * one, and settle() runs before it answers. settle() credits each done points task once per user
 * and day through the rewarded set, and raises each medal level to progress divided by the medal's
 * total without ever lowering it. Lottery chances are the lottery values of today's done tasks
 * minus today's draws; every reply carries its thread's root id, and page() returns the items
 * after a given id.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeSet;

/**
 * "Me"-tab calls of the stand-in server: sign-in, tasks and lottery, friends and their messages, medals,
 * monthly report, saved encouragements, share links, dream college, QR code.
 */
final class Center {

    private static final String[] MEDAL_DESC = {"", "掌握%d道真题讲解", "累计签到%d天", "完成%d次测评", "分享%d次",
            "记录%d条笔记", "收藏%d个内容", "观看%d个提分专题", "观看%d个练习清单", "结交%d位好友", "点亮梦想大学"};
    private static final int[] PRIZES = {0, 5, 10, 20, 50};
    private static final int COLLEGE_POINT = 1000;

    private final State s;
    private final Random random = new Random();
    /** User id → sign-in days. */
    private final Map<Integer, TreeSet<String>> signs = new HashMap<>();
    /** User id → shares made through share_url/ ({type_id, id, date}). */
    private final Map<Integer, List<JsonObject>> shares = new HashMap<>();
    /** User id → lottery draws ({type, prize, date}). */
    private final Map<Integer, List<JsonObject>> draws = new HashMap<>();
    /** "user/task/day" of points tasks already rewarded. */
    private final Set<String> rewarded = new HashSet<>();
    /** Messages between users {id, from, to, parent (message answered, 0 for a new thread), root, content, time}. */
    private final List<JsonObject> messages = new ArrayList<>();

    Center(State state) {
        s = state;
        for (JsonElement e : (JsonArray) s.seed.remove("signs")) {
            signs(Json.num(e.getAsJsonObject(), "user_id")).add(Json.str(e.getAsJsonObject(), "date"));
        }
        for (JsonElement e : (JsonArray) s.seed.remove("friend_messages")) {
            JsonObject m = e.getAsJsonObject();
            message(s.user(Json.num(m, "from")), Json.num(m, "to"), Json.num(m, "parent"), Json.str(m, "content"),
                    Json.str(m, "date") + " 20:00");
        }
    }

    void register(Map<String, Handler> routes) {
        Handler userInfo = routes.get("user_info");
        // user_info/ (Accounts) answers after the task points and medals earned so far are settled.
        routes.put("user_info", c -> {
            settle(s.auth(c));
            return userInfo.handle(c);
        });
        routes.put("sign", c -> "GET".equals(c.method) ? sign(c) : signList(c));
        routes.put("tasks", this::tasks);
        routes.put("lottery", this::lottery);
        routes.put("my_friends", this::myFriends);
        routes.put("friends_comments/info", this::leaveMessage);
        routes.put("friends_comments/list", this::messageList);
        routes.put("my_medal_list", this::medalList);
        routes.put("study_report", this::studyReport);
        routes.put("encouragement/userencour", this::myEncouragements);
        routes.put("encouragement/img", this::backgrounds);
        routes.put("share_url", this::shareUrl);
        routes.put("my_college", this::myCollege);
        routes.put("mycode", c -> Json.ok("", "results", s.file("qrcode_" + s.auth(c).code() + ".png")));
    }

    private TreeSet<String> signs(int userId) {
        return signs.computeIfAbsent(userId, k -> new TreeSet<>());
    }

    private static <T> List<T> of(Map<Integer, List<T>> map, int userId) {
        return map.computeIfAbsent(userId, k -> new ArrayList<>());
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    /** Whether task (by its seed id: 1 sign in, 2 take an exam, 3 share a question) was done by u today. */
    private boolean done(User u, int task) {
        String today = State.today();
        if (task == 1) {
            return signs(u.id).contains(today);
        }
        if (task == 2) {
            for (JsonObject exam : u.exams) {
                if (today.equals(Json.str(exam, "date"))) {
                    return true;
                }
            }
            return false;
        }
        for (JsonObject share : of(shares, u.id)) {
            if (Json.num(share, "type_id") == 1 && today.equals(Json.str(share, "date"))) {
                return true;
            }
        }
        return false;
    }

    /** Gives u the points of today's done points tasks (once each) and the medal levels reached. */
    private void settle(User u) {
        for (JsonElement e : s.list("tasks")) {
            JsonObject task = e.getAsJsonObject();
            if (Json.num(task, "type") == 1 && done(u, Json.num(task, "id"))
                    && rewarded.add(u.id + "/" + Json.num(task, "id") + "/" + State.today())) {
                u.point += Json.num(task, "point");
            }
        }
        for (JsonElement e : s.list("medals")) {
            int id = Json.num(e.getAsJsonObject(), "id");
            int level = Math.max(u.medals.getOrDefault(id, 0), progress(u, id) / Json.num(e.getAsJsonObject(), "total"));
            if (level > 0) {
                u.medals.put(id, level);
            }
        }
    }

    /** Lottery chances left today: those the done tasks give minus today's draws. */
    private int chances(User u) {
        int chances = 0;
        for (JsonElement e : s.list("tasks")) {
            JsonObject task = e.getAsJsonObject();
            chances += done(u, Json.num(task, "id")) ? Json.num(task, "lottery") : 0;
        }
        for (JsonObject draw : of(draws, u.id)) {
            chances -= State.today().equals(Json.str(draw, "date")) ? 1 : 0;
        }
        return Math.max(0, chances);
    }

    /** GET sign/: signs u in for today, once, with the sign-in task's points. */
    private JsonObject sign(Call c) {
        User u = s.auth(c);
        if (!signs(u.id).add(State.today())) {
            return Json.error("今天已经签到过了");
        }
        settle(u);
        return Json.ok("签到成功，获得" + Json.num(s.find("tasks", 1), "point") + "积分");
    }

    /** POST sign/: u's sign-in days of the current month. */
    private JsonObject signList(Call c) {
        User u = s.auth(c);
        String month = State.today().substring(0, 7);
        List<JsonObject> results = new ArrayList<>();
        for (String day : signs(u.id)) {
            if (day.startsWith(month)) {
                results.add(Json.obj("id", results.size() + 1, "time", day));
            }
        }
        return Json.obj("status", "ok", "messags", "", "results", results);
    }

    private JsonObject tasks(Call c) {
        User u = s.auth(c);
        settle(u);
        List<JsonObject> tasks = new ArrayList<>();
        for (JsonElement e : s.list("tasks")) {
            JsonObject task = e.getAsJsonObject();
            int type = Json.num(task, "type");
            tasks.add(Json.obj("name", Json.str(task, "name"), "type", type, "point", Json.num(task, "point"),
                    "lottery", type == 2 ? chances(u) : 0));
        }
        return Json.ok("", "tasks", tasks);
    }

    /** One draw (type: where it was offered) using up a chance; the prize is points. */
    private JsonObject lottery(Call c) {
        User u = s.auth(c);
        if (chances(u) <= 0) {
            return Json.error("对不起你暂时没有抽奖机会");
        }
        int prize = PRIZES[random.nextInt(PRIZES.length)];
        of(draws, u.id).add(Json.obj("type", c.num("type"), "prize", prize, "date", State.today()));
        u.point += prize;
        return Json.ok(prize == 0 ? "很遗憾，没有抽中，再接再厉" : "恭喜您抽中" + prize + "积分");
    }

    private String head(User u) {
        return s.file(u.avatar != null ? u.avatar : "avatar.png");
    }

    /** u's friends by id, pageSize of them after the friend id sent. */
    private JsonObject myFriends(Call c) {
        User u = s.auth(c);
        int after = c.num("id");
        int size = c.has("pageSize") ? c.num("pageSize") : 10;
        List<JsonObject> results = new ArrayList<>();
        for (int id : u.friends) {
            User f = s.user(id);
            if (f != null && id > after && results.size() < size) {
                results.add(Json.obj("id", f.id, "head", head(f), "level", f.level(), "name", f.displayName(),
                        "score", f.person_score, "college", f.college));
            }
        }
        return Json.ok("", "results", results);
    }

    /** Keeps a message from a user to user to, or (parent != 0) a reply to message parent, sent to its author. */
    private JsonObject message(User from, int to, int parent, String content, String time) {
        JsonObject answered = null;
        for (JsonObject m : messages) {
            answered = Json.num(m, "id") == parent ? m : answered;
        }
        int id = messages.size() + 1;
        JsonObject m = Json.obj("id", id, "from", from.id, "to", answered == null ? to : Json.num(answered, "from"),
                "parent", parent, "root", answered == null ? id : Json.num(answered, "root"), "content", content, "time", time);
        messages.add(m);
        return m;
    }

    /** type 0: a new message to user obj_id; type 1: a reply to message obj_id. */
    private JsonObject leaveMessage(Call c) {
        User u = s.auth(c);
        String content = c.str("content");
        if (Json.blank(content)) {
            return Json.error("请输入留言内容");
        }
        int obj = c.num("obj_id");
        if (c.num("type") == 1) {
            boolean found = false;
            for (JsonObject m : messages) {
                found |= Json.num(m, "id") == obj;
            }
            if (!found) {
                return Json.error("留言不存在");
            }
            JsonObject m = message(u, 0, obj, content.trim(), now());
            s.addNews(s.user(Json.num(m, "to")), u.displayName() + " 回复了你的留言：" + content.trim());
            return Json.ok("回复成功");
        }
        if (s.user(obj) == null || obj == u.id) {
            return Json.error("用户不存在");
        }
        message(u, obj, 0, content.trim(), now());
        s.addNews(s.user(obj), u.displayName() + " 给你留言：" + content.trim());
        return Json.ok("留言成功");
    }

    /**
     * The threads started by messages to u, newest first, each root followed by its replies in order; every
     * message of a thread carries the root's id as parent_id (the app groups on equal parent_id). Paged after
     * the message id sent.
     */
    private JsonObject messageList(Call c) {
        User u = s.auth(c);
        List<JsonObject> all = new ArrayList<>();
        for (int i = messages.size() - 1; i >= 0; i--) {
            JsonObject root = messages.get(i);
            if (Json.num(root, "parent") != 0 || Json.num(root, "to") != u.id) {
                continue;
            }
            for (JsonObject m : messages) {
                if (Json.num(m, "root") == Json.num(root, "id")) {
                    User from = s.user(Json.num(m, "from"));
                    User to = s.user(Json.num(m, "to"));
                    all.add(Json.obj("id", Json.num(m, "id"), "parent_id", Json.num(root, "id"), "user_head", head(from),
                            "user_name", from.displayName(), "content", Json.str(m, "content"),
                            "create_time", Json.str(m, "time"), "reply_user_name", to.displayName()));
                }
            }
        }
        return Json.ok("", "results", page(all, c.num("id"), c.has("pagesize") ? c.num("pagesize") : 10));
    }

    /** Up to size items after the one whose id is after (from the start for 0). */
    static List<JsonObject> page(List<JsonObject> all, int after, int size) {
        int from = 0;
        for (int i = 0; i < all.size() && after != 0; i++) {
            from = Json.num(all.get(i), "id") == after ? i + 1 : from;
        }
        return new ArrayList<>(all.subList(Math.min(from, all.size()), (int) Math.min(all.size(), (long) from + size)));
    }

    /** How far u got toward medal id (see MEDAL_DESC). */
    private int progress(User u, int id) {
        switch (id) {
            case 1:
                return u.marked(6, 0).size();
            case 2:
                return signs(u.id).size();
            case 3:
                return u.exams.size();
            case 4:
                return of(shares, u.id).size();
            case 5:
                return u.notes.size();
            case 6:
                return u.marked(2, 0).size() + u.marked(2, 1).size() + u.marked(2, 3).size();
            case 7:
                return u.marked(8, 1).size();
            case 8:
                return u.marked(8, 3).size();
            case 9:
                return u.friends.size();
            default:
                return u.college_ok;
        }
    }

    private List<JsonObject> medals(User u, boolean earnedOnly) {
        settle(u);
        List<JsonObject> results = new ArrayList<>();
        for (JsonElement e : s.list("medals")) {
            JsonObject m = e.getAsJsonObject();
            int id = Json.num(m, "id");
            int level = u.medals.getOrDefault(id, 0);
            if (!earnedOnly || level > 0) {
                results.add(Json.obj("id", id, "name", Json.str(m, "name"),
                        "desc", String.format(MEDAL_DESC[id], Json.num(m, "total")), "img", s.file("medal" + id + ".png"),
                        "img_disable", s.file("medal" + id + "_grey.png"), "user_level", level,
                        "progress", progress(u, id), "total", Json.num(m, "total"), "enable", level > 0 ? 1 : 0));
            }
        }
        return results;
    }

    private JsonObject medalList(Call c) {
        return Json.ok("", "results", medals(s.auth(c), false));
    }

    /** Month "1".."12" of this year (of last year when it is still to come) as "yyyy-MM". */
    private static String month(int month) {
        Calendar now = Calendar.getInstance();
        int year = now.get(Calendar.YEAR) - (month > now.get(Calendar.MONTH) + 1 ? 1 : 0);
        return String.format("%04d-%02d", year, month);
    }

    /** Ids marked with op_type on op_obj in the month. */
    private static List<Integer> markedIn(User u, int opType, int opObj, String month) {
        List<Integer> ids = new ArrayList<>();
        for (int id : u.marked(opType, opObj)) {
            if (u.markDay(opType, opObj, id).startsWith(month)) {
                ids.add(id);
            }
        }
        return ids;
    }

    private static int stars(User u, String month) {
        int stars = 0;
        for (JsonObject exam : u.exams) {
            stars += Json.str(exam, "date").startsWith(month) ? Json.num(exam, "star") : 0;
        }
        return stars;
    }

    /** The month's figures: mastered questions, watched topics and lists, study minutes, exams, stars, rank by stars. */
    private JsonObject studyReport(Call c) {
        User u = s.auth(c);
        int m = c.num("time");
        if (m < 1 || m > 12) {
            return Json.error("月份不正确");
        }
        String month = month(m);
        int minutes = 0;
        List<Integer> topics = markedIn(u, 8, 1, month);
        List<Integer> studies = markedIn(u, 8, 3, month);
        for (int id : topics) {
            minutes += Json.num(s.find("topics", id), "time");
        }
        for (int id : studies) {
            minutes += Json.num(s.find("studies", id), "time");
        }
        int tests = 0;
        int number = 0;
        int fives = 0;
        for (JsonObject exam : u.exams) {
            if (Json.str(exam, "date").startsWith(month)) {
                tests++;
                number += Json.num(exam, "total");
                fives += Json.num(exam, "star") == 5 ? 1 : 0;
                minutes += Json.num(exam, "time") / 60000;
            }
        }
        int stars = stars(u, month);
        int rank = 1;
        for (User other : s.users.values()) {
            int theirs = stars(other, month);
            rank += other != u && other.role == 0 && (theirs > stars || theirs == stars && other.id < u.id) ? 1 : 0;
        }
        JsonObject result = Json.obj("question", markedIn(u, 6, 0, month).size(), "test", tests, "topic", topics.size(),
                "study", studies.size(), "time", minutes, "number", number, "star", stars, "starfive", fives,
                "rank", rank, "college", u.college == null ? "" : u.college);
        return Json.ok("", "result", result, "medal", medals(u, true));
    }

    /** u's saved encouragements (operation/ op_type 2 on op_obj 4), newest first, paged after the id sent. */
    private JsonObject myEncouragements(Call c) {
        User u = s.auth(c);
        List<JsonObject> all = new ArrayList<>();
        for (int id : u.marked(2, 4)) {
            JsonObject e = s.find("encouragements", id);
            if (e != null) {
                all.add(Json.obj("id", id, "content", Json.str(e, "content")));
            }
        }
        return Json.ok("", "results", page(all, c.num("id"), c.has("pageSize") ? c.num("pageSize") : 10));
    }

    private JsonObject backgrounds(Call c) {
        List<JsonObject> results = new ArrayList<>();
        for (JsonElement e : s.list("backgrounds")) {
            results.add(Json.obj("id", results.size() + 1, "imgUrl", s.file(e.getAsString())));
        }
        return Json.ok("", "results", results);
    }

    /** u's place among students by person_score (1 = best). */
    private int rank(User u) {
        int rank = 1;
        for (User other : s.users.values()) {
            rank += other != u && other.role == 0 && (other.person_score > u.person_score
                    || other.person_score == u.person_score && other.id < u.id) ? 1 : 0;
        }
        return rank;
    }

    /** Title, text and link to share for type_id (see api.md §1.5); the share is kept. */
    private JsonObject shareUrl(Call c) {
        User u = s.auth(c);
        int type = c.num("type_id");
        int id = c.num("id");
        String link = s.address + "/share/" + type + "/" + id;
        String title;
        String remarks;
        if (type >= 1 && type <= 3) {
            JsonObject item = s.find(new String[]{"", "questions", "topics", "studies"}[type], id);
            if (item == null) {
                return Json.error("分享的内容不存在");
            }
            title = new String[]{"", "真题讲解：", "提分专题：", "练习清单："}[type] + Json.str(item, "title");
            remarks = "我正在学习「" + Json.str(item, "title") + "」，一起来学吧！";
        } else if (type == 4) {
            title = "学霸榜";
            remarks = "我在学霸榜排名第" + rank(u) + "，学霸值" + u.person_score + "，快来挑战我吧！";
            link = s.address + "/share/4/" + u.id;
        } else if (type == 5 || type == 8) {
            User who = s.user(id);
            if (who == null) {
                return Json.error("用户不存在");
            }
            title = type == 5 ? who.displayName() + "的学习报告" : who.displayName() + "的题题号";
            remarks = type == 5 ? "Lv." + who.level() + "，学霸值" + who.person_score + "，梦想大学："
                    + (who.college == null ? "未设置" : who.college) : "题题号" + who.code() + "，扫码加我为好友";
            link = type == 5 ? link : s.file("qrcode_" + who.code() + ".png");
        } else if (type == 6) {
            JsonObject e = s.find("encouragements", id);
            JsonArray images = s.list("backgrounds");
            int img = c.num("img_id");
            if (e == null || img < 1 || img > images.size()) {
                return Json.error("分享的内容不存在");
            }
            title = "励志语";
            remarks = Json.str(e, "content");
            link = link + "/" + img;
        } else if (type == 7) {
            JsonObject exam = null;
            for (JsonObject x : u.exams) {
                exam = Json.num(x, "test_id") == id ? x : exam;
            }
            if (exam == null) {
                return Json.error("测评记录不存在");
            }
            String subject = s.subjectName(Json.num(exam, "subject_id"));
            title = "测评结果";
            remarks = "我在" + (subject == null ? "" : subject) + "测评中答对" + Json.num(exam, "right") + "/"
                    + Json.num(exam, "total") + "题，获得" + Json.num(exam, "star") + "颗星！";
        } else {
            return Json.error("不支持的分享类型");
        }
        of(shares, u.id).add(Json.obj("type_id", type, "id", id, "date", State.today()));
        return Json.ok("", "title", title, "remarks", remarks, "results", link);
    }

    /** Sets the dream college; lighting it up (is_light_up 1) costs COLLEGE_POINT points. Success is status "200". */
    private JsonObject myCollege(Call c) {
        User u = s.auth(c);
        String college = c.str("college_name");
        if (Json.blank(college)) {
            return Json.error("未选择大学");
        }
        boolean light = c.num("is_light_up") == 1;
        if (light && !(u.college_ok == 1 && college.equals(u.college))) {
            if (u.point < COLLEGE_POINT) {
                return Json.error("您的积分不足，点亮大学需要" + COLLEGE_POINT + "积分");
            }
            u.point -= COLLEGE_POINT;
        }
        u.college = college;
        u.college_ok = light ? 1 : 0;
        return Json.obj("status", "200", "message", light ? "点亮成功" : "设置成功");
    }
}
