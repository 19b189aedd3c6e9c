/*
 * Shows one topic in detail. onCreate binds the views, then initData reads the "id" extra into
 * thread and requests the topic info, then bindListener wires the clicks. The info response fills
 * in the texts and adds a catalogue fragment into ll_1 and a comments fragment into ll_2, and the
 * radio group switches which container is visible. Clicking start opens SpecialDetailStartActivity
 * directly when the topic was already played or a matching VIP entry exists; otherwise it asks for
 * confirmation and calls exchangeVedio, which spends points. onGetCommentsCount writes a reported
 * comment count into the comments tab label.
 */
package com.tornetec.android.ui.special;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tornetec.android.ATTApplication;
import com.tornetec.android.R;
import com.tornetec.android.listener.OnGetCommentsCountListener;
import com.tornetec.android.model.TopicInfo;
import com.tornetec.android.model.subjectvip.SubjectVIP;
import com.tornetec.android.model.user.UserInfo;
import com.tornetec.android.ui.BaseActivity;
import com.tornetec.android.ui.dialog.SpecialDialog;
import com.tornetec.android.ui.fragment.GoodProblemCommentFragment;
import com.tornetec.android.ui.fragment.QingdanmuluFragment;
import com.tornetec.android.ui.teacher.TeacherActivity;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.facebook.drawee.view.SimpleDraweeView;
import com.orhanobut.logger.Logger;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 专题详细界面
 * 包含两个二级界面 专题目录 专题评论
 */
public class SpecialDetailActivity extends BaseActivity implements View.OnClickListener, OnGetCommentsCountListener {

    /**
     * These fields are assigned by ButterKnife.bind in onCreate through the generated binder,
     * which writes them directly, so they must stay non-private.
     */
    @Bind(R.id.toolbar_left)
    ImageView       mToolbarLeft;
    @Bind(R.id.toolbar_title)
    TextView        mToolbarTitle;
    @Bind(R.id.rb_zhuantimulu)
    RadioButton     mRbZhuantimulu;
    @Bind(R.id.rb_pinglun_num)
    RadioButton     mRbPinglunNum;
    @Bind(R.id.rg_choose)
    RadioGroup      mRgChoose;
    @Bind(R.id.ll_1)
    LinearLayout    mLl1;
    @Bind(R.id.ll_2)
    LinearLayout    mLl2;
    @Bind(R.id.tv_jifen)
    TextView        mTvJifen;
    @Bind(R.id.tv_renshu)
    TextView        mTvRenshu;
    @Bind(R.id.ll_kaishi)
    LinearLayout    mLlKaishi;
    @Bind(R.id.tv_title)
    TextView        mTvTitle;
    @Bind(R.id.tv_content)
    TextView        mTvContent;
    @Bind(R.id.tv_time)
    TextView        mTvTime;
    @Bind(R.id.tv_stage)
    TextView        mTvStage;
    @Bind(R.id.iv_head)
    SimpleDraweeView
                    mIvHead;
    @Bind(R.id.tv_author)
    TextView        mTvAuthor;
    @Bind(R.id.ll_main)
    LinearLayout mLlMain;

    /**
     * Holds the topic id from the "id" extra, or 0 when the extra is absent. It is sent as
     * "thread" in the info request and as op_id in the exchange, and it is passed on to
     * SpecialDetailStartActivity.
     */
    int thread;
    @Bind(R.id.tv_zhankai)
    TextView tvZhankai;
    FragmentManager mManager;
    /**
     * Null until the info response arrives. The start click and the exchange success read it for
     * is_play, subject_id and the point cost.
     */
    private TopicInfo topicInfo;
    @Override
    public void bindListener() {
        mToolbarLeft.setOnClickListener(this);
        mLlKaishi.setOnClickListener(this);
        tvZhankai.setOnClickListener(this);
    }
    @Override
    public void initData() {
        thread = getIntent().getIntExtra("id", 0);
        mToolbarTitle.setText("专题");
        mToolbarTitle.setVisibility(View.VISIBLE);
        mToolbarLeft.setImageResource(R.drawable.back);
        mToolbarLeft.setVisibility(View.VISIBLE);
        mManager=getSupportFragmentManager();
        getTopicInfo();
    }

