/*
 * Binds the title text and the clickable row layout of one AdapterGangling row into its
 * ViewHolder, and nulls both on unbind.
 */
package com.tornetec.android.ui.detaillist;

import android.view.View;

import butterknife.ButterKnife;

import com.tornetec.android.R;

public class DetailListStartActivity$AdapterGangling$ViewHolder$$ViewBinder<T extends DetailListStartActivity.AdapterGangling.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Ids are resolved inside the row view passed as source, so this tv_title is the row's own
    // title, not the activity's.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.ll_item, "field 'mLlItem'");
    target.mLlItem = finder.castView(view, R.id.ll_item, "field 'mLlItem'");
  }

  @Override public void unbind(T target) {
    target.mTvTitle = null;
    target.mLlItem = null;
  }
}
