/*
 * Connects ExamActivity's view fields to the views of its layout for ButterKnife. bind looks up
 * each id through the finder in the given source and stores the cast view in the field of the same
 * name on the target. unbind sets the same fields back to null. Both methods cover the same
 * twenty-two fields, so a field added or removed in one must also change in the other and in the
 * activity's @Bind annotations.
 */
package com.tornetec.android.ui.exam;

import android.view.View;

import butterknife.ButterKnife;

import com.tornetec.android.R;

/**
 * The bound T lets this binder serve ExamActivity or any subclass of it, because it assigns the
 * activity's package-visible fields directly.
 */
public class ExamActivity$$ViewBinder<T extends ExamActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is where the views are searched. ExamActivity.onCreate calls ButterKnife.bind(this), so
   * the activity is both target and source there. Every lookup is required, so an absent id makes
   * findRequiredView throw instead of leaving a field null. The quoted text names the field in
   * that error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair finds a view and then casts it to the declared field type. castView also gets the
    // id and the description, to report a view of the wrong type. The single local is reused for
    // every lookup.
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
    view = finder.findRequiredView(source, R.id.answer_a, "field 'answerA'");
    target.answerA = finder.castView(view, R.id.answer_a, "field 'answerA'");
    view = finder.findRequiredView(source, R.id.answer_b, "field 'answerB'");
    target.answerB = finder.castView(view, R.id.answer_b, "field 'answerB'");
    view = finder.findRequiredView(source, R.id.answer_c, "field 'answerC'");
    target.answerC = finder.castView(view, R.id.answer_c, "field 'answerC'");
    view = finder.findRequiredView(source, R.id.answer_d, "field 'answerD'");
    target.answerD = finder.castView(view, R.id.answer_d, "field 'answerD'");
    view = finder.findRequiredView(source, R.id.rg_menu, "field 'rgMenu'");
    target.rgMenu = finder.castView(view, R.id.rg_menu, "field 'rgMenu'");
    view = finder.findRequiredView(source, R.id.bt_next, "field 'btNext'");
    target.btNext = finder.castView(view, R.id.bt_next, "field 'btNext'");
    view = finder.findRequiredView(source, R.id.tv_question_title, "field 'tvQuestionTitle'");
    target.tvQuestionTitle = finder.castView(view, R.id.tv_question_title, "field 'tvQuestionTitle'");
    view = finder.findRequiredView(source, R.id.tv_question_type, "field 'tvQuestionType'");
    target.tvQuestionType = finder.castView(view, R.id.tv_question_type, "field 'tvQuestionType'");
    view = finder.findRequiredView(source, R.id.iv_question_img, "field 'ivQuestionImg'");
    target.ivQuestionImg = finder.castView(view, R.id.iv_question_img, "field 'ivQuestionImg'");
    view = finder.findRequiredView(source, R.id.tv_exam_minute, "field 'tvExamMinute'");
    target.tvExamMinute = finder.castView(view, R.id.tv_exam_minute, "field 'tvExamMinute'");
    view = finder.findRequiredView(source, R.id.tv_exam_second, "field 'tvExamSecond'");
    target.tvExamSecond = finder.castView(view, R.id.tv_exam_second, "field 'tvExamSecond'");
    view = finder.findRequiredView(source, R.id.tv_question_point, "field 'tvQuestionPoint'");
    target.tvQuestionPoint = finder.castView(view, R.id.tv_question_point, "field 'tvQuestionPoint'");
    // These four checkboxes and the container below serve multiple-choice questions, and the radio
    // buttons above serve single-choice ones. ExamActivity shows one group and hides the other for
    // each question.
    view = finder.findRequiredView(source, R.id.cb_duoxuan_a, "field 'mCbDuoxuanA'");
    target.mCbDuoxuanA = finder.castView(view, R.id.cb_duoxuan_a, "field 'mCbDuoxuanA'");
    view = finder.findRequiredView(source, R.id.cb_duoxuan_b, "field 'mCbDuoxuanB'");
    target.mCbDuoxuanB = finder.castView(view, R.id.cb_duoxuan_b, "field 'mCbDuoxuanB'");
    view = finder.findRequiredView(source, R.id.cb_duoxuan_c, "field 'mCbDuoxuanC'");
    target.mCbDuoxuanC = finder.castView(view, R.id.cb_duoxuan_c, "field 'mCbDuoxuanC'");
    view = finder.findRequiredView(source, R.id.cb_duoxuan_d, "field 'mCbDuoxuanD'");
    target.mCbDuoxuanD = finder.castView(view, R.id.cb_duoxuan_d, "field 'mCbDuoxuanD'");
    view = finder.findRequiredView(source, R.id.ll_duoxuan, "field 'mLlDuoxuan'");
    target.mLlDuoxuan = finder.castView(view, R.id.ll_duoxuan, "field 'mLlDuoxuan'");
  }

  /**
   * Clears every reference that bind set, in the same order, so the target no longer holds its
   * views. Any use of these fields after this call sees null.
   */
  @Override public void unbind(T target) {
    target.toolbarLeft = null;
    target.toolbarTitle = null;
    target.toolbarRightText = null;
    target.toolbarRightImg = null;
    target.toolbar = null;
    target.answerA = null;
    target.answerB = null;
    target.answerC = null;
    target.answerD = null;
    target.rgMenu = null;
    target.btNext = null;
    target.tvQuestionTitle = null;
    target.tvQuestionType = null;
    target.ivQuestionImg = null;
    target.tvExamMinute = null;
    target.tvExamSecond = null;
    target.tvQuestionPoint = null;
    target.mCbDuoxuanA = null;
    target.mCbDuoxuanB = null;
    target.mCbDuoxuanC = null;
    target.mCbDuoxuanD = null;
    target.mLlDuoxuan = null;
  }
}
