/*
 * Copies the activity's views into its fields and clears them again; it is the binder used for
 * TestPaperActivity. bind looks up each id in the source, casts the view to the field's type and
 * stores it. unbind sets every one of those fields to null. onCreate calls ButterKnife.bind before
 * initData, so the fields are filled before any code reads them.
 */
package com.tornetec.android.ui.testpaper;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornetec.android.R;

public class TestPaperActivity$$ViewBinder<T extends TestPaperActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each binding finds the view, then casts it. The quoted field description is passed to both
   * calls, so a layout without the id, or with a view of the wrong type, reports which field
   * failed.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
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
    view = finder.findRequiredView(source, R.id.lv_test_paper, "field 'lvTestPaper'");
    target.lvTestPaper = finder.castView(view, R.id.lv_test_paper, "field 'lvTestPaper'");
    view = finder.findRequiredView(source, R.id.tv_subject, "field 'tvSubject'");
    target.tvSubject = finder.castView(view, R.id.tv_subject, "field 'tvSubject'");
    view = finder.findRequiredView(source, R.id.tv_area, "field 'tvArea'");
    target.tvArea = finder.castView(view, R.id.tv_area, "field 'tvArea'");
    view = finder.findRequiredView(source, R.id.tv_year, "field 'tvYear'");
    target.tvYear = finder.castView(view, R.id.tv_year, "field 'tvYear'");
  }

  /**
   * Clears the same nine fields that bind filled, so the activity no longer holds its views. Any
   * field read after this needs a new bind.
   */
  @Override public void unbind(T target) {
    target.toolbarLeft = null;
    target.toolbarTitle = null;
    target.toolbarRightText = null;
    target.toolbarRightImg = null;
    target.toolbar = null;
    target.lvTestPaper = null;
    target.tvSubject = null;
    target.tvArea = null;
    target.tvYear = null;
  }
}
