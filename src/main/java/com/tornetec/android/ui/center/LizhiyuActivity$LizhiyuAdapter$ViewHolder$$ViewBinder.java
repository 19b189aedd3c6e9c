/*
 * Does the same row binding as for Adapter.ViewHolder, but fills the m-prefixed fields of
 * LizhiyuAdapter.ViewHolder from the same five ids. bind looks each view up as required and casts
 * it to the field's type; unbind nulls the same five fields.
 */
package com.tornetec.android.ui.center;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornetec.android.R;

public class LizhiyuActivity$LizhiyuAdapter$ViewHolder$$ViewBinder<T extends LizhiyuActivity.LizhiyuAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Called from the ViewHolder constructor right after a row is inflated, so all five fields are
   * set before getView reads mIvDelete, mTvContent or mIvShare.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.iv_bg, "field 'mIvBg'");
    target.mIvBg = (ImageView) finder.castView(view, R.id.iv_bg, "field 'mIvBg'");
    view = (View) finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
    target.mTvContent = (TextView) finder.castView(view, R.id.tv_content, "field 'mTvContent'");
    view = (View) finder.findRequiredView(source, R.id.iv_share, "field 'mIvShare'");
    target.mIvShare = (ImageView) finder.castView(view, R.id.iv_share, "field 'mIvShare'");
    view = (View) finder.findRequiredView(source, R.id.iv_delete, "field 'mIvDelete'");
    target.mIvDelete = (ImageView) finder.castView(view, R.id.iv_delete, "field 'mIvDelete'");
    view = (View) finder.findRequiredView(source, R.id.item_lizhiyu, "field 'mItemLizhiyu'");
    target.mItemLizhiyu = (RelativeLayout) finder.castView(view, R.id.item_lizhiyu, "field 'mItemLizhiyu'");
  }

  @Override public void unbind(T target) {
    target.mIvBg = null;
    target.mTvContent = null;
    target.mIvShare = null;
    target.mIvDelete = null;
    target.mItemLizhiyu = null;
  }
}
