/*
 * Binds BuyHistoryActivity's back icon, title text, toolbar and list view fields to views found by
 * id in the bound source, and sets them back to null on unbind. ButterKnife.bind(this) in the
 * activity reaches this class through its name, so the class and field names must stay in step
 * with the activity.
 */
package com.tornetec.android.ui.center.qianbao;

import android.view.View;

import butterknife.ButterKnife;

import com.tornetec.android.R;

public class BuyHistoryActivity$$ViewBinder<T extends BuyHistoryActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the id is absent, so every
    // listed id must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.toolbar_left, "field 'mToolbarLeft'");
    target.mToolbarLeft = finder.castView(view, R.id.toolbar_left, "field 'mToolbarLeft'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'");
    target.mToolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'mToolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.list_view, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.list_view, "field 'mListView'");
  }

  @Override public void unbind(final T target) {
    target.mToolbarLeft = null;
    target.mToolbarTitle = null;
    target.mToolbar = null;
    target.mListView = null;
  }
}
