/*
 * Fills the six view fields of a list-row holder from one inflated row view, and clears them on
 * unbind. The MyCashActivity adapter's ViewHolder constructor calls ButterKnife.bind with the row,
 * and ButterKnife resolves that call to this binder. bind has to finish before the adapter writes
 * text or sets listeners through these fields. The fields mTvCouponType and mTvIsUsed are bound
 * here, but the adapter never writes to them.
 */
package com.tornetec.android.ui.center.qianbao;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornetec.android.R;

public class MyCashActivity$Adapter$ViewHolder$$ViewBinder<T extends com.tornetec.android.ui.center.qianbao.MyCashActivity.Adapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every id is required, so a row layout lacking any one of them makes bind throw instead of
    // leaving a field null.
    view = finder.findRequiredView(source, R.id.tv_coupon_money, "field 'mTvCouponMoney'");
    target.mTvCouponMoney = finder.castView(view, R.id.tv_coupon_money, "field 'mTvCouponMoney'");
    view = finder.findRequiredView(source, R.id.tv_coupon_type, "field 'mTvCouponType'");
    target.mTvCouponType = finder.castView(view, R.id.tv_coupon_type, "field 'mTvCouponType'");
    view = finder.findRequiredView(source, R.id.tv_is_used, "field 'mTvIsUsed'");
    target.mTvIsUsed = finder.castView(view, R.id.tv_is_used, "field 'mTvIsUsed'");
    view = finder.findRequiredView(source, R.id.tv_from_to, "field 'mTvFromTo'");
    target.mTvFromTo = finder.castView(view, R.id.tv_from_to, "field 'mTvFromTo'");
    view = finder.findRequiredView(source, R.id.tv_coupon_date, "field 'mTvCouponDate'");
    target.mTvCouponDate = finder.castView(view, R.id.tv_coupon_date, "field 'mTvCouponDate'");
    view = finder.findRequiredView(source, R.id.ll_item_quan, "field 'mLlItemQuan'");
    target.mLlItemQuan = finder.castView(view, R.id.ll_item_quan, "field 'mLlItemQuan'");
  }

  /**
   * Each reference is dropped, and the holder's fields stay null until it is bound again.
   */
  @Override public void unbind(T target) {
    target.mTvCouponMoney = null;
    target.mTvCouponType = null;
    target.mTvIsUsed = null;
    target.mTvFromTo = null;
    target.mTvCouponDate = null;
    target.mLlItemQuan = null;
  }
}
