/*
 * Runs a timed quiz screen. It downloads a list of questions, shows them one at a time with
 * single- or multiple-choice inputs, records one answer per question, and passes everything to
 * ExamResultActivity on submit. onCreate binds the views, then initData starts a one-second timer
 * on the main-thread Handler and requests the questions. The response callback fills questions,
 * sizes answers to match and starts MyAsyncTask, which loads the question image off the main
 * thread and posts message 1 so the Handler redraws the screen. The field point is the shared
 * cursor: rendering, the radio listeners, the next-button handler and answers all index by it.
 */
package com.tornetec.android.ui.exam;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tornetec.android.ATTApplication;
import com.tornetec.android.R;
import com.tornetec.android.model.exam.Question;
import com.tornetec.android.model.user.UserInfo;
import com.tornetec.android.ui.BaseActivity;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is itself the click listener that bindListener registers for the back image and the
 * next button.
 */
public class ExamActivity extends BaseActivity implements View.OnClickListener {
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
    @Bind(R.id.answer_a)
    RadioButton answerA;
    @Bind(R.id.answer_b)
    RadioButton answerB;
    @Bind(R.id.answer_c)
    RadioButton answerC;
    @Bind(R.id.answer_d)
    RadioButton answerD;
    @Bind(R.id.rg_menu)
    RadioGroup rgMenu;
    @Bind(R.id.bt_next)
    Button btNext;
    @Bind(R.id.tv_question_title)
    TextView tvQuestionTitle;
    @Bind(R.id.tv_question_type)
    TextView tvQuestionType;
    @Bind(R.id.iv_question_img)
    ImageView ivQuestionImg;
    @Bind(R.id.tv_exam_minute)
    TextView tvExamMinute;
    @Bind(R.id.tv_exam_second)
    TextView tvExamSecond;
    @Bind(R.id.tv_question_point)
    TextView tvQuestionPoint;

    /**
     * Questions in server order. The getExam callback appends them once, and the whole list is
     * later passed to the result screen.
     */
    private ArrayList<Question> questions = new ArrayList<>();
    /**
     * Holds one answer string per question, with the same indexes as questions. An entry stays
     * null until a radio choice or a next click on a multiple-choice question writes it. The array
     * is created only after the questions arrive.
     */
    private String answers[];
    private int point = 0;
    /**
     * Wall-clock milliseconds at initData. Subtracted on submit to give the elapsed time sent to
     * the result screen.
     */
    private long starttime;
    private int subject_id;
    /**
     * Elapsed seconds shown by the timer. Only Handler message 2 increments it.
     */
    private int second = 0;
    /**
     * Image of the current question, written by the background task and read when message 1 is
     * handled. It is null when the image could not be loaded.
     */
    private Bitmap bitmap;
    private long endtime;
    /**
     * A field initializer creates this Handler, so it is tied to the looper of the thread that
     * builds the activity, the main thread. Every view update below runs there. Message 1 renders
     * the question at point, and message 2 is the timer tick.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    tvQuestionTitle.setText(questions.get(point).getTitle());
                    // Concatenation evaluates left to right, so point + 1 is added first. For
                    // example, point 2 of 10 questions shows "3/10".
                    tvQuestionPoint.setText(point + 1 + "/" + questions.size());
                    tvQuestionType.setText(questions.get(point).getType() == 1 ? "单选题" : "多选题");
                    // Type 1 is single-choice and uses the radio group. Any other type shows the
                    // checkbox row, while onClick collects checkboxes only for type 2.
                    if (questions.get(point).getType() == 1) {
                        rgMenu.setVisibility(View.VISIBLE);
                        mLlDuoxuan.setVisibility(View.GONE);
                    } else {
                        rgMenu.setVisibility(View.GONE);
                        mLlDuoxuan.setVisibility(View.VISIBLE);
                    }
                    ivQuestionImg.setImageBitmap(bitmap);
                    break;
                case 2:
                    // Splits the counter into minutes and seconds without zero padding. For
                    // example, second = 75 shows 1 and 15.
                    tvExamSecond.setText("" + second % 60);
                    tvExamMinute.setText("" + second / 60);
                    // Each tick reposts itself one second later, so the chain started by startExam
                    // runs until onDestroy removes pending messages.
                    second++;
                    Message message = new Message();
                    message.what = 2;
                    handler.sendMessageDelayed(message, 1000);
                    break;
            }
        }
    };
    @Bind(R.id.cb_duoxuan_a)
    CheckBox mCbDuoxuanA;
    @Bind(R.id.cb_duoxuan_b)
    CheckBox mCbDuoxuanB;
    @Bind(R.id.cb_duoxuan_c)
    CheckBox mCbDuoxuanC;
    @Bind(R.id.cb_duoxuan_d)
    CheckBox mCbDuoxuanD;
    @Bind(R.id.ll_duoxuan)
    LinearLayout mLlDuoxuan;
    /**
     * True when the intent asks for an evaluation of one knowledge point. It picks the request
     * variant in getExam and is forwarded, with know_id, to the result screen.
     */
    private boolean isEvaluate;
    private int know_id;

