/*
 * Fills the five views of one comment row into an adapter ViewHolder. bind finds each required id
 * in the row view and casts it, the iv_zan view to a CheckBox and the head image to a
 * SimpleDraweeView. unbind nulls the same five fields, and the ViewHolder constructor starts the
 * binding through ButterKnife.bind.
 */
package com.tornetec.android.ui.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornetec.android.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class GoodProblemCommentFragment$Adapter$ViewHolder$$ViewBinder<T extends GoodProblemCommentFragment.Adapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * A row inflated from a layout that lacks any of these ids makes bind fail instead of leaving a
   * field null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_head, "field 'mIvHead'");
    target.mIvHead = finder.<SimpleDraweeView>castView(view, R.id.iv_head, "field 'mIvHead'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.<TextView>castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_comment, "field 'mTvComment'");
    target.mTvComment = finder.<TextView>castView(view, R.id.tv_comment, "field 'mTvComment'");
    view = finder.findRequiredView(source, R.id.iv_zan, "field 'mIvZan'");
    target.mIvZan = finder.<CheckBox>castView(view, R.id.iv_zan, "field 'mIvZan'");
    view = finder.findRequiredView(source, R.id.tv_zan, "field 'mTvZan'");
    target.mTvZan = finder.<TextView>castView(view, R.id.tv_zan, "field 'mTvZan'");
  }

  /**
   * Clears the same five fields that bind assigned, so a new field needs a line in both methods.
   */
  @Override public void unbind(T target) {
    target.mIvHead = null;
    target.mTvName = null;
    target.mTvComment = null;
    target.mIvZan = null;
    target.mTvZan = null;
  }
}
