/*
 * Connects LeaveMessageFragment's two view fields to the list and root-layout views found in the
 * given source, and clears both fields on unbind. The fragment's onDestroyView calls
 * ButterKnife.unbind, which runs unbind here.
 */
package com.tornetec.android.ui.center.comment;

import android.view.View;

import butterknife.ButterKnife;

import com.tornetec.android.R;

public class LeaveMessageFragment$$ViewBinder<T extends com.tornetec.android.ui.center.comment.LeaveMessageFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.my_review_list, "field 'mMyReviewList'");
    target.mMyReviewList = finder.castView(view, R.id.my_review_list, "field 'mMyReviewList'");
    view = finder.findRequiredView(source, R.id.fragment_leave_message, "field 'mFragmentLeaveMessage'");
    target.mFragmentLeaveMessage = finder.castView(view, R.id.fragment_leave_message, "field 'mFragmentLeaveMessage'");
  }

  @Override
  public void unbind(T target) {
    // Once unbind has run, the fragment's response callback finds mMyReviewList null and returns
    // early.
    target.mMyReviewList = null;
    target.mFragmentLeaveMessage = null;
  }
}
