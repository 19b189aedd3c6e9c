/*
 * Fills MainActivity's nine @Bind fields (four tab buttons, their RadioGroup and four LinearLayout
 * containers) by id from the source given to ButterKnife.bind, casting each view to its field's
 * type; unbind nulls all nine. A missing id makes findRequiredView throw, and the error names the
 * field from the quoted description.
 */
package com.tornetec.android.ui.main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.tornetec.android.R;

// Generated code from Butter Knife. Do not modify!
public class MainActivity$$ViewBinder<T extends com.tornetec.android.ui.main.MainActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The order here does not change the result: each lookup is independent, and the shared view
   * local is overwritten at every step.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rb_home_page, "field 'rbHomePage'");
    target.rbHomePage = finder.castView(view, R.id.rb_home_page, "field 'rbHomePage'");
    view = finder.findRequiredView(source, R.id.rb_teacher, "field 'rbTeacher'");
    target.rbTeacher = finder.castView(view, R.id.rb_teacher, "field 'rbTeacher'");
    view = finder.findRequiredView(source, R.id.rb_ranklist, "field 'rbRanklist'");
    target.rbRanklist = finder.castView(view, R.id.rb_ranklist, "field 'rbRanklist'");
    view = finder.findRequiredView(source, R.id.rb_center, "field 'rbCenter'");
    target.rbCenter = finder.castView(view, R.id.rb_center, "field 'rbCenter'");
    view = finder.findRequiredView(source, R.id.rg_menu, "field 'rgMenu'");
    target.rgMenu = finder.castView(view, R.id.rg_menu, "field 'rgMenu'");
    view = finder.findRequiredView(source, R.id.main_ll_1, "field 'mainLl1'");
    target.mainLl1 = finder.castView(view, R.id.main_ll_1, "field 'mainLl1'");
    view = finder.findRequiredView(source, R.id.main_ll_2, "field 'mainLl2'");
    target.mainLl2 = finder.castView(view, R.id.main_ll_2, "field 'mainLl2'");
    view = finder.findRequiredView(source, R.id.main_ll_3, "field 'mainLl3'");
    target.mainLl3 = finder.castView(view, R.id.main_ll_3, "field 'mainLl3'");
    view = finder.findRequiredView(source, R.id.main_ll_4, "field 'mainLl4'");
    target.mainLl4 = finder.castView(view, R.id.main_ll_4, "field 'mainLl4'");
  }

  /**
   * Releases the references so the activity stops holding its views after unbinding; fragments are
   * not touched.
   */
  @Override public void unbind(T target) {
    target.rbHomePage = null;
    target.rbTeacher = null;
    target.rbRanklist = null;
    target.rbCenter = null;
    target.rgMenu = null;
    target.mainLl1 = null;
    target.mainLl2 = null;
    target.mainLl3 = null;
    target.mainLl4 = null;
  }
}
