/*
 * Wires the fragment's four layout views into DownLoadFragment. bind finds each id in the source
 * view, which must be present, and casts it into the matching field. unbind clears those same four
 * fields.
 */
package com.tornetec.android.ui.center.tab;

import android.view.View;

import butterknife.ButterKnife;

import com.tornetec.android.R;

public class DownLoadFragment$$ViewBinder<T extends com.tornetec.android.ui.center.tab.DownLoadFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the quoted field description when the id is absent, so a layout
    // missing any of these views fails at bind time, not later.
    view = finder.findRequiredView(source, R.id.lv, "field 'mLv'");
    target.mLv = finder.castView(view, R.id.lv, "field 'mLv'");
    view = finder.findRequiredView(source, R.id.lv_by_time, "field 'mLvByTime'");
    target.mLvByTime = finder.castView(view, R.id.lv_by_time, "field 'mLvByTime'");
    view = finder.findRequiredView(source, R.id.tv_subject, "field 'tvSubject'");
    target.tvSubject = finder.castView(view, R.id.tv_subject, "field 'tvSubject'");
    view = finder.findRequiredView(source, R.id.tv_paixu, "field 'mTvPaixu'");
    target.mTvPaixu = finder.castView(view, R.id.tv_paixu, "field 'mTvPaixu'");
  }

  @Override
  public void unbind(T target) {
    target.mLv = null;
    target.mLvByTime = null;
    target.tvSubject = null;
    target.mTvPaixu = null;
  }
}
