/*
 * Binds the three views of one grid cell, found by id inside the cell's inflated view, to a
 * ViewHolder's fields with type casts. unbind clears those three fields again.
 */
package com.tornetec.android.ui.center.lizhiyu;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.tornetec.android.R;

public class ChooseBgActivity$Adapter$ViewHolder$$ViewBinder<T extends ChooseBgActivity.Adapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_bg, "field 'ivBg'");
    target.ivBg = finder.<ImageView>castView(view, R.id.iv_bg, "field 'ivBg'");
    view = finder.findRequiredView(source, R.id.iv_check, "field 'ivCheck'");
    target.ivCheck = finder.<ImageView>castView(view, R.id.iv_check, "field 'ivCheck'");
    view = finder.findRequiredView(source, R.id.rl_share_bg, "field 'rlShareBg'");
    target.rlShareBg = finder.<RelativeLayout>castView(view, R.id.rl_share_bg, "field 'rlShareBg'");
  }

  /**
   * Clears exactly the three fields that bind set.
   */
  @Override public void unbind(T target) {
    target.ivBg = null;
    target.ivCheck = null;
    target.rlShareBg = null;
  }
}
