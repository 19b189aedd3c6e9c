/*
 * Generated ButterKnife binder for ZixunFragment: bind looks up the list_view view in the given
 * source and stores it as the pull-to-refresh list in mListView, and unbind clears that reference
 * again.
 */
package com.tornetec.android.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.tornetec.android.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class ZixunFragment$$ViewBinder<T extends com.tornetec.android.ui.fragment.ZixunFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_view, "field 'mListView'");
    target.mListView = (PullToRefreshListView) finder.castView(view, R.id.list_view, "field 'mListView'");
  }

  @Override
  public void unbind(T target) {
    target.mListView = null;
  }
}
