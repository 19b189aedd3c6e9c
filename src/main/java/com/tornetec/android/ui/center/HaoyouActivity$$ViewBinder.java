/*
 * Binds HaoyouActivity's layout views to its five annotated fields when ButterKnife binds the
 * activity, and clears them on unbind. Each id is looked up as a required view, then cast to the
 * field's declared type. If the id is absent or the view has another type, ButterKnife raises an
 * error naming the quoted field.
 */
package com.tornetec.android.ui.center;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornetec.android.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class HaoyouActivity$$ViewBinder<T extends HaoyouActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_left, "field 'mToolbarLeft'");
    target.mToolbarLeft = finder.<ImageView>castView(view, R.id.toolbar_left, "field 'mToolbarLeft'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'");
    target.mToolbarTitle = finder.<TextView>castView(view, R.id.toolbar_title, "field 'mToolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.<Toolbar>castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.activity_haoyou, "field 'mActivityHaoyou'");
    target.mActivityHaoyou = finder.<LinearLayout>castView(view, R.id.activity_haoyou, "field 'mActivityHaoyou'");
    view = finder.findRequiredView(source, R.id.list_view, "field 'mListView'");
    target.mListView = finder.<PullToRefreshListView>castView(view, R.id.list_view, "field 'mListView'");
  }

  /**
   * Drops the references in the same fields bind filled, so bind must run again before the
   * activity uses them.
   */
  @Override public void unbind(T target) {
    target.mToolbarLeft = null;
    target.mToolbarTitle = null;
    target.mToolbar = null;
    target.mActivityHaoyou = null;
    target.mListView = null;
  }
}