    /**
     * Stores the id under "id", the key that initData reads back.
     */
    public static void startActivity(Context context, int detaillistid) {
        Intent intent = new Intent(context, SpecialDetailActivity.class);
        intent.putExtra("id", detaillistid);
        context.startActivity(intent);
    }

    /**
     * 请求专题信息
     */
    private void getTopicInfo() {
        // Both the success listener and the error listener call hideProgress.
        showDialog("正在获取专题信息");
        String url = "http://app.api-host.example/app/v1.0/topic/info";
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("thread", thread);
            jsonObject.put("user_id", ATTApplication.getInstance().getUserInfo().getId());
            jsonObject.put("userguid", ATTApplication.getInstance().getUserInfo().getUserguid());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getDataFromServer(url, jsonObject, TopicInfo.class, new Response.Listener<TopicInfo>() {
            @Override
            public void onResponse(final TopicInfo response) {
                Logger.d("getTopicInfo.onResponse" + response);
                hideProgress();
                topicInfo=response;
                mTvTitle.setText(response.getTitle());


                String s = "简介："+response.getIntroduce();
                mTvContent.setText(s);
                // This check runs before setMaxLines(4) below, so it counts the full text. For
                // example, a six-line introduction keeps the expand link visible and shows four
                // lines ending in an ellipsis.
                if(mTvContent.getLineCount()<=4){
                    tvZhankai.setVisibility(View.GONE);
                }

                // Starts collapsed, which matches is_show == false in onClick.
                mTvContent.setMaxLines(4);
                mTvContent.setEllipsize(TextUtils.TruncateAt.END);
                mTvStage.setText(response.getStage());
                mTvTime.setText(response.getTime() + "分钟");
                mIvHead.setImageURI(Uri.parse(response.getHead()));
                // Opens TeacherActivity with the author id under "id" and closes this screen.
                mIvHead.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent=new Intent(mContext, TeacherActivity.class);
                        intent.putExtra("id",response.getAuthor_id());
                        startActivity(intent);
                        finish();
                    }
                });
                mTvAuthor.setText(response.getAuthor());
                mTvJifen.setText(String.valueOf(response.getPoint()));
                mTvRenshu.setText(String.valueOf(response.getPurchase()));
                //专题目录
                QingdanmuluFragment qingdanmuluFragment=QingdanmuluFragment.newInstance(1,response.getIntro(),response.getContent());
                // Both fragments are committed with commitAllowingStateLoss, because the network
                // response can arrive after the activity's state has been saved, when a plain
                // commit would throw.
                FragmentTransaction fragmentTransaction=mManager.beginTransaction();
                fragmentTransaction.add(R.id.ll_1,qingdanmuluFragment);
                fragmentTransaction.commitAllowingStateLoss();
                //精彩评论
                GoodProblemCommentFragment goodProblemCommentFragment=GoodProblemCommentFragment.newInstance(response.getTopic_id(),2,mLlMain);
                FragmentTransaction fragmentTransaction2=mManager.beginTransaction();
                fragmentTransaction2.add(R.id.ll_2,goodProblemCommentFragment);
                fragmentTransaction2.commitAllowingStateLoss();
                //切换目录与评论
                mRgChoose.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup radioGroup, int i) {
                        // Reads the catalogue button's state instead of the checked id i, so any
                        // selection other than the catalogue shows ll_2.
                        if (mRbZhuantimulu.isChecked()) {
                            mLl1.setVisibility(View.VISIBLE);
                            mLl2.setVisibility(View.GONE);
                        } else {
                            mLl1.setVisibility(View.GONE);
                            mLl2.setVisibility(View.VISIBLE);
                        }
                    }
                });

            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hideProgress();
                Logger.d("getTopicInfo.onErrorResponse" + error);
                // A 401 status sends the user to login. Any other failure is only logged.
                if (error.networkResponse != null && error.networkResponse.statusCode == 401) {
                    skipToLoginActivity();
                }
            }
        });
    }

    /**
     * True while the introduction is fully expanded. Each tv_zhankai click flips it together with
     * the line limit and the link text.
     */
    private boolean is_show = false;
    @Override
    public int getLayoutId() {
        return R.layout.activity_special_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must come before initData and bindListener, because both use the bound
        // views.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initData();
        bindListener();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_zhankai:
                if (is_show){
                    mTvContent.setMaxLines(4);
                    tvZhankai.setText("展开全部 >");
                    is_show = false;
                }else {
                    // Integer.MAX_VALUE lifts the line limit so the whole introduction shows.
                    mTvContent.setMaxLines(Integer.MAX_VALUE);
                    tvZhankai.setText("收起 >");
                    is_show = true;
                }
                break;
            case R.id.ll_kaishi://开始学习
                boolean isvip=false;
                List<SubjectVIP> subjectVIPs = ATTApplication.getInstance().getUserInfo().getSubjectVIPs();
                // isvip becomes true if any entry with a nonzero day has id 0 or the topic's
                // subject id. For example, with subject 5, the entries {id 5, day 0} and {id 0,
                // day 3} match on the second entry.
                for (SubjectVIP subjectVIP : subjectVIPs) {
                    if( (subjectVIP.getId()==0&&subjectVIP.getDay()!=0)||(subjectVIP.getId()==topicInfo.getSubject_id()&&subjectVIP.getDay()!=0)){
                        isvip=true;
                        break;
                    }
                }
                // A played topic (is_play 1) or a VIP match skips the cost prompt. Otherwise the
                // dialog names topicInfo's point cost, and only the confirm button calls
                // exchangeVedio.
                if (topicInfo.getIs_play()==1||isvip){//已经消耗过或者有VIP
                    SpecialDetailStartActivity.startActivity(SpecialDetailActivity.this,thread);
                }else {//未消耗
                    SpecialDialog.Builder builder = new SpecialDialog.Builder(this);
                    builder.setTitle("开始学习")
                            .setMessage("开始学习将消耗"+topicInfo.getPoint()+"积分，您确定要继续吗？")
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            //兑换视频
                            exchangeVedio();

                        }
                    });
                    builder.create().show();
                }
                break;
            case R.id.toolbar_left:
                finish();
                break;
        }
    }

    /**
     * 兑换视频
     */
    private void exchangeVedio() {
        // Posts an operation for this topic. A status of "ok" lowers the cached user's points by
        // the topic cost (100 minus 30 leaves 70), stores the user back, opens the start screen
        // and finishes. A status of "error" shows an insufficient-points toast. Any other status,
        // or a network error, only hides the progress.
        showDialog("正在兑换视频");
        JSONObject jsondata = new JSONObject();
        UserInfo userInfo = ATTApplication.getInstance().getUserInfo();
        try {
            jsondata.put("user_id", userInfo.getId());
            jsondata.put("userguid", userInfo.getUserguid());
            jsondata.put("op_id", thread);
            jsondata.put("op_type", 8);
            jsondata.put("op_value", 1);
            jsondata.put("op_obj", 1);
            // The request is sent inside the try, so if any put throws, no request is made.
            getDataFromServer("http://app.api-host.example/app/v1.0/operation/", jsondata, JSONObject.class, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    hideProgress();
                    if ("ok".equals(response.optString("status"))) {//消耗成功，减少积分
                        UserInfo userInfo1 = ATTApplication.getInstance().getUserInfo();
                        userInfo1.setPoint(userInfo1.getPoint()-topicInfo.getPoint());
                        ATTApplication.getInstance().setUserInfo(userInfo1);
                        SpecialDetailStartActivity.startActivity(SpecialDetailActivity.this,thread);
                        finish();
                    } else if ("error".equals(response.optString("status"))) {//消耗失败
                        showToast("您的积分不足");
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    hideProgress();
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onGetCommentsCount(int count) {
        mRbPinglunNum.setText("评论("+count+")");
    }
}
