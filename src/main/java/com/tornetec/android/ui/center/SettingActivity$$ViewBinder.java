/*
 * Copies views from the inflated settings layout into a SettingActivity's view fields, and clears
 * those same fields again. `bind` handles each field in two steps: `findRequiredView` looks the id
 * up under `source`, and `castView` converts the result to the field's declared type. With
 * ButterKnife, a missing id or a wrong view type raises an error that names the field through the
 * description string. `unbind` sets to null the same 25 fields that `bind` fills.
 */
package com.tornetec.android.ui.center;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornetec.android.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * `castView` is generic and infers its return type from the field it is assigned to, so each
 * assignment is an unchecked cast.
 */
@SuppressWarnings("unchecked")
public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ButterKnife.ViewBinder<T> {

    /**
     * `source` is whatever was passed to `ButterKnife.bind`; `SettingActivity` passes itself after
     * `setContentView`, so all of these ids must already exist in `activity_setting`.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; it only carries the found view into the matching
        // `castView` call.
        View view;
        // The quoted field description is used only to build the error message if the view is not
        // found or has the wrong type.
        view = finder.findRequiredView(source, R.id.toolbar_left, "field 'mToolbarLeft'");
        target.mToolbarLeft = finder.castView(view, R.id.toolbar_left, "field 'mToolbarLeft'");
        view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'");
        target.mToolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'mToolbarTitle'");
        view = finder.findRequiredView(source, R.id.toolbar_right_text, "field 'mToolbarRightText'");
        target.mToolbarRightText = finder.castView(view, R.id.toolbar_right_text, "field 'mToolbarRightText'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
        target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
        view = finder.findRequiredView(source, R.id.iv_head, "field 'mIvHead'");
        target.mIvHead = finder.castView(view, R.id.iv_head, "field 'mIvHead'");
        view = finder.findRequiredView(source, R.id.rl_head, "field 'mRlHead'");
        target.mRlHead = finder.castView(view, R.id.rl_head, "field 'mRlHead'");
        view = finder.findRequiredView(source, R.id.tv_nick_name, "field 'mTvNickName'");
        target.mTvNickName = finder.castView(view, R.id.tv_nick_name, "field 'mTvNickName'");
        view = finder.findRequiredView(source, R.id.rl_nick_name, "field 'mRlNickName'");
        target.mRlNickName = finder.castView(view, R.id.rl_nick_name, "field 'mRlNickName'");
        view = finder.findRequiredView(source, R.id.tv_sex, "field 'mTvSex'");
        target.mTvSex = finder.castView(view, R.id.tv_sex, "field 'mTvSex'");
        view = finder.findRequiredView(source, R.id.rl_sex, "field 'mRlSex'");
        target.mRlSex = finder.castView(view, R.id.rl_sex, "field 'mRlSex'");
        view = finder.findRequiredView(source, R.id.tv_school, "field 'mTvSchool'");
        target.mTvSchool = finder.castView(view, R.id.tv_school, "field 'mTvSchool'");
        view = finder.findRequiredView(source, R.id.rl_school, "field 'mRlSchool'");
        target.mRlSchool = finder.castView(view, R.id.rl_school, "field 'mRlSchool'");
        view = finder.findRequiredView(source, R.id.tv_level, "field 'mTvLevel'");
        target.mTvLevel = finder.castView(view, R.id.tv_level, "field 'mTvLevel'");
        view = finder.findRequiredView(source, R.id.rl_level, "field 'mRlLevel'");
        target.mRlLevel = finder.castView(view, R.id.rl_level, "field 'mRlLevel'");
        view = finder.findRequiredView(source, R.id.tv_birthday, "field 'mTvBirthday'");
        target.mTvBirthday = finder.castView(view, R.id.tv_birthday, "field 'mTvBirthday'");
        view = finder.findRequiredView(source, R.id.rl_birthday, "field 'mRlBirthday'");
        target.mRlBirthday = finder.castView(view, R.id.rl_birthday, "field 'mRlBirthday'");
        view = finder.findRequiredView(source, R.id.tv_city, "field 'mTvCity'");
        target.mTvCity = finder.castView(view, R.id.tv_city, "field 'mTvCity'");
        view = finder.findRequiredView(source, R.id.rl_city, "field 'mRlCity'");
        target.mRlCity = finder.castView(view, R.id.rl_city, "field 'mRlCity'");
        view = finder.findRequiredView(source, R.id.tv_version_code, "field 'mTvVersionCode'");
        target.mTvVersionCode = finder.castView(view, R.id.tv_version_code, "field 'mTvVersionCode'");
        view = finder.findRequiredView(source, R.id.rl_version_code, "field 'mRlVersionCode'");
        target.mRlVersionCode = finder.castView(view, R.id.rl_version_code, "field 'mRlVersionCode'");
        view = finder.findRequiredView(source, R.id.tv_phone, "field 'mTvPhone'");
        target.mTvPhone = finder.castView(view, R.id.tv_phone, "field 'mTvPhone'");
        view = finder.findRequiredView(source, R.id.rl_change_phone, "field 'mRlChangePhone'");
        target.mRlChangePhone = finder.castView(view, R.id.rl_change_phone, "field 'mRlChangePhone'");
        view = finder.findRequiredView(source, R.id.rl_change_password, "field 'mRlChangePassword'");
        target.mRlChangePassword = finder.castView(view, R.id.rl_change_password, "field 'mRlChangePassword'");
        view = finder.findRequiredView(source, R.id.tv_login_out, "field 'mTvLoginOut'");
        target.mTvLoginOut = finder.castView(view, R.id.tv_login_out, "field 'mTvLoginOut'");
        // Unlike the others, this field has no `m` prefix; the description string must match the
        // field name as declared in the activity.
        view = finder.findRequiredView(source, R.id.ll_change_phone, "field 'llChangePhone'");
        target.llChangePhone = finder.castView(view, R.id.ll_change_phone, "field 'llChangePhone'");
    }

    /**
     * Nothing here touches the views themselves; it only drops the activity's references, so
     * fields read after this call are null.
     */
    @Override
    public void unbind(T target) {
        // The fields are cleared in the same order as in `bind`, though the order has no effect.
        target.mToolbarLeft = null;
        target.mToolbarTitle = null;
        target.mToolbarRightText = null;
        target.mToolbar = null;
        target.mIvHead = null;
        target.mRlHead = null;
        target.mTvNickName = null;
        target.mRlNickName = null;
        target.mTvSex = null;
        target.mRlSex = null;
        target.mTvSchool = null;
        target.mRlSchool = null;
        target.mTvLevel = null;
        target.mRlLevel = null;
        target.mTvBirthday = null;
        target.mRlBirthday = null;
        target.mTvCity = null;
        target.mRlCity = null;
        target.mTvVersionCode = null;
        target.mRlVersionCode = null;
        target.mTvPhone = null;
        target.mRlChangePhone = null;
        target.mRlChangePassword = null;
        target.mTvLoginOut = null;
        target.llChangePhone = null;
    }

}
