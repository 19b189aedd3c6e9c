/*
 * Binds the name, content and time labels of a single history record row inside a date group. It
 * runs from the inner adapter's ViewHolder constructor only when a row is first inflated. Reused
 * rows keep the holder stored in their tag, so bind is not repeated for them.
 */
package com.tornetec.android.ui.center.zuji;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornetec.android.R;

public class StudyHistoryFragment$AdapterIn$ViewHolder$$ViewBinder<T extends com.tornetec.android.ui.center.zuji.StudyHistoryFragment.AdapterIn.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = (TextView) finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
    target.mTvContent = (TextView) finder.castView(view, R.id.tv_content, "field 'mTvContent'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = (TextView) finder.castView(view, R.id.tv_time, "field 'mTvTime'");
  }

  @Override public void unbind(T target) {
    target.mTvName = null;
    target.mTvContent = null;
    target.mTvTime = null;
  }
}
