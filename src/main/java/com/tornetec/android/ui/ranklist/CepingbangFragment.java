/*
 * Shows a ranking of users. The current user's rank, avatar, level, name and star counts appear at
 * the top, with a list of ranked users below. onCreateView inflates and binds the views, then
 * initData fetches the ranking with a GET carrying the user's id and guid. On success the response
 * is kept in pingcebangList, and onGetTopData fills the header and installs an Adapter over its
 * user list. Each row can follow or unfollow its user, with the local flag flipped only on an "ok"
 * status. Each row can also open a bottom popup whose send action posts the typed text as a
 * comment for that user.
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
import com.tornetec.android.model.CommentList;
import com.tornetec.android.model.ranklist.PingcebangList;
import com.tornetec.android.model.ranklist.Xueba;
import com.tornetec.android.model.user.UserInfo;
import com.tornetec.android.ui.BaseFragment;
import com.tornetec.android.utils.AppUtils;
import com.tornetec.android.utils.StringUtils;
import com.tornetec.android.utils.Utility;
import com.android.volley.Request.Method;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.facebook.drawee.view.SimpleDraweeView;
import com.orhanobut.logger.Logger;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CepingbangFragment extends BaseFragment {

    @Bind(R.id.tv_my_rank)
    TextView mTvMyRank;
    @Bind(R.id.iv_head)
    SimpleDraweeView mIvHead;
    @Bind(R.id.tv_level)
    TextView mTvLevel;
    @Bind(R.id.tv_name)
    TextView mTvName;
    @Bind(R.id.list_view)
    ListView mListView;
    @Bind(R.id.fragment_ceping)
    LinearLayout fragmentCeping;
    @Bind(R.id.tv_five_star)
    TextView tvFiveStar;
    @Bind(R.id.tv_total_star)
    TextView tvTotalStar;


    /**
     * Last ranking loaded from the server; it stays null until the first successful response, and
     * onGetTopData reads it.
     */
    PingcebangList pingcebangList;

    /**
     * Popup content and its input field are rebuilt by inPopupWindow each time the popup opens, so
     * they always belong to the latest popup.
     */
    private View mContentView;
    private EditText mEtInputComment;

    /**
     * Set when the popup is shown and set back to null by the background click, so that check
     * skips a popup already dismissed.
     */
    private PopupWindow mPopupWindow;

    /**
     * Created anew on each successful load, wrapping that response's user list.
     */
    Adapter mAdapter;
    @Override
    public void bindListener() {
    }

    @Override
    public void initData() {
		/*Not to allow listview focus*/
        mListView.setFocusable(false);
        getTopData();
    }

    // 获取排行榜用户数据
    private void getTopData() {
        UserInfo userInfo = ATTApplication.getInstance().getUserInfo();
        showDialog("正在获取榜单信息…");
        // The id and guid travel in the query string because a GET carries no body; the reply is
        // parsed straight into a PingcebangList.
        String url = "http://app.quizhub.example/app/v1.0/top_user/pingce?user_id=" + userInfo.getId() + "&userguid=" + userInfo.getUserguid();
        getDataFromServer(Method.GET, url, PingcebangList.class, new Response.Listener<PingcebangList>() {
            @Override
            public void onResponse(PingcebangList response) {
                hideProgress();
                Logger.d("getTopUser.onResponse");
                // A null response only hides the progress, and whatever was shown before stays on
                // screen.
                if (response != null) {
                    pingcebangList = response;
                    onGetTopData();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Logger.d("getTopUser.onErrorResponse:" + error);
                hideProgress();
                // Only a 401 status gets a message, saying the account signed in elsewhere. Other
                // failures, including those with no network response, are only logged.
                if (error.networkResponse != null && error.networkResponse.statusCode == 401) {
                    showToast("账号在其他地方登陆，您被迫下线");
                }
            }
        });
    }

    // 获取排行榜用户数据成功
    private void onGetTopData() {
        mIvHead.setImageURI(Uri.parse(pingcebangList.getHead()));
        tvFiveStar.setText(pingcebangList.getMy_fivestar() + "");
        tvTotalStar.setText(pingcebangList.getMy_star() + "");
        // Rank arrives as a string. From 10000 up it is shown in units of ten thousand with
        // integer division and a plus suffix, so 23456 becomes 2 followed by the suffix; smaller
        // ranks show the string unchanged. A non-numeric rank makes parseInt throw.
        if (Integer.parseInt(pingcebangList.getRank()) >= 10000) {
            mTvMyRank.setText(Integer.parseInt(pingcebangList.getRank()) / 10000 + "万+");
        } else {
            mTvMyRank.setText(pingcebangList.getRank());
        }
        mTvName.setText(pingcebangList.getUsername());
        mTvLevel.setText(pingcebangList.getLevel());

        mAdapter = new Adapter(pingcebangList.getXuebas());
        mListView.setAdapter(mAdapter);
        // Runs after setAdapter so the helper works on the new adapter's rows.
        Utility.setListViewHeightBasedOnChildren(mListView);

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_cepingbang;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The fragment inflates and binds its own view here, so the bound fields exist before
        // initData starts the request that fills them.
        View view = inflater.inflate(getLayoutId(), container, false);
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

    private void inPopupWindow() {
        // A fresh content view is inflated on every call, so each popup starts with an empty input
        // and its own listeners.
        mContentView = LayoutInflater.from(mContext).inflate(R.layout.popupwindow, null);

        mEtInputComment = (EditText) mContentView.findViewById(R.id.et_comment);

        // 用于点击空白处隐藏弹出界面
        ImageView back = (ImageView) mContentView.findViewById(R.id.iv_show_take);
        // The background image is stretched to at least the display height, so a tap on the space
        // above the input reaches this listener and closes the popup.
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

    private void showPopupWindow(final int obj_id) {
        inPopupWindow();
        // Created focusable so the EditText inside can receive keyboard input.
        mPopupWindow = new PopupWindow(mContentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setFocusable(true);

        mPopupWindow.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
        // This call replaces the mode set on the line above, so SOFT_INPUT_ADJUST_RESIZE is the
        // mode that stays in effect.
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // The root layout serves only to reach its window; the position comes from Gravity.BOTTOM
        // with zero offsets.
        mPopupWindow.showAtLocation(fragmentCeping, Gravity.BOTTOM, 0, 0);

        mEtInputComment.requestFocus();

        InputMethodManager inputManager = (InputMethodManager) mEtInputComment.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

        // toggleSoftInput opens the keyboard when it is hidden, which is why focus is requested
        // first: typing then goes into the comment field.
        inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

        mEtInputComment.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's send action submits; obj_id is the user id captured from the
                // tapped row.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    String content = mEtInputComment.getText().toString();
                    if (!StringUtils.isEmpty(content)) {
                        giveFriendsComments(content, obj_id, 0);
                    } else {
                        showToast("请您评论");
                    }
                }
                // Returning false lets the default editor action handling run as well.
                return false;
            }
        });
    }

    /*
     * 给朋友留言
     */
    private void giveFriendsComments(String content, int obj_id, int type) {
        String url = "http://app.quizhub.example/app/v1.0/friends_comments/info";
        JSONObject params = new JSONObject();
        // The progress dialog is shown before the body is built, so even a failed put still leaves
        // a request in flight that hides it.
        showDialog("曾在发送");
        try {
            params.put("content", content);
            params.put("obj_id", obj_id);
            // The only caller passes type 0.
            params.put("type", type);
            params.put("user_id", ATTApplication.getInstance().getUserInfo().getId());
            params.put("userguid", ATTApplication.getInstance().getUserInfo().getUserguid());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getDataFromServer(url, params, CommentList.class, new Response.Listener<CommentList>() {
            @Override
            public void onResponse(CommentList response) {
                hideProgress();
                showToast("留言成功");
                Logger.d("giveFriendsComments.onResponse:" + response);
                // Any response counts as success here; its status is only logged, and the popup
                // closes along with its text.
                mPopupWindow.dismiss();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hideProgress();
                // On failure the popup stays open, so the same text can be sent again.
                showToast("留言失败");
                Logger.d("giveFriendsComments.onErrorResponse:" + error);
            }
        });
    }

    /**
     * Lists the ranked users in the order the server returned them; a row's position doubles as
     * the shown rank.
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
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A holder is inflated and bound only for new rows; recycled rows reuse the holder
            // stored in their tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_cepingbang, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            if (data != null && data.size() != 0) {
                // Both rank indicators are reset on every bind, because a recycled view may still
                // show the state of another position.
                holder.ivRank.setVisibility(View.VISIBLE);
                holder.tvPosition.setVisibility(View.INVISIBLE);
                // Positions 0 to 2 show medal images. From position 3 on, the image is hidden and
                // position+1 is shown as text, so position 3 shows 4.
                switch (position) {
                    case 0:
                        holder.ivRank.setBackgroundResource(R.drawable.num1);
                        break;
                    case 1:
                        holder.ivRank.setBackgroundResource(R.drawable.num2);
                        break;
                    case 2:
                        holder.ivRank.setBackgroundResource(R.drawable.num3);
                        break;
                    default:
                        holder.ivRank.setVisibility(View.INVISIBLE);
                        holder.tvPosition.setText(String.valueOf(position + 1));
                        holder.tvPosition.setVisibility(View.VISIBLE);
                        break;
                }

                holder.ivHead.setImageURI(Uri.parse(data.get(position).getHead()));
                holder.tvName.setText(data.get(position).getName());
                // num2 feeds the times column and num1 feeds the stars column.
                holder.tvTimes.setText(String.valueOf(data.get(position).getNum2()));
                holder.tvStars.setText(String.valueOf(data.get(position).getNum1()));
                holder.tvLevel.setText(data.get(position).getLevel() + "");

                // isfriends 1 means already followed, so the button offers to unfollow; any other
                // value offers to follow.
                if (data.get(position).getIsfriends() == 1) {
                    holder.tvFocus.setBackgroundResource(R.drawable.bg_frame_grey);
                    holder.tvFocus.setTextColor(AppUtils.getColor(R.color.biggrey));
                    holder.tvFocus.setText("取消关注");
                } else {
                    holder.tvFocus.setBackgroundResource(R.drawable.bg_frame_blue);
                    holder.tvFocus.setTextColor(AppUtils.getColor(R.color.blue));
                    holder.tvFocus.setText("关注");
                }
                // A new listener is set on every bind and captures the current position, so a
                // recycled row acts on its new user.
                holder.tvFocus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        JSONObject jsondata = new JSONObject();

                        UserInfo userInfo = ATTApplication.getInstance().getUserInfo();

                        try {
                            jsondata.put("user_id", userInfo.getId());
                            jsondata.put("userguid", userInfo.getUserguid());

                            jsondata.put("op_id", data.get(position).getUser_id());
                            jsondata.put("op_type", 9);
                            // op_value asks for the opposite of the current state: 0 to unfollow
                            // when isfriends is 1, otherwise 1 to follow.
                            jsondata.put("op_value", data.get(position).getIsfriends() == 1 ? 0 : 1);
                            jsondata.put("op_obj", 2);

                            showDialog(data.get(position).getIsfriends() == 1 ? "正在取消订阅" : "正在订阅");

                            getDataFromServer("http://app.quizhub.example/app/v1.0/operation/", jsondata, JSONObject.class, new Response.Listener<JSONObject>() {
                                @Override
                                public void onResponse(JSONObject response) {
                                    hideProgress();
                                    if ("ok".equals(response.optString("status"))) {
                                        // The local flag flips only after an "ok" status, and
                                        // notifyDataSetChanged redraws the button from it. The
                                        // toast reads the new value, so after a follow isfriends
                                        // is 1 and the toast confirms following.
                                        data.get(position).setIsfriends(data.get(position).getIsfriends() == 1 ? 0 : 1);
                                        showToast(data.get(position).getIsfriends() == 1 ? "已成功关注" : "已取消关注");
                                        notifyDataSetChanged();
                                    } else {
                                        showToast("操作失败");
                                    }

                                }
                            }, new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    hideProgress();
                                    showToast("操作失败");
                                }
                            });
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
                holder.tvLeaveMessage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the comment popup addressed to this row's user id.
                        showPopupWindow(data.get(position).getUser_id());
                    }
                });
            }
            return convertView;
        }

        /**
         * Binds its nine views once in the constructor from the row view passed in.
         */
        class ViewHolder {
            @Bind(R.id.iv_head)
            SimpleDraweeView ivHead;
            @Bind(R.id.tv_level)
            TextView tvLevel;
            @Bind(R.id.tv_name)
            TextView tvName;
            @Bind(R.id.tv_times)
            TextView tvTimes;
            @Bind(R.id.tv_stars)
            TextView tvStars;
            @Bind(R.id.tv_focus)
            TextView tvFocus;
            @Bind(R.id.tv_leave_message)
            TextView tvLeaveMessage;
            @Bind(R.id.iv_rank)
            ImageView ivRank;
            @Bind(R.id.tv_position)
            TextView tvPosition;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
