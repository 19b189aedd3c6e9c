/*
 * Connects the fragment's subject label and outer ranking list to the views of its inflated
 * layout, so later code can use the two fields directly.
 */
package com.tornetec.android.ui.ranklist;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornetec.android.R;

public class XuekebangZhenBaseFragment$$ViewBinder<T extends XuekebangZhenBaseFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_subject, "field 'tvSubject'");
    target.tvSubject = finder.castView(view, R.id.tv_subject, "field 'tvSubject'");
    view = finder.findRequiredView(source, R.id.lv_xueke, "field 'lvXueke'");
    target.lvXueke = finder.castView(view, R.id.lv_xueke, "field 'lvXueke'");
  }

  /**
   * Nulls both fields, which ButterKnife.unbind in the fragment's onDestroyView triggers, so no
   * view reference outlives the view tree.
   */
  @Override public void unbind(T target) {
    target.tvSubject = null;
    target.lvXueke = null;
  }
}
