/*
 * Puts the views of the Lizhiyu screen into the activity's fields and clears them again. bind
 * looks up each of seven ids in the given source, checks that each view has the field's type and
 * stores it in the matching field. unbind sets those same seven fields back to null, so the
 * activity stops holding the views.
 */
package com.tornetec.android.ui.center;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornetec.android.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class LizhiyuActivity$$ViewBinder<T extends LizhiyuActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required. If an id is missing from the layout, or its view has another type,
   * ButterKnife throws with the quoted field name in the message, so the activity is never left
   * with some views bound and others not.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.toolbar_left, "field 'mToolbarLeft'");
    target.mToolbarLeft = (ImageView) finder.castView(view, R.id.toolbar_left, "field 'mToolbarLeft'");
    view = (View) finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'");
    target.mToolbarTitle = (TextView) finder.castView(view, R.id.toolbar_title, "field 'mToolbarTitle'");
    view = (View) finder.findRequiredView(source, R.id.toolbar_right_text, "field 'mToolbarRightText'");
    target.mToolbarRightText = (TextView) finder.castView(view, R.id.toolbar_right_text, "field 'mToolbarRightText'");
    view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = (View) finder.findRequiredView(source, R.id.tv_delete, "field 'tvDelete'");
    target.tvDelete = (TextView) finder.castView(view, R.id.tv_delete, "field 'tvDelete'");
    view = (View) finder.findRequiredView(source, R.id.list_view, "field 'mListView'");
    target.mListView = (PullToRefreshListView) finder.castView(view, R.id.list_view, "field 'mListView'");
    view = (View) finder.findRequiredView(source, R.id.tv_is_empty, "field 'mTvIsEmpty'");
    target.mTvIsEmpty = (TextView) finder.castView(view, R.id.tv_is_empty, "field 'mTvIsEmpty'");
  }

  /**
   * This must clear the same fields that bind sets; a field added to one method needs the matching
   * line in the other.
   */
  @Override public void unbind(T target) {
    target.mToolbarLeft = null;
    target.mToolbarTitle = null;
    target.mToolbarRightText = null;
    target.mToolbar = null;
    target.tvDelete = null;
    target.mListView = null;
    target.mTvIsEmpty = null;
  }
}
