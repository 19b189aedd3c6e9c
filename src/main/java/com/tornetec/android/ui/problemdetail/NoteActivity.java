/*
 * Lets the user edit a note for one question and save it to the server. onCreate inflates the
 * layout and binds the views. initData then reads question_id and the existing note from the
 * launching Intent and fills the editor, and bindListener routes the toolbar back icon and save
 * text to onClick. Saving posts the content, the question id and the current user's id and guid as
 * JSON. Only a response whose status is "ok" posts an AddNoteEvent with the saved text on the
 * default EventBus and closes the screen; a network error shows a retry toast instead.
 */
package com.tornetec.android.ui.problemdetail;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tornetec.android.ATTApplication;
import com.tornetec.android.R;
import com.tornetec.android.event.AddNoteEvent;
import com.tornetec.android.model.CommentList;
import com.tornetec.android.ui.BaseActivity;
import com.tornetec.android.utils.StringUtils;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.orhanobut.logger.Logger;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class NoteActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.toolbar_left)
    ImageView mToolbarLeft;
    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;
    @Bind(R.id.toolbar_right_text)
    TextView mToolbarRightText;
    @Bind(R.id.et_note)
    EditText mEtNote;

    int question_id;
    String note;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Views must be bound before initData and bindListener, since both dereference the bound
        // fields.
        ButterKnife.bind(this);
        initData();
        bindListener();
    }

    @Override
    public void bindListener() {
        mToolbarLeft.setOnClickListener(this);
        mToolbarRightText.setOnClickListener(this);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // A missing extra gives question_id 0, and that value is then sent as is when saving.
        question_id = intent.getIntExtra("question_id", 0);
        note = intent.getStringExtra("note");

        mToolbarLeft.setImageResource(R.drawable.back);
        mToolbarLeft.setVisibility(View.VISIBLE);
        mToolbarTitle.setText("笔记");
        mToolbarRightText.setText("保存");

        // note is null when the Intent carries no such extra, and the editor then starts empty.
        mEtNote.setText(note);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_note;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_left:
                finish();
                break;
            case R.id.toolbar_right_text:
                String content = mEtNote.getText().toString();
                // Content that StringUtils.isEmpty rejects is never sent; the toast asks the user
                // to write a note.
                if (!StringUtils.isEmpty(content)) {
                    setQuestionNote(content, question_id);
                } else {
                    showToast("请编辑您的笔记");
                }
                break;
        }
    }

    /**
     * The content parameter is final because the success listener reuses it for the AddNoteEvent
     * after the request completes.
     */
    private void setQuestionNote(final String content, int question_id) {
        final String url = "http://app.quizhub.example/app/v1.0/quetion_note/";
        JSONObject params = new JSONObject();
        try {
            params.put("content", content);
            params.put("question_id", question_id);
            params.put("user_id", ATTApplication.getInstance().getUserInfo().getId());
            params.put("userguid", ATTApplication.getInstance().getUserInfo().getUserguid());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getDataFromServer(url, params, CommentList.class, new Response.Listener<CommentList>() {
            @Override
            public void onResponse(CommentList response) {
                Logger.d("setQuestionNote.onResponse:" + response);
                // Any status other than "ok" leaves the screen open with no message to the user.
                if (response.getStatus().equals("ok")) {
                    EventBus.getDefault().post(new AddNoteEvent(content));
                    finish();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Logger.d("setQuestionNote.onErrorResponse:" + error);
                showToast("保存失败，请重试");
            }
        });
    }
}
