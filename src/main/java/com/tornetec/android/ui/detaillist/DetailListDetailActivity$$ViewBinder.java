/*
 * Connects the detail activity's annotated view fields to the views of its layout, then releases
 * them. bind runs once per binding. For each of eighteen fields, it finds the required view by id
 * in source, casts it to the field's type and stores it directly on target. unbind sets the same
 * eighteen fields to null. Because the assignments are direct, every bound field in the activity
 * must stay non-private.
 */
package com.tornetec.android.ui.detaillist;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornetec.android.R;
import com.facebook.drawee.view.SimpleDraweeView;

// Generated code from Butter Knife. Do not modify!
public class DetailListDetailActivity$$ViewBinder<T extends com.tornetec.android.ui.detaillist.DetailListDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an error naming the quoted field when the id is absent from
   * source. castView fails the same way when the view found is not the expected type. So a layout
   * change that drops or retypes any of these views breaks binding at once, rather than leaving a
   * null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The single local view is reused for every lookup, so each pair of lines must use the same id
    // in both calls.
    view = finder.findRequiredView(source, R.id.toolbar_left, "field 'mToolbarLeft'");
    target.mToolbarLeft = (ImageView) finder.castView(view, R.id.toolbar_left, "field 'mToolbarLeft'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'");
    target.mToolbarTitle = (TextView) finder.castView(view, R.id.toolbar_title, "field 'mToolbarTitle'");
    view = finder.findRequiredView(source, R.id.rb_zhuantimulu, "field 'mRbZhuantimulu'");
    target.mRbZhuantimulu = (RadioButton) finder.castView(view, R.id.rb_zhuantimulu, "field 'mRbZhuantimulu'");
    view = finder.findRequiredView(source, R.id.rb_pinglun_num, "field 'mRbPinglunNum'");
    target.mRbPinglunNum = (RadioButton) finder.castView(view, R.id.rb_pinglun_num, "field 'mRbPinglunNum'");
    view = finder.findRequiredView(source, R.id.rg_choose, "field 'mRgChoose'");
    target.mRgChoose = (RadioGroup) finder.castView(view, R.id.rg_choose, "field 'mRgChoose'");
    view = finder.findRequiredView(source, R.id.ll_1, "field 'mLl1'");
    target.mLl1 = (LinearLayout) finder.castView(view, R.id.ll_1, "field 'mLl1'");
    view = finder.findRequiredView(source, R.id.ll_2, "field 'mLl2'");
    target.mLl2 = (LinearLayout) finder.castView(view, R.id.ll_2, "field 'mLl2'");
    view = finder.findRequiredView(source, R.id.tv_jifen, "field 'mTvJifen'");
    target.mTvJifen = (TextView) finder.castView(view, R.id.tv_jifen, "field 'mTvJifen'");
    view = finder.findRequiredView(source, R.id.tv_renshu, "field 'mTvRenshu'");
    target.mTvRenshu = (TextView) finder.castView(view, R.id.tv_renshu, "field 'mTvRenshu'");
    view = finder.findRequiredView(source, R.id.ll_kaishi, "field 'mLlKaishi'");
    target.mLlKaishi = (LinearLayout) finder.castView(view, R.id.ll_kaishi, "field 'mLlKaishi'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
    target.mTvContent = (TextView) finder.castView(view, R.id.tv_content, "field 'mTvContent'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = (TextView) finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.tv_stage, "field 'mTvStage'");
    target.mTvStage = (TextView) finder.castView(view, R.id.tv_stage, "field 'mTvStage'");
    view = finder.findRequiredView(source, R.id.iv_head, "field 'mIvHead'");
    // The head image is cast to Fresco's drawee type, so the view with this id must be a
    // SimpleDraweeView or a subclass of it.
    target.mIvHead = (SimpleDraweeView) finder.castView(view, R.id.iv_head, "field 'mIvHead'");
    view = finder.findRequiredView(source, R.id.tv_author, "field 'mTvAuthor'");
    target.mTvAuthor = (TextView) finder.castView(view, R.id.tv_author, "field 'mTvAuthor'");
    view = finder.findRequiredView(source, R.id.ll_main, "field 'mLlMain'");
    target.mLlMain = (LinearLayout) finder.castView(view, R.id.ll_main, "field 'mLlMain'");
    view = finder.findRequiredView(source, R.id.tc_zhankai, "field 'tcZhankai'");
    target.tcZhankai = (TextView) finder.castView(view, R.id.tc_zhankai, "field 'tcZhankai'");
  }

  /**
   * Clears exactly the fields bind assigned, so that after unbinding the target no longer holds
   * the view hierarchy. Any field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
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
    target.tcZhankai = null;
  }
}
