/*
 * Fills the four view fields of a row holder in DetailListActivity.Adapter from a row's view and
 * nulls them on unbind. Every lookup is required, so a row layout lacking any of the four ids
 * fails at bind time.
 */
package com.tornetec.android.ui.detaillist;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornetec.android.R;

public class DetailListActivity$Adapter$ViewHolder$$ViewBinder<T extends DetailListActivity.Adapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_topic_title, "field 'tvTopicTitle'");
    target.tvTopicTitle = finder.castView(view, R.id.tv_topic_title, "field 'tvTopicTitle'");
    view = finder.findRequiredView(source, R.id.tv_topic_total, "field 'tvTopicTotal'");
    target.tvTopicTotal = finder.castView(view, R.id.tv_topic_total, "field 'tvTopicTotal'");
    view = finder.findRequiredView(source, R.id.cb_drop, "field 'cbDrop'");
    target.cbDrop = finder.castView(view, R.id.cb_drop, "field 'cbDrop'");
    view = finder.findRequiredView(source, R.id.lv_show, "field 'lvShow'");
    target.lvShow = finder.castView(view, R.id.lv_show, "field 'lvShow'");
  }

  /**
   * Clears the same four fields that bind sets; the holder's llItem field is outside both methods.
   */
  @Override
  public void unbind(T target) {
    target.tvTopicTitle = null;
    target.tvTopicTotal = null;
    target.cbDrop = null;
    target.lvShow = null;
  }
}
