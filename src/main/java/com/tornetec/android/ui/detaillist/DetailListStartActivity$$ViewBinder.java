/*
 * Connects the activity's view fields to the views of its inflated layout and later clears them.
 * bind looks up each id in source through the ButterKnife Finder and casts the view it finds to
 * the type of the field that receives it; unbind sets the same 29 fields back to null. The
 * activity calls ButterKnife.bind(this) in onCreate right after setContentView, so every id looked
 * up here must already exist in that layout at that point. It calls ButterKnife.unbind(this) in
 * onDestroy.
 */
package com.tornetec.android.ui.detaillist;

import android.view.View;

import butterknife.ButterKnife;

import com.tornetec.android.R;

public class DetailListStartActivity$$ViewBinder<T extends DetailListStartActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for all lookups. Each pair of lines finds a view and then casts it,
    // and the quoted text names the field in any error raised.
    View view;
    // findRequiredView throws when the id is absent from source, so binding stops at the first
    // missing view and every field after it stays unset.
    view = finder.findRequiredView(source, R.id.video_view, "field 'mVideoView'");
    // castView casts to the declared type of mVideoView, the GSY video player. If the layout puts
    // a different view class under video_view, it throws instead of storing the view.
    target.mVideoView = finder.castView(view, R.id.video_view, "field 'mVideoView'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.ll_video_msg, "field 'mLlVideoMsg'");
    target.mLlVideoMsg = finder.castView(view, R.id.ll_video_msg, "field 'mLlVideoMsg'");
    view = finder.findRequiredView(source, R.id.rl_video, "field 'mRlVideo'");
    target.mRlVideo = finder.castView(view, R.id.rl_video, "field 'mRlVideo'");
    view = finder.findRequiredView(source, R.id.tv_author, "field 'mTvAuthor'");
    target.mTvAuthor = finder.castView(view, R.id.tv_author, "field 'mTvAuthor'");
    view = finder.findRequiredView(source, R.id.cb_dingyue, "field 'mCbDingyue'");
    target.mCbDingyue = finder.castView(view, R.id.cb_dingyue, "field 'mCbDingyue'");
    view = finder.findRequiredView(source, R.id.ll_dingyue, "field 'mLlDingyue'");
    target.mLlDingyue = finder.castView(view, R.id.ll_dingyue, "field 'mLlDingyue'");
    view = finder.findRequiredView(source, R.id.cb_zhangwo, "field 'mCbZhangwo'");
    target.mCbZhangwo = finder.castView(view, R.id.cb_zhangwo, "field 'mCbZhangwo'");
    view = finder.findRequiredView(source, R.id.ll_zhangwo, "field 'mLlZhangwo'");
    target.mLlZhangwo = finder.castView(view, R.id.ll_zhangwo, "field 'mLlZhangwo'");
    view = finder.findRequiredView(source, R.id.tv_liulan, "field 'mTvLiulan'");
    target.mTvLiulan = finder.castView(view, R.id.tv_liulan, "field 'mTvLiulan'");
    view = finder.findRequiredView(source, R.id.cb_zan, "field 'mCbZan'");
    target.mCbZan = finder.castView(view, R.id.cb_zan, "field 'mCbZan'");
    view = finder.findRequiredView(source, R.id.tv_zan, "field 'mTvZan'");
    target.mTvZan = finder.castView(view, R.id.tv_zan, "field 'mTvZan'");
    view = finder.findRequiredView(source, R.id.rl_zan, "field 'mRlZan'");
    target.mRlZan = finder.castView(view, R.id.rl_zan, "field 'mRlZan'");
    view = finder.findRequiredView(source, R.id.cb_shouchang, "field 'mCbShouchang'");
    target.mCbShouchang = finder.castView(view, R.id.cb_shouchang, "field 'mCbShouchang'");
    view = finder.findRequiredView(source, R.id.tv_shouchang, "field 'mTvShouchang'");
    target.mTvShouchang = finder.castView(view, R.id.tv_shouchang, "field 'mTvShouchang'");
    view = finder.findRequiredView(source, R.id.rl_shouchang, "field 'mRlShouchang'");
    target.mRlShouchang = finder.castView(view, R.id.rl_shouchang, "field 'mRlShouchang'");
    view = finder.findRequiredView(source, R.id.iv_fenxiang, "field 'mIvFenxiang'");
    target.mIvFenxiang = finder.castView(view, R.id.iv_fenxiang, "field 'mIvFenxiang'");
    view = finder.findRequiredView(source, R.id.tv_fenxiang, "field 'mTvFenxiang'");
    target.mTvFenxiang = finder.castView(view, R.id.tv_fenxiang, "field 'mTvFenxiang'");
    view = finder.findRequiredView(source, R.id.rl_fenxiang, "field 'mRlFenxiang'");
    target.mRlFenxiang = finder.castView(view, R.id.rl_fenxiang, "field 'mRlFenxiang'");
    view = finder.findRequiredView(source, R.id.iv_xiazai, "field 'mIvXiazai'");
    target.mIvXiazai = finder.castView(view, R.id.iv_xiazai, "field 'mIvXiazai'");
    view = finder.findRequiredView(source, R.id.tv_xiazai, "field 'mTvXiazai'");
    target.mTvXiazai = finder.castView(view, R.id.tv_xiazai, "field 'mTvXiazai'");
    view = finder.findRequiredView(source, R.id.rl_xiazai, "field 'mRlXiazai'");
    target.mRlXiazai = finder.castView(view, R.id.rl_xiazai, "field 'mRlXiazai'");
    // mLvGangling is declared as a ListView, while mLvLiti two lookups below is declared as a
    // LinearLayout. The layout must therefore use those exact classes, or subclasses of them, for
    // lv_gangling and lv_liti.
    view = finder.findRequiredView(source, R.id.lv_gangling, "field 'mLvGangling'");
    target.mLvGangling = finder.castView(view, R.id.lv_gangling, "field 'mLvGangling'");
    view = finder.findRequiredView(source, R.id.ll_gangling, "field 'mLlGangling'");
    target.mLlGangling = finder.castView(view, R.id.ll_gangling, "field 'mLlGangling'");
    view = finder.findRequiredView(source, R.id.lv_liti, "field 'mLvLiti'");
    target.mLvLiti = finder.castView(view, R.id.lv_liti, "field 'mLvLiti'");
    view = finder.findRequiredView(source, R.id.ll_liti, "field 'mLlLiti'");
    target.mLlLiti = finder.castView(view, R.id.ll_liti, "field 'mLlLiti'");
    view = finder.findRequiredView(source, R.id.scroll_view, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.scroll_view, "field 'mScrollView'");
    // ll_main is read last. The activity uses it as the anchor when showing the share popup and
    // the encouragement popup.
    view = finder.findRequiredView(source, R.id.ll_main, "field 'mLlMain'");
    target.mLlMain = finder.castView(view, R.id.ll_main, "field 'mLlMain'");
  }

  /**
   * Nulls every field that bind set, in the same order, so the activity stops holding the views.
   * Listeners already attached to those views are left in place.
   */
  @Override public void unbind(T target) {
    target.mVideoView = null;
    target.mTvTitle = null;
    target.mTvTime = null;
    target.mLlVideoMsg = null;
    target.mRlVideo = null;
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
    target.mScrollView = null;
    target.mLlMain = null;
  }
}
