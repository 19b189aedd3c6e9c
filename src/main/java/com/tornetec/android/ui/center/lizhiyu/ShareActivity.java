/*
 * Shows the chosen background with the content text and lets the user share it. initData takes the
 * image id, image URL, content id and text from the starting intent and displays them. Tapping
 * share sends the user's ids together with the image and content ids to the server. When the reply
 * has status "ok", a share popup opens with the returned link. A 401 error sends the user to
 * login, and any other failure has no visible effect.
 */
package com.tornetec.android.ui.center.lizhiyu;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.tornetec.android.ATTApplication;
import com.tornetec.android.R;
import com.tornetec.android.model.user.UserInfo;
import com.tornetec.android.share.ShareModel;
import com.tornetec.android.share.SharePopupWindow;
import com.tornetec.android.ui.BaseActivity;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ShareActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.toolbar_left)
    ImageView mToolbarLeft;
    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.iv_bg)
    ImageView mIvBg;
    @Bind(R.id.tv_content)
    TextView mTvContent;
    @Bind(R.id.tv_share)
    TextView mTvShare;
    private int imgid;
    private String imgUrl;
    private int lizhiyuid;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        ButterKnife.bind(this);
        initData();
        bindListener();
    }

    @Override
    public void bindListener() {
        mToolbarLeft.setOnClickListener(this);
        mTvShare.setOnClickListener(this);
    }

    @Override
    public void initData() {

        imgid = getIntent().getIntExtra("imgid",0);
        imgUrl = getIntent().getStringExtra("imgUrl");
        // The default is the field itself, which is still 0 at this point, so a missing extra
        // gives 0, as in ChooseBgActivity.
        lizhiyuid = getIntent().getIntExtra("lizhiyuid",lizhiyuid);
        // ImageLoader fetches imgUrl and sets it on mIvBg without blocking this method.
        ImageLoader.getInstance().displayImage(imgUrl,mIvBg);
        mToolbarTitle.setText("励志语分享");
        mToolbarLeft.setImageResource(R.drawable.ic_back);
        mToolbarLeft.setVisibility(View.VISIBLE);
        mTvContent.setText(getIntent().getStringExtra("content"));
        setTitle("");
        setSupportActionBar(mToolbar);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_share;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_share:
                shareLizhiyu();
                break;
            case R.id.toolbar_left:
                finish();
                break;

        }

    }
    private void shareLizhiyu(){
        // The user's id and userguid come from the application's stored UserInfo.
        UserInfo userInfo = ATTApplication.getInstance().getUserInfo();
        JSONObject jsonObject = new JSONObject();
        // A JSONException is only printed, and the request is still sent with whatever keys were
        // put before the failure.
        try {
            jsonObject.put("user_id",userInfo.getId());
            jsonObject.put("userguid",userInfo.getUserguid());
            jsonObject.put("type_id",6);
            jsonObject.put("img_id",imgid);
            jsonObject.put("id",lizhiyuid);
        }catch (JSONException e){
            e.printStackTrace();
        }
        // The request is sent through BaseActivity's getDataFromServer with this object as its
        // body.
        getDataFromServer("http://app.studyapp.example/app/v1.0/share_url/",
                jsonObject,
                JSONObject.class,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.i("RankListFragment", response.toString());
                        // Any status other than "ok" is ignored, with no popup and no message.
                        if ("ok".equals(response.optString("status"))) {
                            SharePopupWindow share = new SharePopupWindow(ShareActivity.this.mContext);
                            share.setPlatformActionListener(new PlatformActionListener() {
                                @Override
                                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                                    showToast("分享成功");
                                    finish();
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
                            model.setImageUrl("http://www.studyapp.example/up/img/defaultAvatar2.png");
                            model.setText("hahaha");
                            model.setTitle("优学高考");
                            // The link being shared is the "results" string from the server reply.
                            // Image, text and title are fixed values.
                            model.setUrl(response.optString("results"));
                            share.initShareParams(model);
                            share.showShareWindow();
                            // The popup is anchored at the bottom centre of the view with id
                            // activity_share, with no offset.
                            share.showAtLocation(findViewById(R.id.activity_share), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                        }
                    }
                },
                new Response.ErrorListener()
                {
                    @Override
                    public void onErrorResponse(VolleyError error)
                    {
                        // Only a 401 status leads to login. Errors without a network response, or
                        // with other codes, are dropped.
                        if(error.networkResponse!=null && error.networkResponse.statusCode==401){
                            skipToLoginActivity();
                        }
                    }
                }
        );
    }
}
