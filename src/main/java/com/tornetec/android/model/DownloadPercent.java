package com.tornetec.android.model;

import java.util.List;

/**
 * Download progress kept in the preferences as {"item": [{"url": ..., "percent": 0..100}]}.
 */
public class DownloadPercent {

    private List<Item> item;

    public List<Item> getItem() {
        return item;
    }

    public static class Item {

        private String url;
        private int percent;

        public String getUrl() {
            return url;
        }

        public int getPercent() {
            return percent;
        }
    }
}
