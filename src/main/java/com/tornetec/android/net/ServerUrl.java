/*
 * Holds the app's network addresses as string constants. Most are built by joining the SERVER
 * host, the APP segment, the V1_0 version segment and an endpoint path, while a few third-party
 * and payment addresses are written out in full. Every field is a static final String set from
 * constants, so Java folds each concatenation at compile time and copies the result into any class
 * that reads it. Changing a value here therefore needs a rebuild of those callers too. The class
 * holds no state and has no methods.
 */
package com.tornetec.android.net;

/**
 * 服务器地址
 */
public class ServerUrl {
    /**
     * Plain http host that prefixes every composed endpoint below; changing it moves all of them
     * at once.
     */
    public static final String SERVER = "http://app.studyapp.example";
    public static final String SERVER_1 = "http://ws.studyapp.example";

    /**
     * Path segments joined in order after SERVER: for example SERVER + APP + V1_0 + "/login/"
     * yields the host followed by /app/v1.0/login/.
     */
    public static final String APP = "/app";

    public static final String V1_0 = "/v1.0";

    public static final String V2_0 = "/v2.0";

    /**
     * A trailing slash is part of each string as written, so URL_LOGIN ends in /login/ while
     * URL_GET_INDEX ends in /index/info with none; requests go to exactly these paths.
     */
    public static final String URL_LOGIN = SERVER + APP + V1_0 + "/login/";
    /**
     * 第三方登陆
     */
    public static final String URL_THIRD_LOGIN = SERVER + APP + V1_0 + "/third_login/";
    /**
     * 第三方授权 ACCESS_TOKEN
     */
    public static final String URL_GET_WECHAT_ACCESS_TOKEN = "https://api.weixin.qq.com/sns/oauth2/access_token";

    /**
     * 第三方授权 获取微信登录用户信息
     */
    public static final String URL_GET_WECHAT_USERINFO = "https://api.weixin.qq.com/sns/userinfo";

    public static final String URL_GET_IDENTIFY = SERVER + APP + V1_0 + "/send_phone_verify/";
    public static final String URL_REGIST = SERVER + APP + V1_0 + "/reg/";
    public static final String URL_RESET_PASSWORD = SERVER + APP + V1_0 + "/change_pass/";
    public static final String URL_GET_INDEX_LIST = SERVER + APP + V1_0 + "/index/list/";
    public static final String URL_GET_INDEX = SERVER + APP + V1_0 + "/index/info";

    public static final String URL_GET_TASKS = SERVER + APP + V1_0 + "/tasks/";

    public static final String URL_MYCODE = SERVER + APP + V1_0 + "/mycode/";
    public static final String URL_SHARE_URL = SERVER + APP + V1_0 + "/share_url/";
    public static final String URL_STUDY_REPORT = SERVER + APP + V1_0 + "/study_report/";
    public static final String URL_LOTTERY = SERVER + APP + V1_0 + "/lottery/";

    /**
     * Both ranking lists use the /top_user/ stem and differ only in the last segment.
     */
    public static final String URL_PINGCEBANG = SERVER + APP + V1_0 + "/top_user/pingce";
    public static final String URL_XUEBABANG = SERVER + APP + V1_0 + "/top_user/xueba";

    public static final String URL_GET_USER_INFO = SERVER + APP + V1_0 + "/user_info/";

    public static final String URL_OPERATION = SERVER + APP + V1_0 + "/operation/";

    public static final String URL_QUESTION = SERVER + APP + V1_0 + "/question/";
    public static final String URL_QUESTION_NOTE = SERVER + APP + V1_0 + "/quetion_note/";
    public static final String URL_QUESTION_SEQUENCE = SERVER + APP + V1_0 + "/question_sequence/";
    public static final String URL_SHOW_IMG = SERVER + APP + V1_0 + "/show_img/";
    public static final String URL_SHOW_MESSAGE = SERVER + APP + V1_0 + "/show_message/";
    public static final String URL_GET_SUBSCRIBE_DETAIL = SERVER + APP + V1_0 + "/get_subscribe_detail/";
    /**
     * Despite the V2 in its name, this address takes the V1_0 prefix; the version appears only in
     * the endpoint path.
     */
    public static final String URL_CREATE_ORDER_V2 = SERVER + APP + V1_0 + "/create_order_v2/";
    public static final String URL_PAY_LIST = SERVER + APP + V1_0 + "/pay_list/";
    public static final String URL_RELATED_TOPIC = SERVER + APP + V1_0 + "/related_topic/";
    public static final String URL_SIGN = SERVER + APP + V1_0 + "/sign/";

