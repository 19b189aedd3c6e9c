/*
 * Shows topics filtered by a subject and a type, and each topic can be expanded into its question
 * items. initData sets up the RecyclerView and toolbar, then calls getSubject. Its response fills
 * subjectList, selects the first subject and calls getTypeList, whose response puts a 全部 entry
 * with id 0 first and sets type_id to 0. searchSpecialList only sends its request once neither id
 * is -1, so the first real search follows the type list. The two popup lists change subjectid or
 * type_id and search again, dimming the window while they are open.
 */
package com.tornetec.android.ui.special;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tornetec.android.ATTApplication;
import com.tornetec.android.R;
import com.tornetec.android.adapter.SpinnerAdapter;
import com.tornetec.android.model.TopicListResponse;
import com.tornetec.android.model.question.QuestionItem;
import com.tornetec.android.model.special.Subject;
import com.tornetec.android.model.special.TopicWithItem;
import com.tornetec.android.model.special.TypeList;
import com.tornetec.android.ui.BaseActivity;
import com.tornetec.android.utils.Utility;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.Thing;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Clicks are handled here only for the toolbar back button; the labels, popups and rows use their
 * own listeners.
 */
public class SpecialActivity extends BaseActivity implements View.OnClickListener {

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
    @Bind(R.id.lv_typelist)
    RecyclerView lvTypelist;
    /**
     * Receives one subject name per entry of the subject response, in response order.
     */
    private ArrayAdapter<String> subjectArrayAdapter;
    /**
     * Selected subject id; -1 until the subject response arrives, and while it is -1
     * searchSpecialList returns without a request.
     */
    private int subjectid = -1;
    /**
     * Selected type id; -1 until the type response arrives, then 0 for 全部 or the id of the type
     * picked in the popup.
     */
    private int type_id = -1;
    private ArrayAdapter<String> typeListArrayAdapter;
    @Bind(R.id.tv_list_item)
    TextView tvListItem;
    @Bind(R.id.tv_list_type)
    TextView tvListType;

    /**
     * Every id that the generated binder requires must be in this layout, or binding in onCreate
     * fails.
     */
    @Override
    public int getLayoutId() {
        return R.layout.special_activity;
    }

    @Override
    public void bindListener() {
        toolbarLeft.setOnClickListener(this);
    }

