/*
 * Smallest response shape, holding only a status string and a message string.
 */
package com.tornetec.android.model;

public class BaseResponse {

    private String status;
    private String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
