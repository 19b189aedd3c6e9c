/*
 * Wrapper around a single ExamResultItem.
 */
package com.tornetec.android.model.exam;

public class ExamResult {

    private ExamResultItem examResultItem;

    public ExamResultItem getExamResultItem() {
        return examResultItem;
    }
}
