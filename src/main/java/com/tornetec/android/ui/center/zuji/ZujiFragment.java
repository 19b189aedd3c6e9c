/*
 * Shows the user's favorites for one subject at a time, grouped by time. When the view is created,
 * the fragment requests the subject list, makes the first subject current and then requests that
 * subject's favorites. The favorites response is split into runs of equal time; each run becomes
 * one row of the outer list, and that row's nested list shows the entries. Tapping the subject
 * label opens a popup of subject names, and choosing a different one refetches favorites for it,
 * while tapping an entry opens a detail screen chosen by its type.
 */
package com.tornetec.android.ui.center.zuji;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tornetec.android.ATTApplication;
import com.tornetec.android.R;
import com.tornetec.android.adapter.SpinnerAdapter;
import com.tornetec.android.model.ItemZujiByTime;
import com.tornetec.android.model.QuestionSequence;
import com.tornetec.android.model.special.Subject;
import com.tornetec.android.ui.BaseFragment;
import com.tornetec.android.ui.detaillist.DetailListDetailActivity;
import com.tornetec.android.ui.problemdetail.ProblemDetailActivity;
import com.tornetec.android.ui.special.SpecialDetailActivity;
import com.tornetec.android.utils.Utility;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the subject chooser and the grouped favorites list; the view fields are injected by
 * ButterKnife in onCreateView and released in onDestroyView.
 */
public class ZujiFragment extends BaseFragment implements View.OnClickListener {
    @Bind(R.id.list_view)
    ListView mListView;
    @Bind(R.id.tv_subject)
    TextView tvSubject;
    private TextView tv_show_text;
    private PopupWindow popupWindow_typelist;
    ListView lv_typelist = null;
    /**
     * Index into mSubjects of the subject currently shown. Each popup choice is compared with it,
     * so picking the same subject again sends no new request.
     */
    private int pos_type = 0;

    Adapter mAdapter;
    /**
     * Subjects in server order; the popup rows and pos_type both refer to positions in this list.
     */
    List<Subject> mSubjects;

    ArrayAdapter<String> mArrayAdapter;
    private List<AdapterItem> adapterItems;
    /**
     * Id of the current subject, taken from the first subject on load and from each new popup
     * choice.
     */
    private int subject_id;
    int po;

