/*
 * Binds the seven annotated view fields of ExamMainActivity to the views with matching resource
 * ids, found through the ButterKnife finder, and clears them again on unbind. bind looks up each
 * view as required, then casts it to the field's declared type, using the field name string to
 * label a failure. unbind sets the same seven fields back to null so the activity stops holding
 * the views.
 */
package com.tornetec.android.ui.exam;

import android.view.View;

import butterknife.ButterKnife;

import com.tornetec.android.R;

public class ExamMainActivity$$ViewBinder<T extends com.tornetec.android.ui.exam.ExamMainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair repeats the id and label for both the lookup and the cast, so either failure names
    // the same field.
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
    view = finder.findRequiredView(source, R.id.start_exam, "field 'startExam'");
    target.startExam = finder.castView(view, R.id.start_exam, "field 'startExam'");
    view = finder.findRequiredView(source, R.id.start_unit_exam, "field 'startUnitExam'");
    target.startUnitExam = finder.castView(view, R.id.start_unit_exam, "field 'startUnitExam'");
  }

  /**
   * Nulls exactly the fields assigned in bind, in the same order.
   */
  @Override public void unbind(T target) {
    target.toolbarLeft = null;
    target.toolbarTitle = null;
    target.toolbarRightText = null;
    target.toolbarRightImg = null;
    target.toolbar = null;
    target.startExam = null;
    target.startUnitExam = null;
  }
}
