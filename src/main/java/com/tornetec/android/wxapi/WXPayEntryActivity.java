/*
 * Payment result screen. It titles the toolbar, shows a back icon, and lets both that icon and the
 * back button finish the activity. It passes its launching intent to the message API from
 * ATTApplication, with itself as the handler. The result text is changed only when a response
 * reports a nonzero errCode; otherwise the layout's own text stays. mToolbarLeft is looked up
 * before initData and bindListener, which both use it.
 */
package com.tornetec.android.wxapi;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tornetec.android.ATTApplication;
import com.tornetec.android.R;
import com.tornetec.android.ui.BaseActivity;

/**
 * Shown by PayActivity after a successful payment, and by WeChat with its answer to a payment:
 * says how it went, with a button back.
 */
public class WXPayEntryActivity extends BaseActivity implements View.OnClickListener, IWXAPIEventHandler {

    private ImageView mToolbarLeft;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mToolbarLeft = (ImageView) findViewById(R.id.toolbar_left);
        initData();
        bindListener();
        // handleIntent reads the intent and calls back onReq or onResp on this handler.
        ATTApplication.getInstance().getMsgApi().handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // In the WeChat SDK, 0 is the success code. Any other value, including cancellation, shows
        // the failure text.
        if (resp.errCode != 0) {
            ((TextView) findViewById(R.id.tv_result)).setText("支付失败");
        }
    }

    @Override
    public void initData() {
        ((TextView) findViewById(R.id.toolbar_title)).setText("支付结果");
        mToolbarLeft.setImageResource(R.drawable.ic_back);
        mToolbarLeft.setVisibility(View.VISIBLE);
    }

    @Override
    public void bindListener() {
        mToolbarLeft.setOnClickListener(this);
        findViewById(R.id.bt_back).setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wxpay_entry;
    }

    @Override
    public void onClick(View v) {
        // Both the toolbar icon and the button simply close this screen.
        switch (v.getId()) {
            case R.id.toolbar_left:
            case R.id.bt_back:
                finish();
                break;
        }
    }
}
