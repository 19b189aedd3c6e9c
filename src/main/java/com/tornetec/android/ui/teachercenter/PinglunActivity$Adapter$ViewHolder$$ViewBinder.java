/*
 * Fills the four text views of one comment row's ViewHolder from that row's view. unbind clears
 * them again.
 */
package com.tornetec.android.ui.teachercenter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornetec.android.R;

public class PinglunActivity$Adapter$ViewHolder$$ViewBinder<T extends PinglunActivity.Adapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Here source is the inflated row view handed to ButterKnife.bind in the ViewHolder constructor.
   * Each required lookup fails if the row layout lacks the id.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, R.id.tv_content, "field 'mTvContent'");
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'mTvUserName'");
    target.mTvUserName = finder.castView(view, R.id.tv_user_name, "field 'mTvUserName'");
    view = finder.findRequiredView(source, R.id.tv_where, "field 'mTvWhere'");
    target.mTvWhere = finder.castView(view, R.id.tv_where, "field 'mTvWhere'");
    view = finder.findRequiredView(source, R.id.tv_zan, "field 'mTvZan'");
    target.mTvZan = finder.castView(view, R.id.tv_zan, "field 'mTvZan'");
  }

  /**
   * Resets every bound row field to null.
   */
  @Override public void unbind(T target) {
    target.mTvContent = null;
    target.mTvUserName = null;
    target.mTvWhere = null;
    target.mTvZan = null;
  }
}
