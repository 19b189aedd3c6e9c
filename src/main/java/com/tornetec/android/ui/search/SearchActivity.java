/*
 * Runs the search screen: on start it loads a list of suggested keywords and an initial search
 * result from the server, then lets the user search by typed text or by tapping a keyword. Each
 * result arrives as a SearchResult holding three lists. updateSearchInfo turns these into three
 * adapters for three list views, each with a heading shown only when its list has rows. A shared
 * counter, version, tags every result request so only the latest one may update the screen. The
 * text of tvExit acts as mode state: typing sets it to "确定", on which a tap runs a search, and a
 * search reply sets it to "返回", on which a tap finishes the activity.
 */
package com.tornetec.android.ui.search;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tornetec.android.ATTApplication;
import com.tornetec.android.R;
import com.tornetec.android.model.QuestionSequence;
import com.tornetec.android.model.question.QuestionItem;
import com.tornetec.android.model.search.SearchResult;
import com.tornetec.android.ui.BaseActivity;
import com.tornetec.android.ui.detaillist.DetailListDetailActivity;
import com.tornetec.android.ui.problemdetail.ProblemDetailActivity;
import com.tornetec.android.ui.search.view.KeywordGroup;
import com.tornetec.android.ui.search.view.KeywordItem;
import com.tornetec.android.ui.special.SpecialDetailActivity;
import com.tornetec.android.utils.Utility;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click listener for tvExit and its own text watcher for etSearch; both are
 * attached in bindListener.
 */
public class SearchActivity extends BaseActivity implements View.OnClickListener, TextWatcher{


    @Bind(R.id.search_toolbar)
    Toolbar searchToolbar;
    @Bind(R.id.et_search)
    EditText etSearch;
    @Bind(R.id.search_keyword) KeywordGroup searchKeyword;
    @Bind(R.id.lv_question) ListView lvQuestion;
    @Bind(R.id.lv_topic) ListView lvTopic;
    @Bind(R.id.lv_study) ListView lvStudy;
    @Bind(R.id.tv_exit) TextView tvExit;
    @Bind(R.id.tv_zhuanti) TextView tvZhuanti;
    @Bind(R.id.tv_zhenti) TextView tvZhenti;
    @Bind(R.id.tv_qingdan) TextView tvQingdan;

    /**
     * Holds every keyword view created from the keyword reply, in the order of the server's array.
     */
    private List<KeywordItem> keywordItems = new ArrayList<>();
    /**
     * Latest accepted search result; getSearch and search replace it whole, and updateSearchInfo
     * is its only reader.
     */
    private SearchResult searchResult;
    private QuestionAdapter questionAdapter;
    private TopicAdapter topicAdapter;
    private StudyAdapter studyAdapter;

    /**
     * Id of the tapped keyword, sent as keyid by the next search while iskey is true.
     */
    private int keyid;
    /**
     * Refers to the same view as searchKeyword, fetched with findViewById in initData; keyword
     * items are added to it.
     */
    private KeywordGroup keywordGroup;

    /**
     * Request counter. A reply is applied only while the number its request captured still equals
     * this field. It starts at 0, so the first request gets 1.
     */
    private int version = 0;

    /**
     * Pre-increments under the activity's lock, so each caller gets a new, higher number. Example:
     * getSearch at start takes 1; a keyword tap before its reply takes 2, and the reply to request
     * 1 is then dropped.
     */
    private synchronized int getVersion(){
        return ++version;
    }
    /**
     * Set by a keyword tap so that the following search sends keyid instead of the typed text;
     * search resets it once it has been used.
     */
    private boolean iskey = false;


    /**
     * Needs etSearch and tvExit already bound, so onCreate calls it after ButterKnife.bind.
     */
    @Override
    public void bindListener() {
        etSearch.addTextChangedListener(this);
        tvExit.setOnClickListener(this);
    }

    /**
     * Issues both requests one after the other. Their replies can arrive in either order, because
     * the keyword group and the result lists are filled independently.
     */
    @Override
    public void initData() {
        keywordGroup = (KeywordGroup) findViewById(R.id.search_keyword);
        getKeyword();
        getSearch();

    }

