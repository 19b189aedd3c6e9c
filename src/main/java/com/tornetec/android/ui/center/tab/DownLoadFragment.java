/*
 * Shows the signed-in user's download history for one subject at a time, grouped either by date or
 * by knowledge point, with each entry's local download progress read from preferences. Creating
 * the view fetches the subject list, selects the first subject and loads its history. After that,
 * the subject and sort popups reload through the same two fetch methods, keyed by the shared po
 * index and the is_by_time flag. Both fetches fill mResultses, which Adapter renders as
 * collapsible groups whose rows open a downloaded video or delete the entry, and deletion reloads
 * the current subject in the current mode.
 */
package com.tornetec.android.ui.center.tab;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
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
import com.tornetec.android.model.ItemTab;
import com.tornetec.android.model.ItemTabByTime;
import com.tornetec.android.model.center.TabKnow;
import com.tornetec.android.model.special.Subject;
import com.tornetec.android.ui.BaseFragment;
import com.tornetec.android.ui.dialog.DataPickerDialog;
import com.tornetec.android.ui.view.WheelView;
import com.tornetec.android.utils.AppUtils;
import com.tornetec.android.utils.PreferenceUtils;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DownLoadFragment extends BaseFragment implements View.OnClickListener {

    ArrayAdapter<String> mArrayAdapter;
    @Bind(R.id.lv)
    ListView mLv;
    /**
     * Backed by AdapterByTime over mListByTime; the history callbacks hide this list whenever they
     * show mLv, so both sort modes render through Adapter.
     */
    @Bind(R.id.lv_by_time)
    ListView mLvByTime;
    /**
     * The platform needs an empty public constructor to recreate a fragment; newInstance uses it
     * and passes no arguments.
     */
    public DownLoadFragment() {
    }

    @Bind(R.id.tv_subject)
    TextView tvSubject;
    @Bind(R.id.tv_paixu)
    TextView mTvPaixu;
    /**
     * Filled in server order by getSubject. Index 0 is the subject loaded first, and po, pos_type
     * and the popup positions all index into this list.
     */
    List<Subject> mSubjects;

    List<ItemTabByTime.Results> mListByTime;
    AdapterByTime mAdapterByTime;
    /**
     * Shared backing list of mAdapter. The fetches clear and refill it in place so the adapter's
     * reference stays valid, then call notifyDataSetChanged.
     */
    List<ItemTab.Results> mResultses;
    Adapter mAdapter;
    /**
     * 是否按时间排序
     */
    boolean is_by_time = true;
    public static DownLoadFragment newInstance(){
        DownLoadFragment fragment = new DownLoadFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * onCreateView below inflates fragment_down_load directly rather than going through this id.
     */
    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_down_load, container, false);
        // Binding must come before initData and bindListener, because both use the bound views;
        // initData also starts the first network load.
        ButterKnife.bind(this, view);
        initData();
        bindListener();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the four view fields that were set at bind time.
        ButterKnife.unbind(this);
    }

    @Override
    public void bindListener() {
        tvSubject.setOnClickListener(this);
        mTvPaixu.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Fresh lists on each view creation, so subjects from an earlier view are not appended to.
        // The adapters hold these exact list objects.
        mSubjects = new ArrayList<>();
        mListByTime = new ArrayList<>();
        mAdapterByTime = new AdapterByTime(mListByTime);
        mLvByTime.setAdapter(mAdapterByTime);
        mResultses = new ArrayList<>();
        mAdapter = new Adapter(mResultses);
        mLv.setAdapter(mAdapter);
        // The first history load is started from getSubject's response, so the lists stay empty
        // until it returns.
        getSubject();
    }

    /**
     * Fetches the subject types, appends each parsed Subject to mSubjects and shows the first name
     * in tvSubject. It then resets po and pos_type to 0, so later reloads and the subject popup
     * agree on that first subject. Next it loads that subject's history in whichever mode
     * is_by_time selects. On failure it only hides the progress dialog and shows a toast.
     */
    private void getSubject() {
        showDialog("正在获取科目类别");
        getDataFromServer(Request.Method.GET, "http://api.example/app/v1.0/subject/type",
                JSONObject.class,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        hideProgress();
                        Log.i(mContext.getClass().getSimpleName(), response.toString());

                        // optJSONArray yields null for a missing key; the loop below reads its
                        // length directly, so the response must carry a subject array.
                        JSONArray array = response.optJSONArray("subject");
                        Gson gson = new Gson();
                        mArrayAdapter = new ArrayAdapter<>(mContext, R.layout.item_special_spinner);
                        for (int i = 0; i < array.length(); i++) {
                            Subject subject = gson.fromJson(array.optJSONObject(i).toString(), Subject.class);
                            mSubjects.add(subject);
                            if (i == 0) {
                                tvSubject.setText(subject.getSubject_name());
                            }
                        }

                        po = 0;
                        pos_type = 0;
                        if (is_by_time) {//按时间排序
                            // mSubjects.get(0) requires the response to hold at least one subject.
                            getMyDownHistoryTime("0", mSubjects.get(0).getSubject_id());
                        } else {//按知识点排序
                            getMyDownHistoryKnow(mSubjects.get(0).getSubject_id());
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
     * Posts the subject and the user's identity, then replaces mResultses with the server's
     * knowledge-point groups. Those groups already have the Results shape that Adapter renders. A
     * null results list leaves mResultses empty. Errors are logged; a 401 status also shows the
     * forced-offline toast.
     */
    private void getMyDownHistoryKnow(int subject_id) {
        showDialog("请稍候");
        JSONObject params = new JSONObject();
        try {
            params.put("subject_id", subject_id);
            // Both user fields come from the application's current user info, so a signed-in user
            // is a precondition.
            params.put("userguid", ATTApplication.getInstance().getUserInfo().getUserguid());
            params.put("user_id", ATTApplication.getInstance().getUserInfo().getId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getDataFromServer("http://api.example/app/v1.0/my_down_history/know", params, ItemTab.class,
                new Response.Listener<ItemTab>() {
                    @Override
                    public void onResponse(ItemTab response) {
                        hideProgress();
                        Logger.d("getMyDownHistoryKnow.onResponse");
                        mResultses.clear();
                        if (response.getResults() != null) {
                            mResultses.addAll(response.getResults());
                        }
                        mAdapter.notifyDataSetChanged();
                        mLv.setVisibility(View.VISIBLE);
                        mLvByTime.setVisibility(View.GONE);
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        hideProgress();
                        Logger.d("getMyDownHistoryKnow.onErrorResponse:" + error);
                        // Volley leaves networkResponse null for failures with no HTTP reply, such
                        // as timeouts, so it is checked before the status code is read.
                        if (error.networkResponse != null && error.networkResponse.statusCode == 401) {
                            showToast("账号在其他地方登陆，您被迫下线");
                        }
                    }
                });
    }

    /**
     * Fetches the flat, time-stamped history and regroups it into ItemTab.Results, one group per
     * run of equal time strings, so the same Adapter can show both modes. A null or empty result
     * clears mResultses. Errors are handled as in the knowledge-point fetch.
     */
    private void getMyDownHistoryTime(String time, int subject_id) {
        showDialog("请稍候");
        JSONObject params = new JSONObject();
        try {
            params.put("time", time);
            // Integer.MAX_VALUE requests the whole history in one page; every caller sends "0" as
            // the time.
            params.put("pagesize", Integer.MAX_VALUE);
            params.put("subject_id", subject_id);
            params.put("userguid", ATTApplication.getInstance().getUserInfo().getUserguid());
            params.put("user_id", ATTApplication.getInstance().getUserInfo().getId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getDataFromServer("http://api.example/app/v1.0/my_down_history/time", params, ItemTabByTime.class,
                new Response.Listener<ItemTabByTime>() {
                    @Override
                    public void onResponse(ItemTabByTime response) {
                        hideProgress();
                        Logger.d("getMyDownHistoryTime.onResponse");
                        List<ItemTabByTime.Results> resultsList = response.getResults();

                        // Grouping walks the results in server order and starts a new group
                        // whenever a time differs from the current group's date, so only
                        // consecutive equal times merge. Example: times A, A, B give groups A(2)
                        // and B(1), while A, B, A give three groups.
                        if (resultsList != null && resultsList.size() != 0) {
                            List<ItemTab.Results> data = new ArrayList<>();
                            List<ItemTab.Results.Question> questions = new ArrayList<>();
                            // date is seeded from the first element, so the first result joins the
                            // first group instead of closing an empty one.
                            String date = resultsList.get(0).getTime();
                            for (ItemTabByTime.Results result : resultsList) {
                                if (date.equals(result.getTime())) {
                                    ItemTab.Results.Question question = new ItemTab.Results.Question();
                                    question.setId(result.getId());
                                    question.setTest_id(result.getTest_id());
                                    question.setImg(result.getImg());
                                    question.setTime(result.getTime());
                                    question.setTitle(result.getTitle());
                                    question.setVideos(result.getVideos());
                                    question.setType(result.getType());
                                    questions.add(question);
                                } else {
                                    // The pending questions are copied and closed under the
                                    // previous date before date moves on; the current result then
                                    // starts the new group.
                                    List<ItemTab.Results.Question> questions2 = new ArrayList<>();
                                    questions2.addAll(questions);
                                    ItemTab.Results itemResult = new ItemTab.Results();
                                    itemResult.setTitle(date);
                                    itemResult.setTotal(questions2.size());
                                    itemResult.setQuestion(questions2);
                                    data.add(itemResult);
                                    questions = new ArrayList<>();
                                    date = result.getTime();
                                    ItemTab.Results.Question question = new ItemTab.Results.Question();
                                    question.setId(result.getId());
                                    question.setTest_id(result.getTest_id());
                                    question.setImg(result.getImg());
                                    question.setTime(result.getTime());
                                    question.setTitle(result.getTitle());
                                    question.setVideos(result.getVideos());
                                    question.setType(result.getType());
                                    questions.add(question);
                                }
                            }
                            // The loop only closes a group when the time changes, so the last run
                            // is added here. With a single distinct time, this is the only group
                            // created.
                            List<ItemTab.Results.Question> questions2 = new ArrayList<>();
                            questions2.addAll(questions);
                            ItemTab.Results itemResult = new ItemTab.Results();
                            itemResult.setTitle(date);
                            itemResult.setTotal(questions2.size());
                            itemResult.setQuestion(questions2);
                            data.add(itemResult);
                            // Replaced in place because mAdapter holds this exact list.
                            mResultses.clear();
                            mResultses.addAll(data);
                            mAdapter.notifyDataSetChanged();
                            mLv.setVisibility(View.VISIBLE);
                            mLvByTime.setVisibility(View.GONE);
                        } else {
                            // An empty result clears the list but leaves the visibility of the two
                            // lists unchanged.
                            mResultses.clear();
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        hideProgress();
                        Logger.d("getMyDownHistoryTime.onErrorResponse:" + error);
                        if (error.networkResponse != null && error.networkResponse.statusCode == 401) {
                            showToast("账号在其他地方登陆，您被迫下线");
                        }
                    }
                });
    }

    /**
     * Posts the given id with the user's identity to the delete endpoint, without a progress
     * dialog. Callers pass a question's test id. On success it reloads the subject at po in the
     * current mode, which requires po to still index the subject on screen. Errors are logged, and
     * a 401 shows the forced-offline toast.
     */
    private void deleteMyDownHistory(int id) {
        JSONObject params = new JSONObject();
        try {
            params.put("id", id);
            params.put("userguid", ATTApplication.getInstance().getUserInfo().getUserguid());
            params.put("user_id", ATTApplication.getInstance().getUserInfo().getId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getDataFromServer("http://api.example/app/v1.0/my_down_history/delete", params, TabKnow.class,
                new Response.Listener<TabKnow>() {
                    @Override
                    public void onResponse(TabKnow response) {
                        Logger.d("deleteMyNote.onResponse");

                        if (is_by_time) {//按时间排序
                            getMyDownHistoryTime("0", mSubjects.get(po).getSubject_id());
                        } else {//按知识点排序
                            getMyDownHistoryKnow(mSubjects.get(po).getSubject_id());
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Logger.d("deleteMyNote.onErrorResponse:" + error);
                        if (error.networkResponse != null && error.networkResponse.statusCode == 401) {
                            showToast("账号在其他地方登陆，您被迫下线");
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // Picks the popup by the clicked view's id; both views were registered in bindListener.
        switch (v.getId()) {
            case R.id.tv_subject:
                showTypeListPopupWindow(tvSubject);
                break;
            case R.id.tv_paixu:
                showPaixuPopupWindow(mTvPaixu);
                break;
            default:
                break;
        }
    }

    ListView lv_typelist = null;

    private PopupWindow popupWindow_typelist;
    private TextView tv_show_text;
    /**
     * Subject position the popup last acted on. Taps on this position do not reload; getSubject
     * resets it to 0 to match the first subject shown.
     */
    private int pos_type = 0;

    /**
     * Opens a drop-down of subject names over tvSubject and dims the window. The popup and its
     * list are built on the first call only, from mSubjects as it stands then and at tvSubject's
     * current width; later calls reuse them, so later changes to mSubjects do not reach the list.
     * Picking a different subject updates tvSubject, po and pos_type and reloads history in the
     * current mode.
     */
    private void showTypeListPopupWindow(View v){
        if(popupWindow_typelist==null){

            LayoutInflater inflater_type = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater_type.inflate(R.layout.spinner_special_subject, null);
            lv_typelist = (ListView)view.findViewById(R.id.lv_teachet_subject);
            tv_show_text = (TextView)view.findViewById(R.id.tv_show_text);
            List<String> strings = new ArrayList<>();
            for (Subject subject : mSubjects) {
                strings.add(subject.getSubject_name());
            }
            SpinnerAdapter stringAdapter = new SpinnerAdapter(mContext, strings);
            lv_typelist.setAdapter(stringAdapter);

            popupWindow_typelist = new PopupWindow(view,tvSubject.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);

        }
        // The header mirrors the current subject name each time the popup opens; tapping it
        // restores alpha and dismisses without a change.
        tv_show_text.setText(tvSubject.getText());
        tv_show_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showWindows();
                popupWindow_typelist.dismiss();
            }
        });
        // Dims the activity window to 0.7 alpha while the popup is up; the dismiss listener below
        // restores 1 however the popup closes, including outside taps.
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = 0.7f;
        mContext.getWindow().setAttributes(lp);



        //自动获取焦点
        popupWindow_typelist.setFocusable(true);
        //点击外部可以关闭
        popupWindow_typelist.setOutsideTouchable(true);
        popupWindow_typelist.setOnDismissListener(new PopupWindow.OnDismissListener() {
            public void onDismiss() {
                WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
                lp.alpha = 1f;
                mContext.getWindow().setAttributes(lp);
            }
        });

        //设置空白背景Drawable
        popupWindow_typelist.setBackgroundDrawable(new BitmapDrawable());

        WindowManager wm = (WindowManager)mContext.getSystemService(Context.WINDOW_SERVICE);
        // A negative y offset of the anchor's height lifts the popup so it covers tvSubject
        // instead of sitting below it. For example, a 48px anchor gives showAsDropDown(v, 0, -48).
        popupWindow_typelist.showAsDropDown(v,0,-tvSubject.getHeight());

        //监听选中条目
        lv_typelist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                if(popupWindow_typelist!=null){
                    showWindows();
                }
                popupWindow_typelist.dismiss();
                if(pos_type!=position){
                    tvSubject.setText(mSubjects.get(position).getSubject_name());
                    // po is set before the reload because deleteMyDownHistory and the sort popup
                    // read it afterwards.
                    po = position;

                    if (is_by_time) {//按时间排序
                        getMyDownHistoryTime("0", mSubjects.get(position).getSubject_id());
                    } else {//按知识点排序
                        getMyDownHistoryKnow(mSubjects.get(position).getSubject_id());
                    }
                    pos_type = position;

                }


            }
        });
    }

    /**
     * Restores full window alpha, the same effect as the popups' dismiss listeners; it is called
     * just before dismiss.
     */
    private void showWindows(){
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = 1f;
        mContext.getWindow().setAttributes(lp);
    }


    ListView lv_paixu = null;
    /**
     * Sort option last applied: 0 is time, 1 is knowledge point. It starts at 0 to match the
     * initial true of is_by_time.
     */
    private int pos_paixu = 0;
    TextView tv_paixu_show_text = null;
    private PopupWindow popupWindow_paixu;

    /**
     * Uses the same lazy build and dimming scheme as the subject popup, but with two fixed
     * options: time at index 0 and knowledge point at index 1. Choosing a new option sets
     * is_by_time and reloads the subject at po in that mode; choosing the current option only
     * closes the popup.
     */
    private void showPaixuPopupWindow(View v) {
        if(popupWindow_paixu==null){

            //自定义Spinner的弹出内容
            LayoutInflater inflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.spinner_paixu, null);
            lv_paixu = (ListView)view.findViewById(R.id.lv_paixu);
            tv_paixu_show_text = (TextView)view.findViewById(R.id.tv_show_text);
            List<String> strings = new ArrayList<>();
            strings.add("时间");
            strings.add("知识点");
            SpinnerAdapter stringAdapter = new SpinnerAdapter(mContext, strings);
            lv_paixu.setAdapter(stringAdapter);

            popupWindow_paixu = new PopupWindow(view,mTvPaixu.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);

        }
        tv_paixu_show_text.setText(mTvPaixu.getText());
        tv_paixu_show_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showWindows();
                popupWindow_paixu.dismiss();
            }
        });
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = 0.7f;
        mContext.getWindow().setAttributes(lp);



        //自动获取焦点
        popupWindow_paixu.setFocusable(true);
        //点击外部可以关闭
        popupWindow_paixu.setOutsideTouchable(true);
        popupWindow_paixu.setOnDismissListener(new PopupWindow.OnDismissListener() {
            public void onDismiss() {
                WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
                lp.alpha = 1f;
                mContext.getWindow().setAttributes(lp);
            }
        });

        //设置空白背景Drawable
        popupWindow_paixu.setBackgroundDrawable(new BitmapDrawable());

        WindowManager wm = (WindowManager)mContext.getSystemService(Context.WINDOW_SERVICE);
        popupWindow_paixu.showAsDropDown(v,0,-mTvPaixu.getHeight());


        //监听选中条目
        lv_paixu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                if(popupWindow_paixu!=null){
                    showWindows();
                }
                popupWindow_paixu.dismiss();
                if(pos_paixu!=position){
                    // Position 0 selects time order; any other position selects knowledge-point
                    // order.
                    if (position == 0) {
                        is_by_time = true;
                    } else {
                        is_by_time = false;
                    }
                    if (is_by_time) {//按时间排序
                        getMyDownHistoryTime("0", mSubjects.get(po).getSubject_id());
                    } else {//按知识点排序
                        getMyDownHistoryKnow(mSubjects.get(po).getSubject_id());
                    }
                    pos_paixu = position;

                }


            }
        });
    }

    /**
     * Renders each ItemTab.Results as a group row, showing a title, a count in parentheses and a
     * collapsible container with one inflated row per question. Both sort modes use this adapter,
     * because the time fetch converts its data to this shape.
     */
    class Adapter extends BaseAdapter {

        List<ItemTab.Results> data;

        public Adapter(List<ItemTab.Results> data) {
            this.data = data;
        }

        @Override
        public int getCount() {
            // Counts groups, not questions; the questions become child views inside each group
            // row.
            return data.size();
        }

        @Override
        public Object getItem(int position) {
            // getView reads data by position directly, so neither getItem nor getItemId supplies
            // data here.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, final ViewGroup parent) {
            ViewHolder holder;
            // New rows get a ViewHolder stored in their tag; recycled rows take the holder back
            // from the tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_down_load, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            if (data == null || data.size() == 0) {

            } else {
                holder.tvType.setText(data.get(position).getTitle());
                String total = "(" + data.get(position).getTotal() + ")";
                holder.tvNumber.setText(total);
                // A recycled row still holds the previous group's question views, so the container
                // is emptied before this group's questions are added.
                holder.llItem.removeAllViews();
                if (data.get(position).getQuestion() == null) {

                } else {
                    for (final ItemTab.Results.Question question : data.get(position).getQuestion()) {
                        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.item_down_load_in, null);
                        TextView tvdlp = (TextView) linearLayout.findViewById(R.id.tv_download_progress);
                        ImageView ivxiazai = (ImageView) linearLayout.findViewById(R.id.iv_xiazai);
                        // The preference key is KEY_VIDEO_DOWN_LOAD_URL plus a suffix chosen by
                        // question type and id. For example, type 1 with id 42 reads
                        // "KEY_VIDEO_DOWN_LOAD_URL-zhuanti-42"; a type other than 0, 1 or 2 reads
                        // the bare key.
                        String keyAdd = "";
                        if (question.getType() == 0) {
                            keyAdd="-zhenti-" + question.getId();
                        }
                        if (question.getType() == 1) {
                            keyAdd="-zhuanti-" + question.getId();
                        }
                        if (question.getType() == 2) {
                            keyAdd = "-qingdan-" + question.getId();
                        }
                        Log.i("DownloadFragment", "key:KEY_VIDEO_DOWN_LOAD_URL" + keyAdd);
                        // Defaults to an empty JSON object, which has no item array and so yields
                        // 0 percent.
                        final String ret = PreferenceUtils.getPrefString(mContext, "KEY_VIDEO_DOWN_LOAD_URL" + keyAdd, "{}");
                        Log.i("DownloadFragment", ret);
                        // percent is the integer mean of the item percents, so it truncates. Items
                        // at 100 and 50 give 150 / 2 = 75, items at 100 and 99 give 199 / 2 = 99,
                        // and no items give 0. Only an exact 100 counts as downloaded.
                        int percent = 0;
                        try {
                            JSONArray items = new JSONObject(ret).optJSONArray("item");
                            if (items == null) items = new JSONArray();
                            for (int i = 0; i < items.length(); i++) {
                                percent += items.optJSONObject(i).optInt("percent");
                            }
                            if (items.length() > 0) percent /= items.length();

                            if (percent == 100) {
                                tvdlp.setText("已下载100%");
                                tvdlp.setTextColor(AppUtils.getColor(R.color.blue));
                                ivxiazai.setBackgroundResource(R.drawable.ic_xiazai);
                            } else {
                                tvdlp.setText("已下载" + percent + "%");
                                ivxiazai.setBackgroundResource(R.drawable.ic_weixiazai);
                            }


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        TextView tvTitle = (TextView) linearLayout.findViewById(R.id.tv_title);
                        ImageView ivImg = (ImageView) linearLayout.findViewById(R.id.iv_img);
                        ImageView ivDelete = (ImageView) linearLayout.findViewById(R.id.iv_delete);
                        TextView tvDate = (TextView) linearLayout.findViewById(R.id.tv_date);
                        tvTitle.setText(question.getTitle());
                        // Only type 0 shows a thumbnail, loaded through Universal Image Loader;
                        // other types hide the image.
                        if (question.getType() == 0) {
                            ImageLoader.getInstance().displayImage(question.getImg(), ivImg);
                            ivImg.setVisibility(View.VISIBLE);
                        } else {
                            ivImg.setVisibility(View.GONE);
                        }
                        // Captured per question so the click listener tests the progress computed
                        // during this bind.
                        final boolean isDownloaded = percent == 100;
                        linearLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (isDownloaded) {
                                    try {
                                        Log.i("DownloadFragment", ret);
                                        JSONArray array = new JSONObject(ret).optJSONArray("item");
                                        // Several stored items mean several videos for one
                                        // question, so the user picks one. isDownloaded needs
                                        // percent 100, which needs at least one item, so the else
                                        // branch always has exactly one item.
                                        if (array.length() > 1) {
                                            String[] urls = new String[array.length()];
                                            for (int i = 0; i < array.length(); i++) {
                                                urls[i] = array.optJSONObject(i).optString("url");
                                            }
                                            showGradeChoose(urls);
                                        } else {
                                            Intent it = new Intent(Intent.ACTION_VIEW);
                                            Log.i("DownloadFragment", "video type:" + ret.split("\\.")[ret.split("\\.").length-1]);
                                            String url = new JSONObject(ret).optJSONArray("item")
                                                    .optJSONObject(0).optString("url");
                                            // The item url is relative to external storage, and
                                            // the MIME subtype is the text after its last dot. For
                                            // example, "videos/q.mp4" opens a file under external
                                            // storage with type video/mp4.
                                            it.setDataAndType(Uri.parse("file://" + Environment.getExternalStorageDirectory() + "/" + url), "video/" + url.split("\\.")[url.split("\\.").length-1]);
                                            startActivity(it);
                                        }

                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    showToast("您还未下载此视频");
                                }
                            }
                        });
                        tvDate.setText(question.getTime());
                        ivDelete.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Deletes by the question's test id rather than its id; the delete
                                // callback then reloads the whole list.
                                deleteMyDownHistory(question.getTest_id());
                            }
                        });
                        holder.llItem.addView(linearLayout);
                    }
                }

                // holder is copied into a final local so the listeners below can capture it.
                final ViewHolder capturedHolder = holder;

                // Tapping the header toggles cbDrop, and the checkbox listener then shows or hides
                // the question container, so the container follows the checked state after each
                // change.
                holder.llXiazai.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (capturedHolder.cbDrop.isChecked()) {
                            capturedHolder.cbDrop.setChecked(false);
                        } else {
                            capturedHolder.cbDrop.setChecked(true);
                        }
                    }
                });


                //点击展开折叠布局
                holder.cbDrop.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if(isChecked){
                            capturedHolder.llItem.setVisibility(View.VISIBLE);
                        }else {
                            capturedHolder.llItem.setVisibility(View.GONE);
                        }
                    }
                });
            }
            return convertView;
        }

        class ViewHolder {
            @Bind(R.id.ll_xiazai)
            LinearLayout llXiazai;
            @Bind(R.id.tv_type)
            TextView tvType;
            @Bind(R.id.tv_number)
            TextView tvNumber;
            @Bind(R.id.cb_drop)
            CheckBox cbDrop;
            @Bind(R.id.ll_item)
            LinearLayout llItem;
            @Bind(R.id.list_view)
            ListView listView;
            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
    /**
     * Flat adapter over a list of questions, with one item_down_load_in row per question and a
     * delete button on each row.
     */
    class AdapterIn extends BaseAdapter {

        List<ItemTab.Results.Question> data;

        public AdapterIn(List<ItemTab.Results.Question> data) {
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
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_down_load_in, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            if (data == null || data.size() == 0) {

            } else {
                holder.mTvTitle.setText(data.get(position).getTitle());
                holder.mIvImg.setImageURI(Uri.parse(data.get(position).getImg()));
                holder.mTvDate.setText(data.get(position).getTime());

                holder.mIvDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener is replaced on every bind and captures the current
                        // position, so a recycled row deletes the entry it currently shows.
                        deleteMyDownHistory(data.get(position).getTest_id());
                    }
                });
            }
            return convertView;
        }

        class ViewHolder {
            @Bind(R.id.tv_title)
            TextView mTvTitle;
            @Bind(R.id.iv_img)
            ImageView mIvImg;
            @Bind(R.id.iv_delete)
            ImageView mIvDelete;
            @Bind(R.id.tv_date)
            TextView mTvDate;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * Flat adapter over ItemTabByTime.Results using item_wrong_in rows whose image is a
     * SimpleDraweeView. It is attached to mLvByTime with mListByTime as its data.
     */
    class AdapterByTime extends BaseAdapter {

        List<ItemTabByTime.Results> data;

        public AdapterByTime(List<ItemTabByTime.Results> data) {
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
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_wrong_in, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            if (data == null || data.size() == 0) {

            } else {
                holder.mTvTitle.setText(data.get(position).getTitle());
                // The SimpleDraweeView loads the image from the URI through Fresco.
                holder.mIvImg.setImageURI(Uri.parse(data.get(position).getImg()));
                holder.mTvDate.setText(data.get(position).getTime());

                holder.mIvDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // As in AdapterIn, each bind resets this listener, so the captured
                        // position always matches the row on screen.
                        deleteMyDownHistory(data.get(position).getTest_id());
                    }
                });
            }
            return convertView;
        }

        class ViewHolder {
            @Bind(R.id.tv_title)
            TextView mTvTitle;
            @Bind(R.id.iv_img)
            SimpleDraweeView mIvImg;
            @Bind(R.id.iv_delete)
            ImageView mIvDelete;
            @Bind(R.id.tv_date)
            TextView mTvDate;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
    /**
     * Read on submit. Each dialog starts it at 0, the first item.
     */
    int selectindex = 0;
    /**
     * Shows a wheel picker with one label per url and, on submit, opens urls[selectindex] as a
     * local video in the same way as the single-item path. selectindex is reset first and then
     * updated by the wheel listener.
     */
    private void showGradeChoose(final String[] urls) {
        selectindex = 0;
        String[] contents = new String[urls.length];
        // Labels are numbered from 1, so contents[i-1] holds label i; three urls give labels
        // numbered 1, 2 and 3.
        for (int i = 1; i <= urls.length; i++) {
            contents[i-1] = "第" + i + "问";
        }
        DataPickerDialog.Builder builder = new DataPickerDialog.Builder(mContext,
                Arrays.asList(contents));
        DataPickerDialog dataPickerDialog = builder
                .setSubmitListener(new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent it = new Intent(Intent.ACTION_VIEW);
                        it.setDataAndType(Uri.parse("file://" + Environment.getExternalStorageDirectory() + "/" + urls[selectindex]),
                                "video/" + urls[selectindex].split("\\.")[urls[selectindex].split("\\.").length-1]);
                        startActivity(it);
                        dialog.dismiss();
                    }
                }).setOnWheelViewListener(new WheelView.OnWheelViewListener() {
                    @Override
                    public void onSelected(int selectedIndex, String item) {
                        // The index the wheel reports is shifted down by one before it is stored
                        // for use as a urls index.
                        selectindex = selectedIndex-1;
                    }
                }).create();
        dataPickerDialog.show();
    }
    /**
     * Index into mSubjects of the subject on screen. getSubject and the subject popup set it;
     * deletion and sort changes read it to choose what to reload.
     */
    int po;
}
