/*
 * Binds and clears the three views of one AdapterLiti row holder: the title text, the rounded
 * image and the clickable row container. The holder's constructor passes its inflated row as
 * source, so each findRequiredView searches only inside that row.
 */
package com.tornetec.android.ui.special;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornetec.android.R;
import com.tornetec.android.widget.RoundedImageView;

public class SpecialDetailStartActivity$AdapterLiti$ViewHolder$$ViewBinder<T extends com.tornetec.android.ui.special.SpecialDetailStartActivity.AdapterLiti.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = (View) finder.findRequiredView(source, R.id.iv, "field 'mIv'");
    // The cast requires the row layout's iv element to be a RoundedImageView. The adapter loads
    // each item's image into it through ImageLoader.
    target.mIv = (RoundedImageView) finder.castView(view, R.id.iv, "field 'mIv'");
    view = (View) finder.findRequiredView(source, R.id.item_detail_list_start_liti, "field 'mItemDetailListStartLiti'");
    // item_detail_list_start_liti is the row container whose click starts playback. getItemInLiti
    // in the activity looks up the same id by hand on the rows it inflates itself.
    target.mItemDetailListStartLiti = (LinearLayout) finder.castView(view, R.id.item_detail_list_start_liti, "field 'mItemDetailListStartLiti'");
  }

  @Override public void unbind(T target) {
    target.mTvTitle = null;
    target.mIv = null;
    target.mItemDetailListStartLiti = null;
  }
}
