/*
 * Shows the wallet screen for the teacher area: a toolbar and a set of LinearLayout sections bound
 * by ButterKnife. onCreate binds the views and then runs initData, which sets the toolbar's title
 * text and back icon and installs the toolbar as the action bar.
 */
package com.tornetec.android.ui.teachercenter;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tornetec.android.R;
import com.tornetec.android.ui.BaseActivity;

public class QianbaoActivity extends BaseActivity {

    @Bind(R.id.toolbar_left)
    ImageView mToolbarLeft;
    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.ll_shouru)
    LinearLayout mLlShouru;
    @Bind(R.id.ll_zhuanti)
    LinearLayout mLlZhuanti;
    @Bind(R.id.ll_qingdan)
    LinearLayout mLlQingdan;
    @Bind(R.id.ll_banquan)
    LinearLayout mLlBanquan;
    @Bind(R.id.ll_kunbang)
    LinearLayout mLlKunbang;
    @Bind(R.id.ll_tixian)
    LinearLayout mLlTixian;
    @Bind(R.id.ll_shouru_1)
    LinearLayout mLlShouru1;
    @Bind(R.id.ll_shouru_2)
    LinearLayout mLlShouru2;
    @Bind(R.id.ll_shouru_3)
    LinearLayout mLlShouru3;
    @Bind(R.id.ll_shouru_4)
    LinearLayout mLlShouru4;
    @Bind(R.id.ll_shouru_5)
    LinearLayout mLlShouru5;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binder looks up views in the activity's current content view. This class does not
        // call setContentView itself, so that layout must already be in place by this point.
        ButterKnife.bind(this);
        initData();
        bindListener();
    }

    @Override
    public void bindListener() {

    }

    @Override
    public void initData() {
        // The visible title is the toolbar's own text view. setTitle("") blanks the default action
        // bar title so it does not appear beside it.
        mToolbarTitle.setText("我的钱包");
        setTitle("");
        mToolbarLeft.setBackgroundResource(R.drawable.ic_back);
        setSupportActionBar(mToolbar);
    }

    @Override
    public int getLayoutId() {
        // The layout resource this screen is built on, returned to any caller of getLayoutId.
        return R.layout.activity_qianbao_teacher;
    }
}
