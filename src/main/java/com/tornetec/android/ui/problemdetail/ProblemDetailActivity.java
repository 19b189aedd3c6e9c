/*
 * Plays the videos of a list of questions fetched from the server and shows the header, action
 * buttons and three tabbed panels for the current one. startActivity stores the query in a static
 * field; onCreate binds views, then initData attaches the comment and special fragments and
 * requests the sequence. The sequence response builds a pager with one TrueQuestionFragment per
 * result. Choosing a page, or the player's next/previous buttons, loads that question through
 * getQuestion, which refills the header via setView and starts playback. For non-VIP users an
 * advert URL is played first, and its completion flows through mRunnable and mHandler to the
 * question video. The static index, all and questionSequence are shared with other classes through
 * the static getters.
 */
package com.tornetec.android.ui.problemdetail;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.tornetec.android.ATTApplication;
import com.tornetec.android.R;
import com.tornetec.android.event.WhichQuestionEvent;
import com.tornetec.android.listener.OnGetCommentsCountListener;
import com.tornetec.android.listener.SampleListener;
import com.tornetec.android.listener.ViewPagerSetListener;
import com.tornetec.android.model.AdvertVideo;
import com.tornetec.android.model.CommentList;
import com.tornetec.android.model.DownloadPercent;
import com.tornetec.android.model.EncouragementList;
import com.tornetec.android.model.ProblemDetail;
import com.tornetec.android.model.QuestionSequence;
import com.tornetec.android.model.subjectvip.SubjectVIP;
import com.tornetec.android.share.ShareModel;
import com.tornetec.android.share.SharePopupWindow;
import com.tornetec.android.ui.VideoActivity;
import com.tornetec.android.ui.fragment.GoodProblemCommentFragment;
import com.tornetec.android.ui.fragment.GoodProblemSpecialFragment;
import com.tornetec.android.ui.fragment.TrueQuestionFragment;
import com.tornetec.android.utils.AppUtils;
import com.tornetec.android.utils.CommentUtils;
import com.tornetec.android.utils.PreferenceUtils;
import com.tornetec.android.utils.StringUtils;
import com.tornetec.android.utils.ToastDialogUtils;
import com.tornetec.android.utils.download.FileDownloader;
import com.tornetec.android.widget.CustomScrollView;
import com.tornetec.android.widget.CustomViewPager;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.shuyu.gsyvideoplayer.GSYPreViewManager;
import com.shuyu.gsyvideoplayer.GSYVideoPlayer;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.listener.PreAndNext;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 真题详情
 */

