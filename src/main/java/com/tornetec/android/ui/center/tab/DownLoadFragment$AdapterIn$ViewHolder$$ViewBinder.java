/*
 * Binds the four views of one inner question row into an AdapterIn holder, with iv_img cast to a
 * plain ImageView, and clears the four fields on unbind.
 */
package com.tornetec.android.ui.center.tab;

import android.view.View;

import butterknife.ButterKnife;

import com.tornetec.android.R;

public class DownLoadFragment$AdapterIn$ViewHolder$$ViewBinder<T extends com.tornetec.android.ui.center.tab.DownLoadFragment.AdapterIn.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each id must exist in the row view passed as source. A missing id makes findRequiredView
    // throw with the quoted field description, which is how a layout mismatch surfaces.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.iv_img, "field 'mIvImg'");
    target.mIvImg = finder.castView(view, R.id.iv_img, "field 'mIvImg'");
    view = finder.findRequiredView(source, R.id.iv_delete, "field 'mIvDelete'");
    target.mIvDelete = finder.castView(view, R.id.iv_delete, "field 'mIvDelete'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'mTvDate'");
    target.mTvDate = finder.castView(view, R.id.tv_date, "field 'mTvDate'");
  }

  @Override
  public void unbind(T target) {
    target.mTvTitle = null;
    target.mIvImg = null;
    target.mIvDelete = null;
    target.mTvDate = null;
  }
}
