/*
 * Binds the six views of one grouped-list row to an Adapter.ViewHolder and clears them in unbind.
 * The holder's constructor triggers the binding through ButterKnife.bind once per inflated row.
 * Each required lookup fails if the row layout lacks the ID, and castView fails if the view found
 * is not of the field's type, so item_wrong must supply all six views with matching classes.
 */
package com.tornetec.android.ui.center.tab;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornetec.android.R;

public class WrongFragment$Adapter$ViewHolder$$ViewBinder<T extends com.tornetec.android.ui.center.tab.WrongFragment.Adapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.tv_number, "field 'tvNumber'");
    target.tvNumber = finder.castView(view, R.id.tv_number, "field 'tvNumber'");
    view = finder.findRequiredView(source, R.id.cb_drop, "field 'cbDrop'");
    target.cbDrop = finder.castView(view, R.id.cb_drop, "field 'cbDrop'");
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.list_view, "field 'listView'");
    view = finder.findRequiredView(source, R.id.ll_item, "field 'llItem'");
    target.llItem = finder.castView(view, R.id.ll_item, "field 'llItem'");
    view = finder.findRequiredView(source, R.id.ll_cuoti, "field 'llCuoti'");
    target.llCuoti = finder.castView(view, R.id.ll_cuoti, "field 'llCuoti'");
  }

  @Override public void unbind(T target) {
    // Nulling the fields stops the holder from referring to the row's views; it must be bound
    // again before further use.
    target.tvType = null;
    target.tvNumber = null;
    target.cbDrop = null;
    target.listView = null;
    target.llItem = null;
    target.llCuoti = null;
  }
}