    /**
     * 获取搜索内容
     */
    private void getSearch(){
        // Captures this request's number before sending, so any later getVersion call makes the
        // reply below stale.
        final int current = getVersion();
        getDataFromServer(Request.Method.GET, "http://app.learnhub.example/app/v1.0/search/", SearchResult.class, new Response.Listener<SearchResult>() {
            @Override
            public void onResponse(SearchResult response) {
                // A later getVersion call has moved version on, so this older result must not
                // overwrite the newer one.
                if (current != version) {
                    return;
                }
                searchResult = response;
                updateSearchInfo();
            }
        }, new Response.ErrorListener() {
            // Failures are ignored here, and the lists keep whatever they showed before.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
    }

    /**
     * 获取关键词列表
     */
    private void getKeyword(){
        getDataFromServer(Request.Method.GET, "http://app.learnhub.example/app/v1.0/search/keyword", JSONObject.class, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // Keyword items are built only when status is "ok"; any other status adds nothing
                // to the group.
                if ("ok".equals(response.optString("status"))){
                    JSONArray array = response.optJSONArray("result");
                    for (int i = 0; i < array.length(); i++){
                        // data is final and local to each iteration, so each item's click handler
                        // reads the id of its own entry, not the last one.
                        final JSONObject data = array.optJSONObject(i);
                        KeywordItem keywordItem = new KeywordItem(mContext);
                        keywordItem.setText(data.optString("keyword"));
                        keywordItem.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Marks the next search as keyword-based and copies the keyword
                                // text into the box. That setText also fires onTextChanged, which
                                // sets tvExit to "确定" before search runs with a fresh version
                                // number.
                                iskey = true;
                                keyid = data.optInt("id");
                                etSearch.setText(((KeywordItem)v).getText());
                                search(getVersion());
                            }
                        });
                        // Each item goes both into keywordItems and into the on-screen group, in
                        // array order.
                        keywordItems.add(keywordItem);
                        keywordGroup.addView(keywordItem);
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
    }

    /**
     * 获取搜索内容
     */
    private void search(final int version) {
        // The dialog is shown before the empty check, so an empty query hides it again at once.
        // The caller has already taken a version number, so even this early return makes older
        // pending replies stale.
        showDialog("搜索中");
        if ("".equals(etSearch.getText().toString().trim())){
            hideProgress();
            return;
        }
        //创建Json对象
        JSONObject data = new JSONObject();
        try {
            // A keyword tap sends its id as keyid and clears iskey here, so the next typed search
            // sends the text as key; the two are never sent together.
            if (iskey) {
                data.put("keyid", keyid);
                iskey = false;
            } else {
                data.put("key", etSearch.getText().toString().trim());
            }
            // user_id is added in both cases, taken from the application's current user info.
            data.put("user_id",ATTApplication.getInstance().getUserInfo().getId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The version parameter shadows the field, which is why the check below compares it with
        // SearchActivity.this.version.
        getDataFromServer("http://app.learnhub.example/app/v1.0/search/", data, JSONObject.class, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // The dialog is hidden before the staleness check, so every reply dismisses it,
                // including one that is then ignored.
                hideProgress();
                if (version != SearchActivity.this.version) {
                    return;
                }
                Log.i("SearchActivity",response.toString());
                // From here on, a tap on tvExit finishes the activity until the text is edited
                // again. This happens before parsing, so it applies even when no result can be
                // read.
                tvExit.setText("返回");
                Gson gson = new Gson();
                // Gson parses the result field from its string form. When that yields null, the
                // method returns and the previous lists stay on screen.
                SearchResult result = gson.fromJson(response.optString("result"),SearchResult.class);
                if (result == null) {
                    return;
                }
                searchResult = result;
                updateSearchInfo();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure only the dialog is closed; tvExit keeps its label and the lists stay
                // as they were.
                hideProgress();
            }
        });
    }

    /**
     * Rebuilds all three adapters from searchResult on every call instead of updating the old
     * ones, so each accepted result replaces the whole display. A null list yields an adapter with
     * zero rows, because each getCount treats null as empty.
     */
    private void updateSearchInfo(){
        questionAdapter = new QuestionAdapter(searchResult.getQuestion());
        studyAdapter = new StudyAdapter(searchResult.getStudy());
        topicAdapter = new TopicAdapter(searchResult.getTopic());

        // Each heading is shown only for a non-null, non-empty list. For example, a result with
        // two questions and no topics or studies shows tvZhenti and hides tvZhuanti and tvQingdan.
        if (searchResult.getQuestion() != null && searchResult.getQuestion().size() > 0){
            tvZhenti.setVisibility(View.VISIBLE);
        }else {
            tvZhenti.setVisibility(View.GONE);
        }
        if (searchResult.getTopic() != null && searchResult.getTopic().size() > 0){
            tvZhuanti.setVisibility(View.VISIBLE);
        }else {
            tvZhuanti.setVisibility(View.GONE);
        }
        if (searchResult.getStudy() != null && searchResult.getStudy().size() > 0){
            tvQingdan.setVisibility(View.VISIBLE);
        }else {
            tvQingdan.setVisibility(View.GONE);
        }

        lvQuestion.setAdapter(questionAdapter);
        lvStudy.setAdapter(studyAdapter);
        lvTopic.setAdapter(topicAdapter);
        // Called for each list after all three new adapters are in place.
        Utility.setListViewHeightBasedOnChildren(lvQuestion);
        Utility.setListViewHeightBasedOnChildren(lvTopic);
        Utility.setListViewHeightBasedOnChildren(lvStudy);
    }

    @Override
    public int getLayoutId() {
        return R.layout.search_activity;
    }

    /**
     * Order matters: ButterKnife.bind must fill the view fields before initData and bindListener
     * use etSearch, tvExit and the lists, which would otherwise be null.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initData();
        bindListener();
    }

    @Override
    public void onClick(View v) {
        // tvExit's label picks the action: "确定" starts a new search with a fresh version, "返回"
        // closes the screen, and any other label does nothing. search does not change the label
        // itself; only its async reply does. So after the first if runs, the second still sees
        // "确定", and one tap triggers at most one action.
        switch (v.getId()){
            case R.id.tv_exit:
                if ("确定".equals(tvExit.getText().toString().trim()))
                    search(getVersion());
                if ("返回".equals(tvExit.getText().toString().trim()))
                    finish();
                break;
        }
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Any edit, whether typed or from a keyword tap's setText, resets the label to "确定", so
        // the next tvExit tap searches instead of closing.
        tvExit.setText("确定");
    }

    @Override
    public void afterTextChanged(Editable s) {

    }


    /**
     * Shows the topic entries of the search result. getItem and getItemId return fixed values, so
     * getView reads rows straight from data by position.
     */
    class TopicAdapter extends BaseAdapter {

        List<QuestionItem> data;

        public TopicAdapter(List<QuestionItem> data) {
            this.data = data;
        }

        @Override
        public int getCount() {
            return data == null ? 0 : data.size();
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
            // Inflates a row only when the list has none to recycle. The holder is kept as the
            // row's tag, so a recycled row reuses its already bound views.
            if (convertView == null){
                convertView = LayoutInflater.from(mContext)
                        .inflate(R.layout.item_special, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            }else{
                holder = (ViewHolder) convertView.getTag();
            }
            // A null or empty list leaves the row unfilled.
            if (data == null || data.size() == 0){
                return convertView;
            }else{
                Log.i("AdapterIn","create a item");
                holder.tvTopicTitle.setText(data.get(position).getTitle());
                holder.tvTopicAuthor.setText(data.get(position).getAuthor());
                // Numeric values are concatenated with "" to turn them into text for setText.
                holder.tvTopicPoint.setText(data.get(position).getPoint()+"");
                holder.tvTopicPurchase.setText(data.get(position).getPurchase()+"");
                holder.tvTopicStatus.setText(data.get(position).getStage());
                holder.tvTopicTime.setText(data.get(position).getTime()+"");
                holder.ivItemPic.setImageResource(R.drawable.ic_zhuanti1);
                // Background colours cycle by position: 0 lightblue, 1 orange, 2 violet, then
                // repeat; for example, position 4 gives 4%3=1, which is orange.
                switch (position%3){
                    case 0:
                        holder.llRight.setBackgroundResource(R.color.lightblue);
                        break;
                    case 1:
                        holder.llRight.setBackgroundResource(R.color.orange);
                        break;
                    case 2:
                        holder.llRight.setBackgroundResource(R.color.violet);
                        break;
                }
                // The listener is replaced on every bind, so a recycled row opens the topic now at
                // its position, by id, in SpecialDetailActivity.
                holder.llActivityZhuanti.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SpecialDetailActivity.startActivity(mContext, data.get(position).getId());
                    }
                });
            }
            return convertView;
        }

        class ViewHolder{

            @Bind(R.id.tv_topic_title)
            TextView tvTopicTitle;
            @Bind(R.id.tv_topic_author)
            TextView tvTopicAuthor;
            @Bind(R.id.tv_topic_time)
            TextView tvTopicTime;
            @Bind(R.id.tv_topic_status)
            TextView tvTopicStatus;
            @Bind(R.id.iv_item_pic)
            ImageView ivItemPic;
            @Bind(R.id.tv_topic_point)
            TextView tvTopicPoint;
            @Bind(R.id.tv_topic_purchase)
            TextView tvTopicPurchase;

            @Bind(R.id.ll_right)
            LinearLayout llRight;
            @Bind(R.id.ll_activity_zhuanti)
            LinearLayout llActivityZhuanti;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
    /**
     * Same recycling and colour cycling as TopicAdapter, but it uses the item_detail_list row and
     * opens DetailListDetailActivity on a tap.
     */
    class StudyAdapter extends BaseAdapter {

        List<QuestionItem> data;

        public StudyAdapter(List<QuestionItem> data) {
            this.data = data;
        }

        @Override
        public int getCount() {
            return data == null ? 0 : data.size();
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
            if (convertView == null){
                convertView = LayoutInflater.from(mContext)
                        .inflate(R.layout.item_detail_list, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            }else{
                holder = (ViewHolder) convertView.getTag();
            }
            // A null or empty list leaves the row unfilled.
            if (data == null || data.size() == 0){
                return convertView;
            }else{
                Log.i("AdapterIn","create a item");
                holder.tvDetailLisTitle.setText(data.get(position).getTitle());
                holder.tvDetailListAuthor.setText(data.get(position).getAuthor());
                holder.tvDetailListPoint.setText(data.get(position).getPoint()+"");
                holder.tvDetailListView.setText(data.get(position).getPurchase()+"");
                holder.tvDetailListStatus.setText(data.get(position).getStage());
                holder.tvDetailListTime.setText(data.get(position).getTime()+"");
                switch (position%3){
                    case 0:
                        holder.llRight.setBackgroundResource(R.color.lightblue);
                        break;
                    case 1:
                        holder.llRight.setBackgroundResource(R.color.orange);
                        break;
                    case 2:
                        holder.llRight.setBackgroundResource(R.color.violet);
                        break;
                }
                // Rebound on every call so a recycled row opens the entry at its current position,
                // not the one it first showed.
                holder.llActivityQingdan1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DetailListDetailActivity.startActivity(mContext,data.get(position).getId());
                    }
                });
            }

            return convertView;
        }



        class ViewHolder{


            @Bind(R.id.tv_detail_lis_title)
            TextView tvDetailLisTitle;
            @Bind(R.id.tv_detail_list_author)
            TextView tvDetailListAuthor;
            @Bind(R.id.tv_detail_list_time)
            TextView tvDetailListTime;
            @Bind(R.id.tv_detail_list_status)
            TextView tvDetailListStatus;
            @Bind(R.id.tv_detail_list_point)
            TextView tvDetailListPoint;
            @Bind(R.id.tv_detail_list_view)
            TextView tvDetailListView;
            @Bind(R.id.ll_right)
            LinearLayout llRight;
            @Bind(R.id.ll_activity_qingdan1)
            LinearLayout llActivityQingdan1;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
    /**
     * Shows the question entries, with an image loaded from each item's URL. Unlike the other two
     * adapters it has no colour cycling, and it opens ProblemDetailActivity with a parameter
     * object instead of a bare id.
     */
    class QuestionAdapter extends BaseAdapter {

        List<QuestionItem> data;

        public QuestionAdapter(List<QuestionItem> data) {
            this.data = data;
        }

        @Override
        public int getCount() {
            return data == null ? 0 : data.size();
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
            if (convertView == null){
                convertView = LayoutInflater.from(mContext)
                        .inflate(R.layout.item_problem, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            }else{
                holder = (ViewHolder) convertView.getTag();
            }
            if (data == null || data.size() == 0){
                return convertView;
            }else{
                Log.i("AdapterIn","create a item");
                holder.goodQuestionsItemTitle.setText(data.get(position).getTitle());
                holder.goodQuestionsItemTeacherName.setText(data.get(position).getAuthor());
                holder.goodQuestionsItemPrice.setText(data.get(position).getPoint()+"");
                holder.goodQuestionsItemWatchTimes.setText(data.get(position).getView()+"");
                // Uri.parse turns the item's image address into the Uri that SimpleDraweeView
                // loads.
                holder.goodQuestionsItemImg.setImageURI(Uri.parse(data.get(position).getImgUrl()));
                holder.llGoodQuestion.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The parameters carry a fixed sort id of 7 together with the tapped
                        // item's id.
                        QuestionSequence.Params params = new QuestionSequence.Params();
                        params.setSort_id(7);
                        params.setId(data.get(position).getId());
                        ProblemDetailActivity.startActivity(mContext, params);
                    }
                });
            }

            return convertView;
        }

        class ViewHolder{

            @Bind(R.id.good_questions_item_img)
            SimpleDraweeView goodQuestionsItemImg;

            @Bind(R.id.good_questions_item_title)
            TextView goodQuestionsItemTitle;
            @Bind(R.id.good_questions_item_teacher_name)
            TextView goodQuestionsItemTeacherName;
            @Bind(R.id.good_questions_item_watch_times)
            TextView goodQuestionsItemWatchTimes;
            @Bind(R.id.good_questions_item_price)
            TextView goodQuestionsItemPrice;
            @Bind(R.id.ll_good_question)
            LinearLayout llGoodQuestion;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
