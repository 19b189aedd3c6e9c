/*
 * Shows the user's study history for one subject at a time, grouped by date. After the view is
 * bound, it fetches the subject list, shows the first subject's name and requests the history for
 * that subject. The reply is split into date groups that an outer adapter renders as rows, each
 * row holding a nested list driven by an inner adapter. Tapping the subject label opens a popup of
 * subject names, and picking a different one fetches the history again. While the popup is open
 * the host window is dimmed, and the dismiss listener restores full opacity however it closes.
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

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 学习足迹
 **/
public class StudyHistoryFragment extends BaseFragment implements View.OnClickListener {

    @Bind(R.id.list_view)
    ListView mListView;
    @Bind(R.id.tv_subject)
    TextView tvSubject;

    /**
     * Set only on empty or failed replies; a successful reply installs a fresh local adapter
     * instead, so this may not be the adapter the list is showing.
     */
    Adapter mAdapter;
    /**
     * Date groups built from the latest history reply; rebuilt from scratch on each reply.
     */
    private List<AdapterItem> adapterItems;
    List<ItemZujiByTime.Results> mItemZujiByTimes;
    /**
     * Subjects in server order; popup positions and pos_type index into this list.
     */
    List<Subject> mSubjects;
    ArrayAdapter<String> mArrayAdapter;

    private PopupWindow popupWindow_typelist;
    private TextView tv_show_text;

    ListView lv_typelist = null;
    /**
     * Index in mSubjects of the subject currently shown; starts at 0 to match the first subject
     * that getSubject displays.
     */
    private int pos_type = 0;
    int po;

    /**
     * Creates the fragment without an arguments bundle; all its data comes from network requests
     * once its view is created.
     */
    public static StudyHistoryFragment newInstance() {
        StudyHistoryFragment fragment = new StudyHistoryFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_study_history, container, false);
        // Binding must happen before initData and bindListener, because both use the bound list
        // and label.
        ButterKnife.bind(this, rootView);
        initData();
        bindListener();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    public void bindListener() {
        tvSubject.setOnClickListener(this);
    }

    /**
     * Starts with empty lists and then the subject request; the history request follows only when
     * that request succeeds.
     */
    public void initData() {
        mSubjects = new ArrayList<>();
        mItemZujiByTimes = new ArrayList<>();
        mListView.setAdapter(mAdapter);
        getSubject();

    }

