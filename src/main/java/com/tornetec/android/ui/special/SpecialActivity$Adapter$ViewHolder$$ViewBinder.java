/*
 * Fills the four row views of SpecialActivity.Adapter.ViewHolder: title, total, expand checkbox
 * and nested ListView. Each is found by a required lookup and cast to the field's type. unbind
 * nulls all four. A view missing from the source layout makes bind fail with the quoted field name
 * rather than leave that field null.
 */
package com.tornetec.android.ui.special;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornetec.android.R;

public class SpecialActivity$Adapter$ViewHolder$$ViewBinder<T extends com.tornetec.android.ui.special.SpecialActivity.Adapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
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

  @Override public void unbind(T target) {
    target.tvTopicTitle = null;
    target.tvTopicTotal = null;
    target.cbDrop = null;
    target.lvShow = null;
  }
}
