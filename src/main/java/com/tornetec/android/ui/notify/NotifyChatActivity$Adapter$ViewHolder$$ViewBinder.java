/*
 * Fills the date and content TextViews of a notification row holder from the inflated row view,
 * and clears them on unbind; if either id is missing from the row layout, findRequiredView fails
 * with the quoted field name.
 */
package com.tornetec.android.ui.notify;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornetec.android.R;

public class NotifyChatActivity$Adapter$ViewHolder$$ViewBinder<T extends NotifyChatActivity.Adapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_notify_date, "field 'tvNotifyDate'");
    target.tvNotifyDate = finder.castView(view, R.id.tv_notify_date, "field 'tvNotifyDate'");
    view = finder.findRequiredView(source, R.id.tv_notify_content, "field 'tvNotifyContent'");
    target.tvNotifyContent = finder.castView(view, R.id.tv_notify_content, "field 'tvNotifyContent'");
  }

  @Override public void unbind(T target) {
    // Both fields are cleared so the holder keeps no reference to the row's views.
    target.tvNotifyDate = null;
    target.tvNotifyContent = null;
  }
}
