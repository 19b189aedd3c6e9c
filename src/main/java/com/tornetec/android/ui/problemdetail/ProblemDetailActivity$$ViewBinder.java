/*
 * Butter Knife view binder for ProblemDetailActivity. bind looks up each view by resource id
 * inside source, casts it to the type of the matching field and stores it on the target. unbind
 * later sets those same fields back to null. The activity reaches this class through
 * ButterKnife.bind(this) in onCreate and ButterKnife.unbind(this) in onDestroy, so every bound
 * field is usable between those two calls and null outside them.
 */
package com.tornetec.android.ui.problemdetail;

import android.view.View;

import butterknife.ButterKnife;

import com.tornetec.android.R;

/**
 * The type parameter is bounded by ProblemDetailActivity, so one binder also serves subclasses.
 * Because it assigns target fields directly, every bound field in the activity has to stay
 * non-private.
 */
public class ProblemDetailActivity$$ViewBinder<T extends ProblemDetailActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Called once per bind. Each findRequiredView fails with an error that quotes the given "field
     * '...'" text when the id is missing from source, so a layout that drops any of these ids
     * breaks the screen at bind time rather than later.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, which only works because each lookup is consumed
        // by the assignment that follows it.
        View view;
        view = finder.findRequiredView(source, R.id.video_view, "field 'mVideoView'");
        // castView checks the found view against the declared field type, here the video player
        // class, and reports the same field text when they do not match, so a changed widget in
        // the layout fails here.
        target.mVideoView = finder.castView(view, R.id.video_view, "field 'mVideoView'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
        target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
        target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
        view = finder.findRequiredView(source, R.id.ll_video_msg, "field 'mLlVideoMsg'");
        target.mLlVideoMsg = finder.castView(view, R.id.ll_video_msg, "field 'mLlVideoMsg'");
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
        view = finder.findRequiredView(source, R.id.tv_true_question, "field 'mTvTrueQuestion'");
        target.mTvTrueQuestion = finder.castView(view, R.id.tv_true_question, "field 'mTvTrueQuestion'");
        // The bottom-line fields are declared as plain View, so the found view is stored without a
        // cast.
        view = finder.findRequiredView(source, R.id.view_bottom_line1, "field 'mViewBottomLine1'");
        target.mViewBottomLine1 = view;
        view = finder.findRequiredView(source, R.id.ll_true_question, "field 'mLlTrueQuestion'");
        target.mLlTrueQuestion = finder.castView(view, R.id.ll_true_question, "field 'mLlTrueQuestion'");
        view = finder.findRequiredView(source, R.id.tv_comment, "field 'mTvComment'");
        target.mTvComment = finder.castView(view, R.id.tv_comment, "field 'mTvComment'");
        view = finder.findRequiredView(source, R.id.tv_comment_num, "field 'mTvCommentNum'");
        target.mTvCommentNum = finder.castView(view, R.id.tv_comment_num, "field 'mTvCommentNum'");
        view = finder.findRequiredView(source, R.id.view_bottom_line2, "field 'mViewBottomLine2'");
        target.mViewBottomLine2 = view;
        view = finder.findRequiredView(source, R.id.ll_comment, "field 'mLlComment'");
        target.mLlComment = finder.castView(view, R.id.ll_comment, "field 'mLlComment'");
        view = finder.findRequiredView(source, R.id.tv_special_question, "field 'mTvSpecialQuestion'");
        target.mTvSpecialQuestion = finder.castView(view, R.id.tv_special_question, "field 'mTvSpecialQuestion'");
        view = finder.findRequiredView(source, R.id.view_bottom_line3, "field 'mViewBottomLine3'");
        target.mViewBottomLine3 = view;
        view = finder.findRequiredView(source, R.id.ll_special_question, "field 'mLlSpecialQuestion'");
        target.mLlSpecialQuestion = finder.castView(view, R.id.ll_special_question, "field 'mLlSpecialQuestion'");
        view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
        target.mViewPager = finder.castView(view, R.id.view_pager, "field 'mViewPager'");
        view = finder.findRequiredView(source, R.id.ll_true_fragment, "field 'mLlTrueFragment'");
        target.mLlTrueFragment = finder.castView(view, R.id.ll_true_fragment, "field 'mLlTrueFragment'");
        view = finder.findRequiredView(source, R.id.ll_comment_fragment, "field 'mLlCommentFragment'");
        target.mLlCommentFragment = finder.castView(view, R.id.ll_comment_fragment, "field 'mLlCommentFragment'");
        view = finder.findRequiredView(source, R.id.ll_special_fragment, "field 'mLlSpecialFragment'");
        target.mLlSpecialFragment = finder.castView(view, R.id.ll_special_fragment, "field 'mLlSpecialFragment'");
        view = finder.findRequiredView(source, R.id.textView10, "field 'mTextView10'");
        target.mTextView10 = finder.castView(view, R.id.textView10, "field 'mTextView10'");
        view = finder.findRequiredView(source, R.id.scroll_view, "field 'mScrollView'");
        target.mScrollView = finder.castView(view, R.id.scroll_view, "field 'mScrollView'");
        // The layout root is bound like any child view; the activity uses it as the anchor for
        // popups and as the container passed to the comment fragment.
        view = finder.findRequiredView(source, R.id.activity_good_problem_detail, "field 'mActivityGoodProblemDetail'");
        target.mActivityGoodProblemDetail = finder.castView(view, R.id.activity_good_problem_detail, "field 'mActivityGoodProblemDetail'");
        view = finder.findRequiredView(source, R.id.rl_video, "field 'mRlVideo'");
        target.mRlVideo = finder.castView(view, R.id.rl_video, "field 'mRlVideo'");
    }

    @Override
    public void unbind(T target) {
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
        target.mTvTrueQuestion = null;
        // Plain View fields are cleared the same way as the cast ones.
        target.mViewBottomLine1 = null;
        target.mLlTrueQuestion = null;
        target.mTvComment = null;
        target.mTvCommentNum = null;
        target.mViewBottomLine2 = null;
        target.mLlComment = null;
        target.mTvSpecialQuestion = null;
        target.mViewBottomLine3 = null;
        target.mLlSpecialQuestion = null;
        target.mViewPager = null;
        target.mLlTrueFragment = null;
        target.mLlCommentFragment = null;
        target.mLlSpecialFragment = null;
        target.mTextView10 = null;
        target.mScrollView = null;
        target.mActivityGoodProblemDetail = null;
        target.mRlVideo = null;
    }
}
