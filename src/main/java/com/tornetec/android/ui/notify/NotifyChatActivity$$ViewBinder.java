/*
 * Binds the six view fields of NotifyChatActivity, the toolbar parts and the notification list, to
 * views by resource id, and clears them on unbind. Each lookup goes through findRequiredView, so
 * an id missing from the layout fails binding with the quoted field name instead of leaving the
 * field null. castView then converts the found view to the field's type.
 */
package com.tornetec.android.ui.notify;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornetec.android.R;

public class NotifyChatActivity$$ViewBinder<T extends NotifyChatActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Lookups follow field order, so a failure stops at that field and the later fields stay
    // unset.
    view = finder.findRequiredView(source, R.id.toolbar_left, "field 'toolbarLeft'");
    target.toolbarLeft = finder.castView(view, R.id.toolbar_left, "field 'toolbarLeft'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar_right_text, "field 'toolbarRightText'");
    target.toolbarRightText = finder.castView(view, R.id.toolbar_right_text, "field 'toolbarRightText'");
    view = finder.findRequiredView(source, R.id.toolbar_right_img, "field 'toolbarRightImg'");
    target.toolbarRightImg = finder.castView(view, R.id.toolbar_right_img, "field 'toolbarRightImg'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.lv_notify_chat, "field 'lvNotifyChat'");
    target.lvNotifyChat = finder.castView(view, R.id.lv_notify_chat, "field 'lvNotifyChat'");
  }

  @Override public void unbind(T target) {
    // Nulling every field releases the activity's hold on its views after unbinding.
    target.toolbarLeft = null;
    target.toolbarTitle = null;
    target.toolbarRightText = null;
    target.toolbarRightImg = null;
    target.toolbar = null;
    target.lvNotifyChat = null;
  }
}
