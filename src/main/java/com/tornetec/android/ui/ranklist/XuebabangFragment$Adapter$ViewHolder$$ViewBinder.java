/*
 * Fills a list row holder's fields from the row view it was created with, and clears them on
 * unbind. Each of the nine fields is found by id under source through the finder, then cast to the
 * field's declared type. The finder fails with the quoted field description if the row layout
 * lacks that id.
 */
package com.tornetec.android.ui.ranklist;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.tornetec.android.R;

public class XuebabangFragment$Adapter$ViewHolder$$ViewBinder<T extends XuebabangFragment.Adapter.ViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The ids are looked up inside a single row view. Ids shared with the fragment header, such as
    // the head image, name and level, therefore resolve to the row's own views and not the
    // header's.
    view = finder.findRequiredView(source, R.id.iv_head, "field 'mIvHead'");
    target.mIvHead = finder.castView(view, R.id.iv_head, "field 'mIvHead'");
    view = finder.findRequiredView(source, R.id.tv_level, "field 'mTvLevel'");
    target.mTvLevel = finder.castView(view, R.id.tv_level, "field 'mTvLevel'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_person_score, "field 'mTvPersonScore'");
    target.mTvPersonScore = finder.castView(view, R.id.tv_person_score, "field 'mTvPersonScore'");
    view = finder.findRequiredView(source, R.id.tv_college, "field 'mTvCollege'");
    target.mTvCollege = finder.castView(view, R.id.tv_college, "field 'mTvCollege'");
    view = finder.findRequiredView(source, R.id.tv_focus, "field 'mTvFocus'");
    target.mTvFocus = finder.castView(view, R.id.tv_focus, "field 'mTvFocus'");
    view = finder.findRequiredView(source, R.id.tv_leave_message, "field 'mTvLeaveMessage'");
    target.mTvLeaveMessage = finder.castView(view, R.id.tv_leave_message, "field 'mTvLeaveMessage'");
    view = finder.findRequiredView(source, R.id.iv_rank, "field 'mIvRank'");
    target.mIvRank = finder.castView(view, R.id.iv_rank, "field 'mIvRank'");
    view = finder.findRequiredView(source, R.id.tv_position, "field 'mTvPosition'");
    target.mTvPosition = finder.castView(view, R.id.tv_position, "field 'mTvPosition'");
  }

  /**
   * Nulls exactly the nine fields that bind set, so a recycled or discarded holder keeps no views.
   */
  @Override public void unbind(T target) {
    target.mIvHead = null;
    target.mTvLevel = null;
    target.mTvName = null;
    target.mTvPersonScore = null;
    target.mTvCollege = null;
    target.mTvFocus = null;
    target.mTvLeaveMessage = null;
    target.mIvRank = null;
    target.mTvPosition = null;
  }
}
