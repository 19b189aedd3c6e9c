/*
 * Splash screen that fetches the advert video address in the background and, three seconds after
 * start, routes to the welcome guide on first launch, to login when the current user's id is 0, or
 * to the main screen otherwise. The advert result is only saved to preferences under
 * KEY_ADVERT_VIDEO, and routing does not wait for it.
 */
package com.tornetec.android.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.tornetec.android.ATTApplication;
import com.tornetec.android.R;
import com.tornetec.android.model.AdvertVideo;
import com.tornetec.android.ui.BaseActivity;
import com.tornetec.android.ui.login.LoginActivity;
import com.tornetec.android.utils.PreferenceUtils;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.orhanobut.logger.Logger;

public class BootPageActivity extends BaseActivity {

    @Override
    public void bindListener() {

    }

    @Override
    public void initData() {
        setTranslucentStatusColor();
        //获取广告视频地址
        getAdvertVideo();
        // The handler routes on any message, so this one delayed message is the whole timer;
        // onDestroy removes it if the screen closes first.
        mHandler.sendEmptyMessageDelayed(1, 3000);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_boot_page;
    }

    private void getAdvertVideo() {
        String url= "http://app.exam-service.example/app/v1.0/advert_video/";
        getDataFromServer(Request.Method.GET, url, null, AdvertVideo.class, new Response.Listener<AdvertVideo>() {
            @Override
            public void onResponse(AdvertVideo response) {
                Logger.d("getAdvertVideo.onResponse:"+response);
                // On status "ok" only the first element of results is stored.
                if (response.getStatus().equals("ok"))
                {
                    PreferenceUtils.setPrefString(mContext,"KEY_ADVERT_VIDEO",response.getResults()[0]);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Logger.d("getAdvertVideo.onErrorResponse:"+error);
            }
        });

    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // KEY_IS_FIRST defaults to false, so a missing flag counts as a first launch and opens
            // WelcomeActivity.
            boolean isFirst = PreferenceUtils.getPrefBoolean(mContext, "KEY_IS_FIRST", false);
            if (!isFirst) {
                //如果是第一次启动，则先进入功能引导页
                startActivity(new Intent(BootPageActivity.this, WelcomeActivity.class));
                finish();
            } else {
                // An id of 0 is treated as not logged in, so login is shown. Either branch then
                // finishes this screen, so back does not return to it.
                if (ATTApplication.getInstance().getUserInfo().getId()==0)
                {
                    startActivity(new Intent(BootPageActivity.this, LoginActivity.class));
                }
                else
                {
                    startActivity(new Intent(BootPageActivity.this, MainActivity.class));
                }
                finish();

            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    @Override
    protected void onDestroy() {
        mHandler.removeMessages(1);
        super.onDestroy();
    }
}
