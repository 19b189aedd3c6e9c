/*
 * Looks up six required views in the source by resource id, casts each to its field's type and
 * stores it in the matching ShareActivity field. Besides the toolbar, its back icon and its title,
 * these are the background image, the content text and the share button. If an id is missing or a
 * view has the wrong type, ButterKnife raises an error that names the quoted field. unbind later
 * clears all six fields.
 */
package com.tornetec.android.ui.center.lizhiyu;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornetec.android.R;

public class ShareActivity$$ViewBinder<T extends ShareActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_left, "field 'mToolbarLeft'");
    target.mToolbarLeft = finder.<ImageView>castView(view, R.id.toolbar_left, "field 'mToolbarLeft'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'");
    target.mToolbarTitle = finder.<TextView>castView(view, R.id.toolbar_title, "field 'mToolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.<Toolbar>castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.iv_bg, "field 'mIvBg'");
    target.mIvBg = finder.<ImageView>castView(view, R.id.iv_bg, "field 'mIvBg'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
    target.mTvContent = finder.<TextView>castView(view, R.id.tv_content, "field 'mTvContent'");
    view = finder.findRequiredView(source, R.id.tv_share, "field 'mTvShare'");
    target.mTvShare = finder.<TextView>castView(view, R.id.tv_share, "field 'mTvShare'");
  }

  /**
   * Drops the activity's view references so they no longer point into a torn-down layout.
   */
  @Override public void unbind(T target) {
    target.mToolbarLeft = null;
    target.mToolbarTitle = null;
    target.mToolbar = null;
    target.mIvBg = null;
    target.mTvContent = null;
    target.mTvShare = null;
  }
}
