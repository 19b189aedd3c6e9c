/*
 * Shows a pull-to-refresh list of articles for one type id, loaded from the server five at a time.
 * initData wraps the itemZixuns list in a ZixunAdapter and wires the two pull gestures. Pulling
 * down clears the adapter and requests from id 0, and pulling up requests from the id of the last
 * shown item. getInfo posts the cursor, page size and type_id, appends the returned items and
 * refreshes the list, and both success and error end the refresh animation. Tapping a row opens
 * ZixunInfoActivity with that item's id as news_id.
 */
package com.tornetec.android.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tornetec.android.R;
import com.tornetec.android.adapter.AbstracAdapter;
import com.tornetec.android.model.zixun.ItemZixun;
import com.tornetec.android.model.zixun.ZixunList;
import com.tornetec.android.ui.BaseFragment;
import com.tornetec.android.ui.center.zixun.ZixunInfoActivity;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.facebook.drawee.view.SimpleDraweeView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 资讯
 */
public class ZixunFragment extends BaseFragment implements View.OnClickListener {

    /**
     * The list handed to the adapter, which each successful getInfo response appends to.
     */
    private List<ItemZixun> itemZixuns;
    /**
     * Type filter sent with every list request; it stays 0 until setType_id is called.
     */
    private int type_id;
    private boolean isGetInfo = false;
    /**
     * The adapter attached to mListView; it also supplies the paging cursor through
     * getLatestCommentId.
     */
    private ZixunAdapter mAdapter;
    /**
     * Set by the generated binder during onCreateView and nulled again in onDestroyView.
     */
    @Bind(R.id.list_view)
    PullToRefreshListView mListView;

    @Override
    public void onClick(View v) {

    }

    @Override
    public void bindListener() {

    }

