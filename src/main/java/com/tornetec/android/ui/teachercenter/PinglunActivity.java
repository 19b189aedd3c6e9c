/*
 * Shows the current user's comments in a pull-to-refresh list and loads them from a server ten at
 * a time. onCreate sets the layout and binds views, then initData sets up the toolbar and list and
 * requests the first page. Pulling down clears the adapter and requests from comment_id 0. Pulling
 * up requests with the id of the last loaded item. Each response is appended to mItemPingluns, the
 * list handed to the adapter, and the adapter is then notified. The inner Adapter fills each row
 * through a ViewHolder bound by ButterKnife.
 */
package com.tornetec.android.ui.teachercenter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tornetec.android.ATTApplication;
import com.tornetec.android.R;
import com.tornetec.android.adapter.AbstracAdapter;
import com.tornetec.android.model.CommentList;
import com.tornetec.android.ui.BaseActivity;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class PinglunActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.toolbar_left)
    ImageView mToolbarLeft;
    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.list_view)
    PullToRefreshListView mListView;

    Adapter mAdapter;
    /**
     * Created in initData and passed to the adapter's constructor. getMyComment appends each
     * response page here before calling notifyDataSetChanged.
     */
    private List<CommentList.Results> mItemPingluns;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pinglun);
        // Binding must come after setContentView, because the views are looked up in the inflated
        // layout. initData and bindListener use the bound fields, so they run after this.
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
        mToolbarTitle.setText("我的评论");
        mToolbarLeft.setImageResource(R.drawable.ic_back);
        mToolbarLeft.setVisibility(View.VISIBLE);
        setSupportActionBar(mToolbar);
        setTitle("");

        mItemPingluns = new ArrayList<>();
        mAdapter = new Adapter(mContext, mItemPingluns);
        // Mode.BOTH below turns on both pull directions. This label applies only to pulling from
        // the end.
        mListView.setPullLabel("上拉加载", PullToRefreshBase.Mode.PULL_FROM_END);
        mListView.setMode(PullToRefreshBase.Mode.BOTH);
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // A comment_id of 0 asks for the first page again. Clearing first keeps the
                // adapter from showing the old rows next to the reloaded ones.
                mAdapter.clear();
                getMyComment(0);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Loads the page that follows the last comment already shown
                getMyComment(mAdapter.getLatestCommentId());
            }
        });
        mListView.setAdapter(mAdapter);
        // Loads the first page when the screen opens, without waiting for a pull.
        getMyComment(0);
    }

    /**
     * Builds the query by concatenation. For example, user id 7 and comment_id 0 give
     * "...comments/?id=7&type=5&comment_id=0&pageSize=10". The id comes from the application's
     * stored user info, so that must be set before this runs.
     */
    private void getMyComment(int comment_id) {
        StringBuffer url = new StringBuffer();
        url.append("http://api.sample-app.example/app/v1.0/comments/");
        url.append("?id=" + ATTApplication.getInstance().getUserInfo().getId());
        url.append("&type=5");
        url.append("&comment_id=" + comment_id);
        url.append("&pageSize=10");

        // Both callbacks call onRefreshComplete, so the pull indicator stops whether the request
        // succeeds or fails. On an error nothing is added to the list.
        getDataFromServer(Request.Method.GET, url.toString(), null, CommentList.class, new Response.Listener<CommentList>() {
            @Override
            public void onResponse(CommentList response) {
                mListView.onRefreshComplete();
                // Appends rather than replaces, so each pulled-up page lands after the rows
                // already loaded.
                mItemPingluns.addAll(response.getResults());
                mAdapter.notifyDataSetChanged();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                mListView.onRefreshComplete();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pinglun;
    }

    @Override
    public void onClick(View v) {
        // Only the toolbar back icon is registered with this listener, and it closes the screen.
        switch (v.getId()) {
            case R.id.toolbar_left:
                finish();
                break;
        }
    }

    /**
     * Row adapter over CommentList.Results. Each row shows the content, user name, object name and
     * praise value.
     */
    public class Adapter extends AbstracAdapter<CommentList.Results> {

        public Adapter(Context context, List<CommentList.Results> list) {
            super(context, list);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            // A row is inflated and given a new holder only when there is no view to reuse. A
            // recycled row already carries its holder as its tag.
            if (convertView == null) {
                convertView = inflate(R.layout.item_pinglun);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            viewHolder.mTvContent.setText(getItem(position).getContent());
            viewHolder.mTvUserName.setText(getItem(position).getUser_name());
            viewHolder.mTvWhere.setText(getItem(position).getObjname());
            viewHolder.mTvZan.setText(getItem(position).getPraise());

            return convertView;
        }

        /**
         * Gives the cursor for the next page. Example: with 3 items whose last id is 42, it
         * returns 42. With no items it returns 0, so a pull-up on an empty list asks for the first
         * page, as a pull-down does.
         */
        public int getLatestCommentId() {
            return getCount() == 0 ? 0 : getItem(getCount() - 1).getId();
        }



        /**
         * Holds the four text views of one row. They are bound once when the row is inflated and
         * then reused.
         */
        class ViewHolder {
            @Bind(R.id.tv_user_name)
            TextView mTvUserName;
            @Bind(R.id.tv_where)
            TextView mTvWhere;
            @Bind(R.id.tv_content)
            TextView mTvContent;
            @Bind(R.id.tv_zan)
            TextView mTvZan;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

}
