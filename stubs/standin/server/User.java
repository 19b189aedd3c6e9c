package standin.server;

import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

/** A user kept by the stand-in server; seed users are read from Seed by Gson (same key names). */
final class User {

    int id;
    /** 0 student, 1 teacher. */
    int role;
    int point;
    int person_score;
    int college_ok;
    double money;
    String phone;
    /** SHA-256 of the password; null for users that came by third_login/ only. */
    String password;
    /** The current session; a new one at each login. */
    String userguid;
    String name;
    /** File name under /files/ or a full URL. */
    String avatar;
    String sex;
    String city;
    String grade;
    String school;
    String birthday;
    String about;
    String college;
    String teach_subject;
    String stage;
    String address;
    String regid;
    /** "type:uid" of the WeChat/QQ account for third_login/. */
    String third;
    /** Subject id (0 = all subjects) → end of the VIP in ms. */
    Map<Integer, Long> vips = new TreeMap<>();
    /** Medal id → level. */
    Map<Integer, Integer> medals = new TreeMap<>();
    Set<Integer> friends = new TreeSet<>();
    /** Teachers this user subscribes to. */
    Set<Integer> subscribed = new TreeSet<>();
    /** Pop-up messages for show_message/ ({type, title, result}). */
    List<JsonObject> alerts = new ArrayList<>();
    /** Notifications ({content, date, read}). */
    List<JsonObject> news = new ArrayList<>();
    /** What operation/ set: "op_type/op_obj/op_id" → day set, oldest first (see Operations). */
    Map<String, String> marks = new LinkedHashMap<>();
    /** Notes on questions ({test_id, question_id, content, date}), newest first; one per question. */
    List<JsonObject> notes = new ArrayList<>();
    /** Downloads ({test_id, type 0 question / 1 topic / 2 study, id, date}), newest first; one per object. */
    List<JsonObject> downloads = new ArrayList<>();
    /** Exams and unit evaluations taken ({test_id, subject_id, know_id, star, right, total, time, date}), oldest first. */
    List<JsonObject> exams = new ArrayList<>();
    /** Wrong book ({test_id, question_id, date}), newest first; test_id is the record's own id. */
    List<JsonObject> wrongs = new ArrayList<>();

    boolean marked(int opType, int opObj, int opId) {
        return marks.containsKey(opType + "/" + opObj + "/" + opId);
    }

    /** Ids marked with op_type on op_obj, newest first. */
    List<Integer> marked(int opType, int opObj) {
        List<Integer> ids = new ArrayList<>();
        String prefix = opType + "/" + opObj + "/";
        for (String key : marks.keySet()) {
            if (key.startsWith(prefix)) {
                ids.add(0, Integer.parseInt(key.substring(prefix.length())));
            }
        }
        return ids;
    }

    /** The day a mark was set (null if not set). */
    String markDay(int opType, int opObj, int opId) {
        return marks.get(opType + "/" + opObj + "/" + opId);
    }

    /** Extends the VIP of a subject (0 = all subjects) by days, from now or from its end if later. */
    void addVip(int subjectId, int days) {
        Long end = vips.get(subjectId);
        vips.put(subjectId, Math.max(System.currentTimeMillis(), end == null ? 0 : end) + days * State.DAY);
    }

    String code() {
        return String.valueOf(100000 + id);
    }

    int level() {
        return 1 + person_score / 100;
    }

    String displayName() {
        return name != null ? name : phone != null ? phone : "用户" + id;
    }

    void setPassword(String plain) {
        password = hash(plain);
    }

    boolean checkPassword(String plain) {
        return password != null && plain != null && password.equals(hash(plain));
    }

    private static String hash(String plain) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(plain.getBytes(StandardCharsets.UTF_8));
            return String.format("%064x", new BigInteger(1, d));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
