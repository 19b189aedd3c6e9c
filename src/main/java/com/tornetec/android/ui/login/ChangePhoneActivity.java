/*
 * Lets the user cached in ATTApplication replace their phone number. One button requests a
 * verification code for the typed number and locks itself for 30 seconds. The other button submits
 * the number and code with the cached user's id and guid. Both requests go through
 * getDataFromServer and answer on listener callbacks. The lockout is a chain of delayed messages
 * on mHandler, which stopCountdown cuts short and onDestroy clears. A confirmed change updates the
 * cached UserInfo and returns the new number as the activity result.
 */
package com.tornetec.android.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tornetec.android.ATTApplication;
import com.tornetec.android.R;
import com.tornetec.android.model.user.UserInfo;
import com.tornetec.android.ui.BaseActivity;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangePhoneActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.toolbar_left)
    ImageView toolbarLeft;
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar_right_text)
    TextView toolbarRightText;
    @Bind(R.id.toolbar_right_img)
    ImageView toolbarRightImg;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.et_change_phone)
    EditText etChangePhone;
    @Bind(R.id.et_identify)
    EditText etIdentify;
    @Bind(R.id.bt_identify)
    Button btIdentify;
    @Bind(R.id.bt_change_phone)
    Button btChangePhone;


    @Override
    public void bindListener() {
        toolbarLeft.setOnClickListener(this);
        btChangePhone.setOnClickListener(this);
        btIdentify.setOnClickListener(this);
    }

    @Override
    public void initData() {
        toolbarLeft.setImageResource(R.drawable.ic_back);
        toolbarLeft.setVisibility(View.VISIBLE);
        toolbarTitle.setText("更改手机");
        toolbarTitle.setVisibility(View.VISIBLE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_phone;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initData and bindListener, because both dereference the bound
        // views.
        ButterKnife.bind(this);
        initData();
        bindListener();
    }

    @Override
    protected void onDestroy() {
        // Drops any queued countdown tick so none runs against this activity's views after it is
        // destroyed.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_identify:
                getIdentify(etChangePhone.getText().toString().trim());
                break;
            case R.id.bt_change_phone:
                updatePhone(etChangePhone.getText().toString(), etIdentify.getText().toString());
                break;
            case R.id.toolbar_left:
                finish();
                break;
        }
    }

    /**
     * The body carries the cached user's id and guid plus the entered phone and code, and the
     * server judges the code. Only a response whose status is exactly "ok" counts as success.
     */
    private void updatePhone(final String phone, String identify) {
        UserInfo userInfo = ATTApplication.getInstance().getUserInfo();
        JSONObject data = new JSONObject();
        try {
            data.put("user_id", userInfo.getId());
            data.put("userguid", userInfo.getUserguid());
            data.put("phone", phone);
            data.put("verify", identify);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getDataFromServer("http://app.service.example/app/v1.0/set_user_phone/changephone", data, JSONObject.class, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if ("ok".equals(response.optString("status"))) {
                    showToast("修改成功");
                    // The shared UserInfo is changed in place and stored back, so later readers of
                    // ATTApplication see the new number.
                    userInfo.setPhone(phone);
                    ATTApplication.getInstance().setUserInfo(userInfo);
                    Intent intent = new Intent();
                    intent.putExtra("requesttype", 7);
                    intent.putExtra("content", phone);
                    // Result code 101 with requesttype 7 and the new number under content goes to
                    // the activity that started this one for a result.
                    setResult(101, intent);
                    finish();
                } else {
                    // Any other status, including a missing one, shows the server's message;
                    // optString yields an empty string when that field is absent.
                    showToast(response.optString("message"));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                showToast("修改失败");
            }
        });
    }

    /**
     * The number is placed in the request path. The first countdown tick is posted right after the
     * request is issued, not from the success callback, so the button locks whether or not the
     * code is sent. An error status or a network failure later calls stopCountdown to unlock it
     * early.
     */
    private void getIdentify(String phone) {
        String url = "http://app.service.example/app/v1.0/send_phone_verify/" + phone;
        getDataFromServer(Request.Method.GET, url, JSONObject.class, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.i("RegistActivity", response.toString());
                if ("ok".equals(response.optString("status"))) {
                    Log.i("RegistActivity", "send identify success");
                } else {
                    showToast(response.optString("message", "获取验证码失败"));
                    stopCountdown();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                showToast("网络错误");
                stopCountdown();
            }
        });
        Message message = new Message();
        message.what = 1;
        message.obj = 30;
        mHandler.sendMessage(message);
    }

    // Counts the resend button down once per second, disabling it until it reaches zero
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Each tick carries the remaining seconds as a boxed Integer. Starting from
                    // 30, the first tick greys and disables the button, shows 30 and schedules 29
                    // one second later, and so on. The tick with 1 schedules 0, which restores the
                    // orange background, the label and clickability about 30 seconds after the
                    // start.
                    int time = (int) msg.obj;
                    if (time == 0) {
                        btIdentify.setBackgroundResource(R.drawable.bg_bt_orange);
                        btIdentify.setText("获取验证码");
                        btIdentify.setClickable(true);
                    } else {
                        // Only the first tick changes background and clickability; later ticks
                        // just rewrite the label.
                        if (time == 30) {
                            btIdentify.setBackgroundResource(R.drawable.bg_bt_grey);
                            btIdentify.setClickable(false);
                        }
                        btIdentify.setText("已发送(" + (time) + ")");
                        time--;
                        Message message = new Message();
                        message.what = 1;
                        message.obj = time;
                        mHandler.sendMessageDelayed(message, 1000);
                    }
                    break;
            }
        }
    };

    private void stopCountdown() {
        // Removing the queued tick first ends the chain. The immediate 0 tick then restores the
        // button instead of waiting out the remaining seconds.
        mHandler.removeMessages(1);
        Message message = new Message();
        message.what = 1;
        message.obj = 0;
        mHandler.sendMessage(message);
    }
}
