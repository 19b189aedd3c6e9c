/*
 * Shows one ranking list: a heading picked by rank_type, a subject selector and a ListView of
 * ranked items. The host sets rank_type and calls getInfo, which posts a message to handler. The
 * handler sets the heading and calls getSubject, whose response fills subjectList, selects the
 * first subject and calls searchSubjectList to load the ranking into a new Adapter. Picking
 * another subject in the popup updates subjectid and pos_type and loads the ranking again.
 */
package com.tornetec.android.ui.ranklist;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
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
import com.tornetec.android.adapter.StringAdapter;
import com.tornetec.android.model.ranklist.ItemXueke;
import com.tornetec.android.model.ranklist.XuekeList;
import com.tornetec.android.model.special.Subject;
import com.tornetec.android.model.user.UserInfo;
import com.tornetec.android.ui.BaseFragment;
import com.tornetec.android.ui.detaillist.DetailListDetailActivity;
import com.tornetec.android.ui.problemdetail.ProblemDetailActivity;
import com.tornetec.android.ui.special.SpecialDetailActivity;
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

public class XuekebangZhenFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Guards getInfo so the subject and ranking load starts at most once per fragment instance.
     */
    private boolean isGetInfo = false;
    private Adapter adapter;
    private ArrayAdapter<String> subjectArrayAdapter;

    /**
     * Must be called before getInfo, because the heading, the request body, the row click target
     * and the badge color all read rank_type.
     */
    public void setRank_type(int rank_type) {
        this.rank_type = rank_type;
    }

    /**
     * Only 0, 1 and 2 are handled by the switches below.
     */
    private int rank_type;

    @Override
    public void bindListener() {
        tvSubject.setOnClickListener(this);
    }

    @Override
    public void initData() {
        lvXueke.setFocusable(false);
    }

    /**
     * Only the first call does anything, since isGetInfo is set right after posting. The work runs
     * later, when handler processes message 1, not inside this call.
     */
    public void getInfo() {
        if (!isGetInfo) {
            Message message = new Message();
            message.what = 1;
            handler.sendMessage(message);
            isGetInfo = true;
        }
    }

    /**
     * Parses each array element with Gson into subjectList in server order. The first subject
     * becomes the selection, which matches pos_type starting at 0, and then its ranking is
     * requested. On error only a toast is shown, so subjectid stays -1 and no ranking is
     * requested.
     */
    private void getSubject() {
        showDialog("正在获取科目类别");
        getDataFromServer(Request.Method.GET, "http://app.rank-app.example/app/v1.0/subject/type", JSONObject.class, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                hideProgress();
                Log.i(mContext.getClass().getSimpleName(), response.toString());
                JSONArray jsonArray = response.optJSONArray("subject");
                Gson gson = new Gson();
                subjectArrayAdapter = new ArrayAdapter<>(mContext, R.layout.item_special_spinner);
                for (int i = 0; i < jsonArray.length(); i++) {
                    Subject subject = gson.fromJson(jsonArray.optJSONObject(i).toString(), Subject.class);
                    if (i == 0) {
                        subjectid = subject.getSubject_id();
                        tvSubject.setText(subject.getSubject_name());
                    }
                    subjectList.add(subject);
                }
                // Chained here so the ranking request goes out only once subjectid holds a subject
                // id from the response.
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

    @Override
    public int getLayoutId() {
        return R.layout.fragment_xuebabang_zhen;
    }

    @Bind(R.id.tv_xueke_content)
    TextView tvXuekeContent;
    @Bind(R.id.tv_subject)
    TextView tvSubject;
    /**
     * Found by hand in onCreateView rather than bound, so ButterKnife.unbind does not clear it.
     */
    ListView lvXueke;
    List<Subject> subjectList = new ArrayList<>();
    /**
     * Stays -1 until getSubject receives its first subject.
     */
    private int subjectid = -1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // Binding and the lvXueke lookup must come before initData and bindListener, which use
        // those views.
        ButterKnife.bind(this, view);
        lvXueke = (ListView) view.findViewById(R.id.lv_xueke);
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
     * Sends rank_type, the current user's guid and id, and subjectid as a JSON body. Each response
     * replaces the adapter with a new one over the returned list, so the previous ranking is
     * dropped.
     */
    private void searchSubjectList() {
        JSONObject jsonObject = new JSONObject();

        UserInfo userInfo = ATTApplication.getInstance().getUserInfo();

        try {
            jsonObject.put("rank_type", rank_type);
            jsonObject.put("user_guid", userInfo.getUserguid());
            jsonObject.put("user_id", userInfo.getId());
            jsonObject.put("subject_id", subjectid);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        getDataFromServer("http://app.rank-app.example/app/v1.0/rank/", jsonObject, XuekeList.class, new Response.Listener<XuekeList>() {
            @Override
            public void onResponse(XuekeList response) {
                adapter = new Adapter(response.getItemXuekes());
                lvXueke.setAdapter(adapter);
                Utility.setListViewHeightBasedOnChildren(lvXueke);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure an empty adapter replaces the old one, so the ranking of the
                // previously selected subject is not left under the new subject label.
                adapter = new Adapter(new ArrayList<ItemXueke>());
                lvXueke.setAdapter(adapter);
                Utility.setListViewHeightBasedOnChildren(lvXueke);
                showToast("获取排行失败");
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

    ListView lv_typelist = null;
    TextView tv_show_text;
    private PopupWindow popupWindow_typelist;
    /**
     * Index in subjectList of the selected subject. It starts at 0 because getSubject selects the
     * first subject.
     */
    private int pos_type = 0;

    /**
     * The popup is built once and reused, so its subject names and its width (tvSubject's width at
     * the first opening) are fixed then. Each opening copies the current label into the header and
     * dims the window to alpha 0.7. Every way of closing restores alpha 1.
     */
    private void showTypeListPopupWindow(View v) {
        if (popupWindow_typelist == null) {
            LayoutInflater layoutInflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = layoutInflater.inflate(R.layout.spinner_special_subject, null);
            lv_typelist = (ListView) view.findViewById(R.id.lv_teachet_subject);
            tv_show_text = (TextView) view.findViewById(R.id.tv_show_text);
            List<String> strings = new ArrayList<>();
            for (Subject s : subjectList) {
                strings.add(s.getSubject_name());
            }
            StringAdapter typeAdapter = new StringAdapter(mContext, strings);
            lv_typelist.setAdapter(typeAdapter);
            tv_show_text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showWindows();
                    popupWindow_typelist.dismiss();
                }
            });
            popupWindow_typelist = new PopupWindow(view, tvSubject.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Refreshed on every opening because the label changes after each new pick.
        tv_show_text.setText(tvSubject.getText());

        WindowManager.LayoutParams layoutParams = mContext.getWindow().getAttributes();
        layoutParams.alpha = 0.7f;
        mContext.getWindow().setAttributes(layoutParams);

        // Restores full opacity however the popup closes, including outside touches and the back
        // key.
        popupWindow_typelist.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams layoutParams = mContext.getWindow().getAttributes();
                layoutParams.alpha = 1f;
                mContext.getWindow().setAttributes(layoutParams);
            }
        });

        //弹框设置背景色
        popupWindow_typelist.setFocusable(true);
        popupWindow_typelist.setOutsideTouchable(true);
        // A background drawable is needed for outside touches to dismiss the popup on older
        // platform versions.
        popupWindow_typelist.setBackgroundDrawable(new BitmapDrawable());
        WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        // showAsDropDown places the popup below v, and an offset of minus tvSubject's height lifts
        // its top to the label's top so it covers the label. Example: a 40 px label gives a yOff
        // of -40.
        popupWindow_typelist.showAsDropDown(v, 0, -tvSubject.getHeight());

        lv_typelist
                .setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {
                        // 显示窗口
                        if (popupWindow_typelist != null) {
                            showWindows();
                        }
                        popupWindow_typelist.dismiss();
                        // Picking the current subject again only closes the popup. Example: with
                        // pos_type 0, choosing position 2 takes the label and subjectid from
                        // subjectList[2], stores 2 and reloads. Choosing 2 again then does nothing
                        // more.
                        if (pos_type != position) {
                            tvSubject.setText(subjectList.get(position).getSubject_name());
                            subjectid = subjectList.get(position).getSubject_id();
                            pos_type = position;
                            searchSubjectList();
                        }
                    }
                });

    }

    /**
     * Sets the window alpha back to 1, undoing the 0.7 dim applied when the popup opens.
     */
    private void showWindows() {
        WindowManager.LayoutParams layoutParams = mContext.getWindow().getAttributes();
        layoutParams.alpha = 1;
        mContext.getWindow().setAttributes(layoutParams);
    }


    /**
     * Created without a Looper argument, so it delivers on the thread that constructs the
     * fragment. Message 1 sets the heading for rank_type and then starts getSubject.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    switch (rank_type) {
                        case 0:
                            tvXuekeContent.setText("高考真题");
                            break;
                        case 1:
                            tvXuekeContent.setText("专题推荐TOP30");
                            break;
                        case 2:
                            tvXuekeContent.setText("清单推荐TOP30");
                            break;
                    }
                    getSubject();
                    break;
            }
        }
    };

    /**
     * Shows the passed list in its given order, keeping that list as its data. The rank shown for
     * a row is its position plus one.
     */
    class Adapter extends BaseAdapter {
        private List<ItemXueke> data;

        private Adapter(List<ItemXueke> itemXuekes) {
            data = itemXuekes;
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
        public long getItemId(int id) {
            return 0;
        }

        /**
         * Reuses convertView and its tagged ViewHolder when one is given. Any look set for a
         * top-three row must therefore be reset for later rows, which the else branch below does.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final ViewHolder viewHolder;
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_xueke, parent, false);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            viewHolder.tvXuekeLike.setText(data.get(position).getLike() + "");
            viewHolder.tvXuekeNum.setText((position + 1) + "");
            viewHolder.tvXuekeTitle.setText(data.get(position).getTitle());
            viewHolder.tvXuekeView.setText(data.get(position).getView() + "");
            // A row click opens the detail screen for the item's id. With rank_type 0 the id goes
            // as the "thread" extra to ProblemDetailActivity; 1 and 2 use the special and list
            // detail starters.
            switch (rank_type) {
                case 0:
                    convertView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(mContext, ProblemDetailActivity.class);
                            intent.putExtra("thread", data.get(position).getId());
                            mContext.startActivity(intent);
                        }
                    });
                    break;
                case 1:
                    convertView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SpecialDetailActivity.startActivity(mContext, data.get(position).getId());
                        }
                    });
                    break;
                case 2:
                    convertView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            DetailListDetailActivity.startActivity(mContext, data.get(position).getId());
                        }
                    });
                    break;
            }
            // Positions 0 to 2 (ranks 1 to 3) get white text on a circle whose color depends on
            // rank_type. Example: position 3 shows rank 4 and takes the else branch.
            if (position < 3) {
                viewHolder.tvXuekeNum.setTextColor(getResources().getColor(R.color.white));
                switch (rank_type) {
                    case 0:
                        viewHolder.tvXuekeNum.setBackgroundResource(R.drawable.bg_violet_circle);
                        break;
                    case 1:
                        viewHolder.tvXuekeNum.setBackgroundResource(R.drawable.bg_orange_circle);
                        break;
                    case 2:
                        viewHolder.tvXuekeNum.setBackgroundResource(R.drawable.bg_yellow_circle);
                        break;
                }
            } else {
                // Restores the looks captured when the holder was made, undoing a highlight left
                // by an earlier top-three row in a recycled view.
                viewHolder.tvXuekeNum.setTextColor(viewHolder.defaultNumColors);
                viewHolder.tvXuekeNum.setBackgroundDrawable(viewHolder.defaultNumBackground);
            }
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
            ColorStateList defaultNumColors;
            Drawable defaultNumBackground;

            /**
             * Captures tvXuekeNum's text colors and background right after binding, before getView
             * changes them, so they serve as defaults for rows past the top three.
             */
            ViewHolder(View view) {
                ButterKnife.bind(this, view);
                defaultNumColors = tvXuekeNum.getTextColors();
                defaultNumBackground = tvXuekeNum.getBackground();
            }
        }
    }

}
