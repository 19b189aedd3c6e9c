/*
 * Connects the views of a MyCashActivity layout to three of the activity's fields and later clears
 * them. bind looks up each required view by id in the source and casts it to the field's type, and
 * unbind sets the same three fields back to null.
 */
package com.tornetec.android.ui.center.qianbao;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornetec.android.R;

public class MyCashActivity$$ViewBinder<T extends com.tornetec.android.ui.center.qianbao.MyCashActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the source, and the quoted field name
    // appears in that error; castView then converts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.toolbar_left, "field 'mToolbarLeft'");
    target.mToolbarLeft = finder.castView(view, R.id.toolbar_left, "field 'mToolbarLeft'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'");
    target.mToolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'mToolbarTitle'");
    view = finder.findRequiredView(source, R.id.list_view, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.list_view, "field 'mListView'");
  }

  /**
   * After this the fields read null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.mToolbarLeft = null;
    target.mToolbarTitle = null;
    target.mListView = null;
  }
}
