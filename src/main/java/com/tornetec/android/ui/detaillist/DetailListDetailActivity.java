/*
 * Shows one study list. The id from the launching intent is sent, with the current user's id and
 * guid, to the study info endpoint. The parsed StudyInfo fills the header views, adds a directory
 * fragment and a comment fragment, and wires the tab group that switches between them. The start
 * area either opens DetailListStartActivity directly or confirms a point exchange first. studyInfo
 * and thread are the state these steps share.
 */
package com.tornetec.android.ui.detaillist;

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
import com.tornetec.android.model.StudyInfo;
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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 清单详情页面
 */
public class DetailListDetailActivity extends BaseActivity implements View.OnClickListener,OnGetCommentsCountListener{
    @Bind(R.id.toolbar_left)
    ImageView mToolbarLeft;
    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;
    @Bind(R.id.rb_zhuantimulu)
    RadioButton mRbZhuantimulu;
    @Bind(R.id.rb_pinglun_num)
    RadioButton mRbPinglunNum;
    @Bind(R.id.rg_choose)
    RadioGroup mRgChoose;
    @Bind(R.id.ll_1)
    LinearLayout mLl1;
    @Bind(R.id.ll_2)
    LinearLayout mLl2;
    @Bind(R.id.tv_jifen)
    TextView mTvJifen;
    @Bind(R.id.tv_renshu)
    TextView mTvRenshu;
    @Bind(R.id.ll_kaishi)
    LinearLayout mLlKaishi;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_content)
    TextView mTvContent;
    @Bind(R.id.tv_time)
    TextView mTvTime;
    @Bind(R.id.tv_stage)
    TextView mTvStage;
    @Bind(R.id.iv_head)
    SimpleDraweeView mIvHead;
    @Bind(R.id.tv_author)
    TextView mTvAuthor;
    @Bind(R.id.ll_main)
    LinearLayout mLlMain;
    @Bind(R.id.tc_zhankai) TextView tcZhankai;
    /**
     * Starts false to match the four-line limit set when the info arrives; onClick flips it
     * together with the line limit and the label.
     */
    private boolean is_show = false;

    FragmentManager mManager;

    @Override
    public void bindListener() {
        // The head image and the tab group get their listeners in the response callback instead,
        // once their data exists.
        mToolbarLeft.setOnClickListener(DetailListDetailActivity.this);

        mLlKaishi.setOnClickListener(this);
        tcZhankai.setOnClickListener(this);
    }

    // 学习信息
    private StudyInfo studyInfo;
    /**
     * The list id: it is the request's thread value, the op_id of the exchange, and the id passed
     * to DetailListStartActivity.
     */
    int thread;

    @Override
    public void initData() {
        // Reads the key written by the static startActivity; without the extra, the value is 0 and
        // the request still goes out.
        thread = getIntent().getIntExtra("id", 0);
        mToolbarTitle.setText("清单");
        mToolbarTitle.setVisibility(View.VISIBLE);

        mToolbarLeft.setImageResource(R.drawable.back);
        mToolbarLeft.setVisibility(View.VISIBLE);

        mManager = getSupportFragmentManager();
        // Must run after mManager is assigned, because the success callback begins fragment
        // transactions on it.
        getStudyInfo();
    }

    /**
     * 获取学习信息
     */
    private void getStudyInfo() {
        showDialog("正在获取清单信息");
        String url = "http://api.study.example/app/v1.0/study/info";
        JSONObject params = new JSONObject();
        try {
            params.put("thread", thread);
            params.put("user_id", ATTApplication.getInstance().getUserInfo().getId());
            params.put("userguid", ATTApplication.getInstance().getUserInfo().getUserguid());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getDataFromServer(url, params, StudyInfo.class, new Response.Listener<StudyInfo>() {
            @Override public void onResponse(final StudyInfo response) {
                hideProgress();
                Logger.d("getStudyInfo.onResponse" + response);
                // Kept for the start area: onClick reads its is_play flag and point cost, and
                // exchangeVedio subtracts that cost from the cached balance.
                studyInfo = response;
                mTvTitle.setText(response.getTitle());
                String content = "简介：" + response.getIntroduce();
                mTvContent.setText(content);
                // The line count is read before the four-line limit is applied. A count of four or
                // fewer hides the expand toggle; otherwise the text is cut to four lines with a
                // trailing ellipsis.
                int lineCount = mTvContent.getLineCount();
                if (lineCount <= 4) {
                    tcZhankai.setVisibility(View.GONE);
                }
                mTvContent.setMaxLines(4);
                mTvContent.setEllipsize(TextUtils.TruncateAt.END);
                mTvStage.setText(response.getStage());
                mTvTime.setText(response.getTime() + "分钟");
                // Tapping the head opens TeacherActivity with the author id under the same id key
                // this activity reads.
                Uri uri = Uri.parse(response.getHead());
                mIvHead.setImageURI(uri);
                mIvHead.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        Intent intent = new Intent(mContext, TeacherActivity.class);
                        intent.putExtra("id", response.getAuthor_id());
                        startActivity(intent);
                    }
                });
                mTvAuthor.setText(response.getAuthor());
                // String.valueOf is needed because an int passed straight to setText would be
                // taken as a string resource id.
                mTvJifen.setText(String.valueOf(response.getPoint()));
                mTvRenshu.setText(String.valueOf(response.getPurchase()));
                QingdanmuluFragment qingdanmuluFragment =
                    QingdanmuluFragment.newInstance(2,response.getIntro(), response.getContent(), false);
                FragmentTransaction ft1 = mManager.beginTransaction();
                ft1.add(R.id.ll_1,qingdanmuluFragment);
                // commitAllowingStateLoss lets the commit proceed even if the response arrives
                // after the activity saved its state; the cost is that the change is not restored.
                ft1.commitAllowingStateLoss();
                GoodProblemCommentFragment goodProblemCommentFragment = GoodProblemCommentFragment.newInstance(response.getStudy_id(), 4, mLlMain);
                FragmentTransaction ft2 = mManager.beginTransaction();
                ft2.add(R.id.ll_2,goodProblemCommentFragment);
                ft2.commitAllowingStateLoss();

                // Tabs do nothing until this listener is attached. The listener checks the first
                // button rather than checkedId, so any other checked button shows ll_2.
                mRgChoose.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override public void onCheckedChanged(RadioGroup group, int checkedId) {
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
            @Override public void onErrorResponse(VolleyError error) {
                hideProgress();
                Logger.d("getStudyInfo.onErrorResponse" + error);
                // Only a 401 leads to the login screen. Any other failure, including one with no
                // network response, just closes the dialog.
                if (error.networkResponse != null && error.networkResponse.statusCode == 401) {
                    skipToLoginActivity();
                }
            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.detail_list_detail;
    }

    /**
     * For example, startActivity(ctx, 42) gives the new activity a thread of 42.
     */
    public static void startActivity(Context context, int detaillistid) {
        Intent intent = new Intent(context, DetailListDetailActivity.class);
        intent.putExtra("id", detaillistid);
        context.startActivity(intent);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must precede initData and bindListener, because both dereference the bound
        // fields.
        ButterKnife.bind(this);
        initData();
        bindListener();
    }

    @Override public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_left:
                finish();
                break;
            case R.id.tc_zhankai:
                if (is_show) {
                    mTvContent.setMaxLines(4);
                    tcZhankai.setText("展开全部 >");
                    is_show = false;
                } else {
                    // Integer.MAX_VALUE removes the limit so the whole introduction shows.
                    mTvContent.setMaxLines(Integer.MAX_VALUE);
                    tcZhankai.setText("收起 >");
                    is_show = true;
                }
                break;
            case R.id.ll_kaishi:
                // Any other is_play value shows the confirmation dialog with the point cost; only
                // its confirm button goes on to exchangeVedio.
                if (studyInfo.getIs_play() == 1) { // 已兑换过视频，直接开始学习
                    DetailListStartActivity.startActivity(DetailListDetailActivity.this, thread);
                    finish();
                } else { // 否则提示兑换
                    SpecialDialog.Builder builder = new SpecialDialog.Builder(DetailListDetailActivity.this);
                    builder.setTitle("开始学习")
                        .setMessage("开始学习将消耗" + studyInfo.getPoint() + "积分，您确定要继续吗？")
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            exchangeVedio();
                        }
                    });
                    // 创建Dialog并显示
                    builder.create().show();
                }
                break;

        }
    }

    /**
     * 兑换视频
     */
    private void exchangeVedio() {
        showDialog("正在兑换视频");
        JSONObject jsondata = new JSONObject();
        UserInfo userInfo = ATTApplication.getInstance().getUserInfo();
        // All puts and the request sit in one try, so a JSONException from any put skips the
        // network call.
        try {
            jsondata.put("user_id", userInfo.getId());
            jsondata.put("userguid", userInfo.getUserguid());
            jsondata.put("op_id", thread);
            jsondata.put("op_type", 8);
            jsondata.put("op_value", 1);
            jsondata.put("op_obj", 3);
            getDataFromServer("http://api.study.example/app/v1.0/operation/", jsondata, JSONObject.class,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        hideProgress();
                        // A status of ok subtracts the list's cost from the cached user and stores
                        // it back; for example, a balance of 100 and a cost of 30 leave 70. It
                        // then opens the start page and finishes. A status of error shows a toast,
                        // and any other status does nothing further.
                        if ("ok".equals(response.optString("status"))) {
                            UserInfo userInfo = ATTApplication.getInstance().getUserInfo();
                            userInfo.setPoint(userInfo.getPoint() - studyInfo.getPoint());
                            ATTApplication.getInstance().setUserInfo(userInfo);

                                DetailListStartActivity.startActivity(DetailListDetailActivity.this, thread);
                                finish();

                        } else if ("error".equals(response.optString("status"))) {
                            showToast("您的积分不足");
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // On failure no points are deducted and the page stays open.
                        hideProgress();
                    }
                });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetCommentsCount(int count) {
        // For example, a count of 12 sets the tab label to its prefix followed by (12).
        mRbPinglunNum.setText("评论" + "(" + count + ")");
    }
}
