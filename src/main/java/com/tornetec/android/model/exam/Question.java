/*
 * Exam question that can travel inside an Intent. writeToParcel writes its seven fields and the
 * Parcel constructor reads them back in exactly the same order. CREATOR is the static entry point
 * Android uses to rebuild the object from a Parcel. The no-argument constructor leaves every field
 * at its default.
 */
package com.tornetec.android.model.exam;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Exam question, handed from ExamActivity to ExamResultActivity in the Intent.
 */
public class Question implements Parcelable {

    private int question_id;
    private String title;
    /**
     * 1 single choice, 2 multiple choice.
     */
    private int type;
    private String question_img;
    private String desc;
    /**
     * Difficulty arrives as a string, not a number.
     */
    private String difficulty;
    /**
     * Right answer, e.g. "A" or "ABD".
     */
    private String answer;

    public Question() {
    }

    /**
     * Read order must match writeToParcel field for field (int, string, int, then four strings); a
     * new field has to go in the same place in both methods.
     */
    protected Question(Parcel in) {
        question_id = in.readInt();
        title = in.readString();
        type = in.readInt();
        question_img = in.readString();
        desc = in.readString();
        difficulty = in.readString();
        answer = in.readString();
    }

    /**
     * Android finds this field by name when unparcelling, so it must stay public static final and
     * named CREATOR.
     */
    public static final Creator<Question> CREATOR = new Creator<Question>() {
        @Override
        public Question createFromParcel(Parcel in) {
            return new Question(in);
        }

        @Override
        public Question[] newArray(int size) {
            // Makes an empty typed array of the requested size for Parcel array reads.
            return new Question[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 because none of the written fields is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is the format; any change here needs the same change in the Parcel
        // constructor.
        dest.writeInt(question_id);
        dest.writeString(title);
        dest.writeInt(type);
        dest.writeString(question_img);
        dest.writeString(desc);
        dest.writeString(difficulty);
        dest.writeString(answer);
    }

    public int getQuestion_id() {
        return question_id;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getQuestion_img() {
        return question_img;
    }

    public String getDesc() {
        return desc;
    }

    public String getDifficulty() {
        return difficulty;
    }

    public String getAnswer() {
        return answer;
    }
}
