/*
 * Shows a ranking screen: a header with the current user's avatar, name, rank, score and level,
 * and a list of ranked users. Data arrives as an XuebaBangEvent on the main thread, which refills
 * the list the adapter wraps and resizes the ListView to fit its rows. Each row has a follow
 * toggle that posts an operation to the server and flips the row's friend flag when the reply is
 * ok. Each row also has a message action that opens a bottom popup with a text field. The popup
 * sends its content as a comment when the keyboard's send action fires.
 */
package com.tornetec.android.ui.ranklist;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tornetec.android.ATTApplication;
import com.tornetec.android.R;
import com.tornetec.android.event.XuebaBangEvent;
import com.tornetec.android.model.CommentList;
import com.tornetec.android.model.ranklist.Xueba;
import com.tornetec.android.model.user.UserInfo;
import com.tornetec.android.ui.BaseFragment;
import com.tornetec.android.utils.AppUtils;
import com.tornetec.android.utils.StringUtils;
import com.tornetec.android.utils.Utility;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.facebook.drawee.view.SimpleDraweeView;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class XuebabangFragment extends BaseFragment {

    @Bind(R.id.iv_head)
    SimpleDraweeView mIvHead;
    @Bind(R.id.tv_my_rank)
    TextView mTvMyRank; // my rank
    @Bind(R.id.tv_study_level)
    TextView mTvStudyLevel;
    @Bind(R.id.tv_level)
    TextView mTvLevel;
    @Bind(R.id.tv_name)
    TextView mTvName; // name
    @Bind(R.id.list_view)
    ListView mListView;
    @Bind(R.id.fragment_xuebabang)
    LinearLayout mFragmentXuebabang;


    /**
     * mAdapter wraps mList itself, so clearing and refilling mList in onEvent changes what the
     * adapter shows once notifyDataSetChanged runs.
     */
    Adapter mAdapter;
    List<Xueba> mList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        // initData uses the bound mListView, so it has to run after ButterKnife.bind.
        initData();
        bindListener();
        return view;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_xuebabang;
    }

    @Override
    public void bindListener() {

    }

    @Override
    public void initData() {
        mList = new ArrayList<>();
        mAdapter = new Adapter(mList);
        mListView.setAdapter(mAdapter);
        mListView.setFocusable(false);
    }

    @Override
    protected boolean registerEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(XuebaBangEvent event) {
        Logger.d("XuebaBangEvent:" + event.getXuebabangList().getXuebas().size());
        mIvHead.setImageURI(Uri.parse(event.getXuebabangList().getHead()));
        mTvName.setText(event.getXuebabangList().getUsername());
        // A rank of ten thousand or more is shown in units of ten thousand with a suffix. For
        // example, 25000 divides to 2 by integer division and displays as 2万+. A rank of 9999 is
        // shown as the raw string.
        if (Integer.parseInt(event.getXuebabangList().getRank()) >= 10000) {
            mTvMyRank.setText(Integer.parseInt(event.getXuebabangList().getRank()) / 10000 + "万+");
        } else {
            mTvMyRank.setText(event.getXuebabangList().getRank());
        }
        mTvStudyLevel.setText(event.getXuebabangList().getPerson_score());
        mTvLevel.setText(event.getXuebabangList().getLevel());
        // Clearing and then calling addAll keeps the same list instance that the adapter holds.
        mList.clear();
        mList.addAll(event.getXuebabangList().getXuebas());
        mAdapter.notifyDataSetChanged();
        // Runs after notifyDataSetChanged so that the height measurement sees the new rows.
        Utility.setListViewHeightBasedOnChildren(mListView);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view fields that were bound in onCreateView.
        ButterKnife.unbind(this);
    }


    /**
     * Row adapter over the fragment's list: getCount is the list size, and each row is filled from
     * the element at its position.
     */
    class Adapter extends BaseAdapter {
        List<Xueba> data;

        public Adapter(List<Xueba> data) {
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
            // A recycled row is reused with the holder tagged on it, so view binding runs once per
            // inflated row, not once per getView.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_xuebabang, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // With no data, the row is returned as inflated or recycled, without filling it.
            if (data == null || data.size() == 0) return convertView;

            // Visibility is reset first because a recycled row may still carry the state of
            // another position.
            holder.mIvRank.setVisibility(View.VISIBLE);
            holder.mTvPosition.setVisibility(View.INVISIBLE);
            // Positions 0 to 2 show medal images. From position 3 on, the image is hidden and the
            // 1-based number is shown instead; for example, position 3 shows 4.
            switch (position) {
                case 0:
                    holder.mIvRank.setBackgroundResource(R.drawable.num1);
                    break;
                case 1:
                    holder.mIvRank.setBackgroundResource(R.drawable.num2);
                    break;
                case 2:
                    holder.mIvRank.setBackgroundResource(R.drawable.num3);
                    break;
                default:
                    holder.mIvRank.setVisibility(View.INVISIBLE);
                    holder.mTvPosition.setText(String.valueOf(position + 1));
                    holder.mTvPosition.setVisibility(View.VISIBLE);
                    break;
            }

            holder.mIvHead.setImageURI(Uri.parse(data.get(position).getHead()));
            holder.mTvName.setText(StringUtils.replaceBlank(data.get(position).getName()));
            holder.mTvPersonScore.setText(String.valueOf(data.get(position).getPerson_score()));
            holder.mTvLevel.setText(String.valueOf(data.get(position).getLevel()));
            // A college_ok of 0 shows the fixed not-lit text in place of the college name.
            holder.mTvCollege.setText(
                    data.get(position).getCollege_ok() == 0 ? "未点亮" : data.get(position).getCollege());
            // An isfriends value of 1 means the user is already followed, so the button takes the
            // grey unfollow style; any other value gets the blue follow style.
            if (data.get(position).getIsfriends() == 1) {
                holder.mTvFocus.setBackgroundResource(R.drawable.bg_frame_grey);
                holder.mTvFocus.setTextColor(AppUtils.getColor(R.color.biggrey));
                holder.mTvFocus.setText("取消关注");
            } else {
                holder.mTvFocus.setBackgroundResource(R.drawable.bg_frame_blue);
                holder.mTvFocus.setTextColor(AppUtils.getColor(R.color.blue));
                holder.mTvFocus.setText("关注");
            }
            // A new listener is set on every getView call, so it captures this call's position and
            // not that of the row's earlier use.
            holder.mTvFocus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JSONObject jsondata = new JSONObject();
                    UserInfo userInfo = ATTApplication.getInstance().getUserInfo();
                    try {
                        jsondata.put("user_id", userInfo.getId());
                        jsondata.put("userguid", userInfo.getUserguid());
                        jsondata.put("op_id", data.get(position).getUser_id());
                        jsondata.put("op_type", 9);
                        // op_value asks for the opposite of the current state: 0 to unfollow when
                        // isfriends is 1, and 1 to follow otherwise.
                        jsondata.put("op_value", data.get(position).getIsfriends() == 1 ? 0 : 1);
                        jsondata.put("op_obj", 2);
                        showDialog(data.get(position).getIsfriends() == 1 ? "正在取消订阅":"正在订阅");
                        getDataFromServer("http://app.studyrank.example/app/v1.0/operation/", jsondata, JSONObject.class, new Response.Listener<JSONObject>() {
                            @Override
                            public void onResponse(JSONObject response) {
                                hideProgress();
                                // Only an ok status flips isfriends locally; the list refresh then
                                // redraws the button style. Any other status keeps the state and
                                // shows a failure toast.
                                if ("ok".equals(response.optString("status"))) {
                                    data.get(position).setIsfriends(data.get(position).getIsfriends() == 1 ? 0 : 1);
                                    showToast(data.get(position).getIsfriends() == 1 ? "已成功关注" : "已取消关注");
                                    mAdapter.notifyDataSetChanged();
                                } else {
                                    showToast("操作失败");
                                }
                            }
                        }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                // A network error only closes the progress dialog; the follow
                                // state is left unchanged.
                                hideProgress();
                            }
                        });
                    } catch (JSONException e) {
                        // If building the JSON fails, neither the dialog nor the request happens,
                        // since both calls come after the puts inside the try.
                        e.printStackTrace();
                    }
                }
            });
            holder.mTvLeaveMessage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the comment popup aimed at this row's user id.
                    showPopupWindow(data.get(position).getUser_id());
                }
            });
            return convertView;
        }

        class ViewHolder {
            @Bind(R.id.iv_head)
            SimpleDraweeView mIvHead;
            @Bind(R.id.tv_level)
            TextView mTvLevel;
            @Bind(R.id.tv_name)
            TextView mTvName;
            @Bind(R.id.tv_person_score)
            TextView mTvPersonScore;
            @Bind(R.id.tv_college)
            TextView mTvCollege;
            @Bind(R.id.tv_focus)
            TextView mTvFocus;
            @Bind(R.id.tv_leave_message)
            TextView mTvLeaveMessage;
            @Bind(R.id.iv_rank)
            ImageView mIvRank;
            @Bind(R.id.tv_position)
            TextView mTvPosition;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * Popup state shared by inPopupWindow, showPopupWindow and the send callbacks. mPopupWindow is
     * set to null when the background tap closes the popup.
     */
    private EditText mEtInputComment;
    private View mContentView;
    private PopupWindow mPopupWindow;

    /**
     * Inflates a new content view on each call and keeps a reference to its input field. The
     * background image is stretched to the screen height, and tapping it dismisses the popup and
     * clears mPopupWindow.
     */
    private void inPopupWindow() {
        mContentView = LayoutInflater.from(mContext).inflate(R.layout.popupwindow, null);
        mEtInputComment = (EditText) mContentView.findViewById(R.id.et_comment);
        ImageView back = (ImageView) mContentView.findViewById(R.id.iv_show_take);
        back.setMinimumHeight(mContext.getWindowManager().getDefaultDisplay().getHeight());
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPopupWindow != null && mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                    mPopupWindow = null;
                }
            }
        });
    }

    /**
     * Calls inPopupWindow first because the PopupWindow wraps mContentView, and the send listener
     * reads mEtInputComment.
     */
    private void showPopupWindow(final int obj_id) {
        inPopupWindow();
        // 创建PopupWindow实例，

        mPopupWindow = new PopupWindow(mContentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setFocusable(true);
        // The next setSoftInputMode call replaces this one, so adjust-resize is the mode in
        // effect.
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        // 设置模式，和Activity的一样，覆盖，调整大小。
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // 设置弹出窗体显示时的位置，父控件
        mPopupWindow.showAtLocation(mFragmentXuebabang, Gravity.BOTTOM, 0, 0);
        // 输入框获取焦点，调出小键盘
        mEtInputComment.requestFocus();
        InputMethodManager imm = (InputMethodManager) mEtInputComment.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Toggles the soft keyboard so that it appears for the field that just took focus.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        mEtInputComment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the send action triggers a post, and an empty input shows a prompt instead.
                // Returning false lets the keyboard's default handling still run.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    String content = mEtInputComment.getText().toString();
                    if (!StringUtils.isEmpty(content)) {
                        // Type 0 is the only value passed for comments from this screen.
                        giveFriendsComments(content, obj_id, 0);
                    } else {
                        showToast("请您评论");
                    }
                }
                return false;
            }
        });
    }

    /**
     * Posts a comment for obj_id with the current user's id and guid. A progress dialog stays up
     * until one of the two callbacks hides it.
     */
    private void giveFriendsComments(String content, int obj_id, final int type) {
        String url = "http://app.studyrank.example/app/v1.0/friends_comments/info";
        showDialog("正在发送");
        JSONObject params = new JSONObject();
        try {
            params.put("content", content);
            params.put("obj_id", obj_id);
            params.put("type", type);
            params.put("user_id", ATTApplication.getInstance().getUserInfo().getId());
            params.put("userguid", ATTApplication.getInstance().getUserInfo().getUserguid());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        getDataFromServer(url, params, CommentList.class, new Response.Listener<CommentList>() {
            @Override
            public void onResponse(CommentList response) {
                Logger.d("giveFriendsComments.onResponse:" + response);
                hideProgress();
                showToast("留言成功");
                // the popup may already have been closed while the request was pending
                if (mPopupWindow != null) {
                    mPopupWindow.dismiss();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On error the popup stays open, so the typed text remains and can be sent again.
                hideProgress();
                Logger.d("giveFriendsComments.onErrorResponse:" + error);
            }
        });
    }
}
