/*
 * Copies six views of an UpdateInfoActivity's layout into its annotated fields: the left icon,
 * title, right text, right image, toolbar and the tv_update_info edit field. unbind nulls all six
 * again.
 */
package com.tornetec.android.ui.center;

import android.view.View;

import butterknife.ButterKnife;

import com.tornetec.android.R;

public class UpdateInfoActivity$$ViewBinder<T extends com.tornetec.android.ui.center.UpdateInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Every lookup here is required. An absent id or a view of the wrong type fails with a message
    // naming the field, such as 'field tvUpdateInfo', so the activity never receives a null view
    // from this method.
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
    // castView checks this view against the EditText type that the activity declares for
    // tvUpdateInfo.
    view = finder.findRequiredView(source, R.id.tv_update_info, "field 'tvUpdateInfo'");
    target.tvUpdateInfo = finder.castView(view, R.id.tv_update_info, "field 'tvUpdateInfo'");
  }

  @Override
  public void unbind(T target) {
    target.toolbarLeft = null;
    target.toolbarTitle = null;
    target.toolbarRightText = null;
    target.toolbarRightImg = null;
    target.toolbar = null;
    target.tvUpdateInfo = null;
  }
}
