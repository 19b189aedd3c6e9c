/*
 * Read-only paper entry: a title, an int is_new, and string fields for area_id, category, year,
 * type and difficult_num. Year and difficult_num are strings, so comparing or sorting them as
 * numbers needs parsing first.
 */
package com.tornetec.android.model.testpaper;

public class TestPaper {
    private String title;
    private int is_new;
    private String area_id;
    private String category;
    private String year;
    private String type;
    private String difficult_num;

    public String getTitle() {
        return title;
    }

    public int getIs_new() {
        return is_new;
    }

    public String getArea_id() {
        return area_id;
    }

    public String getCategory() {
        return category;
    }

    public String getYear() {
        return year;
    }

    public String getType() {
        return type;
    }

    public String getDifficult_num() {
        return difficult_num;
    }
}
