/*
 * Attaches the fragment's two required TextViews, the heading and the subject label. Each one is
 * looked up by id in the source view and cast. bind has to run before either field is used.
 */
package com.tornetec.android.ui.ranklist;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornetec.android.R;

public class XuekebangZhenFragment$$ViewBinder<T extends XuekebangZhenFragment>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_xueke_content, "field 'tvXuekeContent'");
    target.tvXuekeContent = finder.castView(view, R.id.tv_xueke_content, "field 'tvXuekeContent'");
    view = finder.findRequiredView(source, R.id.tv_subject, "field 'tvSubject'");
    target.tvSubject = finder.castView(view, R.id.tv_subject, "field 'tvSubject'");
  }

  /**
   * Reached through ButterKnife.unbind from onDestroyView; afterwards both fields are null.
   */
  @Override public void unbind(T target) {
    target.tvXuekeContent = null;
    target.tvSubject = null;
  }
}
