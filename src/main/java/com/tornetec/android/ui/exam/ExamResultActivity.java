/*
 * Shows the result of a finished exam or evaluation. onCreate binds the views, then initData reads
 * the answers, elapsed time and questions from the launching intent and posts them to the server.
 * The success callback stores the returned item and calls initExamResult, which fills in the
 * stars, statistics and per-question list. answers and questions are index-aligned: answers[i] is
 * the user's input for questions.get(i), and both the request and the list rows depend on that.
 */
package com.tornetec.android.ui.exam;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.tornetec.android.ATTApplication;
import com.tornetec.android.R;
import com.tornetec.android.model.QuestionSequence;
import com.tornetec.android.model.exam.ExamResult;
import com.tornetec.android.model.exam.ExamResultItem;
import com.tornetec.android.model.exam.Question;
import com.tornetec.android.model.user.UserInfo;
import com.tornetec.android.share.ShareModel;
import com.tornetec.android.share.SharePopupWindow;
import com.tornetec.android.ui.BaseActivity;
import com.tornetec.android.ui.center.TabActivity;
import com.tornetec.android.ui.problemdetail.ProblemDetailActivity;
import com.tornetec.android.utils.Utility;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExamResultActivity extends BaseActivity implements View.OnClickListener{
  

    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar_right_img)
    ImageView toolbarRightImg;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    
    @Bind(R.id.toolbar_left)
    ImageView toolbarLeft;
    @Bind(R.id.iv_star_1)
    ImageView ivStar1;
    @Bind(R.id.iv_star_2)
    ImageView ivStar2;
    @Bind(R.id.iv_star_3)
    ImageView ivStar3;
    @Bind(R.id.iv_star_4)
    ImageView ivStar4;
    @Bind(R.id.iv_star_5)
    ImageView ivStar5;

    @Bind(R.id.activity_exam_result)
    LinearLayout activityExamResult;
    @Bind(R.id.toolbar_right_text)
    TextView toolbarRightText;
    @Bind(R.id.ll_continue_exam)
    LinearLayout llContinueExam;
    @Bind(R.id.ll_error_note)
    LinearLayout llErrorNote;
    @Bind(R.id.lv_exam_result)
    ListView lvExamResult;
    @Bind(R.id.tv_total_star)
    TextView tvTotalStar;
    @Bind(R.id.tv_total_times)
    TextView tvTotalTimes;
    @Bind(R.id.tv_total_5)
    TextView tvTotal5;
    @Bind(R.id.tv_spend_time)
    TextView tvSpendTime;
    @Bind(R.id.tv_remark)
    TextView tvRemark;

    /**
     * Elapsed exam time in milliseconds. It is sent to the server as is and divided by 1000 for
     * display.
     */
    private long time;
    private String[] answers;
    private int is_old;
    private int subject_id;
    private Adapter adapter;

    private ArrayList<Question> questions;
    /**
     * Stays null until the result request succeeds. The share button then leaves the test id out
     * of its request.
     */
    private ExamResultItem mExamResultItem;

    /**
     * Chooses the evaluate endpoint and adds know_id to the request. When false, know_id stays 0
     * and is never sent.
     */
    private boolean isEvaluate;
    private int know_id;

    /**
     * Runs after initData in onCreate. All four views route to onClick, which tells them apart by
     * view id.
     */
    @Override
    public void bindListener() {
        toolbarLeft.setOnClickListener(this);

        llContinueExam.setOnClickListener(this);
        llErrorNote.setOnClickListener(this);
        toolbarRightImg.setOnClickListener(this);
    }

    @Override
    public void initData() {
    	
        Intent intent = getIntent();
        // Must hold at least questions.size() entries, because getExamResult and the adapter index
        // it by question position.
        answers = intent.getStringArrayExtra("answers");
        time = intent.getLongExtra("time",0);
        subject_id = intent.getIntExtra("subject_id",0);
        is_old = intent.getIntExtra("is_old", 0);
        // Must not be null: getExamResult iterates it, and the adapter is built from this same
        // list rather than from the server reply.
        questions=intent.getParcelableArrayListExtra("questions");
    	isEvaluate = intent.getBooleanExtra("isEvaluate", false);
    	if(isEvaluate){
    		know_id = intent.getIntExtra("know_id", 0);
    	}
        toolbarLeft.setImageResource(R.drawable.back);
        toolbarLeft.setVisibility(View.VISIBLE);
        toolbarTitle.setText("评测报告");
        toolbarTitle.setVisibility(View.VISIBLE);
        toolbarRightImg.setBackgroundResource(R.drawable.ic_fenxiang);
        lvExamResult.setFocusable(false);
        // Starts the network request. The screen stays mostly empty until the response arrives.
        getExamResult();
    }
    
    /**
     * Builds the request body as subject_id, time, user_id, is_old, plus a paper array of
     * {question_id, input} pairs in question order. In evaluate mode it adds know_id and swaps the
     * URL.
     */
    private void getExamResult(){
    	JSONObject data = new JSONObject();
        UserInfo userInfo = ATTApplication.getInstance().getUserInfo();
        String url = "http://app.edu-portal.example/app/v1.0/exam/";
        try {
			data.put("subject_id", subject_id);
			data.put("time", time);
			data.put("user_id",userInfo.getId());
			data.put("is_old", is_old);
			
			JSONArray arrarys = new JSONArray();
			// For example, with 3 questions paper gets 3 objects whose inputs are answers[0],
			// answers[1] and answers[2].
			for(int i = 0;i<questions.size();i++){
				JSONObject jo = new JSONObject();
				jo.put("question_id", questions.get(i).getQuestion_id());
				jo.put("input", answers[i]);
				arrarys.put(jo);
			}
			data.put("paper", arrarys);
			if(isEvaluate){
				data.put("know_id", know_id);
				url = "http://app.edu-portal.example/app/v1.0/evaluate/result";
			}
			
			// Shown only after every put has succeeded. A JSONException therefore skips both the
			// dialog and the request, and each callback below hides the dialog again.
			showDialog("正在获取评测结果");
			getDataFromServer(url, data, ExamResult.class, new Response.Listener<ExamResult>() {
                @Override
                public void onResponse(ExamResult response) {
                    hideProgress();
                    ExamResultItem examResultItem = response.getExamResultItem();
                    // Kept so the share button can send the test id later.
                    mExamResultItem = examResultItem;
                    initExamResult(examResultItem);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                	hideProgress();
                    showToast("获取评测结果失败");
                }
            });
			
		} catch (JSONException e) {
			// The result screen is left without data in this case and the user gets no message.
			e.printStackTrace();
		}
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_exam_result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initData, which touches the bound toolbar and list fields.
        ButterKnife.bind(this);
        initData();
        bindListener();
    }

    @Override
    public void onClick(View v) {
        // Back and "continue exam" both just close the screen. The error-note entry opens
        // TabActivity before closing.
        switch (v.getId()){
            case R.id.toolbar_left:
            	finish();
                break;
            case R.id.ll_continue_exam:
                finish();
                break;
            case R.id.ll_error_note:
                startActivity(new Intent(mContext,TabActivity.class));
                finish();
                break;
            case R.id.toolbar_right_img:
            	// Asks the server for share content with type_id 7. id is added only once the exam
            	// result has arrived.
            	UserInfo userInfo = ATTApplication.getInstance().getUserInfo();
           	JSONObject data = new JSONObject();
           	try {
           		data.put("user_id",userInfo.getId());
				data.put("userguid",userInfo.getUserguid());
				data.put("type_id", 7);
				if(mExamResultItem!=null){
					data.put("id", mExamResultItem.getTest_id());
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
           	getDataFromServer("http://app.edu-portal.example/app/v1.0/share_url/", data, JSONObject.class, new Response.Listener<JSONObject>() {
        		
				@Override
				public void onResponse(JSONObject response) {
					Log.i("RankListFragment", response.toString());
					// The popup opens only when status is "ok". Any other status is dropped
					// without feedback.
					if("ok".equals(response.optString("status"))){
						SharePopupWindow share = new SharePopupWindow(mContext);
						share.setPlatformActionListener(new PlatformActionListener() {
							
							@Override
							public void onError(Platform platform, int action, Throwable throwable) {
								showToast("分享失败");
								
							}
							
							@Override
							public void onComplete(Platform platform, int action,
									HashMap<String, Object> result) {
								showToast("分享成功");
								
							}
							
							@Override
							public void onCancel(Platform platform, int action) {
								
							}
						});
						ShareModel mShareModle = new ShareModel();
						mShareModle.setImageUrl("http://www.edu-portal.example/up/img/defaultAvatar3.png");
						mShareModle.setText(response.optString("remarks"));
						mShareModle.setTitle(response.optString("title"));
						// The server's "results" value becomes the shared link, "remarks" the text
						// and "title" the title.
						mShareModle.setUrl(response.optString("results"));
						share.initShareParams(mShareModle);
						share.showShareWindow();
						// Anchors the popup at the bottom centre of the root layout.
						share.showAtLocation(findViewById(R.id.activity_exam_result),
					                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
					}
				}
			}, new Response.ErrorListener() {

				@Override
				public void onErrorResponse(VolleyError error) {
					// A 401 sends the user to login. Every other error is ignored.
					if(error.networkResponse != null && error.networkResponse.statusCode==401){
						skipToLoginActivity();
					}
				}
			});
            	break;
        }
    }

    /**
     * Fills the first N stars for a star value N from 1 to 5; for example, 3 fills stars 1 to 3.
     * Any other value leaves all five as the layout draws them.
     */
    private void initExamResult(ExamResultItem examResultItem) {

        switch (examResultItem.getStar()){
            case 1:
                ivStar1.setImageResource(R.drawable.star_full);
                break;
            case 2:
                ivStar1.setImageResource(R.drawable.star_full);
                ivStar2.setImageResource(R.drawable.star_full);
                break;
            case 3:
                ivStar1.setImageResource(R.drawable.star_full);
                ivStar2.setImageResource(R.drawable.star_full);
                ivStar3.setImageResource(R.drawable.star_full);
                break;
            case 4:
                ivStar1.setImageResource(R.drawable.star_full);
                ivStar2.setImageResource(R.drawable.star_full);
                ivStar3.setImageResource(R.drawable.star_full);
                ivStar4.setImageResource(R.drawable.star_full);
                break;
            case 5:
                ivStar1.setImageResource(R.drawable.star_full);
                ivStar2.setImageResource(R.drawable.star_full);
                ivStar3.setImageResource(R.drawable.star_full);
                ivStar4.setImageResource(R.drawable.star_full);
                ivStar5.setImageResource(R.drawable.star_full);
                break;
        }

        // Converts milliseconds to whole seconds and then to m'ss". For example, 125000 ms gives
        // 125 s and shows 2'5" because seconds are not zero-padded.
        int second =(int) (time/1000);
        tvTotalTimes.setText(examResultItem.getTotal_times()+"");
        tvSpendTime.setText(second/60+"'"+second%60+"\"");
        tvRemark.setText(examResultItem.getRemark());
        tvTotalStar.setText(examResultItem.getTotal_star()+"");
        tvTotal5.setText(examResultItem.getTotal_5()+"");

        // Rows are built from the intent's questions and answers, not from the server result, so
        // correctness marks are worked out on the device.
        adapter = new Adapter(questions);
        lvExamResult.setAdapter(adapter);

        Utility.setListViewHeightBasedOnChildren(lvExamResult);
    }

    /**
     * One row per question. getItem returns null and getItemId returns 0, so rows read their data
     * directly from data and position.
     */
    class  Adapter extends BaseAdapter {

        List<Question> data;

        public Adapter(List<Question> data) {
            this.data = data;
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
           ViewHolder holder;
            // A new row is inflated and tagged with its holder only when nothing is being
            // recycled. A recycled row reuses the holder from its tag.
            if(convertView==null){
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_exam_result,parent,false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            }else{
                holder = (ViewHolder) convertView.getTag();
            }
            if(data != null && data.size()!=0) {
            	Log.i("AdapterIn", "create a item");
                holder.itemExamResultTitle.setText(data.get(position).getTitle());
                holder.itemExamResultDesc.setText(data.get(position).getDesc());
                holder.itemExamResultDifficulty.setText("["+data.get(position).getDifficulty()+"]");
                // A new listener is attached on every bind and captures this position, so a
                // recycled row opens the question it is currently showing. It opens
                // ProblemDetailActivity with sort_id 7 and that question's id.
                holder.itemExamResultTeach.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    	
                    	 QuestionSequence.Params params  = new QuestionSequence.Params();
                         params.setSort_id(7);
                         params.setId(data.get(position).getQuestion_id());
                        ProblemDetailActivity.startActivity(mContext,params);
                    }
                });
                // The answer counts as correct only on exact string equality with
                // answers[position], so case and whitespace differences are marked wrong.
                if(data.get(position).getAnswer().equals(answers[position])){
                	holder.ivIsCurrect.setImageResource(R.drawable.ic_answer_currect);
                }else{
                	holder.ivIsCurrect.setImageResource(R.drawable.ic_incurrect);
                }

            }
            return convertView;
        }

        /**
         * Created once per inflated row, and its fields are filled by ButterKnife from that row.
         */
        class ViewHolder{
            @Bind(R.id.iv_is_currect)
            ImageView ivIsCurrect;

            @Bind(R.id.item_exam_result_title)
            TextView itemExamResultTitle;
            @Bind(R.id.item_exam_result_difficulty)
            TextView itemExamResultDifficulty;
            @Bind(R.id.item_exam_result_desc)
            TextView itemExamResultDesc;
            @Bind(R.id.item_exam_result_teach)
            TextView itemExamResultTeach;

            ViewHolder(View view){
                ButterKnife.bind(this,view);
            }
        }
    }
}
