/*
 * Holds one study record: author and course text, int counters and is_* flags, a study_id, and
 * nested Content and Intro lists. There is no constructor or setter, so fields read null or 0
 * until code in this package or reflection assigns them. The layout matches TopicInfo, except that
 * study_id takes the place of subject_id and topic_id.
 */
package com.tornetec.android.model;

import java.util.List;

public class StudyInfo {

    String title;
    String head;
    String author;
    int author_id;
    String stage;
    String introduce;
    String img;
    String teach;
    int like;
    int share;
    int download;
    int collection;
    int subscribe;
    int point;
    int download_point;
    int is_like;
    int is_share;
    int is_subscribe;
    int is_down;
    int is_collection;
    int is_know;
    int purchase;
    int study_id;
    int recommend;
    int view;
    String time;
    /**
     * Both list getters return the stored lists directly. An unset list is null, so callers that
     * iterate must check first.
     */
    List<Content> content;
    List<Intro> intro;

    public String getAuthor() {
        return author;
    }

    public int getAuthor_id() {
        return author_id;
    }

    public int getCollection() {
        return collection;
    }

    public List<Content> getContent() {
        return content;
    }

    public int getDownload() {
        return download;
    }

    public int getDownload_point() {
        return download_point;
    }

    public String getHead() {
        return head;
    }

    public String getImg() {
        return img;
    }

    public List<Intro> getIntro() {
        return intro;
    }

    public String getIntroduce() {
        return introduce;
    }

    public int getIs_collection() {
        return is_collection;
    }

    public int getIs_down() {
        return is_down;
    }

    public int getIs_know() {
        return is_know;
    }

    public int getIs_like() {
        return is_like;
    }

    /**
     * is_play and score are declared further down the class. Java lets a method read a field
     * declared later in the class body, so this compiles and returns 0 until the field is set.
     */
    public int getIs_play() {
        return is_play;
    }

    public int getIs_share() {
        return is_share;
    }

    public int getIs_subscribe() {
        return is_subscribe;
    }

    public int getLike() {
        return like;
    }

    public int getPoint() {
        return point;
    }

    public int getPurchase() {
        return purchase;
    }

    public int getRecommend() {
        return recommend;
    }

    public int getScore() {
        return score;
    }

    public int getShare() {
        return share;
    }

    public String getStage() {
        return stage;
    }

    public int getStudy_id() {
        return study_id;
    }

    public int getSubscribe() {
        return subscribe;
    }

    public String getTeach() {
        return teach;
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public int getView() {
        return view;
    }

    /**
     * These fields sit after the methods but still belong to each instance like the ones at the
     * top. Their position changes nothing.
     */
    int score;
    int is_play;

    /**
     * One intro entry: a time, a title and one video string.
     */
    public static class Intro {

        String time;
        String title;
        String video;

        public String getTime() {
            return time;
        }

        public String getTitle() {
            return title;
        }

        public String getVideo() {
            return video;
        }
    }

    public static class Content {

        String learn;
        int id;
        int type;
        String title;
        String img;
        /**
         * videos is a single String here, not the String array used by SpecialDetailStart's
         * Content. Code handling both types must deal with the two shapes.
         */
        String videos;

        public int getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getLearn() {
            return learn;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public String getVideos() {
            return videos;
        }
    }
}
