/*
 * A background choice: an integer id and the URL of its image.
 */
package com.tornetec.android.model;

public class ItemChooseBg {

    private int id;
    private String imgUrl;

    public int getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
