/*
 * Wires LoginActivity's eight view fields to the views found by id in the given source, and clears
 * them on unbind. A missing id stops binding with an error that names the field through its quoted
 * description. So does a view whose type does not match its field. Fields assigned before that
 * point stay set.
 */
package com.tornetec.android.ui.login;

import android.view.View;

import butterknife.ButterKnife;

import com.tornetec.android.R;

public class LoginActivity$$ViewBinder<T extends com.tornetec.android.ui.login.LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_username, "field 'etUsername'");
    target.etUsername = finder.castView(view, R.id.et_username, "field 'etUsername'");
    view = finder.findRequiredView(source, R.id.et_password, "field 'etPassword'");
    target.etPassword = finder.castView(view, R.id.et_password, "field 'etPassword'");
    view = finder.findRequiredView(source, R.id.bt_login, "field 'btLogin'");
    target.btLogin = finder.castView(view, R.id.bt_login, "field 'btLogin'");
    view = finder.findRequiredView(source, R.id.bt_regist, "field 'btRegist'");
    target.btRegist = finder.castView(view, R.id.bt_regist, "field 'btRegist'");
    view = finder.findRequiredView(source, R.id.bt_forget_password, "field 'btForgetPassword'");
    target.btForgetPassword = finder.castView(view, R.id.bt_forget_password, "field 'btForgetPassword'");
    view = finder.findRequiredView(source, R.id.bt_login_wechat, "field 'btLoginWechat'");
    target.btLoginWechat = finder.castView(view, R.id.bt_login_wechat, "field 'btLoginWechat'");
    view = finder.findRequiredView(source, R.id.bt_login_qq, "field 'btLoginQq'");
    target.btLoginQq = finder.castView(view, R.id.bt_login_qq, "field 'btLoginQq'");
    // The ll_login container goes into mLlLogin, so the description string carries the field name
    // rather than the id.
    view = finder.findRequiredView(source, R.id.ll_login, "field 'mLlLogin'");
    target.mLlLogin = finder.castView(view, R.id.ll_login, "field 'mLlLogin'");
  }

  /**
   * Nulls the same eight fields that bind assigned, after which the activity must not touch them.
   */
  @Override public void unbind(T target) {
    target.etUsername = null;
    target.etPassword = null;
    target.btLogin = null;
    target.btRegist = null;
    target.btForgetPassword = null;
    target.btLoginWechat = null;
    target.btLoginQq = null;
    target.mLlLogin = null;
  }
}
