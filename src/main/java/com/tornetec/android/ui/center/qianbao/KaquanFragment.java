/*
 * Shows the user's coupons split into three lists and lets the user redeem an exchange code.
 * onCreateView inflates and binds the layout, and initData attaches one adapter per list and
 * requests my_cash; the response sorts each coupon into available, used or expired and refreshes
 * all three lists. The exchange button sends the typed code to exchange_code behind a progress
 * dialog and toasts the server's message. The adapters share their lists with the fragment by
 * reference, so the lists are refilled in place.
 */
package com.tornetec.android.ui.center.qianbao;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tornetec.android.ATTApplication;
import com.tornetec.android.R;
import com.tornetec.android.model.CommentList;
import com.tornetec.android.model.center.MyCash;
import com.tornetec.android.ui.BaseFragment;
import com.tornetec.android.utils.StringUtils;
import com.tornetec.android.utils.Utility;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 卡券
 */
public class KaquanFragment extends BaseFragment implements View.OnClickListener {

    @Bind(R.id.et_invite_code)
    EditText mEtInviteCode;
    @Bind(R.id.tv_exchang)
    TextView mTvExchang;
    @Bind(R.id.lv_youhuiquan)
    ListView mLvYouhuiquan;
    @Bind(R.id.lv_shiyong_youhuiquan)
    ListView mLvShiyongYouhuiquan;
    @Bind(R.id.lv_guoqi_youhuiquan)
    ListView mLvGuoqiYouhuiquan;

    /**
     * Available coupons, with both flags 0. Each list below is held by its adapter, so it must be
     * cleared and refilled rather than replaced.
     */
    List<MyCash.Results> youhuiquan;
    Adapter youhuiquanAdapter;
    /**
     * Used coupons that are not expired.
     */
    List<MyCash.Results> shiyongyouhuiquan;
    Adapter shiyongyouhuiquanAdapter;
    /**
     * Expired coupons, including ones that are also used.
     */
    List<MyCash.Results> guoqiyouhuiquan;
    Adapter guoqiyouhuiquanAdapter;

