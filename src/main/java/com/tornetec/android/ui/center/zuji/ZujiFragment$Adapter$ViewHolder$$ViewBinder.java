/*
 * Fills the fields of each outer row holder in ZujiFragment's grouped list. bind finds
 * tv_zuji_time, tv_zuji_num and the nested list_view inside the row view and casts them into
 * tvZujiTime, tvZujiNum and listView. findRequiredView fails when any of these ids is absent from
 * the layout, and unbind clears all three fields.
 */
package com.tornetec.android.ui.center.zuji;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornetec.android.R;

public class ZujiFragment$Adapter$ViewHolder$$ViewBinder<T extends ZujiFragment.Adapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_zuji_time, "field 'tvZujiTime'");
    target.tvZujiTime = finder.castView(view, R.id.tv_zuji_time, "field 'tvZujiTime'");
    view = finder.findRequiredView(source, R.id.tv_zuji_num, "field 'tvZujiNum'");
    target.tvZujiNum = finder.castView(view, R.id.tv_zuji_num, "field 'tvZujiNum'");
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.list_view, "field 'listView'");
  }

  @Override public void unbind(T target) {
    target.tvZujiTime = null;
    target.tvZujiNum = null;
    target.listView = null;
  }
}
