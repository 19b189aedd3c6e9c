/*
 * Fills the view fields that SpecialDetailStartActivity marks with @Bind from its inflated layout,
 * and clears them again. bind looks up each id through the ButterKnife Finder and casts the result
 * to the field's type. unbind sets the same 28 fields back to null. The activity calls
 * ButterKnife.bind(this) in onCreate after setContentView, so the layout must already be inflated.
 * It calls ButterKnife.unbind(this) in onDestroy, and none of these fields may be used after that.
 */
package com.tornetec.android.ui.special;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornetec.android.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * The binder reaches the activity through the type parameter T and writes its package-private
 * fields directly. A field that is renamed or retyped in the activity has to be changed here as
 * well.
 */
public class SpecialDetailStartActivity$$ViewBinder<T extends com.tornetec.android.ui.special.SpecialDetailStartActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so an id missing from the layout makes binding fail with
   * an exception whose message carries the quoted field description. castView fails in the same
   * way when the layout element's class does not match the field. Here source is the activity
   * itself, as passed by ButterKnife.bind(this).
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The player is bound first. The activity configures it in startPlay and drives playback,
    // fullscreen and callbacks through this field.
    view = (View) finder.findRequiredView(source, R.id.video_view, "field 'mVideoView'");
    target.mVideoView = (StandardGSYVideoPlayer) finder.castView(view, R.id.video_view, "field 'mVideoView'");
    view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = (View) finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = (TextView) finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = (View) finder.findRequiredView(source, R.id.ll_video_msg, "field 'mLlVideoMsg'");
    target.mLlVideoMsg = (LinearLayout) finder.castView(view, R.id.ll_video_msg, "field 'mLlVideoMsg'");
    view = (View) finder.findRequiredView(source, R.id.tv_author, "field 'mTvAuthor'");
    target.mTvAuthor = (TextView) finder.castView(view, R.id.tv_author, "field 'mTvAuthor'");
    view = (View) finder.findRequiredView(source, R.id.cb_dingyue, "field 'mCbDingyue'");
    target.mCbDingyue = (CheckBox) finder.castView(view, R.id.cb_dingyue, "field 'mCbDingyue'");
    view = (View) finder.findRequiredView(source, R.id.ll_dingyue, "field 'mLlDingyue'");
    target.mLlDingyue = (LinearLayout) finder.castView(view, R.id.ll_dingyue, "field 'mLlDingyue'");
    view = (View) finder.findRequiredView(source, R.id.cb_zhangwo, "field 'mCbZhangwo'");
    target.mCbZhangwo = (CheckBox) finder.castView(view, R.id.cb_zhangwo, "field 'mCbZhangwo'");
    view = (View) finder.findRequiredView(source, R.id.ll_zhangwo, "field 'mLlZhangwo'");
    target.mLlZhangwo = (LinearLayout) finder.castView(view, R.id.ll_zhangwo, "field 'mLlZhangwo'");
    view = (View) finder.findRequiredView(source, R.id.tv_liulan, "field 'mTvLiulan'");
    target.mTvLiulan = (TextView) finder.castView(view, R.id.tv_liulan, "field 'mTvLiulan'");
    view = (View) finder.findRequiredView(source, R.id.cb_zan, "field 'mCbZan'");
    target.mCbZan = (CheckBox) finder.castView(view, R.id.cb_zan, "field 'mCbZan'");
    view = (View) finder.findRequiredView(source, R.id.tv_zan, "field 'mTvZan'");
    target.mTvZan = (TextView) finder.castView(view, R.id.tv_zan, "field 'mTvZan'");
    view = (View) finder.findRequiredView(source, R.id.rl_zan, "field 'mRlZan'");
    // rl_zan is cast to LinearLayout, matching the activity field, so the layout element must be a
    // LinearLayout or castView throws.
    target.mRlZan = (LinearLayout) finder.castView(view, R.id.rl_zan, "field 'mRlZan'");
    view = (View) finder.findRequiredView(source, R.id.cb_shouchang, "field 'mCbShouchang'");
    target.mCbShouchang = (CheckBox) finder.castView(view, R.id.cb_shouchang, "field 'mCbShouchang'");
    view = (View) finder.findRequiredView(source, R.id.tv_shouchang, "field 'mTvShouchang'");
    target.mTvShouchang = (TextView) finder.castView(view, R.id.tv_shouchang, "field 'mTvShouchang'");
    view = (View) finder.findRequiredView(source, R.id.rl_shouchang, "field 'mRlShouchang'");
    target.mRlShouchang = (RelativeLayout) finder.castView(view, R.id.rl_shouchang, "field 'mRlShouchang'");
    view = (View) finder.findRequiredView(source, R.id.iv_fenxiang, "field 'mIvFenxiang'");
    target.mIvFenxiang = (ImageView) finder.castView(view, R.id.iv_fenxiang, "field 'mIvFenxiang'");
    view = (View) finder.findRequiredView(source, R.id.tv_fenxiang, "field 'mTvFenxiang'");
    target.mTvFenxiang = (TextView) finder.castView(view, R.id.tv_fenxiang, "field 'mTvFenxiang'");
    view = (View) finder.findRequiredView(source, R.id.rl_fenxiang, "field 'mRlFenxiang'");
    target.mRlFenxiang = (RelativeLayout) finder.castView(view, R.id.rl_fenxiang, "field 'mRlFenxiang'");
    view = (View) finder.findRequiredView(source, R.id.iv_xiazai, "field 'mIvXiazai'");
    target.mIvXiazai = (ImageView) finder.castView(view, R.id.iv_xiazai, "field 'mIvXiazai'");
    view = (View) finder.findRequiredView(source, R.id.tv_xiazai, "field 'mTvXiazai'");
    target.mTvXiazai = (TextView) finder.castView(view, R.id.tv_xiazai, "field 'mTvXiazai'");
    view = (View) finder.findRequiredView(source, R.id.rl_xiazai, "field 'mRlXiazai'");
    // rl_xiazai is also a LinearLayout, while rl_shouchang and rl_fenxiang are RelativeLayouts.
    // The activity's download click listener sits on this view.
    target.mRlXiazai = (LinearLayout) finder.castView(view, R.id.rl_xiazai, "field 'mRlXiazai'");
    view = (View) finder.findRequiredView(source, R.id.lv_gangling, "field 'mLvGangling'");
    target.mLvGangling = (ListView) finder.castView(view, R.id.lv_gangling, "field 'mLvGangling'");
    view = (View) finder.findRequiredView(source, R.id.ll_gangling, "field 'mLlGangling'");
    target.mLlGangling = (LinearLayout) finder.castView(view, R.id.ll_gangling, "field 'mLlGangling'");
    view = (View) finder.findRequiredView(source, R.id.lv_liti, "field 'mLvLiti'");
    // lv_liti is a LinearLayout, not a ListView. The activity fills it by hand with one inflated
    // row and one separator per content item.
    target.mLvLiti = (LinearLayout) finder.castView(view, R.id.lv_liti, "field 'mLvLiti'");
    view = (View) finder.findRequiredView(source, R.id.ll_liti, "field 'mLlLiti'");
    target.mLlLiti = (LinearLayout) finder.castView(view, R.id.ll_liti, "field 'mLlLiti'");
    view = (View) finder.findRequiredView(source, R.id.ll_main, "field 'mLlMain'");
    // ll_main anchors both popups in the activity: the share window at its bottom and the
    // encouragement popup just above its top.
    target.mLlMain = (LinearLayout) finder.castView(view, R.id.ll_main, "field 'mLlMain'");
    view = (View) finder.findRequiredView(source, R.id.rl_video, "field 'mRlVideo'");
    // rl_video supplies the encouragement popup's width and height, so it must already be laid out
    // when that popup is built.
    target.mRlVideo = (RelativeLayout) finder.castView(view, R.id.rl_video, "field 'mRlVideo'");
  }

  /**
   * Nulls the same fields in the same order as bind, dropping the view references. A field bound
   * above but left out here would keep its view alive after onDestroy.
   */
  @Override public void unbind(T target) {
    target.mVideoView = null;
    target.mTvTitle = null;
    target.mTvTime = null;
    target.mLlVideoMsg = null;
    target.mTvAuthor = null;
    target.mCbDingyue = null;
    target.mLlDingyue = null;
    target.mCbZhangwo = null;
    target.mLlZhangwo = null;
    target.mTvLiulan = null;
    target.mCbZan = null;
    target.mTvZan = null;
    target.mRlZan = null;
    target.mCbShouchang = null;
    target.mTvShouchang = null;
    target.mRlShouchang = null;
    target.mIvFenxiang = null;
    target.mTvFenxiang = null;
    target.mRlFenxiang = null;
    target.mIvXiazai = null;
    target.mTvXiazai = null;
    target.mRlXiazai = null;
    target.mLvGangling = null;
    target.mLlGangling = null;
    target.mLvLiti = null;
    target.mLlLiti = null;
    target.mLlMain = null;
    target.mRlVideo = null;
  }
}
