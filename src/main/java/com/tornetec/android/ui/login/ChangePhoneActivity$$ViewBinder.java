/*
 * Wires ChangePhoneActivity's nine view fields to the views found by id in the given source, and
 * clears them again on unbind. Each findRequiredView call fails when its id is absent and uses the
 * quoted field description in the error. castView converts the found view to the field's declared
 * type. A layout that lacks one of these ids, or holds a view of another type, stops binding at
 * that field.
 */
package com.tornetec.android.ui.login;

import android.view.View;

import butterknife.ButterKnife;

import com.tornetec.android.R;

public class ChangePhoneActivity$$ViewBinder<T extends com.tornetec.android.ui.login.ChangePhoneActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Fields are filled one after another, so a failure part way leaves the earlier fields set and
   * the later ones untouched.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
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
    view = finder.findRequiredView(source, R.id.et_change_phone, "field 'etChangePhone'");
    target.etChangePhone = finder.castView(view, R.id.et_change_phone, "field 'etChangePhone'");
    view = finder.findRequiredView(source, R.id.et_identify, "field 'etIdentify'");
    target.etIdentify = finder.castView(view, R.id.et_identify, "field 'etIdentify'");
    view = finder.findRequiredView(source, R.id.bt_identify, "field 'btIdentify'");
    target.btIdentify = finder.castView(view, R.id.bt_identify, "field 'btIdentify'");
    view = finder.findRequiredView(source, R.id.bt_change_phone, "field 'btChangePhone'");
    target.btChangePhone = finder.castView(view, R.id.bt_change_phone, "field 'btChangePhone'");
  }

  /**
   * Nulls exactly the fields that bind set, so the activity stops holding its views; any use of
   * them after this throws NullPointerException.
   */
  @Override public void unbind(T target) {
    target.toolbarLeft = null;
    target.toolbarTitle = null;
    target.toolbarRightText = null;
    target.toolbarRightImg = null;
    target.toolbar = null;
    target.etChangePhone = null;
    target.etIdentify = null;
    target.btIdentify = null;
    target.btChangePhone = null;
  }
}
