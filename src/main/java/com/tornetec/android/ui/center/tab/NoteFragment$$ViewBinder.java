/*
 * Attaches NoteFragment's four view fields to views found in its inflated layout and clears them
 * again. NoteFragment.onCreateView starts bind through ButterKnife.bind, and onDestroyView starts
 * unbind.
 */
package com.tornetec.android.ui.center.tab;

import android.view.View;

import butterknife.ButterKnife;

import com.tornetec.android.R;

public class NoteFragment$$ViewBinder<T extends com.tornetec.android.ui.center.tab.NoteFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent, and the quoted text names the field in that
    // error; castView gives the field's declared type.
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
    // Nulling drops the references to the destroyed view tree.
    target.mLv = null;
    target.mLvByTime = null;
    target.tvSubject = null;
    target.mTvPaixu = null;
  }
}
