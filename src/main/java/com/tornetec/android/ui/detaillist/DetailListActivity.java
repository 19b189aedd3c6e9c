/*
 * Shows a two-filter list screen: it first loads the subjects, then the type categories, and once
 * both a subject id and a type id are known it requests the matching topics and shows them as
 * expandable groups in a RecyclerView. The subject and type text views open popup lists whose
 * selection updates subjectid or type_id and runs searchSpecialList again. Requests are
 * asynchronous, so searchSpecialList tags each call with a sequence number and drops any response
 * that is not the latest. Each group row holds a nested ListView, filled by AdapterIn, whose rows
 * open a detail screen by question id.
 */
package com.tornetec.android.ui.detaillist;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.util.SparseBooleanArray;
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
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DetailListActivity extends BaseActivity implements View.OnClickListener{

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
    @Bind(R.id.tv_list_item)
    TextView tvListItem;
    @Bind(R.id.tv_list_type)
    TextView tvListType;
    private ArrayAdapter<String> subjectArrayAdapter;
    /**
     * -1 means no subject has been chosen yet; searchSpecialList sends nothing while either id is
     * still -1.
     */
    private int subjectid = -1;
    /**
     * Starts at -1 and becomes 0, the id of the prepended all entry, once the type list arrives; 0
     * is sent as is in the request.
     */
    private int type_id = -1;
     /**
      * Latest topic groups from the server; replaced on each accepted response and read by Adapter
      * when binding rows.
      */
     List<TopicWithItem> topicItems;
    private ArrayAdapter<String> typeListArrayAdapter;
     /**
      * Index 0 is always the all entry added in getTypeList, so a popup row index maps straight to
      * this list.
      */
     List<TypeList> typelists = new ArrayList<TypeList>();
    /**
     * Filled in server order by getSubject; popup row i corresponds to element i.
     */
    List<Subject> subjectList = new ArrayList<>();
    /**
     * Lock used only around the sentinel checks in searchSpecialList.
     */
    private Object obj = new Object();
    /**
     * Created once on first show and reused, so its rows reflect subjectList as it was then.
     */
    private PopupWindow popupWindow;
    /**
     * 对当前科目的listview
     */
    ListView lv_subject = null;
    private TextView tv_subject_show_text;
    private TextView tv_show_text;
    /**
     * Index in subjectList of the shown subject; starts at 0, matching the first subject that
     * getSubject selects.
     */
    private int pos = 0;
    ListView lv_typelist = null;
    /**
     * Index in typelists of the shown type; starts at 0, the all entry.
     */
    private int pos_type = 0;
    private PopupWindow popupWindow_typelist;
    private Adapter adapter;
    private AdapterIn adapterin;
    /**
     * Incremented for every topic request; a response whose captured value no longer equals this
     * is discarded.
     */
    private int topicRequestSeq = 0;

    /**
     * Only the back arrow is wired here. The two filter text views get their listeners in the
     * response handlers, so tapping them does nothing until that data has arrived.
     */
    @Override
    public void bindListener() {
        toolbarLeft.setOnClickListener(this);
    }

    /**
     * Sets up the vertical list and the toolbar, then starts the load chain: getSubject, which on
     * success calls getTypeList.
     */
    @Override
    public void initData() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        lvTypelist.setLayoutManager(linearLayoutManager);
        toolbarLeft.setImageResource(R.drawable.back);
        toolbarLeft.setVisibility(View.VISIBLE);
        toolbarTitle.setText("清单");
        toolbarTitle.setVisibility(View.VISIBLE);
        getSubject();
    }

    /**
     * Fetches the subjects, selects the first one and then requests the type list. On an empty
     * subject array subjectid stays -1, the type list is never fetched and no topics are
     * requested.
     */
    private void getSubject() {
        showDialog("正在获取科目类别");
        getDataFromServer(Request.Method.GET, "http://app.studyhub.example/app/v1.0/subject/type", JSONObject.class, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject object) {
                hideProgress();
                Log.i(mContext.getClass().getSimpleName(), object.toString());
                tvListItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showSubjectPopupWindow(tvListItem);
                    }
                });
                JSONArray arr = object.optJSONArray("subject");
                Gson gson = new Gson();
                subjectArrayAdapter = new ArrayAdapter<>(mContext,
                        R.layout.item_special_spinner);
                for (int i = 0; i < arr.length(); i++) {
                    Subject subject = gson.fromJson(arr.optJSONObject(i).toString(), Subject.class);
                    // On the first load type_id is still -1 here, so this call and the one after
                    // the loop return without a request; the topics are first requested when
                    // getTypeList sets type_id.
                    if (i==0){
                        tvListItem.setText(subject.getSubject_name());
                        subjectid = subject.getSubject_id();
                        searchSpecialList();
                    }

                    subjectList.add(subject);
                    subjectArrayAdapter.add(subject.getSubject_name());
                }
                searchSpecialList();
                if (!subjectList.isEmpty()) {
                    int subject_id = subjectList.get(0).getSubject_id();
                    getTypeList(subject_id);
                }


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                hideProgress();
                showToast("获取科目类别失败");
            }
        });
    }

    /**
     * Prepends a synthetic all entry with id 0, appends the server's types after it, selects all
     * and then runs the topic search, which is the first call that finds both ids set.
     */
    private void getTypeList(int subject_id) {
        showDialog("正在获取分类");
        getDataFromServer(Request.Method.GET, "http://app.studyhub.example/app/v1.0/typelist/2", JSONObject.class, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject object) {
                hideProgress();
                JSONArray arr = object.optJSONArray("typelist");
                tvListType.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        showTypeListPopupWindow(tvListType);

                    }
                });
                Gson gson = new Gson();
                typeListArrayAdapter = new ArrayAdapter<>(mContext,
                        R.layout.item_special_spinner);
                tvListType.setText("全部");
                // Setting type_id before searchSpecialList below is what lets the search pass its
                // sentinel check.
                type_id = 0;
                TypeList typeList1 = new TypeList();
                typeList1.setId(0);
                typeList1.setName("全部");
                typelists.add(typeList1);
                for (int i = 0; i < arr.length(); i++) {
                    TypeList typeList = gson.fromJson(arr.optJSONObject(i).toString(), TypeList.class);
                    typelists.add(typeList);
                    typeListArrayAdapter.add(typeList.getName());
                }

                searchSpecialList();

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                hideProgress();
                showToast("获取分类失败");
            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.detailed_list_activity;
    }


    /**
     * ButterKnife.bind must run before initData, since initData uses the bound toolbar and list
     * views; bindListener comes last for the same reason.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initData();

        bindListener();

    }

    /**
     * Only the toolbar back arrow is registered with this listener; it closes the screen.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_left:
                finish();
                break;
        }
    }


    /**
     * Needs both subjectid and type_id set and otherwise returns silently. Each call bumps
     * topicRequestSeq and captures the new value, so overlapping requests resolve to the newest:
     * with calls seq 1 and seq 2 in flight, a late reply to 1 finds 1 != 2 and is ignored.
     */
    public void searchSpecialList() {
        synchronized (obj) {
            if (subjectid == -1) {
                return;
            }
            if (type_id == -1) {
                return;
            }
        }
        // The request body carries the two ids as read at call time, so a later selection does not
        // change a request already sent.
        JSONObject object = new JSONObject();
        try {
            object.put("subject_id", subjectid);
            object.put("type_id", type_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        showDialog("正在获取清单信息");
        final int seq = ++topicRequestSeq;
        getDataFromServer("http://app.studyhub.example/app/v1.0/subject/study", object, TopicListResponse.class, new Response.Listener<TopicListResponse>() {
            @Override
            public void onResponse(TopicListResponse response) {
                // The dialog is hidden before the sequence check, so a stale reply still closes
                // it.
                hideProgress();
                if (seq != topicRequestSeq) {
                    return;
                }
                topicItems = response.getResults();
                onGetTopicItems();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                hideProgress();
                showToast("获取清单信息失败");
            }
        });

    }

    /**
     * Builds a new Adapter around the current topicItems on every accepted response; since
     * expansion state lives in each Adapter, all groups start collapsed again.
     */
    private void onGetTopicItems() {
        adapter = new Adapter(topicItems);
        lvTypelist.setAdapter(adapter);
    }

    //当前科目的弹出
    private void showSubjectPopupWindow(View v) {
        // The popup and its list are built once, with the width taken from tvListItem at that
        // moment; later calls only refresh the header text, the listeners and the dimming.
        if (popupWindow == null) {
            LayoutInflater layoutInflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View layout = layoutInflater.inflate(R.layout.spinner_special_subject, null);
            lv_subject = (ListView) layout.findViewById(R.id.lv_teachet_subject);
            List<String> strings = new ArrayList<>();
            for (Subject subject : subjectList) {
                strings.add(subject.getSubject_name());
            }
            tv_subject_show_text = (TextView) layout.findViewById(R.id.tv_show_text);
            SpinnerAdapter spinnerAdapter = new SpinnerAdapter(mContext, strings);
            lv_subject.setAdapter(spinnerAdapter);
            popupWindow = new PopupWindow(layout, tvListItem.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        }


        // The popup header repeats the current selection; tapping it closes the popup without
        // changing anything.
        tv_subject_show_text.setText(tvListItem.getText());
        tv_subject_show_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showWindows();
                popupWindow.dismiss();
            }
        });
        //布局变暗
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.7f;
        getWindow().setAttributes(params);

        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // Restores full opacity however the popup closes, including a touch outside it.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.alpha = 1f;
                getWindow().setAttributes(params);
            }
        });
        // A background drawable is set so that touches outside can dismiss the popup.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        // A negative y offset of the anchor's height places the popup over tvListItem itself
        // rather than below it.
        popupWindow.showAsDropDown(v, 0, -tvListItem.getHeight());
        lv_subject.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (popupWindow != null) {

                    showWindows();
                }
                popupWindow.dismiss();
                // Choosing the subject already shown does nothing. For another row, the subject id
                // is updated and the topics are fetched again with the current type_id; for
                // example, with pos 0 and a tap on row 2, the title and subjectid come from
                // subjectList.get(2) and pos becomes 2.
                if (pos != i) {
                    tvListItem.setText(subjectList.get(i).getSubject_name());
                    subjectid = subjectList.get(i).getSubject_id();
                    searchSpecialList();
                    ATTApplication.getInstance().getUserInfo();
                    pos = i;
                }


            }
        });
    }

    /**
     * Mirrors showSubjectPopupWindow for the type filter, using its own popup, list, header and
     * index fields so the two popups keep separate state.
     */
    private void showTypeListPopupWindow(View v) {
        if (popupWindow_typelist == null) {
            LayoutInflater layoutInflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View layout = layoutInflater.inflate(R.layout.spinner_special_subject, null);
            lv_typelist = (ListView) layout.findViewById(R.id.lv_teachet_subject);
            tv_show_text = (TextView) layout.findViewById(R.id.tv_show_text);
            // Names are taken from typelists when the popup is first built, so the all entry
            // appears as row 0.
            List<String> strings = new ArrayList<>();
            for (TypeList typeList : typelists) {
                strings.add(typeList.getName());
            }
            SpinnerAdapter spinnerAdapter = new SpinnerAdapter(mContext, strings);
            lv_typelist.setAdapter(spinnerAdapter);
            popupWindow_typelist = new PopupWindow(layout, tvListType.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        tv_show_text.setText(tvListType.getText());
        tv_show_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showWindows();
                popupWindow_typelist.dismiss();
            }
        });
        //布局变暗
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.7f;
        getWindow().setAttributes(params);

        popupWindow_typelist.setFocusable(true);
        popupWindow_typelist.setOutsideTouchable(true);
        popupWindow_typelist.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.alpha = 1f;
                getWindow().setAttributes(params);
            }
        });

        popupWindow_typelist.setBackgroundDrawable(new BitmapDrawable());
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        // Anchored over tvListType the same way as the subject popup.
        popupWindow_typelist.showAsDropDown(v, 0, -tvListType.getHeight());
        lv_typelist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (popupWindow_typelist != null) {

                    showWindows();
                }
                popupWindow_typelist.dismiss();
                // type_id comes from the chosen entry, so row 0 sends 0 for all; the current
                // subjectid is kept.
                if (pos_type != i) {
                    tvListType.setText(typelists.get(i).getName());
                    type_id= typelists.get(i).getId();
                    searchSpecialList();

                    pos_type = i;
                }
            }
        });
    }

    /**
     * Restores full window opacity. It is called before dismiss, and the dismiss listener sets the
     * same value again.
     */
    private void showWindows() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 1f;
        getWindow().setAttributes(lp);
    }


    /**
     * Outer list of topic groups; each row shows a title and a total, plus a nested ListView of
     * its questions that a CheckBox expands or collapses.
     */
    class Adapter extends RecyclerView.Adapter<Adapter.ViewHolder> {
        List<TopicWithItem> data;
        /**
         * Expansion flag per adapter position; missing keys read as false, so rows start
         * collapsed.
         */
        SparseBooleanArray expanded = new SparseBooleanArray();

        public Adapter(List<TopicWithItem> data) {
            this.data = data;
        }

        // Create new views (invoked by the layout manager)
        @Override
        public Adapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // create a new view
            View itemLayoutView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_white_special_typelist, parent, false);

            ViewHolder vh = new ViewHolder(itemLayoutView);
            return vh;
        }

        // Replace the contents of a view (invoked by the layout manager)
        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            // - get element from the dataset at this position
            // - replace the contents of the view with that element
            if (data == null||data.size()==0){
                return;
            }
            // Reads topicItems rather than data; they are the same list, because onGetTopicItems
            // creates this adapter from topicItems each time it is replaced.
            holder.tvTopicTitle.setText(topicItems.get(position).getTitle());
            holder.tvTopicTotal.setText("("+topicItems.get(position).getTotal()+")");
            Log.i("adapter",""+topicItems.get(position).getQuestionItems().size());
            // A new AdapterIn is made on every bind, so a recycled row always shows the questions
            // of its current position; the adapterin field keeps only the most recent one.
            adapterin = new AdapterIn(topicItems.get(position).getQuestionItems());
            holder.lvShow.setAdapter(adapterin);
            Utility.setListViewHeightBasedOnChildren(holder.lvShow);
            // The old listener is removed before setChecked. Otherwise, restoring the state of a
            // recycled holder would fire the listener of its previous position and write into
            // expanded under that old key.
            holder.cbDrop.setOnCheckedChangeListener(null);
            boolean open = expanded.get(position);
            holder.cbDrop.setChecked(open);
            holder.lvShow.setVisibility(open ? View.VISIBLE : View.GONE);

            // Tapping anywhere on the row header flips the CheckBox, which reaches the listener
            // below and so updates both expanded and the nested list's visibility.
            holder.llItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (holder.cbDrop.isChecked()) {
                        holder.cbDrop.setChecked(false);
                    } else {
                        holder.cbDrop.setChecked(true);
                    }
                }
            });

            holder.cbDrop.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    // position is the one captured at bind time; the listener is replaced on each
                    // rebind, so it stays in step with the holder.
                    expanded.put(position, b);
                    if (b) {
                        holder.lvShow.setVisibility(View.VISIBLE);
                    } else {
                        holder.lvShow.setVisibility(View.GONE);
                    }
                }
            });

        }

        @Override
        public int getItemCount() {
            return data.size();
        }


        // inner class to hold a reference to each item of RecyclerView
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


            public ViewHolder(View itemLayoutView) {
                super(itemLayoutView);
                tvTopicTitle = (TextView) itemLayoutView.findViewById(R.id.tv_topic_title);
                tvTopicTotal = (TextView) itemLayoutView.findViewById(R.id.tv_topic_total);
                cbDrop = (CheckBox) itemLayoutView.findViewById(R.id.cb_drop);
                lvShow = (ListView) itemLayoutView.findViewById(R.id.lv_show);
                llItem = (LinearLayout) itemLayoutView.findViewById(R.id.ll_item);

            }
        }

    }

    /**
     * Rows of one group's questions inside the nested ListView; each row shows the question's
     * fields and opens its detail screen on tap.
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
            return data.get(i);
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {
            ViewHolder viewHolder;
            // A holder is made and stored as the tag only when a new row is inflated; reused rows
            // take it back from the tag.
            if (view == null) {
                view = LayoutInflater.from(mContext).inflate(R.layout.item_special, viewGroup, false);
                viewHolder = new ViewHolder(view);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            if (data != null && data.size() != 0) {
                Log.i("AdapterIn", "create a item");
                // The listener is set on every call, so a reused row opens the question at its
                // current index i, not at the index it was inflated for.
                viewHolder.llActivityZhuanti.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        DetailListDetailActivity.startActivity(mContext, data.get(i).getId());
                    }
                });
                viewHolder.tvTopicTitle.setText(data.get(i).getTitle());
                viewHolder.tvTopicAuthor.setText(data.get(i).getAuthor());
                viewHolder.tvTopicPoint.setText(data.get(i).getPoint()+"");
                viewHolder.tvTopicPurchase.setText(data.get(i).getPurchase()+"");
                viewHolder.tvTopicStatus.setText(data.get(i).getStage());
                // Time is shown with a min suffix; point and purchase are turned into text by
                // appending an empty string.
                viewHolder.tvTopicTime.setText(data.get(i).getTime() + "min");
                viewHolder.ivItemPic.setImageResource(R.drawable.zhuanti_icon);
                // The right panel's color cycles by row index: i = 4 gives 4 % 3 = 1, orange. The
                // default branch is not reached because i is never negative.
                switch (i % 3) {
                    case 0:
                        viewHolder.llRight.setBackgroundResource(R.color.lightblue);
                        break;
                    case 1:
                        viewHolder.llRight.setBackgroundResource(R.color.orange);
                        break;
                    case 2:
                        viewHolder.llRight.setBackgroundResource(R.color.violet);
                        break;
                    default:
                        break;
                }
            }
            return view;
        }


        /**
         * Its fields are filled by ButterKnife.bind in the constructor, so each row's views are
         * looked up once, when the row is inflated.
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

}
