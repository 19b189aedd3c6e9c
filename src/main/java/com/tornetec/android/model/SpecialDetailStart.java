/*
 * Holds one detail record: author, stage, introduce and teach text, int counters, int is_* flags,
 * and two nested lists of Content items and Intro entries. Only getters exist, so every field
 * stays null or 0 until code in this package or reflection sets it. Content rows carry videos as a
 * String array. The Content types in StudyInfo and TopicInfo keep videos as a single String
 * instead.
 */
package com.tornetec.android.model;

import java.util.List;

public class SpecialDetailStart {

    String title;
    String head;
    String author;
    /**
     * author_id is a String here, whereas StudyInfo and TopicInfo hold it as an int.
     */
    String author_id;
    String stage;
    String introduce;
    String img;
    int recommend;
    int like;
    int share;
    int download;
    int collection;
    int view;
    int subscribe;
    int point;
    int download_point;
    String time;
    String teach;
    /**
     * The is_* values are ints, not booleans. They also read 0 when never set.
     */
    int is_down;
    int is_play;
    int is_like;
    int is_share;
    int is_subscribe;
    int is_collection;
    int is_know;
    int purchase;
    int score;
    int subject_id;
    int topic_id;
    /**
     * getContent and getIntro return these lists themselves, so changes made through them alter
     * this object. An unset list is null rather than empty.
     */
    List<Content> content;
    List<Intro> intro;

    public int getSubject_id() {
        return subject_id;
    }

    public String getAuthor() {
        return author;
    }

    public String getAuthor_id() {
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

    public int getTopic_id() {
        return topic_id;
    }

    public int getView() {
        return view;
    }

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
     * One content item with a learn string, an id, a title, an image, an int type and an array of
     * video strings. The getter hands out the stored array itself.
     */
    public static class Content {

        String learn;
        int id;
        String title;
        String img;
        String[] videos;
        int type;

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

        public String[] getVideos() {
            return videos;
        }
    }
}
