/*
 * Drives a registration screen with two variants: a role spinner switches between two form
 * containers and sets the role sent to the server. The stage spinner is filled from a local string
 * array. Subjects are fetched from the server when the second role is first chosen and kept as a
 * list of ids parallel to the spinner rows. The verification button requests an SMS code and
 * starts a countdown that a Handler runs by posting itself once a second. Either register button
 * validates the passwords and phone, then posts a JSON body whose fields depend on the role.
 */
package com.tornetec.android.ui.regist;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tornetec.android.R;
import com.tornetec.android.model.special.Subject;
import com.tornetec.android.model.user.UserInfo;
import com.tornetec.android.ui.BaseActivity;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RegistActivity extends BaseActivity implements View.OnClickListener, View.OnFocusChangeListener {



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
    @Bind(R.id.et_regist_phone)
    EditText etRegistPhone;
    @Bind(R.id.et_regist_identify)
    EditText etRegistIdentify;
    @Bind(R.id.bt_identify)
    Button btIdentify;
    @Bind(R.id.et_regist_password)
    EditText etRegistPassword;
    @Bind(R.id.et_regist_password2)
    EditText etRegistPassword2;
    @Bind(R.id.spinner_role)
    Spinner spinnerRole;
    @Bind(R.id.et_regist_code)
    EditText etRegistCode;
    @Bind(R.id.cb_regist_isagree)
    CheckBox cbRegistIsagree;
    @Bind(R.id.regist_bt)
    Button registBt;
    @Bind(R.id.ll_regist1)
    LinearLayout llRegist1;
    @Bind(R.id.et_regist_school_name)
    EditText etRegistSchoolName;
    @Bind(R.id.cb_regist_isagree2)
    CheckBox cbRegistIsagree2;
    @Bind(R.id.regist_bt1)
    Button registBt1;
    @Bind(R.id.ll_regist2)
    LinearLayout llRegist2;
    @Bind(R.id.spinner_subject)
    Spinner spinnerSubject;
    @Bind(R.id.spinner_stage)
    Spinner spinnerStage;
    @Bind(R.id.et_area)
    EditText etArea;

    /**
     * Holds 0 or 1, matching the role spinner position; regist() uses it to pick which fields go
     * into the request.
     */
    private int role = 0;
    private ArrayAdapter<String> subjectArrayAdapter;
    /**
     * Holds the id of the chosen subject, taken from subjects by spinner position, not the
     * displayed name. It stays null until a subject row is selected. The response handler in
     * getSubject declares a local with the same name, so it writes this field through
     * RegistActivity.this.
     */
    private String subject;
    /**
     * Holds the display text of the selected stage row, read from the stage string array by
     * position.
     */
    private String stage;
    /**
     * Stays null until the first subject load succeeds. The role listener fetches only while it is
     * null, so a failed load is retried the next time position 1 is chosen.
     */
    private List<String> subjects;

    public void setRole(int role) {
        this.role = role;
    }

    @Override
    public void bindListener() {
        toolbarLeft.setOnClickListener(this);
        registBt.setOnClickListener(this);
        registBt1.setOnClickListener(this);
        btIdentify.setOnClickListener(this);
        etRegistPhone.setOnFocusChangeListener(this);
        etRegistPassword.setOnFocusChangeListener(this);
        etRegistPassword2.setOnFocusChangeListener(this);
        etRegistCode.setOnFocusChangeListener(this);
        etRegistIdentify.setOnFocusChangeListener(this);
        etRegistSchoolName.setOnFocusChangeListener(this);
        etArea.setOnFocusChangeListener(this);

    }

    @Override
    public void initData() {
        toolbarLeft.setImageResource(R.drawable.back);
        toolbarLeft.setVisibility(View.VISIBLE);
        toolbarTitle.setText("注册");
        llRegist1.setVisibility(View.VISIBLE);
        llRegist2.setVisibility(View.INVISIBLE);

        // Declared final so the listener below can index it; the selected position maps straight
        // to the matching array entry.
        final String[] mStageItems = getResources().getStringArray(R.array.stage);
        ArrayAdapter<String> stageAdapter = new ArrayAdapter<String>(this,
                R.layout.item_simple_spinner, mStageItems);
        stageAdapter
                .setDropDownViewResource(R.layout.item_simple_drop_spinner);
        spinnerStage.setAdapter(stageAdapter);
        spinnerStage
                .setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        stage = mStageItems[i];
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });


        String[] mItems = getResources().getStringArray(R.array.role);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                R.layout.item_simple_spinner, mItems);
        adapter.setDropDownViewResource(R.layout.item_simple_drop_spinner);
        spinnerRole.setAdapter(adapter);
        spinnerRole
                .setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        getResources().getStringArray(R.array.role);
                        // Only positions 0 and 1 are handled. Each one swaps which container is
                        // visible and sets role to match the position.
                        if (i == 0) {
                            llRegist1.setVisibility(View.VISIBLE);
                            llRegist2.setVisibility(View.INVISIBLE);
                            setRole(0);
                        }
                        if (i == 1) {
                            llRegist1.setVisibility(View.INVISIBLE);
                            llRegist2.setVisibility(View.VISIBLE);
                            setRole(1);

                            if (subjects == null) {
                                getSubject();
                            }
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {
                    }
                });
    }

    /**
     * Loads subjects from the server. Each id is added to `subjects` and each name to the spinner
     * adapter in the same order, so spinner position i maps to subjects.get(i).
     */
    private void getSubject() {
        showDialog("正在获取科目类别");
        getDataFromServer(Request.Method.GET, "http://api.example/app/v1.0/subject/type", JSONObject.class, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        hideProgress();
                        Log.i(mContext.getClass().getSimpleName(), response.toString());
                        JSONArray array = response.optJSONArray("subject");
                        Gson gson = new Gson();
                        // The adapter and the id list are rebuilt from scratch on each response.
                        // Names and ids are added in the same loop, so if the second array entry
                        // has id 7, spinner position 1 yields subject "7".
                        subjectArrayAdapter = new ArrayAdapter<String>(mContext, R.layout.item_simple_spinner);
                        Subject subject;
                        subjects = new ArrayList<String>();
                        for (int i = 0; i < array.length(); i++) {
                            subject = gson.fromJson(array.optJSONObject(i).toString(), Subject.class);
                            // Ids are stored as strings, so subject_id goes into the request body
                            // as a string.
                            subjects.add(String.valueOf(subject.getSubject_id()));
                            subjectArrayAdapter.add(subject.getSubject_name());
                        }
                        subjectArrayAdapter.setDropDownViewResource(R.layout.item_simple_drop_spinner);
                        spinnerSubject.setAdapter(subjectArrayAdapter);
                        spinnerSubject.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                RegistActivity.this.subject = subjects.get(i);
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> adapterView) {
                            }
                        });
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // On failure subjects stays null. If this was the first load, the subject
                        // spinner still has no adapter.
                        hideProgress();
                        showToast("获取科目类别失败");
                    }
                }
        );
    }

    @Override
    public int getLayoutId() {
        return R.layout.regist;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_left:
                finish();
                break;
            case R.id.bt_identify:

                // The phone is trimmed before the emptiness check and before it is passed on, so
                // input made only of spaces counts as empty.
                String registPhone = etRegistPhone.getText().toString().trim();
                if (TextUtils.isEmpty(registPhone)) {
                    Toast.makeText(mContext, "请先输入手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                getIdentify(registPhone);
                break;
            case R.id.regist_bt1:
            // Both register buttons share one path. The checks run in this order: password
            // present, both passwords equal after trimming, phone present. The verification code
            // is not checked here and goes to the server as typed.
            case R.id.regist_bt:
                if (etRegistPassword.getText().toString().trim().length() == 0) {
                    showToast("请先输入密码");
                    return;
                }
                if (!etRegistPassword.getText().toString().trim().equals(etRegistPassword2.getText().toString().trim())) {
                    showToast("两次密码输入不正确");
                    return;
                }
                if (etRegistPhone.getText().toString().trim().length() == 0) {
                    showToast("请先输入手机号");
                    return;
                }
                regist();
                break;
        }
    }


    private void regist() {
        showDialog("正在注册");
        JSONObject data = new JSONObject();
        try {
            data.put("phone", etRegistPhone.getText().toString().trim());
            data.put("password", etRegistPassword.getText().toString().trim());
            data.put("verify", etRegistIdentify.getText().toString().trim());
            // The role number is sent as-is, and the branch below adds the fields that belong to
            // that role.
            data.put("role", role);
            if (role == 0) {
                // The recommend code is added only when it is non-blank after trimming, but the
                // text that is sent is the untrimmed one.
                if (etRegistCode.getText() != null && !"".equals(etRegistCode.getText().toString().trim())) {
                    data.put("recommend_code", etRegistCode.getText().toString());
                }
            } else {
                // For role 1 the address and school are sent untrimmed. JSONObject.put with a null
                // value removes the key, so if no subject or stage has been selected, subject_id
                // or stage is simply left out of the body.
                data.put("address", etArea.getText().toString());
                data.put("school", etRegistSchoolName.getText().toString());
                data.put("subject_id", subject);
                data.put("stage", stage);
            }
            getDataFromServer("https://api.example/app/v1.0/reg/", data, UserInfo.class, new Response.Listener<UserInfo>() {
                @Override
                public void onResponse(UserInfo userInfo) {

                    hideProgress();
                    showToast("注册成功");
                    // Success closes the screen; the returned UserInfo is not read.
                    finish();
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {

                    hideProgress();
                    // Without an HTTP response, such as when no connection is made, only the
                    // progress dialog is dismissed and no message is shown.
                    if (volleyError.networkResponse == null) {
                        return;
                    }
                    // Status 400 reports a wrong SMS code, 401 a general failure and 417 a phone
                    // number already in use. Any other status shows nothing.
                    if (volleyError.networkResponse.statusCode == 400) {
                        showToast("手机验证码不正确");
                    }
                    if (volleyError.networkResponse.statusCode ==401) {
                        showToast("注册失败");
                    }
                    if (volleyError.networkResponse.statusCode == 417) {
                        showToast("手机号码已经有人使用");
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initData and bindListener, since both use the bound view
        // fields.
        ButterKnife.bind(this);
        initData();
        bindListener();
    }

    @Override
    protected void onDestroy() {
        // Dropping every pending message stops the countdown from touching btIdentify after the
        // activity is gone.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Requests an SMS code for the phone and starts the 30-second button countdown right away. The
     * countdown does not wait for the server's reply; a failed request stops it with a message.
     */
    public void getIdentify(String phone) {
        String url = "https://api.example/app/v1.0/send_phone_verify/" + phone;

        getDataFromServer(Request.Method.GET, url, JSONObject.class, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.i("RegistActivity", response.toString());
                // Only a reply whose status is not "ok" counts as failure here. The reply's
                // message is shown when present, otherwise a default text, and the countdown is
                // reset.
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
        // The first tick is queued right after the request starts, so the button locks before any
        // reply arrives.
        Message message = new Message();
        message.what = 1;
        message.obj = 30;
        mHandler.sendMessage(message);
    }


    // Counts the verification button down once per second, then re-enables it.
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Each tick carries the seconds left. At 30 the button turns grey and
                    // unclickable, then it shows 30 and posts 29 one second later. This repeats
                    // down to 1, which posts 0. At 0 the background, label and clickability are
                    // restored and nothing more is posted, so the countdown lasts about 30
                    // seconds.
                    int time = (Integer) msg.obj;
                    if (time == 0) {
                        btIdentify.setBackgroundResource(R.drawable.bg_bt_orange);
                        btIdentify.setText("获取验证码");
                        btIdentify.setClickable(true);
                        break;
                    }
                    if (time == 30) {
                        btIdentify.setBackgroundResource(R.drawable.bg_bt_grey);
                        btIdentify.setClickable(false);
                    }
                    btIdentify.setText("已发送(" + time + ")");
                    time--;
                    Message message = new Message();
                    message.what = 1;
                    message.obj = time;
                    // Posting through the field keeps every tick on this Handler, so
                    // removeMessages(1) in stopCountdown and the clearing in onDestroy can cancel
                    // the pending tick.
                    mHandler.sendMessageDelayed(message, 1000);
                    break;
            }
        }
    };


    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // While a field has focus its hint is kept in the view tag and the visible hint is
        // cleared; on focus loss the hint is put back. This depends on a field gaining focus
        // before losing it, which sets the tag first, and on each field having a hint.
        EditText textView = (EditText) view;
        String hint;
        if (hasFocus) {
            hint = textView.getHint().toString();
            textView.setTag(hint);
            textView.setHint("");
        } else {
            hint = view.getTag().toString();
            textView.setHint(hint);
        }
    }

    private void stopCountdown() {
        // Removing the pending ticks first keeps an older tick from carrying on the count after
        // the reset. The 0 message then restores the button on the Handler's next pass.
        mHandler.removeMessages(1);
        Message message = new Message();
        message.what = 1;
        message.obj = 0;
        mHandler.sendMessage(message);
    }
}