    private void getSubject() {

        // The progress dialog is hidden on both the success path and the error path.
        showDialog("正在获取科目类别");

        getDataFromServer(Request.Method.GET, "http://app.example/app/v1.0/subject/type", JSONObject.class, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                hideProgress();
                Log.i(mContext.getClass().getSimpleName(), response.toString());
                JSONArray jsonArray = response.optJSONArray("subject");
                Gson gson = new Gson();
                mArrayAdapter = new ArrayAdapter<>(mContext, R.layout.item_special_spinner);
                // Every subject in the reply is parsed with Gson and appended; only the first
                // one's name goes into the label, which matches pos_type 0.
                for (int i = 0; i < jsonArray.length(); i++) {
                    Subject subject = gson.fromJson(jsonArray.optJSONObject(i).toString(), Subject.class);
                    mSubjects.add(subject);
                    if (i == 0) {
                        tvSubject.setText(subject.getSubject_name());
                    }
                }
                // With no subjects, no history request is sent and the list stays as it was.
                if (!mSubjects.isEmpty()) {
                    getMyViewFavorite("0", mSubjects.get(0).getSubject_id());
                }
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
     * Posts a JSON body with the time filter, the largest int value (2147483647) as page size, the
     * subject id, and the logged-in user's guid and id. A JSONException while building the body is
     * only printed, and the request is sent with whatever fields were added before it.
     */
    private void getMyViewFavorite(String time, int subject_id) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("time", time);
            jsonObject.put("pagesize", Integer.MAX_VALUE);
            jsonObject.put("subject_id", subject_id);
            jsonObject.put("userguid", ATTApplication.getInstance().getUserInfo().getUserguid());
            jsonObject.put("user_id", ATTApplication.getInstance().getUserInfo().getId());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        getDataFromServer("http://app.example/app/v1.0/my_view_history/", jsonObject, ItemZujiByTime.class, new Response.Listener<ItemZujiByTime>() {
            @Override
            public void onResponse(ItemZujiByTime response) {
                Logger.d("getMyViewFavorite.onResponse");
                adapterItems = new ArrayList<>();
                List<ItemZujiByTime.Results> list = response.getResults();

                List<ItemZujiByTime.Results> results = new ArrayList<>();
                // An absent or empty result list gives an empty adapter and returns before any
                // grouping or height update.
                if (list == null || list.size() == 0) {
                    mAdapter = new Adapter(adapterItems);
                    mListView.setAdapter(mAdapter);
                    return;
                }
                String time = list.get(0).getTime();

                // 按时间分组，相同时间的记录放在一起
                for (ItemZujiByTime.Results results1 : list) {

                    // Only consecutive records with equal time merge. For times A, A, B, A this
                    // yields three groups: A with 2, B with 1 and A with 1. Records must therefore
                    // arrive ordered by time to get one group per date.
                    if (time.equals(results1.getTime())){
                        results.add(results1);
                    } else {
                        // A change of time closes the current run: the run is copied into its own
                        // list for a new group, and a new run starts with the current record.
                        AdapterItem item = new AdapterItem();
                        item.setDate(time);
                        List<ItemZujiByTime.Results> data = new ArrayList<>();
                        data.addAll(results);
                        item.setResults(data);
                        adapterItems.add(item);

                        results = new ArrayList<>();
                        time = results1.getTime();
                        results.add(results1);
                    }
                }
                // The last run never meets a time change inside the loop, so it is flushed here.
                // Without this the final date group would be missing, and a reply with only one
                // date would show nothing.
                AdapterItem item = new AdapterItem();
                item.setDate(time);
                List<ItemZujiByTime.Results> data = new ArrayList<>();
                data.addAll(results);
                item.setResults(data);
                adapterItems.add(item);

                Adapter adapter = new Adapter(adapterItems);
                Log.i("ZujiFragment", "adapterItems.size()"+adapterItems.size());
                mListView.setAdapter(adapter);
                // Runs after setAdapter so it works with the adapter just installed.
                Utility.setListViewHeightBasedOnChildren(mListView);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Logger.d("getMyViewFavorite.onErrorResponse:" + error);
                // A failed request clears the list by installing an empty adapter before any
                // message is shown.
                mAdapter = new Adapter(new ArrayList<AdapterItem>());
                mListView.setAdapter(mAdapter);
                // Only an HTTP 401 reply produces a toast, saying the account was signed in
                // elsewhere; other failures leave an empty list with no message.
                if (error.networkResponse != null && error.networkResponse.statusCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    showToast("账号在其他地方登陆，您被迫下线");
                }
            }
        });

    }

    /**
     * Renders one row per date group over the list passed in, which it holds by reference.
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
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            if (convertView == null) {
                // New rows get a fresh holder; the tag is set at the end of getView for both new
                // and reused rows.
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_zuji1, null);
                viewHolder = new ViewHolder(convertView);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.tvZujiTime.setText(data.get(position).getDate());
            // The count shows the group size in brackets; for example, a group of 3 records shows
            // (3).
            viewHolder.tvZujiNum.setText("("+data.get(position).getResults().size()+")");
            // A new inner adapter is built on every bind, since a reused row may now show a
            // different date group; the nested list's height is then worked out again for that
            // group.
            AdapterIn adapterIn = new AdapterIn(data.get(position).getResults());
            viewHolder.listView.setAdapter(adapterIn);
            Utility.setListViewHeightBasedOnChildren(viewHolder.listView);
            convertView.setTag(viewHolder);
            return convertView;
        }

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
     * Renders the records of one date group and opens the matching detail screen when a record is
     * tapped.
     */
    class AdapterIn extends BaseAdapter {

        List<ItemZujiByTime.Results> data;

        public AdapterIn(List<ItemZujiByTime.Results> data) {
            this.data = data;
        }
        @Override
        public int getCount() {
            return data.size();
        }
        @Override
        public Object getItem(final int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            if (convertView == null) {
                // Inflating with the parent but without attaching gives the row the parent's
                // layout params. The holder is stored in the tag right away, so reused rows skip
                // the lookups.
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_zuji, parent, false);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            if (data == null || data.size() == 0) {
                return convertView;
            }
            viewHolder.mTvName.setText(data.get(position).getTitle());
            viewHolder.mTvContent.setText(data.get(position).getDesc());
            viewHolder.mTvTime.setText(data.get(position).getTime());
            // A new listener is set on every bind, so the captured position always matches the
            // record now shown in this reused row.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The record's type picks the screen: 1 opens the problem detail with sort id
                    // 7 and the item id, 2 opens the special detail, and 3 opens the detail list
                    // detail; any other type does nothing.
                    if (data.get(position).getType() == 1) {
                        QuestionSequence.Params params = new QuestionSequence.Params();
                        params.setSort_id(7);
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

    @Override
    public int getLayoutId() {
        return 0;
    }

    /**
     * Only the subject label is registered with this listener, so the single case handles every
     * click it receives.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_subject:
                showTypeListPopupWindow(tvSubject);
                break;
        }
    }
    /**
     * Builds the popup once, on first open, from the subject names in mSubjects at that moment,
     * sized to the label's width. Later opens reuse it, so its names and width stay as they were
     * then.
     */
    private void showTypeListPopupWindow(View view) {
        if (popupWindow_typelist == null) {
            LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View layout = layoutInflater.inflate(R.layout.spinner_special_subject, null);
            lv_typelist = (ListView) layout.findViewById(R.id.lv_teachet_subject);
            tv_show_text = (TextView) layout.findViewById(R.id.tv_show_text);
            List<String> list = new ArrayList<>();
            for (Subject subject:mSubjects){
                list.add(subject.getSubject_name());
            }
            SpinnerAdapter typeAdapter = new SpinnerAdapter(mContext, list);
            lv_typelist.setAdapter(typeAdapter);
            popupWindow_typelist = new PopupWindow(layout, tvSubject.getWidth(), WindowManager.LayoutParams.WRAP_CONTENT);

        }

        // The header inside the popup repeats the current subject; tapping it closes the popup
        // without changing the subject.
        tv_show_text.setText(tvSubject.getText());
        tv_show_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                showWindows();
                popupWindow_typelist.dismiss();

            }
        });


        WindowManager.LayoutParams params = mContext.getWindow().getAttributes();
        // Dims the host window to 70% opacity while the popup is open; the dismiss listener and
        // showWindows set it back to 1.0.
        params.alpha = 0.7f;
        mContext.getWindow().setAttributes(params);

        // A focusable popup takes touches and key presses, so the back key can close it.
        popupWindow_typelist.setFocusable(true);
        // 设置允许在外点击消失
        popupWindow_typelist.setOutsideTouchable(true);

        // 关闭时恢复窗口透明度
        popupWindow_typelist.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = mContext.getWindow().getAttributes();
                params.alpha = 1.0f;
                mContext.getWindow().setAttributes(params);

            }
        });
        // A non-null background is set because older platform versions only honour outside touches
        // and back presses on a popup that has one.
        popupWindow_typelist.setBackgroundDrawable(new BitmapDrawable());


        WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);

        // A y offset of minus the label's height moves the popup up by that height, so it opens
        // over the label instead of below it.
        popupWindow_typelist.showAsDropDown(view, 0, -tvSubject.getHeight());

        lv_typelist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


                if (popupWindow_typelist != null) {

                    showWindows();
                }

                popupWindow_typelist.dismiss();

                // Picking the subject already shown sends no request. For example, with pos_type
                // 0, choosing index 2 shows that subject, fetches its history with time 0 and
                // stores 2, while choosing 2 again does nothing.
                if (pos_type != position) {

                    tvSubject.setText(mSubjects.get(position).getSubject_name());
                    getMyViewFavorite("0", mSubjects.get(position).getSubject_id());
                    pos_type = position;
                }


            }
        });
    }

    /**
     * Restores full window opacity; the dismiss listener does the same, so both paths end at 1.0.
     */
    private void showWindows() {
        WindowManager.LayoutParams params = mContext.getWindow().getAttributes();
        params.alpha = 1.0f;
        mContext.getWindow().setAttributes(params);
    }

    /**
     * One date group: the shared time string and the records that carried it, in reply order.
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
}
