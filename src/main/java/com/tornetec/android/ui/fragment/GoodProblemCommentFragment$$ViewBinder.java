/*
 * Copies the fragment's layout views into its annotated fields, and later clears them. bind looks
 * up each of twelve ids in the source through the finder, which fails when a view is absent, then
 * casts the view to the field's declared type. unbind sets the same twelve fields back to null.
 * Each lookup and cast carries a description of its field, so a failure can name the field that
 * broke. ButterKnife.bind in onCreateView and ButterKnife.unbind in onDestroyView drive this
 * class, so the fields are usable only between those two calls.
 */
package com.tornetec.android.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornetec.android.R;

public class GoodProblemCommentFragment$$ViewBinder<T extends GoodProblemCommentFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView is used for every id, so a layout missing any one of them fails the whole
   * bind. The five star ids here resolve against the fragment layout, apart from the same ids that
   * the popup finds in its own content view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_comment_list, "field 'mLlCommentList'");
    target.mLlCommentList = finder.<LinearLayout>castView(view, R.id.ll_comment_list, "field 'mLlCommentList'");
    view = finder.findRequiredView(source, R.id.progress, "field 'mProgress'");
    target.mProgress = finder.<ProgressBar>castView(view, R.id.progress, "field 'mProgress'");
    view = finder.findRequiredView(source, R.id.tv_more_comment, "field 'mTvMoreComment'");
    target.mTvMoreComment = finder.<TextView>castView(view, R.id.tv_more_comment, "field 'mTvMoreComment'");
    view = finder.findRequiredView(source, R.id.tv_pingfen, "field 'mTvPingfen'");
    target.mTvPingfen = finder.<TextView>castView(view, R.id.tv_pingfen, "field 'mTvPingfen'");
    view = finder.findRequiredView(source, R.id.iv_star_1, "field 'mIvStar1'");
    target.mIvStar1 = finder.<ImageView>castView(view, R.id.iv_star_1, "field 'mIvStar1'");
    view = finder.findRequiredView(source, R.id.iv_star_2, "field 'mIvStar2'");
    target.mIvStar2 = finder.<ImageView>castView(view, R.id.iv_star_2, "field 'mIvStar2'");
    view = finder.findRequiredView(source, R.id.iv_star_3, "field 'mIvStar3'");
    target.mIvStar3 = finder.<ImageView>castView(view, R.id.iv_star_3, "field 'mIvStar3'");
    view = finder.findRequiredView(source, R.id.iv_star_4, "field 'mIvStar4'");
    target.mIvStar4 = finder.<ImageView>castView(view, R.id.iv_star_4, "field 'mIvStar4'");
    view = finder.findRequiredView(source, R.id.iv_star_5, "field 'mIvStar5'");
    target.mIvStar5 = finder.<ImageView>castView(view, R.id.iv_star_5, "field 'mIvStar5'");
    view = finder.findRequiredView(source, R.id.tv_give_comment, "field 'mTvGiveComment'");
    target.mTvGiveComment = finder.<TextView>castView(view, R.id.tv_give_comment, "field 'mTvGiveComment'");
    view = finder.findRequiredView(source, R.id.list_view, "field 'mListView'");
    target.mListView = finder.<ListView>castView(view, R.id.list_view, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.ll_comment, "field 'mLlComment'");
    target.mLlComment = finder.<LinearLayout>castView(view, R.id.ll_comment, "field 'mLlComment'");
  }

  /**
   * Nulls exactly the fields that bind set, in the same order, so the fragment keeps no views
   * after its view is destroyed. A field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.mLlCommentList = null;
    target.mProgress = null;
    target.mTvMoreComment = null;
    target.mTvPingfen = null;
    target.mIvStar1 = null;
    target.mIvStar2 = null;
    target.mIvStar3 = null;
    target.mIvStar4 = null;
    target.mIvStar5 = null;
    target.mTvGiveComment = null;
    target.mListView = null;
    target.mLlComment = null;
  }
}
