/*
 * Response listing messages between friends. Each row holds the author's name and head image, the
 * text and a creation time kept as a string. For a reply it also holds parent_id and the name of
 * the user being answered, so a screen can nest replies under the message they answer.
 */
package com.tornetec.android.model;

import java.util.List;

public class FriendsComment {

    private List<Results> results;

    public List<Results> getResults() {
        return results;
    }

    public static class Results {

        private int id;
        /**
         * Id of the message this one answers, 0 for a message that starts a thread.
         */
        private int parent_id;
        private String user_head;
        private String user_name;
        private String content;
        /**
         * Plain text as received; nothing here parses it.
         */
        private String create_time;
        /**
         * Goes with parent_id and names the author of the message being answered.
         */
        private String reply_user_name;

        public int getId() {
            return id;
        }

        public int getParent_id() {
            return parent_id;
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

        public String getCreate_time() {
            return create_time;
        }

        public String getReply_user_name() {
            return reply_user_name;
        }
    }
}
