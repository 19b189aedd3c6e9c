/*
 * Wires WrongFragment's four view fields to views in its inflated layout and releases them again.
 * WrongFragment.onCreateView calls ButterKnife.bind, which reaches bind here, and onDestroyView
 * calls ButterKnife.unbind, which reaches unbind, so the fields are usable only between those two
 * calls.
 */
package com.tornetec.android.ui.center.tab;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornetec.android.R;

public class WrongFragment$$ViewBinder<T extends com.tornetec.android.ui.center.tab.WrongFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error quoting the field description if the ID is absent, so
    // fragment_wrong must contain all four of these views.
    view = finder.findRequiredView(source, R.id.lv, "field 'mLv'");
    target.mLv = finder.castView(view, R.id.lv, "field 'mLv'");
    view = finder.findRequiredView(source, R.id.lv_by_time, "field 'mLvByTime'");
    target.mLvByTime = finder.castView(view, R.id.lv_by_time, "field 'mLvByTime'");
    view = finder.findRequiredView(source, R.id.tv_subject, "field 'tvSubject'");
    target.tvSubject = finder.castView(view, R.id.tv_subject, "field 'tvSubject'");
    view = finder.findRequiredView(source, R.id.tv_paixu, "field 'mTvPaixu'");
    target.mTvPaixu = finder.castView(view, R.id.tv_paixu, "field 'mTvPaixu'");
  }

  @Override public void unbind(T target) {
    target.mLv = null;
    target.mLvByTime = null;
    target.tvSubject = null;
    target.mTvPaixu = null;
  }
}
