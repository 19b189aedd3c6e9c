/*
 * ButterKnife binder for the row holder of ZixunAdapter, the adapter that initData attaches to the
 * fragment's list. It fills the same four fields from an item_zixun row as the other holder
 * binder, and its unbind nulls them.
 */
package com.tornetec.android.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornetec.android.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class ZixunFragment$ZixunAdapter$ViewHolder$$ViewBinder<T extends com.tornetec.android.ui.fragment.ZixunFragment.ZixunAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The source is the row view handed to the holder's constructor, so these lookups search only
    // that row's view tree.
    view = finder.findRequiredView(source, R.id.sdv_zixun_img, "field 'sdvZixunImg'");
    target.sdvZixunImg = (SimpleDraweeView) finder.castView(view, R.id.sdv_zixun_img, "field 'sdvZixunImg'");
    view = finder.findRequiredView(source, R.id.tv_zixun_title, "field 'tvZixunTitle'");
    target.tvZixunTitle = (TextView) finder.castView(view, R.id.tv_zixun_title, "field 'tvZixunTitle'");
    view = finder.findRequiredView(source, R.id.tv_zuxun_date, "field 'tvZuxunDate'");
    target.tvZuxunDate = (TextView) finder.castView(view, R.id.tv_zuxun_date, "field 'tvZuxunDate'");
    view = finder.findRequiredView(source, R.id.ll_zixun, "field 'llZixun'");
    target.llZixun = (LinearLayout) finder.castView(view, R.id.ll_zixun, "field 'llZixun'");
  }

  @Override
  public void unbind(T target) {
    // The holder keeps no references to the row views once the target is unbound.
    target.sdvZixunImg = null;
    target.tvZixunTitle = null;
    target.tvZuxunDate = null;
    target.llZixun = null;
  }
}
