/*
 * Screen for changing the current user's password. onCreate binds the views, then hooks the back
 * icon and the submit button to onClick, then sets up the toolbar. On submit, onClick checks the
 * three inputs in order. Only when all of them pass does changePassword post the user id,
 * userguid, old password and new password to the server behind a progress dialog. A response with
 * status ok shows success and closes the screen; any other status shows the server's message, and
 * a network error shows a retry hint.
 */
package com.tornetec.android.ui.login;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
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
import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangePasswordActivity extends BaseActivity implements View.OnClickListener {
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
    @Bind(R.id.et_old_password)
    EditText etOldPassword;
    @Bind(R.id.textView6)
    TextView textView6;
    @Bind(R.id.et_reset_password)
    EditText etResetPassword;
    @Bind(R.id.textView5)
    TextView textView5;
    @Bind(R.id.et_reset_password2)
    EditText etResetPassword2;
    @Bind(R.id.bt_reset_password)
    Button btResetPassword;


    /**
     * Both clickable views route to this activity's onClick, which tells them apart by view id.
     */
    @Override
    public void bindListener() {
        toolbarLeft.setOnClickListener(this);
        btResetPassword.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // The left toolbar icon becomes a visible back button, and the right-side toolbar views
        // are left as the layout defines them.
        toolbarLeft.setImageResource(R.drawable.ic_back);
        toolbarLeft.setVisibility(View.VISIBLE);
        toolbarTitle.setText("重置密码");
        toolbarTitle.setVisibility(View.VISIBLE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.change_password;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @Bind fields are null until this runs, so bindListener and initData must come after
        // it.
        ButterKnife.bind(this);
        bindListener();
        initData();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_left:
                finish();
                break;
            case R.id.bt_reset_password:
                // The checks run in order and stop at the first failure: an empty old password,
                // then an empty new password, then a mismatch.
                if (etOldPassword.getText().toString().trim().length() == 0) {
                    showToast("请先输入旧密码");
                } else if (etResetPassword.getText().toString().trim().length() == 0) {
                    showToast("请先输入密码");
                } else if (!etResetPassword.getText().toString().trim().equals(etResetPassword2.getText().toString().trim())) {
                    showToast("两次密码输入不正确");
                } else {
                    changePassword();
                }
                break;
        }
    }

    private void changePassword() {
        // The dialog is hidden again in both the success and the error callback.
        showDialog("正在修改密码");
        JSONObject data = new JSONObject();
        // The user id and userguid come from the app-wide user info held by ATTApplication.
        UserInfo userInfo = ATTApplication.getInstance().getUserInfo();
        try {
            data.put("user_id", userInfo.getId());
            data.put("userguid", userInfo.getUserguid());
            data.put("old_pass", etOldPassword.getText());
            data.put("new_pass", etResetPassword.getText().toString().trim());
            getDataFromServer("http://api.example/app/v1.0/modify_pass/", data, JSONObject.class, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    hideProgress();
                    // optString returns an empty string when status is absent, so a response
                    // without a status is treated as a failure.
                    if ("ok".equals(response.optString("status"))) {
                        showToast("修改成功");
                        finish();
                    } else {
                        // The server's message is shown as given; an absent message produces an
                        // empty toast.
                        showToast(response.optString("message"));
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    hideProgress();
                    showToast("修改密码失败，请检查网络后重试");
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
