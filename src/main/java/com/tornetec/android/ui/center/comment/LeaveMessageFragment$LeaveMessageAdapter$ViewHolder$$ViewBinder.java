/*
 * Binds the ten views of a top-level comment row to LeaveMessageAdapter's ViewHolder. These are
 * the five views a reply row has, plus the nested reply list, its container, the second reply
 * button, the expand label and the expand bar. The holder's constructor runs this through
 * ButterKnife.bind for each newly inflated row, and unbind returns every field to null.
 */
package com.tornetec.android.ui.center.comment;

import android.view.View;

import butterknife.ButterKnife;

import com.tornetec.android.R;

public class LeaveMessageFragment$LeaveMessageAdapter$ViewHolder$$ViewBinder<T extends com.tornetec.android.ui.center.comment.LeaveMessageFragment.LeaveMessageAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_head, "field 'mIvHead'");
    target.mIvHead = finder.castView(view, R.id.iv_head, "field 'mIvHead'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_comment, "field 'mTvComment'");
    target.mTvComment = finder.castView(view, R.id.tv_comment, "field 'mTvComment'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'mTvDate'");
    target.mTvDate = finder.castView(view, R.id.tv_date, "field 'mTvDate'");
    view = finder.findRequiredView(source, R.id.tv_feed_back, "field 'mTvFeedBack'");
    target.mTvFeedBack = finder.castView(view, R.id.tv_feed_back, "field 'mTvFeedBack'");
    // The row layout must also contain all five extra ids; if any one is missing, findRequiredView
    // fails with the field description shown and the row cannot be bound.
    view = finder.findRequiredView(source, R.id.lv_show, "field 'mLvShow'");
    target.mLvShow = finder.castView(view, R.id.lv_show, "field 'mLvShow'");
    view = finder.findRequiredView(source, R.id.ll_show, "field 'mLlShow'");
    target.mLlShow = finder.castView(view, R.id.ll_show, "field 'mLlShow'");
    view = finder.findRequiredView(source, R.id.tv_feed_back_down, "field 'mTvFeedBackDown'");
    target.mTvFeedBackDown = finder.castView(view, R.id.tv_feed_back_down, "field 'mTvFeedBackDown'");
    view = finder.findRequiredView(source, R.id.tv_is_show, "field 'mTvIsShow'");
    target.mTvIsShow = finder.castView(view, R.id.tv_is_show, "field 'mTvIsShow'");
    view = finder.findRequiredView(source, R.id.ll_more, "field 'mLlMore'");
    target.mLlMore = finder.castView(view, R.id.ll_more, "field 'mLlMore'");
  }

  /**
   * Unbind clears exactly the ten fields that bind set.
   */
  @Override
  public void unbind(T target) {
    target.mIvHead = null;
    target.mTvName = null;
    target.mTvComment = null;
    target.mTvDate = null;
    target.mTvFeedBack = null;
    target.mLvShow = null;
    target.mLlShow = null;
    target.mTvFeedBackDown = null;
    target.mTvIsShow = null;
    target.mLlMore = null;
  }
}
