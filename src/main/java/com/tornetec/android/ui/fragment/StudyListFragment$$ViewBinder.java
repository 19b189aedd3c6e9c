/*
 * Connects StudyListFragment's list view and its llContent layout to the two fields. Each id is
 * looked up with findRequiredView and cast with castView, with the quoted field name labelling any
 * failure. unbind nulls both fields and runs from StudyListFragment.onDestroyView.
 */
package com.tornetec.android.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.tornetec.android.R;

public class StudyListFragment$$ViewBinder<T extends StudyListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_study_list, "field 'lvStudyList'");
    target.lvStudyList = finder.castView(view, R.id.lv_study_list, "field 'lvStudyList'");
    view = finder.findRequiredView(source, R.id.ll_content, "field 'llContent'");
    target.llContent = finder.castView(view, R.id.ll_content, "field 'llContent'");
  }

  @Override
  public void unbind(T target) {
    target.lvStudyList = null;
    target.llContent = null;
  }
}
