/*
 * Shows a toolbar above a two-page pager with a tab strip: a QiandaoFragment first and a
 * TaskFragment second. The static startActivity helper asks for the second page and passes two
 * flags. initData reads those flags back from the intent and hands them to TaskFragment. The back
 * icon closes the screen.
 */
package com.tornetec.android.ui.center;

import android.content.Context;
import android.content.Intent;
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
import com.tornetec.android.ui.center.qiandao.QiandaoFragment;
import com.tornetec.android.ui.center.qiandao.TaskFragment;

import java.util.ArrayList;
import java.util.List;

import me.evdanor.psts.PagerSlidingTabStrip;

public class QiandaoActivity extends BaseActivity implements View.OnClickListener {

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
        setContentView(R.layout.activity_qiandao);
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
        // When the screen is launched without these extras, they default to 0 and false. That
        // opens the first page with both TaskFragment flags off.
        int currentItem = getIntent().getIntExtra("current_item", 0);
        boolean isBanner = getIntent().getBooleanExtra("is_banner",false);
        boolean isBuy = getIntent().getBooleanExtra("is_buy",false);

        setTitle("");

        mToolbarLeft.setImageResource(R.drawable.ic_back);
        mToolbarLeft.setVisibility(View.VISIBLE);
        setSupportActionBar(mToolbar);

        List<Fragment> fragmentList = new ArrayList<>();
        QiandaoFragment qianbaoFragment = QiandaoFragment.newInstance();
        // Page order follows the add order below, so TaskFragment is index 1, the page that a
        // nonzero current_item selects.
        TaskFragment kaquanFragment = TaskFragment.newInstance(isBanner,isBuy);
        fragmentList.add(qianbaoFragment);
        fragmentList.add(kaquanFragment);

        mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager(), fragmentList);

        mViewPager.setAdapter(mSectionsPagerAdapter);
        // The limit is 2 - 1 = 1 offscreen page, so both fragments stay alive while swiping
        // between them.
        mViewPager.setOffscreenPageLimit(fragmentList.size() - 1);

        mTabStrip.setViewPager(mViewPager);
        // Any nonzero current_item selects page 1, the TaskFragment. For example, startActivity
        // puts 1, so callers of that helper land on the second tab.
        if (currentItem != 0)
            mViewPager.setCurrentItem(1);
    }

    /**
     * Launches this screen on the TaskFragment page. isBanner and isBuy travel as the is_banner
     * and is_buy extras and reach TaskFragment.newInstance.
     */
    public static void startActivity(Context context, boolean isBanner,boolean isBuy) {
        context.startActivity(new Intent(context, QiandaoActivity.class).putExtra("current_item", 1)
                .putExtra("is_banner",isBanner).putExtra("is_buy",isBuy)
        );
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_qiandao;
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
