/*
 * Shows a subject ranking screen. On creation it fetches the subject types, picks the first one,
 * then posts a rank query for that subject and shows the results grouped by year. Each year
 * becomes one row of the outer list holding a nested list of ranked entries, and tapping an entry
 * opens its problem detail. Tapping the subject label opens a dimming dropdown of subject names;
 * picking a different one updates subject_id and pos_type and reruns the rank query. The server
 * callbacks and the dropdown share subjectList, subject_id and pos_type as the current selection.
 */
package com.tornetec.android.ui.ranklist;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tornetec.android.ATTApplication;
import com.tornetec.android.R;
import com.tornetec.android.adapter.StringAdapter;
import com.tornetec.android.model.QuestionSequence;
import com.tornetec.android.model.ranklist.ItemXueke;
import com.tornetec.android.model.ranklist.XuekeList;
import com.tornetec.android.model.special.Subject;
import com.tornetec.android.model.user.UserInfo;
import com.tornetec.android.ui.BaseFragment;
import com.tornetec.android.ui.problemdetail.ProblemDetailActivity;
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

public class XuekebangZhenBaseFragment extends BaseFragment implements View.OnClickListener{

    @Bind(R.id.tv_subject)
    TextView tvSubject;
    @Bind(R.id.lv_xueke)
    ListView lvXueke;

    /**
     * Id of the selected subject, sent as subject_id in every rank query. It is set from the first
     * fetched subject and changed by the dropdown.
     */
    private int subject_id;//所属板块

    /**
     * Subjects in server order; a dropdown position is used directly as an index into it.
     */
    private List<Subject> subjectList = new ArrayList<>();//题目类别数据

    @Override
    public void bindListener() {
        tvSubject.setOnClickListener(this);
    }

