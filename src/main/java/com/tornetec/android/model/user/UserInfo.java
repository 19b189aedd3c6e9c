/*
 * Holds the signed-in user's profile, counters, role, and lists of SubjectVIP and Medal records. A
 * fresh UserInfo() has id 0 and null strings, and BaseActivity.skipToLoginActivity stores exactly
 * that to forget the user. Identity, score and count fields have only getters, so they change only
 * when a whole new object is parsed. The editable profile fields have setters, so the app can
 * update them in place after an edit.
 */
package com.tornetec.android.model.user;

import com.tornetec.android.model.medal.Medal;
import com.tornetec.android.model.subjectvip.SubjectVIP;

import java.util.List;

/**
 * The signed-in user; id 0 means nobody is signed in.
 */
public class UserInfo {
    /**
     * Sent as user_id, together with userguid, in server requests such as ChoujiangDialog's draw;
     * it is 0 in a fresh object.
     */
    private int id;
    /**
     * Sent along with the id as userguid in the lottery request; null in a fresh object.
     */
    private String userguid;
    private String username;
    private String name;
    private String avatarUrl;
    private String phone;
    private String code;
    private String college;
    private int college_ok;
    private int level;
    private int person_score;
    private int point;
    /**
     * Kept as a double, so an amount can carry binary rounding error; format it before showing.
     */
    private double money;
    private String grade;
    private String sex;
    private String school;
    private String birthday;
    private String city;
    private String about;
    private String teach_subject;
    private int praise;
    private int fans;
    private int role;
    /**
     * An entry whose id is 0 covers all subjects; the list itself is null when nothing filled it.
     */
    private List<SubjectVIP> subjectVIPs;
    private List<Medal> medals;

    public int getId() {
        return id;
    }

    public String getUserguid() {
        return userguid;
    }

    public String getUsername() {
        return username;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCode() {
        return code;
    }

    public String getCollege() {
        return college;
    }

    public void setCollege(String college) {
        this.college = college;
    }

    public int getCollege_ok() {
        return college_ok;
    }

    public void setCollege_ok(int college_ok) {
        this.college_ok = college_ok;
    }

    public int getLevel() {
        return level;
    }

    public int getPerson_score() {
        return person_score;
    }

    public int getPoint() {
        return point;
    }

    /**
     * Unlike level and person_score, point can be changed in place without parsing a new object.
     */
    public void setPoint(int point) {
        this.point = point;
    }

    public double getMoney() {
        return money;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getSchool() {
        return school;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getAbout() {
        return about;
    }

    public String getTeach_subject() {
        return teach_subject;
    }

    public int getPraise() {
        return praise;
    }

    public int getFans() {
        return fans;
    }

    public int getRole() {
        return role;
    }

    public List<SubjectVIP> getSubjectVIPs() {
        return subjectVIPs;
    }

    public List<Medal> getMedals() {
        return medals;
    }
}
