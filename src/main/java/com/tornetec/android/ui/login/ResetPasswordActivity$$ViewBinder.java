/*
 * Looks up the eight views that ResetPasswordActivity marks with @Bind in the source passed to
 * ButterKnife.bind, casts each to its field's type and stores it on the activity; unbind sets the
 * same eight fields back to null. findRequiredView throws when an id is missing from the source,
 * and the quoted field name appears in that error, so the layout must already hold every id before
 * bind runs.
 */
package com.tornetec.android.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornetec.android.R;

// Generated code from Butter Knife. Do not modify!
public class ResetPasswordActivity$$ViewBinder<T extends com.tornetec.android.ui.login.ResetPasswordActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair reuses the single view local: find by id, then cast to the target field's type. The
   * string argument only labels the field in the error raised for a missing view or a wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bt_reset_password, "field 'btResetPassword'");
    target.btResetPassword = finder.castView(view, R.id.bt_reset_password, "field 'btResetPassword'");
    view = finder.findRequiredView(source, R.id.toolbar_left, "field 'toolbarLeft'");
    target.toolbarLeft = finder.castView(view, R.id.toolbar_left, "field 'toolbarLeft'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.et_reset_phone, "field 'etResetPhone'");
    target.etResetPhone = finder.castView(view, R.id.et_reset_phone, "field 'etResetPhone'");
    view = finder.findRequiredView(source, R.id.et_reset_identify, "field 'etResetIdentify'");
    target.etResetIdentify = finder.castView(view, R.id.et_reset_identify, "field 'etResetIdentify'");
    view = finder.findRequiredView(source, R.id.et_reset_password, "field 'etResetPassword'");
    target.etResetPassword = finder.castView(view, R.id.et_reset_password, "field 'etResetPassword'");
    view = finder.findRequiredView(source, R.id.et_reset_password2, "field 'etResetPassword2'");
    target.etResetPassword2 = finder.castView(view, R.id.et_reset_password2, "field 'etResetPassword2'");
    view = finder.findRequiredView(source, R.id.bt_reset_identify, "field 'btResetIdentify'");
    target.btResetIdentify = finder.castView(view, R.id.bt_reset_identify, "field 'btResetIdentify'");
  }

  /**
   * Clears every field that bind set, in the same order, so the activity no longer holds its views
   * after unbinding.
   */
  @Override public void unbind(T target) {
    target.btResetPassword = null;
    target.toolbarLeft = null;
    target.toolbarTitle = null;
    target.etResetPhone = null;
    target.etResetIdentify = null;
    target.etResetPassword = null;
    target.etResetPassword2 = null;
    target.btResetIdentify = null;
  }
}
