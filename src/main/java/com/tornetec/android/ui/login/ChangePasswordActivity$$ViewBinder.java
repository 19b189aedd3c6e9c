/*
 * ButterKnife binder for ChangePasswordActivity. bind looks up eleven views in the activity's view
 * tree and stores each in its field: the five toolbar views, the three password inputs, two text
 * labels and the submit button. unbind nulls every field in the same order. Each lookup is
 * required, so the layout used by the activity must contain all eleven ids with matching view
 * types.
 */
package com.tornetec.android.ui.login;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornetec.android.R;

public class ChangePasswordActivity$$ViewBinder<T extends com.tornetec.android.ui.login.ChangePasswordActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The description string passed with each id is what appears in the exception when a view is
   * missing or has the wrong class.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_left, "field 'toolbarLeft'");
    target.toolbarLeft = (ImageView) finder.castView(view, R.id.toolbar_left, "field 'toolbarLeft'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = (TextView) finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar_right_text, "field 'toolbarRightText'");
    target.toolbarRightText = (TextView) finder.castView(view, R.id.toolbar_right_text, "field 'toolbarRightText'");
    view = finder.findRequiredView(source, R.id.toolbar_right_img, "field 'toolbarRightImg'");
    target.toolbarRightImg = (ImageView) finder.castView(view, R.id.toolbar_right_img, "field 'toolbarRightImg'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
    // This binds the three password fields that the activity's onClick validation reads.
    view = finder.findRequiredView(source, R.id.et_old_password, "field 'etOldPassword'");
    target.etOldPassword = (EditText) finder.castView(view, R.id.et_old_password, "field 'etOldPassword'");
    view = finder.findRequiredView(source, R.id.textView6, "field 'textView6'");
    target.textView6 = (TextView) finder.castView(view, R.id.textView6, "field 'textView6'");
    view = finder.findRequiredView(source, R.id.et_reset_password, "field 'etResetPassword'");
    target.etResetPassword = (EditText) finder.castView(view, R.id.et_reset_password, "field 'etResetPassword'");
    view = finder.findRequiredView(source, R.id.textView5, "field 'textView5'");
    target.textView5 = (TextView) finder.castView(view, R.id.textView5, "field 'textView5'");
    view = finder.findRequiredView(source, R.id.et_reset_password2, "field 'etResetPassword2'");
    target.etResetPassword2 = (EditText) finder.castView(view, R.id.et_reset_password2, "field 'etResetPassword2'");
    view = finder.findRequiredView(source, R.id.bt_reset_password, "field 'btResetPassword'");
    target.btResetPassword = (Button) finder.castView(view, R.id.bt_reset_password, "field 'btResetPassword'");
  }

  /**
   * After this runs, every view field of the target is null and must not be touched.
   */
  @Override
  public void unbind(T target) {
    target.toolbarLeft = null;
    target.toolbarTitle = null;
    target.toolbarRightText = null;
    target.toolbarRightImg = null;
    target.toolbar = null;
    target.etOldPassword = null;
    target.textView6 = null;
    target.etResetPassword = null;
    target.textView5 = null;
    target.etResetPassword2 = null;
    target.btResetPassword = null;
  }
}
