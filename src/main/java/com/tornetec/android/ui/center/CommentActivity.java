/*
 * Screen with two swipeable tabs, a comment page and a leave-message page. onCreate inflates the
 * layout and binds views, then runs initData to set up the toolbar and hand both fragments to a
 * pager adapter. bindListener then makes the toolbar's left icon close the screen.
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
import com.tornetec.android.ui.center.comment.CommentFragment;
import com.tornetec.android.ui.center.comment.LeaveMessageFragment;

import java.util.ArrayList;
import java.util.List;

import me.evdanor.psts.PagerSlidingTabStrip;

/**
 * 点评与留言
 */
public class CommentActivity extends BaseActivity implements View.OnClickListener{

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
        setContentView(R.layout.activity_comment);
        // Binding must follow setContentView, since the views are looked up in the inflated
        // layout. It must also precede initData and bindListener, which use the bound fields.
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
        setTitle("");
        setSupportActionBar(mToolbar);

        List<Fragment> fragmentList = new ArrayList<>();
        CommentFragment mCommentFragment = CommentFragment.newInstance();
        LeaveMessageFragment mLeaveMessageFragment = LeaveMessageFragment.newInstance();
        fragmentList.add(mCommentFragment);
        fragmentList.add(mLeaveMessageFragment);
        mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager(), fragmentList);

        mViewPager.setAdapter(mSectionsPagerAdapter);
        // With two fragments the limit is 2 - 1 = 1, so the page beside the visible one is kept
        // alive and both tabs stay loaded.
        mViewPager.setOffscreenPageLimit(fragmentList.size() - 1);
        // The tab strip is attached after the adapter is set, because it builds its tabs from the
        // pager's adapter.
        mTabStrip.setViewPager(mViewPager);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_comment;
    }

    @Override
    public void onClick(View v) {
        // Only the left toolbar icon is registered, so any click here closes the screen.
        finish();
    }
}
