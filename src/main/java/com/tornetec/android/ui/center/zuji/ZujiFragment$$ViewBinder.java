/*
 * Binds ZujiFragment's two annotated view fields for ButterKnife. bind looks up list_view and
 * tv_subject in the source view, failing if either is missing, and casts them into mListView and
 * tvSubject. unbind sets both fields back to null, so the fragment keeps no views after teardown.
 */
package com.tornetec.android.ui.center.zuji;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornetec.android.R;

public class ZujiFragment$$ViewBinder<T extends ZujiFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_view, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.list_view, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.tv_subject, "field 'tvSubject'");
    target.tvSubject = finder.castView(view, R.id.tv_subject, "field 'tvSubject'");
  }

  @Override public void unbind(T target) {
    target.mListView = null;
    target.tvSubject = null;
  }
}
