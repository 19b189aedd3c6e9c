/*
 * Shows a screen where the user picks one subject from a list fetched from the server, then opens
 * either a full exam or a unit evaluation for it. onCreate binds views through ButterKnife,
 * initData sets up the toolbar and starts the GET request, and bindListener wires the clicks. On a
 * successful reply each subject is parsed with Gson and inflated into a row in the subject group.
 * subjectItems and subjectList share indexes with those rows, and point holds the chosen index, or
 * -1 while none is chosen.
 */
package com.tornetec.android.ui.exam;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tornetec.android.R;
import com.tornetec.android.model.special.Subject;
import com.tornetec.android.ui.BaseActivity;
import com.tornetec.android.ui.exam.view.SubjectGroup;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ExamMainActivity extends BaseActivity implements View.OnClickListener {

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
    @Bind(R.id.start_exam)
    Button startExam;
    @Bind(R.id.start_unit_exam)
    Button startUnitExam;
    /**
     * Container for the subject rows, looked up in initData rather than bound by ButterKnife.
     */
    private SubjectGroup subjectGroup;
    /**
     * Rows and parsed subjects are appended together, so one index names the same subject in both
     * lists and matches the value stored in point.
     */
    private List<LinearLayout> subjectItems=new ArrayList<>();
    private List<Subject> subjectList=new ArrayList<>();
    /**
     * -1 means no selection, and both start buttons check for it before reading subjectList.
     */
    private int point=-1;
    @Override
    public void bindListener() {
        toolbarLeft.setOnClickListener(this);
        startExam.setOnClickListener(this);
        startUnitExam.setOnClickListener(this);
    }

    @Override
    public void initData() {
        subjectGroup = (SubjectGroup) findViewById(R.id.sg_subject);
        toolbarLeft.setImageResource(R.drawable.back);
        toolbarLeft.setVisibility(View.VISIBLE);
        toolbarTitle.setText("测评");
        toolbarTitle.setVisibility(View.VISIBLE);
        getSubject();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_exam_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initData and bindListener because both use the bound fields,
        // which are null until then.
        ButterKnife.bind(this);
        initData();
        bindListener();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.start_exam:
                // With no subject chosen the click only shows a toast, so subjectList.get is never
                // called with -1.
                if (point==-1){
                    showToast("请先选择测评科目");
                    return;
                }
                Intent intent=new Intent(mContext,ExamActivity.class);
                // For example, point 2 sends the id of the third subject in the reply.
                intent.putExtra("isEvaluate",false);
                intent.putExtra("subject_id",subjectList.get(point).getSubject_id());
                startActivity(intent);
                break;
            case R.id.start_unit_exam:
                if (point==-1){
                    showToast("请先选择测评科目");
                    return;
                }
                // Same guard as above, but this screen gets only the subject id and no isEvaluate
                // extra.
                Intent unitEvaluate=new Intent(mContext,UnitEvaluationActivity.class);
                unitEvaluate.putExtra("subject_id",subjectList.get(point).getSubject_id());
                startActivity(unitEvaluate);
                break;
            case R.id.toolbar_left:
                finish();
                break;
        }
    }

    //获取科目
    private void getSubject(){
        showDialog("正在获取科目类别");
        getDataFromServer(Request.Method.GET, "http://api.example/app/v1.0/subject/type", JSONObject.class, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // hideProgress runs first so it is reached on both the missing-array path and the
                // success path.
                hideProgress();
                Log.i(mContext.getClass().getSimpleName(), response.toString());
                JSONArray subList=response.optJSONArray("subject");
                // A reply without a subject array adds no rows, so no subject can ever be
                // selected.
                if (subList==null){
                    showToast("获取科目类别失败");
                    return;
                }
                Gson gson=new Gson();
                for(int i=0;i<subList.length();i++){
                    // Copies i into a final local so each row's listener keeps its own index: row
                    // 0 stores 0, row 1 stores 1.
                    final int cursor=i;
                    Subject subject=gson.fromJson(subList.optJSONObject(i).toString(),Subject.class);
                    final LinearLayout layout=(LinearLayout)LayoutInflater.from(mContext).inflate(R.layout.item_exam_subject,null);
                    TextView tv_subject=(TextView) layout.findViewById(R.id.tv_subject);
                    tv_subject.setText(subject.getSubject_name());
                    layout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Resets the previously selected row's background, marker and text
                            // colour before highlighting this one, so at most one row looks
                            // selected; clicking the same row again resets it and then highlights
                            // it again.
                            if (point!=-1){
                                subjectItems.get(point).setBackgroundResource(R.drawable.subject_btn);
                                subjectItems.get(point).findViewById(R.id.tv_right_img).setVisibility(View.INVISIBLE);
                                ((TextView)subjectItems.get(point).findViewById(R.id.tv_subject)).setTextColor(getResources().getColor(R.color.black));
                            }
                            layout.setBackgroundResource(R.drawable.bg_frame_blue);
                            layout.findViewById(R.id.tv_right_img).setVisibility(View.VISIBLE);
                            ((TextView)layout.findViewById(R.id.tv_subject)).setTextColor(getResources().getColor(R.color.blue));
                            point=cursor;
                        }
                    });
                    subjectItems.add(layout);
                    subjectList.add(subject);
                    subjectGroup.addView(layout);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a request error no rows are added and point stays -1.
                hideProgress();
                showToast("获取科目类别失败");
            }
        });
    }
}
