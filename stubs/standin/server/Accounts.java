/*
 * Handles the account routes: register() maps each route name to a handler that reads a Call and
 * returns a JSON object, or, for failed sign-up, login and third-party login, throws Fail with a
 * status and message, while the other handlers answer with Json.error. Every handler reads and
 * changes the shared State: codes issued by sendCode are used up by takeCode in sign-up, password
 * reset and phone change, and each login gives the user a new random userguid. info() builds the
 * profile that user_info, sign-up and both logins return. It lists only unexpired VIPs, with days
 * rounded up, counts fans over every user's subscriptions and sums as praise the likes on the
 * questions, topics and studies the user wrote.
 */
package standin.server;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/** Accounts calls of the stand-in server: SMS codes, sign-up, login, passwords, phone, profile, avatar, push id. */
final class Accounts {

    private final State s;

    Accounts(State state) {
        s = state;
    }

    void register(Map<String, Handler> routes) {
        routes.put("send_phone_verify", this::sendCode);
        routes.put("reg", this::register);
        routes.put("login", this::login);
        routes.put("third_login", this::thirdLogin);
        routes.put("change_pass", this::resetPassword);
        routes.put("modify_pass", this::changePassword);
        routes.put("set_user_phone/changephone", this::changePhone);
        routes.put("user_info", c -> info(s, s.auth(c)));
        routes.put("modify_user_info", this::modifyInfo);
        routes.put("upload_head_img", this::uploadHead);
        routes.put("jpush", this::jpush);
    }

    /** The app's UserInfo of u. */
    static JsonObject info(State s, User u) {
        List<JsonObject> vips = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (Map.Entry<Integer, Long> v : u.vips.entrySet()) {
            if (v.getValue() > now) {
                vips.add(Json.obj("id", v.getKey(), "name", s.subjectName(v.getKey()),
                        "day", (int) ((v.getValue() - now + State.DAY - 1) / State.DAY), "deadline", State.day(v.getValue())));
            }
        }
        List<JsonObject> medals = new ArrayList<>();
        for (Map.Entry<Integer, Integer> m : u.medals.entrySet()) {
            medals.add(Json.obj("id", m.getKey(), "level", m.getValue()));
        }
        int fans = 0;
        for (User other : s.users.values()) {
            fans += other.subscribed.contains(u.id) ? 1 : 0;
        }
        int praise = 0;
        for (String key : new String[]{"questions", "topics", "studies"}) {
            for (com.google.gson.JsonElement e : s.list(key)) {
                praise += Json.num(e.getAsJsonObject(), "author_id") == u.id ? Json.num(e.getAsJsonObject(), "like") : 0;
            }
        }
        return Json.obj("id", u.id, "userguid", u.userguid, "username", u.phone != null ? u.phone : u.displayName(),
                "name", u.name, "avatarUrl", s.file(u.avatar != null ? u.avatar : "avatar.png"), "phone", u.phone,
                "code", u.code(), "college", u.college, "college_ok", u.college_ok, "level", u.level(),
                "person_score", u.person_score, "point", u.point, "money", u.money, "grade", u.grade, "sex", u.sex,
                "school", u.school, "birthday", u.birthday, "city", u.city, "about", u.about,
                "role", u.role, "teach_subject", u.teach_subject, "praise", praise, "fans", fans, "subjectVIPs", vips, "medals", medals);
    }

    private static boolean isPhone(String phone) {
        return phone != null && phone.matches("1\\d{10}");
    }

    /** The sex label the app shows for the code it sends ("1" 男, "0" 女). */
    private static String sexLabel(String code) {
        return "1".equals(code) ? "男" : "0".equals(code) ? "女" : null;
    }

    private JsonObject sendCode(Call c) {
        String phone = c.arg.trim();
        if (!isPhone(phone)) {
            return Json.error("手机号码格式不正确");
        }
        String code = s.issueCode(phone);
        System.out.println("[stand-in server] SMS code for " + phone + ": " + code);
        return Json.ok("验证码已发送");
    }

    private JsonObject register(Call c) {
        String phone = c.str("phone");
        String password = c.str("password");
        if (!isPhone(phone) || Json.blank(password)) {
            throw new Fail(401, "注册失败");
        }
        if (s.byPhone(phone) != null) {
            throw new Fail(417, "手机号码已经有人使用");
        }
        if (!s.takeCode(phone, c.str("verify"))) {
            throw new Fail(400, "手机验证码不正确");
        }
        User u = s.newUser();
        u.phone = phone;
        u.setPassword(password);
        u.role = c.num("role") == 1 ? 1 : 0;
        if (u.role == 1) {
            u.address = c.str("address");
            u.school = c.str("school");
            u.teach_subject = s.subjectName(c.num("subject_id"));
            u.stage = c.str("stage");
        } else {
            String recommend = c.str("recommend_code");
            for (User other : s.users.values()) {
                if (other != u && recommend != null && other.code().equals(recommend.trim())) {
                    other.point += 100;
                }
            }
        }
        return info(s, u);
    }