    public static KaquanFragment newInstance() {
        KaquanFragment fragment = new KaquanFragment();
        return fragment;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_kaquan, container, false);
        // Binding comes before initData, which sets adapters on the bound list views right away.
        ButterKnife.bind(this, view);
        initData();
        bindListener();
        return view;
    }

    @Override
    public void bindListener() {
        mTvExchang.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_kaquan;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields through the binder, matching the bind in onCreateView.
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.tv_exchang:
                String code = mEtInviteCode.getText().toString();
                // A code that StringUtils.isEmpty does not reject is sent; otherwise a toast asks
                // for a code and no request is made.
                if (!StringUtils.isEmpty(code)) {
                    ExchangeCode(code);
                } else {
                    showToast("请输入兑换码");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void initData() {
        youhuiquan = new ArrayList<>();
        shiyongyouhuiquan = new ArrayList<>();
        guoqiyouhuiquan = new ArrayList<>();

        youhuiquanAdapter = new Adapter(youhuiquan);
        shiyongyouhuiquanAdapter = new Adapter(shiyongyouhuiquan);
        guoqiyouhuiquanAdapter = new Adapter(guoqiyouhuiquan);
        mLvYouhuiquan.setAdapter(youhuiquanAdapter);
        mLvShiyongYouhuiquan.setAdapter(shiyongyouhuiquanAdapter);
        mLvGuoqiYouhuiquan.setAdapter(guoqiyouhuiquanAdapter);

        getMyCash();
    }

    private void ExchangeCode(String code) {
        // The dialog opened here is closed by hideProgress on both the success path and the error
        // path.
        showDialog("兑换中");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("code", code);
            jsonObject.put("userguid", ATTApplication.getInstance().getUserInfo().getUserguid());
            jsonObject.put("user_id", ATTApplication.getInstance().getUserInfo().getId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getDataFromServer("https://app.edu-app.example/app/v1.0/exchange_code/", jsonObject, CommentList.class,
                new Response.Listener<CommentList>() {
                    @Override
                    public void onResponse(CommentList response) {
                        Logger.d("ExchangeCode.onResponse");
                        hideProgress();
                        // Status "ok" also clears the input, while any other status leaves the
                        // typed code in place; the server's message is toasted in both cases.
                        if (response.getStatus().equals("ok")) {
                            mEtInviteCode.setText("");
                            showToast(response.getMessage());
                        } else {
                            showToast(response.getMessage());
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Logger.d("ExchangeCode.onErrorResponse:" + error);
                        hideProgress();
                        // Only a 401 with a network response shows the forced-offline toast; other
                        // failures are just logged, and the dialog is already hidden.
                        if (error.networkResponse != null && error.networkResponse.statusCode == 401) {
                            showToast("账号在其他地方登陆，您被迫下线");
                        }
                    }
                });
    }

    private void getMyCash() {
        JSONObject jsonObject = new JSONObject();
        try {
            // The request body carries the current user's guid and id; a JSONException is printed
            // and the request goes out anyway.
            jsonObject.put("userguid", ATTApplication.getInstance().getUserInfo().getUserguid());
            jsonObject.put("user_id", ATTApplication.getInstance().getUserInfo().getId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getDataFromServer("https://app.edu-app.example/app/v1.0/my_cash/", jsonObject, MyCash.class,
                new Response.Listener<MyCash>() {
                    @Override
                    public void onResponse(MyCash response) {
                        Logger.d("getMyCash.onResponse");
                        // Clearing all three lists first makes a reload replace the rows rather
                        // than append to them.
                        youhuiquan.clear();
                        shiyongyouhuiquan.clear();
                        guoqiyouhuiquan.clear();

                        List<MyCash.Results> list = response.getResults();
                        for (MyCash.Results cash : list) {
                            // Each coupon lands in exactly one list. Both flags 0 goes to
                            // available; otherwise a non-zero isout wins, so isout 1 with isuse 1
                            // is filed as expired; only isout 0 with a non-zero isuse reaches the
                            // used list.
                            if (cash.getIsout() == 0 && cash.getIsuse() == 0) {
                                youhuiquan.add(cash);
                            } else if (cash.getIsout() != 0) {
                                guoqiyouhuiquan.add(cash);
                            } else if (cash.getIsuse() != 0) {
                                shiyongyouhuiquan.add(cash);
                            }
                        }

                        // Each adapter is notified before its list view's height is recomputed, so
                        // the height utility runs on the updated data.
                        youhuiquanAdapter.notifyDataSetChanged();
                        Utility.setListViewHeightBasedOnChildren(mLvYouhuiquan);
                        shiyongyouhuiquanAdapter.notifyDataSetChanged();
                        Utility.setListViewHeightBasedOnChildren(mLvShiyongYouhuiquan);
                        guoqiyouhuiquanAdapter.notifyDataSetChanged();
                        Utility.setListViewHeightBasedOnChildren(mLvGuoqiYouhuiquan);
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Logger.d("getMyCash.onErrorResponse:" + error);
                        if (error.networkResponse != null && error.networkResponse.statusCode == 401) {
                            showToast("账号在其他地方登陆，您被迫下线");
                        }
                    }
                });
    }

    /**
     * One class serves all three lists; a row's look comes from the coupon's own flags, not from
     * the list it sits in.
     */
    class Adapter extends BaseAdapter {
        List<MyCash.Results> data;

        public Adapter(final List<MyCash.Results> data) {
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
            // With no recycled row, inflate item_quan and cache its holder in the tag; a recycled
            // row reuses its holder.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_quan, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            if (data != null && data.size() != 0) {
                // The two flags are checked separately: an expired coupon gets the
                // bg_youhuiquan_guoqi background and the expired label, and if it is also used,
                // the used label then overwrites that text and the used marker is shown.
                if (data.get(position).getIsout() != 0) {
                    holder.mLlItemQuan.setBackgroundResource(R.drawable.bg_youhuiquan_guoqi);
                    holder.mTvCouponType.setText("已过期");
                }
                if (data.get(position).getIsuse() != 0) {
                    holder.mLlItemQuan.setBackgroundResource(R.drawable.bg_youhuiquan_guoqi);
                    holder.mTvCouponType.setText("已使用");
                    holder.mTvIsUsed.setVisibility(View.VISIBLE);
                }
                // The amount gets a yuan sign in front, e.g. money 20 gives ￥20.
                String money = "￥" + data.get(position).getMoney();
                holder.mTvCouponMoney.setText(money);

                String time = "有效期至：" + data.get(position).getEnd_time();
                holder.mTvCouponDate.setText(time);
                // The minimum spend goes into the threshold text, e.g. min_money 100 gives
                // (满￥100可使用).
                String fromTo = "(满￥" + data.get(position).getMin_money() + "可使用)";
                holder.mTvFromTo.setText(fromTo);
            }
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

            ViewHolder(final View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
