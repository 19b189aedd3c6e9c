/*
 * Fills the three text fields of a BuyHistoryActivity row holder from the row view passed as
 * source, and nulls them on unbind. The holder's constructor triggers this for each newly inflated
 * row.
 */
package com.tornetec.android.ui.center.qianbao;

import android.view.View;

import butterknife.ButterKnife;

import com.tornetec.android.R;

public class BuyHistoryActivity$Adapter$ViewHolder$$ViewBinder<T extends BuyHistoryActivity.Adapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each id is required: a row layout missing tv_type, tv_money or tv_date makes binding fail
    // with the quoted field name.
    view = finder.findRequiredView(source, R.id.tv_type, "field 'mTvType'");
    target.mTvType = finder.castView(view, R.id.tv_type, "field 'mTvType'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'mTvMoney'");
    target.mTvMoney = finder.castView(view, R.id.tv_money, "field 'mTvMoney'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'mTvDate'");
    target.mTvDate = finder.castView(view, R.id.tv_date, "field 'mTvDate'");
  }

  @Override public void unbind(final T target) {
    target.mTvType = null;
    target.mTvMoney = null;
    target.mTvDate = null;
  }
}