    @Override
    public void bindListener() {
        toolbarLeft.setOnClickListener(this);
        btNext.setOnClickListener(this);

        // Each radio listener writes its letter into answers[point] only when its button becomes
        // checked. clearCheck on the next click raises uncheck events with false, which are
        // ignored, so the stored answer survives.
        answerA.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    answers[point] = "A";
                }
            }
        });
        answerB.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    answers[point] = "B";
                }
            }
        });
        answerC.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    answers[point] = "C";
                }
            }
        });
        answerD.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    answers[point] = "D";
                }
            }
        });

    }

    @Override
    public void initData() {
        // Timing starts before the network request, so loading time counts toward both the
        // on-screen timer and the submitted duration.
        starttime = System.currentTimeMillis();
        startExam();
        // The extras must be read before getExam, which puts subject_id and know_id into the
        // request. Missing extras default to 0 and false.
        subject_id = getIntent().getIntExtra("subject_id", 0);
        isEvaluate = getIntent().getBooleanExtra("isEvaluate", false);
        if (isEvaluate) {
            know_id = getIntent().getIntExtra("know_id", 0);
        }
        toolbarLeft.setImageResource(R.drawable.back);
        toolbarLeft.setVisibility(View.VISIBLE);
        toolbarTitle.setText("高考评测");
        toolbarTitle.setVisibility(View.VISIBLE);

        getExam();
    }

    /**
     * 开始做题,开始计时
     */
    private void startExam() {
        // The first tick is delayed by one second, so the display first updates, to 0 and 0, after
        // a second.
        Message message = new Message();
        message.what = 2;
        handler.sendMessageDelayed(message, 1000);
    }

    /**
     * Shows a progress dialog and requests the question list with the current user's id and guid.
     * On success it fills questions and answers and renders question 0. On failure it shows a
     * toast and closes the screen.
     */
    public void getExam() {
        UserInfo userInfo = ATTApplication.getInstance().getUserInfo();
        int user_id = userInfo.getId();
        String userguid = userInfo.getUserguid();
        showDialog("正在获取题目信息");
        // Evaluation mode sends a JSON body with subject, knowledge point and user. The other mode
        // puts subject and user into the query string of a GET.
        if (isEvaluate) {
            JSONObject data = new JSONObject();
            try {
                data.put("subject_id", subject_id);
                data.put("know_id", know_id);
                data.put("user_id", user_id);
                data.put("userguid", userguid);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            getDataFromServer("http://app.quizhub.example/app/v1.0/evaluate/details", data, JSONObject.class, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    hideProgress();
                    // A status of "error" ends the activity with the server's message. Any other
                    // status is treated as success and its results array is parsed.
                    if ("error".equals(response.opt("status"))) {
                        showToast(response.optString("message"));
                        finish();
                    } else {
                        Gson gson = new Gson();
                        JSONArray results = response.optJSONArray("results");
                        for (int i = 0; i < results.length(); i++) {
                            // Each element is turned back into a string and mapped onto Question
                            // by Gson, keeping server order.
                            Question question = gson.fromJson(results.optJSONObject(i).toString(), Question.class);
                            questions.add(question);
                        }
                        // answers is sized only now that the count is known, so every later
                        // answers[point] write has a slot.
                        answers = new String[questions.size()];
                        new MyAsyncTask().execute();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    hideProgress();
                    showToast("获取题目信息失败");
                    finish();
                }
            });
        } else {
            String url = "http://app.quizhub.example/app/v1.0/exam/?subject_id=" + subject_id + "&user_id=" + user_id + "&userguid=" + userguid;
            getDataFromServer(Request.Method.GET, url, JSONObject.class, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    hideProgress();
                    Gson gson = new Gson();
                    JSONArray results = response.optJSONArray("results");
                    // In this mode a missing results array, rather than a status field, signals
                    // failure.
                    if (results == null) {
                        showToast(response.optString("message"));
                        finish();
                        return;
                    }
                    for (int i = 0; i < results.length(); i++) {
                        Question question = gson.fromJson(results.optJSONObject(i).toString(), Question.class);
                        questions.add(question);
                    }
                    answers = new String[questions.size()];
                    new MyAsyncTask().execute();
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    hideProgress();
                    showToast("获取题目信息失败");
                    finish();
                }
            });
        }
    }

    /**
     * A raw AsyncTask that only runs showQuestion off the main thread, because that method
     * performs a blocking image download. It returns nothing, and the screen is updated through
     * the Handler.
     */
    private class MyAsyncTask extends AsyncTask {

        @Override
        protected Object doInBackground(Object[] params) {
            showQuestion(point);
            return null;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_exam;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before initData sets up the toolbar and before bindListener attaches
        // listeners to them.
        ButterKnife.bind(this);
        initData();
        bindListener();
    }

    @Override
    protected void onDestroy() {
        // Drops the pending timer tick and any queued render message, which ends the
        // self-rescheduling timer.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_next:
                // Multiple-choice answers are read from the checkboxes only here, joined in fixed
                // A to D order. For example, A and C checked gives "AC", and none checked gives an
                // empty string. The radio listeners have already stored single-choice answers.
                if (questions.get(point).getType() == 2) {
                    StringBuffer answer = new StringBuffer();
                    if (mCbDuoxuanA.isChecked()) {
                        answer.append("A");
                    }
                    if (mCbDuoxuanB.isChecked()) {
                        answer.append("B");
                    }
                    if (mCbDuoxuanC.isChecked()) {
                        answer.append("C");
                    }
                    if (mCbDuoxuanD.isChecked()) {
                        answer.append("D");
                    }
                    answers[point] = answer.toString();
                }
                // On the last question the label changes before the checks below, so this same
                // click goes to the submit branch.
                if (point + 1 == questions.size()) {
                    btNext.setText("提交答案");
                }
                if ("下一题".equals(btNext.getText())) {
                    // Advances first, so the cleared inputs and the next render refer to the new
                    // question. Reaching the last question relabels the button for submitting.
                    point++;
                    if (point + 1 == questions.size()) {
                        btNext.setText("提交答案");
                    }
                    //清空RadioGroup所有Radio
                    rgMenu.clearCheck();
                    //清空checkBox
                    mCbDuoxuanA.setChecked(false);
                    mCbDuoxuanB.setChecked(false);
                    mCbDuoxuanC.setChecked(false);
                    mCbDuoxuanD.setChecked(false);
                    // The break skips both the submit check and the fall-through to finish.
                    new MyAsyncTask().execute();
                    break;
                }
                if ("提交答案".equals(btNext.getText())) {
                    // The result screen gets the answers, the elapsed milliseconds, the subject, a
                    // fixed is_old of 0, and the mode flag. know_id is added only in evaluation
                    // mode, and the question list goes as parcelables.
                    Intent intent = new Intent(mContext, ExamResultActivity.class);
                    intent.putExtra("answers", answers);
                    intent.putExtra("time", System.currentTimeMillis() - starttime);
                    intent.putExtra("subject_id", subject_id);
                    intent.putExtra("is_old", 0);
                    intent.putExtra("isEvaluate", isEvaluate);
                    if (isEvaluate) {
                        intent.putExtra("know_id", know_id);
                    }
                    intent.putParcelableArrayListExtra("questions", questions);
                    startActivity(intent);
                    finish();
                    break;
                }
                // 按钮文字不是以上两种时,继续执行关闭页面
            case R.id.toolbar_left:
                // Reached by the back image, and through fall-through by the next button whenever
                // its label matches neither expected text.
                finish();
                break;
        }
    }

    /**
     * The parameter shadows the field. This runs on the AsyncTask thread, so it only loads the
     * bitmap and leaves every view change to Handler message 1.
     */
    private void showQuestion(int point) {
        Question question = questions.get(point);
        bitmap = getHttpBitmap(question.getQuestion_img());
        Message message = new Message();
        message.what = 1;
        handler.sendMessage(message);
    }

    /**
     * 获取网落图片资源
     */
    public static Bitmap getHttpBitmap(String url) {
        // Blocking download with a 6000 ms connect timeout and caching turned off. It returns null
        // on any exception, such as a malformed URL, a timeout or an I/O error. It also returns
        // null when the stream cannot be decoded, so the image view is simply cleared.
        URL myFileURL;
        Bitmap bitmap = null;
        try {
            myFileURL = new URL(url);
            //获得连接
            HttpURLConnection conn = (HttpURLConnection) myFileURL.openConnection();
            //设置超时时间为6000毫秒
            conn.setConnectTimeout(6000);
            //连接设置获得数据流
            conn.setDoInput(true);
            //不使用缓存
            conn.setUseCaches(false);
            //得到数据流
            InputStream is = conn.getInputStream();
            //解析得到图片
            bitmap = BitmapFactory.decodeStream(is);
            //关闭数据流
            is.close();

        } catch (Exception e) {
            e.printStackTrace();
        }

        return bitmap;

    }


}
