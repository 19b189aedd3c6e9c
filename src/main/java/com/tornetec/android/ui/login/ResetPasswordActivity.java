/*
 * Screen where the user resets a password from a phone number, a verification code requested for
 * that phone, and the new password typed twice. onCreate binds the views, sets up the toolbar and
 * wires the listeners. onClick checks the input and then either requests a code (getIdentify) or
 * posts the reset (resetPassword) through BaseActivity's getDataFromServer. A Handler runs a
 * 30-second countdown on the code button by posting itself a new message every second, and
 * stopCountdown ends it early when the code request fails. Focus changes hide an input's hint
 * while it has focus and restore it afterwards.
 */
package com.tornetec.android.ui.login;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tornetec.android.R;
import com.tornetec.android.model.BaseResponse;
import com.tornetec.android.ui.BaseActivity;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public class ResetPasswordActivity extends BaseActivity implements View.OnClickListener, View.OnFocusChangeListener {
    @Bind(R.id.bt_reset_password)
    Button btResetPassword;
    @Bind(R.id.toolbar_left)
    ImageView toolbarLeft;
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.et_reset_phone)
    EditText etResetPhone;
    @Bind(R.id.et_reset_identify)
    EditText etResetIdentify;
    @Bind(R.id.et_reset_password)
    EditText etResetPassword;
    @Bind(R.id.et_reset_password2)
    EditText etResetPassword2;
    @Bind(R.id.bt_reset_identify)
    Button btResetIdentify;

    /**
     * One activity instance is the click listener for both buttons and the back icon, and the
     * focus listener for all four inputs; onClick and onFocusChange tell them apart by the view.
     */
    @Override
    public void bindListener() {
        this.btResetPassword.setOnClickListener(this);
        this.btResetIdentify.setOnClickListener(this);
        this.toolbarLeft.setOnClickListener(this);
        this.etResetPhone.setOnFocusChangeListener(this);
        this.etResetIdentify.setOnFocusChangeListener(this);
        this.etResetPassword.setOnFocusChangeListener(this);
        this.etResetPassword2.setOnFocusChangeListener(this);
    }

    @Override
    public void initData() {
        this.toolbarLeft.setImageResource(R.drawable.ic_back);
        this.toolbarLeft.setVisibility(View.VISIBLE);
        this.toolbarTitle.setText("重置密码");
        this.toolbarTitle.setVisibility(View.VISIBLE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.reset_password;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initData();
        bindListener();
    }

    @Override
    protected void onDestroy() {
        // Drops any pending countdown messages so the handler does not touch the button after the
        // activity is gone.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The checks run in order and stop at the first failure with a toast: empty password,
            // mismatched confirmation, empty phone, empty code. Both passwords are compared after
            // trimming, so " abc" and "abc " count as equal.
            case R.id.bt_reset_password:
                if (etResetPassword.getText().toString().trim().length()==0)
                {
                    showToast("请先输入密码");
                    break;
                }
                if (!etResetPassword.getText().toString().trim().equals(etResetPassword2.getText().toString().trim()))
                {
                    showToast("两次密码输入不正确");
                    break;
                }
                if (etResetPhone.getText().toString().trim().length()==0)
                {
                    showToast("请先输入手机号");
                    break;
                }
                if (etResetIdentify.getText().toString().trim().length()==0)
                {
                    showToast("请先输入验证码");
                    break;
                }
                resetPassword();
                break;
            case R.id.toolbar_left:
                finish();
                break;
            // Only the phone is required to request a code, and the trimmed number is what gets
            // sent.
            case R.id.bt_reset_identify:
                if (etResetPhone.getText().toString().trim().length()==0)
                {
                    showToast("请先输入手机号");
                    break;
                }
                getIdentify(etResetPhone.getText().toString().trim());
                break;
        }
    }

    /**
     * Builds the JSON body with keys phone, new_pass and vifery from the trimmed inputs. A
     * JSONException is only printed, and the request still goes out with whatever was put. On
     * status "ok" the screen closes; otherwise the server's message is shown and the user stays on
     * the screen.
     */
    private void resetPassword() {

        JSONObject data=new JSONObject();
        try {
            data.put("phone",etResetPhone.getText().toString().trim());
            data.put("new_pass",etResetPassword.getText().toString().trim());
            data.put("vifery",etResetIdentify.getText().toString().trim());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getDataFromServer("http://app.exam-service.example/app/v1.0/change_pass/", data, BaseResponse.class, new Response.Listener<BaseResponse>() {
            @Override
            public void onResponse(BaseResponse response) {
                if ("ok".equals(response.getStatus()))
                {
                    showToast("修改成功");
                    finish();
                }
                else
                {
                    showToast(response.getMessage());
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                showToast("网络错误");
            }
        });
    }

    /**
     * On focus gain the hint is stashed in the view's tag and blanked; on focus loss it is
     * restored from that tag. The loss branch depends on the tag that an earlier gain set on the
     * same view.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        EditText editText = ((EditText) v);
        String content;
        if (hasFocus)
        {
            content=editText.getHint().toString();
            editText.setTag(content);
            editText.setHint("");
        }
        else
        {
            content=v.getTag().toString();
            editText.setHint(content);
        }

    }

    /**
     * The countdown runs on what==1 messages whose obj is the seconds left. At 30 the button turns
     * grey and unclickable. Each message shows the count and posts time-1 one second later, so the
     * button shows 30, 29, … 1, and then 0 restores the orange, clickable button, about 30 seconds
     * in all.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // obj must be an Integer; every sender in this class boxes an int.
                    int time = (int) msg.obj;
                    if (time == 0) {
                        btResetIdentify.setBackgroundResource(R.drawable.bg_bt_orange);
                        btResetIdentify.setText("获取验证码");
                        btResetIdentify.setClickable(true);
                    } else {
                        if (time == 30)
                        {
                            btResetIdentify.setBackgroundResource(R.drawable.bg_bt_grey);
                            btResetIdentify.setClickable(false);
                        }
                        btResetIdentify.setText("已发送(" + time + ")");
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


    /**
     * 获取验证码点击事件
     */
    public void getIdentify(String phone) {
        // The phone is URI-encoded and appended as the last path segment of the GET URL.
        String url= "http://app.exam-service.example/app/v1.0/send_phone_verify/"+Uri.encode(phone);
        getDataFromServer(Request.Method.GET, url, JSONObject.class, new Response.Listener<JSONObject>()
        {
            @Override
            public void onResponse(JSONObject response) {
                Log.i("RegistActivity", response.toString());
                // Success only logs. Any other status shows the server's message, or a default
                // text, and ends the countdown early.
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
        //倒计时
        Message message=new Message();
        // The countdown starts as soon as the request is queued, without waiting for the response;
        // a failed response then calls stopCountdown.
        message.what=1;
        message.obj=30;
        mHandler.sendMessage(message);

    }

    /**
     * Removes the queued tick and then posts 0, which the handler treats as the end: the button is
     * clickable again and its text is reset. Removing first stops a queued tick from carrying on
     * the count after the reset.
     */
    private void stopCountdown() {
        mHandler.removeMessages(1);
        Message message = new Message();
        message.what = 1;
        message.obj = 0;
        mHandler.sendMessage(message);
    }
}
