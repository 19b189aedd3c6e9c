/*
 * Shows a user's monthly study report. On creation it fills the header from the cached user
 * profile and counts the days to the next June 7. It then requests the report for the current
 * month and, on an ok status, writes the counters into labels and rebuilds two rows of medal
 * badges: earned medals show their level, and ids 1 to 10 not earned are added as grey badges.
 * Tapping the month label opens a dimming popup list of 1月 to 12月, and picking another month
 * re-requests the report. The share icon fetches a link from the server and opens a share sheet.
 */
package com.tornetec.android.ui.center;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.tornetec.android.ATTApplication;
import com.tornetec.android.R;
import com.tornetec.android.adapter.SpinnerAdapter;
import com.tornetec.android.model.StudyReport;
import com.tornetec.android.model.user.UserInfo;
import com.tornetec.android.share.ShareModel;
import com.tornetec.android.share.SharePopupWindow;
import com.tornetec.android.ui.BaseActivity;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.facebook.drawee.view.SimpleDraweeView;
import com.orhanobut.logger.Logger;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Relies on BaseActivity for mContext, the progress dialog, getDataFromServer, showToast and
 * skipToLoginActivity. All taps go through the single onClick below, which dispatches on the view
 * id.
 */
public class BaogaoActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The views are filled in by ButterKnife.bind in onCreate through the generated binder, so
     * they are null until then and must not be private.
     */
    @Bind(R.id.toolbar_left)
    ImageView mToolbarLeft;
    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.toolbar_right_img)
    ImageView mToolbarRightImg;
    @Bind(R.id.iv_head)
    SimpleDraweeView mIvHead;
    @Bind(R.id.tv_level)
    TextView mTvLevel;
    @Bind(R.id.tv_name)
    TextView mTvName;
    @Bind(R.id.tv_study_level)
    TextView mTvStudyLevel;
    @Bind(R.id.tv_school)
    TextView mTvSchool;
    @Bind(R.id.tv_time)
    TextView mTvTime;
    @Bind(R.id.tv_rank)
    TextView mTvRank;
    @Bind(R.id.tv_question)
    TextView mTvQuestion;
    @Bind(R.id.tv_topic)
    TextView mTvTopic;
    @Bind(R.id.tv_study)
    TextView mTvStudy;
    @Bind(R.id.tv_test)
    TextView mTvTest;
    @Bind(R.id.tv_starfive)
    TextView mTvStarfive;
    @Bind(R.id.tv_number)
    TextView mTvNumber;
    @Bind(R.id.tv_star)
    TextView mTvStar;
    @Bind(R.id.tv_college)
    TextView mTvCollege;
    @Bind(R.id.toolbar_right_text)
    TextView toolbarRightText;
    @Bind(R.id.tv_month)
    TextView tvMonth;
    @Bind(R.id.ll_xunzhang1)
    LinearLayout llXunzhang1;
    @Bind(R.id.ll_xunzhang2)
    LinearLayout llXunzhang2;
    @Bind(R.id.tv_titihao)
    TextView tvTitihao;
    @Bind(R.id.tv_daojishi)
    TextView tvDaojishi;
    @Bind(R.id.activity_baogao)
    LinearLayout activityBaogao;
    /**
     * A 1-based month number from 1 to 12, sent as the time value of the report request. It starts
     * as today's month and changes only when a different month is picked in the popup.
     */
    private int currentMonth;
    /**
     * The medals from the latest report with an ok status; null until the first such reply.
     * initMedal and containsMedal read it only after setView has stored it.
     */
    private List<StudyReport.Medal> medals;
    /**
     * Holds the labels 1月 to 12月, so index p holds month p+1. The popup's adapter shows this list,
     * and a list position maps straight back to a month by adding one.
     */
    private List<String> months = new ArrayList<String>();
    /**
     * Built lazily on the first tap of the month label and reused after that, so its content view
     * and width are fixed at that first show.
     */
    private PopupWindow popupWindow_grade;
    /**
     * Header text inside the popup; it is refreshed to the label's current text each time the
     * popup opens.
     */
    private TextView tv_grade_show_text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baogao);
        // Must come after setContentView so the views exist, and before initData, which writes
        // into the bound fields.
        ButterKnife.bind(this);
        // initData also starts the first report request, so the click listeners are attached while
        // that request may already be in flight.
        initData();
        bindListener();

    }

    @Override
    public void bindListener() {
        mToolbarRightImg.setOnClickListener(this);
        mToolbarLeft.setOnClickListener(this);
        tvMonth.setOnClickListener(this);
    }

    @Override
    public void initData() {

        // 距下一次高考（6月7日）的天数
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // Today's date is formatted and split back into year, month and day. The month here is
        // 1-based, unlike Calendar.MONTH, which initMonth uses.
        String currentTime = sdf.format(new Date());
        int year = Integer.parseInt(currentTime.split("-")[0]);
        int month = Integer.parseInt(currentTime.split("-")[1]);
        int day = Integer.parseInt(currentTime.split("-")[2]);
        String gaokao = "";
        // Targets this year's June 7 while that date is still ahead, otherwise next year's. On
        // June 7 itself, day < 7 is false, so the countdown moves to next year instead of showing
        // 0; from July on the target is also next year.
        if (month < 6) {
            gaokao = year + "-06-07";
        } else if (month == 6) {
            if (day < 7) {
                gaokao = year + "-06-07";
            } else {
                gaokao = (year + 1) + "-06-07";
            }
        } else {
            gaokao = (year + 1) + "-06-07";
        }

        try {
            // Parsed with the same format, so the target instant is midnight at the start of June
            // 7 in the default time zone.
            Date date = sdf.parse(gaokao);
            long end = date.getTime();
            long now = System.currentTimeMillis();
            // The millisecond gap is divided by 86,400,000 and truncated. With 10.5 days left the
            // label reads 10天, and at any time after midnight on June 6 it reads 0天.
            tvDaojishi.setText((end - now) / (1000 * 60 * 60 * 24) + "天");
        } catch (ParseException e) {
            e.printStackTrace();
        }


        mToolbarTitle.setText("学习报告");
        // Empties the activity title, so that once the toolbar becomes the action bar below, only
        // mToolbarTitle shows a title.
        setTitle("");
        mToolbarLeft.setImageResource(R.drawable.ic_back);
        mToolbarLeft.setVisibility(View.VISIBLE);
        mToolbarRightImg.setBackgroundResource(R.drawable.ic_fenxiang);
        setSupportActionBar(mToolbar);
        UserInfo info = ATTApplication.getInstance().getUserInfo();
        // Avatar, level, name, score and college come from the cached profile, not from the
        // report; the report adds only counters and medals.
        mIvHead.setImageURI(Uri.parse(info.getAvatarUrl()));
        mTvLevel.setText(info.getLevel() + "");
        mTvName.setText(info.getName());
        mTvStudyLevel.setText(info.getPerson_score() + "");
        mTvSchool.setText(info.getCollege());
        // initMonth must run before getStudyReport because it sets currentMonth, which the request
        // sends as its time value.
        initMonth();
        getStudyReport();
    }

    private void initMonth() {
        // Calendar.MONTH is 0-based, so adding 1 gives 1 to 12, while pos_grade keeps the 0-based
        // index into months. For March, currentMonth is 3 and pos_grade is 2.
        currentMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;
        pos_grade = currentMonth - 1;
        tvMonth.setText(currentMonth + "月");
        // Appends twelve labels to the list rather than replacing it; this runs once per onCreate.
        for (int i = 1; i <= 12; i++) {
            months.add(i + "月");
        }
    }

    /**
     * Requests the report for currentMonth and passes an ok reply to setView. It runs on creation
     * and again after each new month is picked, each time using currentMonth as it stands at the
     * call.
     */
    private void getStudyReport() {
        // The dialog opened here is closed by hideProgress in both callbacks, whatever the reply's
        // status.
        showDialog("正在获取学习报告");
        String url = "https://app.studyapp.example/app/v1.0/study_report/";
        JSONObject _post = new JSONObject();
        try {
            _post.put("user_id", ATTApplication.getInstance().getUserInfo().getId());
            _post.put("userguid", ATTApplication.getInstance().getUserInfo().getUserguid());
            // Sent as a string from "1" to "12", for example "3" for March. A JSONException from
            // put is only printed, and the request is still sent.
            _post.put("time", currentMonth + "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // StudyReport.class names the type the reply is parsed into. The two listeners run later,
        // after this method and initData have returned.
        getDataFromServer(url, _post, StudyReport.class, new Response.Listener<StudyReport>() {
            @Override
            public void onResponse(StudyReport response) {
                hideProgress();
                Logger.d("getStudyReport.onResponse:" + response);
                // A reply with any status other than ok leaves the labels and badges from the
                // previous report as they were.
                if (response.getStatus().equals("ok")) {
                    setView(response);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hideProgress();
                // On failure the dialog closes and the error is logged. The screen keeps its last
                // content and no retry is made.
                Logger.d("getStudyReport.onErrorResponse:" + error);
            }
        });
    }

    /**
     * Copies the report's counters into their labels, then stores the medal list and rebuilds the
     * badge rows from it.
     */
    private void setView(StudyReport response) {
        mTvQuestion.setText("已掌握" + response.getResult().getQuestion() + "道真题讲解");
        mTvTopic.setText("已观看提分专题" + response.getResult().getTopic() + "次");
        mTvStudy.setText("已观看练习清单" + response.getResult().getStudy() + "次");
        // Numbers are turned into text with + "" because TextView.setText with a plain int would
        // treat the number as a string resource id.
        mTvTime.setText(response.getResult().getTime() + "");
        mTvRank.setText(response.getResult().getRank() + "");
        mTvTest.setText(response.getResult().getTest() + "");
        mTvStarfive.setText(response.getResult().getStarfive() + "");
        mTvNumber.setText(response.getResult().getNumber() + "");
        mTvStar.setText(response.getResult().getStar() + "");
        mTvCollege.setText(response.getResult().getCollege());
        medals = response.getMedal();
        // The code label comes from the cached profile, not from the report.
        tvTitihao.setText(ATTApplication.getInstance().getUserInfo().getCode());
        // Must follow the assignment of medals above, since initMedal reads that field.
        initMedal();
    }

    /**
     * Rebuilds both badge rows from medals. Row one takes the first five medals in list order;
     * with fewer than five earned, it is topped up to five with grey badges for the lowest ids not
     * earned. Row two takes earned medals from index 5 on, then more grey badges for further ids
     * not earned. point records the highest id already placed in grey, so each grey id appears
     * once, in rising order across both rows.
     */
    private void initMedal() {
        // Clears the old badges first, so a new month replaces the rows instead of adding to them.
        llXunzhang1.removeAllViews();
        llXunzhang2.removeAllViews();
        // medals must be non-null here. An empty list goes to the else branch and produces grey
        // badges only.
        int medalsize = medals.size();
        int point = 0;
        // With five or more earned medals, only indexes 0 to 4 are placed here; later indexes go
        // to row two further down.
        if (medalsize >= 5) {
            for (int j = 0; j < 5; j++) {
                // Each id from 1 to 10 has its own item layout. An id outside that range matches
                // no case and adds no view, so the row ends up one badge short.
                switch (medals.get(j).getId()) {
                    case 1:
                        // Inflated without a parent, so the layout_ attributes on the item's root
                        // are ignored and addView gives it the row's default layout params.
                        RelativeLayout linearLayout = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.item_small_xunzhang_1, null);
                        TextView level = (TextView) linearLayout.findViewById(R.id.tv_xunzhang_level);
                        // An earned badge shows the user's level for that medal.
                        level.setText(medals.get(j).getUser_level() + "");
                        llXunzhang1.addView(linearLayout);
                        break;
                    case 2:
                        RelativeLayout linearLayout2 = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.item_small_xunzhang_2, null);
                        TextView level2 = (TextView) linearLayout2.findViewById(R.id.tv_xunzhang_level);
                        level2.setText(medals.get(j).getUser_level() + "");
                        llXunzhang1.addView(linearLayout2);
                        break;
                    case 3:
                        RelativeLayout linearLayout3 = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.item_small_xunzhang_3, null);
                        TextView level3 = (TextView) linearLayout3.findViewById(R.id.tv_xunzhang_level);
                        level3.setText(medals.get(j).getUser_level() + "");
                        llXunzhang1.addView(linearLayout3);
                        break;
                    case 4:
                        RelativeLayout linearLayout4 = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.item_small_xunzhang_4, null);
                        TextView level4 = (TextView) linearLayout4.findViewById(R.id.tv_xunzhang_level);
                        level4.setText(medals.get(j).getUser_level() + "");
                        llXunzhang1.addView(linearLayout4);
                        break;
                    case 5:

                        RelativeLayout linearLayout5 = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.item_small_xunzhang_5, null);
                        TextView level5 = (TextView) linearLayout5.findViewById(R.id.tv_xunzhang_level);
                        level5.setText(medals.get(j).getUser_level() + "");
                        llXunzhang1.addView(linearLayout5);
                        break;
                    case 6:

                        RelativeLayout linearLayout6 = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.item_small_xunzhang_6, null);
                        TextView level6 = (TextView) linearLayout6.findViewById(R.id.tv_xunzhang_level);
                        level6.setText(medals.get(j).getUser_level() + "");
                        llXunzhang1.addView(linearLayout6);
                        break;
                    case 7:

                        RelativeLayout linearLayout7 = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.item_small_xunzhang_7, null);
                        TextView level7 = (TextView) linearLayout7.findViewById(R.id.tv_xunzhang_level);
                        level7.setText(medals.get(j).getUser_level() + "");
                        llXunzhang1.addView(linearLayout7);
                        break;
                    case 8:

                        RelativeLayout linearLayout8 = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.item_small_xunzhang_8, null);
                        TextView level8 = (TextView) linearLayout8.findViewById(R.id.tv_xunzhang_level);
                        level8.setText(medals.get(j).getUser_level() + "");
                        llXunzhang1.addView(linearLayout8);
                        break;
                    case 9:

                        RelativeLayout linearLayout9 = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.item_small_xunzhang_9, null);
                        TextView level9 = (TextView) linearLayout9.findViewById(R.id.tv_xunzhang_level);
                        level9.setText(medals.get(j).getUser_level() + "");
                        llXunzhang1.addView(linearLayout9);
                        break;
                    case 10:

                        RelativeLayout linearLayout10 = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.item_small_xunzhang_10, null);
                        TextView level10 = (TextView) linearLayout10.findViewById(R.id.tv_xunzhang_level);
                        level10.setText(medals.get(j).getUser_level() + "");
                        llXunzhang1.addView(linearLayout10);
                        break;
                }
            }
        } else {
            // Fewer than five earned medals: all of them go into row one, in list order, before
            // the grey fill below.
            for (int j = 0; j < medals.size(); j++) {
                switch (medals.get(j).getId()) {
                    case 1:
                        RelativeLayout linearLayout = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.item_small_xunzhang_1, null);
                        TextView level = (TextView) linearLayout.findViewById(R.id.tv_xunzhang_level);
                        level.setText(medals.get(j).getUser_level() + "");
                        llXunzhang1.addView(linearLayout);
                        break;
                    case 2:

                        RelativeLayout linearLayout2 = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.item_small_xunzhang_2, null);
                        TextView level2 = (TextView) linearLayout2.findViewById(R.id.tv_xunzhang_level);
                        level2.setText(medals.get(j).getUser_level() + "");
                        llXunzhang1.addView(linearLayout2);
                        break;
                    case 3:

                        RelativeLayout linearLayout3 = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.item_small_xunzhang_3, null);
                        TextView level3 = (TextView) linearLayout3.findViewById(R.id.tv_xunzhang_level);
                        level3.setText(medals.get(j).getUser_level() + "");
                        llXunzhang1.addView(linearLayout3);
                        break;
                    case 4:

                        RelativeLayout linearLayout4 = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.item_small_xunzhang_4, null);
                        TextView level4 = (TextView) linearLayout4.findViewById(R.id.tv_xunzhang_level);
                        level4.setText(medals.get(j).getUser_level() + "");
                        llXunzhang1.addView(linearLayout4);
                        break;
                    case 5:

                        RelativeLayout linearLayout5 = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.item_small_xunzhang_5, null);
                        TextView level5 = (TextView) linearLayout5.findViewById(R.id.tv_xunzhang_level);
                        level5.setText(medals.get(j).getUser_level() + "");
                        llXunzhang1.addView(linearLayout5);
                        break;
                    case 6:

                        RelativeLayout linearLayout6 = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.item_small_xunzhang_6, null);
                        TextView level6 = (TextView) linearLayout6.findViewById(R.id.tv_xunzhang_level);
                        level6.setText(medals.get(j).getUser_level() + "");
                        llXunzhang1.addView(linearLayout6);
                        break;
                    case 7:

                        RelativeLayout linearLayout7 = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.item_small_xunzhang_7, null);
                        TextView level7 = (TextView) linearLayout7.findViewById(R.id.tv_xunzhang_level);
                        level7.setText(medals.get(j).getUser_level() + "");
                        llXunzhang1.addView(linearLayout7);
                        break;
                    case 8:

                        RelativeLayout linearLayout8 = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.item_small_xunzhang_8, null);
                        TextView level8 = (TextView) linearLayout8.findViewById(R.id.tv_xunzhang_level);
                        level8.setText(medals.get(j).getUser_level() + "");
                        llXunzhang1.addView(linearLayout8);
                        break;
                    case 9:

                        RelativeLayout linearLayout9 = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.item_small_xunzhang_9, null);
                        TextView level9 = (TextView) linearLayout9.findViewById(R.id.tv_xunzhang_level);
                        level9.setText(medals.get(j).getUser_level() + "");
                        llXunzhang1.addView(linearLayout9);
                        break;
                    case 10:

                        RelativeLayout linearLayout10 = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.item_small_xunzhang_10, null);
                        TextView level10 = (TextView) linearLayout10.findViewById(R.id.tv_xunzhang_level);
                        level10.setText(medals.get(j).getUser_level() + "");
                        llXunzhang1.addView(linearLayout10);
                        break;

                }
            }
            // 未获得的勋章以灰色补满第一行
            for (int i = medals.size(); i < 5; i++) {
                // Each pass adds the lowest id above point that is not earned. With earned ids 2
                // and 5, the passes for i = 2, 3 and 4 add grey 1 (point becomes 1), then skip 2
                // because it is earned and add grey 3 (point 3), then grey 4 (point 4). Row one
                // reads 2, 5, 1, 3, 4.
                if (1 > point && containsMedal(1) == false) {
                    RelativeLayout linearLayout = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.item_small_xunzhang_1, null);
                    TextView level = (TextView) linearLayout.findViewById(R.id.tv_xunzhang_level);
                    ImageView imageView = (ImageView) linearLayout.findViewById(R.id.iv_xunzhang);
                    // The grey look comes from swapping the icon's background and dimming the
                    // level text color. The level text itself is not set, so it keeps the item
                    // layout's own text.
                    imageView.setBackgroundResource(R.drawable.bg_xunzhang_grey_1);
                    level.setTextColor(getResources().getColor(R.color.darkgrey));
                    llXunzhang1.addView(linearLayout);
                    point = 1;
                } else if (2 > point && containsMedal(2) == false) {
                    RelativeLayout linearLayout = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.item_small_xunzhang_2, null);
                    TextView level = (TextView) linearLayout.findViewById(R.id.tv_xunzhang_level);
                    ImageView imageView = (ImageView) linearLayout.findViewById(R.id.iv_xunzhang);
                    imageView.setBackgroundResource(R.drawable.bg_xunzhang_grey_2);
                    level.setTextColor(getResources().getColor(R.color.darkgrey));
                    llXunzhang1.addView(linearLayout);
                    point = 2;
                } else if (3 > point && containsMedal(3) == false) {
                    RelativeLayout linearLayout = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.item_small_xunzhang_3, null);
                    TextView level = (TextView) linearLayout.findViewById(R.id.tv_xunzhang_level);
                    ImageView imageView = (ImageView) linearLayout.findViewById(R.id.iv_xunzhang);
                    imageView.setBackgroundResource(R.drawable.bg_xunzhang_grey_3);
                    level.setTextColor(getResources().getColor(R.color.darkgrey));
                    llXunzhang1.addView(linearLayout);
                    point = 3;
                } else if (4 > point && containsMedal(4) == false) {
                    RelativeLayout linearLayout = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.item_small_xunzhang_4, null);
                    TextView level = (TextView) linearLayout.findViewById(R.id.tv_xunzhang_level);
                    ImageView imageView = (ImageView) linearLayout.findViewById(R.id.iv_xunzhang);
                    imageView.setBackgroundResource(R.drawable.bg_xunzhang_grey_4);
                    level.setTextColor(getResources().getColor(R.color.darkgrey));
                    llXunzhang1.addView(linearLayout);
                    point = 4;
                } else if (5 > point && containsMedal(5) == false) {
                    RelativeLayout linearLayout = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.item_small_xunzhang_5, null);
                    TextView level = (TextView) linearLayout.findViewById(R.id.tv_xunzhang_level);
                    ImageView imageView = (ImageView) linearLayout.findViewById(R.id.iv_xunzhang);
                    imageView.setBackgroundResource(R.drawable.bg_xunzhang_grey_5);
                    level.setTextColor(getResources().getColor(R.color.darkgrey));
                    llXunzhang1.addView(linearLayout);
                    point = 5;
                } else if (6 > point && containsMedal(6) == false) {
                    RelativeLayout linearLayout = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.item_small_xunzhang_6, null);
                    TextView level = (TextView) linearLayout.findViewById(R.id.tv_xunzhang_level);
                    ImageView imageView = (ImageView) linearLayout.findViewById(R.id.iv_xunzhang);
                    imageView.setBackgroundResource(R.drawable.bg_xunzhang_grey_6);
                    level.setTextColor(getResources().getColor(R.color.darkgrey));
                    llXunzhang1.addView(linearLayout);
                    point = 6;
                } else if (7 > point && containsMedal(7) == false) {
                    RelativeLayout linearLayout = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.item_small_xunzhang_7, null);
                    TextView level = (TextView) linearLayout.findViewById(R.id.tv_xunzhang_level);
                    ImageView imageView = (ImageView) linearLayout.findViewById(R.id.iv_xunzhang);
                    imageView.setBackgroundResource(R.drawable.bg_xunzhang_grey_7);
                    level.setTextColor(getResources().getColor(R.color.darkgrey));
                    llXunzhang1.addView(linearLayout);
                    point = 7;
                } else if (8 > point && containsMedal(8) == false) {
                    RelativeLayout linearLayout = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.item_small_xunzhang_8, null);
                    TextView level = (TextView) linearLayout.findViewById(R.id.tv_xunzhang_level);
                    ImageView imageView = (ImageView) linearLayout.findViewById(R.id.iv_xunzhang);
                    imageView.setBackgroundResource(R.drawable.bg_xunzhang_grey_8);
                    level.setTextColor(getResources().getColor(R.color.darkgrey));
                    llXunzhang1.addView(linearLayout);
                    point = 8;
                } else if (9 > point && containsMedal(9) == false) {
                    RelativeLayout linearLayout = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.item_small_xunzhang_9, null);
                    TextView level = (TextView) linearLayout.findViewById(R.id.tv_xunzhang_level);
                    ImageView imageView = (ImageView) linearLayout.findViewById(R.id.iv_xunzhang);
                    imageView.setBackgroundResource(R.drawable.bg_xunzhang_grey_9);
                    level.setTextColor(getResources().getColor(R.color.darkgrey));
                    llXunzhang1.addView(linearLayout);
                    point = 9;
                } else if (10 > point && containsMedal(10) == false) {
                    RelativeLayout linearLayout = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.item_small_xunzhang_10, null);
                    TextView level = (TextView) linearLayout.findViewById(R.id.tv_xunzhang_level);
                    ImageView imageView = (ImageView) linearLayout.findViewById(R.id.iv_xunzhang);
                    imageView.setBackgroundResource(R.drawable.bg_xunzhang_grey_10);
                    level.setTextColor(getResources().getColor(R.color.darkgrey));
                    llXunzhang1.addView(linearLayout);
                    point = 10;
                }
            }

        }
        // Only a list of six or more medals puts earned badges into row two, starting at index 5.
        for (int j = 5; j < medals.size(); j++) {
            switch (medals.get(j).getId()) {
                case 1:
                    RelativeLayout linearLayout = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.item_small_xunzhang_1, null);
                    TextView level = (TextView) linearLayout.findViewById(R.id.tv_xunzhang_level);
                    level.setText(medals.get(j).getUser_level() + "");
                    llXunzhang2.addView(linearLayout);
                    break;
                case 2:

                    RelativeLayout linearLayout2 = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.item_small_xunzhang_2, null);
                    TextView level2 = (TextView) linearLayout2.findViewById(R.id.tv_xunzhang_level);
                    level2.setText(medals.get(j).getUser_level() + "");
                    llXunzhang2.addView(linearLayout2);
                    break;
                case 3:

                    RelativeLayout linearLayout3 = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.item_small_xunzhang_3, null);
                    TextView level3 = (TextView) linearLayout3.findViewById(R.id.tv_xunzhang_level);
                    level3.setText(medals.get(j).getUser_level() + "");
                    llXunzhang2.addView(linearLayout3);
                    break;
                case 4:

                    RelativeLayout linearLayout4 = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.item_small_xunzhang_4, null);
                    TextView level4 = (TextView) linearLayout4.findViewById(R.id.tv_xunzhang_level);
                    level4.setText(medals.get(j).getUser_level() + "");
                    llXunzhang2.addView(linearLayout4);
                    break;
                case 5:

                    RelativeLayout linearLayout5 = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.item_small_xunzhang_5, null);
                    TextView level5 = (TextView) linearLayout5.findViewById(R.id.tv_xunzhang_level);
                    level5.setText(medals.get(j).getUser_level() + "");
                    llXunzhang2.addView(linearLayout5);
                    break;
                case 6:

                    RelativeLayout linearLayout6 = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.item_small_xunzhang_6, null);
                    TextView level6 = (TextView) linearLayout6.findViewById(R.id.tv_xunzhang_level);
                    level6.setText(medals.get(j).getUser_level() + "");
                    llXunzhang2.addView(linearLayout6);
                    break;
                case 7:

                    RelativeLayout linearLayout7 = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.item_small_xunzhang_7, null);
                    TextView level7 = (TextView) linearLayout7.findViewById(R.id.tv_xunzhang_level);
                    level7.setText(medals.get(j).getUser_level() + "");
                    llXunzhang2.addView(linearLayout7);
                    break;
                case 8:

                    RelativeLayout linearLayout8 = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.item_small_xunzhang_8, null);
                    TextView level8 = (TextView) linearLayout8.findViewById(R.id.tv_xunzhang_level);
                    level8.setText(medals.get(j).getUser_level() + "");
                    llXunzhang2.addView(linearLayout8);
                    break;
                case 9:

                    RelativeLayout linearLayout9 = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.item_small_xunzhang_9, null);
                    TextView level9 = (TextView) linearLayout9.findViewById(R.id.tv_xunzhang_level);
                    level9.setText(medals.get(j).getUser_level() + "");
                    llXunzhang2.addView(linearLayout9);
                    break;
                case 10:

                    RelativeLayout linearLayout10 = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.item_small_xunzhang_10, null);
                    TextView level10 = (TextView) linearLayout10.findViewById(R.id.tv_xunzhang_level);
                    level10.setText(medals.get(j).getUser_level() + "");
                    llXunzhang2.addView(linearLayout10);
                    break;

            }
        }
        // 未获得的勋章以灰色补满第二行
        for (int i = medals.size(); i < 10; i++) {
            // Makes 10 − medals.size() passes, continuing from the point left by row one. With
            // earned ids 2 and 5, point is 4, so the passes add grey 6, 7, 8, 9 and 10, and the
            // last three find no id above 10 and add nothing. With five or more earned, point is
            // still 0; ids 1, 3, 5, 7, 9 give grey 2, 4, 6, 8, 10.
            if (1 > point && containsMedal(1) == false) {
                RelativeLayout linearLayout = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.item_small_xunzhang_1, null);
                TextView level = (TextView) linearLayout.findViewById(R.id.tv_xunzhang_level);
                ImageView imageView = (ImageView) linearLayout.findViewById(R.id.iv_xunzhang);
                imageView.setBackgroundResource(R.drawable.bg_xunzhang_grey_1);
                level.setTextColor(getResources().getColor(R.color.darkgrey));
                llXunzhang2.addView(linearLayout);
                point = 1;
            } else if (2 > point && containsMedal(2) == false) {
                RelativeLayout linearLayout = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.item_small_xunzhang_2, null);
                TextView level = (TextView) linearLayout.findViewById(R.id.tv_xunzhang_level);
                ImageView imageView = (ImageView) linearLayout.findViewById(R.id.iv_xunzhang);
                imageView.setBackgroundResource(R.drawable.bg_xunzhang_grey_2);
                level.setTextColor(getResources().getColor(R.color.darkgrey));
                llXunzhang2.addView(linearLayout);
                point = 2;
            } else if (3 > point && containsMedal(3) == false) {
                RelativeLayout linearLayout = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.item_small_xunzhang_3, null);
                TextView level = (TextView) linearLayout.findViewById(R.id.tv_xunzhang_level);
                ImageView imageView = (ImageView) linearLayout.findViewById(R.id.iv_xunzhang);
                imageView.setBackgroundResource(R.drawable.bg_xunzhang_grey_3);
                level.setTextColor(getResources().getColor(R.color.darkgrey));
                llXunzhang2.addView(linearLayout);
                point = 3;
            } else if (4 > point && containsMedal(4) == false) {
                RelativeLayout linearLayout = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.item_small_xunzhang_4, null);
                TextView level = (TextView) linearLayout.findViewById(R.id.tv_xunzhang_level);
                ImageView imageView = (ImageView) linearLayout.findViewById(R.id.iv_xunzhang);
                imageView.setBackgroundResource(R.drawable.bg_xunzhang_grey_4);
                level.setTextColor(getResources().getColor(R.color.darkgrey));
                llXunzhang2.addView(linearLayout);
                point = 4;
            } else if (5 > point && containsMedal(5) == false) {
                RelativeLayout linearLayout = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.item_small_xunzhang_5, null);
                TextView level = (TextView) linearLayout.findViewById(R.id.tv_xunzhang_level);
                ImageView imageView = (ImageView) linearLayout.findViewById(R.id.iv_xunzhang);
                imageView.setBackgroundResource(R.drawable.bg_xunzhang_grey_5);
                level.setTextColor(getResources().getColor(R.color.darkgrey));
                llXunzhang2.addView(linearLayout);
                point = 5;
            } else if (6 > point && containsMedal(6) == false) {
                RelativeLayout linearLayout = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.item_small_xunzhang_6, null);
                TextView level = (TextView) linearLayout.findViewById(R.id.tv_xunzhang_level);
                ImageView imageView = (ImageView) linearLayout.findViewById(R.id.iv_xunzhang);
                imageView.setBackgroundResource(R.drawable.bg_xunzhang_grey_6);
                level.setTextColor(getResources().getColor(R.color.darkgrey));
                llXunzhang2.addView(linearLayout);
                point = 6;
            } else if (7 > point && containsMedal(7) == false) {
                RelativeLayout linearLayout = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.item_small_xunzhang_7, null);
                TextView level = (TextView) linearLayout.findViewById(R.id.tv_xunzhang_level);
                ImageView imageView = (ImageView) linearLayout.findViewById(R.id.iv_xunzhang);
                imageView.setBackgroundResource(R.drawable.bg_xunzhang_grey_7);
                level.setTextColor(getResources().getColor(R.color.darkgrey));
                llXunzhang2.addView(linearLayout);
                point = 7;
            } else if (8 > point && containsMedal(8) == false) {
                RelativeLayout linearLayout = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.item_small_xunzhang_8, null);
                TextView level = (TextView) linearLayout.findViewById(R.id.tv_xunzhang_level);
                ImageView imageView = (ImageView) linearLayout.findViewById(R.id.iv_xunzhang);
                imageView.setBackgroundResource(R.drawable.bg_xunzhang_grey_8);
                level.setTextColor(getResources().getColor(R.color.darkgrey));
                llXunzhang2.addView(linearLayout);
                point = 8;
            } else if (9 > point && containsMedal(9) == false) {
                RelativeLayout linearLayout = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.item_small_xunzhang_9, null);
                TextView level = (TextView) linearLayout.findViewById(R.id.tv_xunzhang_level);
                ImageView imageView = (ImageView) linearLayout.findViewById(R.id.iv_xunzhang);
                imageView.setBackgroundResource(R.drawable.bg_xunzhang_grey_9);
                level.setTextColor(getResources().getColor(R.color.darkgrey));
                llXunzhang2.addView(linearLayout);
                point = 9;
            } else if (10 > point && containsMedal(10) == false) {
                RelativeLayout linearLayout = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.item_small_xunzhang_10, null);
                TextView level = (TextView) linearLayout.findViewById(R.id.tv_xunzhang_level);
                ImageView imageView = (ImageView) linearLayout.findViewById(R.id.iv_xunzhang);
                imageView.setBackgroundResource(R.drawable.bg_xunzhang_grey_10);
                level.setTextColor(getResources().getColor(R.color.darkgrey));
                llXunzhang2.addView(linearLayout);
                point = 10;
            }
        }

    }

    /**
     * Linear scan that returns true at the first medal with this id, so a repeated id counts the
     * same as a single one.
     */
    private boolean containsMedal(int id) {
        for (StudyReport.Medal medal : medals) {
            if (medal.getId() == id) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_baogao;
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the tapped view's id; ids not listed here do nothing.
        switch (v.getId()) {
            case R.id.toolbar_left:
                finish();
                break;

            case R.id.toolbar_right_img:
                // Builds the share request from the cached user, with type_id 5 and the user's own
                // id as the shared item id.
                UserInfo user = ATTApplication.getInstance().getUserInfo();
                JSONObject data = new JSONObject();
                try {
                    data.put("user_id", user.getId());
                    data.put("userguid", user.getUserguid());
                    data.put("type_id", 5);
                    data.put("id", user.getId());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                getDataFromServer("https://app.studyapp.example/app/v1.0/share_url/", data, JSONObject.class, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.i("RankListFragment", response.toString());
                        // Any status other than ok does nothing: no popup and no message.
                        if ("ok".equals(response.optString("status"))) {
                            SharePopupWindow share = new SharePopupWindow(mContext);
                            share.setPlatformActionListener(new PlatformActionListener() {
                                @Override
                                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                                    // Toasts on completion or on error; a cancelled share stays
                                    // silent.
                                    showToast("分享成功");
                                }

                                @Override
                                public void onError(Platform platform, int i, Throwable throwable) {
                                    showToast("分享失败");
                                }

                                @Override
                                public void onCancel(Platform platform, int i) {

                                }
                            });
                            // The reply's remarks, title and results fill the share text, title
                            // and link. optString does not throw when a key is absent.
                            ShareModel model = new ShareModel();
                            // The share image is a fixed address, not the user's avatar.
                            model.setImageUrl("http://www.studyapp.example/up/img/defaultAvatar3.png");
                            model.setText(response.optString("remarks"));
                            model.setTitle(response.optString("title"));
                            model.setUrl(response.optString("results"));

                            share.initShareParams(model);
                            share.showShareWindow();
                            // Anchored to the screen's root view, found by id, and shown at the
                            // bottom centre with no offset.
                            share.showAtLocation(findViewById(R.id.activity_baogao), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Only an HTTP 401 reply leads anywhere, to the login screen. Other
                        // failures, including those with no network response, are ignored.
                        if (error.networkResponse != null && error.networkResponse.statusCode == 401) {
                            skipToLoginActivity();
                        }
                    }
                });
                break;
            case R.id.tv_month:
                // The label itself is passed as the anchor, and showGradePopupWindow also uses its
                // size to place the popup.
                showGradePopupWindow(tvMonth);
                break;
        }
    }

    /**
     * The popup's month list, created together with the popup and reused; its item listener is
     * replaced on every show.
     */
    ListView lv_month = null;

    /**
     * Opens the month picker under a dimmed window. The header closes it without a choice, and an
     * item tap closes it and reloads the report if the month changed.
     */
    private void showGradePopupWindow(View parent) {

        // Built only once. The width is tvMonth's width at that moment, so the popup keeps it even
        // if the label's width later changes.
        if (popupWindow_grade == null) {
            // 加载popupWindow的布局文件
            LayoutInflater ll = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = ll.inflate(R.layout.spinner_long, null);
            lv_month = (ListView) view.findViewById(R.id.lv_teachet_subject);
            SpinnerAdapter stringAdapter = new SpinnerAdapter(mContext, months);
            lv_month.setAdapter(stringAdapter);
            tv_grade_show_text = (TextView) view.findViewById(R.id.tv_show_text);
            popupWindow_grade = new PopupWindow(view, tvMonth.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        // The header mirrors the label every time the popup opens, for example 3月 after March was
        // picked.
        tv_grade_show_text.setText(tvMonth.getText());

        // Tapping the header closes the popup without a choice: alpha is restored and the popup
        // dismissed.
        tv_grade_show_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showWindows();
                popupWindow_grade.dismiss();
            }
        });

        // Dims the whole activity window to 70% while the popup is up; every way of closing it has
        // to bring alpha back to 1.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.7f;
        getWindow().setAttributes(lp);

        // Focusable, so the popup takes touches and back presses before the activity does.
        popupWindow_grade.setFocusable(true);
        // 点击外部消失
        popupWindow_grade.setOutsideTouchable(true);
        // popupWindow消失的监听
        popupWindow_grade.setOnDismissListener(new PopupWindow.OnDismissListener() {
            // 在dismiss中恢复透明度
            public void onDismiss() {
                // Covers closes by outside touch or back press, which do not pass through the
                // explicit showWindows calls.
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });

        // A non-null background is set because, on older platform versions, a PopupWindow is
        // dismissed by outside touches only when it has one.
        popupWindow_grade.setBackgroundDrawable(new BitmapDrawable());

        WindowManager manager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);

        // A y offset of minus the label's height places the popup over the label itself, so its
        // header sits where the label was.
        popupWindow_grade.showAsDropDown(parent, 0, -tvMonth.getHeight());
        // Set anew on every show, replacing the previous listener.
        lv_month.setOnItemClickListener((parent1, view1, position, id) -> {

            // Restores alpha and dismisses before any reload; the dismiss listener then sets alpha
            // to 1 again, which changes nothing further.
            if (popupWindow_grade != null) {
                showWindows();
                popupWindow_grade.dismiss();
            }

            // Picking the month already shown only closes the popup. Otherwise position p selects
            // month p+1: p = 2 shows 3月, sets currentMonth to 3 and refetches, and pos_grade is
            // updated after the request starts.
            if (pos_grade != position) {
                tvMonth.setText(months.get(position));
                currentMonth = position + 1;
                getStudyReport();
                pos_grade = position;
            }

        });
    }

    /**
     * Returns the window to full opacity; it is called before dismiss in both the header path and
     * the item path.
     */
    private void showWindows() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 1f;
        getWindow().setAttributes(lp);
    }

    /**
     * The 0-based index in months of the month on screen. Field initializers run before onCreate,
     * so initMonth's value replaces this 0.
     */
    private int pos_grade = 0;
}
