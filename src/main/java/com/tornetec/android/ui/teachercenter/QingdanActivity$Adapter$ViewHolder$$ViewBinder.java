/*
 * Fills the five text views of one list row holder from a row view. bind takes each id from the
 * source, casts it and assigns it to the holder field of the same name. unbind nulls those fields.
 * All lookups are required, so a row layout missing any of these ids fails when the holder is
 * built.
 */
package com.tornetec.android.ui.teachercenter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornetec.android.R;

public class QingdanActivity$Adapter$ViewHolder$$ViewBinder<T extends com.tornetec.android.ui.teachercenter.QingdanActivity.Adapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, R.id.tv_content, "field 'mTvContent'");
    view = finder.findRequiredView(source, R.id.tv_haoping, "field 'mTvHaoping'");
    target.mTvHaoping = finder.castView(view, R.id.tv_haoping, "field 'mTvHaoping'");
    view = finder.findRequiredView(source, R.id.tv_play, "field 'mTvPlay'");
    target.mTvPlay = finder.castView(view, R.id.tv_play, "field 'mTvPlay'");
    view = finder.findRequiredView(source, R.id.tv_zan, "field 'mTvZan'");
    target.mTvZan = finder.castView(view, R.id.tv_zan, "field 'mTvZan'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'mTvDate'");
    target.mTvDate = finder.castView(view, R.id.tv_date, "field 'mTvDate'");
  }

  /**
   * Mirrors bind field for field; any field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.mTvContent = null;
    target.mTvHaoping = null;
    target.mTvPlay = null;
    target.mTvZan = null;
    target.mTvDate = null;
  }
}
