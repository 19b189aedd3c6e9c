/*
 * Fields are package-private with no setters, so values come only through reflection or code in
 * this package, and results stays null until filled.
 */
package com.tornetec.android.model.question;

import java.util.List;

/**
 * 请求的问题列表，包含 status、message 和 results
 */
public class QuestionItemList {
    String message;
    String status;
    List<QuestionItem> results;

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public List<QuestionItem> getResults() {
        return results;
    }
}
