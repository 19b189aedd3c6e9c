/*
 * Fills a ranking row's ViewHolder. bind finds nine views by id inside the row view that the
 * ViewHolder constructor passes as source, casts each one to the holder field's type and stores
 * it; unbind clears those nine fields. The holder is created once per inflated row and kept as
 * that row's tag. This lookup therefore runs only when a new row is inflated, not when a recycled
 * row is reused.
 */
package com.tornetec.android.ui.ranklist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornetec.android.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class CepingbangFragment$Adapter$ViewHolder$$ViewBinder<T extends CepingbangFragment.Adapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // iv_head, tv_level and tv_name are also bound on the fragment, but here they resolve within
    // the row, so they refer to the row's own views.
    view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'");
    target.ivHead = finder.castView(view, R.id.iv_head, "field 'ivHead'");
    view = finder.findRequiredView(source, R.id.tv_level, "field 'tvLevel'");
    target.tvLevel = finder.castView(view, R.id.tv_level, "field 'tvLevel'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_times, "field 'tvTimes'");
    target.tvTimes = finder.castView(view, R.id.tv_times, "field 'tvTimes'");
    view = finder.findRequiredView(source, R.id.tv_stars, "field 'tvStars'");
    target.tvStars = finder.castView(view, R.id.tv_stars, "field 'tvStars'");
    view = finder.findRequiredView(source, R.id.tv_focus, "field 'tvFocus'");
    target.tvFocus = finder.castView(view, R.id.tv_focus, "field 'tvFocus'");
    view = finder.findRequiredView(source, R.id.tv_leave_message, "field 'tvLeaveMessage'");
    target.tvLeaveMessage = finder.castView(view, R.id.tv_leave_message, "field 'tvLeaveMessage'");
    // ivRank and tvPosition are the two rank indicators that getView switches between: a medal
    // image for the first three rows and number text for the rest.
    view = finder.findRequiredView(source, R.id.iv_rank, "field 'ivRank'");
    target.ivRank = finder.castView(view, R.id.iv_rank, "field 'ivRank'");
    view = finder.findRequiredView(source, R.id.tv_position, "field 'tvPosition'");
    target.tvPosition = finder.castView(view, R.id.tv_position, "field 'tvPosition'");
  }

  @Override public void unbind(T target) {
    target.ivHead = null;
    target.tvLevel = null;
    target.tvName = null;
    target.tvTimes = null;
    target.tvStars = null;
    target.tvFocus = null;
    target.tvLeaveMessage = null;
    target.ivRank = null;
    target.tvPosition = null;
  }
}
