/*
 * Fills GoodProblemSpecialFragment's mListView from the inflated layout's list_view and sets it
 * back to null on unbind, which is how the fragment's late network callback can tell that its view
 * is gone.
 */
package com.tornetec.android.ui.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.tornetec.android.R;

public class GoodProblemSpecialFragment$$ViewBinder<T extends GoodProblemSpecialFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_view, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.list_view, "field 'mListView'");
  }

  @Override public void unbind(T target) {
    target.mListView = null;
  }
}
