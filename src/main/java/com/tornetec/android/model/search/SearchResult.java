/*
 * All three lists share the QuestionItem type. Getters and setters pass list references through
 * unchanged, so a list changed by the caller after it is set also changes here.
 */
package com.tornetec.android.model.search;

import com.tornetec.android.model.question.QuestionItem;

import java.util.List;

/**
 * 搜索结果，分为 question、study、topic 三个列表
 */
public class SearchResult {
    List<QuestionItem> question;
    List<QuestionItem> study;
    List<QuestionItem> topic;

    public List<QuestionItem> getQuestion() {
        return question;
    }

    public void setQuestion(List<QuestionItem> question) {
        this.question = question;
    }

    public List<QuestionItem> getStudy() {
        return study;
    }

    public void setStudy(List<QuestionItem> study) {
        this.study = study;
    }

    public List<QuestionItem> getTopic() {
        return topic;
    }

    public void setTopic(List<QuestionItem> topic) {
        this.topic = topic;
    }
}
