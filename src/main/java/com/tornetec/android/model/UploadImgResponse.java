/*
 * Carries an upload reply: a message, a status and a results value held as one String.
 */
package com.tornetec.android.model;

public class UploadImgResponse {

    String message;
    String status;
    String results;

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }


    public String getResults() {
        return results;
    }
}
