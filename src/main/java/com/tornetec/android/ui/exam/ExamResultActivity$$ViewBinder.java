/*
 * Connects ExamResultActivity's view fields to the views with matching ids in its layout, and
 * clears them again. bind looks up each id in source, casts the view to the field's declared type,
 * and stores it on the target; unbind sets the same nineteen fields back to null. The quoted
 * strings name the field and are only used to describe a failed lookup or cast.
 */
package com.tornetec.android.ui.exam;

import android.view.View;

import butterknife.ButterKnife;

import com.tornetec.android.R;

/**
 * T is ExamResultActivity or a subclass, so every field assigned here must exist on that class
 * with a type the found view can be cast to.
 */
public class ExamResultActivity$$ViewBinder<T extends ExamResultActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is where views are searched; ExamResultActivity passes itself through
   * ButterKnife.bind(this) in onCreate. findRequiredView throws if no view with the id exists, so
   * all nineteen ids must be present in the layout before any field is used.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_left, "field 'toolbarLeft'");
    target.toolbarLeft = finder.castView(view, R.id.toolbar_left, "field 'toolbarLeft'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar_right_text, "field 'toolbarRightText'");
    target.toolbarRightText = finder.castView(view, R.id.toolbar_right_text, "field 'toolbarRightText'");
    view = finder.findRequiredView(source, R.id.toolbar_right_img, "field 'toolbarRightImg'");
    target.toolbarRightImg = finder.castView(view, R.id.toolbar_right_img, "field 'toolbarRightImg'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    // This root layout is also the anchor that ExamResultActivity uses when it shows the share
    // popup.
    view = finder.findRequiredView(source, R.id.activity_exam_result, "field 'activityExamResult'");
    target.activityExamResult = finder.castView(view, R.id.activity_exam_result, "field 'activityExamResult'");
    view = finder.findRequiredView(source, R.id.iv_star_1, "field 'ivStar1'");
    target.ivStar1 = finder.castView(view, R.id.iv_star_1, "field 'ivStar1'");
    view = finder.findRequiredView(source, R.id.iv_star_2, "field 'ivStar2'");
    target.ivStar2 = finder.castView(view, R.id.iv_star_2, "field 'ivStar2'");
    view = finder.findRequiredView(source, R.id.iv_star_3, "field 'ivStar3'");
    target.ivStar3 = finder.castView(view, R.id.iv_star_3, "field 'ivStar3'");
    view = finder.findRequiredView(source, R.id.iv_star_4, "field 'ivStar4'");
    target.ivStar4 = finder.castView(view, R.id.iv_star_4, "field 'ivStar4'");
    view = finder.findRequiredView(source, R.id.iv_star_5, "field 'ivStar5'");
    target.ivStar5 = finder.castView(view, R.id.iv_star_5, "field 'ivStar5'");
    view = finder.findRequiredView(source, R.id.tv_spend_time, "field 'tvSpendTime'");
    target.tvSpendTime = finder.castView(view, R.id.tv_spend_time, "field 'tvSpendTime'");
    view = finder.findRequiredView(source, R.id.tv_remark, "field 'tvRemark'");
    target.tvRemark = finder.castView(view, R.id.tv_remark, "field 'tvRemark'");
    view = finder.findRequiredView(source, R.id.tv_total_times, "field 'tvTotalTimes'");
    target.tvTotalTimes = finder.castView(view, R.id.tv_total_times, "field 'tvTotalTimes'");
    view = finder.findRequiredView(source, R.id.tv_total_5, "field 'tvTotal5'");
    target.tvTotal5 = finder.castView(view, R.id.tv_total_5, "field 'tvTotal5'");
    view = finder.findRequiredView(source, R.id.tv_total_star, "field 'tvTotalStar'");
    target.tvTotalStar = finder.castView(view, R.id.tv_total_star, "field 'tvTotalStar'");
    // The list of per-question rows; its adapter is attached only after the server result arrives.
    view = finder.findRequiredView(source, R.id.lv_exam_result, "field 'lvExamResult'");
    target.lvExamResult = finder.castView(view, R.id.lv_exam_result, "field 'lvExamResult'");
    view = finder.findRequiredView(source, R.id.ll_continue_exam, "field 'llContinueExam'");
    target.llContinueExam = finder.castView(view, R.id.ll_continue_exam, "field 'llContinueExam'");
    view = finder.findRequiredView(source, R.id.ll_error_note, "field 'llErrorNote'");
    target.llErrorNote = finder.castView(view, R.id.ll_error_note, "field 'llErrorNote'");
  }

  /**
   * Must mirror bind field for field. A field added to bind but not cleared here keeps its view
   * referenced after unbinding.
   */
  @Override public void unbind(T target) {
    target.toolbarLeft = null;
    target.toolbarTitle = null;
    target.toolbarRightText = null;
    target.toolbarRightImg = null;
    target.toolbar = null;
    target.activityExamResult = null;
    target.ivStar1 = null;
    target.ivStar2 = null;
    target.ivStar3 = null;
    target.ivStar4 = null;
    target.ivStar5 = null;
    target.tvSpendTime = null;
    target.tvRemark = null;
    target.tvTotalTimes = null;
    target.tvTotal5 = null;
    target.tvTotalStar = null;
    target.lvExamResult = null;
    target.llContinueExam = null;
    target.llErrorNote = null;
  }
}