    public static final String URL_MY_SUBSCRIBE = SERVER + APP + V1_0 + "/my_subscribe/";
    public static final String URL_MY_COLLEGE = SERVER + APP + V1_0 + "/my_college/";
    public static final String URL_MY_FRIENDS = SERVER + APP + V1_0 + "/my_friends/";
    public static final String URL_MY_FAVORITE = SERVER + APP + V1_0 + "/my_favorite/";
    /**
     * Built on the /my_view_history/ path, whatever the field name says.
     */
    public static final String URL_MY_VIEW_FAVORITE = SERVER + APP + V1_0 + "/my_view_history/";
    public static final String URL_MY_ORDER = SERVER + APP + V1_0 + "/my_order/";

    /**
     * URL_GET_SPECIAL_TYPELIST is the bare /typelist/ stem, which the area and year addresses
     * extend with a fixed last segment.
     */
    public static final String URL_GET_AREA = SERVER + APP + V1_0 + "/typelist/area";
    public static final String URL_GET_YEAR = SERVER + APP + V1_0 + "/typelist/year";
    public static final String URL_GET_SPECIAL_TYPELIST = SERVER + APP + V1_0 + "/typelist/";
    public static final String URL_GET_SUBJECT = SERVER + APP + V1_0 + "/subject/type";
    public static final String URL_GET_SUBJECT_PAPER = SERVER + APP + V1_0 + "/subject/paper";
    public static final String URL_GET_SUBJECT_STUDY = SERVER + APP + V1_0 + "/subject/study";
    public static final String URL_GET_SUBJECT_TOPIC = SERVER + APP + V1_0 + "/subject/topic";

    public static final String URL_GET_KAOGANG_QUESTION = SERVER + APP + V1_0 + "/subject/question";//考纲 知识点
    public static final String URL_GET_KAOGANG_QUESTIONUSER = SERVER + APP + V1_0 + "/subject/questionuser";//专项练习

    public static final String URL_JPUSH = SERVER + APP + V1_0 + "/jpush/";

    public static final String URL_MY_MEDAL_LIST = SERVER + APP + V1_0 + "/my_medal_list/";

    public static final String URL_UPLOAD_HEAD_IMG = SERVER + APP + V1_0 + "/upload_head_img/";

    /**
     * The wrong-answer, download-history and note groups each expose the same three actions,
     * delete, know and time, as the last path segment.
     */
    public static final String URL_MY_WRONG_DELETE = SERVER + APP + V1_0 + "/my_wrong/delete";
    public static final String URL_MY_WRONG_KNOW = SERVER + APP + V1_0 + "/my_wrong/know";
    public static final String URL_MY_WRONG_TIME = SERVER + APP + V1_0 + "/my_wrong/time";

    public static final String URL_MY_DOWN_HISTORY_DELETE = SERVER + APP + V1_0 + "/my_down_history/delete";
    public static final String URL_MY_DOWN_HISTORY_KNOW = SERVER + APP + V1_0 + "/my_down_history/know";
    public static final String URL_MY_DOWN_HISTORY_TIME = SERVER + APP + V1_0 + "/my_down_history/time";

    public static final String URL_MY_NOTE_DELETE = SERVER + APP + V1_0 + "/my_note/delete";
    public static final String URL_MY_NOTE_KNOW = SERVER + APP + V1_0 + "/my_note/know";
    public static final String URL_MY_NOTE_TIME = SERVER + APP + V1_0 + "/my_note/time";

    /**
     * URL_MY_CASH is the /my_cash/ stem, and URL_MY_CASH_USE appends use to it.
     */
    public static final String URL_MY_CASH = SERVER + APP + V1_0 + "/my_cash/";
    public static final String URL_MY_CASH_USE = SERVER + APP + V1_0 + "/my_cash/use";

    /**
     * Despite their field names, these three read /teacher/paper, /teacher/topic and
     * /teacher/study.
     */
    public static final String URL_MY_TEST_PAPER = SERVER + APP + V1_0 + "/teacher/paper";
    public static final String URL_MY_SPECIAL_LIST = SERVER + APP + V1_0 + "/teacher/topic";
    public static final String URL_MY_STUDY_LIST = SERVER + APP + V1_0 + "/teacher/study";

