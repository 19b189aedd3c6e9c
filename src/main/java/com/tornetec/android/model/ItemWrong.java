/*
 * Holds one question with its stored anwser and a long date. The constructor sets all three once,
 * and getters are the only access.
 */
package com.tornetec.android.model;

public class ItemWrong {

    String question;
    String anwser;
    long date;


    public ItemWrong(String question, String anwser, long date) {
        this.question = question;
        this.anwser = anwser;
        this.date = date;
    }

    public String getQuestion() {
        return question;
    }

    public String getAnwser() {
        return anwser;
    }

    public long getDate() {
        return date;
    }
}
