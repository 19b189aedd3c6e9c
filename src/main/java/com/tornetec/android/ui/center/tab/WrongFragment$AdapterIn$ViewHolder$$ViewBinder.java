/*
 * Binds the same four item_wrong_in views as the by-time binder to an AdapterIn.ViewHolder, and
 * nulls them in unbind. The image is cast only to ImageView, so this holder accepts any ImageView
 * subclass at iv_img, including the SimpleDraweeView that the by-time holder requires.
 */
package com.tornetec.android.ui.center.tab;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornetec.android.R;

public class WrongFragment$AdapterIn$ViewHolder$$ViewBinder<T extends com.tornetec.android.ui.center.tab.WrongFragment.AdapterIn.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required; a missing ID ends binding with an error that quotes the field
   * description.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.iv_img, "field 'mIvImg'");
    target.mIvImg = (ImageView) finder.castView(view, R.id.iv_img, "field 'mIvImg'");
    view = finder.findRequiredView(source, R.id.iv_delete, "field 'mIvDelete'");
    target.mIvDelete = (ImageView) finder.castView(view, R.id.iv_delete, "field 'mIvDelete'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'mTvDate'");
    target.mTvDate = (TextView) finder.castView(view, R.id.tv_date, "field 'mTvDate'");
  }

  @Override public void unbind(T target) {
    target.mTvTitle = null;
    target.mIvImg = null;
    target.mIvDelete = null;
    target.mTvDate = null;
  }
}
