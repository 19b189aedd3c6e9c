/*
 * Gives a ViewPager one page per fragment in the caller's list, where page index equals list index
 * and the page count is the list's current size.
 */
package com.tornetec.android.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/** One page per fragment, in list order. */
public class SectionsPagerAdapter extends FragmentPagerAdapter {

    /**
     * Held by reference, not copied.
     */
    private List<? extends Fragment> mFragmentList;

    public SectionsPagerAdapter(FragmentManager fm, List<? extends Fragment> fragmentList) {
        super(fm);
        mFragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }
}
