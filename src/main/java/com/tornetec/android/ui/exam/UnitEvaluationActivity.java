/*
 * Shows the knowledge points of one subject and lets the user pick one before starting an
 * evaluation exam. On creation the views are bound, the subject id is read from the intent and a
 * request fetches the points. Each result is parsed into a Knowledge and shown by the inner
 * adapter, which shares the same knowledgeList and the selected index point with the activity. The
 * start button passes the subject id and the chosen point's id to ExamActivity, or shows a prompt
 * when nothing is selected.
 */
package com.tornetec.android.ui.exam;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tornetec.android.ATTApplication;
import com.tornetec.android.R;
import com.tornetec.android.model.exam.Knowledge;
import com.tornetec.android.model.user.UserInfo;
import com.tornetec.android.ui.BaseActivity;
import com.tornetec.android.ui.exam.view.SubjectItem;
import com.tornetec.android.utils.Utility;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 章节评测Activity
 */
public class UnitEvaluationActivity extends BaseActivity implements View.OnClickListener {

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
    @Bind(R.id.bt_start_unit_exam)
    Button btStartUnitExam;
    @Bind(R.id.lv_knowledge)
    ListView lvKnowledge;

    @Override
    public void bindListener() {
        toolbarLeft.setOnClickListener(this);
        btStartUnitExam.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // This falls back to 0 when the intent carries no subject_id, and it is read before
        // getKnowledge puts it in the request.
        subject_id=getIntent().getIntExtra("subject_id",0);
        toolbarLeft.setImageResource(R.drawable.back);
        toolbarLeft.setVisibility(View.VISIBLE);
        toolbarTitle.setText("测评");
        toolbarTitle.setVisibility(View.VISIBLE);
        getKnowledge();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_unit_evaluation;
    }

    private List<SubjectItem> knowledgeItems = new ArrayList<>();
    /**
     * The response handler fills this list and hands it to the adapter by reference, so an index
     * into the adapter's data is also an index here.
     */
    private List<Knowledge> knowledgeList = new ArrayList<>();

    private Adapter adapter;
    private int subject_id;
    /**
     * -1 means nothing is chosen; the adapter's row click is the only place that changes it.
     */
    private int point=-1;//当前所选中的知识点专位置

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before initData, which writes to toolbarLeft and toolbarTitle;
        // listeners are attached last for the same reason.
        ButterKnife.bind(this);
        initData();
        bindListener();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_left:
                finish();
                break;
            case R.id.bt_start_unit_exam:
                // 点击开始测评之前,优先检测用户是否选择了知识点，未选就开始测评是不行的，提示用户".."
                if (point==-1){
                    showToast("请先选择评测知识点");
                    return;
                }
                Intent intent = new Intent(mContext, ExamActivity.class);
                intent.putExtra("isEvaluate", true);
                intent.putExtra("subject_id", subject_id);
                // point indexes knowledgeList, so the value set by a row tap maps straight to that
                // row's Knowledge id.
                intent.putExtra("know_id", knowledgeList.get(point).getId());
                startActivity(intent);
                break;
        }
    }

    private void getKnowledge() {
        showDialog("正在获取科目类别");
        JSONObject data = new JSONObject();
        UserInfo userInfo = ATTApplication.getInstance().getUserInfo();
        // A failure while building the body is only printed, and the request below is still sent
        // with whatever keys were added.
        try {
            data.put("subject_id", subject_id);
            data.put("user_id", userInfo.getId());
            data.put("userguid", userInfo.getUserguid());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getDataFromServer("https://app.example/app/v1.0/evaluate/knowledge",data,JSONObject.class, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                hideProgress();
                Log.i(mContext.getClass().getSimpleName(),response.toString());
                // optJSONArray yields null when results is missing or not an array, and the loop
                // condition then leaves the list empty, so the ListView shows no rows.
                JSONArray results=response.optJSONArray("results");
                Gson gson=new Gson();
                for (int i = 0; results != null && i < results.length(); i++) {
                    Knowledge knowledge = gson.fromJson(results.optJSONObject(i).toString(), Knowledge.class);
                    knowledgeList.add(knowledge);
                }
                adapter=new Adapter(knowledgeList);
                lvKnowledge.setAdapter(adapter);
                Utility.setListViewHeightBasedOnChildren(lvKnowledge);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // hideProgress is called on both the success and the error path.
                hideProgress();
                showToast("获取科目类别失败");
            }
        });
    }

    class Adapter extends BaseAdapter{
        private List<Knowledge> data;

        public Adapter(List<Knowledge> data) {
            this.data = data;
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(int i) {
            return data.get(i);
        }

        @Override
        public long getItemId(int i) {
            // Every row reports id 0, so rows are told apart only by position.
            return 0;
        }

        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {
            ViewHolder holder;
            // A null view means a fresh row: it is inflated with no parent, and a holder is bound
            // to it and stored as its tag. A recycled view reuses that tag instead. Both branches
            // refresh the name, the check mark and the text colour, because a recycled view still
            // shows its previous row.
            if (view==null){
                view=LayoutInflater.from(mContext).inflate(R.layout.item_knowledge,null);
                holder=new ViewHolder(view);
                holder.tvKnowledge.setText(data.get(i).getName());
                holder.ivSelect.setVisibility(data.get(i).getIsChoose()? View.VISIBLE:View.GONE);
                holder.tvKnowledge.setTextColor(getResources().getColor(data.get(i).getIsChoose()?R.color.blue:R.color.black));
                view.setTag(holder);
            }else {
                holder= (ViewHolder) view.getTag();
                holder.tvKnowledge.setText(data.get(i).getName());
                holder.ivSelect.setVisibility(data.get(i).getIsChoose()? View.VISIBLE:View.GONE);
                holder.tvKnowledge.setTextColor(getResources().getColor(data.get(i).getIsChoose()?R.color.blue:R.color.black));
            }
            // The listener is set on every call and replaces the one from the row this view showed
            // before, so the captured i matches the row now shown. For example, with point at -1,
            // tapping row 2 chooses it and sets point to 2. Tapping row 0 then unchooses row 2,
            // chooses row 0 and sets point to 0.
            holder.llKnowledge.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (point!=-1){
                        data.get(point).setIsChoose(false);
                    }
                    data.get(i).setIsChoose(true);
                    point=i;
                    notifyDataSetChanged();
                }
            });
            return view;
        }

        class ViewHolder{
            @Bind(R.id.ll_knowledge)
            LinearLayout llKnowledge;
            @Bind(R.id.tv_knowledge)
            TextView tvKnowledge;
            @Bind(R.id.iv_select)
            ImageView ivSelect;
            /**
             * This binds the three fields from the given row view, so the row's layout must
             * contain all three ids.
             */
            ViewHolder(View view){
                ButterKnife.bind(this,view);
            }
        }
    }
}
