/*
 * Shows the signed-in user's purchase records in a list under a custom toolbar. onCreate inflates
 * and binds the layout, then initData sets up the toolbar, attaches an adapter to an empty list
 * and starts the my_order request. The response callback refills that same list and notifies the
 * adapter, which renders each record through a holder cached on the row view.
 */
package com.tornetec.android.ui.center.qianbao;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tornetec.android.ATTApplication;
import com.tornetec.android.R;
import com.tornetec.android.model.center.MyOrder;
import com.tornetec.android.ui.BaseActivity;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 购买记录
 */
public class BuyHistoryActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.toolbar_left)
    ImageView mToolbarLeft;
    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.list_view)
    ListView mListView;

    /**
     * Shared with mAdapter by reference, so it must be changed in place: assigning a new list here
     * would leave the adapter showing the old one.
     */
    List<MyOrder.Results> mList;
    Adapter mAdapter;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_history);
        // Views must be bound before initData, which uses the toolbar and list fields at once.
        ButterKnife.bind(this);
        initData();
        bindListener();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_buy_history;
    }


    @Override
    public void initData() {
        mToolbarTitle.setText("购买记录");
        mToolbarLeft.setImageResource(R.drawable.ic_back);
        mToolbarLeft.setVisibility(View.VISIBLE);
        // A blank activity title keeps the toolbar from showing a title of its own next to
        // mToolbarTitle.
        setTitle("");
        setSupportActionBar(mToolbar);

        mList = new ArrayList<>();
        mAdapter = new Adapter(mList);
        mListView.setAdapter(mAdapter);
        // Runs last so the adapter is already attached when a response arrives.
        getMyOrder();
    }

    private void getMyOrder() {
        JSONObject jsonObject = new JSONObject();
        try {
            // Both values come from the app's current user info; a JSONException is only printed,
            // and the request is still sent with whatever keys were added.
            jsonObject.put("userguid", ATTApplication.getInstance().getUserInfo().getUserguid());
            jsonObject.put("user_id", ATTApplication.getInstance().getUserInfo().getId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getDataFromServer("https://app.edu-app.example/app/v1.0/my_order/", jsonObject, MyOrder.class,
                new Response.Listener<MyOrder>() {
                    @Override
                    public void onResponse(MyOrder response) {
                        Logger.d("getMyOrder.onResponse");
                        // Clear then addAll replaces the earlier results, so a repeated load does
                        // not duplicate rows.
                        mList.clear();
                        mList.addAll(response.getResults());
                        mAdapter.notifyDataSetChanged();
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Logger.d("getMyOrder.onErrorResponse:" + error);
                        // Only an HTTP 401 that carries a network response triggers the
                        // forced-offline toast; timeouts and other failures are just logged and
                        // the list keeps its current rows.
                        if (error.networkResponse != null && error.networkResponse.statusCode == 401) {
                            showToast("账号在其他地方登陆，您被迫下线");
                        }
                    }
                });
    }

    @Override
    public void bindListener() {
        mToolbarLeft.setOnClickListener(this);
    }


    @Override
    public void onClick(final View v) {
        // Only mToolbarLeft registers this listener, so any click that reaches here closes the
        // screen.
        finish();
    }

    /**
     * Reads straight from the list it was given; getCount follows that list's size, so the row
     * count changes once the list is refilled and notified.
     */
    class Adapter extends BaseAdapter {

        List<MyOrder.Results> data;

        public Adapter(final List<MyOrder.Results> data) {
            this.data = data;
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(final int position) {
            return null;
        }

        @Override
        public long getItemId(final int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, final ViewGroup parent) {
            ViewHolder holder;
            // A null convertView means no recycled row: inflate one and store its holder in the
            // tag; otherwise reuse the tagged holder so the ids are not looked up again.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_buy_history, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            if (data != null && data.size() != 0) {
                // The amount gets a yuan sign in front, e.g. a money value of 30 shows as ￥30.
                String money = "￥" + data.get(position).getMoney();
                holder.mTvMoney.setText(money);
                holder.mTvType.setText(data.get(position).getDesc());
                holder.mTvDate.setText(data.get(position).getTime());
            }
            return convertView;
        }

        class ViewHolder {
            @Bind(R.id.tv_type)
            TextView mTvType;
            @Bind(R.id.tv_money)
            TextView mTvMoney;
            @Bind(R.id.tv_date)
            TextView mTvDate;

            ViewHolder(final View view) {
                ButterKnife.bind(this, view);
            }
        }

    }
}