    private JsonObject login(Call c) {
        User u = s.byPhone(c.str("phone"));
        if (u == null || !u.checkPassword(c.str("password"))) {
            throw new Fail(401, "用户名或密码不正确");
        }
        u.userguid = UUID.randomUUID().toString();
        return info(s, u);
    }

    private JsonObject thirdLogin(Call c) {
        String uid = c.str("uid");
        if (Json.blank(uid)) {
            throw new Fail(401, "登录失败");
        }
        String third = c.str("type") + ":" + uid;
        User u = null;
        for (User other : s.users.values()) {
            u = third.equals(other.third) ? other : u;
        }
        if (u == null) {
            u = s.newUser();
            u.third = third;
            u.name = c.str("name");
            // The platform's icon, kept as this server's own copy (its host is not reached).
            u.avatar = Json.blank(c.str("icon")) ? null : "icon_" + u.id + ".png";
            u.sex = sexLabel(c.str("sex"));
        }
        u.userguid = UUID.randomUUID().toString();
        return info(s, u);
    }

    private JsonObject resetPassword(Call c) {
        String phone = c.str("phone");
        User u = s.byPhone(phone);
        if (u == null) {
            return Json.error("该手机号码未注册");
        }
        if (Json.blank(c.str("new_pass"))) {
            return Json.error("新密码不能为空");
        }
        if (!s.takeCode(phone, c.str("vifery"))) {
            return Json.error("手机验证码不正确");
        }
        u.setPassword(c.str("new_pass"));
        return Json.ok("密码已重置");
    }

    private JsonObject changePassword(Call c) {
        User u = s.auth(c);
        if (!u.checkPassword(c.str("old_pass"))) {
            return Json.error("原密码不正确");
        }
        if (Json.blank(c.str("new_pass"))) {
            return Json.error("新密码不能为空");
        }
        u.setPassword(c.str("new_pass"));
        return Json.ok("密码修改成功");
    }

    private JsonObject changePhone(Call c) {
        User u = s.auth(c);
        String phone = c.str("phone");
        if (!isPhone(phone)) {
            return Json.error("手机号码格式不正确");
        }
        User owner = s.byPhone(phone);
        if (owner != null && owner != u) {
            return Json.error("该手机号码已被使用");
        }
        if (!s.takeCode(phone, c.str("verify"))) {
            return Json.error("手机验证码不正确");
        }
        u.phone = phone;
        return Json.ok("手机号码绑定成功");
    }

    /** Saves the profile fields sent; the avatar is only set by upload_head_img/. */
    private JsonObject modifyInfo(Call c) {
        User u = s.auth(c);
        if (c.has("name")) {
            u.name = c.str("name");
        }
        if (c.has("sex")) {
            u.sex = sexLabel(c.str("sex"));
        }
        if (c.has("city")) {
            u.city = c.str("city");
        }
        if (c.has("grade")) {
            u.grade = c.str("grade");
        }
        if (c.has("school")) {
            u.school = c.str("school");
        }
        if (c.has("about")) {
            u.about = c.str("about");
        }
        if (c.has("birthday")) {
            u.birthday = c.str("birthday");
        }
        return Json.ok("保存成功");
    }

    /** The avatar sent as multipart/form-data (first part) or as the raw body; becomes the user's avatar. */
    private JsonObject uploadHead(Call c) {
        User u = s.user(c.num("user_id"));
        if (u == null) {
            return Json.error("用户不存在");
        }
        byte[] image = c.raw;
        int b = c.contentType.indexOf("boundary=");
        if (b >= 0) {
            String text = new String(c.raw, StandardCharsets.ISO_8859_1);
            String boundary = "--" + c.contentType.substring(b + 9).replace("\"", "").trim();
            int start = text.indexOf("\r\n\r\n", text.indexOf(boundary)) + 4;
            int end = text.indexOf("\r\n" + boundary, start);
            image = start < 4 || end < 0 ? new byte[0] : text.substring(start, end).getBytes(StandardCharsets.ISO_8859_1);
        }
        if (image.length == 0) {
            return Json.error("上传失败");
        }
        String ext = c.str("ext");
        String name = "head_" + u.id + "_" + (++s.uploads) + (".jpg".equals(ext) ? ".jpg" : ".png");
        s.files.put(name, image);
        u.avatar = name;
        return Json.ok("上传成功", "results", s.file(name));
    }

    private JsonObject jpush(Call c) {
        User u = s.user(c.num("user_id"));
        if (u == null) {
            return Json.error("用户不存在");
        }
        u.regid = c.str("regid");
        return Json.ok("注册成功");
    }
}
