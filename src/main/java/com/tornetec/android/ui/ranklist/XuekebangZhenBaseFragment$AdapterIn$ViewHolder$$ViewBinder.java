/*
 * Fills the four text fields of a ranked entry row holder from one inflated row view, and unbind
 * clears them again.
 */
package com.tornetec.android.ui.ranklist;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornetec.android.R;

public class XuekebangZhenBaseFragment$AdapterIn$ViewHolder$$ViewBinder<T extends XuekebangZhenBaseFragment.AdapterIn.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each required lookup fails with the quoted field description in its message if the row layout
   * lacks that id, and the cast is to the field's declared TextView type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_xueke_num, "field 'tvXuekeNum'");
    target.tvXuekeNum = finder.castView(view, R.id.tv_xueke_num, "field 'tvXuekeNum'");
    view = finder.findRequiredView(source, R.id.tv_xueke_title, "field 'tvXuekeTitle'");
    target.tvXuekeTitle = finder.castView(view, R.id.tv_xueke_title, "field 'tvXuekeTitle'");
    view = finder.findRequiredView(source, R.id.tv_xueke_view, "field 'tvXuekeView'");
    target.tvXuekeView = finder.castView(view, R.id.tv_xueke_view, "field 'tvXuekeView'");
    view = finder.findRequiredView(source, R.id.tv_xueke_like, "field 'tvXuekeLike'");
    target.tvXuekeLike = finder.castView(view, R.id.tv_xueke_like, "field 'tvXuekeLike'");
  }

  /**
   * Drops the references only; the views themselves are untouched.
   */
  @Override public void unbind(T target) {
    target.tvXuekeNum = null;
    target.tvXuekeTitle = null;
    target.tvXuekeView = null;
    target.tvXuekeLike = null;
  }
}