    /**
     * Only toolbar_left is registered with this listener, so no other id reaches the switch.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_left:
                finish();
                break;
        }
    }

    /**
     * Runs after ButterKnife.bind in onCreate, so the bound views are set here. The layout manager
     * is attached before any adapter so the RecyclerView can lay out rows once results arrive.
     */
    @Override
    public void initData() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        lvTypelist.setLayoutManager(layoutManager);
        toolbarLeft.setImageResource(R.drawable.back);
        toolbarLeft.setVisibility(View.VISIBLE);
        toolbarTitle.setText("专题");
        toolbarTitle.setVisibility(View.VISIBLE);
        getSubject();
    }

    private void getSubject() {
        showDialog("正在获取科目类别");
        getDataFromServer(Request.Method.GET, "http://api.example/app/v1.0/subject/type", JSONObject.class, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                hideProgress();

                // The label becomes clickable only once subjects have arrived, so the lazily built
                // popup is never filled from an empty subjectList.
                tvListItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showSubjectPopupWindow(tvListItem);
                    }
                });
                Log.i(mContext.getClass().getSimpleName(), response.toString());
                JSONArray array = response.optJSONArray("subject");
                Gson gson = new Gson();
                subjectArrayAdapter = new ArrayAdapter<String>(mContext, R.layout.item_special_spinner);
                for (int i = 0; i < array.length(); i++) {
                    Subject subject = gson.fromJson(array.optJSONObject(i).toString(), Subject.class);
                    // Only the first subject becomes the selection, matching pos 0. Its
                    // searchSpecialList call returns early because type_id is still -1 at this
                    // point.
                    if (i == 0) {
                        tvListItem.setText(subject.getSubject_name());
                        subjectid = subject.getSubject_id();
                        searchSpecialList();
                    }
                    subjectList.add(subject);
                    subjectArrayAdapter.add(subject.getSubject_name());
                }
                // The type request starts only after the subject loop, so the first search depends
                // on both responses.
                getTypeList(subjectList.get(0).getSubject_id());
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hideProgress();
                showToast("获取科目类别失败");
            }
        });
    }

    /**
     * Requests the type list and fills typelists. The response sets the 全部 default and then
     * triggers the first topic search.
     */
    private void getTypeList(int subject_id) {
        showDialog("正在获取分类");
        getDataFromServer(Request.Method.GET, "http://api.example/app/v1.0/typelist/1", JSONObject.class, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                hideProgress();
                JSONArray array = response.optJSONArray("typelist");

                // As with subjects, the type popup can only open after typelists has been filled
                // below.
                tvListType.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showTypeListPopupWindow(tvListType);
                    }
                });
                Gson gson = new Gson();
                typeListArrayAdapter = new ArrayAdapter<String>(mContext, R.layout.item_special_spinner);
                tvListType.setText("全部");
                type_id = 0;
                // The 全部 entry with id 0 is placed at index 0 of typelists, so row 0 of the type
                // popup and pos_type 0 both mean this default; it is not added to
                // typeListArrayAdapter.
                TypeList quanbu = new TypeList();
                quanbu.setId(0);
                quanbu.setName("全部");
                typelists.add(quanbu);
                for (int i = 0; i < array.length(); i++) {
                    TypeList typeList = gson.fromJson(array.optJSONObject(i).toString(), TypeList.class);
                    typelists.add(typeList);
                    typeListArrayAdapter.add(typeList.getName());
                }
                // subjectid was set by getSubject and type_id is now 0, so this call passes the
                // guard and the topics load.
                searchSpecialList();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hideProgress();
                showToast("获取分类失败");
            }
        });
    }

    /**
     * Binding must come before initData and bindListener, because both use the bound views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        initData();
        bindListener();
    }

    /**
     * Builds a schema.org ViewAction with a completed status, whose object is a Thing named for
     * this page.
     */
    public Action getIndexApiAction() {
        Thing object = new Thing.Builder()
                .setName("Special Page")
                .setUrl(Uri.parse("http://[ENTER-YOUR-URL-HERE]"))
                .build();
        return new Action.Builder("http://schema.org/ViewAction")
                .setObject(object)
                .setActionStatus("http://schema.org/CompletedActionStatus")
                .build();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Latest search results, replaced on each successful response; Adapter reads rows from here by
     * position.
     */
    List<TopicWithItem> topicItems;

    /**
     * Builds a JSON body from the two ids and posts it; on success it stores the results and
     * rebuilds the adapter. For example, subjectid 3 and type_id 0 give
     * {"subject_id":3,"type_id":0}. The -1 guard keeps any request from going out before both
     * lists have loaded. The lock is held only for that check.
     */
    public void searchSpecialList() {
        synchronized (lock) {
            if (subjectid == -1 || type_id == -1) {
                return;
            }
        }
        JSONObject data = new JSONObject();
        try {
            data.put("subject_id", subjectid);
            data.put("type_id", type_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The progress dialog opened here is hidden in both the success and the error callback.
        showDialog("正在获取专题信息");
        getDataFromServer("http://api.example/app/v1.0/subject/topic", data, TopicListResponse.class, new Response.Listener<TopicListResponse>() {
            @Override
            public void onResponse(TopicListResponse response) {
            hideProgress();
            topicItems = response.getResults();
                onGetTopicItems();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hideProgress();
                showToast("获取专题信息失败");
            }
        });
    }

    /**
     * A new Adapter is set on every search, so every row is bound again from the new results and
     * starts collapsed.
     */
    private void onGetTopicItems() {
        adapter = new Adapter(topicItems);
        lvTypelist.setAdapter(adapter);
    }

    /**
     * One row per topic, showing its title, its total in parentheses and a nested ListView of its
     * question items that the checkbox expands.
     */
    class Adapter extends RecyclerView.Adapter<Adapter.ViewHolder> {

        /**
         * Used for the count and the non-empty check. Row content comes from topicItems, which is
         * the same list when onGetTopicItems builds this adapter.
         */
        List<TopicWithItem> data;

        public Adapter(List<TopicWithItem> data) {
            this.data = data;
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.tv_topic_title)
            TextView tvTopicTitle;
            @Bind(R.id.tv_topic_total)
            TextView tvTopicTotal;
            @Bind(R.id.cb_drop)
            CheckBox cbDrop;
            @Bind(R.id.lv_show)
            ListView lvShow;
            LinearLayout llItem;
            public  ViewHolder(View view){
                super(view);
                tvTopicTitle = (TextView) view.findViewById(R.id.tv_topic_title);
                tvTopicTotal = (TextView) view.findViewById(R.id.tv_topic_total);
                cbDrop = (CheckBox) view.findViewById(R.id.cb_drop);
                lvShow = (ListView) view.findViewById(R.id.lv_show);
                llItem = (LinearLayout) view.findViewById(R.id.ll_item);
            }
        }

        /**
         * Rows are inflated without attaching to the parent; the RecyclerView adds them itself.
         */
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_white_special_typelist, parent, false);
            ViewHolder vh = new ViewHolder(view);
            return vh;
        }

        /**
         * Fills title and total, for example total 12 shows as (12). It then gives the nested
         * ListView a new AdapterIn for this topic's items and calls the height utility after
         * setAdapter, so that call sees the new items.
         */
        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            if (data != null && data.size() != 0) {
                holder.tvTopicTitle.setText(topicItems.get(position).getTitle());
                holder.tvTopicTotal.setText("(" + topicItems.get(position).getTotal() + ")");
                Log.i("adapter", "" + topicItems.get(position).getQuestionItems().size());
                // The adapterin field keeps only the AdapterIn created by the latest bind.
                adapterin = new AdapterIn(topicItems.get(position).getQuestionItems());
                holder.lvShow.setAdapter(adapterin);
                Utility.setListViewHeightBasedOnChildren(holder.lvShow);

                // A click on llItem flips the checkbox, and the checkbox listener below then shows
                // or hides the nested list.
                holder.llItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (holder.cbDrop.isChecked()) {
                            holder.cbDrop.setChecked(false);
                        } else {
                            holder.cbDrop.setChecked(true);
                        }

                    }
                });
                // The old listener is removed before setChecked(false), so resetting a recycled
                // row does not fire the listener of the row it showed before. The list is then
                // hidden explicitly and a new listener is attached, so each freshly bound row
                // starts collapsed.
                holder.cbDrop.setOnCheckedChangeListener(null);
                holder.cbDrop.setChecked(false);
                holder.lvShow.setVisibility(View.GONE);
                holder.cbDrop.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            holder.lvShow.setVisibility(View.VISIBLE);
                        } else {
                            holder.lvShow.setVisibility(View.GONE);
                        }
                    }
                });
            }
        }

        /**
         * The row count is the size of the list passed to the constructor.
         */
        @Override
        public int getItemCount() {
            return data.size();
        }
    }

    /**
     * Holds the AdapterIn made by the most recent onBindViewHolder call.
     */
    private AdapterIn adapterin;


    /**
     * Adapter for the nested list of one topic's question items. getItem returns null and
     * getItemId returns 0 for every position, so item data can only be read from data by position.
     */
    class AdapterIn extends BaseAdapter {

        List<QuestionItem> data;

        public AdapterIn(List<QuestionItem> data) {
            this.data = data;
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        /**
         * Reuses convertView and takes its ViewHolder from the tag, inflating item_special only
         * when no view is passed in. Point and purchase are appended to an empty string to make
         * text, and time gets a min suffix, so 30 shows as 30min. The right panel's colour cycles
         * by position % 3: position 4 gives 1, orange. The click listener captures position and
         * opens SpecialDetailActivity with that item's id.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_special, parent, false);
                holder = new ViewHolder(convertView);
                // Storing the holder as the tag is what lets later calls reuse it without binding
                // again.
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            if (data != null && data.size() != 0) {
                Log.i("AdapterIn", "create a item");
                holder.tvTopicTitle.setText(data.get(position).getTitle());
                holder.tvTopicAuthor.setText(data.get(position).getAuthor());
                holder.tvTopicPoint.setText(data.get(position).getPoint() + "");
                holder.tvTopicPurchase.setText(data.get(position).getPurchase() + "");
                holder.tvTopicStatus.setText(data.get(position).getStage());
                holder.tvTopicTime.setText(data.get(position).getTime() + "min");
                holder.ivItemPic.setImageResource(R.drawable.ic_zhuanti1);
                switch (position % 3) {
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

                holder.llActivityZhuanti.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SpecialDetailActivity.startActivity(mContext, data.get(position).getId());
                    }
                });
            }

            return convertView;
        }

        /**
         * Filled by ButterKnife.bind(this, view), which uses the generated AdapterIn ViewHolder
         * binder. Each of these ids must exist in item_special.
         */
        class ViewHolder {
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
     * Type entries with 全部 at index 0. The type popup is built from this list, so its row
     * positions index straight into it.
     */
    List<TypeList> typelists = new ArrayList<>();
    /**
     * Held only while searchSpecialList checks the two ids for -1.
     */
    private Object lock = new Object();
    /**
     * Subjects in response order; the rows of the subject popup index straight into this list.
     */
    List<Subject> subjectList = new ArrayList<>();
    private Adapter adapter;
    ListView lv_subject = null;
    /**
     * Built on the first open and reused afterwards, so its rows show subjectList as it was at
     * that moment.
     */
    private PopupWindow popupWindow;
    TextView tv_subject_show_text;
    /**
     * Index of the selected subject. It starts at 0 to match the first subject chosen in
     * getSubject, so picking that row again sends no request.
     */
    private int pos = 0;

    ListView lv_typelist = null;
    private PopupWindow popupWindow_typelist;
    /**
     * Index in typelists of the selected type; 0 is the 全部 entry set by getTypeList.
     */
    private int pos_type = 0;
    TextView tv_show_text;

    /**
     * Builds the subject popup once, as wide as tvListItem. On each open it copies the current
     * label into the popup header, dims the window to alpha 0.7 and shows the popup. The dismiss
     * listener restores alpha 1 however the popup closes. The item listener is attached again on
     * every open. Picking a different row updates the label, subjectid and pos and searches again;
     * picking the current row only closes the popup.
     */
    private void showSubjectPopupWindow(View view) {

        if (popupWindow == null) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View popupView = inflater.inflate(R.layout.spinner_special_subject, null);
            lv_subject = (ListView) popupView.findViewById(R.id.lv_teachet_subject);
            tv_subject_show_text = (TextView) popupView.findViewById(R.id.tv_show_text);
            List<String> strings = new ArrayList<>();
            for (Subject subject : subjectList) {
                strings.add(subject.getSubject_name());
            }
            SpinnerAdapter stringAdapter = new SpinnerAdapter(mContext, strings);
            lv_subject.setAdapter(stringAdapter);

            tv_subject_show_text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showWindows();
                    popupWindow.dismiss();
                }
            });
            popupWindow = new PopupWindow(popupView, tvListItem.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        tv_subject_show_text.setText(tvListItem.getText());
        WindowManager.LayoutParams params = getWindow().getAttributes();
        //设置需要关闭的alpha值
        params.alpha = 0.7f;
        //更新参数
        getWindow().setAttributes(params);
        //设置可以获得焦点
        popupWindow.setFocusable(true);
        //可以被外部触摸关闭开启
        popupWindow.setOutsideTouchable(true);
        //监听弹窗关闭，恢复透明
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.alpha = 1f;
                getWindow().setAttributes(params);
            }
        });
        // A background drawable is set together with outside touch so that a tap outside the popup
        // can dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        WindowManager systemService = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        // A y offset equal to minus the anchor height places the popup over tvListItem rather than
        // below it; a 48px label gives -48, so the top edges line up.
        popupWindow.showAsDropDown(view, 0, -tvListItem.getHeight());
        lv_subject.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (popupWindow != null) {
                    showWindows();
                }
                popupWindow.dismiss();
                if (pos != position){
                    tvListItem.setText(subjectList.get(position).getSubject_name());
                    subjectid = subjectList.get(position).getSubject_id();
                    searchSpecialList();
                    ATTApplication.getInstance().getUserInfo();
                    pos = position;
                }

            }
        });
    }
    /**
     * Does the same as the subject popup, but for types and with tvListType as the anchor. Row
     * positions index typelists, so row 0 selects 全部 with id 0. After the popup is shown, both
     * labels are brought to the front within their parent. Picking a new row updates the label,
     * type_id and pos_type and searches again.
     */
    private void showTypeListPopupWindow(View view) {

        if (popupWindow_typelist == null) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View popupView = inflater.inflate(R.layout.spinner_special_subject, null);
            lv_typelist = (ListView) popupView.findViewById(R.id.lv_teachet_subject);
            tv_show_text = (TextView) popupView.findViewById(R.id.tv_show_text);
            List<String> strings = new ArrayList<>();
            for (TypeList subject : typelists) {
                strings.add(subject.getName());
            }
            SpinnerAdapter stringAdapter = new SpinnerAdapter(mContext, strings);
            lv_typelist.setAdapter(stringAdapter);
            tv_show_text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showWindows();
                    popupWindow_typelist.dismiss();
                }
            });
            popupWindow_typelist = new PopupWindow(popupView, tvListType.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        tv_show_text.setText(tvListType.getText());
        WindowManager.LayoutParams params = getWindow().getAttributes();
        //设置需要关闭的alpha值
        params.alpha = 0.7f;
        //更新参数
        getWindow().setAttributes(params);
        //监听弹窗关闭，恢复透明
        popupWindow_typelist.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.alpha = 1f;
                getWindow().setAttributes(params);
            }
        });
        //设置可以获得焦点
        popupWindow_typelist.setFocusable(true);
        //可以被外部触摸关闭开启
        popupWindow_typelist.setOutsideTouchable(true);
        popupWindow_typelist.setBackgroundDrawable(new BitmapDrawable());
        WindowManager systemService = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        // The same upward offset as the subject popup, so this popup covers tvListType.
        popupWindow_typelist.showAsDropDown(view, 0, -tvListType.getHeight());
        tvListType.bringToFront();
        tvListItem.bringToFront();
        lv_typelist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (popupWindow_typelist != null) {
                    showWindows();
                }
                popupWindow_typelist.dismiss();
                if (pos_type  != position){
                    tvListType.setText(typelists.get(position).getName());
                    type_id = typelists.get(position).getId();
                    searchSpecialList();
                    pos_type = position;
                }

            }
        });
    }

    /**
     * Restores full window opacity. The header and row clicks call it before dismiss, and the
     * dismiss listener sets the same value again.
     */
    private void showWindows() {
        WindowManager.LayoutParams params1 = getWindow().getAttributes();
        //设置需要关闭的alpha值
        params1.alpha = 1f;
        //更新参数
        getWindow().setAttributes(params1);
    }
}
