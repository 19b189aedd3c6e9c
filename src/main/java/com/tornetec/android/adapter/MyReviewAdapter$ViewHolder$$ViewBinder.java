/*
 * Binds MyReviewAdapter's row holder fields to the row's three text views for ButterKnife, and
 * clears them again on unbind.
 */
package com.tornetec.android.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornetec.android.R;

public class MyReviewAdapter$ViewHolder$$ViewBinder<T extends MyReviewAdapter.ViewHolder>
    implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is absent from the row. The description string names the
    // field in that error.
    view = (View) finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
    target.mTvContent = (TextView) finder.castView(view, R.id.tv_content, "field 'mTvContent'");
    view = (View) finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = (TextView) finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = (View) finder.findRequiredView(source, R.id.tv_zan, "field 'mTvZan'");
    target.mTvZan = (TextView) finder.castView(view, R.id.tv_zan, "field 'mTvZan'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the holder's references to the row's views.
    target.mTvContent = null;
    target.mTvTime = null;
    target.mTvZan = null;
  }
}
