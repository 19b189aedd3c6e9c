/*
 * Connects XuekebangFragment's seven view fields to its layout through ButterKnife and clears them
 * again. bind looks up each resource id in the given source and casts the view to the field's
 * declared type. unbind nulls the same seven fields. The fragment calls bind before using any
 * field and calls unbind when its view is destroyed.
 */
package com.tornetec.android.ui.ranklist;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.tornetec.android.R;

public class XuekebangFragment$$ViewBinder<T extends XuekebangFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup fails if the id is absent from source, and the quoted field name appears
    // in that error; castView then converts the view to the field's type, here RadioButton.
    view = finder.findRequiredView(source, R.id.rb_xuekebang_zhen, "field 'rbXuekebangZhen'");
    target.rbXuekebangZhen = finder.castView(view, R.id.rb_xuekebang_zhen, "field 'rbXuekebangZhen'");
    view = finder.findRequiredView(source, R.id.rb_xuekebang_zhuan, "field 'rbXuekebangZhuan'");
    target.rbXuekebangZhuan = finder.castView(view, R.id.rb_xuekebang_zhuan, "field 'rbXuekebangZhuan'");
    view = finder.findRequiredView(source, R.id.rb_xuekebang_qing, "field 'rbXuekebangQing'");
    target.rbXuekebangQing = finder.castView(view, R.id.rb_xuekebang_qing, "field 'rbXuekebangQing'");
    view = finder.findRequiredView(source, R.id.rg_xuekebang_teacher, "field 'rgXuekebangTeacher'");
    target.rgXuekebangTeacher = finder.castView(view, R.id.rg_xuekebang_teacher, "field 'rgXuekebangTeacher'");
    view = finder.findRequiredView(source, R.id.ll_xuekebang1, "field 'llXuekebang1'");
    target.llXuekebang1 = finder.castView(view, R.id.ll_xuekebang1, "field 'llXuekebang1'");
    view = finder.findRequiredView(source, R.id.ll_xuekebang2, "field 'llXuekebang2'");
    target.llXuekebang2 = finder.castView(view, R.id.ll_xuekebang2, "field 'llXuekebang2'");
    view = finder.findRequiredView(source, R.id.ll_xuekebang3, "field 'llXuekebang3'");
    target.llXuekebang3 = finder.castView(view, R.id.ll_xuekebang3, "field 'llXuekebang3'");
  }

  @Override
  public void unbind(T target) {
    // After unbind every field is null, so fragment code that touches these views must run between
    // bind and unbind.
    target.rbXuekebangZhen = null;
    target.rbXuekebangZhuan = null;
    target.rbXuekebangQing = null;
    target.rgXuekebangTeacher = null;
    target.llXuekebang1 = null;
    target.llXuekebang2 = null;
    target.llXuekebang3 = null;
  }
}
