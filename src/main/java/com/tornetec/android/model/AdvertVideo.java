/*
 * Response shape holding a status string and an array of result strings.
 */
package com.tornetec.android.model;

public class AdvertVideo {

    private String status;
    private String[] results;

    public String getStatus() {
        return status;
    }

    public String[] getResults() {
        return results;
    }
}
