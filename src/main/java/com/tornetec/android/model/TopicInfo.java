/*
 * Holds one topic record: title, author, stage, introduce and teach text, int counters and is_*
 * flags, a subject_id and topic_id, and nested Content and Intro lists. Only getters are defined,
 * so fields stay null or 0 until code in this package or reflection sets them. The field layout
 * matches StudyInfo, with subject_id and topic_id in place of study_id.
 */
package com.tornetec.android.model;

import java.util.List;

public class TopicInfo {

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
    int subject_id;
    int recommend;
    int view;
    String time;
    /**
     * The list getters return these lists themselves. An unset list is null, not empty, so
     * iteration needs a null check.
     */
    List<Content> content;
    List<Intro> intro;

    public int getSubject_id() {
        return subject_id;
    }

    /**
     * topic_id is declared just below this getter. Java allows a method to read a field declared
     * later, so the order has no effect.
     */
    public int getTopic_id() {
        return topic_id;
    }

    int topic_id;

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
     * Reads is_play, which, like score, is declared near the end of the class. Both are plain
     * instance fields and read 0 until set.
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

    int score;
    int is_play;

    /**
     * One intro entry: a time, a title and a single video string.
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

    /**
     * Content keeps videos as a single String, as StudyInfo's Content does. SpecialDetailStart's
     * Content uses a String array instead, so the two content types can't be swapped.
     */
    public static class Content {

        String learn;
        int id;
        int type;
        String title;
        String img;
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
