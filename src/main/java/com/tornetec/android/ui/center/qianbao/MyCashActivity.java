/*
 * Shows a list of entries fetched from a server for one payment, and hands the entry the user taps
 * to listeners on the default EventBus. onCreate sets the layout and binds the views. initData
 * then reads pay_type and pay_id from the launching Intent, attaches an adapter over an empty list
 * and starts the request. A successful response refills the shared list in place and tells the
 * adapter to redraw, while a failure is only logged. Tapping a row posts a SetCanUseCashEvent
 * carrying that entry and closes the screen.
 */
package com.tornetec.android.ui.center.qianbao;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tornetec.android.ATTApplication;
import com.tornetec.android.R;
import com.tornetec.android.event.SetCanUseCashEvent;
import com.tornetec.android.model.MyCashCanUse;
import com.tornetec.android.ui.BaseActivity;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class MyCashActivity extends BaseActivity {


    @Bind(R.id.toolbar_left)
    ImageView mToolbarLeft;
    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;
    @Bind(R.id.list_view)
    ListView mListView;
    /**
     * The adapter keeps this same list object, so the response handler changes it in place rather
     * than assigning a new list; a new list would leave the adapter showing the old one.
     */
    List<MyCashCanUse.Results> mList;
    Adapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, and binding must come before initData
        // and bindListener, because both use the bound views.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initData();
        bindListener();
    }

    @Override
    public void bindListener() {
        mToolbarLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // A missing pay_type extra defaults to 0, and a missing pay_id comes back as null.
        int pay_type = intent.getIntExtra("pay_type", 0);
        String pay_id = intent.getStringExtra("pay_id");

        mToolbarLeft.setImageResource(R.drawable.back);
        mToolbarLeft.setVisibility(View.VISIBLE);
        mToolbarTitle.setText("优惠券");
        mList = new ArrayList<>();
        mAdapter = new Adapter(mList);
        mListView.setAdapter(mAdapter);

        getCashCanUse(pay_type, pay_id);
    }



    class Adapter extends BaseAdapter {
        List<MyCashCanUse.Results> data;

        public Adapter(List<MyCashCanUse.Results> data) {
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

            ViewHolder viewHolder;
            // A new row is inflated and bound only when the ListView offers no recycled view; a
            // recycled row reuses the holder stored in its tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_quan, parent, false);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            // An empty list makes getCount return 0, and this check returns the row without
            // filling it.
            if(data == null || data.size() == 0) {
                return convertView;
            }

            // For an entry whose money is 20 and min_money is 100, the amount line reads ￥20 and
            // the condition line contains ￥100.
            String couponMoney = "￥" + data.get(position).getMoney();
            viewHolder.mTvCouponMoney.setText(couponMoney);
            String couponDate = "有效期至："+data.get(position).getEnd_time();
            viewHolder.mTvCouponDate.setText(couponDate);
            String fromTo = "(满￥" + data.get(position).getMin_money() + "可使用)";
            viewHolder.mTvFromTo.setText(fromTo);

            // The listener is replaced on every call, so a recycled row posts the entry for its
            // current position, which is captured through the final parameter.
            viewHolder.mLlItemQuan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The event is posted before finish, so subscribers get the chosen entry as
                    // this screen closes.
                    EventBus.getDefault().post(new SetCanUseCashEvent(data.get(position)));
                    finish();
                }
            });

            return convertView;
        }

        class ViewHolder {
            @Bind(R.id.tv_coupon_money)
            TextView mTvCouponMoney;
            @Bind(R.id.tv_coupon_type)
            TextView mTvCouponType;
            @Bind(R.id.tv_is_used)
            TextView mTvIsUsed;
            @Bind(R.id.tv_from_to)
            TextView mTvFromTo;
            @Bind(R.id.tv_coupon_date)
            TextView mTvCouponDate;
            @Bind(R.id.ll_item_quan)
            LinearLayout mLlItemQuan;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_my_cash;
    }


    /**
     * Builds the POST body from the current user's id and userguid plus the two payment values,
     * then passes it with the URL, response class and two listeners to getDataFromServer. A
     * JSONException is only printed, and the request still goes out with the keys already put.
     */
    private void getCashCanUse(int pay_type, String pay_id) {
        String url = "http://app.example/app/v1.0/my_cash/use";
        JSONObject postData = new JSONObject();
        try {
            postData.put("user_id", ATTApplication.getInstance().getUserInfo().getId());
            postData.put("userguid", ATTApplication.getInstance().getUserInfo().getUserguid());
            postData.put("pay_type", pay_type);
            postData.put("pay_id", pay_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getDataFromServer(url, postData, MyCashCanUse.class, new Response.Listener<MyCashCanUse>() {
            @Override
            public void onResponse(MyCashCanUse response) {
                Logger.d("getCashCanUse.onResponse:" + response);
                // clear followed by addAll keeps the adapter's reference to mList valid, and
                // notifyDataSetChanged makes the ListView redraw from it.
                mList.clear();
                mList.addAll(response.getResults());
                mAdapter.notifyDataSetChanged();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A failed request is only logged, so the list keeps its earlier contents, which
                // are empty on the first load.
                Logger.d("getCashCanUse.onErrorResponse:" + error);
            }
        });
    }
}
