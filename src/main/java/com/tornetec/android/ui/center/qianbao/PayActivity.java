/*
 * Shows one purchase item, held in the static mPay, and lets the user pick one of four payment
 * options before creating and completing an order. startPayActivity stores the item, onCreate
 * binds the views, initData fills the summary from the item, and the row click handlers record the
 * choice in pay. The pay button posts an order request, and its response branches on pay to one of
 * three paths: a WeChat PayReq, an Alipay task run on a background thread whose result comes back
 * to mHandler on the main thread, or a second server call that pays from the account balance. A
 * coupon chosen in MyCashActivity arrives as a SetCanUseCashEvent, which sets myCashId and
 * myCashMoney and lowers the displayed total. On success, the Alipay and balance paths open
 * WXPayEntryActivity and close this screen.
 */
package com.tornetec.android.ui.center.qianbao;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tornetec.android.ATTApplication;
import com.tornetec.android.R;
import com.tornetec.android.event.SetCanUseCashEvent;
import com.tornetec.android.model.CreateOrder;
import com.tornetec.android.model.MyCashCanUse;
import com.tornetec.android.model.PayList;
import com.tornetec.android.ui.BaseActivity;
import com.tornetec.android.utils.PayResult;
import com.tornetec.android.utils.alipay.AliSignUtils;
import com.tornetec.android.wxapi.WXPayEntryActivity;
import com.alipay.sdk.app.PayTask;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.orhanobut.logger.Logger;
import com.tencent.mm.sdk.modelpay.PayReq;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements View.OnClickListener so the four option rows share one onClick, which records the
 * choice in pay.
 */
