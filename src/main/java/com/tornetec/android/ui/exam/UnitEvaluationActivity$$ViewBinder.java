/*
 * Connects the evaluation screen's annotated view fields to the views in its layout, and clears
 * them again later. bind looks up each id in source through the finder, casts the view to the
 * field's type and assigns it to target. unbind sets the same seven fields back to null so the
 * views are no longer held after teardown.
 */
package com.tornetec.android.ui.exam;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornetec.android.R;

public class UnitEvaluationActivity$$ViewBinder<T extends com.tornetec.android.ui.exam.UnitEvaluationActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is missing, so every
    // one of these ids must exist in the layout that source holds.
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
    view = finder.findRequiredView(source, R.id.bt_start_unit_exam, "field 'btStartUnitExam'");
    target.btStartUnitExam = finder.castView(view, R.id.bt_start_unit_exam, "field 'btStartUnitExam'");
    view = finder.findRequiredView(source, R.id.lv_knowledge, "field 'lvKnowledge'");
    target.lvKnowledge = finder.castView(view, R.id.lv_knowledge, "field 'lvKnowledge'");
  }

  /**
   * This must clear exactly the fields that bind set, so a field added to one method needs a
   * matching line in the other.
   */
  @Override public void unbind(T target) {
    target.toolbarLeft = null;
    target.toolbarTitle = null;
    target.toolbarRightText = null;
    target.toolbarRightImg = null;
    target.toolbar = null;
    target.btStartUnitExam = null;
    target.lvKnowledge = null;
  }
}
