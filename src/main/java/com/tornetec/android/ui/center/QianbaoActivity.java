/*
 * Shows a toolbar above a two-page swipeable pager with a tab strip, holding a QianbaoFragment and
 * a KaquanFragment. onCreate sets the layout and binds the views. initData then builds the toolbar
 * and pages before bindListener attaches clicks. This class handles those clicks itself: the left
 * icon closes the screen and the right text opens BuyHistoryActivity.
 */
package com.tornetec.android.ui.center;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tornetec.android.R;
import com.tornetec.android.adapter.SectionsPagerAdapter;
import com.tornetec.android.ui.BaseActivity;
import com.tornetec.android.ui.center.qianbao.BuyHistoryActivity;
import com.tornetec.android.ui.center.qianbao.KaquanFragment;
import com.tornetec.android.ui.center.qianbao.QianbaoFragment;

import java.util.ArrayList;
import java.util.List;

import me.evdanor.psts.PagerSlidingTabStrip;

public class QianbaoActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.toolbar_left)
    ImageView mToolbarLeft;
    @Bind(R.id.toolbar_right_text)
    TextView mToolbarRightText;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.tab_strip)
    PagerSlidingTabStrip mTabStrip;
    @Bind(R.id.view_pager)
    ViewPager mViewPager;

    SectionsPagerAdapter mSectionsPagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before ButterKnife.bind, because binding looks up every
        // annotated view in it and fails if one is absent.
        setContentView(R.layout.activity_qianbao);
        ButterKnife.bind(this);
        initData();
        bindListener();
    }

    @Override
    public void bindListener() {
        mToolbarLeft.setOnClickListener(this);
        mToolbarRightText.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Clears the activity title so the toolbar, once made the action bar, shows no label
        // beside its custom views.
        setTitle("");

        mToolbarLeft.setImageResource(R.drawable.ic_back);
        mToolbarLeft.setVisibility(View.VISIBLE);
        mToolbarRightText.setText("购买记录");
        setSupportActionBar(mToolbar);

        // Order in this list is tab order: index 0 is QianbaoFragment and index 1 is
        // KaquanFragment.
        List<Fragment> fragmentList = new ArrayList<>();
        QianbaoFragment qianbaoFragment = QianbaoFragment.newInstance();
        KaquanFragment kaquanFragment = KaquanFragment.newInstance();
        fragmentList.add(qianbaoFragment);
        fragmentList.add(kaquanFragment);

        mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager(), fragmentList);

        mViewPager.setAdapter(mSectionsPagerAdapter);
        // With two pages the limit is 2 - 1 = 1, so the page beside the visible one is kept alive
        // and neither fragment is rebuilt when switching tabs.
        mViewPager.setOffscreenPageLimit(fragmentList.size() - 1);

        // The strip builds its tabs from the pager's adapter, so this call has to follow
        // setAdapter.
        mTabStrip.setViewPager(mViewPager);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_qianbao;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_left:
                finish();
                break;
            case R.id.toolbar_right_text:
                startActivity(new Intent(QianbaoActivity.this, BuyHistoryActivity.class));
                break;

            default:
                break;
        }
    }
}
