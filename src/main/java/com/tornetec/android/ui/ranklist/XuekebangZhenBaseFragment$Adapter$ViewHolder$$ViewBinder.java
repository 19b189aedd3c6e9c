/*
 * Fills the per-year row holder's year heading and nested list from one inflated row view. Each
 * lookup is done inside that row, so the list id shared with the fragment layout resolves to the
 * row's own list.
 */
package com.tornetec.android.ui.ranklist;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornetec.android.R;

public class XuekebangZhenBaseFragment$Adapter$ViewHolder$$ViewBinder<T extends XuekebangZhenBaseFragment.Adapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_year, "field 'tvYear'");
    target.tvYear = finder.castView(view, R.id.tv_year, "field 'tvYear'");
    view = finder.findRequiredView(source, R.id.lv_xueke, "field 'lvXueke'");
    target.lvXueke = finder.castView(view, R.id.lv_xueke, "field 'lvXueke'");
  }

  @Override public void unbind(T target) {
    target.tvYear = null;
    target.lvXueke = null;
  }
}
