/*
 * Butter Knife view binding for ErweimaActivity. bind looks up eight views by id in source: the
 * toolbar's left icon, title and right image, the toolbar itself, then the head image, name text,
 * number text and code image. It assigns each to the activity field of the same name. Each lookup
 * fails with the quoted field name if the view is missing or cannot be cast to the field's type.
 */
package com.tornetec.android.ui.center;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornetec.android.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class ErweimaActivity$$ViewBinder<T extends ErweimaActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_left, "field 'mToolbarLeft'");
    target.mToolbarLeft = finder.castView(view, R.id.toolbar_left, "field 'mToolbarLeft'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'");
    target.mToolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'mToolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar_right_img, "field 'mToolbarRightImg'");
    target.mToolbarRightImg = finder.castView(view, R.id.toolbar_right_img, "field 'mToolbarRightImg'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    // The head and code images are cast to SimpleDraweeView, so the layout must supply that view
    // type for these ids.
    view = finder.findRequiredView(source, R.id.iv_head, "field 'mIvHead'");
    target.mIvHead = finder.castView(view, R.id.iv_head, "field 'mIvHead'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_titi_number, "field 'mTvTitiNumber'");
    target.mTvTitiNumber = finder.castView(view, R.id.tv_titi_number, "field 'mTvTitiNumber'");
    view = finder.findRequiredView(source, R.id.iv_erweima, "field 'mIvErweima'");
    target.mIvErweima = finder.castView(view, R.id.iv_erweima, "field 'mIvErweima'");
  }

  /**
   * Nulls the same eight fields that bind set, so they must not be read after unbinding.
   */
  @Override public void unbind(T target) {
    target.mToolbarLeft = null;
    target.mToolbarTitle = null;
    target.mToolbarRightImg = null;
    target.mToolbar = null;
    target.mIvHead = null;
    target.mTvName = null;
    target.mTvTitiNumber = null;
    target.mIvErweima = null;
  }
}