public class PayActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.toolbar_left)
    ImageView mToolbarLeft;
    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;
    @Bind(R.id.toolbar_right_text)
    TextView mToolbarRightText;
    @Bind(R.id.toolbar_right_img)
    ImageView mToolbarRightImg;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.iv_pay_type)
    ImageView mIvPayType;
    @Bind(R.id.tv_content)
    TextView mTvContent;
    @Bind(R.id.tv_detail)
    TextView mTvDetail;
    @Bind(R.id.tv_pay)
    TextView mTvPay;
    @Bind(R.id.iv_zhifubao)
    ImageView mIvZhifubao;
    @Bind(R.id.ll_zhifubao)
    LinearLayout mLlZhifubao;
    @Bind(R.id.iv_weixin)
    ImageView mIvWeixin;
    @Bind(R.id.ll_weixin)
    LinearLayout mLlWeixin;
    @Bind(R.id.iv_jiazhangdaifu)
    ImageView mIvJiazhangdaifu;
    @Bind(R.id.ll_jiazhangdaifu)
    LinearLayout mLlJiazhangdaifu;
    @Bind(R.id.textView4)
    TextView mTextView4;
    @Bind(R.id.ll_use_cash)
    LinearLayout mLlUseCash;
    @Bind(R.id.lv_cash)
    LinearLayout mLvCash;
    @Bind(R.id.tv_pay_all)
    TextView mTvPayAll;
    @Bind(R.id.tv_do_pay)
    TextView mTvDoPay;
    @Bind(R.id.activity_pay)
    LinearLayout mActivityPay;
    @Bind(R.id.iv_yuezhifu)
    ImageView mIvYuezhifu;
    @Bind(R.id.ll_yuezhifu)
    LinearLayout mLlYuezhifu;
    @Bind(R.id.tv_yue)
    TextView mTvYue;

    List<CheckBox> mList;

    /**
     * Static, so its value is shared by every instance. startPayActivity writes it, and initData,
     * the listeners, the event handler and createOrder all read it, so it must be non-null by the
     * time onCreate runs.
     */
    static PayList.Results.Pay mPay;

    //-1未选择 0微信 1支付宝 2家长代付 3余额支付
    int pay=-1;
    int cashId=0;
    int cashM=0;

    /**
     * myCashId stays 0 until a coupon event arrives and is sent as cash_id in the order request.
     * myCashMoney is subtracted from the price both for the shown total and for the Alipay fee.
     */
    int myCashId=0;
    double myCashMoney=0;

    /**
     * Created in initData with this activity, then used by the background pay thread in
     * testAlipay.
     */
    private PayTask alipay;
    /**
     * The what-code on messages that carry an Alipay result from the pay thread to mHandler.
     * handleMessage ignores any other code.
     */
    private static final int SDK_PAY_FLAG = 1;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (resultStatus.equals("9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        startActivity(new Intent(PayActivity.this,WXPayEntryActivity.class));
                        // Closing the activity after starting the result screen takes the pay
                        // screen off the back stack, so pressing back does not return to an order
                        // that is already paid.
                        finish();
                    } else {
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                        // "8000"代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                        if (resultStatus.equals("8000")) {
                            showToast("支付结果确认中");

                        } else {
                            // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                            showToast("支付失败");
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before ButterKnife.bind, which searches the activity's views.
        // initData and bindListener come after bind because both use the bound fields.
        setContentView(R.layout.activity_pay);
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
        // The four option rows go to onClick below, which only sets pay and the icons. No order is
        // created until the pay button is pressed.
        mLlZhifubao.setOnClickListener(this);
        mLlWeixin.setOnClickListener(this);
        mLlJiazhangdaifu.setOnClickListener(this);
        mLlYuezhifu.setOnClickListener(this);
        mTvDoPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only pay values 0, 1 and 3 create an order, and -1 and 2 show a toast instead.
                // pay_id is parsed with Integer.valueOf, so a non-numeric id throws
                // NumberFormatException.
                if(pay!=-1 && pay!=2){
                    createOrder(mPay.getPay_type(),myCashId,Integer.valueOf(mPay.getPay_id()),pay);
                }else {
                    if(pay==2){
                        showToast("暂不支持家长代付");
                    }else {
                        showToast("请选择付款方式");
                    }

                }
            }
        });
        mLlUseCash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the item's pay_type and pay_id to the coupon screen. A chosen coupon
                // comes back through SetCanUseCashEvent, not through an activity result.
                startActivity(new Intent(mContext,MyCashActivity.class)
                        .putExtra("pay_type",mPay.getPay_type())
                        .putExtra("pay_id",mPay.getPay_id()));
            }
        });
    }

    @Override
    protected boolean registerEventBus() {
        return true;
    }

    /**
     * Runs on the main thread because it edits views. removeAllViews first means a second event
     * replaces the shown coupon rather than adding another row.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SetCanUseCashEvent event) {
        mLvCash.removeAllViews();
        MyCashCanUse.Results result = event.getResult();
        LinearLayout findViewById = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.item_quan_choose, mLvCash, false);
        TextView tv_coupon_money = (TextView) findViewById.findViewById(R.id.tv_coupon_money);
        tv_coupon_money.setText(""+"￥"+ result.getMoney());
        TextView tv_from_to = (TextView) findViewById.findViewById(R.id.tv_from_to);
        tv_from_to.setText(""+"有效期："+result.getEnd_time());
        TextView tv_coupon_date = (TextView) findViewById.findViewById(R.id.tv_coupon_date);
        tv_coupon_date.setText(""+"(￥"+result.getMin_money()+" -￥"+result.getMax_money()+"可使用)");
        CheckBox cb_choose = (CheckBox) findViewById.findViewById(R.id.cb_choose);
        cb_choose.setChecked(true);
        // The check box is checked and made unclickable, so the row shows the coupon as applied
        // and cannot be toggled here.
        cb_choose.setClickable(false);
        mLvCash.addView(findViewById);
        myCashId=result.getId();
        myCashMoney=result.getMoney();
        // For example, a price of 100.0 with a 20.0 coupon shows "80.0". Unlike initData, this
        // text has no currency suffix.
        mTvPayAll.setText(""+(mPay.getPrice()-myCashMoney));
    }

    /**
     * The pay parameter shadows the field, so the response callback branches on the value passed
     * in when the button was pressed, not on a later selection.
     */
    private void createOrder(int pay_type,int cash_id,int pay_id,int pay) {
        // The dialog opened here is closed by hideProgress in both the success and error
        // callbacks. payByCash opens no dialog of its own.
        showDialog("正在获取订单信息");
        String url = "http://api.example/app/v1.0/create_order_v2/";
        JSONObject params = new JSONObject();
        try {
            params.put("user_id", ATTApplication.getInstance().getUserInfo().getId());
            params.put("userguid", ATTApplication.getInstance().getUserInfo().getUserguid());
            params.put("pay_type", pay_type);
            params.put("cash_id", cash_id);
            params.put("pay_id", pay_id);
            params.put("pay", pay);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getDataFromServer(url, params, CreateOrder.class, new Response.Listener<CreateOrder>() {
            @Override
            public void onResponse(CreateOrder response) {
                Logger.d("createOrder.onResponse:" + response);
                hideProgress();
                // A status other than "ok" shows the server's message, and no payment path starts.
                if (response.getStatus().equals("ok")) {
                    if(pay==0){//微信
                        payByWechat(response);
                    }else if(pay==1){//支付宝
                        // The order subject comes from the item's pay_type. Types 0 to 6 each have
                        // a fixed label, and any other type leaves sub empty.
                        String sub="";
                        switch (mPay.getPay_type()) {
                            case 0:
                                sub = "全科VIP";
                                break;
                            case 1:
                                sub = "积分购买";
                                break;
                            case 2:
                                sub = "基础会员";
                                break;
                            case 3:
                                sub = "余额充值";
                                break;
                            case 4:
                                sub = "单科数学";
                                break;
                            case 5:
                                sub = "单科物理";
                                break;
                            case 6:
                                sub = "单科化学";
                                break;
                        }
                        // The fee is built by string concatenation after subtraction, so a price
                        // of 100.0 with a 20.0 coupon becomes "80.0". The order id and return url
                        // come from the server response.
                        testAlipay(sub,mPay.getContent(), mPay.getPrice()-myCashMoney+"", response.getOrder_id(),response.getReturnurl());
                    }else if(pay==2){//家长代付

                    }else if(pay==3){//余额支付
                        if(response.getStatus().equals("ok")){
                            payByCash(response.getOrder_id());
                        }else {
                            showToast(response.getMessage());
                        }
                    }
                } else {
                    showToast(response.getMessage());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Logger.d("createOrder.onErrorResponse:" + error);
                hideProgress();
            }
        });
    }
    /**
     * Sends a GET to the create-order path with the order id appended. Only an "ok" status moves
     * on to the result screen; any other status or an error is only logged.
     */
    private void payByCash(String orderid) {
        String url = "http://api.example/app/v1.0/create_order_v2/" + orderid;
        getDataFromServer(Request.Method.GET, url, CreateOrder.class, new Response.Listener<CreateOrder>() {
            @Override
            public void onResponse(CreateOrder response) {
                Logger.d("payByCash.onResponse:" + response);
                if("ok".equals(response.getStatus())){
                    startActivity(new Intent(PayActivity.this,WXPayEntryActivity.class));
                    finish();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Logger.d("payByCash.onErrorResponse:" + error);
            }
        });
    }

    /**
     * Builds the order string, signs it, and appends the encoded signature and the sign type to
     * form payInfo. payV2 is then called on a new thread, and its result is posted to mHandler.
     */
    public void testAlipay(String sub,String content, String fee, String orderNo, String returnurl) {
        final AliSignUtils aliSignUtils = new AliSignUtils();
        String orderInfo = aliSignUtils.getOrderInfo(sub,content, fee, orderNo,returnurl);
        String sign = aliSignUtils.sign(orderInfo);
        try {
            // The signature is URL-encoded as UTF-8 before it is placed inside the quoted sign
            // field. If encoding fails, the unencoded signature is used.
            sign= URLEncoder.encode(sign,"UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The result has the form orderInfo&sign="<encoded signature>"&<sign type string>, all in
        // one string passed to payV2.
        final String payInfo = orderInfo + "&sign=\"" + sign + "\"&" + aliSignUtils.getSignType();

        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // 调用支付接口，获取支付结果
                Map<String, String> result = alipay.payV2(payInfo, true);

                // The result map travels in msg.obj, tagged with SDK_PAY_FLAG, so handleMessage
                // can pick the case and cast it back.
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Copies the prepay fields from the order response into a PayReq. packageValue is fixed to
     * "Sign=WXPay", and the other fields come from the response.
     */
    private void payByWechat(CreateOrder sign) {
        PayReq req = new PayReq();
        req.appId =  sign.getApp_id();
        req.partnerId = sign.getPartner_id();
        req.prepayId = sign.getPrepay_id();
        req.packageValue = "Sign=WXPay";
        req.nonceStr = sign.getNonce_str();
        req.timeStamp = sign.getTime_stamp();
        req.sign = sign.getSign();
        Logger.d("PayReq:"+"\n"+sign.getApp_id()+"\n"+sign.getPartner_id()+"\n"+sign.getPrepay_id()+"\n"+"Sign=WXPay\n"+sign.getNonce_str()+"\n"+sign.getTime_stamp()+"\n"+sign.getSign());
        Logger.d("sendReq");
        //调用微信支付api
        boolean is = ATTApplication.getInstance().getMsgApi().sendReq(req);
        Logger.d("AppApplication.get().getMsgApi().sendReq(req):"+is);
    }

    /**
     * The item travels through the static mPay rather than the Intent. onCreate reads it, so p
     * must be non-null.
     */
    public static void startPayActivity(Context context, PayList.Results.Pay p) {
        context.startActivity(new Intent(context,PayActivity.class));
        mPay=p;
    }

    @Override
    public void initData() {
        mToolbarLeft.setImageResource(R.drawable.back);
        mToolbarLeft.setVisibility(View.VISIBLE);
        mToolbarTitle.setText("支付");

        mList=new ArrayList<>();
        // The balance text is read from the cached user info when the screen opens and is not
        // refreshed after that.
        mTvYue.setText("账户可用余额"+ ATTApplication.getInstance().getUserInfo().getMoney()+"元");
        mTvContent.setText(mPay.getPay_typename());
        mTvDetail.setText(mPay.getContent());
        // Only pay_type 0, 1 and 3 get an icon, and other types keep the layout's default
        // background.
        switch (mPay.getPay_type()) {
            case 0:
                mIvPayType.setBackgroundResource(R.drawable.ic_vip);
                break;
            case 1:
                mIvPayType.setBackgroundResource(R.drawable.ic_buy_point);
                break;
            case 3:
                mIvPayType.setBackgroundResource(R.drawable.ic_buy_money);
                break;
            default:
                break;
        }

        // Type 3 is the item that the Alipay subject switch labels as a balance top-up. For that
        // item the balance-payment row is hidden, so it cannot be chosen.
        if(mPay.getPay_type()==3){
            mLlYuezhifu.setVisibility(View.GONE);
        }

        mTvPay.setText("￥"+mPay.getPrice());
        mTvPayAll.setText(mPay.getPrice()+"元");
        // PayTask is built here with this activity, before any pay button press can reach
        // testAlipay.
        alipay=new PayTask(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay;
    }

    @Override
    public void onClick(View v) {
        // Each case sets pay and marks only the chosen row's icon as checked. A click from any
        // other view changes nothing.
        switch (v.getId()){
            case R.id.ll_zhifubao:
                pay=1;
                mIvZhifubao.setBackgroundResource(R.drawable.ic_choose_bg_checked);
                mIvYuezhifu.setBackgroundResource(R.drawable.ic_choose_bg_normal);
                mIvWeixin.setBackgroundResource(R.drawable.ic_choose_bg_normal);
                mIvJiazhangdaifu.setBackgroundResource(R.drawable.ic_choose_bg_normal);
                break;
            case R.id.ll_weixin:
                pay=0;
                mIvZhifubao.setBackgroundResource(R.drawable.ic_choose_bg_normal);
                mIvWeixin.setBackgroundResource(R.drawable.ic_choose_bg_checked);
                mIvJiazhangdaifu.setBackgroundResource(R.drawable.ic_choose_bg_normal);
                mIvYuezhifu.setBackgroundResource(R.drawable.ic_choose_bg_normal);
                break;
            case R.id.ll_jiazhangdaifu:
                pay=2;
                mIvZhifubao.setBackgroundResource(R.drawable.ic_choose_bg_normal);
                mIvWeixin.setBackgroundResource(R.drawable.ic_choose_bg_normal);
                mIvJiazhangdaifu.setBackgroundResource(R.drawable.ic_choose_bg_checked);
                mIvYuezhifu.setBackgroundResource(R.drawable.ic_choose_bg_normal);
                break;
            case R.id.ll_yuezhifu:
                pay=3;
                mIvZhifubao.setBackgroundResource(R.drawable.ic_choose_bg_normal);
                mIvWeixin.setBackgroundResource(R.drawable.ic_choose_bg_normal);
                mIvJiazhangdaifu.setBackgroundResource(R.drawable.ic_choose_bg_normal);
                mIvYuezhifu.setBackgroundResource(R.drawable.ic_choose_bg_checked);
                break;
        }
    }

}