    public static ZujiFragment newInstance() {
        ZujiFragment fragment = new ZujiFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The layout is inflated here instead of through getLayoutId. ButterKnife.bind must run
        // before initData and bindListener, since both use mListView and tvSubject.
        View view = inflater.inflate(R.layout.fragment_zuji, container, false);
        ButterKnife.bind(this, view);
        initData();
        bindListener();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public int getLayoutId() {
        // Returns 0 because onCreateView inflates fragment_zuji itself.
        return 0;
    }

    @Override
    public void bindListener() {
        tvSubject.setOnClickListener(this);
    }

    @Override
    public void initData() {
        mSubjects = new ArrayList<>();
        mListView.setAdapter(mAdapter);

        // Starts the load chain; favorites are requested only from this request's success
        // callback.
        getSubject();
    }

    /**
     * Loads the subject types with a GET. On success it decodes each element of the "subject"
     * array with Gson into mSubjects, shows the first one in tvSubject, resets the selection to
     * index 0 and fetches its favorites with time "0". On failure it only hides the progress and
     * shows a toast, so no favorites are requested.
     */
    private void getSubject() {
        showDialog("正在获取科目类别");
        getDataFromServer(Request.Method.GET, "http://app.example/app/v1.0/subject/type", JSONObject.class,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        hideProgress();
                        Log.i(mContext.getClass().getSimpleName(), response.toString());
                        JSONArray array = response.optJSONArray("subject");
                        Gson gson = new Gson();

                        mArrayAdapter = new ArrayAdapter<>
                                (mContext, R.layout.item_special_spinner);
                        for (int i = 0; i < array.length(); i++) {
                            Subject subject = gson.fromJson(array.optJSONObject(i).toString(), Subject.class);
                            mSubjects.add(subject);
                            // Only the first subject becomes the initial selection: for subjects
                            // [A, B] the label shows A and subject_id holds A's id.
                            if (i == 0) {
                                tvSubject.setText(subject.getSubject_name());
                                subject_id = subject.getSubject_id();
                                pos_type = 0;
                            }
                        }
                        getMyFavorite("0", mSubjects.get(0).getSubject_id());
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        hideProgress();
                        showToast("获取科目类别失败");
                    }
                });
    }

    /**
     * Posts a JSON body with the time, the subject id and the current user's guid and id, then
     * turns the results into date groups for the outer list. Each callback first calls
     * hideProgress to end the dialog shown here.
     */
    private void getMyFavorite(String time, int subject_id) {
        showDialog("正在获取收藏列表");

        JSONObject data = new JSONObject();
        try {
            data.put("time", time);
            // Integer.MAX_VALUE as the page size asks for all favorites in one response rather
            // than in pages.
            data.put("pagesize", Integer.MAX_VALUE);
            data.put("subject_id", subject_id);
            data.put("userguid", ATTApplication.getInstance().getUserInfo().getUserguid());
            data.put("user_id", ATTApplication.getInstance().getUserInfo().getId());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        getDataFromServer("http://app.example/app/v1.0/my_favorite/", data, ItemZujiByTime.class,
                new Response.Listener<ItemZujiByTime>() {
                    @Override
                    public void onResponse(ItemZujiByTime response) {
                        hideProgress();
                        Logger.d("getMyFavorite.onResponse");
                        adapterItems = new ArrayList<>();
                        List<ItemZujiByTime.Results> results = response.getResults();

                        List<ItemZujiByTime.Results> mResults = new ArrayList<>();
                        // With no results the list gets an adapter over an empty group list, so
                        // the previous subject's rows disappear.
                        if (results == null || results.size() == 0) {
                            mAdapter = new Adapter(adapterItems);
                            mListView.setAdapter(mAdapter);
                        } else {
                            String time = results.get(0).getTime();

                            // 按时间分组，相同时间的条目放在同一组
                            for (ItemZujiByTime.Results r : results) {
                                // Only consecutive entries with equal time are merged. For times
                                // [A, A, B, A] this gives groups A(2), B(1), A(1), so the server's
                                // order decides the grouping.
                                if (time.equals(r.getTime())) {
                                    mResults.add(r);
                                } else {
                                    AdapterItem mAdapterItem = new AdapterItem();
                                    mAdapterItem.setDate(time);
                                    List<ItemZujiByTime.Results> mResultses = new ArrayList<>();
                                    // The group gets its own copy of the run, and mResults is
                                    // replaced rather than cleared, so earlier groups keep their
                                    // entries.
                                    mResultses.addAll(mResults);
                                    mAdapterItem.setResults(mResultses);
                                    adapterItems.add(mAdapterItem);
                                    mResults = new ArrayList<>();
                                    time = r.getTime();
                                    mResults.add(r);
                                }
                            }
                            // The loop closes a group only when the time changes, so the last run
                            // is added here; without this the final group would be dropped.
                            AdapterItem mAdapterItem = new AdapterItem();
                            mAdapterItem.setDate(time);
                            List<ItemZujiByTime.Results> mResultses = new ArrayList<>();
                            mResultses.addAll(mResults);
                            mAdapterItem.setResults(mResultses);
                            adapterItems.add(mAdapterItem);

                            Adapter adapter = new Adapter(adapterItems);
                            Log.i("ZujiFragment", "adapterItems.size()" + adapterItems.size());
                            mListView.setAdapter(adapter);
                            // Called after setAdapter so the height is computed from the new rows.
                            Utility.setListViewHeightBasedOnChildren(mListView);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        hideProgress();
                        Logger.d("getMyFavorite.onErrorResponse:" + error);
                        // 401 is treated as this account being logged in elsewhere. Other errors
                        // empty the list and show a notice.
                        if (error.networkResponse != null && error.networkResponse.statusCode == 401) {
                            showToast("账号在其他地方登陆，您被迫下线");
                        } else {
                            mListView.setAdapter(new Adapter(new ArrayList<AdapterItem>()));
                            showToast("获取收藏列表失败");
                        }
                    }
                });

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_subject:
                showTypeListPopupWindow(tvSubject);
                break;
        }
    }

    /**
     * Builds the subject popup on first use and reuses it afterwards, so its names and width come
     * from mSubjects and tvSubject as they were at that first call. Each showing dims the activity
     * window to alpha 0.7, restores it to 1 on dismiss, and places the popup over tvSubject.
     */
    private void showTypeListPopupWindow(View parent) {
        //加载popupwindow的布局文件
        if (popupWindow_typelist == null) {
            View contentView = LayoutInflater.from(mContext).inflate(
                    R.layout.spinner_special_subject, null);
            lv_typelist = (ListView) contentView.findViewById(R.id.lv_teachet_subject);
            tv_show_text = (TextView) contentView.findViewById(R.id.tv_show_text);
            //用一个list来装类型
            List<String> listTypes = new ArrayList<>();
            for (Subject subject : mSubjects) {
                listTypes.add(subject.getSubject_name());
            }
            SpinnerAdapter stringAdapter = new SpinnerAdapter(mContext, listTypes);
            lv_typelist.setAdapter(stringAdapter);
            //创建popupwindow,宽度和控件一样，高度自适应
            popupWindow_typelist = new PopupWindow(contentView, tvSubject.getWidth(), WindowManager.LayoutParams.WRAP_CONTENT);
        }

        // The header repeats the current subject name; tapping it closes the popup without
        // changing the subject.
        tv_show_text.setText(tvSubject.getText());
        tv_show_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showWindows();
                popupWindow_typelist.dismiss();
            }
        });

        //弹出时背景变暗
        WindowManager.LayoutParams params = mContext
                .getWindow().getAttributes();
        params.alpha = 0.7f;
        mContext.getWindow()
                .setAttributes(params);
        //焦点
        popupWindow_typelist.setFocusable(true);
        popupWindow_typelist.setOutsideTouchable(true);
        popupWindow_typelist.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = mContext.getWindow().getAttributes();
                params.alpha = 1f;
                mContext.getWindow().setAttributes(params);
            }
        });
        //设置弹出窗体可点击
        popupWindow_typelist.setBackgroundDrawable(new BitmapDrawable());
        WindowManager wm = (WindowManager) mContext
                .getSystemService(Context.WINDOW_SERVICE);
        //显示在控件的位置上，覆盖控件
        popupWindow_typelist.showAsDropDown(parent, 0, -tvSubject.getHeight());
        //设置ListView点击事件监听
        lv_typelist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // On a choice the window alpha is restored and the popup closed. Favorites are
                // refetched only when the position differs from pos_type: choosing index 2 while 0
                // is shown loads subject 2 with time "0" and stores 2.
                if (popupWindow_typelist != null) {
                    showWindows();
                }
                popupWindow_typelist.dismiss();
                if (pos_type != position) {
                    tvSubject.setText(mSubjects.get(position).getSubject_name());
                    subject_id = mSubjects.get(position).getSubject_id();
                    getMyFavorite("0", subject_id);
                    pos_type = position;
                }
            }
        });
    }


    /**
     * Resets the activity window's alpha to 1, undoing the 0.7 dimming applied when the popup
     * opens.
     */
    private void showWindows() {
        WindowManager.LayoutParams params = mContext
                .getWindow().getAttributes();
        params.alpha = 1f;
        mContext.getWindow()
                .setAttributes(params);
    }

    /**
     * One outer row: a time string and the favorites that share it within one consecutive run.
     */
    class AdapterItem {
        private String date;
        private List<ItemZujiByTime.Results> results;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public List<ItemZujiByTime.Results> getResults() {
            return results;
        }

        public void setResults(List<ItemZujiByTime.Results> results) {
            this.results = results;
        }
    }

    /**
     * Outer list adapter with one row per date group; each row holds its own nested list of
     * entries.
     */
    class Adapter extends BaseAdapter {
        List<AdapterItem> data;

        public Adapter(List<AdapterItem> results) {
            this.data = results;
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
            // Ids are always 0, so a row is identified only by its position.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            if (convertView == null) {
                // A new row is inflated only when there is no view to recycle; a recycled row
                // reuses the holder stored in its tag.
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_zuji1, null);
                viewHolder = new ViewHolder(convertView);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.tvZujiTime.setText(data.get(position).getDate());
            // The count shows the group size in brackets; a group of 3 entries shows (3).
            viewHolder.tvZujiNum.setText("(" + data.get(position).getResults().size() + ")");
            // A fresh inner adapter is set on every call, so a recycled row always shows the
            // entries of its current position. The nested list is resized only after its adapter
            // is set.
            AdapterIn adapterIn = new AdapterIn(data.get(position).getResults());
            viewHolder.listView.setAdapter(adapterIn);
            Utility.setListViewHeightBasedOnChildren(viewHolder.listView);
            convertView.setTag(viewHolder);
            return convertView;
        }

        /**
         * Holds the views of one outer row, injected by ButterKnife from item_zuji1.
         */
        class ViewHolder {
            @Bind(R.id.tv_zuji_time)
            TextView tvZujiTime;
            @Bind(R.id.tv_zuji_num)
            TextView tvZujiNum;
            @Bind(R.id.list_view)
            ListView listView;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * 内部适配器
     */
    class AdapterIn extends BaseAdapter {
        /**
         * Inner list adapter with one entry per favorite in a date group; tapping an entry opens
         * its detail screen.
         */
        List<ItemZujiByTime.Results> data;

        public AdapterIn(List<ItemZujiByTime.Results> results) {
            this.data = results;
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
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_zuji, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // When data is null or empty, the inflated view is returned without text or a click
            // handler.
            if (data == null || data.size() == 0)
                return convertView;

            holder.mTvName.setText(data.get(position).getTitle());
            holder.mTvContent.setText(data.get(position).getDesc());
            holder.mTvTime.setText(data.get(position).getTime());

            // The listener is replaced on every call, so a recycled view opens the entry at its
            // current position.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Type 1 opens the problem detail with sort id 3 and the item id. Type 2 opens
                    // the special detail and type 3 the detail-list detail, both by item id. Any
                    // other type does nothing.
                    if (data.get(position).getType() == 1) {
                        QuestionSequence.Params params = new QuestionSequence.Params();
                        params.setSort_id(3);
                        params.setId(data.get(position).getItem_id());
                        ProblemDetailActivity.startActivity(mContext, params);
                    }

                    if (data.get(position).getType() == 2) {
                        SpecialDetailActivity.startActivity(mContext, data.get(position).getItem_id());
                    }

                    if (data.get(position).getType() == 3) {
                        DetailListDetailActivity.startActivity(mContext, data.get(position).getItem_id());
                    }
                }
            });

            return convertView;
        }

        /**
         * Holds the views of one favorite entry, injected by ButterKnife from item_zuji.
         */
        class ViewHolder {
            @Bind(R.id.tv_name)
            TextView mTvName;
            @Bind(R.id.tv_content)
            TextView mTvContent;
            @Bind(R.id.tv_time)
            TextView mTvTime;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }


}