public class ProblemDetailActivity extends VideoActivity implements
        View.OnClickListener, PreAndNext, OnGetCommentsCountListener, ViewPagerSetListener {
    /**
     * Package-private so the generated binder can assign them; ids come from
     * activity_good_problem_detail, the layout returned by getLayoutId.
     */
    @Bind(R.id.ll_true_fragment)
    LinearLayout mLlTrueFragment;
    @Bind(R.id.ll_comment_fragment)
    LinearLayout mLlCommentFragment;
    @Bind(R.id.ll_special_fragment)
    LinearLayout mLlSpecialFragment;
    @Bind(R.id.textView10)
    TextView mTextView10;
    @Bind(R.id.cb_dingyue)
    CheckBox mCbDingyue;
    @Bind(R.id.cb_zhangwo)
    CheckBox mCbZhangwo;
    @Bind(R.id.cb_shouchang)
    CheckBox mCbShouchang;
    @Bind(R.id.iv_fenxiang)
    ImageView mIvFenxiang;
    @Bind(R.id.iv_xiazai)
    ImageView mIvXiazai;
    @Bind(R.id.activity_good_problem_detail)
    RelativeLayout mActivityGoodProblemDetail;
    @Bind(R.id.rl_video)
    RelativeLayout mRlVideo;
    @Bind(R.id.video_view)
    StandardGSYVideoPlayer mVideoView;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_time)
    TextView mTvTime;
    @Bind(R.id.ll_video_msg)
    LinearLayout mLlVideoMsg;
    @Bind(R.id.tv_author)
    TextView mTvAuthor;
    @Bind(R.id.cb_zan)
    CheckBox mCbZan;
    @Bind(R.id.tv_zan)
    TextView mTvZan;
    @Bind(R.id.rl_zan)
    LinearLayout mRlZan;
    @Bind(R.id.tv_shouchang)
    TextView mTvShouchang;
    @Bind(R.id.rl_shouchang)
    RelativeLayout mRlShouchang;
    @Bind(R.id.tv_fenxiang)
    TextView mTvFenxiang;
    @Bind(R.id.rl_fenxiang)
    RelativeLayout mRlFenxiang;
    @Bind(R.id.tv_xiazai)
    TextView mTvXiazai;
    @Bind(R.id.rl_xiazai)
    LinearLayout mRlXiazai;
    @Bind(R.id.tv_true_question)
    TextView mTvTrueQuestion;
    /**
     * The three bottom-line views underline the three tabs; onClick keeps exactly one of them
     * visible.
     */
    @Bind(R.id.view_bottom_line1)
    View mViewBottomLine1;
    @Bind(R.id.ll_true_question)
    LinearLayout mLlTrueQuestion;
    @Bind(R.id.tv_comment)
    TextView mTvComment;
    @Bind(R.id.tv_comment_num)
    TextView mTvCommentNum;
    @Bind(R.id.view_bottom_line2)
    View mViewBottomLine2;
    @Bind(R.id.ll_comment)
    LinearLayout mLlComment;
    @Bind(R.id.tv_special_question)
    TextView mTvSpecialQuestion;
    @Bind(R.id.view_bottom_line3)
    View mViewBottomLine3;
    @Bind(R.id.ll_special_question)
    LinearLayout mLlSpecialQuestion;
    /**
     * Holds one TrueQuestionFragment per sequence result; page position equals index into
     * questionSequence's results.
     */
    @Bind(R.id.view_pager)
    CustomViewPager mViewPager;
    @Bind(R.id.scroll_view)
    CustomScrollView mScrollView;
    @Bind(R.id.tv_liulan)
    TextView mTvLiulan;
    @Bind(R.id.ll_dingyue)
    LinearLayout mLlDingyue;
    @Bind(R.id.ll_zhangwo)
    LinearLayout mLlZhangwo;

    /**
     * Position of the current question within questionSequence's results, shared through getIndex.
     * It is static, so it is reset to 0 in initData before each new sequence is loaded.
     */
    private static int index = 0;
    /**
     * Number of results in the last sequence response, set before the pager is built.
     */
    private static int all = 0;

    /**
     * Returns the last sequence response, which stays null until getQuestionSequence succeeds.
     */
    public static QuestionSequence getResponse() {
        return questionSequence;
    }

    public static int getIndex() {
        return index;
    }

    public static int getAll() {
        return all;
    }

    private static QuestionSequence questionSequence;
    /**
     * Filter parameters handed over by startActivity; initData sends them as the sequence request.
     */
    private static QuestionSequence.Params mParams;
    private boolean isPause;
    private boolean isPlay;
    /**
     * Recomputed by setView for each question; true when the user has a VIP entry for the
     * question's subject with days remaining, which skips the advert.
     */
    boolean isVip;

    /**
     * Advert video URL, taken from the KEY_ADVERT_VIDEO preference or from the advert request.
     * While it is empty no advert is played.
     */
    private String AdvertVideoUrl;
    /**
     * Question video URL kept aside while the advert plays; the handler plays it once the advert
     * completes.
     */
    String aa;
    /**
     * Detail of the current question, replaced on each getQuestion success. onClick, onEvent and
     * download read it, so those paths expect a question to have loaded.
     */
    ProblemDetail response;

    /**
     * Runs in onCreate after initData. Clicks go to onClick. The checked-change listeners only
     * relabel the two boxes; because setChecked also fires them, a box reverted by setOperation or
     * set by setView gets its label back in step.
     */
    @Override
    public void bindListener() {
        mLlComment.setOnClickListener(this);
        mLlSpecialQuestion.setOnClickListener(this);
        mLlTrueQuestion.setOnClickListener(this);
        mCbDingyue.setOnClickListener(this);
        mCbZhangwo.setOnClickListener(this);
        mCbZan.setOnClickListener(this);
        mCbShouchang.setOnClickListener(this);
        mRlFenxiang.setOnClickListener(this);
        mRlXiazai.setOnClickListener(this);
        mCbDingyue.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mCbDingyue.setText("已订阅");

                } else {
                    mCbDingyue.setText("未订阅");

                }
            }
        });
        mCbZhangwo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mCbZhangwo.setText("已掌握");

                } else {
                    mCbZhangwo.setText("未掌握");

                }
            }
        });
    }

    /**
     * Id of the current question, sent with operations, comments and share requests. It starts
     * from the "thread" intent extra (0 if absent) and is then replaced by sequence result ids and
     * by each detail's question_id.
     */
    private int thread;
    TrueQuestionFragment trueQuestionFragment;
    GoodProblemCommentFragment commentFragment;
    GoodProblemSpecialFragment specialFragment;
    FragmentManager manager;

    /**
     * Requires the views to be bound and mParams to be set. Order matters: both fragments are
     * added before the sequence request, because its response calls into commentFragment and
     * specialFragment.
     */
    @Override
    public void initData() {

        // A cached advert URL avoids the request. Otherwise getAdvertVideo runs asynchronously
        // alongside the sequence request, so the first question may start before the URL arrives
        // and play without an advert.
        if (!StringUtils.isEmpty(PreferenceUtils.getPrefString(mContext, "KEY_ADVERT_VIDEO", ""))) {

            AdvertVideoUrl = PreferenceUtils.getPrefString(mContext, "KEY_ADVERT_VIDEO", "");
        } else {

            getAdvertVideo();
        }
        thread = getIntent().getIntExtra("thread", 0);
        manager = getSupportFragmentManager();

        // The comment fragment goes into the ll_comment_fragment container and receives the layout
        // root. Later questions reuse this instance through setId and getComment instead of
        // replacing it.
        commentFragment = GoodProblemCommentFragment.newInstance(thread, 1, false, mActivityGoodProblemDetail);
        FragmentTransaction ft2 = manager.beginTransaction();
        ft2.add(R.id.ll_comment_fragment, commentFragment);
        ft2.commit();

        specialFragment = GoodProblemSpecialFragment.newInstance(thread, 0);
        FragmentTransaction ft3 = manager.beginTransaction();
        ft3.add(R.id.ll_special_fragment, specialFragment);
        ft3.commit();
        // Reset because index is static and may still hold the position from an earlier visit.
        index = 0;
        getQuestionSequence(mParams);

    }

    /**
     * The params are stored after the launch call but still reach initData, because the new
     * activity is created later on the main thread, after this method returns. A launch without
     * this method leaves mParams as it was.
     */
    public static void startActivity(Context mContext, QuestionSequence.Params params) {

        mContext.startActivity(new Intent(mContext, ProblemDetailActivity.class));
        mParams = params;

    }

    /**
     * Shows the progress dialog and posts the question id with the user id and guid. On success it
     * stores the detail, adopts its question_id as thread, refreshes the header and starts
     * playback via setView, then hands the detail to fg, the pager fragment for that question. On
     * error only the dialog is hidden, so the header keeps the previous question.
     */
    private void getQuestion(int thread, final TrueQuestionFragment fg) {
        showDialog("数据读取中");
        String url = "http://api.studyapp.example/app/v1.0/question/";
        JSONObject params = new JSONObject();
        try {
            params.put("thread", thread);
            params.put("user_id", ATTApplication.getInstance().getUserInfo().getId());
            params.put("userguid", ATTApplication.getInstance().getUserInfo().getUserguid());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getDataFromServer(url, params, ProblemDetail.class, new Response.Listener<ProblemDetail>() {
            @Override
            public void onResponse(final ProblemDetail response) {
                hideProgress();
                Logger.d("getQuestion.onResponse" + response);
                ProblemDetailActivity.this.response = response;
                ProblemDetailActivity.this.thread = response.getQuestion_id();
                setView();
                fg.getParams(response);
            }


        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hideProgress();
                Logger.d("getQuestion.onErrorResponse" + error);
            }
        });
    }

    /**
     * GET without a body. Only a response with status "ok" sets the URL, and only its first result
     * is used; nothing here writes it to the preference.
     */
    private void getAdvertVideo() {

        String url = "http://api.studyapp.example/app/v1.0/advert_video/";

        getDataFromServer(Request.Method.GET, url, null, AdvertVideo.class, new Response.Listener<AdvertVideo>() {
            @Override
            public void onResponse(AdvertVideo response) {
                Logger.d("getAdvertVideo.onResponse:" + response);

                if (response.getStatus().equals("ok")) {

                    AdvertVideoUrl = response.getResults()[0];

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Logger.d("getAdvertVideo.onErrorResponse:" + error);
            }
        });
    }

    /**
     * Rebuilt on every sequence response; entry i belongs to result i, which is how playNext,
     * playPre and onPageSelected find the fragment for an index.
     */
    List<TrueQuestionFragment> fragmentList;

    /**
     * Posts the filter fields with the user's id and guid. On success it records the sequence,
     * finds the requested question's position, builds the pager and loads the question at that
     * position. On error the pager stays empty.
     */
    private void getQuestionSequence(final QuestionSequence.Params param) {
        showDialog("数据读取中");
        String url = "http://api.studyapp.example/app/v1.0/question_sequence/";
        JSONObject params = new JSONObject();
        try {
            params.put("id", param.getId());
            params.put("area", param.getArea());
            params.put("category", param.getCategory());
            params.put("difficulty", param.getDifficulty());
            params.put("knowledge", param.getKnowledge());
            params.put("knowledge2", param.getKnowledge2());
            params.put("sort_id", param.getSort_id());
            params.put("type", param.getType());
            params.put("year", param.getYear());
            params.put("user_id", ATTApplication.getInstance().getUserInfo().getId());
            params.put("userguid", ATTApplication.getInstance().getUserInfo().getUserguid());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getDataFromServer(url, params, QuestionSequence.class, new Response.Listener<QuestionSequence>() {
            @Override
            public void onResponse(final QuestionSequence response) {
                hideProgress();
                Logger.d("getQuestionSequence.onResponse:" + response);
                questionSequence = response;
                all = response.getResults().size();
                fragmentList = new ArrayList<>();
                // While creating one fragment per result, the loop also records the position whose
                // id equals the requested id; with no id or no match, index keeps the 0 set in
                // initData.
                for (int i = 0; i < response.getResults().size(); i++) {
                    if (param.getId() != null) {
                        if (response.getResults().get(i).getId() == param.getId()) {
                            index = i;


                        }
                    }

                    TrueQuestionFragment fg;
                    // A kaogang value of exactly 1 selects the one-argument factory; null or any
                    // other value selects the two-argument one.
                    if (mParams.getIsKaogang() != null && mParams.getIsKaogang() == 1) {
                        fg = TrueQuestionFragment.newInstance(true);

                    } else {
                        fg = TrueQuestionFragment.newInstance(true,true);
                    }
                    // Lets the fragment move the pager through setToThisItem.
                    fg.setViewPagerSetListener(ProblemDetailActivity.this);
                    fragmentList.add(fg);

                }
                // Uses the adapter from the adapter package, built on the same fragment list.
                mSectionsPagerAdapter = new com.tornetec.android.adapter.SectionsPagerAdapter(getSupportFragmentManager(), fragmentList);
                mViewPager.setAdapter(mSectionsPagerAdapter);
                mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    // Keeps index and thread in step with the visible page, then reloads detail,
                    // the first comment page and the special panel for that question. Example:
                    // selecting page 2 loads results[2]'s id and fragmentList[2].
                    @Override
                    public void onPageSelected(int position) {

                        index = position;

                        thread = response.getResults().get(index).getId();
                        getQuestion(thread, fragmentList.get(index));
                        commentFragment.setId(thread);

                        commentFragment.clearCommentList();
                        commentFragment.getComment(0, 5, 1);

                        specialFragment.getParams(thread);

                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
                // A fresh adapter already shows page 0, and setCurrentItem to the current page
                // does not call onPageSelected, so page 0 is loaded directly. Any other index goes
                // through setCurrentItem, for example 3 triggers onPageSelected(3), which does the
                // loading.
                if (index == 0) {

                    thread = response.getResults().get(index).getId();
                    getQuestion(thread, fragmentList.get(index));
                    commentFragment.setId(thread);
                    commentFragment.clearCommentList();
                    commentFragment.getComment(0, 5, 1);
                    specialFragment.getParams(thread);
                } else {
                    mViewPager.setCurrentItem(index);
                }


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hideProgress();
                Logger.d("getQuestionSequence.onErrorResponse:" + error);
            }
        });

    }

    /**
     * Copies the detail onto the header: the time gets a minutes suffix, for example 12 becomes
     * "12分钟", and each count is shown as plain text. Each flag equal to 1 checks its box; any
     * other value unchecks it.
     */
    private void setView() {
        mTvTitle.setText(response.getTitle());
        mTvTime.setText(response.getTime() + "分钟");
        mTvAuthor.setText(response.getAuthor());
        if (response.getIs_subscribe() == 1) {

                mCbDingyue.setText("已订阅");
                mCbDingyue.setChecked(true);


        } else {
            mCbDingyue.setText("未订阅");
            mCbDingyue.setChecked(false);
        }

        if (response.getKnow() == 1) {

                mCbZhangwo.setText("已掌握");
                mCbZhangwo.setChecked(true);

        } else {
            mCbZhangwo.setText("未掌握");
            mCbZhangwo.setChecked(false);
        }
        mTvLiulan.setText(String.valueOf(response.getView()));
        mTvZan.setText(String.valueOf(response.getLike()));
        if (response.getIs_like() == 1) {
            mCbZan.setChecked(true);
        } else {
            mCbZan.setChecked(false);
        }
        mTvShouchang.setText(String.valueOf(response.getCollection()));
        if (response.getIs_collection() == 1) {
            mCbShouchang.setChecked(true);
        } else {
            mCbShouchang.setChecked(false);
        }
        mTvFenxiang.setText(String.valueOf(response.getShare()));
        mTvXiazai.setText(String.valueOf(response.getDownload()));
        // Reset first, then set by any VIP entry whose name equals the question's subject and
        // whose day count is above 0; entries for other subjects are ignored.
        isVip = false;
        List<SubjectVIP> list = ATTApplication.getInstance().getUserInfo().getSubjectVIPs();
        for (SubjectVIP i : list) {
            if (i.getName().equals(response.getSubject())) {
                if (i.getDay() > 0) isVip = true;
            }
        }
        downloadId = response.getQuestion_id();
        // Both branches keep the first question video in aa. With an advert URL and no VIP the
        // advert plays now and aa follows it after completion; otherwise the first video plays
        // directly.
        if (!StringUtils.isEmpty(AdvertVideoUrl) && !isVip) {
            aa = response.getVideos()[0];
            startPlay(AdvertVideoUrl, response.getTitle());
        } else {
            aa = response.getVideos()[0];
            startPlay(response.getVideos()[0], response.getTitle());
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_good_problem_detail;
    }

    com.tornetec.android.adapter.SectionsPagerAdapter mSectionsPagerAdapter;

    /**
     * Layout, then binding, then initData, then listeners: initData hands bound views to the
     * fragments, and bindListener needs the bound fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);

        initData();
        bindListener();
    }

    /**
     * A CheckBox has already toggled when its click arrives, so isChecked is the new state the
     * server is asked to store. Subscribe sends the author's id with object type 2; the other
     * boxes send the current question with object type 0. op_value is 1 for checked and 0 for
     * unchecked.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cb_dingyue:
                if (mCbDingyue.isChecked()) {
                    setOperation(response.getAuthor_id(), 3, 1, 2, "已订阅", mCbDingyue, null);

                } else {
                    setOperation(response.getAuthor_id(), 3, 0, 2, "取消订阅", mCbDingyue, null);
                }
                break;
            case R.id.cb_zhangwo:
                if (mCbZhangwo.isChecked())
                    setOperation(thread, 6, 1, 0, "已掌握", mCbZhangwo, null);
                else
                    setOperation(thread, 6, 0, 0, "取消掌握", mCbZhangwo, null);
                break;
            case R.id.cb_zan:
                if (mCbZan.isChecked())
                    setOperation(thread, 1, 1, 0, "已点赞", mCbZan, mTvZan);
                else
                    setOperation(thread, 1, 0, 0, "取消点赞", mCbZan, mTvZan);
                break;
            case R.id.cb_shouchang:
                if (mCbShouchang.isChecked())
                    setOperation(thread, 2, 1, 0, "已收藏", mCbShouchang, null);
                else
                    setOperation(thread, 2, 0, 0, "取消收藏", mCbShouchang, null);
                break;
            // Records a share operation (type 5, no message, no box) and separately requests the
            // share link.
            case R.id.rl_fenxiang:
                setOperation(thread, 5, 1, 0, null, null, null);
                share(1);
                break;
            case R.id.rl_xiazai:
                // Only asks for confirmation with the point cost; counting and downloading happen
                // after the user confirms.
                showDownloadDialog("下载需要消耗" + response.getDownload_point() + "积分,"+"您确定要下载吗");

                break;
            // Each tab shows its own underline, colours its label blue and the others dark grey,
            // shows only its container, and scrolls back to the top. mTextView10 is visible only
            // with the first tab.
            case R.id.ll_true_question:
                mViewBottomLine1.setVisibility(View.VISIBLE);
                mViewBottomLine2.setVisibility(View.INVISIBLE);
                mViewBottomLine3.setVisibility(View.INVISIBLE);
                mTvTrueQuestion.setTextColor(AppUtils.getColor(R.color.blue));
                mTvComment.setTextColor(AppUtils.getColor(R.color.darkgrey));
                mTvCommentNum.setTextColor(AppUtils.getColor(R.color.darkgrey));
                mTvSpecialQuestion.setTextColor(AppUtils.getColor(R.color.darkgrey));
                mLlTrueFragment.setVisibility(View.VISIBLE);
                mLlCommentFragment.setVisibility(View.GONE);
                mLlSpecialFragment.setVisibility(View.GONE);
                mTextView10.setVisibility(View.VISIBLE);
                mScrollView.fullScroll(ScrollView.FOCUS_UP);


                break;
            case R.id.ll_comment:
                mViewBottomLine1.setVisibility(View.INVISIBLE);
                mViewBottomLine2.setVisibility(View.VISIBLE);
                mViewBottomLine3.setVisibility(View.INVISIBLE);
                mTvTrueQuestion.setTextColor(AppUtils.getColor(R.color.darkgrey));
                mTvComment.setTextColor(AppUtils.getColor(R.color.blue));
                mTvCommentNum.setTextColor(AppUtils.getColor(R.color.blue));
                mTvSpecialQuestion.setTextColor(AppUtils.getColor(R.color.darkgrey));
                mLlTrueFragment.setVisibility(View.GONE);
                mLlCommentFragment.setVisibility(View.VISIBLE);
                mLlSpecialFragment.setVisibility(View.GONE);
                mTextView10.setVisibility(View.GONE);
                mScrollView.fullScroll(ScrollView.FOCUS_UP);

                break;
            case R.id.ll_special_question:
                mViewBottomLine1.setVisibility(View.INVISIBLE);
                mViewBottomLine2.setVisibility(View.INVISIBLE);
                mViewBottomLine3.setVisibility(View.VISIBLE);
                mTvTrueQuestion.setTextColor(AppUtils.getColor(R.color.darkgrey));
                mTvComment.setTextColor(AppUtils.getColor(R.color.darkgrey));
                mTvCommentNum.setTextColor(AppUtils.getColor(R.color.darkgrey));
                mTvSpecialQuestion.setTextColor(AppUtils.getColor(R.color.blue));
                mLlTrueFragment.setVisibility(View.GONE);
                mLlCommentFragment.setVisibility(View.GONE);
                mLlSpecialFragment.setVisibility(View.VISIBLE);
                mTextView10.setVisibility(View.GONE);
                mScrollView.fullScroll(ScrollView.FOCUS_UP);
                break;
        }
    }

    Dialog dialog;

    /**
     * Builds a new untitled dialog on every call and keeps it in the dialog field, which the
     * button handlers dismiss. Confirming does nothing when no video URL is loaded; otherwise it
     * records a download operation with mTvXiazai, and setOperation starts download() after the
     * server accepts it.
     */
    private void showDownloadDialog(String msg) {
        dialog = new Dialog(ProblemDetailActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_download);
        TextView tv1 = (TextView) dialog.findViewById(R.id.tv_msg);
        tv1.setText(msg);
        TextView tv2 = (TextView) dialog.findViewById(R.id.tv_cancel);
        tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        TextView tv3 = (TextView) dialog.findViewById(R.id.tv_ok);
        tv3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!StringUtils.isEmpty(downloadUrl)) {
                    setOperation(thread, 4, 1, 0, null, null, mTvXiazai);
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Shows the start toast at once while a background thread does the work. It first stores a
     * progress list with every video at percent 0 under KEY_VIDEO_DOWN_LOAD_URL plus "-zhenti-"
     * and the question id, then downloads the videos one by one. FileDownloader result 0 is
     * success, 1 means the file already exists, 2 is an error. Toasts go through mHandler with
     * what 2, since the thread cannot touch views.
     */
    private void download() {
        ToastDialogUtils toastDialogUtils = new ToastDialogUtils(mContext);
        toastDialogUtils.setTvPadding(40);

        new Thread(new Runnable() {
            @Override
            public void run() {
                Gson gson = new Gson();
                JSONArray object = new JSONArray();
                for (int j = 0; j < response.getVideos().length; j++) {
                    String bac = getBac(response.getVideos()[j]);
                    Map<String, Object> map = new HashMap<>();
                    map.put("url", "tornetec/video/" + bac);
                    map.put("percent", 0);
                    JSONObject obj = new JSONObject(map);
                    object.put(obj);
                }
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("item", object);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Example: question id 42 gives the suffix "-zhenti-42". The same suffix and the
                // video index go to FileDownloader, tying it to this entry.
                String keyAdd = "-zhenti-" + response.getQuestion_id();
                PreferenceUtils.setPrefString(mContext, "KEY_VIDEO_DOWN_LOAD_URL" + keyAdd, jsonObject.toString());
                for (int i = 0; i < response.getVideos().length; i++) {
                    String bac = getBac(response.getVideos()[i]);
                    int result = new FileDownloader(mContext, keyAdd, i).downloadFile("tornetec/video/", bac, response.getVideos()[i]);
                    switch (result) {
                        case 0:
                            // Success toasts only after the last video, so a two-video question
                            // shows one success message, not two.
                            if (i == response.getVideos().length - 1) {
                                Message messages = new Message();
                                messages.what = 2;
                                messages.obj = "下载成功";
                                mHandler.sendMessage(messages);
                            }
                            break;
                        case 1:
                            Message message2 = new Message();
                            message2.what = 2;
                            message2.obj = "文件已存在";
                            mHandler.sendMessage(message2);

                            // mark this file as fully downloaded in the stored progress list
                            DownloadPercent downloadPercent = gson.fromJson(PreferenceUtils.getPrefString(mContext, "KEY_VIDEO_DOWN_LOAD_URL" + keyAdd, ""), DownloadPercent.class);
                            JSONObject obj = new JSONObject();
                            JSONArray array = new JSONArray();
                            // Rebuilds the whole stored list, copying each entry's url and
                            // percent, and sets only entry i to 100; the other entries keep their
                            // stored progress.
                            for (int j = 0; j < downloadPercent.getItem().size(); j++) {
                                Map<String, Object> map = new HashMap<>();
                                map.put("url", downloadPercent.getItem().get(j).getUrl());
                                if (i == j) {
                                    map.put("percent", 100);
                                } else {
                                    map.put("percent", downloadPercent.getItem().get(j).getPercent());
                                }
                                JSONObject o1 = new JSONObject(map);
                                array.put(o1);
                            }

                            try {
                                obj.put("item", array);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            PreferenceUtils.setPrefString(mContext, "KEY_VIDEO_DOWN_LOAD_URL" + keyAdd, obj.toString());
                            break;

                        case 2:
                            Message message = new Message();
                            message.what = 2;
                            message.obj = "下载出错";
                            mHandler.sendMessage(message);
                            break;
                    }
                }
            }


        }).start();
        toastDialogUtils.showToastDialog("开始下载", 2000);
    }

    /**
     * Returns the text after the last '/', for example "a/b/c.mp4" gives "c.mp4"; a string without
     * '/' is returned whole.
     */
    private String getBac(String s) {
        String[] results = s.split("/");
        String result = results[results.length - 1];
        return result;
    }

    //设置操作
    private void setOperation(int op_id, int op_type, int op_value, final int op_obj, final String msg, final CheckBox cb, final TextView tv) {
        // Parameters go to CommentUtils.getParams in the order id, object, type, value. When the
        // status is "ok" it shows msg if non-empty, adds or removes 1 on tv by op_value (for
        // example "12" becomes "13"), and starts download() when tv is the download counter. Any
        // other status, or a network error, flips cb back so the screen matches the server; the
        // server's message is shown in the status case only.
        String url = "http://api.studyapp.example/app/v1.0/operation/";
        JSONObject params = CommentUtils.getParams(op_id, op_obj, op_type, op_value,
                ATTApplication.getInstance().getUserInfo().getUserguid(),
                ATTApplication.getInstance().getUserInfo().getId());
        getDataFromServer(url, params, CommentList.class, new Response.Listener<CommentList>() {
            @Override
            public void onResponse(CommentList response) {
                Logger.d("setOperation.onResponse" + response);
                if (response.getStatus().equals("ok")) {
                    if (!StringUtils.isEmpty(msg)) {
                        ToastDialogUtils toastDialogUtils = new ToastDialogUtils(mContext);
                        toastDialogUtils.setTvPadding(40);
                        toastDialogUtils.showToastDialog(msg, 2000);
                    }


                    if (tv != null) {
                        if (op_value == 1) {
                            tv.setText("" + (Integer.valueOf(tv.getText().toString()) + 1));
                        } else {
                            tv.setText("" + (Integer.valueOf(tv.getText().toString()) - 1));
                        }
                    }


                    if (tv == mTvXiazai) {
                        download();
                    }

                } else {
                    if (cb != null)
                        if (cb.isChecked()) {
                            cb.setChecked(false);
                        } else {
                            cb.setChecked(true);
                        }
                    if (!StringUtils.isEmpty(response.getMessage())) {
                        ToastDialogUtils toastDialogUtils = new ToastDialogUtils(mContext);
                        toastDialogUtils.setTvPadding(40);
                        toastDialogUtils.showToastDialog(response.getMessage(), 2000);
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Logger.d("setOperation.onErrorResponse" + error);
                if (cb != null)
                    if (cb.isChecked()) {
                        cb.setChecked(false);
                    } else {
                        cb.setChecked(true);
                    }
            }
        });
    }

    /**
     * Picks one encouragement at random: with 5 results max is 4 and nextInt(5) gives 0 to 4. It
     * shows the text in the popup and records an operation on that encouragement's id with type 2
     * and object 4.
     */
    private void getEncouragementList() {
        String url = "http://api.studyapp.example/app/v1.0/encouragement/list";
        getDataFromServer(Request.Method.GET, url, EncouragementList.class, new Response.Listener<EncouragementList>() {
            @Override
            public void onResponse(EncouragementList response) {
                Logger.d("getEncouragementUserencour.onErrorResponse" + response);
                //随机一条
                int max = response.getResults().size() - 1;
                int min = 0;
                Random random = new Random();
                int s = random.nextInt(max - min + 1) + min;
                showPopupWindow(response.getResults().get(s).getContent());
                setOperation(response.getResults().get(s).getId(), 2, 1, 4, null, null, null);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Logger.d("getEncouragementUserencour.onErrorResponse" + error);

            }
        });
    }

    private View mContentView;
    private TextView mContent;

    private PopupWindow mPopupWindow;
    private RelativeLayout mBack;

    //初始化PopUpWindow布局
    private void inPopupWindow(String msg) {
        // The popup is sized to the video area; on API level 20 and below the status bar height is
        // added to its height. It is focusable, and outside touches do not dismiss it: the
        // interceptor swallows ACTION_OUTSIDE, so the back view in the layout closes it.
        mContentView = LayoutInflater.from(mContext).inflate(
                R.layout.popupwindow_lizhiyu, null);
        mContent = (TextView) mContentView.findViewById(R.id.tv_content);
        mContent.setText(msg);
        mBack = (RelativeLayout) mContentView.findViewById(R.id.iv_back);
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });

        if (Build.VERSION.SDK_INT <= 20) {
            Logger.d("AppUtils.getStatusHeight:" + AppUtils.getStatusHeight(this));
            Logger.d("mRlVideo.getHeight():" + mRlVideo.getHeight());
            mPopupWindow = new PopupWindow(mContentView, mRlVideo.getWidth(), mRlVideo.getHeight() + AppUtils.getStatusHeight(this), false);
        } else {
            mPopupWindow = new PopupWindow(mContentView, mRlVideo.getWidth(), mRlVideo.getHeight(), false);
        }

        mPopupWindow.setTouchable(true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(false);
        mPopupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 这里如果返回true的话，touch事件将被拦截
                // 拦截后 PopupWindow的onTouchEvent不被调用，这样点击外部区域无法dismiss
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Rebuilds the popup for msg, then places it at the root's screen x and at the root's screen y
     * minus the popup height set in inPopupWindow.
     */
    private void showPopupWindow(String msg) {
        inPopupWindow(msg);
        int[] location = new int[2];
        mActivityGoodProblemDetail.getLocationOnScreen(location);

        mPopupWindow.showAtLocation(mActivityGoodProblemDetail, Gravity.NO_GRAVITY, location[0], location[1] - mPopupWindow.getHeight());
    }

    /**
     * Opts this activity into the event bus so onEvent receives WhichQuestionEvent.
     */
    @Override
    protected boolean registerEventBus() {
        return true;
    }

    /**
     * Runs on the main thread. It switches playback to the event's video using the same advert
     * rule as setView and starts it at once. It reads response's title, so a question must have
     * loaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WhichQuestionEvent event) {
        downloadUrl = event.getVideoUrl();
        if (!StringUtils.isEmpty(AdvertVideoUrl) && !isVip) {
            aa = downloadUrl;
            startPlay(AdvertVideoUrl, response.getTitle());
        } else {
            aa = downloadUrl;
            startPlay(downloadUrl, response.getTitle());
        }

        mVideoView.playStart();

    }

    /**
     * URL most recently passed to startPlay; compared with AdvertVideoUrl to tell whether the
     * advert or a question video is playing. The download dialog and download check it too.
     */
    private String downloadUrl;
    private String downloadTitle;
    /**
     * Set from each loaded question's id.
     */
    private int downloadId;
    /**
     * Player callbacks set by startPlay on each play.
     */
    SampleListener mSampleListener = new SampleListener() {
        // When a non-advert video becomes ready, a view operation (type 8) is recorded for the
        // current question; for either kind the title block is hidden.
        @Override
        public void onPrepared(String url, Object... objects) {
            super.onPrepared(url, objects);
            if (!downloadUrl.equals(AdvertVideoUrl)) {
                setOperation(thread, 8, 1, 0, null, null, null);
            }

            isPlay = true;
            mLlVideoMsg.setVisibility(View.GONE);

        }

        // Leaves fullscreen, then waits on a separate thread so mHandler decides what plays next
        // after the delay.
        @Override
        public void onAutoComplete(String url, Object... objects) {
            super.onAutoComplete(url, objects);
            mVideoView.clearFullscreenLayout();
            new Thread(mRunnable).start();

        }

        @Override
        public void onClickStartError(String url, Object... objects) {
            super.onClickStartError(url, objects);

        }

        // The fullscreen button forces landscape, so leaving fullscreen switches back to portrait.
        @Override
        public void onQuitFullscreen(String url, Object... objects) {
            super.onQuitFullscreen(url, objects);

            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        }
    };

    /**
     * Re-configures the player on every call: it records url and title, shows the title block,
     * loads the URL with a fixed thumbnail and replaces orientationUtils. Automatic rotation is
     * disabled, so fullscreen starts only from the button, which also forces landscape.
     */
    private void startPlay(String url, String title) {
        downloadUrl = url;
        downloadTitle = title;
        mTvTitle.setText(title);
        mLlVideoMsg.setVisibility(View.VISIBLE);
        mVideoView.setUp(url, true, null, title);
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageResource(R.drawable.ic_board);
        mVideoView.setThumbImageView(imageView);
        resolveNormalVideoUI(title);
        orientationUtils = new OrientationUtils(this, mVideoView);
        orientationUtils.setEnable(false);
        mVideoView.setIsTouchWiget(true);
        mVideoView.setRotateViewAuto(false);
        mVideoView.setLockLand(false);
        mVideoView.setShowFullAnimation(false);
        mVideoView.setNeedLockFull(true);
        mVideoView.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mVideoView.startWindowFullscreen(ProblemDetailActivity.this, true, true);
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        });
        mVideoView.setStandardVideoAllCallBack(mSampleListener);
        mVideoView.setLockClickListener(new LockClickListener() {
            @Override
            public void onClick(View view, boolean lock) {
                if (orientationUtils != null) {

                }
            }
        });
        mVideoView.setPreAndNextListener(this);
    }

    /**
     * The player's back button closes the screen; its title view is filled but hidden, since the
     * title block shows the title.
     */
    private void resolveNormalVideoUI(String title) {
        mVideoView.getBackButton().setVisibility(View.VISIBLE);
        mVideoView.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mVideoView.getTitleTextView().setVisibility(View.GONE);
        mVideoView.getTitleTextView().setText(title);
    }

    private OrientationUtils orientationUtils;


    /**
     * Orientation is restored first; if the player was in window fullscreen, backFromWindowFull
     * returns true and the press is consumed without closing the screen.
     */
    @Override
    public void onBackPressed() {
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }

        if (StandardGSYVideoPlayer.backFromWindowFull(this)) {
            return;
        }

        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        isPause = true;
        if (mVideoView.getCurrentState() == GSYVideoPlayer.CURRENT_STATE_PLAYING)
            mVideoView.playStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        isPause = false;
    }

    /**
     * Unbinding clears the view fields, and all player instances are released along with the
     * orientation listener.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        GSYVideoPlayer.releaseAllVideos();
        GSYPreViewManager.instance().releaseMediaPlayer();
        if (orientationUtils != null)
            orientationUtils.releaseListener();
    }

    /**
     * Runs on the main thread. Message 1 comes from mRunnable after a video completes; message 2
     * carries a toast text from the download thread.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // After a question video, show an encouragement. After the advert, play the
                    // saved question video aa. Once the screen is left, neither.
                    if (isFinishing()) {
                        break;
                    }
                    if (!downloadUrl.equals(AdvertVideoUrl)) {
                        getEncouragementList();
                    } else {
                        startPlay(aa, downloadTitle);
                        mVideoView.playStart();
                    }

                    break;
                case 2:
                    // obj must be a String for this case.
                    showToast((String) msg.obj);
                    break;
            }
        }
    };

    /**
     * Runs on its own thread. It waits 2500 ms in landscape, or 500 ms otherwise, to give the
     * fullscreen exit time, then posts message 1 so the follow-up runs on the main thread. If
     * interrupted, nothing is posted.
     */
    Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    Thread.sleep(2500);
                } else {
                    Thread.sleep(500);
                }
                mHandler.sendEmptyMessage(1);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }


        }
    };

    /**
     * Advances index first and undoes the step when it runs past the end: with 3 results and index
     * 2, index becomes 3, fails the check and returns to 2 with a toast. It loads the question
     * without moving the pager.
     */
    @Override
    public void playNext() {
        index++;
        if (index < questionSequence.getResults().size()) {

            thread = questionSequence.getResults().get(index).getId();
            getQuestion(thread, fragmentList.get(index));
            commentFragment.setId(thread);
            commentFragment.clearCommentList();
            commentFragment.getComment(0, 5);
            specialFragment.getParams(thread);
        } else {
            index--;
            ToastDialogUtils toastDialogUtils = new ToastDialogUtils(mContext);
            toastDialogUtils.setTvPadding(40);
            toastDialogUtils.showToastDialog("没有更多的题目了", 2000);
        }
    }

    /**
     * Mirror of playNext: from index 0 it goes to -1, fails the check and returns to 0 with a
     * toast.
     */
    @Override
    public void playPre() {
        index--;
        if (index >= 0) {

            thread = questionSequence.getResults().get(index).getId();
            getQuestion(thread, fragmentList.get(index));
            commentFragment.setId(thread);
            commentFragment.clearCommentList();
            commentFragment.getComment(0, 5);
            specialFragment.getParams(thread);
        } else {
            index++;
            ToastDialogUtils toastDialogUtils = new ToastDialogUtils(mContext);
            toastDialogUtils.setTvPadding(40);
            toastDialogUtils.showToastDialog("没有更多的题目了", 2000);
        }

    }

    /**
     * Comment count callback, shown in brackets, for example 7 becomes "(7)".
     */
    @Override
    public void onGetCommentsCount(int count) {

        mTvCommentNum.setText("(" + count + ")");
    }

    /**
     * Requests a share link for the current question with the given type id. On status "ok" it
     * opens the share window built from the title, remarks and results fields, anchored at the
     * bottom of the screen. A 401 error sends the user to login; other failures are only dropped.
     */
    private void share(final int type_id) {
        JSONObject data = new JSONObject();
        try {
            data.put("user_id", ATTApplication.getInstance().getUserInfo().getId());
            data.put("userguid", ATTApplication.getInstance().getUserInfo().getUserguid());
            data.put("type_id", type_id);
            data.put("id", thread);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getDataFromServer("http://api.studyapp.example/app/v1.0/share_url/", data, JSONObject.class,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.i("RankListFragment", response.toString());
                        if ("ok".equals(response.optString("status"))) {
                            SharePopupWindow share = new SharePopupWindow(mContext);
                            share.setPlatformActionListener(new PlatformActionListener() {
                                @Override
                                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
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
                            ShareModel model = new ShareModel();
                            model.setImageUrl("http://www.studyapp.example/up/img/defaultAvatar3.png");
                            model.setText(response.optString("remarks"));
                            model.setTitle(response.optString("title"));
                            model.setUrl(response.optString("results"));
                            share.initShareParams(model);
                            share.showShareWindow();
                            share.showAtLocation(findViewById(R.id.activity_good_problem_detail),
                                    Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error.networkResponse != null && error.networkResponse.statusCode == 401) {
                    skipToLoginActivity();
                }
            }
        });
    }

    /**
     * Called by the question fragments; a different page fires onPageSelected, which loads that
     * question.
     */
    @Override
    public void setToThisItem(int itemNum) {
        mViewPager.setCurrentItem(itemNum);
    }

    class SectionsPagerAdapter extends FragmentPagerAdapter {
        private List<TrueQuestionFragment> mFragmentList;

        public SectionsPagerAdapter(FragmentManager fm, List<TrueQuestionFragment> fragmentList) {
            super(fm);
            this.mFragmentList = fragmentList;
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);


        }

        @Override
        public int getCount() {
            return mFragmentList.size();


        }

    }
}
