/*
 * Shows the current user's friends in a pull-to-refresh list that loads ten at a time. Each row
 * can unfollow that friend or open a popup to leave the friend a message. onCreate binds the
 * views, then initData sets up the toolbar and list and requests the first page. getMyFriends
 * appends each server page to mItemHaoyous, the list given to the adapter, and refreshes the rows.
 * Pull-down empties the adapter and reloads from id 0, while pull-up sends the last row's id as
 * the paging cursor. Every request carries the user's id and userguid read from ATTApplication.
 */
package com.tornetec.android.ui.center;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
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
import com.tornetec.android.adapter.AbstracAdapter;
import com.tornetec.android.model.CommentList;
import com.tornetec.android.model.ItemHaoyou;
import com.tornetec.android.ui.BaseActivity;
import com.tornetec.android.utils.CommentUtils;
import com.tornetec.android.utils.StringUtils;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.facebook.drawee.view.SimpleDraweeView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HaoyouActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Toolbar back icon: bindListener makes the activity its click listener, and that listener
     * finishes the activity.
     */
    @Bind(R.id.toolbar_left)
    ImageView mToolbarLeft;
    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    /**
     * Root layout: the message popup is anchored to it and placed at its on-screen position.
     */
    @Bind(R.id.activity_haoyou)
    LinearLayout mActivityHaoyou;
    @Bind(R.id.list_view)
    PullToRefreshListView mListView;
    /**
     * inPopupWindow inflates the popup's view and its input field anew each time a popup opens, so
     * they refer to the latest popup.
     */
    private View mContentView;
    /**
     * Non-null while a popup may be showing; the backdrop click sets it back to null after
     * dismissing.
     */
    private PopupWindow mPopupWindow;
    private EditText mEtInputComment;

    /**
     * Rows in display order: server pages are appended here, and the unfollow handler removes from
     * it.
     */
    List<ItemHaoyou.Friend> mItemHaoyous;
    HaoyouAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_haoyou);
        // Binding must come before initData, which dereferences the bound toolbar and list fields;
        // before bind they are still null.
        ButterKnife.bind(this);

        initData();
        bindListener();
    }

    @Override
    public void bindListener() {
        mToolbarLeft.setOnClickListener(this);
    }

    @Override
    public void initData() {

        mToolbarLeft.setImageResource(R.drawable.ic_back);
        mToolbarLeft.setVisibility(View.VISIBLE);
        mToolbarTitle.setText("我的好友");
        // Clears the activity title before the toolbar becomes the action bar, so the visible
        // title is the text put in mToolbarTitle.
        setTitle("");
        setSupportActionBar(mToolbar);

        mItemHaoyous = new ArrayList<>();
        mAdapter = new HaoyouAdapter(this, mItemHaoyous);
        // Mode BOTH turns on pull-down reload and pull-up paging; this label is the one shown when
        // pulling from the list's end.
        mListView.setPullLabel("上拉加载", PullToRefreshBase.Mode.PULL_FROM_END);
        mListView.setMode(PullToRefreshBase.Mode.BOTH);
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Clearing first makes the reload replace the rows, since responses only append.
                mAdapter.clear();
                getMyFriends(0);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Example: rows with ids 3, 7 and 12 send id 12. With no rows the cursor is 0, the
                // same as a first load.
                getMyFriends(mAdapter.getLatestCommentId());
            }
        });
        mListView.setAdapter(mAdapter);

        // Initial load starts at cursor 0.
        getMyFriends(0);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_haoyou;
    }

    /**
     * Posts id as the paging cursor, a page size of 10, and the user's guid and id. A
     * JSONException is only printed, so the request still goes out with whatever fields were put
     * before the failure.
     */
    private void getMyFriends(int id) {
        String url = "http://api.service.example/app/v1.0/my_friends/";
        JSONObject params = new JSONObject();
        try {
            params.put("id", id);
            params.put("pageSize", 10);
            params.put("userguid", ATTApplication.getInstance().getUserInfo().getUserguid());
            params.put("user_id", ATTApplication.getInstance().getUserInfo().getId());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        getDataFromServer(url, params, ItemHaoyou.class, new Response.Listener<ItemHaoyou>() {
            @Override
            public void onResponse(ItemHaoyou response) {
                // Ends the refresh indicator on success and on error alike; otherwise the list
                // would stay in its refreshing state.
                mListView.onRefreshComplete();
                Logger.d("getMyFriends.onResponse" + response);
                // Results are appended rather than replacing the list, which is why a pull-down
                // clears the adapter before requesting.
                mItemHaoyous.addAll(response.getResults());
                mAdapter.notifyDataSetChanged();

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                mListView.onRefreshComplete();
                Logger.d("getMyFriends.onErrorResponse" + error);

            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only mToolbarLeft has this listener, so no view check is made and any click closes the
        // screen.
        finish();
    }

    private void inPopupWindow() {
        // Inflated with no parent because the PopupWindow, not a view group, hosts this view.
        mContentView = LayoutInflater.from(mContext).inflate(R.layout.popupwindow, null);
        mEtInputComment = (EditText) mContentView.findViewById(R.id.et_comment);
        ImageView back = (ImageView) mContentView.findViewById(R.id.iv_show_take);
        // The backdrop image is given at least the display's height, and tapping it dismisses the
        // popup.
        back.setMinimumHeight(getWindowManager().getDefaultDisplay().getHeight());
        back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The check skips a popup that is already gone or was dismissed and cleared.
                if (mPopupWindow != null && mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                    mPopupWindow = null;
                }
            }
        });

    }

    private void showPopupWindow(final int obj_id) {
        // Must run first: it creates mContentView and mEtInputComment, which the popup and the
        // input handling below use.
        inPopupWindow();

        // Width -1 is MATCH_PARENT. Focusable true lets the EditText inside receive typing.
        mPopupWindow = new PopupWindow(mContentView, -1, WindowManager.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);

        int[] location = new int[2];
        // The root layout's screen coordinates fill location and set where the popup appears.
        mActivityHaoyou.getLocationOnScreen(location);
        mPopupWindow.setFocusable(true);
        mPopupWindow.showAtLocation(mActivityHaoyou, Gravity.NO_GRAVITY, location[0], location[1] - mPopupWindow.getHeight());
        mEtInputComment.requestFocus();
        InputMethodManager imm = (InputMethodManager) mEtInputComment.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Focusing the field and then toggling the input method brings up the soft keyboard for
        // the comment.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        mEtInputComment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {


                // Only the Send key acts. Empty text shows a prompt toast; otherwise the comment
                // goes to obj_id with type 0. Returning false leaves the event unconsumed.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    String content = mEtInputComment.getText().toString();
                    if (!StringUtils.isEmpty(content)) {
                        giveFriendsComments(content, obj_id, 0);
                    } else showToast("请您评论");

                }
                return false;
            }
        });
    }

    /**
     * Posts the comment text for obj_id, with the given type and the user's id and guid. On
     * success the popup closes; on error the reply is only logged and the popup is left as it is.
     */
    private void giveFriendsComments(String content, int obj_id, int type) {
        String url = "http://api.service.example/app/v1.0/friends_comments/info";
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
                // the popup may already have been closed by the user
                if (mPopupWindow != null) {
                    mPopupWindow.dismiss();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Logger.d("giveFriendsComments.onErrorResponse:" + error);
            }
        });
    }

    /**
     * Sends an operation request and only logs the reply. The arguments reach
     * CommentUtils.getParams reordered as (op_id, op_obj, op_type, op_value). For example,
     * Adapter's call setOperation(id, 9, 0, 2) becomes getParams(id, 2, 9, 0), the same values
     * HaoyouAdapter's unfollow sends.
     */
    private void setOperation(int op_id, int op_type, int op_value, int op_obj) {
        String url = "http://api.service.example/app/v1.0/operation/";
        JSONObject params = CommentUtils.getParams(op_id, op_obj, op_type, op_value,
                ATTApplication.getInstance().getUserInfo().getUserguid(),
                ATTApplication.getInstance().getUserInfo().getId());
        getDataFromServer(url, params, null, new Response.Listener<Object>() {
            @Override
            public void onResponse(Object response) {
                Logger.d("setOperation.onResponse" + response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Logger.d("setOperation.onErrorResponse" + error);
            }
        });
    }


    /**
     * Adapter the list uses; getItem, getCount, inflate and setDataList come from the
     * AbstracAdapter base.
     */
    class HaoyouAdapter extends AbstracAdapter<ItemHaoyou.Friend> {

        public HaoyouAdapter(Activity context, List<ItemHaoyou.Friend> list) {
            super(context, list);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // Holder pattern: a new row inflates item_haoyou and keeps its bound holder in the
            // tag, and a recycled row reuses that holder.
            if (convertView == null) {
                convertView = inflate(R.layout.item_haoyou);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.mIvHead.setImageURI(Uri.parse(getItem(position).getHead()));
            viewHolder.mTvLevel.setText(String.valueOf(getItem(position).getLevel()));
            viewHolder.mTvName.setText(getItem(position).getName());
            viewHolder.mTvStudyLevel.setText(String.valueOf(getItem(position).getScore()));
            viewHolder.mTvSchool.setText(getItem(position).getCollege());
            // Listeners are set on every bind, so a recycled row acts on its current position
            // rather than the one it first showed.
            viewHolder.mTvCancelWatch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    String url = "http://api.service.example/app/v1.0/operation/";
                    // The friend is read at click time and held final, so the success callback
                    // removes that same object.
                    final ItemHaoyou.Friend friend = getItem(position);
                    JSONObject params = CommentUtils.getParams(friend.getId(), 2, 9, 0,
                            ATTApplication.getInstance().getUserInfo().getUserguid(),
                            ATTApplication.getInstance().getUserInfo().getId());
                    getDataFromServer(url, params, JSONObject.class, new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            Logger.d("setOperation.onResponse" + response);
                            String status = response.optString("status");

                            // Only status ok removes the row. Any other status, or an error,
                            // leaves the list unchanged.
                            if ("ok".equals(status)) {
                                Logger.d("setOperation.onResponse ok" + response);
                                // List.remove(Object) drops friend from the shared list, then
                                // setDataList hands the updated list to the adapter.
                                mItemHaoyous.remove(friend);
                                mAdapter.setDataList(mItemHaoyous);

                            }
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            Logger.d("setOperation.onErrorResponse" + error);
                        }
                    });
                }
            });

            viewHolder.mTvLeaveMessage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The friend's id becomes the obj_id of the comment sent from the popup.
                    showPopupWindow(getItem(position).getId());
                }
            });
            return convertView;
        }

        /**
         * Paging cursor for pull-up: 0 when the adapter is empty, otherwise the id of the last
         * row.
         */
        public int getLatestCommentId() {
            return getCount() == 0 ? 0 : getItem(getCount() - 1).getId();
        }


        /**
         * Each field is filled by ButterKnife in the constructor, so item_haoyou must contain
         * every id below or bind fails.
         */
        class ViewHolder {
            @Bind(R.id.iv_head)
            SimpleDraweeView mIvHead;
            @Bind(R.id.tv_level)
            TextView mTvLevel;
            @Bind(R.id.tv_name)
            TextView mTvName;
            @Bind(R.id.tv_study_level)
            TextView mTvStudyLevel;
            @Bind(R.id.tv_school)
            TextView mTvSchool;
            @Bind(R.id.tv_cancel_watch)
            TextView mTvCancelWatch;
            @Bind(R.id.tv_leave_message)
            TextView mTvLeaveMessage;

            ViewHolder(View convertView) {
                ButterKnife.bind(this, convertView);
            }
        }
    }

    /**
     * BaseAdapter over data, read directly by index. getItem returns null and getItemId returns 0,
     * so getView never goes through them.
     */
    class Adapter extends BaseAdapter {

        List<ItemHaoyou.Friend> data;

        public Adapter(List<ItemHaoyou.Friend> data) {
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
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_haoyou, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // With data null or empty, the row is returned without its fields filled.
            if (data == null || data.size() == 0) return convertView;
            holder.mIvHead.setImageURI(Uri.parse(data.get(position).getHead()));
            holder.mTvLevel.setText(String.valueOf(data.get(position).getLevel()));
            holder.mTvName.setText(data.get(position).getName());
            holder.mTvStudyLevel.setText(String.valueOf(data.get(position).getScore()));
            holder.mTvSchool.setText(data.get(position).getCollege());
            holder.mTvCancelWatch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unfollow goes through setOperation, which only logs the reply, so the row
                    // stays in data.
                    setOperation(data.get(position).getId(), 9, 0, 2);
                }
            });
            holder.mTvLeaveMessage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the message popup with this row's friend id as the comment target.
                    showPopupWindow(data.get(position).getId());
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
            @Bind(R.id.tv_study_level)
            TextView mTvStudyLevel;
            @Bind(R.id.tv_school)
            TextView mTvSchool;
            @Bind(R.id.tv_cancel_watch)
            TextView mTvCancelWatch;
            @Bind(R.id.tv_leave_message)
            TextView mTvLeaveMessage;

            ViewHolder(View convertView) {
                ButterKnife.bind(this, convertView);
            }
        }
    }
}
