/*
 * Shows a toolbar above a two-page pager with a tab strip: a ZujiFragment first and a
 * StudyHistoryFragment second. onCreate sets the layout, binds the views, builds the pages in
 * initData and then attaches the click listener. The back icon finishes the screen, and other
 * clicks are ignored.
 */
package com.tornetec.android.ui.center;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tornetec.android.R;
import com.tornetec.android.adapter.SectionsPagerAdapter;
import com.tornetec.android.ui.BaseActivity;
import com.tornetec.android.ui.center.zuji.StudyHistoryFragment;
import com.tornetec.android.ui.center.zuji.ZujiFragment;

import java.util.ArrayList;
import java.util.List;

import me.evdanor.psts.PagerSlidingTabStrip;

public class ZujiActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.toolbar_left)
    ImageView mToolbarLeft;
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
        setContentView(R.layout.activity_zuji);
        // Binding needs the layout set on the line above, and initData and bindListener both use
        // the bound fields, so these three calls stay in this order.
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
        // Clearing the title before setSupportActionBar keeps the toolbar free of a label.
        setTitle("");

        mToolbarLeft.setImageResource(R.drawable.ic_back);
        mToolbarLeft.setVisibility(View.VISIBLE);
        setSupportActionBar(mToolbar);

        List<Fragment> fragmentList = new ArrayList<>();
        ZujiFragment qianbaoFragment = ZujiFragment.newInstance();
        StudyHistoryFragment kaquanFragment = StudyHistoryFragment.newInstance();
        // Add order is tab order: ZujiFragment at index 0 and StudyHistoryFragment at index 1.
        fragmentList.add(qianbaoFragment);
        fragmentList.add(kaquanFragment);

        mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager(), fragmentList);

        mViewPager.setAdapter(mSectionsPagerAdapter);
        // The limit is 2 - 1 = 1, so the neighbouring page stays alive and both fragments survive
        // tab switches.
        mViewPager.setOffscreenPageLimit(fragmentList.size() - 1);

        // The strip reads its tabs from the pager's adapter, so it is attached after setAdapter.
        mTabStrip.setViewPager(mViewPager);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_zuji;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_left:
                finish();
                break;

            default:
                break;
        }
    }
}
