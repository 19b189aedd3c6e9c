/*
 * Fills the fields of each inner entry holder in ZujiFragment. bind finds tv_name, tv_content and
 * tv_time in the inflated entry view and casts them into mTvName, mTvContent and mTvTime, failing
 * if the layout lacks any of them. unbind resets the three fields to null.
 */
package com.tornetec.android.ui.center.zuji;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornetec.android.R;

public class ZujiFragment$AdapterIn$ViewHolder$$ViewBinder<T extends ZujiFragment.AdapterIn.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, R.id.tv_content, "field 'mTvContent'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
  }

  @Override public void unbind(T target) {
    target.mTvName = null;
    target.mTvContent = null;
    target.mTvTime = null;
  }
}