    public static final String URL_TOPIC_INFO = SERVER + APP + V1_0 + "/topic/info";
    public static final String URL_TOPIC_PLAY = SERVER + APP + V1_0 + "/topic/play";
    public static final String URL_STUDY_INFO = SERVER + APP + V1_0 + "/study/info";
    public static final String URL_STUDY_PLAY = SERVER + APP + V1_0 + "/study/play";
    public static final String URL_UPDATE_USER_INFO = SERVER + APP + V1_0 + "/modify_user_info/";
    public static final String URL_CHANGE_PASSWORD = SERVER + APP + V1_0 + "/modify_pass/";
    public static final String URL_EXCHANGE_CODE = SERVER + APP + V1_0 + "/exchange_code/";
    /**
     * Absolute address on a separate admin host, not built from SERVER, so changing SERVER leaves
     * it as is.
     */
    public static final String URL_ALIPAY_CALL_BACK = "http://appadmin.studyapp.example/pay/NoticeReturnNew.aspx";

    public static final String URL_GET_RANKLIST_XUEKE = SERVER + APP + V1_0 + "/rank/";//考试排行榜
    /**
     * The three evaluation addresses share /evaluate/ and differ only in the last segment.
     */
    public static final String URL_GET_EVALUATE_KNOWLEDGE = SERVER + APP + V1_0 + "/evaluate/knowledge";//测一测-各知识点掌握程度
    public static final String URL_GET_EVALUATE_DETAILS = SERVER + APP + V1_0 + "/evaluate/details";//测一测-能力评估折线图
    public static final String URL_GET_EVALUATE_RESULT = SERVER + APP + V1_0 + "/evaluate/result";// 测一测-竟争力分析

    /**
     * URL_ARTICLE_INFO is the /articles/ stem, which URL_ARTICLE_LIST extends with list.
     */
    public static final String URL_ARTICLE_INFO = SERVER + APP + V1_0 + "/articles/";// 文章详情
    public static final String URL_ARTICLE_LIST = SERVER + APP + V1_0 + "/articles/list";//文章列表
    public static final String URL_GET_ADVERT_VIDEO = SERVER + APP + V1_0 + "/advert_video/";

    public static final String URL_FRIENDS_COMMENTS_LIST = SERVER + APP +V1_0+ "/friends_comments/list";//学友点评列表
    public static final String URL_FRIENDS_COMMENTS_INFO = SERVER + APP +V1_0+ "/friends_comments/info";//学友点评详情

    /**
     * URL_GET_SEARCH is the /search/ stem, and this keyword address is its child.
     */
    public static final String URL_GET_KEYWORD = SERVER + APP +V1_0+ "/search/keyword";
    public static final String URL_GET_SEARCH = SERVER + APP +V1_0+ "/search/";

    public static final String URL_COMMENTS = SERVER + APP +V1_0+ "/comments/"; //点评与留言

    /**
     * The phone change address sits two segments deep, under /set_user_phone/.
     */
    public static final String URL_UPDATE_PHONE =SERVER+APP+V1_0+"/set_user_phone/changephone"; //更改手机绑定

    public static final String URL_GET_NEWS = SERVER+APP+V1_0+"/news/"; //学生动态列表

    public static final String URL_GET_SUBJECT_EXAM = SERVER+APP+V1_0+"/exam/"; //考试练习查询

    /**
     * Same string as URL_GET_SUBJECT_EXAM, so both fields compare equal and reach the same /exam/
     * path.
     */
    public static final String URL_GET_SUBJECT_EXAMRESULT = SERVER+APP+V1_0+"/exam/"; //考试结果查询

    /**
     * The three encouragement addresses share /encouragement/ and end in list, userencour and img.
     */
    public static final String URL_ENCOURAGEMENT_LIST= SERVER+APP+V1_0+"/encouragement/list";//名师寄语列表

    public static final String URL_ENCOURAGEMENT_USERENCOUR= SERVER+APP+V1_0+"/encouragement/userencour";//我的寄语详情

    public static final String URL_ENCOURAGEMENT_IMG= SERVER+APP+V1_0+"/encouragement/img";//名师寄语内容中图片替换方法
}
