/*
 * Fills the six view fields of a knowledge-group row holder from its row view, and unbind sets the
 * same six back to null. The holder's constructor calls ButterKnife.bind, so every inflated row
 * layout must contain all six ids.
 */
package com.tornetec.android.ui.center.tab;

import android.view.View;

import butterknife.ButterKnife;

import com.tornetec.android.R;

public class DownLoadFragment$Adapter$ViewHolder$$ViewBinder<T extends com.tornetec.android.ui.center.tab.DownLoadFragment.Adapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.tv_number, "field 'tvNumber'");
    target.tvNumber = finder.castView(view, R.id.tv_number, "field 'tvNumber'");
    view = finder.findRequiredView(source, R.id.cb_drop, "field 'cbDrop'");
    target.cbDrop = finder.castView(view, R.id.cb_drop, "field 'cbDrop'");
    view = finder.findRequiredView(source, R.id.ll_item, "field 'llItem'");
    target.llItem = finder.castView(view, R.id.ll_item, "field 'llItem'");
    // Each lookup is required, so list_view and ll_xiazai must also be in the row layout, or
    // binding throws with the quoted field name.
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.list_view, "field 'listView'");
    view = finder.findRequiredView(source, R.id.ll_xiazai, "field 'llXiazai'");
    target.llXiazai = finder.castView(view, R.id.ll_xiazai, "field 'llXiazai'");
  }

  @Override
  public void unbind(T target) {
    target.tvType = null;
    target.tvNumber = null;
    target.cbDrop = null;
    target.llItem = null;
    target.listView = null;
    target.llXiazai = null;
  }
}
