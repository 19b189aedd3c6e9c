/*
 * Holds home page data, a list of Banner entries and four int fields, each with a getter and a
 * setter.
 */
package com.tornetec.android.model.index;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class HomePageModel {
    /**
     * The annotation maps the JSON key banner to this field, so the Java name can change but the
     * key must stay banner.
     */
    @SerializedName("banner")
    private ArrayList<Banner> banners;
    private int is_teach;
    private int is_comment;
    private int is_alert;
    private int is_news;

    public int getIs_teach() {
        return is_teach;
    }

    public void setIs_teach(int is_teach) {
        this.is_teach = is_teach;
    }

    public int getIs_comment() {
        return is_comment;
    }

    public void setIs_comment(int is_comment) {
        this.is_comment = is_comment;
    }

    public int getIs_alert() {
        return is_alert;
    }

    public void setIs_alert(int is_alert) {
        this.is_alert = is_alert;
    }

    public int getIs_news() {
        return is_news;
    }

    public void setIs_news(int is_news) {
        this.is_news = is_news;
    }

    public ArrayList<Banner> getBanners() {
        return banners;
    }

    /**
     * Stores the list reference as given, and null is accepted.
     */
    public void setBanners(ArrayList<Banner> banners) {
        this.banners = banners;
    }
}
