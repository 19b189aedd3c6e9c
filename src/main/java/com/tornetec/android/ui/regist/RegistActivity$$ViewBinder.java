/*
 * Copies the registration screen's views into the matching fields of a RegistActivity and clears
 * them again. bind looks up each view by resource id in the given source, casts it to the field's
 * declared type and assigns it. unbind sets the same twenty-two fields back to null.
 * ButterKnife.bind on the activity reaches this class and runs bind, so the layout holding these
 * ids has to be set before that call.
 */
package com.tornetec.android.ui.regist;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornetec.android.R;

/**
 * The type parameter lets the same binder fill any subclass of RegistActivity, since every field
 * it writes is declared on RegistActivity.
 */
public class RegistActivity$$ViewBinder<T extends RegistActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One reusable local holds each looked-up view just long enough to cast it. Every lookup is
    // required, so a missing id makes binding fail right away, with the quoted field name in the
    // error, instead of leaving a null field for later code to trip over.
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
    // Form fields are bound whether or not their container is visible at the moment, so the
    // activity can read any of them in either role.
    view = finder.findRequiredView(source, R.id.et_regist_phone, "field 'etRegistPhone'");
    target.etRegistPhone = finder.castView(view, R.id.et_regist_phone, "field 'etRegistPhone'");
    view = finder.findRequiredView(source, R.id.et_regist_identify, "field 'etRegistIdentify'");
    target.etRegistIdentify = finder.castView(view, R.id.et_regist_identify, "field 'etRegistIdentify'");
    view = finder.findRequiredView(source, R.id.bt_identify, "field 'btIdentify'");
    target.btIdentify = finder.castView(view, R.id.bt_identify, "field 'btIdentify'");
    view = finder.findRequiredView(source, R.id.et_regist_password, "field 'etRegistPassword'");
    target.etRegistPassword = finder.castView(view, R.id.et_regist_password, "field 'etRegistPassword'");
    view = finder.findRequiredView(source, R.id.et_regist_password2, "field 'etRegistPassword2'");
    target.etRegistPassword2 = finder.castView(view, R.id.et_regist_password2, "field 'etRegistPassword2'");
    view = finder.findRequiredView(source, R.id.spinner_role, "field 'spinnerRole'");
    // castView checks the found view against the field's type, here Spinner, so changing a view's
    // class in the layout without changing the field makes binding fail.
    target.spinnerRole = finder.castView(view, R.id.spinner_role, "field 'spinnerRole'");
    view = finder.findRequiredView(source, R.id.et_regist_code, "field 'etRegistCode'");
    target.etRegistCode = finder.castView(view, R.id.et_regist_code, "field 'etRegistCode'");
    view = finder.findRequiredView(source, R.id.cb_regist_isagree, "field 'cbRegistIsagree'");
    target.cbRegistIsagree = finder.castView(view, R.id.cb_regist_isagree, "field 'cbRegistIsagree'");
    view = finder.findRequiredView(source, R.id.regist_bt, "field 'registBt'");
    target.registBt = finder.castView(view, R.id.regist_bt, "field 'registBt'");
    view = finder.findRequiredView(source, R.id.ll_regist1, "field 'llRegist1'");
    target.llRegist1 = finder.castView(view, R.id.ll_regist1, "field 'llRegist1'");
    view = finder.findRequiredView(source, R.id.et_regist_school_name, "field 'etRegistSchoolName'");
    target.etRegistSchoolName = finder.castView(view, R.id.et_regist_school_name, "field 'etRegistSchoolName'");
    view = finder.findRequiredView(source, R.id.cb_regist_isagree2, "field 'cbRegistIsagree2'");
    target.cbRegistIsagree2 = finder.castView(view, R.id.cb_regist_isagree2, "field 'cbRegistIsagree2'");
    view = finder.findRequiredView(source, R.id.regist_bt1, "field 'registBt1'");
    target.registBt1 = finder.castView(view, R.id.regist_bt1, "field 'registBt1'");
    view = finder.findRequiredView(source, R.id.ll_regist2, "field 'llRegist2'");
    target.llRegist2 = finder.castView(view, R.id.ll_regist2, "field 'llRegist2'");
    view = finder.findRequiredView(source, R.id.spinner_subject, "field 'spinnerSubject'");
    target.spinnerSubject = finder.castView(view, R.id.spinner_subject, "field 'spinnerSubject'");
    view = finder.findRequiredView(source, R.id.spinner_stage, "field 'spinnerStage'");
    target.spinnerStage = finder.castView(view, R.id.spinner_stage, "field 'spinnerStage'");
    view = finder.findRequiredView(source, R.id.et_area, "field 'etArea'");
    target.etArea = finder.castView(view, R.id.et_area, "field 'etArea'");
  }

  /**
   * Call unbind only with a target that bind has already filled; it undoes bind field by field.
   */
  @Override
  public void unbind(T target) {
    // Nulling every bound field drops the activity's references to its views. After this the view
    // fields must not be used until bind runs again.
    target.toolbarLeft = null;
    target.toolbarTitle = null;
    target.toolbarRightText = null;
    target.toolbarRightImg = null;
    target.toolbar = null;
    target.etRegistPhone = null;
    target.etRegistIdentify = null;
    target.btIdentify = null;
    target.etRegistPassword = null;
    target.etRegistPassword2 = null;
    target.spinnerRole = null;
    target.etRegistCode = null;
    target.cbRegistIsagree = null;
    target.registBt = null;
    target.llRegist1 = null;
    target.etRegistSchoolName = null;
    target.cbRegistIsagree2 = null;
    target.registBt1 = null;
    target.llRegist2 = null;
    target.spinnerSubject = null;
    target.spinnerStage = null;
    target.etArea = null;
  }
}
