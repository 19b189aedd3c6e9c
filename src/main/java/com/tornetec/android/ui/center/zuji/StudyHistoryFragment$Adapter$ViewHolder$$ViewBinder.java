/*
 * Binds the three views of one date-group row: the date label, the count label and the nested list
 * that holds that date's records. The row adapter's ViewHolder constructor triggers bind on each
 * newly inflated row, so the holder's fields are set before getView writes to them. A missing or
 * mistyped view fails at that point, with the quoted field name in the error.
 */
package com.tornetec.android.ui.center.zuji;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornetec.android.R;

public class StudyHistoryFragment$Adapter$ViewHolder$$ViewBinder<T extends com.tornetec.android.ui.center.zuji.StudyHistoryFragment.Adapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_zuji_time, "field 'tvZujiTime'");
    target.tvZujiTime = (TextView) finder.castView(view, R.id.tv_zuji_time, "field 'tvZujiTime'");
    view = finder.findRequiredView(source, R.id.tv_zuji_num, "field 'tvZujiNum'");
    target.tvZujiNum = (TextView) finder.castView(view, R.id.tv_zuji_num, "field 'tvZujiNum'");
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = (ListView) finder.castView(view, R.id.list_view, "field 'listView'");
  }

  @Override public void unbind(T target) {
    target.tvZujiTime = null;
    target.tvZujiNum = null;
    target.listView = null;
  }
}
