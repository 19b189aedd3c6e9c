/*
 * Shows comments fetched for the user held in ATTApplication as a pull-to-refresh list and lets
 * the user reply to any comment or reply. getFriendsCommentList posts the user's id and guid to
 * the list endpoint and groups the returned comments into runs that share a parent_id.
 * LeaveMessageAdapter draws each group's first entry as a top comment and the rest through a
 * nested AdapterIn. A reply button opens a popup with a text field, and sending it calls
 * giveFriendsComments, whose success dismisses the popup and reloads the list from id 0.
 */
package com.tornetec.android.ui.center.comment;

import android.app.Activity;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tornetec.android.ATTApplication;
import com.tornetec.android.R;
import com.tornetec.android.adapter.AbstracAdapter;
import com.tornetec.android.model.CommentList;
import com.tornetec.android.model.FriendsComment;
import com.tornetec.android.ui.BaseFragment;
import com.tornetec.android.utils.StringUtils;
import com.tornetec.android.utils.Utility;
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

public class LeaveMessageFragment extends BaseFragment {


    @Bind(R.id.my_review_list)
    PullToRefreshListView mMyReviewList;
    private EditText mEtInputComment;
    @Bind(R.id.fragment_leave_message)
    LinearLayout mFragmentLeaveMessage;
    List<List<FriendsComment.Results>> mItemLeaveMessages;

    AdapterIn mAdapterIn;
    /**
     * Starting id for the next pull-up load; 0 is also the value that makes a load replace the
     * whole list.
     */
    int latestCommentId = 0;

    public static LeaveMessageFragment newInstance() {
        LeaveMessageFragment fragment = new LeaveMessageFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_leave_message, container, false);
        ButterKnife.bind(this, rootView);
        this.initData();
        this.bindListener();

