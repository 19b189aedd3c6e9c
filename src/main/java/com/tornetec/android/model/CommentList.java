/*
 * Response shape for comments, with private fields and getters but no setters, so its values come
 * in only through reflection such as Gson; field names must match the JSON keys. Besides status
 * and message it carries the average score, a total count and the rows. Each Results row holds the
 * author's head and name, the text and the praise count, whether the user has praised it, and the
 * object the comment belongs to.
 */
package com.tornetec.android.model;

import java.util.List;

public class CommentList {

    private String status;
    private String message;
    /**
     * Average score of the comments, shown as text.
     */
    private String stars;
    /**
     * A count of its own, read as given; nothing here ties it to results.size().
     */
    private int total;
    private List<Results> results;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getStars() {
        return stars;
    }

    public int getTotal() {
        return total;
    }

    public List<Results> getResults() {
        return results;
    }

    public static class Results {

        private int id;
        private String user_head;
        private String user_name;
        private String content;
        /**
         * The praise count arrives as text, while is_praise is a number.
         */
        private String praise;
        private int is_praise;
        /**
         * What the comment is attached to: 1 question, 2 topic, 4 study; obj_id is its id.
         */
        private int type;
        private int obj_id;
        /**
         * Name of the object given by type and obj_id.
         */
        private String objname;

        public int getId() {
            return id;
        }

        public String getUser_head() {
            return user_head;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getContent() {
            return content;
        }

        public String getPraise() {
            return praise;
        }

        public int getIs_praise() {
            return is_praise;
        }

        public int getType() {
            return type;
        }

        public int getObj_id() {
            return obj_id;
        }

        public String getObjname() {
            return objname;
        }
    }
}
