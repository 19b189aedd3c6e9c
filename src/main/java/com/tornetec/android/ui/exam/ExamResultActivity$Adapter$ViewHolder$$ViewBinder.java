/*
 * Connects the five child views of one exam-result list row to the fields of
 * ExamResultActivity.Adapter.ViewHolder, and clears them again. The ViewHolder constructor passes
 * the freshly inflated row as source, so each row gets its own holder. findRequiredView throws
 * when a listed id is missing from the row layout.
 */
package com.tornetec.android.ui.exam;

import android.view.View;

import butterknife.ButterKnife;

import com.tornetec.android.R;

public class ExamResultActivity$Adapter$ViewHolder$$ViewBinder<T extends ExamResultActivity.Adapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_is_currect, "field 'ivIsCurrect'");
    target.ivIsCurrect = finder.castView(view, R.id.iv_is_currect, "field 'ivIsCurrect'");
    view = finder.findRequiredView(source, R.id.item_exam_result_title, "field 'itemExamResultTitle'");
    target.itemExamResultTitle = finder.castView(view, R.id.item_exam_result_title, "field 'itemExamResultTitle'");
    view = finder.findRequiredView(source, R.id.item_exam_result_difficulty, "field 'itemExamResultDifficulty'");
    target.itemExamResultDifficulty = finder.castView(view, R.id.item_exam_result_difficulty, "field 'itemExamResultDifficulty'");
    view = finder.findRequiredView(source, R.id.item_exam_result_desc, "field 'itemExamResultDesc'");
    target.itemExamResultDesc = finder.castView(view, R.id.item_exam_result_desc, "field 'itemExamResultDesc'");
    view = finder.findRequiredView(source, R.id.item_exam_result_teach, "field 'itemExamResultTeach'");
    target.itemExamResultTeach = finder.castView(view, R.id.item_exam_result_teach, "field 'itemExamResultTeach'");
  }

  /**
   * Nulls exactly the fields set in bind, so the holder stops referencing the row's views.
   */
  @Override public void unbind(T target) {
    target.ivIsCurrect = null;
    target.itemExamResultTitle = null;
    target.itemExamResultDifficulty = null;
    target.itemExamResultDesc = null;
    target.itemExamResultTeach = null;
  }
}