    @Override
    public void initData() {
        lvXueke.setFocusable(false);
        // Starts the chain: the subject fetch itself triggers the first rank query once it
        // succeeds.
        getSubject();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_xuebabang_zhenbase;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Binding must come before initData and bindListener, since both touch tvSubject or
        // lvXueke, which are null until ButterKnife.bind fills them.
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this,view);
        initData();
        bindListener();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     *获取题目类别
     */
    private void getSubject(){
        showDialog("正在获取科目类别");

        getDataFromServer(Request.Method.GET, "http://api.example/app/v1.0/subject/type", JSONObject.class, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                hideProgress();
                Log.i(mContext.getClass().getSimpleName(), response.toString());
                JSONArray arr = response.optJSONArray("subject");
                Gson gson = new Gson();

                for(int j = 0 ;j < arr.length() ;j++){
                    Subject subject = gson.fromJson(arr.optJSONObject(j).toString(), Subject.class);

                    // On the first element the old list is emptied and the selection is reset to
                    // index 0 and that subject. A reply with an empty array therefore leaves
                    // subjectList and subject_id as they were.
                    if(j==0){
                        subjectList.clear();
                        pos_type = 0;
                        subject_id = subject.getSubject_id();
                        tvSubject.setText(subject.getSubject_name());
                    }
                    subjectList.add(subject);
                }

            // Runs after the loop whether or not any subject arrived; with none, the query uses
            // the prior subject_id, which starts at 0.
            searchSubjectList();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hideProgress();
                showToast("获取科目类别失败");
            }
        });

    }



    /*
     * 获取学科榜列表
     * */
    private void searchSubjectList(){

        // The request body holds rank_type fixed at 0, the current user's guid and id, and the
        // selected subject_id. A JSONException from put is only printed, so the request is still
        // sent with whatever keys were set.
        JSONObject object = new JSONObject();
        UserInfo user_data = ATTApplication.getInstance().getUserInfo();
        try {
            object.put("rank_type", 0);
            object.put("user_guid", user_data.getUserguid());
            object.put("user_id", user_data.getId());
            object.put("subject_id",subject_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // On error the list is cleared and a message is shown.
        getDataFromServer("http://api.example/app/v1.0/rank/",object,XuekeList.class,new Response.Listener<XuekeList>(){
            @Override
            public void onResponse(XuekeList result) {
                List<ItemAdapter> itemAdapters = new ArrayList<ItemAdapter>();
                ItemAdapter itemAdapter;
                List<ItemXueke> itemXuekes0 = new ArrayList<ItemXueke>(); //存放一年的数据
                List<ItemXueke> itemXuekes1;
                List<ItemXueke> itemXuekes = result.getItemXuekes();
                // An empty result still sets an adapter with no rows, replacing the previous
                // subject's list, and returns before get(0) would fail.
                if (itemXuekes.isEmpty()){
                    lvXueke.setAdapter(new Adapter(itemAdapters));
                    Utility.setListViewHeightBasedOnChildren(lvXueke);
                    return;
                }
                // Splits the server list into one ItemAdapter per run of equal years, in server
                // order; runs are merged only when they are adjacent. For example, years 2017,
                // 2017, 2016, 2017 give three groups: 2017 with two entries, 2016 with one, and
                // 2017 with one.
                int i = itemXuekes.get(0).getYear();//获取开始的年限
                for (ItemXueke itemXueke : itemXuekes){
                    if (i==itemXueke.getYear()){
                        itemXuekes0.add(itemXueke);
                    }else {
                        // The year changed: the entries collected for year i are copied into a new
                        // group, then collection restarts with the current entry under its year.
                        itemAdapter = new ItemAdapter();
                        itemAdapter.setYear(i);
                        itemXuekes1 = new ArrayList<ItemXueke>();
                        itemXuekes1.addAll(itemXuekes0);
                        itemAdapter.setItemXuekes(itemXuekes1);
                        itemAdapters.add(itemAdapter);
                        itemXuekes0 = new ArrayList<ItemXueke>(); //存放一年的数据
                        i = itemXueke.getYear();
                        itemXuekes0.add(itemXueke);
                    }
                }
                //处理最后一次
                itemAdapter = new ItemAdapter();
                // The loop closes a group only when the year changes, so the last run is still
                // pending here and is added now. A non-empty result therefore always yields at
                // least one group.
                itemAdapter.setYear(i);
                itemXuekes1 = new ArrayList<ItemXueke>();
                itemXuekes1.addAll(itemXuekes0);
                itemAdapter.setItemXuekes(itemXuekes1);
                itemAdapters.add(itemAdapter);


                Adapter adapter = new Adapter(itemAdapters);
                // Replaces the whole adapter each time. The height helper is called afterwards so
                // it runs against the new rows.
                lvXueke.setAdapter(adapter);
                Utility.setListViewHeightBasedOnChildren(lvXueke);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                lvXueke.setAdapter(new Adapter(new ArrayList<ItemAdapter>()));
                Utility.setListViewHeightBasedOnChildren(lvXueke);
                showToast("获取学科榜失败");
            }
        });
    }

    /*
    * 适配器里面的Item
    * */
    class ItemAdapter {
        /**
         * Year shared by every entry in itemXuekes, shown as the row heading.
         */
        private int year;
        private List<ItemXueke> itemXuekes;

        public int getYear() {
            return year;
        }

        public void setYear(int year) {
            this.year = year;
        }

        public List<ItemXueke> getItemXuekes() {
            return itemXuekes;
        }

        public void setItemXuekes(List<ItemXueke> itemXuekes) {
            this.itemXuekes = itemXuekes;
        }
    }

    /*
    * 适配器
    * */
    class Adapter extends BaseAdapter{
        private List<ItemAdapter> data;

        public Adapter(List<ItemAdapter> data) {
            this.data = data;
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A new row is inflated and bound only when no recycled view is offered. Both branches
            // then fill it the same way: the heading is the year plus a fixed suffix, and the
            // nested list gets a fresh AdapterIn over that year's entries, with the height helper
            // run after each new adapter.
            if (convertView == null){

                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_xueke1,null);
                holder = new ViewHolder(convertView);
                holder.tvYear.setText(data.get(position).getYear()+"年榜单");
                holder.lvXueke.setFocusable(false);
                AdapterIn adapterIn = new AdapterIn(data.get(position).getItemXuekes());
                holder.lvXueke.setAdapter(adapterIn);
                Utility.setListViewHeightBasedOnChildren(holder.lvXueke);

                // The holder is stored on the row so a recycled row skips the lookups in the else
                // branch.
                convertView.setTag(holder);
            }else {
                holder = (ViewHolder) convertView.getTag();
                holder.tvYear.setText(data.get(position).getYear()+"年榜单");
                holder.lvXueke.setFocusable(false);
                AdapterIn adapterIn = new AdapterIn(data.get(position).getItemXuekes());
                holder.lvXueke.setAdapter(adapterIn);
                Utility.setListViewHeightBasedOnChildren(holder.lvXueke);
            }
            return convertView;
        }

        class ViewHolder {
            @Bind(R.id.tv_year)
            TextView tvYear;
            @Bind(R.id.lv_xueke)
            ListView lvXueke;

            ViewHolder(View view) {
                // Looks the two fields up inside this row's view, not the fragment's.
                ButterKnife.bind(this, view);
            }
        }
    }

    /*
    * 适配器里面的适配器
    * */
    class AdapterIn extends BaseAdapter {
        private List<ItemXueke> data;

        public AdapterIn(List<ItemXueke> data) {
            this.data = data;
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(final int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Uses the same recycle pattern as the outer adapter. The rank number is position plus
            // one, so the first entry shows 1; the title, like count and view count come from the
            // entry at that position.
            if (convertView == null){

                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_xueke,null);
                holder = new ViewHolder(convertView);
                holder.tvXuekeNum.setText(""+(position+1));
                holder.tvXuekeTitle.setText(data.get(position).getTitle());
                holder.tvXuekeLike.setText(""+data.get(position).getLike());
                holder.tvXuekeView.setText(""+data.get(position).getView());

                convertView.setTag(holder);
            }else {
                holder = (ViewHolder) convertView.getTag();
                holder.tvXuekeNum.setText(""+(position+1));
                holder.tvXuekeTitle.setText(data.get(position).getTitle());
                holder.tvXuekeLike.setText(""+data.get(position).getLike());
                holder.tvXuekeView.setText(""+data.get(position).getView());
            }
            // Positions 0 to 2, the top three ranks, get the violet circle background and white
            // number text.
            if (position < 3){
                holder.tvXuekeNum.setBackgroundResource(R.drawable.bg_violet_circle);
                holder.tvXuekeNum.setTextColor(getResources().getColor(R.color.white));
            }
            // The listener is set anew on every getView, so a recycled row opens the entry now at
            // its position, not the one it first showed.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    QuestionSequence.Params params = new QuestionSequence.Params();
                    params.setSort_id(7);
                    params.setId(data.get(position).getId());
                    ProblemDetailActivity.startActivity(mContext, params);
                }
            });
            return convertView;
        }

        class ViewHolder {
            @Bind(R.id.tv_xueke_num)
            TextView tvXuekeNum;
            @Bind(R.id.tv_xueke_title)
            TextView tvXuekeTitle;
            @Bind(R.id.tv_xueke_view)
            TextView tvXuekeView;
            @Bind(R.id.tv_xueke_like)
            TextView tvXuekeLike;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * Index in subjectList of the selected subject. A dropdown pick is compared with it to skip
     * the query when the same subject is chosen again.
     */
    private int pos_type = 0;
    /**
     * Built on first open and reused afterwards, together with lv_typelist and tv_show_text.
     */
    private PopupWindow popupWindow_typelist;//题目类别弹出框
    ListView lv_typelist = null;

    TextView tv_show_text;
    private void showTypeListPopupWindow(View parent2) {
        // On first open only, the name list is taken from subjectList at that moment and the popup
        // width from tvSubject's current width; later opens reuse both.
        if(popupWindow_typelist == null) {
            LayoutInflater mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View popView2 =  mLayoutInflater.inflate(R.layout.spinner_special_subject, null);
            lv_typelist = (ListView) popView2.findViewById(R.id.lv_teachet_subject);
            tv_show_text = (TextView) popView2.findViewById(R.id.tv_show_text);

            List<String> typeNameList = new ArrayList<>();
            for(Subject s : subjectList){typeNameList.add(s.getSubject_name());}
            StringAdapter adapter0 = new StringAdapter(mContext, typeNameList);
            lv_typelist.setAdapter(adapter0);

            // The header text inside the popup acts as a close button, restoring full window
            // opacity before dismissing.
            tv_show_text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showWindows();
                    popupWindow_typelist.dismiss();
                }
            });
            popupWindow_typelist = new PopupWindow(popView2, tvSubject.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Refreshed on each open so the header repeats the current selection.
        tv_show_text.setText(tvSubject.getText());
        WindowManager.LayoutParams params = mContext.getWindow().getAttributes();
        // Dims the host window to 70% opacity while the dropdown shows. The dismiss listener below
        // sets it back to 1.0 however the popup closes.
        params.alpha=0.7f;
        mContext.getWindow().setAttributes(params);
        popupWindow_typelist.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = mContext.getWindow().getAttributes();
                params.alpha=1.0f;
                mContext.getWindow().setAttributes(params);
            }
        });
        // Being focusable and outside-touchable with a background drawable lets a tap outside or
        // the back key dismiss the popup, which also runs the dismiss listener.
        popupWindow_typelist.setFocusable(true);
        popupWindow_typelist.setOutsideTouchable(true);
        popupWindow_typelist.setBackgroundDrawable(new BitmapDrawable());
        WindowManager wm3 = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);

        // The negative y offset, equal to the label's height, makes the dropdown start at the
        // label's top edge, covering the label instead of sitting below it.
        popupWindow_typelist.showAsDropDown(parent2, 0, -tvSubject.getHeight());
        // A pick closes the popup. Only if its position differs from pos_type does it update the
        // label, subject_id and pos_type and rerun the rank query.
        lv_typelist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                if(popupWindow_typelist != null)
                {
                    showWindows();
                }
                popupWindow_typelist.dismiss();
                if(pos_type != position)
                {
                    tvSubject.setText(subjectList.get(position).getSubject_name());
                    subject_id = subjectList.get(position).getSubject_id();
                    pos_type = position;
                    searchSubjectList();
                }
            }
        });
    }
    /**
     * Puts the host window back to full opacity. It is called before dismiss, which then does the
     * same through the dismiss listener.
     */
    private void showWindows() {
        WindowManager.LayoutParams params = mContext.getWindow().getAttributes();
        params.alpha = 1.0f;
        mContext.getWindow().setAttributes(params);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_subject:
                showTypeListPopupWindow(tvSubject);
                break;
        }
    }
}
