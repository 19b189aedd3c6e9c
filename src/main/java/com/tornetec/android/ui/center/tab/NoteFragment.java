/*
 * Shows the user's saved notes for one subject, either grouped by date or grouped by knowledge
 * point, with drop-down pickers for the subject and for the grouping. onCreateView binds the
 * views, builds the adapters and calls getSubject, which loads the subject list and then requests
 * notes for the first subject. getMyNoteTime regroups a flat, time-labelled list into
 * ItemTab.Results sections, while getMyNoteKnow receives sections ready-made. Both refill the
 * shared mResultses list that Adapter renders as collapsible sections. Picking a subject or a
 * grouping, or deleting a note, reruns the request for the subject at index po in the mode held by
 * is_by_time.
 */
package com.tornetec.android.ui.center.tab;

import android.annotation.SuppressLint;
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
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NoteFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Set in onCreateView and nulled by ButterKnife.unbind in onDestroyView, so these are only
     * usable while the view exists.
     */
    @Bind(R.id.lv) ListView mLv;
    @Bind(R.id.lv_by_time) ListView mLvByTime;
    @Bind(R.id.tv_subject) TextView tvSubject;
    @Bind(R.id.tv_paixu) TextView mTvPaixu;
    /**
     * Sections shown by mLv; Adapter holds this same list object, so the loaders clear and refill
     * it in place and then call notifyDataSetChanged.
     */
    List<ItemTab.Results> mResultses;
    /**
     * Flat list handed to AdapterByTime for mLvByTime, shared with the adapter in the same way.
     */
    List<ItemTabByTime.Results> mListByTime;
    Adapter mAdapter;
    AdapterByTime mAdapterByTime;
    private PopupWindow popupWindow_typelist;//选择类型下拉框
    private PopupWindow popupWindow_paixu;//选择排序下拉框
    boolean is_by_time = true;//true时间 false 知识点
    ListView lv_typelist = null;
    private TextView tv_show_text;//类型显示的textview
    /**
     * Index last chosen in the subject popup; picking the same index again closes the popup
     * without a reload.
     */
    private int pos_type = 0;
    /**
     * Subjects in server order; popup positions, po and pos_type all index into this list.
     */
    List<Subject> mSubjects;
    ArrayAdapter<String> mArrayAdapter;

    ListView lv_paixu = null;
    /**
     * Last grouping choice: 0 is by time and 1 is by knowledge point, matching the popup's string
     * order; it starts at 0 to agree with is_by_time being true.
     */
    private int pos_paixu = 0;
    TextView tv_paixu_show_text = null;
    /**
     * Index into mSubjects of the selected subject, reused by deleteMyNote and the grouping picker
     * to reload that same subject.
     */
    int po;

    public static NoteFragment newInstance() {
        NoteFragment fragment = new NoteFragment();
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_note, container, false);
        // Binding must come before initData and bindListener, because both use the bound lists and
        // labels.
        ButterKnife.bind(this, view);
        initData();
        bindListener();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields so they do not outlive the destroyed view.
        ButterKnife.unbind(this);
    }

    @Override
    public void bindListener() {
        tvSubject.setOnClickListener(this);
        mTvPaixu.setOnClickListener(this);

    }

    @Override
    public void initData() {
        // Fresh lists on every view creation, with po and pos_type reset to index 0, the same
        // subject getSubject loads first.
        mSubjects = new ArrayList<>();
        po = 0;
        pos_type = 0;

        mListByTime = new ArrayList<>();
        mAdapterByTime = new AdapterByTime(mListByTime);
        // The adapters keep references to these exact list objects, which the network callbacks
        // later mutate.
        mLvByTime.setAdapter(mAdapterByTime);

        mResultses = new ArrayList<>();
        mAdapter = new Adapter(mResultses);
        mLv.setAdapter(mAdapter);
        // Notes are requested only from inside getSubject's success callback, once the subject
        // list has arrived.
        getSubject();

    }

    private void getSubject() {

        // The dialog is closed by hideProgress in both the success and the error callback.
        showDialog("正在获取科目类别");
        getDataFromServer(Request.Method.GET, "https://app.study.example/app/v1.0/subject/type", JSONObject.class, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                hideProgress();
                Log.i(mContext.getClass().getSimpleName(), response.toString());
                JSONArray mJSONArray = response.optJSONArray("subject");
                Gson mGson = new Gson();

                mArrayAdapter = new ArrayAdapter<String>(mContext, R.layout.item_special_spinner);

                // Each array element is parsed with Gson into a Subject and appended; the first
                // one's name becomes the label, so the label and po = 0 refer to the same subject.
                for (int i = 0; i < mJSONArray.length(); i++) {
                    Subject mSubject = mGson.fromJson(mJSONArray.optJSONObject(i).toString(), Subject.class);
                    mSubjects.add(mSubject);
                    if (i == 0) {
                        tvSubject.setText(mSubject.getSubject_name());
                    }
                }
                // Requires at least one subject in the response, since index 0 picks the subject
                // for the first notes request; is_by_time decides which endpoint is called.
                if (is_by_time)
                    getMyNoteTime("0", mSubjects.get(0).getSubject_id());
                else
                    getMyNoteKnow(mSubjects.get(0).getSubject_id());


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
     * Requests notes already grouped by knowledge point for one subject and the current user,
     * swaps them into mResultses and shows mLv. It opens no progress dialog, and on 401 it only
     * shows a toast.
     */
    private void getMyNoteKnow(int subject_id) {

        JSONObject params = new JSONObject();
        // A JSONException from put is only printed, so the request goes out without the keys that
        // failed.
        try {
            params.put("subject_id", subject_id);
            // These read the application's current user info, so a signed-in user is a
            // precondition of every request here.
            params.put("userguid", ATTApplication.getInstance().getUserInfo().getUserguid());
            params.put("user_id", ATTApplication.getInstance().getUserInfo().getId());

        } catch (JSONException e) {
            e.printStackTrace();
        }

        getDataFromServer("https://app.study.example/app/v1.0/my_note/know", params, ItemTab.class, new Response.Listener<ItemTab>() {
            @Override
            public void onResponse(ItemTab response) {
                Logger.d("getMyNoteKnow.onResponse");
                // Replacing contents in place keeps the adapter's list reference valid.
                mResultses.clear();
                mResultses.addAll(response.getResults());
                mAdapter.notifyDataSetChanged();
                // Knowledge-point sections use mLv; mLvByTime is hidden.
                mLv.setVisibility(View.VISIBLE);
                mLvByTime.setVisibility(View.GONE);

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Logger.d("getMyNoteKnow.onErrorResponse:" + error);
                // networkResponse can be null, for instance on a timeout or with no connection, so
                // it is checked before the status code is read.
                if (error.networkResponse != null && error.networkResponse.statusCode == 401) {
                    showToast("账号在其他地方登陆，您被迫下线");
                }

            }
        });
    }

    /**
     * Requests the subject's notes as a flat list in which each item carries a time string,
     * regroups them into ItemTab.Results sections so the same Adapter can render them, and shows
     * mLv.
     */
    private void getMyNoteTime(String time, int subject_id) {

        showDialog("请稍候");

        JSONObject params = new JSONObject();
        try {
            params.put("time", time);
            // Integer.MAX_VALUE as the page size asks for every note in one request; every caller
            // passes "0" for time.
            params.put("pagesize", Integer.MAX_VALUE);
            params.put("subject_id", subject_id);
            params.put("userguid", ATTApplication.getInstance().getUserInfo().getUserguid());
            params.put("user_id", ATTApplication.getInstance().getUserInfo().getId());

        } catch (JSONException e) {
            e.printStackTrace();
        }

        getDataFromServer("https://app.study.example/app/v1.0/my_note/time", params, ItemTabByTime.class, new Response.Listener<ItemTabByTime>() {
            @Override
            public void onResponse(ItemTabByTime response) {
                hideProgress();
                Logger.d("getMyDownHistoryTime.onResponse");
                List<ItemTabByTime.Results> list = response.getResults();
                // A null or empty result clears the sections but leaves list visibility as it was.
                if (list != null && list.size() != 0) {

                    //根据日期的异同将不同时间的笔记分成List
                    List<ItemTab.Results> dataList = new ArrayList<>();
                    List<ItemTab.Results.Question> queList = new ArrayList<>();
                    // Grouping only merges neighbouring items with equal time strings, so server
                    // order decides the sections. For times t1, t1, t2, t1 the loop yields three
                    // sections: t1 with total 2, t2 with 1, then t1 again with 1.
                    String time1 = list.get(0).getTime();
                    ItemTab.Results.Question q;
                    ItemTab.Results re;

                    // Each item is copied into a Question (id, test id, image, time, title,
                    // videos, note); when the time changes, the current group is first closed
                    // under the previous time, then a new group starts with this item.
                    for (ItemTabByTime.Results itemTabByTime : list) {
                        if (time1.equals(itemTabByTime.getTime())) {

                            q = new ItemTab.Results.Question();
                            q.setId(itemTabByTime.getId());
                            q.setTest_id(itemTabByTime.getTest_id());
                            q.setImg(itemTabByTime.getImg());
                            q.setTime(itemTabByTime.getTime());
                            q.setTitle(itemTabByTime.getTitle());
                            q.setVideos(itemTabByTime.getVideos());
                            q.setNote(itemTabByTime.getNote());
                            queList.add(q);

                        } else {

                            // The section gets a copy of queList, and queList is then replaced by
                            // a new list, so the stored section keeps its own questions.
                            List<ItemTab.Results.Question> quetion2 = new ArrayList<>();
                            quetion2.addAll(queList);

                            re = new ItemTab.Results();
                            re.setTitle(time1);
                            re.setTotal(quetion2.size());
                            re.setQuestion(quetion2);
                            dataList.add(re);

                            queList = new ArrayList<>();
                            time1 = itemTabByTime.getTime();

                            q = new ItemTab.Results.Question();
                            q.setId(itemTabByTime.getId());
                            q.setTest_id(itemTabByTime.getTest_id());
                            q.setImg(itemTabByTime.getImg());
                            q.setTime(itemTabByTime.getTime());
                            q.setTitle(itemTabByTime.getTitle());
                            q.setVideos(itemTabByTime.getVideos());
                            q.setNote(itemTabByTime.getNote());
                            queList.add(q);

                        }
                    }

                    // The final group is closed only here, after the loop; since the list is
                    // non-empty, at least one section is produced.
                    List<ItemTab.Results.Question> quetion2 = new ArrayList<>();
                    quetion2.addAll(queList);
                    re = new ItemTab.Results();
                    re.setTitle(time1);
                    re.setTotal(quetion2.size());
                    re.setQuestion(quetion2);
                    dataList.add(re);

                    // The old sections stay on screen until the whole regrouping is done.
                    mResultses.clear();
                    mResultses.addAll(dataList);
                    mAdapter.notifyDataSetChanged();
                    mLv.setVisibility(View.VISIBLE);
                    mLvByTime.setVisibility(View.GONE);

                } else {
                    mResultses.clear();
                    mAdapter.notifyDataSetChanged();
                }


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hideProgress();
                Logger.d("getMyNoteTime.onErrorResponse:" + error);
                // On 401 this request also calls skipToLoginActivity after the toast;
                // getMyNoteKnow and deleteMyNote only show the toast.
                if (error.networkResponse != null && error.networkResponse.statusCode == 401) {
                    showToast("账号在其他地方登陆，您被迫下线");
                    skipToLoginActivity();
                }

            }
        });

    }

    /**
     * Sends the given id as note_id together with the user's guid and id. On success it reloads
     * subject po in the current grouping mode, so the list reflects the deletion; the response
     * body is not used.
     */
    private void deleteMyNote(int id) {
        JSONObject params = new JSONObject();
        try {
            params.put("note_id", id);
            params.put("userguid", ATTApplication.getInstance().getUserInfo().getUserguid());
            params.put("user_id", ATTApplication.getInstance().getUserInfo().getId());

        } catch (JSONException e) {
            e.printStackTrace();
        }

        getDataFromServer("https://app.study.example/app/v1.0/my_note/delete", params, TabKnow.class, new Response.Listener<TabKnow>() {
            @Override
            public void onResponse(TabKnow response) {
                Logger.d("deleteMyNote.onResponse");
                if (is_by_time) {
                    getMyNoteTime("0", mSubjects.get(po).getSubject_id());
                } else {
                    getMyNoteKnow(mSubjects.get(po).getSubject_id());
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


    /**
     * Renders each ItemTab.Results as a section: a title, the count in parentheses and a
     * collapsible container holding one item_note_in view per question. getItem and getItemId
     * return fixed values, so interaction goes through the listeners set in getView.
     */
    class Adapter extends BaseAdapter {
        List<ItemTab.Results> data;

        public Adapter(List<ItemTab.Results> data) {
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
            ViewHolder holder = null;
            // A new row stores its ViewHolder as the view's tag; recycled rows fetch it back, so
            // the view lookups run once per row view.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_note, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            if (data == null || data.size() == 0)
                return convertView;

            holder.tvType.setText(data.get(position).getTitle());
            // A section with total 3 shows "(3)".
            String total = "(" + data.get(position).getTotal() + ")";
            holder.tvNumber.setText(total);

            // A recycled row still holds the question views of the section it showed before, so
            // the container is emptied before this section's questions are added.
            holder.llItem.removeAllViews();

            if (data.get(position).getQuestion() != null) {
                // Question views are inflated fresh on every getView call and looked up by id
                // directly, not through a holder.
                for (final ItemTab.Results.Question mQuestion : data.get(position).getQuestion()) {

                    LinearLayout mLinearLayout = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.item_note_in, null);
                    TextView tvTitle = (TextView) mLinearLayout.findViewById(R.id.tv_title);
                    ImageView ivImg = (ImageView) mLinearLayout.findViewById(R.id.iv_img);
                    ImageView ivDelete = (ImageView) mLinearLayout.findViewById(R.id.iv_delete);
                    TextView tvDate = (TextView) mLinearLayout.findViewById(R.id.tv_date);
                    TextView tvNote = (TextView) mLinearLayout.findViewById(R.id.tv_note);

                    tvNote.setText(mQuestion.getNote());
                    tvTitle.setText(mQuestion.getTitle());

                    // ImageLoader fetches the image URL and sets it on the view asynchronously.
                    ImageLoader.getInstance().displayImage(mQuestion.getImg(), ivImg);
                    tvDate.setText(mQuestion.getTime());

                    // Tapping the image opens ProblemDetailActivity with sort id 6 and this
                    // question's id.
                    ivImg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            QuestionSequence.Params mParams = new QuestionSequence.Params();
                            mParams.setSort_id(6);
                            mParams.setId(mQuestion.getId());
                            ProblemDetailActivity.startActivity(mContext, mParams);
                        }
                    });
                    // Passes the question's test id to deleteMyNote, which sends it as note_id.
                    ivDelete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            deleteMyNote(mQuestion.getTest_id());
                        }
                    });
                    holder.llItem.addView(mLinearLayout);
                }
            }
            // holder is assigned in two branches and so is not effectively final; the anonymous
            // listeners need this final copy.
            final ViewHolder holder1 = holder;
            // Tapping the header flips cbDrop, and the checkbox listener below then shows or hides
            // llItem, so the header and checkbox stay in step.
            holder.llBiji.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (holder1.cbDrop.isChecked()) {
                        holder1.cbDrop.setChecked(false);
                    } else {
                        holder1.cbDrop.setChecked(true);
                    }
                }
            });
            // setOnCheckedChangeListener replaces the previous listener, so rebinding a recycled
            // row does not stack listeners.
            holder.cbDrop.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        holder1.llItem.setVisibility(View.VISIBLE);
                    } else {
                        holder1.llItem.setVisibility(View.GONE);
                    }
                }
            });

            return convertView;
        }

        /**
         * Fields are filled by the matching ViewBinder when the constructor calls
         * ButterKnife.bind.
         */
        class ViewHolder {
            @Bind(R.id.tv_type) TextView tvType;
            @Bind(R.id.tv_number) TextView tvNumber;
            @Bind(R.id.cb_drop) CheckBox cbDrop;
            @Bind(R.id.list_view) ListView listView;
            @Bind(R.id.ll_item) LinearLayout llItem;
            @Bind(R.id.ll_biji) LinearLayout llBiji;


            ViewHolder(View view) {
                ButterKnife.bind(this, view);

            }
        }
    }

    /**
     * Renders ItemTabByTime.Results one per item_wrong_in row, with a title, an image set by URI
     * on a SimpleDraweeView, a date and a delete button.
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
            ViewHolder holder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_wrong_in, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            if (data == null || data.size() == 0)
                return convertView;
            holder.mTvTitle.setText(data.get(position).getTitle());
            // The image string is parsed into a Uri and handed to the view to load.
            holder.mIvImg.setImageURI(Uri.parse(data.get(position).getImg()));
            holder.mTvDate.setText(data.get(position).getTime());
            // The click looks up data at tap time using the position captured in this bind, so it
            // deletes whatever item then sits at that index.
            holder.mIvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteMyNote(data.get(position).getTest_id());
                }
            });

            return convertView;
        }

        class ViewHolder {
            @Bind(R.id.tv_title) TextView mTvTitle;
            @Bind(R.id.iv_img) SimpleDraweeView mIvImg;
            @Bind(R.id.iv_delete) ImageView mIvDelete;
            @Bind(R.id.tv_date) TextView mTvDate;


            ViewHolder(View view) {
                ButterKnife.bind(this, view);

            }
        }
    }

    /**
     * Renders a flat list of questions in item_note_in rows, working like AdapterByTime but with a
     * plain ImageView for the picture.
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
            ViewHolder holder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_note_in, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            if (data == null || data.size() == 0)
                return convertView;
            holder.mTvTitle.setText(data.get(position).getTitle());
            holder.mIvImg.setImageURI(Uri.parse(data.get(position).getImg()));
            holder.mTvDate.setText(data.get(position).getTime());
            holder.mIvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteMyNote(data.get(position).getTest_id());
                }
            });

            return convertView;
        }

        class ViewHolder {
            @Bind(R.id.tv_title) TextView mTvTitle;
            @Bind(R.id.iv_img) ImageView mIvImg;
            @Bind(R.id.iv_delete) ImageView mIvDelete;
            @Bind(R.id.tv_date) TextView mTvDate;


            ViewHolder(View view) {
                ButterKnife.bind(this, view);

            }
        }
    }

    @Override
    public void onClick(View v) {
        // bindListener registers only these two labels, so each id has its own case.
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
     * Builds the subject popup on first use, then on every call refreshes its header, dims the
     * window and opens the popup over the anchor.
     */
    private void showTypeListPopupWindow(View v) {

        // The subject names and the popup width are captured only when the popup is first built,
        // so mSubjects should be loaded and tvSubject laid out by then.
        if (popupWindow_typelist == null) {

            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.spinner_special_subject, null);
            lv_typelist = (ListView) layout.findViewById(R.id.lv_teachet_subject);
            tv_show_text = (TextView) layout.findViewById(R.id.tv_show_text);
            List<String> strings = new ArrayList<>();
            for (Subject mSubject : mSubjects) {
                strings.add(mSubject.getSubject_name());
            }
            SpinnerAdapter stringAdapter = new SpinnerAdapter(mContext, strings);
            lv_typelist.setAdapter(stringAdapter);
            popupWindow_typelist = new PopupWindow(layout, tvSubject.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // The header repeats the current label; tapping it closes the popup without changing
        // anything.
        tv_show_text.setText(tvSubject.getText());
        tv_show_text.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showWindows();
                popupWindow_typelist.dismiss();

            }
        });
        // Dims the whole activity window to 0.7 alpha while the popup is open; the dismiss
        // listener restores 1.0 however the popup closes.
        WindowManager.LayoutParams params = mContext.getWindow().getAttributes();
        params.alpha = 0.7f;
        mContext.getWindow().setAttributes(params);
        // Focusable plus outside-touchable, together with the background drawable set below, lets
        // a tap outside or the back key dismiss the popup.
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
        popupWindow_typelist.setBackgroundDrawable(new BitmapDrawable());
        WindowManager manager = (WindowManager) mContext.getSystemService(android.content.Context.WINDOW_SERVICE);

        // A y offset of minus the anchor's height places the popup over the label instead of below
        // it.
        popupWindow_typelist.showAsDropDown(v, 0, -tvSubject.getHeight());

        lv_typelist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Alpha is reset here and again by the dismiss listener; setting 1.0 twice has no
                // further effect.
                if (popupWindow_typelist != null)
                    showWindows();
                popupWindow_typelist.dismiss();
                // A new choice updates the label and po before reloading, so later deletes and
                // grouping changes use the new subject; reselecting the current index only closes
                // the popup.
                if (pos_type != position) {
                    tvSubject.setText(mSubjects.get(position).getSubject_name());
                    po = position;
                    if (is_by_time) {
                        getMyNoteTime("0", mSubjects.get(position).getSubject_id());
                    } else {
                        getMyNoteKnow(mSubjects.get(position).getSubject_id());
                    }
                    pos_type = position;
                }

            }
        });
    }

    /**
     * Restores full window opacity after the dimming applied when a popup opens.
     */
    private void showWindows() {

        WindowManager.LayoutParams params = mContext.getWindow().getAttributes();

        params.alpha = 1f;
        mContext.getWindow().setAttributes(params);

    }

    /**
     * Same popup pattern as the subject picker, with two fixed choices whose positions map to
     * is_by_time: 0 is by time, 1 is by knowledge point.
     */
    private void showPaixuPopupWindow(View v) {

        if (popupWindow_paixu == null) {

            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            @SuppressLint("InflateParams") View layout = inflater.inflate(R.layout.spinner_paixu, null);
            lv_paixu = (ListView) layout.findViewById(R.id.lv_paixu);
            tv_paixu_show_text = (TextView) layout.findViewById(R.id.tv_show_text);
            List<String> strings = new ArrayList<>();
            strings.add("时间");
            strings.add("知识点");
            SpinnerAdapter stringAdapter = new SpinnerAdapter(mContext, strings);
            lv_paixu.setAdapter(stringAdapter);
            popupWindow_paixu = new PopupWindow(layout, mTvPaixu.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // The header shows mTvPaixu's current text; tapping it closes the popup with no change.
        tv_paixu_show_text.setText(mTvPaixu.getText());
        tv_paixu_show_text.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showWindows();
                popupWindow_paixu.dismiss();

            }
        });
        // Dims the window while open; the dismiss listener below restores full opacity.
        WindowManager.LayoutParams params = mContext.getWindow().getAttributes();
        params.alpha = 0.7f;
        mContext.getWindow().setAttributes(params);
        popupWindow_paixu.setFocusable(true);
        popupWindow_paixu.setOutsideTouchable(true);

        popupWindow_paixu.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = mContext.getWindow().getAttributes();
                params.alpha = 1f;
                mContext.getWindow().setAttributes(params);
            }
        });
        popupWindow_paixu.setBackgroundDrawable(new BitmapDrawable());
        WindowManager manager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);

        // The negative offset places the popup over mTvPaixu, as with the subject popup.
        popupWindow_paixu.showAsDropDown(v, 0, -mTvPaixu.getHeight());

        lv_paixu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                if (popupWindow_paixu != null)
                    showWindows();
                popupWindow_paixu.dismiss();
                // Only a changed choice sets is_by_time and reloads subject po in the new mode;
                // pos_paixu then records that choice so picking it again does nothing.
                if (pos_paixu != position) {
                    if (position == 0) {
                        is_by_time = true;
                    } else {
                        is_by_time = false;
                    }


                    if (is_by_time) {
                        getMyNoteTime("0", mSubjects.get(po).getSubject_id());
                    } else {
                        getMyNoteKnow(mSubjects.get(po).getSubject_id());
                    }
                    pos_paixu = position;
                }

            }
        });
    }

}