        return rootView;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views, which is why the list callback checks mMyReviewList for
        // null before using it.
        ButterKnife.unbind(this);
    }

    /**
     * 添加监听器的抽象方法
     */
    @Override
    public void bindListener() {

    }

    /**
     * 初始化数据的抽象方法
     */
    @Override
    public void initData() {
        // The adapter starts empty and is filled only by response callbacks; it is created before
        // the first request, so the callback has an adapter to clear or append to.
        mLeaveMessageAdapter = new LeaveMessageAdapter(getActivity(), new ArrayList<List<FriendsComment.Results>>());
        mMyReviewList.setAdapter(mLeaveMessageAdapter);
        // Only the pull-from-end label is changed; with BOTH modes, each end gets its own callback
        // below.
        mMyReviewList.setPullLabel("上拉刷新", PullToRefreshBase.Mode.PULL_FROM_END);
        mMyReviewList.setMode(PullToRefreshBase.Mode.BOTH);
        mMyReviewList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                getFriendsCommentList(0);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                getFriendsCommentList(latestCommentId);
            }
        });
        // The initial load uses id 0, so its response replaces whatever the adapter holds.
        getFriendsCommentList(0);

    }

    /**
     * @param id 最新的一条回复id
     */
    private void getFriendsCommentList(final int id) {
        String url = "https://api.learnapp.example/app/v1.0/friends_comments/list";
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
            // Integer.MAX_VALUE as the page size asks for every matching comment in one response.
            jsonObject.put("pagesize", Integer.MAX_VALUE);
            // The user's id and guid are read from the application singleton on each call, so its
            // user info must be available before this fragment loads.
            jsonObject.put("user_id", ATTApplication.getInstance().getUserInfo().getId());
            jsonObject.put("userguid", ATTApplication.getInstance().getUserInfo().getUserguid());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getDataFromServer(url, jsonObject, FriendsComment.class, new Response.Listener<FriendsComment>() {
            @Override
            public void onResponse(FriendsComment response) {
                // The response can arrive after onDestroyView has unbound the views; returning
                // here avoids using the nulled list.
                if (mMyReviewList == null) {
                    return;
                }
                mMyReviewList.onRefreshComplete();
                Logger.d("getFriendsCommentList.onResponse:" + response);
                List<FriendsComment.Results> lists = response.getResults();
                // An empty result stores 0, so the following pull-up behaves like a pull-down and
                // replaces the list.
                latestCommentId = (lists.size() == 0 ? 0 : lists.get(lists.size() - 1).getId());

                // 将返回的数据按parent_id进行分组
                int after_parent_id = 0;
                // Groups are consecutive runs, and after_parent_id holds the open run's parent_id,
                // with 0 meaning no run is open. Example with parent_ids 5, 5, 7: i=0 opens a run
                // at 5 as [a], and i=1 matches, giving [a, b]. At i=2 the id differs, so a copy of
                // [a, b] is added and the run restarts as [c] at 7; being last, [c] is added too,
                // giving [[a, b], [c]]. Equal parent_ids that are not adjacent end up in separate
                // groups.
                List<List<FriendsComment.Results>> results = new ArrayList<List<FriendsComment.Results>>();
                List<FriendsComment.Results> result = new ArrayList<FriendsComment.Results>();
                for (int i = 0; i < lists.size(); i++) {
                    // While after_parent_id is 0, the item joins the current run whatever its
                    // parent_id, so an item with parent_id 0 keeps the run open for the next item.
                    if (after_parent_id == 0) {
                        after_parent_id = lists.get(i).getParent_id();
                        result.add(lists.get(i));
                        // Each branch adds the open run itself when i is the last index, because
                        // nothing after the loop adds it.
                        if (i == lists.size() - 1) {
                            List<FriendsComment.Results> result3 = new ArrayList<FriendsComment.Results>();
                            result3.addAll(result);
                            results.add(result3);

                        }
                    } else if (after_parent_id != lists.get(i).getParent_id()) {
                        // A copy is stored because result is cleared and reused for the next run.
                        List<FriendsComment.Results> result2 = new ArrayList<FriendsComment.Results>();
                        result2.addAll(result);
                        results.add(result2);
                        after_parent_id = lists.get(i).getParent_id();
                        result.clear();
                        result.add(lists.get(i));
                        if (i == lists.size() - 1) {
                            List<FriendsComment.Results> result3 = new ArrayList<FriendsComment.Results>();
                            result3.addAll(result);
                            results.add(result3);

                        }
                    } else if (after_parent_id == lists.get(i).getParent_id()) {
                        result.add(lists.get(i));
                        if (i == lists.size() - 1) {
                            List<FriendsComment.Results> result3 = new ArrayList<FriendsComment.Results>();
                            result3.addAll(result);
                            results.add(result3);

                        }
                    }

                }
                // Only a load from id 0 replaces the rows; a pull-up appends its groups after the
                // existing ones.
                if (id == 0) {
                    //清空集合的数据
                    mLeaveMessageAdapter.clear();
                }
                mLeaveMessageAdapter.addDataList(results);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The refresh indicator is stopped on failure as well, and the current rows are
                // left as they were.
                mMyReviewList.onRefreshComplete();
                Logger.d("getFriendsCommentList.onErrorResponse:" + error);

            }
        });
    }

    /**
     * 设置布局资源id的抽象方法
     *
     * @return 布局id
     */
    @Override
    public int getLayoutId() {
        // The view is inflated in onCreateView from R.layout.fragment_leave_message, not from this
        // value.
        return 0;
    }

    private View contentView;
    private PopupWindow mPopupWindow;
    /**
     * Builds a fresh popup content view on each call and points mEtInputComment at its text field,
     * so the editor listener set in showPopupWindow belongs to the current popup.
     */
    private void inPopupWindow() {
        contentView = LayoutInflater.from(mContext).inflate(
                R.layout.popupwindow, null);
        mEtInputComment = (EditText) contentView.findViewById(R.id.et_comment);
        //点击背景时关闭弹出窗口
        ImageView back = (ImageView) contentView.findViewById(R.id.iv_show_take);
        // Giving the background image at least the display height makes it a large tap target for
        // dismissing the popup.
        back.setMinimumHeight(mContext.getWindowManager().getDefaultDisplay().getHeight());
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPopupWindow != null && mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                    // Clearing the reference lets the null check in giveFriendsComments skip a
                    // popup that is already gone.
                    mPopupWindow = null;
                }
            }
        });
    }

    /**
     * 显示回复输入的popupWindow
     *
     * @param obj_id 被回复的评论id
     */
    private void showPopupWindow(final int obj_id) {
        // inPopupWindow must run first, because it creates contentView and mEtInputComment, which
        // the lines below use.
        inPopupWindow();

        // A new window is created per call; the final true makes it focusable so the text field
        // can take keyboard input.
        mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);

        mPopupWindow.setFocusable(true);
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        // This call replaces the mode set on the line above, leaving adjust-resize in effect.
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        //设置好参数之后再show
        mPopupWindow.showAtLocation(mFragmentLeaveMessage,
                Gravity.BOTTOM, 0, 0);
        mEtInputComment.requestFocus();

        InputMethodManager inputManager = (InputMethodManager) mEtInputComment
                .getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Toggling the soft input brings up the keyboard for the newly focused field without the
        // user tapping it.
        inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        mEtInputComment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the send action is handled: empty text shows a prompt toast and makes no
                // request, and every reply sent from here uses type 1.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    String content = mEtInputComment.getText().toString();
                    if (!StringUtils.isEmpty(content)) {
                        giveFriendsComments(content, obj_id, 1);
                    } else {
                        showToast("请您评论");
                    }
                }
                // Returning false also leaves the action to the default handling.
                return false;
            }
        });
    }



    /**
     * Posts the reply text, the id being replied to and the type, together with the user's id and
     * guid. On success the popup is dismissed and the list is reloaded from id 0, so the new reply
     * appears after a full refresh. On failure the error is only logged and the popup stays open
     * with its text.
     */
    private void giveFriendsComments(String content, final int obj_id, int type) {
        String url = "https://api.learnapp.example/app/v1.0/friends_comments/info";
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("content", content);
            jsonObject.put("obj_id", obj_id);
            jsonObject.put("type", type);
            jsonObject.put("user_id", ATTApplication.getInstance().getUserInfo().getId());
            jsonObject.put("userguid", ATTApplication.getInstance().getUserInfo().getUserguid());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getDataFromServer(url, jsonObject, CommentList.class, new Response.Listener<CommentList>() {
            @Override
            public void onResponse(CommentList response) {
                Logger.d("giveFriendsComments.onResponse:" + response);
                if (mPopupWindow != null) {
                    mPopupWindow.dismiss();
                }
                getFriendsCommentList(0);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Logger.d("giveFriendsComments.onErrorResponse:" + error);
            }
        });
    }

    LeaveMessageAdapter mLeaveMessageAdapter;

    /**
     * Each item is one parent_id group: element 0 is drawn as the top comment, and any remaining
     * elements are shown as replies in the row's nested list.
     */
    class LeaveMessageAdapter extends AbstracAdapter<List<FriendsComment.Results>> {

        public LeaveMessageAdapter(Activity context, List<List<FriendsComment.Results>> list) {
            super(context, list);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // New rows inflate item_leave_message and keep their holder in the view tag; recycled
            // rows take the holder back from the tag.
            if (convertView == null) {
                convertView = inflate(R.layout.item_leave_message);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            final List<FriendsComment.Results> item = getItem(position);
            holder.mIvHead.setImageURI(Uri.parse(item.get(0).getUser_head()));
            holder.mTvName.setText(item.get(0).getUser_name());
            holder.mTvComment.setText(item.get(0).getContent());
            holder.mTvDate.setText(item.get(0).getCreate_time());
            //显示弹出窗口点击回复的监听器
            holder.mTvFeedBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showPopupWindow(item.get(0).getId());
                }
            });
            //展开状态下点击回复的监听器
            holder.mTvFeedBackDown.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showPopupWindow(item.get(0).getId());
                }
            });
            // A group with more than one entry gets a reply list; the copy below drops element 0
            // without changing the adapter's own list, so a group of 3 yields 2 replies.
            if (item != null && item.size() > 1) {
                //除首条评论外的回复列表
                List<FriendsComment.Results> replies = new ArrayList<FriendsComment.Results>(item);
                replies.remove(0);
                // mAdapterIn is reassigned for every multi-reply row bound, so it refers to the
                // most recently built reply adapter.
                mAdapterIn = new AdapterIn(replies);
                holder.mLvShow.setAdapter(mAdapterIn);
                Utility.setListViewHeightBasedOnChildren(holder.mLvShow);
                holder.mLlMore.setVisibility(View.VISIBLE);
                final ViewHolder finalHolder = holder;
                holder.mLlMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The toggle reads this row's own reply list visibility.
                        if (finalHolder.mLlShow.getVisibility() != View.VISIBLE) {
                            // Expanding swaps the two reply buttons, showing the one inside the
                            // expanded area and hiding the collapsed one, and changes the label to
                            // 收起.
                            finalHolder.mLlShow.setVisibility(View.VISIBLE);
                            finalHolder.mTvIsShow.setText("收起");
                            finalHolder.mTvFeedBack.setVisibility(View.GONE);
                            finalHolder.mTvFeedBackDown.setVisibility(View.VISIBLE);
                        } else {
                            finalHolder.mLlShow.setVisibility(View.GONE);
                            finalHolder.mTvIsShow.setText("展开");
                            finalHolder.mTvFeedBack.setVisibility(View.VISIBLE);
                            finalHolder.mTvFeedBackDown.setVisibility(View.GONE);
                        }
                    }
                });

            } else {
                // Single-entry rows hide the expand bar and reply list and show the collapsed
                // reply button, resetting those views on a recycled multi-reply row.
                holder.mLlMore.setVisibility(View.GONE);
                holder.mLlShow.setVisibility(View.GONE);
                holder.mTvFeedBack.setVisibility(View.VISIBLE);
                holder.mTvFeedBackDown.setVisibility(View.GONE);
            }
            return convertView;
        }

        class ViewHolder {
            @Bind(R.id.iv_head)
            SimpleDraweeView mIvHead;
            @Bind(R.id.tv_name)
            TextView mTvName;
            @Bind(R.id.tv_comment)
            TextView mTvComment;
            @Bind(R.id.tv_date)
            TextView mTvDate;
            @Bind(R.id.tv_feed_back)
            TextView mTvFeedBack;
            @Bind(R.id.lv_show)
            ListView mLvShow;
            @Bind(R.id.ll_show)
            LinearLayout mLlShow;
            @Bind(R.id.tv_feed_back_down)
            TextView mTvFeedBackDown;
            @Bind(R.id.tv_is_show)
            TextView mTvIsShow;
            @Bind(R.id.ll_more)
            RelativeLayout mLlMore;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }

    }

    /**
     * Shows one group's replies without its top comment, reading the data by position in getView.
     */
    class AdapterIn extends BaseAdapter {
        List<FriendsComment.Results> data;

        public AdapterIn(List<FriendsComment.Results> data) {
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
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_leave_message_in, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            if (data != null && data.size() != 0) {
                holder.mIvHead.setImageURI(Uri.parse(data.get(position).getUser_head()));
                holder.mTvName.setText(data.get(position).getUser_name());
                // With reply_user_name X and content ok, the text reads 回复X:ok.
                holder.mTvComment.setText("回复" + data.get(position).getReply_user_name() + ":" + data.get(position).getContent());
                holder.mTvDate.setText(data.get(position).getCreate_time());
                holder.mTvFeedBack.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // position is final, so the listener replies to the id of the reply in
                        // this row rather than to the group's top comment.
                        showPopupWindow(data.get(position).getId());
                    }
                });
            }

            return convertView;
        }

        class ViewHolder {
            @Bind(R.id.iv_head)
            SimpleDraweeView mIvHead;
            @Bind(R.id.tv_name)
            TextView mTvName;
            @Bind(R.id.tv_comment)
            TextView mTvComment;
            @Bind(R.id.tv_date)
            TextView mTvDate;
            @Bind(R.id.tv_feed_back)
            TextView mTvFeedBack;


            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }


}
