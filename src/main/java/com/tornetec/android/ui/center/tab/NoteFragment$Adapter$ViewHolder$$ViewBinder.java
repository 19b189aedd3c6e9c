/*
 * Fills the six view fields of NoteFragment.Adapter's row holder from an item_note row and clears
 * them again on unbind. The holder constructor calls ButterKnife.bind with its row, so each
 * inflated row gets its own holder pointing at that row's views.
 */
package com.tornetec.android.ui.center.tab;

import android.view.View;

import butterknife.ButterKnife;

import com.tornetec.android.R;

public class NoteFragment$Adapter$ViewHolder$$ViewBinder<T extends com.tornetec.android.ui.center.tab.NoteFragment.Adapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every id must be present in the row or binding throws, with the quoted text naming the
    // field; castView yields the field's own type, such as CheckBox for cbDrop.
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
    view = finder.findRequiredView(source, R.id.ll_biji, "field 'llBiji'");
    target.llBiji = finder.castView(view, R.id.ll_biji, "field 'llBiji'");
  }

  @Override public void unbind(T target) {
    // Sets every bound field back to null.
    target.tvType = null;
    target.tvNumber = null;
    target.cbDrop = null;
    target.listView = null;
    target.llItem = null;
    target.llBiji = null;
  }
}
