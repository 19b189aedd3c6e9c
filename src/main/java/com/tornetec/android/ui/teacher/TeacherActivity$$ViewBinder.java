/*
 * Binds TeacherActivity's views: bind finds each of the activity's eighteen annotated views in the
 * source by resource id, casts it to the field's declared type and stores it directly in the
 * target's field, and unbind clears those same eighteen fields. Because the fields are assigned
 * directly, every bound field on TeacherActivity must stay non-private and in this package. Each
 * id listed here must also exist in whatever layout the source holds. The activity triggers this
 * through ButterKnife.bind(this) before any of its code touches a view.
 */
package com.tornetec.android.ui.teacher;

import android.view.View;

import butterknife.ButterKnife;

import com.tornetec.android.R;

public class TeacherActivity$$ViewBinder<T extends com.tornetec.android.ui.teacher.TeacherActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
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
    view = finder.findRequiredView(source, R.id.imageView6, "field 'imageView6'");
    target.imageView6 = finder.castView(view, R.id.imageView6, "field 'imageView6'");
    view = finder.findRequiredView(source, R.id.rb_zhen, "field 'rbZhen'");
    target.rbZhen = finder.castView(view, R.id.rb_zhen, "field 'rbZhen'");
    view = finder.findRequiredView(source, R.id.rb_zhuan, "field 'rbZhuan'");
    target.rbZhuan = finder.castView(view, R.id.rb_zhuan, "field 'rbZhuan'");
    view = finder.findRequiredView(source, R.id.rb_qing, "field 'rbQing'");
    target.rbQing = finder.castView(view, R.id.rb_qing, "field 'rbQing'");
    view = finder.findRequiredView(source, R.id.ll_1, "field 'll1'");
    target.ll1 = finder.castView(view, R.id.ll_1, "field 'll1'");
    view = finder.findRequiredView(source, R.id.ll_2, "field 'll2'");
    target.ll2 = finder.castView(view, R.id.ll_2, "field 'll2'");
    view = finder.findRequiredView(source, R.id.ll_3, "field 'll3'");
    target.ll3 = finder.castView(view, R.id.ll_3, "field 'll3'");
    view = finder.findRequiredView(source, R.id.activity_teacher, "field 'activityTeacher'");
    target.activityTeacher = finder.castView(view, R.id.activity_teacher, "field 'activityTeacher'");
    view = finder.findRequiredView(source, R.id.rg_teacher, "field 'rgTeacher'");
    target.rgTeacher = finder.castView(view, R.id.rg_teacher, "field 'rgTeacher'");
    view = finder.findRequiredView(source, R.id.tv_class_num, "field 'tvClassNum'");
    target.tvClassNum = finder.castView(view, R.id.tv_class_num, "field 'tvClassNum'");
    view = finder.findRequiredView(source, R.id.tv_teacher_name, "field 'tvTeacherName'");
    target.tvTeacherName = finder.castView(view, R.id.tv_teacher_name, "field 'tvTeacherName'");
    view = finder.findRequiredView(source, R.id.tv_fans_num, "field 'tvFansNum'");
    target.tvFansNum = finder.castView(view, R.id.tv_fans_num, "field 'tvFansNum'");
    view = finder.findRequiredView(source, R.id.sdv_teacher_avatar, "field 'sdvTeacherAvatar'");
    target.sdvTeacherAvatar = finder.castView(view, R.id.sdv_teacher_avatar, "field 'sdvTeacherAvatar'");
  }

  /**
   * Nulls exactly the fields that bind assigned, in the same order, so the activity drops its
   * references to the view hierarchy. A field added to bind without a matching line here would
   * keep pointing at its view after unbinding.
   */
  @Override
  public void unbind(T target) {
    target.toolbarLeft = null;
    target.toolbarTitle = null;
    target.toolbarRightText = null;
    target.toolbarRightImg = null;
    target.toolbar = null;
    target.imageView6 = null;
    target.rbZhen = null;
    target.rbZhuan = null;
    target.rbQing = null;
    target.ll1 = null;
    target.ll2 = null;
    target.ll3 = null;
    target.activityTeacher = null;
    target.rgTeacher = null;
    target.tvClassNum = null;
    target.tvTeacherName = null;
    target.tvFansNum = null;
    target.sdvTeacherAvatar = null;
  }
}
