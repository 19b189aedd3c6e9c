/*
 * Shows the current user's own items in a pull-to-refresh list, loads them from the server page by
 * page, and lets the user mark one to delete or open one for sharing. onCreate binds the views;
 * initData then builds LizhiyuAdapter over mItemShares and loads the first page. A pull down
 * reloads from the start, and a pull up appends the page that follows the last item's id. The
 * toolbar's right text toggles a delete mode in which tapping a row stores its position in
 * deletepoint and its icon in deleteView; tvDelete then sends the delete request for that
 * position. The list and the selection fields are shared by the activity, its adapters and the
 * server callbacks.
 */
package com.tornetec.android.ui.center;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tornetec.android.ATTApplication;
import com.tornetec.android.R;
import com.tornetec.android.adapter.AbstracAdapter;
import com.tornetec.android.model.EncouragementList;
import com.tornetec.android.model.lizhiyu.ItemLizhiyu;
import com.tornetec.android.model.user.UserInfo;
import com.tornetec.android.ui.BaseActivity;
import com.tornetec.android.ui.center.lizhiyu.ChooseBgActivity;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LizhiyuActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.toolbar_left)
    ImageView mToolbarLeft;
    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;
    @Bind(R.id.toolbar_right_text)
    TextView mToolbarRightText;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.tv_delete)
    TextView tvDelete;

    @Bind(R.id.list_view)
    PullToRefreshListView mListView;
    /**
     * True while delete mode is on. getView reads it to show or hide each row's delete icon, and
     * the row click handler ignores taps while it is false.
     */
    private boolean isShowDelete = false;
    /**
     * List shared with mAdapter. Server pages are appended here and deletions remove from here,
     * and each change is followed by notifyDataSetChanged.
     */
    List<ItemLizhiyu> mItemShares;
    LizhiyuAdapter mAdapter;
    @Bind(R.id.tv_is_empty)
    TextView mTvIsEmpty;
    /**
     * Position in mItemShares of the row marked for deletion; -1 means no row is marked. It is
     * reset to -1 on each delete-mode toggle, each pull-down refresh and each successful delete.
     */
    private int deletepoint;
    /**
     * The delete icon currently drawn as checked. It is kept so the next selection can switch it
     * back to the normal drawable.
     */
    private ImageView deleteView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lizhiyu);
        // Binding must come before initData and bindListener, because both use the bound views.
        ButterKnife.bind(this);
        initData();
        bindListener();
    }

    @Override
    public void bindListener() {
        mToolbarLeft.setOnClickListener(this);
        mToolbarRightText.setOnClickListener(this);
        tvDelete.setOnClickListener(this);
    }

    @Override
    public void initData() {
        mToolbarLeft.setImageResource(R.drawable.ic_back);
        mToolbarLeft.setVisibility(View.VISIBLE);
        mToolbarTitle.setText("我的励志语");
        mToolbarRightText.setText("删除");
        setTitle("");
        setSupportActionBar(mToolbar);

        mItemShares = new ArrayList<>();
        mAdapter = new LizhiyuAdapter(this, mItemShares);
        mListView.setPullLabel("上拉加载", PullToRefreshBase.Mode.PULL_FROM_END);
        // BOTH lets the user pull down to reload from the first page and pull up to fetch the next
        // page.
        mListView.setMode(PullToRefreshBase.Mode.BOTH);
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Clearing the adapter and passing id 0 makes the response refill the list from
                // the start. The mark is dropped because its position would point into the old
                // list.
                mAdapter.clear();
                deletepoint = -1;
                getEncouragementUserencour(0);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Passes the last loaded item's id as the paging cursor. On an empty list this is
                // 0, which requests the first page.
                getEncouragementUserencour(mAdapter.getLatestCommentId());
            }
        });
        mListView.setAdapter(mAdapter);
        getEncouragementUserencour(0);
    }

    /**
     * Posts a page request for the current user. An id of 0 asks for the first page, and any other
     * id asks for the page after that item, ten items per page. Results are parsed one at a time
     * with Gson and appended to mItemShares, never replacing what is already there.
     */
    private void getEncouragementUserencour(final int id) {
        String url = "http://app.studyhub.example/app/v1.0/encouragement/userencour";
        JSONObject params = new JSONObject();
        try {
            params.put("user_id", ATTApplication.getInstance().getUserInfo().getId());
            params.put("id", id);
            params.put("pageSize", 10);
            params.put("userguid", ATTApplication.getInstance().getUserInfo().getUserguid());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getDataFromServer(url, params, JSONObject.class, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(org.json.JSONObject response) {
                // The refresh indicator is stopped on both success and error, so the list can be
                // pulled again.
                mListView.onRefreshComplete();
                JSONArray array = response.optJSONArray("results");
                // A response without a results array adds nothing, but the adapter is still
                // notified.
                for (int i = 0; array != null && i < array.length(); i++) {
                    Gson gson = new Gson();
                    ItemLizhiyu itemLizhiyu = gson.fromJson(array.optString(i), ItemLizhiyu.class);

                    mItemShares.add(itemLizhiyu);
                }
                // Only a first-page load decides whether the empty message shows. For example, a
                // pull-up that returns zero items keeps the earlier rows and leaves the message as
                // it was.
                if(id==0){
                    if (mItemShares == null || mItemShares.size() == 0) {
                        mTvIsEmpty.setVisibility(View.VISIBLE);
                        mListView.setVisibility(View.VISIBLE);
                    } else {
                        mTvIsEmpty.setVisibility(View.GONE);
                        mListView.setVisibility(View.VISIBLE);
                    }
                }

                mAdapter.notifyDataSetChanged();

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                mListView.onRefreshComplete();
                Logger.d("getEncouragementUserencour.onErrorResponse" + error);
            }
        });
    }

    /**
     * Requests the general list with GET and only logs the response or the error; nothing is
     * stored.
     */
    private void getEncouragementList() {
        String url = "http://app.studyhub.example/app/v1.0/encouragement/list";
        getDataFromServer(Request.Method.GET, url, EncouragementList.class,
                new Response.Listener<EncouragementList>() {
                    @Override
                    public void onResponse(EncouragementList response) {
                        Logger.d("getEncouragementUserencour.onErrorResponse" + response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Logger.d("getEncouragementUserencour.onErrorResponse" + error);
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_lizhiyu;
    }


    @Override
    public void onClick(View v) {


        switch (v.getId()) {
            // Toggles delete mode. Both branches go through isShowDeleteView, so any earlier mark
            // is dropped and the rows are redrawn with or without delete icons.
            case R.id.toolbar_right_text:
                if (isShowDelete) {
                    isShowDeleteView(false);
                    tvDelete.setVisibility(View.GONE);
                } else {
                    isShowDeleteView(true);
                    tvDelete.setVisibility(View.VISIBLE);
                }
                break;

            case R.id.toolbar_left:
                finish();
                break;
            case R.id.tv_delete:
                // -1 means nothing is marked, so a toast is shown and no request is made.
                if(deletepoint==-1){
                    showToast("请先选择要删除的励志语");
                    return;
                }
                showDialog("正在删除");
                JSONObject jsondata = new JSONObject();
                UserInfo userInfo = ATTApplication.getInstance().getUserInfo();
                try {
                    jsondata.put("user_id", userInfo.getId());
                    jsondata.put("userguid", userInfo.getUserguid());
                    // deletepoint is used as an index into mItemShares, so it must still match the
                    // current list.
                    jsondata.put("op_id", mItemShares.get(deletepoint).getId());
                    jsondata.put("op_type", 2);
                    jsondata.put("op_value", 0);
                    jsondata.put("op_obj", 4);
                    showDialog("正在删除");
                    getDataFromServer("http://app.studyhub.example/app/v1.0/operation/", jsondata, JSONObject.class, new Response.Listener<org.json.JSONObject>() {
                                @Override
                                public void onResponse(org.json.JSONObject response) {
                                    hideProgress();
                                    if ("ok".equals(response.optString("status"))) {
                                        showToast("删除成功");
                                        // The item is removed by position, then the mark and the
                                        // checked-icon reference are cleared so no row stays
                                        // selected. Emptying the list brings back the empty
                                        // message.
                                        mItemShares.remove(deletepoint);
                                        deletepoint = -1;
                                        deleteView = null;
                                        if (mItemShares.size() == 0) {
                                            mTvIsEmpty.setVisibility(View.VISIBLE);
                                        }
                                        mAdapter.notifyDataSetChanged();
                                    } else {
                                        // A status other than "ok", or a network error, keeps both
                                        // the item and the mark, so the user can press delete
                                        // again.
                                        showToast("删除失败");
                                    }
                                }
                            },
                            new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    hideProgress();
                                    showToast("删除失败");
                                }
                            });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Sets delete mode to the given value, clears the mark, and redraws the rows so their delete
     * icons appear or disappear.
     */
    private void isShowDeleteView(boolean one) {
        isShowDelete = one;
        this.deletepoint = -1;
        mAdapter.notifyDataSetChanged();
    }

    /**
     * The adapter the list view uses. It draws rows from the shared list and reads the activity's
     * delete-mode fields to show which row is marked.
     */
    public class LizhiyuAdapter extends AbstracAdapter<ItemLizhiyu> {
        private Activity mActivity;

        public LizhiyuAdapter(Activity context, List<ItemLizhiyu> list) {
            super(context, list);
            this.mActivity = context;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = inflate(R.layout.item_lizhiyu);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            if (isShowDelete) {
                holder.mIvDelete.setVisibility(View.VISIBLE);
                // Because rows are recycled, one icon can move from the marked row to a different
                // row. deleteView follows the icon that shows deletepoint and is cleared once that
                // icon shows another position, so a later tap does not uncheck the wrong row.
                if (position == deletepoint) {
                    deleteView = holder.mIvDelete;
                } else if (deleteView == holder.mIvDelete) {
                    deleteView = null;
                }
                holder.mIvDelete.setBackgroundResource(position == deletepoint
                        ? R.drawable.ic_choose_bg_checked : R.drawable.ic_choose_bg_normal);
                final ViewHolder holder1 = holder;
                // The listener captures this position and holder. It is not removed when delete
                // mode ends, which is why it checks isShowDelete again. A tap on the row that is
                // already marked changes nothing.
                holder.mItemLizhiyu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isShowDelete) {
                            if (position != deletepoint) {
                                if (deleteView != null) {
                                    deleteView.setBackgroundResource(R.drawable.ic_choose_bg_normal);
                                }
                                holder1.mIvDelete.setBackgroundResource(R.drawable.ic_choose_bg_checked);
                                deletepoint = position;
                                deleteView = holder1.mIvDelete;
                            }
                        }
                    }
                });

            } else {
                holder.mIvDelete.setVisibility(View.GONE);
            }
            holder.mTvContent.setText(getItem(position).getContent());
            // Share opens ChooseBgActivity with the item's id and content as extras, in either
            // mode.
            holder.mIvShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(LizhiyuActivity.this, ChooseBgActivity.class);
                    intent.putExtra("lizhiyuid", getItem(position).getId());
                    intent.putExtra("content", getItem(position).getContent());
                    startActivity(intent);
                }
            });
            return convertView;

        }

        /**
         * Returns the last item's id as the next-page cursor, or 0 for an empty list; for example,
         * if the last loaded row has id 81, this returns 81.
         */
        public int getLatestCommentId() {
            return getCount() == 0 ? 0 : getItem(getCount() - 1).getId();
        }

        class ViewHolder {
            @Bind(R.id.iv_bg)
            ImageView mIvBg;
            @Bind(R.id.tv_content)
            TextView mTvContent;
            @Bind(R.id.iv_share)
            ImageView mIvShare;
            @Bind(R.id.item_lizhiyu)
            RelativeLayout mItemLizhiyu;
            @Bind(R.id.iv_delete)
            ImageView mIvDelete;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * A second adapter over a plain list with the same row layout. Unlike LizhiyuAdapter, it draws
     * every delete icon unchecked and clears the shared mark whenever row 0 is drawn.
     */
    class Adapter extends BaseAdapter {
        List<ItemLizhiyu> data;

        public Adapter(List<ItemLizhiyu> data) {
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
            if (null == convertView) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_lizhiyu,
                        parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView
                        .getTag();
            }
            // With no data, the row is returned without any content set.
            if (data == null || data.size() == 0) {
                return convertView;
            }
            if (isShowDelete) {
                holder.ivDelete.setVisibility(View.VISIBLE);
                // Drawing row 0 resets deletepoint and deleteView, so scrolling back to the top
                // drops any mark.
                if (position == 0) {
                    deletepoint = -1;
                    deleteView = null;
                }
                holder.ivDelete.setBackgroundResource(R.drawable.ic_choose_bg_normal);
                final ViewHolder holder1 = holder;
                holder.itemLizhiyu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isShowDelete) {
                            if (position != deletepoint) {
                                if (deleteView != null) {
                                    deleteView.setBackgroundResource(R.drawable.ic_choose_bg_normal);
                                }
                                holder1.ivDelete.setBackgroundResource(R.drawable.ic_choose_bg_checked);
                                deletepoint = position;
                                deleteView = holder1.ivDelete;
                            }
                        }
                    }
                });

            } else {
                holder.ivDelete.setVisibility(View.GONE);
            }
            // The row text and the share extras come straight from data by position.
            holder.tvContent.setText(data.get(position).getContent());
            holder.ivShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(LizhiyuActivity.this, ChooseBgActivity.class);
                    intent.putExtra("lizhiyuid", data.get(position).getId());
                    intent.putExtra("content", data.get(position).getContent());
                    startActivity(intent);
                }
            });
            return convertView;
        }


        class ViewHolder {
            @Bind(R.id.iv_bg)
            ImageView ivBg;
            @Bind(R.id.tv_content)
            TextView tvContent;
            @Bind(R.id.iv_share)
            ImageView ivShare;
            @Bind(R.id.iv_delete)
            ImageView ivDelete;
            @Bind(R.id.item_lizhiyu)
            RelativeLayout itemLizhiyu;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
