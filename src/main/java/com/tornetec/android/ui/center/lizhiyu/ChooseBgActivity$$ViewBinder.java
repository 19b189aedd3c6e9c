/*
 * Looks up four required views in the source by resource id, casts each to its field's type and
 * stores it in the matching field of a ChooseBgActivity. unbind clears the same four fields.
 */
package com.tornetec.android.ui.center.lizhiyu;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornetec.android.R;

public class ChooseBgActivity$$ViewBinder<T extends ChooseBgActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field description is what ButterKnife puts in the error it raises when this id is
    // missing from the source or the view has the wrong type.
    view = finder.findRequiredView(source, R.id.grid_view, "field 'mGridView'");
    target.mGridView = finder.<GridView>castView(view, R.id.grid_view, "field 'mGridView'");
    view = finder.findRequiredView(source, R.id.toolbar_left, "field 'mToolbarLeft'");
    target.mToolbarLeft = finder.<ImageView>castView(view, R.id.toolbar_left, "field 'mToolbarLeft'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'");
    target.mToolbarTitle = finder.<TextView>castView(view, R.id.toolbar_title, "field 'mToolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.<Toolbar>castView(view, R.id.toolbar, "field 'mToolbar'");
  }

  /**
   * Nulling each bound field means the activity no longer holds references to its views after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.mGridView = null;
    target.mToolbarLeft = null;
    target.mToolbarTitle = null;
    target.mToolbar = null;
  }
}
