/*
 * Shows recommended teachers filtered by subject and lets the user subscribe to or unsubscribe
 * from each one. Once the views are bound, initData builds the adapter over mList and calls
 * getSubject, whose success handler fills subjectList with a leading id-0 entry and then calls
 * getMySubscribe for that id. The subject label opens a popup of subjectList names, and picking a
 * different entry reloads rows for its id. mList is the same list object the adapter reads, so
 * each refresh replaces its contents in place before notifying, and each row's subscribe button
 * edits that list once the server answers.
 */
package com.tornetec.android.ui.teacher;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tornetec.android.ATTApplication;
import com.tornetec.android.R;
import com.tornetec.android.adapter.StringAdapter;
import com.tornetec.android.model.special.Subject;
import com.tornetec.android.model.teacher.Recommend;
import com.tornetec.android.model.teacher.Teacher;
import com.tornetec.android.model.user.UserInfo;
import com.tornetec.android.ui.BaseFragment;
import com.tornetec.android.utils.AppUtils;
import com.tornetec.android.utils.DensityUtil;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TeacherListFragment extends BaseFragment implements View.OnClickListener {
    @Bind(R.id.list_view)
    ListView mListView;

    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Bind(R.id.toolbar_left)
    ImageView toolbarLeft;

    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;

    @Bind(R.id.tv_subject)
    TextView tvSubject;

    @Bind(R.id.activity_teacher_list)
    LinearLayout activityTeacherList;

    /**
     * Same list object as mAdapter's data; only initData assigns it, which is why refreshes use
     * clear and addAll instead of a new list.
     */
    Adapter mAdapter;
    List<Recommend> mList;
    /**
     * Subjects in popup order; index 0 is always the id-0 entry added by getSubject, so popup
     * positions map straight to indexes here.
     */
    List<Subject> subjectList = new ArrayList<>();
    private ArrayAdapter<String> subjectArrayAdapter;
    /**
     * Subject id of the current filter: -1 until the first subject reply, then 0 from the leading
     * entry.
     */
    private int subjectid = -1;
    private PopupWindow popupWindow;
    ListView lv_subject = null;
    /**
     * Index of the subject shown in tvSubject; starts at 0 to match the leading entry getSubject
     * selects, so choosing that entry again sends no request.
     */
    private int pos = 0;

    @Override
    protected boolean registerEventBus() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_teacher_list;
    }

    /**
     * Writes to toolbarTitle and mListView, so it must run after ButterKnife.bind. mList and
     * mAdapter must exist before getSubject, whose reply chain ends in getMySubscribe writing to
     * both.
     */
    @Override
    public void initData() {
        toolbarTitle.setText("老师");
        toolbarTitle.setVisibility(View.VISIBLE);
        mList = new ArrayList<>();
        mAdapter = new Adapter(mList);
        mListView.setAdapter(mAdapter);
        ATTApplication.getInstance().getUserInfo();
        getSubject();
    }

    @Override
    public void bindListener() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // Binding must come before initData, which reads the @Bind fields; ButterKnife.unbind in
        // onDestroyView nulls them again.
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
    public void onClick(View v) {

    }

    /**
     * Posts the subject filter and user identity, then replaces the rows with the reply's
     * recommend list. A JSONException while building data is only printed, so the request still
     * goes out with the fields already put. On success mList is refilled in place, which the
     * adapter sees because it holds the same list. A 401 status sends the user to login; other
     * failures are only logged.
     */
    private void getMySubscribe(int subject_id, String userguid, int user_id) {
        JSONObject data = new JSONObject();
        try {
            data.put("subject_id", subject_id);
            data.put("userguid", userguid);
            data.put("user_id", user_id);

        } catch (JSONException e) {
            e.printStackTrace();
        }


        String url = "http://app.example/app/v1.0/my_subscribe/";
        getDataFromServer(url, data, Teacher.class, new Response.Listener<Teacher>() {
            @Override
            public void onResponse(Teacher response) {
                Logger.d("getMySubscribe.onResponse");
                mList.clear();
                mList.addAll(response.getResults().getRecommend());
                mAdapter.notifyDataSetChanged();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Logger.d("getMySubscribe.onErrorResponse:" + error);
                // networkResponse is null when no HTTP reply arrived, such as on a timeout, so it
                // is checked before the status code is read.
                if (error.networkResponse != null && error.networkResponse.statusCode == 401) {
                    skipToLoginActivity();
                }
            }
        });
    }

    /**
     * Renders one row per Recommend in data, which is the fragment's mList; getCount follows its
     * size, so new rows appear only after notifyDataSetChanged.
     */
    class Adapter extends BaseAdapter {

        List<Recommend> data;

        public Adapter(List<Recommend> data) {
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
            // Rows are recycled: a row is inflated and its ViewHolder stored as the tag only when
            // convertView is null; otherwise the holder is read back from the tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_teacher, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            if (data != null && data.size() != 0) {
                holder.mIvHead.setImageURI(Uri.parse(data.get(position).getHead()));

                holder.mTvTeacher.setText(data.get(position).getTeacher());
                holder.mTvKecheng.setText(String.valueOf(data.get(position).getKecheng()));
                holder.mTvFans.setText(String.valueOf(data.get(position).getFans()));

                holder.tvSubject.setText(data.get(position).getSubject_name().trim() + "老师");
                // Both branches set visibility because a recycled row may still show the badge
                // from an earlier position.
                if (data.get(position).getIsnew() == 1) {
                    holder.mFlNew.setVisibility(View.VISIBLE);
                } else {
                    holder.mFlNew.setVisibility(View.GONE);
                }

                // 显示是否已经订阅过老师,修改按钮
                if (data.get(position).getIsfans() == 1) {
                    // Each branch resets background, text color and text, so no style from a
                    // recycled row carries over.
                    holder.mTvFocus.setBackgroundResource(R.drawable.bg_frame_grey);
                    holder.mTvFocus.setTextColor(AppUtils.getColor(R.color.biggrey));
                    holder.mTvFocus.setText("取消订阅");
                } else {
                    holder.mTvFocus.setBackgroundResource(R.drawable.bg_frame_orange);
                    holder.mTvFocus.setTextColor(AppUtils.getColor(R.color.orange));
                    holder.mTvFocus.setText("订阅");
                }
                if (data.get(position).getIsnew() == 1) {
                    holder.mFlNew.setVisibility(View.VISIBLE);
                }

                // Listeners are replaced on every getView call, so a recycled row's handlers use
                // its current position rather than the one it was first built for.
                holder.mIvHead.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, TeacherActivity.class);
                        intent.putExtra("id", mList.get(position).getId());
                        startActivity(intent);
                    }
                });
                holder.mTvFocus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Builds one operation request. op_value is 1 when isfans is 0 and 0
                        // otherwise, while op_type 3 and op_obj 2 are the same on every tap.
                        final JSONObject jsondata = new JSONObject();
                        final UserInfo userInfo = ATTApplication.getInstance().getUserInfo();
                        try {
                            jsondata.put("user_id", userInfo.getId());
                            jsondata.put("userguid", userInfo.getUserguid());
                            jsondata.put("op_id", data.get(position).getId());
                            jsondata.put("op_type", 3);
                            if (data.get(position).getIsfans() == 0) {
                                jsondata.put("op_value", 1);
                                showDialog("正在订阅");

                            } else {
                                jsondata.put("op_value", 0);
                                showDialog("正在取消");
                            }


                            jsondata.put("op_obj", 2);
                            // The row changes only when status is ok, and the direction is read
                            // back from jsondata's op_value, so it matches what was sent. Example:
                            // with fans 10 and isfans 0, op_value 1 is sent, and an ok reply sets
                            // fans to 11 and isfans to 1, so the redraw shows the grey style.
                            getDataFromServer("http://app.example/app/v1.0/operation/", jsondata, JSONObject.class, new Response.Listener<JSONObject>() {
                                @Override
                                public void onResponse(JSONObject response) {
                                    hideProgress();
                                    String status = response.optString("status");
                                    if ("ok".equals(status)) {
                                        if (jsondata.optInt("op_value") == 0) {
                                            data.get(position).setIsfans(0);
                                            data.get(position).setFans(data.get(position).getFans() - 1);
                                            showToast("已取消订阅");
                                        } else {
                                            data.get(position).setFans(data.get(position).getFans() + 1);
                                            data.get(position).setIsfans(1);
                                            showToast("已成功订阅");
                                        }
                                        mAdapter.notifyDataSetChanged();
                                    }

                                }
                            }, new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    hideProgress();
                                }
                            });
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

            }
            return convertView;
        }

        /**
         * Holds one row's views. The constructor binds them through ButterKnife from the row view,
         * and the instance lives in that row's tag.
         */
        class ViewHolder {
            @Bind(R.id.iv_head)
            SimpleDraweeView mIvHead;
            @Bind(R.id.tv_teacher)
            TextView mTvTeacher;
            @Bind(R.id.tv_kecheng)
            TextView mTvKecheng;
            @Bind(R.id.tv_fans)
            TextView mTvFans;
            @Bind(R.id.tv_focus)
            TextView mTvFocus;
            @Bind(R.id.fl_new)
            FrameLayout mFlNew;
            @Bind(R.id.tv_subject)
            TextView tvSubject;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * Loads subject types, rebuilds subjectList and then starts the first teacher load. The
     * tvSubject click listener is attached only in the success handler, so the popup can't open
     * before subjectList has entries. On failure, progress is hidden, a toast is shown and no
     * teachers are requested.
     */
    private void getSubject() {

        showDialog("正在获取科目类别");

        getDataFromServer(Request.Method.GET, "http://app.example/app/v1.0/subject/type", JSONObject.class, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                hideProgress();
                Log.i(mContext.getClass().getSimpleName(), response.toString());
                tvSubject.setText("全部");
                tvSubject.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showPopupWindow(tvSubject);

                    }
                });

                // Clearing first keeps a repeated reply from appending duplicates. The id-0 entry
                // goes in at index 0, so subjectid below is always 0. Example: a reply with 3
                // subjects gives 4 entries, shown in that order in the popup.
                subjectList.clear();
                Subject quanbu = new Subject();
                quanbu.setSubject_id(0);
                quanbu.setSubject_name("全部");
                subjectList.add(quanbu);
                JSONArray jsonArray = response.optJSONArray("subject");
                Gson gson = new Gson();
                for (int i = 0; i < jsonArray.length(); i++) {
                    Subject subject = gson.fromJson(jsonArray.optJSONObject(i).toString(), Subject.class);
                    subjectList.add(subject);
                }

                subjectid = subjectList.get(0).getSubject_id();
                UserInfo userInfo = ATTApplication.getInstance().getUserInfo();
                getMySubscribe(subjectid, userInfo.getUserguid(), userInfo.getId());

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
     * The popup and its list are built once, from subjectList as it stands at the first call, and
     * reused afterward. Width 120 is in pixels, as PopupWindow sizes are. While the popup is
     * shown, the activity window alpha is 0.7, and the dismiss listener sets it back to 1.
     */
    private void showPopupWindow(View anchor) {
        if (null == popupWindow) {
            LayoutInflater inflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View v = inflater.inflate(R.layout.spinner_teacher_subject, null);
            lv_subject = (ListView) v.findViewById(R.id.lv_teachet_subject);
            List<String> subList = new ArrayList<>();
            for (Subject subject : subjectList) {
                subList.add(subject.getSubject_name());
            }
            StringAdapter stringAdapter = new StringAdapter(mContext, subList);
            lv_subject.setAdapter(stringAdapter);
            popupWindow = new PopupWindow(v, 120, WindowManager.LayoutParams.WRAP_CONTENT);

        }
        //设置背景透明度
        WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
        params.alpha = 0.7f;
        getActivity().getWindow().setAttributes(params);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
                params.alpha = 1f;
                getActivity().getWindow().setAttributes(params);
            }
        });
        // Being focusable and outside-touchable with a background drawable lets a tap outside or a
        // back press close the popup and fire onDismiss.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        popupWindow.showAsDropDown(anchor, 0, DensityUtil.dip2px(mContext, 16));
        // Set again on each show. It closes the popup and reloads only when the tapped index
        // differs from pos. Example: with pos 0, tapping index 2 takes the label and subjectid
        // from subjectList.get(2), requests that subject's teachers and stores pos 2, while
        // tapping 2 again only closes the popup.
        lv_subject.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (popupWindow != null)
                    closePopupWindow();
                if (pos != position) {
                    tvSubject.setText(subjectList.get(position).getSubject_name());
                    subjectid=subjectList.get(position).getSubject_id();
                    UserInfo userInfo = ATTApplication.getInstance().getUserInfo();
                    getMySubscribe(subjectid, userInfo.getUserguid(), userInfo.getId());
                    pos = position;
                }
            }
        });

    }



    /**
     * Restores full window alpha and then dismisses; onDismiss also sets alpha to 1. popupWindow
     * must already exist, which holds when this is called from the list's item listener.
     */
    private void closePopupWindow() {
        WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
        params.alpha = 1f;
        getActivity().getWindow().setAttributes(params);
        popupWindow.dismiss();
    }
}
