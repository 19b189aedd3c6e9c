/*
 * Runs the login screen with two sign-in paths, each ending by caching a UserInfo in
 * ATTApplication, opening MainActivity and finishing. Password login prefills both fields from
 * preferences, rejects blank input, posts phone and password, and saves them again on success.
 * WeChat or QQ login clears the platform's stored authorization and asks ShareSDK for the user's
 * profile. The SDK callbacks post messages to handler, which on completion reads gender, icon,
 * name and id from the platform and sends them to the third-party login endpoint.
 */
package com.tornetec.android.ui.login;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.tornetec.android.ATTApplication;
import com.tornetec.android.R;
import com.tornetec.android.model.user.UserInfo;
import com.tornetec.android.ui.BaseActivity;
import com.tornetec.android.ui.main.MainActivity;
import com.tornetec.android.ui.regist.RegistActivity;
import com.tornetec.android.utils.PreferenceUtils;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录界面
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener, PlatformActionListener {
    /**
     * Action string placed into the IntentFilter built in bindListener.
     */
    public static String BROADCAST_ACTION = "third_login";
    @Bind(R.id.et_username)
    EditText etUsername;
    @Bind(R.id.et_password)
    EditText etPassword;
    @Bind(R.id.bt_login)
    Button btLogin;
    @Bind(R.id.bt_regist)
    TextView btRegist;
    @Bind(R.id.bt_forget_password)
    TextView btForgetPassword;
    @Bind(R.id.bt_login_wechat)
    ImageView btLoginWechat;
    @Bind(R.id.bt_login_qq)
    ImageView btLoginQq;
    @Bind(R.id.ll_login)
    LinearLayout mLlLogin;
    private PopupWindow mPopupWindow;
    /**
     * Message codes for handler; they only need to differ from each other.
     */
    private static final int MSG_AUTH_CANCEL = 2;
    private static final int MSG_AUTH_ERROR = 3;
    private static final int MSG_AUTH_COMPLETE = 4;
    /**
     * The handler is created on the main thread along with the activity, so SDK callbacks that
     * post here have their UI work run on that thread.
     */
    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case MSG_AUTH_CANCEL:
                    hideProgress();
                    showToast("取消授权");
                    break;
                case MSG_AUTH_ERROR:
                    hideProgress();
                    showToast("授权失败");
                    break;
                case MSG_AUTH_COMPLETE:
                    // objs holds the platform name first and the profile map second, as packed by
                    // onComplete; the map is only logged.
                    @SuppressWarnings("unchecked")
                    Object[] objs = (Object[]) msg.obj;
                    String platformName = (String) objs[0];
                    Platform platform = ShareSDK.getPlatform(platformName);
                    HashMap<String, Object> res = (HashMap<String, Object>) objs[1];
                    Log.e("wxz", res.toString());
                    String name = null;
                    String icon = null;
                    String sex = null;
                    String uid = null;
                    String type = null;
                    // When no platform exists for the name, icon, name, sex and uid stay null, and
                    // putting null leaves those keys out of the request body. A gender of "m"
                    // becomes "1"; any other value becomes "0".
                    if(platform != null) {
                        if (platform.getDb().getUserGender().equals("m")) {
                            sex = "1";
                        } else {
                            sex = "0";
                        }
                        icon = platform.getDb().getUserIcon();
                        name = platform.getDb().getUserName();
                        uid = platform.getDb().getUserId();
                        type = "22";
                    }
                    // Login type sent to the server: 22 = WeChat, 24 = QQ
                    if(platformName.equals(QQ.NAME)) {
                        type = "24";
                    }else if(platformName.equals(Wechat.NAME)){
                        type = "22";
                    }
                    // For example, a QQ sign-in with gender "f" sends sex "0" and type "24".
                    thirdLogin(icon, name, sex, type, uid);
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void bindListener() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BROADCAST_ACTION);
        btRegist.setOnClickListener(this);
        btForgetPassword.setOnClickListener(this);
        btLogin.setOnClickListener(this);
        btLoginWechat.setOnClickListener(this);
        btLoginQq.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // ShareSDK is initialised here, before the user can tap either third-party button.
        setTranslucentStatusColor();
        ShareSDK.initSDK(this);
        // These are the values saved by the last successful password login; both fields are empty
        // before any such login.
        String username = PreferenceUtils.getPrefString(this, "USERNAME", "");
        etUsername.setText(username);
        String password = PreferenceUtils.getPrefString(this, "PASSWORD", "");
        etPassword.setText(password);
    }

    @Override
    public int getLayoutId() {
        return R.layout.login;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_login:
                // The blank checks use trimmed text, and the trimmed values are what gets sent.
                if (TextUtils.isEmpty(etUsername.getText().toString().trim())) {
                    Toast.makeText(mContext, "用户名不能为空", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(etPassword.getText().toString().trim())) {
                    Toast.makeText(mContext, "密码不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    login(etUsername.getText().toString().trim(), etPassword.getText().toString().trim());
                }
                break;
            case R.id.bt_regist:
                Intent intent = new Intent(this, RegistActivity.class);
                startActivity(intent);
                break;
            case R.id.bt_forget_password:
                intent = new Intent(this, ResetPasswordActivity.class);
                startActivity(intent);
                break;
            case R.id.bt_login_wechat:
                Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
                // Clearing the stored authorization first makes each tap authorize afresh instead
                // of reusing a cached account.
                wechat.removeAccount();
                authorize(wechat);
                break;
            case R.id.bt_login_qq:
                Platform qq = ShareSDK.getPlatform(QQ.NAME);
                qq.removeAccount();
                authorize(qq);
                break;
        }
    }

    /**
     * The phone key of the body carries whatever was typed as the user name. A progress dialog
     * stays up until either callback hides it. The credentials are saved only after the server
     * accepts them.
     */
    public void login(final String username, final String password) {
        JSONObject data = new JSONObject();
        try {
            data.put("phone", username);
            data.put("password", password);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        showDialog("正在登录");
        getDataFromServer("http://app.service.example/app/v1.0/login/", data, UserInfo.class, new Response.Listener<UserInfo>() {
            @Override
            public void onResponse(UserInfo response) {
                hideProgress();
                Log.i("LoginActivity username:", response.getUsername());
                ATTApplication attApplication = ATTApplication.getInstance();
                attApplication.setUserInfo(response);
                PreferenceUtils.setPrefString(LoginActivity.this, "USERNAME", username);
                PreferenceUtils.setPrefString(LoginActivity.this, "PASSWORD", password);
                Toast.makeText(mContext, "登录成功", Toast.LENGTH_SHORT).show();
                startActivity(new Intent(LoginActivity.this, MainActivity.class));
                finish();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hideProgress();
                // A 401 status means rejected credentials. A failure with no HTTP response, such
                // as no connection, has a null networkResponse and gets the generic message.
                if (error.networkResponse != null && error.networkResponse.statusCode == 401){
                    Toast.makeText(mContext, "用户名或密码不正确", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(mContext, "登录失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound before bindListener and initData, which both use them.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        Log.i("xueke", "init state");
        bindListener();
        initData();
    }

    /**
     * Unlike password login, success here saves no credentials, and every failure gets the same
     * generic message.
     */
    private void thirdLogin(String icon, String name, String sex, String type, String uid) {
        JSONObject data = new JSONObject();
        try {
            data.put("icon", icon);
            data.put("name", name);
            data.put("sex", sex);
            data.put("type", type);
            data.put("uid", uid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getDataFromServer("http://app.service.example/app/v1.0/third_login/", data, UserInfo.class, new Response.Listener<UserInfo>() {
            @Override
            public void onResponse(UserInfo response) {
                hideProgress();
                Log.i("LoginActivity username:", response.getUsername());
                ATTApplication attApplication = ATTApplication.getInstance();
                attApplication.setUserInfo(response);
                Toast.makeText(mContext, "登录成功", Toast.LENGTH_SHORT).show();
                startActivity(new Intent(LoginActivity.this, MainActivity.class));
                finish();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hideProgress();
                Toast.makeText(mContext, "登录失败", Toast.LENGTH_SHORT).show();
            }
        });
    }


    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        // 8: the user info request has finished
        if (i == 8) {
            // The platform travels by name and is looked up again in handler, where its profile
            // fields are read from stored data.
            Message msg = new Message();
            msg.what = MSG_AUTH_COMPLETE;
            msg.obj = new Object[]{platform.getName(), hashMap};
            handler.sendMessage(msg);
        }
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        // Stored authorization is removed on both failure and cancel, so the next attempt starts
        // from scratch.
        platform.removeAccount();
        throwable.printStackTrace();
        handler.sendEmptyMessage(MSG_AUTH_ERROR);
    }

    @Override
    public void onCancel(Platform platform, int i) {
        platform.removeAccount();
        handler.sendEmptyMessage(MSG_AUTH_CANCEL);
    }

    /**
     * The progress dialog stays until handler hides it on cancel or error, or until thirdLogin's
     * callbacks do after completion.
     */
    private void authorize(Platform plat) {
        plat.setPlatformActionListener(this);
        // 关闭SSO授权
        plat.SSOSetting(true);
        // 获取用户资料
        plat.showUser(null);
        showDialog("请稍候");
    }
}
