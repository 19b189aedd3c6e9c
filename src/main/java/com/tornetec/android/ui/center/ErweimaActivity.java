/*
 * Screen that shows the signed-in user's avatar, name and code, fetches an image address from
 * URL_MYCODE and displays it, and offers sharing from the toolbar's right icon. initData fills the
 * views from the application's UserInfo and sends the first request. onClick either closes the
 * screen or requests a share link from URL_SHARE_URL and, on success, opens a share popup filled
 * from the reply. Both requests answer an HTTP 401 by sending the user to login and ignore other
 * failures.
 */
package com.tornetec.android.ui.center;

import android.net.Uri;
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
import com.tornetec.android.net.ServerUrl;
import com.tornetec.android.share.ShareModel;
import com.tornetec.android.share.SharePopupWindow;
import com.tornetec.android.ui.BaseActivity;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ErweimaActivity extends BaseActivity implements View.OnClickListener{

    @Bind(R.id.toolbar_left)
    ImageView mToolbarLeft;
    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;
    @Bind(R.id.toolbar_right_img)
    ImageView mToolbarRightImg;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;

    @Bind(R.id.iv_head)
    SimpleDraweeView mIvHead;
    @Bind(R.id.tv_name)
    TextView mTvName;
    @Bind(R.id.tv_titi_number)
    TextView mTvTitiNumber;

    @Bind(R.id.iv_erweima)
    SimpleDraweeView mIvErweima;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_erweima);
        // Bound fields are used in initData and bindListener, so binding has to come first.
        ButterKnife.bind(this);
        initData();
        bindListener();
    }

    @Override
    public void bindListener() {
        mToolbarLeft.setOnClickListener(this);
        mToolbarRightImg.setOnClickListener(this);
    }

    @Override
    public void initData() {
        mToolbarTitle.setText("我的二维码");
        setTitle("");
        mToolbarLeft.setImageResource(R.drawable.ic_back);
        mToolbarLeft.setVisibility(View.VISIBLE);
        mToolbarRightImg.setBackgroundResource(R.drawable.ic_fenxiang);

        // The fields below are read straight off this object, so a signed-in user must be present
        // when the screen opens.
        UserInfo userInfo = ATTApplication.getInstance().getUserInfo();
        // Uri.parse throws on a null string, so the avatar address must be non-null.
        mIvHead.setImageURI(Uri.parse(userInfo.getAvatarUrl()));
        mTvName.setText(userInfo.getName());
        mTvTitiNumber.setText(userInfo.getCode());

        setSupportActionBar(mToolbar);

        JSONObject data = new JSONObject();
        try {
            data.put("userguid", userInfo.getUserguid());
            data.put("user_id", userInfo.getId());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Sent through the base class helper, with the reply expected as a JSONObject; the two
        // listeners below handle success and failure.
        getDataFromServer(ServerUrl.URL_MYCODE, data, JSONObject.class, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // Only a status of "ok" sets the image. optString returns an empty string for a
                // missing key, so any other reply leaves the image empty with no message.
                if ("ok".equals(response.optString("status"))) {
                    mIvErweima.setImageURI(Uri.parse(response.optString("results")));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // networkResponse is null when no HTTP reply came back, so the null check comes
                // first; only a 401 leads to login.
                if (error.networkResponse != null && error.networkResponse.statusCode == 401) {
                    skipToLoginActivity();
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_erweima;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_left:
                finish();
                break;
            case R.id.toolbar_right_img:
                // The user is read again at tap time rather than kept from initData.
                UserInfo userInfo = ATTApplication.getInstance().getUserInfo();
                JSONObject params = new JSONObject();
                try {
                    params.put("user_id", userInfo.getId());
                    params.put("userguid", userInfo.getUserguid());
                    params.put("type_id", 8);
                    // The user's id is sent both as user_id and as id, alongside type_id 8.
                    params.put("id", userInfo.getId());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                getDataFromServer(ServerUrl.URL_SHARE_URL, params, JSONObject.class,
                        new Response.Listener<JSONObject>() {
                            @Override
                            public void onResponse(JSONObject response) {
                                Log.i("RankListFragment", response.toString());
                                if ("ok".equals(response.optString("status"))) {

                                    // A new popup is built for every successful reply, so each tap
                                    // opens a fresh one.
                                    SharePopupWindow share = new SharePopupWindow(mContext);
                                    // Completion and error each show a toast; cancel is ignored.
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

                                    ShareModel shareModel = new ShareModel();
                                    // The title, text and link come from the reply's title,
                                    // remarks and results fields, while the image is a fixed
                                    // absolute address.
                                    shareModel.setImageUrl("http://www.studyapp.example/up/img/defaultAvatar3.png");
                                    shareModel.setText(response.optString("remarks"));
                                    shareModel.setTitle(response.optString("title"));
                                    shareModel.setUrl(response.optString("results"));

                                    share.initShareParams(shareModel);
                                    share.showShareWindow();
                                    // Shown at the bottom centre of the window holding the
                                    // activity_erweima root view, with no offset.
                                    share.showAtLocation(findViewById(R.id.activity_erweima), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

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
                break;
        }
    }
}