    @Override
    public void initData() {

        itemZixuns = new ArrayList<>();
        mAdapter = new ZixunAdapter(mContext, itemZixuns);
        // The label is set for PULL_FROM_END only, so it appears on the upward pull that loads
        // more items.
        mListView.setPullLabel("上拉加载", PullToRefreshBase.Mode.PULL_FROM_END);
        // BOTH enables both gestures: pull down to reload and pull up to append.
        mListView.setMode(PullToRefreshBase.Mode.BOTH);
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                mAdapter.clear();
                // A cursor of 0 is also what getLatestCommentId returns for an empty list, so a
                // pull-down makes the same request as a first load.
                getInfo(0);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Passes the last loaded item's id as the cursor; for example, after rows with ids
                // 30, 29 and 28 the request carries id 28.
                getInfo(mAdapter.getLatestCommentId());
            }
        });
        mListView.setAdapter(mAdapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_zixun;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        System.out.println("start GoodQuestionFragment");
        View view = inflater.inflate(getLayoutId(), container, false);
        // Views must be bound before initData runs, because it configures mListView right away.
        ButterKnife.bind(this, view);
        initData();
        bindListener();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound list view reference through the generated binder's unbind.
        ButterKnife.unbind(this);
    }

    public void setType_id(int type_id) {
        this.type_id = type_id;
    }

    /**
     * Requests one page of articles after the cursor id for the current type_id and appends the
     * result to the list.
     */
    public void getInfo(int id) {
        JSONObject data = new JSONObject();
        try {
            data.put("id", id);
            // The page size is fixed at five items per request.
            data.put("pagesize", 5);
            data.put("type_id", type_id);
        } catch (JSONException e) {
            // JSONObject.put with a non-null key and an int value does not throw, so this path is
            // not expected to run.
            e.printStackTrace();
        }
        getDataFromServer("http://api.example/app/v1.0/articles/list", data, ZixunList.class, new Response.Listener<ZixunList>() {

            @Override
            public void onResponse(ZixunList response) {
                // Ends the pull animation first, so the list can be pulled again whatever the
                // response contains.
                mListView.onRefreshComplete();
                // New items go after the existing ones, which is the order the pull-up cursor
                // relies on.
                itemZixuns.addAll(response.getItemZixuns());


                // Without this call the ListView would not show the appended rows.
                mAdapter.notifyDataSetChanged();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure the list is left unchanged; only the refresh spinner stops, so the
                // user can pull again.
                mListView.onRefreshComplete();
            }
        });
    }

    /**
     * A plain BaseAdapter over a list of items; getItemId returns 0 for every position.
     */
    class Adapter extends BaseAdapter {
        private List<ItemZixun> data;

        public Adapter(List<ItemZixun> itemZixuns) {
            data = itemZixuns;
        }

        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(int i) {
            return data.get(i);
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {
            ViewHolder viewHolder;
            if (view == null) {
                view = LayoutInflater.from(mContext)
                        .inflate(R.layout.item_zixun, viewGroup, false);
                viewHolder = new ViewHolder(view);
                viewHolder.sdvZixunImg.setImageURI(Uri.parse(data.get(position).getImg()));
                viewHolder.tvZixunTitle.setText(data.get(position).getTitle());
                viewHolder.tvZuxunDate.setText(data.get(position).getTime());
                viewHolder.llZixun.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startActivity(new Intent(mContext, ZixunInfoActivity.class).putExtra("news_id", data.get(position).getId()));
                    }
                });
            }

            return view;
        }

        /**
         * Holds the four row views, which ButterKnife binds from the row passed to the
         * constructor.
         */
        class ViewHolder {
            public ViewHolder(View view) {
                ButterKnife.bind(ViewHolder.this, view);
            }

            @Bind(R.id.sdv_zixun_img)
            SimpleDraweeView sdvZixunImg;
            @Bind(R.id.tv_zixun_title)
            TextView tvZixunTitle;
            @Bind(R.id.tv_zuxun_date)
            TextView tvZuxunDate;
            @Bind(R.id.ll_zixun)
            LinearLayout llZixun;
        }
    }

    /**
     * Builds on AbstracAdapter, whose getItem, getCount and inflate the methods below rely on.
     */
    class ZixunAdapter extends AbstracAdapter<ItemZixun> {

        public ZixunAdapter(final Context context, final List<ItemZixun> list) {
            super(context, list);

        }


        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // A new row is inflated and its holder is stored as the tag, while a recycled row
            // reuses the holder from its tag, so view lookup happens once per row view.
            if (convertView == null) {
                convertView = inflate(R.layout.item_zixun);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // Every call rewrites all fields, because a recycled row may still show another item's
            // data.
            viewHolder.sdvZixunImg.setImageURI(Uri.parse(getItem(position).getImg()));
            viewHolder.tvZixunTitle.setText(getItem(position).getTitle());
            viewHolder.tvZuxunDate.setText(getItem(position).getTime());
            // The listener is replaced on each call so that it captures the current position, not
            // the one the row view was first created for.
            viewHolder.llZixun.setOnClickListener(new
                                                          View.OnClickListener() {
                                                              @Override
                                                              public void onClick(View view) {
                                                                  startActivity(new Intent(mContext, ZixunInfoActivity.class).putExtra("news_id", getItem(position).getId()));
                                                              }
                                                          });

            return convertView;
        }

        // Id of the last loaded item, used as the paging cursor; 0 when empty
        public int getLatestCommentId() {
            int commentId;
            if (getCount() == 0) {
                commentId = 0;
            } else {
                // The last item is used because getInfo appends each page at the end of the list.
                commentId = getItem(getCount() - 1).getId();
            }
            return commentId;
        }

        /**
         * Holds the four row views of one item_zixun row, which the constructor binds through the
         * generated binder.
         */
        class ViewHolder {
            public ViewHolder(View view) {
                ButterKnife.bind(ViewHolder.this, view);

            }

            @Bind(R.id.sdv_zixun_img)
            SimpleDraweeView sdvZixunImg;
            @Bind(R.id.tv_zixun_title)
            TextView tvZixunTitle;
            @Bind(R.id.tv_zuxun_date)
            TextView tvZuxunDate;
            @Bind(R.id.ll_zixun)
            LinearLayout llZixun;
        }
    }
}
