/*
 * Read-only holder for one teacher's page: a name, a head string, two counts and three
 * QuestionItem lists. With no setters and only the default constructor, its private fields can be
 * filled only by reflection, as Gson does in ServerRequest. Any field the JSON lacks stays 0 or
 * null.
 */
package com.tornetec.android.model.index;

import com.tornetec.android.model.question.QuestionItem;

import java.util.List;

/**
 * A teacher's page: profile numbers and the latest questions, topics and study lists.
 */
public class Latest {

    private String teacher;
    private String head;
    private int class_num;
    private int fans_num;
    private List<QuestionItem> questionList;
    private List<QuestionItem> specialList;
    private List<QuestionItem> studyLists;

    public String getTeacher() {
        return teacher;
    }

    public String getHead() {
        return head;
    }

    public int getClass_num() {
        return class_num;
    }

    public int getFans_num() {
        return fans_num;
    }

    public List<QuestionItem> getQuestionList() {
        return questionList;
    }

    public List<QuestionItem> getSpecialList() {
        return specialList;
    }

    public List<QuestionItem> getStudyLists() {
        return studyLists;
    }
}
