/*
 * Binds KaquanFragment's code input, exchange button and three coupon list views to views in the
 * fragment's inflated layout, and nulls them again on unbind. The fragment calls bind in
 * onCreateView and unbind in onDestroyView, so these fields hold views only between those two
 * calls.
 */
package com.tornetec.android.ui.center.qianbao;

import android.view.View;

import butterknife.ButterKnife;

import com.tornetec.android.R;

public class KaquanFragment$$ViewBinder<T extends KaquanFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required: if any of the five ids is absent from the layout, binding fails
    // with the quoted field name instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.et_invite_code, "field 'mEtInviteCode'");
    target.mEtInviteCode = finder.castView(view, R.id.et_invite_code, "field 'mEtInviteCode'");
    view = finder.findRequiredView(source, R.id.tv_exchang, "field 'mTvExchang'");
    target.mTvExchang = finder.castView(view, R.id.tv_exchang, "field 'mTvExchang'");
    view = finder.findRequiredView(source, R.id.lv_youhuiquan, "field 'mLvYouhuiquan'");
    target.mLvYouhuiquan = finder.castView(view, R.id.lv_youhuiquan, "field 'mLvYouhuiquan'");
    view = finder.findRequiredView(source, R.id.lv_shiyong_youhuiquan, "field 'mLvShiyongYouhuiquan'");
    target.mLvShiyongYouhuiquan = finder.castView(view, R.id.lv_shiyong_youhuiquan, "field 'mLvShiyongYouhuiquan'");
    view = finder.findRequiredView(source, R.id.lv_guoqi_youhuiquan, "field 'mLvGuoqiYouhuiquan'");
    target.mLvGuoqiYouhuiquan = finder.castView(view, R.id.lv_guoqi_youhuiquan, "field 'mLvGuoqiYouhuiquan'");
  }

  @Override public void unbind(final T target) {
    target.mEtInviteCode = null;
    target.mTvExchang = null;
    target.mLvYouhuiquan = null;
    target.mLvShiyongYouhuiquan = null;
    target.mLvGuoqiYouhuiquan = null;
  }
}
