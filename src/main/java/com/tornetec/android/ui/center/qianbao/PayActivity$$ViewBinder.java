/*
 * Binds each view that PayActivity declares to the matching field of that activity. bind looks up
 * each id in the source through the ButterKnife Finder, casts the view to the field's declared
 * widget type and stores it; unbind sets the same 24 fields back to null. bind has to run after
 * the layout has been set on the source and before any field is read. Every lookup is required, so
 * an id missing from the layout or a view of the wrong type stops binding, and the quoted field
 * description appears in the error.
 */
package com.tornetec.android.ui.center.qianbao;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornetec.android.R;

/**
 * The type bound T extends PayActivity, so the same binder can fill these fields on PayActivity or
 * on any subclass of it.
 */
public class PayActivity$$ViewBinder<T extends com.tornetec.android.ui.center.qianbao.PayActivity> implements ButterKnife.ViewBinder<T> {

  /**
   * The finder searches source for each view, and target receives the results. One local view
   * variable is reused for every lookup-and-cast pair.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    // Each field is filled in two steps with the same id and description: findRequiredView fails
    // if the id is absent, and castView fails if the view is not the field's type.
    view = finder.findRequiredView(source, R.id.toolbar_left, "field 'mToolbarLeft'");
    target.mToolbarLeft = (ImageView) finder.castView(view, R.id.toolbar_left, "field 'mToolbarLeft'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'");
    target.mToolbarTitle = (TextView) finder.castView(view, R.id.toolbar_title, "field 'mToolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar_right_text, "field 'mToolbarRightText'");
    target.mToolbarRightText = (TextView) finder.castView(view, R.id.toolbar_right_text, "field 'mToolbarRightText'");
    view = finder.findRequiredView(source, R.id.toolbar_right_img, "field 'mToolbarRightImg'");
    target.mToolbarRightImg = (ImageView) finder.castView(view, R.id.toolbar_right_img, "field 'mToolbarRightImg'");
    // The lookups do not depend on one another, so their order here does not have to follow how
    // the views are nested in the layout.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.iv_pay_type, "field 'mIvPayType'");
    target.mIvPayType = (ImageView) finder.castView(view, R.id.iv_pay_type, "field 'mIvPayType'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
    target.mTvContent = (TextView) finder.castView(view, R.id.tv_content, "field 'mTvContent'");
    view = finder.findRequiredView(source, R.id.tv_detail, "field 'mTvDetail'");
    target.mTvDetail = (TextView) finder.castView(view, R.id.tv_detail, "field 'mTvDetail'");
    view = finder.findRequiredView(source, R.id.tv_pay, "field 'mTvPay'");
    target.mTvPay = (TextView) finder.castView(view, R.id.tv_pay, "field 'mTvPay'");
    view = finder.findRequiredView(source, R.id.iv_zhifubao, "field 'mIvZhifubao'");
    target.mIvZhifubao = (ImageView) finder.castView(view, R.id.iv_zhifubao, "field 'mIvZhifubao'");
    view = finder.findRequiredView(source, R.id.ll_zhifubao, "field 'mLlZhifubao'");
    target.mLlZhifubao = (LinearLayout) finder.castView(view, R.id.ll_zhifubao, "field 'mLlZhifubao'");
    view = finder.findRequiredView(source, R.id.iv_weixin, "field 'mIvWeixin'");
    target.mIvWeixin = (ImageView) finder.castView(view, R.id.iv_weixin, "field 'mIvWeixin'");
    view = finder.findRequiredView(source, R.id.ll_weixin, "field 'mLlWeixin'");
    target.mLlWeixin = (LinearLayout) finder.castView(view, R.id.ll_weixin, "field 'mLlWeixin'");
    view = finder.findRequiredView(source, R.id.iv_jiazhangdaifu, "field 'mIvJiazhangdaifu'");
    target.mIvJiazhangdaifu = (ImageView) finder.castView(view, R.id.iv_jiazhangdaifu, "field 'mIvJiazhangdaifu'");
    view = finder.findRequiredView(source, R.id.ll_jiazhangdaifu, "field 'mLlJiazhangdaifu'");
    target.mLlJiazhangdaifu = (LinearLayout) finder.castView(view, R.id.ll_jiazhangdaifu, "field 'mLlJiazhangdaifu'");
    view = finder.findRequiredView(source, R.id.textView4, "field 'mTextView4'");
    target.mTextView4 = (TextView) finder.castView(view, R.id.textView4, "field 'mTextView4'");
    view = finder.findRequiredView(source, R.id.ll_use_cash, "field 'mLlUseCash'");
    target.mLlUseCash = (LinearLayout) finder.castView(view, R.id.ll_use_cash, "field 'mLlUseCash'");
    // lv_cash is bound as a LinearLayout, not a list widget. PayActivity adds coupon rows to it
    // with addView, which needs a ViewGroup.
    view = finder.findRequiredView(source, R.id.lv_cash, "field 'mLvCash'");
    target.mLvCash = (LinearLayout) finder.castView(view, R.id.lv_cash, "field 'mLvCash'");
    view = finder.findRequiredView(source, R.id.tv_pay_all, "field 'mTvPayAll'");
    target.mTvPayAll = (TextView) finder.castView(view, R.id.tv_pay_all, "field 'mTvPayAll'");
    view = finder.findRequiredView(source, R.id.tv_do_pay, "field 'mTvDoPay'");
    target.mTvDoPay = (TextView) finder.castView(view, R.id.tv_do_pay, "field 'mTvDoPay'");
    // activity_pay is the layout's root container. It is bound like any other view, and nothing
    // else in this binder depends on it.
    view = finder.findRequiredView(source, R.id.activity_pay, "field 'mActivityPay'");
    target.mActivityPay = (LinearLayout) finder.castView(view, R.id.activity_pay, "field 'mActivityPay'");
    view = finder.findRequiredView(source, R.id.iv_yuezhifu, "field 'mIvYuezhifu'");
    target.mIvYuezhifu = (ImageView) finder.castView(view, R.id.iv_yuezhifu, "field 'mIvYuezhifu'");
    view = finder.findRequiredView(source, R.id.ll_yuezhifu, "field 'mLlYuezhifu'");
    target.mLlYuezhifu = (LinearLayout) finder.castView(view, R.id.ll_yuezhifu, "field 'mLlYuezhifu'");
    view = finder.findRequiredView(source, R.id.tv_yue, "field 'mTvYue'");
    target.mTvYue = (TextView) finder.castView(view, R.id.tv_yue, "field 'mTvYue'");
  }

  /**
   * Clears every field that bind set, so the activity no longer holds references to its views. Any
   * code that reads one of these fields after unbind gets null.
   */
  @Override public void unbind(T target) {

    target.mToolbarLeft = null;
    target.mToolbarTitle = null;
    target.mToolbarRightText = null;
    target.mToolbarRightImg = null;
    target.mToolbar = null;
    target.mIvPayType = null;
    target.mTvContent = null;
    target.mTvDetail = null;
    target.mTvPay = null;
    target.mIvZhifubao = null;
    target.mLlZhifubao = null;
    target.mIvWeixin = null;
    target.mLlWeixin = null;
    target.mIvJiazhangdaifu = null;
    target.mLlJiazhangdaifu = null;
    target.mTextView4 = null;
    target.mLlUseCash = null;
    target.mLvCash = null;
    target.mTvPayAll = null;
    target.mTvDoPay = null;
    target.mActivityPay = null;
    target.mIvYuezhifu = null;
    target.mLlYuezhifu = null;
    target.mTvYue = null;
  }
}
