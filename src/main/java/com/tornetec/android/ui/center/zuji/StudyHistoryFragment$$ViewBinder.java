/*
 * Fills the fragment's list view and subject label from the inflated layout passed as the source,
 * casting each to its widget type. ButterKnife.bind(this, rootView) in onCreateView runs bind, and
 * ButterKnife.unbind in onDestroyView runs unbind, which nulls both fields so no destroyed view
 * stays referenced.
 */
package com.tornetec.android.ui.center.zuji;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornetec.android.R;

public class StudyHistoryFragment$$ViewBinder<T extends com.tornetec.android.ui.center.zuji.StudyHistoryFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_view, "field 'mListView'");
    target.mListView = (ListView) finder.castView(view, R.id.list_view, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.tv_subject, "field 'tvSubject'");
    target.tvSubject = (TextView) finder.castView(view, R.id.tv_subject, "field 'tvSubject'");
  }

  @Override public void unbind(T target) {
    target.mListView = null;
    target.tvSubject = null;
  }
}
