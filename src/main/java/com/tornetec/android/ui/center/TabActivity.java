/*
 * Shows a toolbar above a three-page pager with a tab strip holding a DownLoadFragment, a
 * WrongFragment and a NoteFragment, in that order. onCreate sets the layout, binds the views,
 * builds the pages in initData and then attaches the click listener. Every click this class
 * receives finishes the activity.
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
import com.tornetec.android.ui.center.tab.DownLoadFragment;
import com.tornetec.android.ui.center.tab.NoteFragment;
import com.tornetec.android.ui.center.tab.WrongFragment;

import java.util.ArrayList;
import java.util.List;

import me.evdanor.psts.PagerSlidingTabStrip;

public class TabActivity extends BaseActivity implements View.OnClickListener {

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
        setContentView(R.layout.activity_tab);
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
        mToolbarLeft.setImageResource(R.drawable.ic_back);
        mToolbarLeft.setVisibility(View.VISIBLE);
        // The title is cleared before the toolbar becomes the action bar, so no label shows over
        // the custom views.
        setTitle("");
        setSupportActionBar(mToolbar);
        List<Fragment> fragmentList = new ArrayList<>();
        DownLoadFragment downLoadFragment = DownLoadFragment.newInstance();
        WrongFragment wrongFragment = WrongFragment.newInstance();
        NoteFragment noteFragment = NoteFragment.newInstance();

        // Add order fixes tab order: DownLoadFragment at 0, WrongFragment at 1 and NoteFragment at
        // 2.
        fragmentList.add(downLoadFragment);
        fragmentList.add(wrongFragment);
        fragmentList.add(noteFragment);

        mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager(), fragmentList);

        mViewPager.setAdapter(mSectionsPagerAdapter);
        // Three pages give a limit of 3 - 1 = 2, so from any page the other two are kept alive and
        // none is rebuilt on switching.
        mViewPager.setOffscreenPageLimit(fragmentList.size() - 1);

        // This follows setAdapter because the strip takes its tabs from the pager's adapter.
        mTabStrip.setViewPager(mViewPager);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tab;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_left:
                finish();
                break;

            default:
                finish();
                break;
        }
    }
}
