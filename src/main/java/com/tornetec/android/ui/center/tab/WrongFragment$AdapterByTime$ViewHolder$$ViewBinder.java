/*
 * Binds the title, image, delete button and date views of one item_wrong_in row to an
 * AdapterByTime.ViewHolder, and nulls them in unbind. Binding happens in the holder constructor
 * once per inflated row, and the holder is then reused through the row's tag.
 */
package com.tornetec.android.ui.center.tab;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornetec.android.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class WrongFragment$AdapterByTime$ViewHolder$$ViewBinder<T extends com.tornetec.android.ui.center.tab.WrongFragment.AdapterByTime.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.iv_img, "field 'mIvImg'");
    // The view at iv_img must be a SimpleDraweeView here, because the holder field has that type
    // and castView checks it.
    target.mIvImg = (SimpleDraweeView) finder.castView(view, R.id.iv_img, "field 'mIvImg'");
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
