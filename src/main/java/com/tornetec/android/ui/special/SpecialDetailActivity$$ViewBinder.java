/*
 * Connects the views of SpecialDetailActivity's layout to its fields and clears them again. bind
 * looks each view up by id through the finder, which requires the view to be present, and casts it
 * to the type of the field it is assigned to. unbind sets the same eighteen fields back to null.
 * Because the activity's fields are written directly, they must not be private, and this class
 * must stay in the activity's package.
 */
package com.tornetec.android.ui.special;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornetec.android.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * T lets this binder serve SpecialDetailActivity or a subclass of it, since only the fields
 * declared there are touched.
 */
public class SpecialDetailActivity$$ViewBinder<T extends com.tornetec.android.ui.special.SpecialDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every id follows the same two steps. findRequiredView fails when the layout lacks the id, and
   * the quoted field description is what its error message names. castView then converts the view
   * to the field's declared type, so a layout view of another class fails here at bind time rather
   * than later.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup.
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_left, "field 'mToolbarLeft'");
    target.mToolbarLeft = finder.castView(view, R.id.toolbar_left, "field 'mToolbarLeft'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'");
    target.mToolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'mToolbarTitle'");
    view = finder.findRequiredView(source, R.id.rb_zhuantimulu, "field 'mRbZhuantimulu'");
    target.mRbZhuantimulu = finder.castView(view, R.id.rb_zhuantimulu, "field 'mRbZhuantimulu'");
    view = finder.findRequiredView(source, R.id.rb_pinglun_num, "field 'mRbPinglunNum'");
    target.mRbPinglunNum = finder.castView(view, R.id.rb_pinglun_num, "field 'mRbPinglunNum'");
    view = finder.findRequiredView(source, R.id.rg_choose, "field 'mRgChoose'");
    target.mRgChoose = finder.castView(view, R.id.rg_choose, "field 'mRgChoose'");
    view = finder.findRequiredView(source, R.id.ll_1, "field 'mLl1'");
    target.mLl1 = finder.castView(view, R.id.ll_1, "field 'mLl1'");
    view = finder.findRequiredView(source, R.id.ll_2, "field 'mLl2'");
    target.mLl2 = finder.castView(view, R.id.ll_2, "field 'mLl2'");
    view = finder.findRequiredView(source, R.id.tv_jifen, "field 'mTvJifen'");
    target.mTvJifen = finder.castView(view, R.id.tv_jifen, "field 'mTvJifen'");
    view = finder.findRequiredView(source, R.id.tv_renshu, "field 'mTvRenshu'");
    target.mTvRenshu = finder.castView(view, R.id.tv_renshu, "field 'mTvRenshu'");
    view = finder.findRequiredView(source, R.id.ll_kaishi, "field 'mLlKaishi'");
    target.mLlKaishi = finder.castView(view, R.id.ll_kaishi, "field 'mLlKaishi'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, R.id.tv_content, "field 'mTvContent'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.tv_stage, "field 'mTvStage'");
    target.mTvStage = finder.castView(view, R.id.tv_stage, "field 'mTvStage'");
    view = finder.findRequiredView(source, R.id.iv_head, "field 'mIvHead'");
    target.mIvHead = finder.castView(view, R.id.iv_head, "field 'mIvHead'");
    view = finder.findRequiredView(source, R.id.tv_author, "field 'mTvAuthor'");
    target.mTvAuthor = finder.castView(view, R.id.tv_author, "field 'mTvAuthor'");
    view = finder.findRequiredView(source, R.id.ll_main, "field 'mLlMain'");
    target.mLlMain = finder.castView(view, R.id.ll_main, "field 'mLlMain'");
    view = finder.findRequiredView(source, R.id.tv_zhankai, "field 'tvZhankai'");
    target.tvZhankai = finder.castView(view, R.id.tv_zhankai, "field 'tvZhankai'");
  }

  /**
   * Clears every field that bind sets, so the activity stops holding its views. A field added to
   * bind needs a matching line here.
   */
  @Override
  public void unbind(T target) {
    target.mToolbarLeft = null;
    target.mToolbarTitle = null;
    target.mRbZhuantimulu = null;
    target.mRbPinglunNum = null;
    target.mRgChoose = null;
    target.mLl1 = null;
    target.mLl2 = null;
    target.mTvJifen = null;
    target.mTvRenshu = null;
    target.mLlKaishi = null;
    target.mTvTitle = null;
    target.mTvContent = null;
    target.mTvTime = null;
    target.mTvStage = null;
    target.mIvHead = null;
    target.mTvAuthor = null;
    target.mLlMain = null;
    target.tvZhankai = null;
  }
}
