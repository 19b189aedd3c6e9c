/*
 * Connects a QianbaoFragment to the views in its layout by resource id, in ButterKnife's
 * view-binder form. bind looks up twelve required views in the given source and casts each one to
 * the type of its field. unbind sets those same twelve fields back to null, so the fragment stops
 * holding its views.
 */
package com.tornetec.android.ui.center.qianbao;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornetec.android.R;
import com.tornetec.android.widget.CustomRadioGroup;

public class QianbaoFragment$$ViewBinder<T extends QianbaoFragment>
        implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup goes through findRequiredView, so a layout that lacks any of these ids fails here
   * with an exception naming the quoted field, instead of leaving the field null. castView then
   * casts to the field's declared type, so the two spinner ids have to be TextViews.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_integral, "field 'mTvIntegral'");
    target.mTvIntegral = finder.castView(view, R.id.tv_integral, "field 'mTvIntegral'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'mTvMoney'");
    target.mTvMoney = finder.castView(view, R.id.tv_money, "field 'mTvMoney'");
    view = finder.findRequiredView(source, R.id.tv_vip, "field 'mTvVip'");
    target.mTvVip = finder.castView(view, R.id.tv_vip, "field 'mTvVip'");
    view = finder.findRequiredView(source, R.id.rg_choose_day, "field 'mRgChooseDay'");
    target.mRgChooseDay = finder.castView(view, R.id.rg_choose_day, "field 'mRgChooseDay'");
    view = finder.findRequiredView(source, R.id.tv_pay, "field 'mTvPay'");
    target.mTvPay = finder.castView(view, R.id.tv_pay, "field 'mTvPay'");
    view = finder.findRequiredView(source, R.id.tv_do_pay, "field 'mTvDoPay'");
    target.mTvDoPay = finder.castView(view, R.id.tv_do_pay, "field 'mTvDoPay'");
    view = finder.findRequiredView(source, R.id.rb_vip, "field 'mRbVip'");
    target.mRbVip = finder.castView(view, R.id.rb_vip, "field 'mRbVip'");
    view = finder.findRequiredView(source, R.id.rb_all, "field 'mRbAll'");
    target.mRbAll = finder.castView(view, R.id.rb_all, "field 'mRbAll'");
    view = finder.findRequiredView(source, R.id.rg_choose, "field 'mRgChoose'");
    target.mRgChoose = finder.castView(view, R.id.rg_choose, "field 'mRgChoose'");
    view = finder.findRequiredView(source, R.id.spinner_money, "field 'mSpinnerMoney'");
    target.mSpinnerMoney = finder.castView(view, R.id.spinner_money, "field 'mSpinnerMoney'");
    view = finder.findRequiredView(source, R.id.spinner_point, "field 'mSpinnerPoint'");
    target.mSpinnerPoint = finder.castView(view, R.id.spinner_point, "field 'mSpinnerPoint'");
    view = finder.findRequiredView(source, R.id.tv_subject, "field 'mTvSubject'");
    target.mTvSubject = finder.castView(view, R.id.tv_subject, "field 'mTvSubject'");
  }

  /**
   * Clears exactly the fields that bind set. Any code that reads them afterwards sees null until
   * bind runs again.
   */
  @Override public void unbind(T target) {
    target.mTvIntegral = null;
    target.mTvMoney = null;
    target.mTvVip = null;
    target.mRgChooseDay = null;
    target.mTvPay = null;
    target.mTvDoPay = null;
    target.mRbVip = null;
    target.mRbAll = null;
    target.mRgChoose = null;
    target.mSpinnerMoney = null;
    target.mSpinnerPoint = null;
    target.mTvSubject = null;
  }
}
