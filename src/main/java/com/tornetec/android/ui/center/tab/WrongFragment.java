/*
 * Shows the signed-in user's wrong-answer questions for one subject, grouped either by date or as
 * the know request returns them, and lets the user switch subject, switch grouping and delete
 * entries. onCreateView binds the views and runs initData, which loads the subject list; the
 * subject response triggers the first question load in the mode held by is_by_time. Both modes
 * fill the same list, mResultses, which Adapter shows in mLv, where each group row expands to
 * reveal its questions. The subject picker, the sort picker and every delete reload through the
 * same two requests, using po as the current subject index and is_by_time as the mode.
 */
package com.tornetec.android.ui.center.tab;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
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
import com.tornetec.android.model.QuestionSequence;
import com.tornetec.android.model.center.TabKnow;
import com.tornetec.android.model.special.Subject;
import com.tornetec.android.ui.BaseFragment;
import com.tornetec.android.ui.problemdetail.ProblemDetailActivity;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A simple {@link Fragment} subclass.
 */
public class WrongFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Holds the grouped list; every load that returns groups shows it and hides mLvByTime.
     */
    @Bind(R.id.lv)
    ListView mLv;
    /**
     * Backed by mAdapterByTime over mListByTime; successful loads set it to GONE.
     */
    @Bind(R.id.lv_by_time)
    ListView mLvByTime;
    @Bind(R.id.tv_subject)
    TextView tvSubject;
    @Bind(R.id.tv_paixu)
    TextView mTvPaixu;
    /**
     * Created the first time the subject picker opens and reused afterwards.
     */
    private PopupWindow popupWindow_typelist;
    private TextView tv_show_text;
    /**
     * Subjects in server order; positions here match the rows of the subject popup, so po and
     * pos_type index into this list.
     */
    List<Subject> mSubjects;
    ArrayAdapter<String> mArrayAdapter;
    Adapter mAdapter;
    AdapterByTime mAdapterByTime;
    List<ItemTabByTime.Results> mListByTime;
    /**
     * Shared list behind mAdapter; loads clear and refill it in place, so the adapter keeps the
     * same reference.
     */
    List<ItemTab.Results> mResultses;
    /**
     * Selects the request that reloads use: true for getMyWrongTime, false for getMyWrongKnow. It
     * starts true, so the first load groups by date.
     */
    boolean is_by_time = true;

    public WrongFragment() {
        // Required empty public constructor
    }

    ListView lv_typelist = null;
    /**
     * Index of the subject last chosen in the popup, used to skip a reload when the same row is
     * picked again.
     */
    private int pos_type = 0;


    public static WrongFragment newInstance() {

        WrongFragment fragment = new WrongFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_wrong, container, false);
        // Views must be bound before initData runs, because initData sets adapters on mLv and
        // mLvByTime.
        ButterKnife.bind(this, view);
        initData();
        bindListener();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the four bound view fields through the view binder's unbind.
        ButterKnife.unbind(this);
    }

    @Override
    public void bindListener() {
        tvSubject.setOnClickListener(this);
        mTvPaixu.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Recreates the lists and adapters so each view creation starts empty, then resets both
        // subject indexes and starts the subject request.
        mSubjects = new ArrayList<>();

        mListByTime = new ArrayList<>();
        mAdapterByTime = new AdapterByTime(mListByTime);
        mLvByTime.setAdapter(mAdapterByTime);

        mResultses = new ArrayList<>();
        mAdapter = new Adapter(mResultses);
        mLv.setAdapter(mAdapter);

        // po and pos_type both point at the first subject, which getSubject displays and loads
        // first.
        po = 0;
        pos_type = 0;
        getSubject();
    }

    /**
     * Fetches the subject list, appends each subject to mSubjects, shows the first name in
     * tvSubject, then loads that subject's questions in the current mode. A failure only hides the
     * progress and shows a toast, leaving mSubjects empty.
     */
    private void getSubject(){
        showDialog("正在获取科目类别");
        getDataFromServer(Request.Method.GET, "https://api.quiz-app.example/app/v1.0/subject/type", JSONObject.class, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                hideProgress();
                Log.i(mContext.getClass().getSimpleName(), response.toString());

                // optJSONArray returns null when the key is absent or does not hold an array.
                JSONArray subject = response.optJSONArray("subject");

                Gson gson = new Gson();

                mArrayAdapter = new ArrayAdapter<String>(mContext, R.layout.item_special_spinner);

                Subject subject2;
                // Each element is parsed into a Subject with Gson; for a two-subject response
                // mSubjects gains two entries and tvSubject shows the first name.
                for (int i=0;i<subject.length();i++){

                    subject2=gson.fromJson(subject.optJSONObject(i).toString(), Subject.class);

                    mSubjects.add(subject2);

                    if (i==0){
                        tvSubject.setText(subject2.getSubject_name());
                    }

                }

                // The first load needs at least one subject, since get(0) requires a non-empty
                // mSubjects.
                if (is_by_time){
                    getMyWrongTime("0",mSubjects.get(0).getSubject_id());
                }else{
                    getMyWrongKnow(mSubjects.get(0).getSubject_id());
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
     * Posts the subject and the user identity, then replaces mResultses with the groups the server
     * returns, already shaped as ItemTab.Results. A null result list leaves mResultses empty; on
     * error the progress is hidden and only a 401 status produces a toast.
     */
    private void getMyWrongKnow(int subject_id){
        showDialog("请稍候");
        JSONObject params = new JSONObject();
        try {
            params.put("subject_id", subject_id);
            // getUserInfo() must return non-null here, because its getters are called directly.
            params.put("userguid", ATTApplication.getInstance().getUserInfo().getUserguid());
            params.put("user_id", ATTApplication.getInstance().getUserInfo().getId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        showDialog("请稍候");
        getDataFromServer("https://api.quiz-app.example/app/v1.0/my_wrong/know", params, ItemTab.class, new Response.Listener<ItemTab>() {

            @Override
            public void onResponse(ItemTab response) {
                Logger.d("getMyWrongKnow.onResponse");
                hideProgress();

                // Cleared before filling, so a reload replaces the previous groups instead of
                // adding to them.
                mResultses.clear();
                if (response.getResults()!=null){
                    mResultses.addAll(response.getResults());
                }
                mAdapter.notifyDataSetChanged();
                // Switches the display to the grouped list even if it was hidden before.
                mLv.setVisibility(View.VISIBLE);
                mLvByTime.setVisibility(View.GONE);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Logger.d("getMyWrongKnow.onErrorResponse:"+error);
                hideProgress();
                if (error.networkResponse!=null&&error.networkResponse.statusCode==401){
                    showToast("账号在其他地方登陆，您被迫下线");
                }
            }
        });
    }

    /**
     * Requests the subject's wrong questions as a flat list with a time on each row and folds them
     * into ItemTab.Results groups, one per run of equal time values, then shows them in mLv. The
     * time argument and a page size of Integer.MAX_VALUE are sent with the subject and the user
     * identity.
     */
    private void getMyWrongTime(String time,int subject_id){
        showDialog("请稍候");
        JSONObject params = new JSONObject();
        try {
            params.put("time", time);
            params.put("pagesize", Integer.MAX_VALUE);
            params.put("subject_id", subject_id);
            params.put("userguid", ATTApplication.getInstance().getUserInfo().getUserguid());
            params.put("user_id", ATTApplication.getInstance().getUserInfo().getId());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        getDataFromServer("https://api.quiz-app.example/app/v1.0/my_wrong/time", params, ItemTabByTime.class, new Response.Listener<ItemTabByTime>() {
            @Override
            public void onResponse(ItemTabByTime response) {
                hideProgress();
                Logger.d("getMyDownHistoryTime.onResponse");

                List<ItemTabByTime.Results> results = response.getResults();

                // With no rows the groups are cleared and the list refreshed, but the visibility
                // of both lists is left unchanged.
                if (results==null||results.size()==0){
                    mResultses.clear();

                    mAdapter.notifyDataSetChanged();

                    return;
                }

                // list collects finished groups, inlist holds the questions of the current run,
                // and time is the run's value, seeded from the first row.
                List<ItemTab.Results> list = new ArrayList<>();

                List<ItemTab.Results.Question> inlist = new ArrayList<>();
                String time = results.get(0).getTime();
                for (ItemTabByTime.Results wh:results){
                    // Only consecutive rows are compared: times A, A, B, A give three groups, A
                    // with 2, B with 1 and A with 1, so the server's row order decides the
                    // grouping.
                    if (time.equals(wh.getTime())){
                        // Copies the fields a group row displays and acts on into a Question.
                        ItemTab.Results.Question q = new ItemTab.Results.Question();
                        q.setId(wh.getId());
                        q.setTest_id(wh.getTest_id());
                        q.setImg(wh.getImg());
                        q.setTime(wh.getTime());
                        q.setTitle(wh.getTitle());
                        q.setVideos(wh.getVideos());

                        inlist.add(q);
                        continue;
                    }else{
                        // A changed time closes the current run: its questions go into a new group
                        // titled with the run's time and totalled by its size, then a fresh run
                        // starts with this row.
                        List<ItemTab.Results.Question> inlist2 = new ArrayList<>();
                        inlist2.addAll(inlist);

                        ItemTab.Results item = new ItemTab.Results();
                        item.setTitle(time);
                        item.setTotal(inlist2.size());
                        item.setQuestion(inlist2);
                        list.add(item);

                        inlist = new ArrayList<>();

                        time = wh.getTime();
                        ItemTab.Results.Question q = new ItemTab.Results.Question();
                        q.setId(wh.getId());
                        q.setTest_id(wh.getTest_id());
                        q.setImg(wh.getImg());
                        q.setTime(wh.getTime());
                        q.setTitle(wh.getTitle());
                        q.setVideos(wh.getVideos());

                        inlist.add(q);
                    }
                }

                // The last run is not closed inside the loop, so it is added here; with a single
                // distinct time this produces exactly one group.
                List<ItemTab.Results.Question> inlist3 = new ArrayList<>();
                inlist3.addAll(inlist);

                ItemTab.Results item = new ItemTab.Results();

                item.setTitle(time);
                item.setTotal(inlist3.size());
                item.setQuestion(inlist3);

                list.add(item);
                // Cleared only after the new groups are built, so the list changes in a single
                // notify.
                mResultses.clear();

                mResultses.addAll(list);
                mAdapter.notifyDataSetChanged();

                mLv.setVisibility(View.VISIBLE);
                mLvByTime.setVisibility(View.GONE);

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hideProgress();
                Logger.d("getMyWrongTime.onErrorResponse:"+error);
                if (error.networkResponse!=null&&error.networkResponse.statusCode==401){
                    showToast("账号在其他地方登陆，您被迫下线");
                }
            }
        });
    }

    /**
     * Asks the server to remove one wrong question by test_id, then reloads the current subject in
     * the current mode so the list reflects the deletion. No progress dialog is shown, and errors
     * other than 401 are only logged.
     */
    private void deleteMyWrong(int test_id){
        JSONObject params = new JSONObject();
        try {
            params.put("test_id", test_id);
            params.put("userguid", ATTApplication.getInstance().getUserInfo().getUserguid());
            params.put("user_id", ATTApplication.getInstance().getUserInfo().getId());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        getDataFromServer("https://api.quiz-app.example/app/v1.0/my_wrong/delete", params, TabKnow.class, new Response.Listener<TabKnow>() {
            @Override
            public void onResponse(TabKnow response) {

                Logger.d("deleteMyWrong.onResponse");

                // po must index mSubjects; it holds the subject last chosen in the popup, or 0.
                if (is_by_time){
                    getMyWrongTime("0",mSubjects.get(po).getSubject_id());
                }else{
                    getMyWrongKnow(mSubjects.get(po).getSubject_id());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Logger.d("deleteMyWrong.onErrorResponse:"+error);
                if (error.networkResponse!=null&&error.networkResponse.statusCode==401){
                    showToast("账号在其他地方登陆，您被迫下线");
                }
            }
        });
    }

    /**
     * Returns 0; onCreateView inflates fragment_wrong directly.
     */
    @Override
    public int getLayoutId() {
        return 0;
    }

    /**
     * The two views registered in bindListener call this; other IDs fall through the switch with
     * no effect.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_subject:
                showTypeListPopupWindow(tvSubject);
                break;
            case R.id.tv_paixu:
                showPaixuPopupWindow(mTvPaixu);
                break;
        }
    }

    /**
     * Shows the subject picker over tvSubject, dims the window while it is open and reloads
     * questions when a different subject is picked. The popup, its list and its adapter are built
     * on first use only, so later opens reuse the subject names captured then.
     */
    private void showTypeListPopupWindow(View parent) {
        if (popupWindow_typelist == null) {
            LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            View layout = layoutInflater.inflate(R.layout.spinner_special_subject, null);

            lv_typelist = (ListView) layout.findViewById(R.id.lv_teachet_subject);
            tv_show_text = (TextView) layout.findViewById(R.id.tv_show_text);

            // Names are copied from mSubjects at this moment; subjects added afterwards do not
            // appear in the popup.
            List<String> subs = new ArrayList();
            for (Subject subject:mSubjects){
                subs.add(subject.getSubject_name());
            }

            SpinnerAdapter adapter = new SpinnerAdapter(mContext, subs);
            lv_typelist.setAdapter(adapter);


            // The width is fixed to tvSubject's width at the first open.
            popupWindow_typelist = new PopupWindow(layout, tvSubject.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);

        }

        // The header row repeats the current subject; tapping it just closes the popup.
        tv_show_text.setText(tvSubject.getText());

        tv_show_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showWindows();
                popupWindow_typelist.dismiss();
            }
        });

        // Dims the window to 0.7 opacity; the dismiss listener and showWindows restore 1.0.
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = 0.7f;
        mContext.getWindow().setAttributes(lp);


        //设置点击其他位置隐藏弹窗
        popupWindow_typelist.setFocusable(true);

        // With focus, outside touch and a background drawable all set, a touch outside the popup
        // closes it, including on older platform versions that need the drawable for this.
        popupWindow_typelist.setOutsideTouchable(true);

        popupWindow_typelist.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
                lp.alpha = 1.0f;
                mContext.getWindow().setAttributes(lp);
            }
        });

        popupWindow_typelist.setBackgroundDrawable(new BitmapDrawable());

        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);

        // A y offset of minus tvSubject's height moves the popup up so it covers the anchor
        // instead of opening below it.
        popupWindow_typelist.showAsDropDown(parent, 0, -tvSubject.getHeight());


        // The listener is replaced on each open; position comes from the popup list, whose rows
        // match the indexes in mSubjects.
        lv_typelist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (popupWindow_typelist != null) {
                    showWindows();
                }

                popupWindow_typelist.dismiss();

                // Picking the current subject again closes the popup without sending a request.
                if (pos_type==position){
                    return;
                }

                tvSubject.setText(mSubjects.get(position).getSubject_name());


                // po is the index later reloads and deletes use; pos_type is set after the request
                // starts and serves the same-row check.
                po = position;

                if (is_by_time){
                    getMyWrongTime("0",mSubjects.get(position).getSubject_id());
                }else{
                    getMyWrongKnow(mSubjects.get(position).getSubject_id());
                }

                pos_type = position;
            }
        });
    }

    /**
     * Restores full window opacity after a popup closes.
     */
    private void showWindows() {
        // 恢复窗口背景透明度
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = 1.0f;
        mContext.getWindow().setAttributes(lp);
    }

    /*************************************************************/
    //排序
    private PopupWindow popupWindow_paixu;

    ListView lv_paixu = null;
    /**
     * Index of the last chosen sort row; 0 means time, which matches the initial is_by_time value
     * of true.
     */
    private int pos_paixu = 0;
    TextView tv_paixu_show_text = null;
    /**
     * Index in mSubjects of the subject being shown; initData resets it to 0.
     */
    int po;

    /**
     * Uses the same lazy popup, dimming and positioning as the subject picker, over mTvPaixu with
     * two fixed rows. Picking the other row flips is_by_time and reloads subject po in the new
     * mode.
     */
    private void showPaixuPopupWindow(View parent) {
        if (popupWindow_paixu == null) {
            LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            View layout = layoutInflater.inflate(R.layout.spinner_paixu, null);

            lv_paixu = (ListView) layout.findViewById(R.id.lv_paixu);
            tv_paixu_show_text = (TextView) layout.findViewById(R.id.tv_show_text);

            // Row 0 selects grouping by time and row 1 the know request; this order must match the
            // position check below.
            List<String> subs = new ArrayList();
            subs.add("时间");
            subs.add("知识点");


            SpinnerAdapter adapter = new SpinnerAdapter(mContext, subs);
            lv_paixu.setAdapter(adapter);


            popupWindow_paixu = new PopupWindow(layout, mTvPaixu.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);

        }

        tv_paixu_show_text.setText(mTvPaixu.getText());

        tv_paixu_show_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showWindows();
                popupWindow_paixu.dismiss();
            }
        });

        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = 0.7f;
        mContext.getWindow().setAttributes(lp);


        //设置点击其他位置隐藏弹窗
        popupWindow_paixu.setFocusable(true);

        popupWindow_paixu.setOutsideTouchable(true);


        popupWindow_paixu.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
                lp.alpha = 1.0f;
                mContext.getWindow().setAttributes(lp);
            }
        });
        popupWindow_paixu.setBackgroundDrawable(new BitmapDrawable());

        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);

        popupWindow_paixu.showAsDropDown(parent, 0, -mTvPaixu.getHeight());

        lv_paixu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (popupWindow_paixu != null) {
                    showWindows();
                }

                popupWindow_paixu.dismiss();

                if (pos_paixu==position){
                    return;
                }

                // Any position other than 0 selects the know request.
                if (position==0){
                    is_by_time = true;
                }else{
                    is_by_time = false;
                }

                if (is_by_time){
                    getMyWrongTime("0",mSubjects.get(po).getSubject_id());
                }else{
                    getMyWrongKnow(mSubjects.get(po).getSubject_id());
                }

                // Set after the reload starts, so picking the same row next time is ignored.
                pos_paixu = position;

            }
        });
    }

    /**
     * Shows each ItemTab.Results as a header with its title and (total), plus a collapsible block
     * of its questions inflated inline into llItem. expanded records which groups are open, so a
     * recycled row shows the state of the group it now displays.
     */
    class Adapter extends BaseAdapter{
        List<ItemTab.Results> data;
        final Set<ItemTab.Results> expanded = new HashSet<>();

        public Adapter(List<ItemTab.Results> data) {
            this.data = data;
        }

        @Override
        public int getCount() {
            // Reads the shared list directly, so whoever changes it must call
            // notifyDataSetChanged.
            return data.size();
        }

        @Override
        public Object getItem(int position) {
            // Rows are read from data by position rather than through getItem.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Rows are recycled; the holder stored in the tag avoids binding the same views again.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_wrong, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            }else{
                holder = (ViewHolder) convertView.getTag();
            }

            final ViewHolder viewHolder = holder;

            if (data!=null&&data.size()!=0){
                holder.tvType.setText(data.get(position).getTitle());
                // A total of 3 shows as (3).
                String num = "("+data.get(position).getTotal()+")";
                holder.tvNumber.setText(num);

                // Clears the question views left from the group this recycled row showed before;
                // without this they would stack up.
                holder.llItem.removeAllViews();

                if (data.get(position).getQuestion()!=null){

                    for (final ItemTab.Results.Question question:data.get(position).getQuestion()){

                        // Each question gets its own inflated item_wrong_in view; AdapterIn is not
                        // involved here.
                        LinearLayout ll = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.item_wrong_in, null);

                        TextView mTvTitle = (TextView) ll.findViewById(R.id.tv_title);
                        ImageView mIvImg = (ImageView) ll.findViewById(R.id.iv_img);
                        ImageView mIvDelete = (ImageView) ll.findViewById(R.id.iv_delete);
                        TextView mTvDate = (TextView) ll.findViewById(R.id.tv_date);

                        mTvTitle.setText(question.getTitle());
                        // Image loading is handed to the shared ImageLoader instance with the
                        // question's image address.
                        ImageLoader.getInstance().displayImage(question.getImg(),mIvImg);
                        mIvImg.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Tapping the image opens ProblemDetailActivity with sort id 4 and
                                // the question's id.
                                QuestionSequence.Params params = new QuestionSequence.Params();
                                params.setSort_id(4);
                                params.setId(question.getId());
                                ProblemDetailActivity.startActivity(mContext,params);
                            }
                        });
                        mTvDate.setText(question.getTime());

                        mIvDelete.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Deletion uses test_id, while opening the detail uses id.
                                deleteMyWrong(question.getTest_id());
                            }
                        });

                        holder.llItem.addView(ll);
                    }

                }

                // Tapping the header toggles the checkbox, and the checkbox listener below does
                // the showing or hiding.
                holder.llCuoti.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (viewHolder.cbDrop.isChecked()){
                            viewHolder.cbDrop.setChecked(false);
                        }else{
                            viewHolder.cbDrop.setChecked(true);
                        }
                    }
                });

                // Listeners are set on every bind so they capture this row's holder. The checked
                // state is kept per group in expanded and restored on each bind.
                final ItemTab.Results group = data.get(position);
                // Detaching the old listener first stops setChecked from running the listener of
                // the group this row showed before, which would add that group to expanded or
                // remove it.
                holder.cbDrop.setOnCheckedChangeListener(null);
                holder.cbDrop.setChecked(expanded.contains(group));
                // A group that is not in expanded, such as one shown for the first time, starts
                // collapsed.
                holder.llItem.setVisibility(expanded.contains(group) ? View.VISIBLE : View.GONE);
                holder.cbDrop.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView,
                                                 boolean isChecked) {
                        if (isChecked){
                            expanded.add(group);
                            viewHolder.llItem.setVisibility(View.VISIBLE);
                        }else{
                            expanded.remove(group);
                            viewHolder.llItem.setVisibility(View.GONE);
                        }

                    }
                });

            }

            return convertView;
        }

        /**
         * Bound once per inflated item_wrong row; question views go into llItem, while listView is
         * bound but not filled here.
         */
        class ViewHolder {
            @Bind(R.id.tv_type)
            TextView tvType;
            @Bind(R.id.tv_number)
            TextView tvNumber;
            @Bind(R.id.cb_drop)
            CheckBox cbDrop;
            @Bind(R.id.list_view)
            ListView listView;
            @Bind(R.id.ll_item)
            LinearLayout llItem;
            @Bind(R.id.ll_cuoti)
            LinearLayout llCuoti;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * Flat list adapter over ItemTabByTime.Results, one item_wrong_in row per question, with
     * title, Drawee image, date and a delete button that passes the row's test_id to
     * deleteMyWrong.
     */
    class AdapterByTime extends BaseAdapter{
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
            }else{
                holder = (ViewHolder) convertView.getTag();
            }

            if (data!=null&&data.size()!=0){

                holder.mTvTitle.setText(data.get(position).getTitle());
                // Uri.parse needs a non-null image string.
                holder.mIvImg.setImageURI(Uri.parse(data.get(position).getImg()));
                holder.mTvDate.setText(data.get(position).getTime());

                // The listener is reset on each bind, so a recycled row deletes the question it
                // now shows, through the position captured for this bind.
                holder.mIvDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteMyWrong(data.get(position).getTest_id());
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
     * Same row layout and behaviour as AdapterByTime, but over ItemTab.Results.Question and with a
     * plain ImageView, whose setImageURI loads the image itself.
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
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_wrong_in, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            }else{
                holder = (ViewHolder) convertView.getTag();
            }

            if (data!=null&&data.size()!=0){

                holder.mTvTitle.setText(data.get(position).getTitle());
                holder.mIvImg.setImageURI(Uri.parse(data.get(position).getImg()));
                holder.mTvDate.setText(data.get(position).getTime());

                holder.mIvDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // position is captured per bind, so the delete targets the question this
                        // row currently shows.
                        deleteMyWrong(data.get(position).getTest_id());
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
}
