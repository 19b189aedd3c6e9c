/*
 * Looks up the five views of one reply row (avatar, name, text, date and reply button) in the
 * given source and assigns them to the reply ViewHolder. The holder's constructor starts this
 * through ButterKnife.bind, and unbind sets the same fields back to null.
 */
package com.tornetec.android.ui.center.comment;

import android.view.View;

import butterknife.ButterKnife;

import com.tornetec.android.R;

public class LeaveMessageFragment$AdapterIn$ViewHolder$$ViewBinder<T extends com.tornetec.android.ui.center.comment.LeaveMessageFragment.AdapterIn.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is missing from the row
    // layout, and castView does the same when the view is not of the field's type.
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
  }

  @Override
  public void unbind(T target) {
    target.mIvHead = null;
    target.mTvName = null;
    target.mTvComment = null;
    target.mTvDate = null;
    target.mTvFeedBack = null;
  }
}
