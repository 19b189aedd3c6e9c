package com.tornetec.android.wxapi;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tornetec.android.R;
import com.tornetec.android.ui.BaseActivity;

/**
 * Shown by PayActivity after a successful payment: says so, with a button back.
 */
public class WXPayEntryActivity extends BaseActivity implements View.OnClickListener {

    private ImageView mToolbarLeft;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mToolbarLeft = (ImageView) findViewById(R.id.toolbar_left);
        initData();
        bindListener();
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
        switch (v.getId()) {
            case R.id.toolbar_left:
            case R.id.bt_back:
                finish();
                break;
        }
    }
}
