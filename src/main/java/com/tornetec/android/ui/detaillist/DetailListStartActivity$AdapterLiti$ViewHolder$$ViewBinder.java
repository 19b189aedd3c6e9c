/*
 * Binds the title, content text, image and root layout of one AdapterLiti row into its ViewHolder;
 * unbind nulls the same four fields.
 */
package com.tornetec.android.ui.detaillist;

import android.view.View;

import butterknife.ButterKnife;

import com.tornetec.android.R;

public class DetailListStartActivity$AdapterLiti$ViewHolder$$ViewBinder<T extends DetailListStartActivity.AdapterLiti.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, R.id.tv_content, "field 'mTvContent'");
    // The holder declares mIv as a RoundedImageView, so the iv view in the row layout must be that
    // class or a subclass for the cast to succeed.
    view = finder.findRequiredView(source, R.id.iv, "field 'mIv'");
    target.mIv = finder.castView(view, R.id.iv, "field 'mIv'");
    // The row's root has the same name as its layout, item_detail_list_start_liti. AdapterLiti
    // sets its click listener on this view.
    view = finder.findRequiredView(source, R.id.item_detail_list_start_liti, "field 'mItemDetailListStartLiti'");
    target.mItemDetailListStartLiti = finder.castView(view, R.id.item_detail_list_start_liti, "field 'mItemDetailListStartLiti'");
  }

  @Override public void unbind(T target) {
    target.mTvTitle = null;
    target.mTvContent = null;
    target.mIv = null;
    target.mItemDetailListStartLiti = null;
  }
}
