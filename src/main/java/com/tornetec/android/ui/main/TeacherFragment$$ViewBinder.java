/*
 * Connects the bound views of the teacher profile screen to TeacherFragment's fields and releases
 * them again. bind goes through the layout ids in order, finds each one in the source, casts it to
 * the field's type and stores it on the target. unbind sets every one of those fields to null.
 * TeacherFragment passes its freshly inflated view as the source in onCreateView and unbinds in
 * onDestroyView, so the fields hold views only between those two calls.
 */
package com.tornetec.android.ui.main;

import android.view.View;

import butterknife.ButterKnife;

import com.tornetec.android.R;

public class TeacherFragment$$ViewBinder<T extends TeacherFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a layout that lacks any of these ids makes binding fail with an
   * error naming the quoted field. The fields earlier in the list stay set, and those after it are
   * never assigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_background, "field 'mIvBackground'");
    // castView converts the found view to whatever type the target field declares, for example the
    // iv_head view to the SimpleDraweeView type of mIvHead. A view of another type makes binding
    // fail, with the quoted field named in the message.
    target.mIvBackground = finder.castView(view, R.id.iv_background, "field 'mIvBackground'");
    view = finder.findRequiredView(source, R.id.iv_set, "field 'mIvSet'");
    target.mIvSet = finder.castView(view, R.id.iv_set, "field 'mIvSet'");
    view = finder.findRequiredView(source, R.id.iv_head, "field 'mIvHead'");
    target.mIvHead = finder.castView(view, R.id.iv_head, "field 'mIvHead'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_titi_number, "field 'mTvTitiNumber'");
    target.mTvTitiNumber = finder.castView(view, R.id.tv_titi_number, "field 'mTvTitiNumber'");
    view = finder.findRequiredView(source, R.id.tv_level, "field 'mTvLevel'");
    target.mTvLevel = finder.castView(view, R.id.tv_level, "field 'mTvLevel'");
    view = finder.findRequiredView(source, R.id.tv_1, "field 'mTv1'");
    target.mTv1 = finder.castView(view, R.id.tv_1, "field 'mTv1'");
    view = finder.findRequiredView(source, R.id.tv_kecheng, "field 'mTvKecheng'");
    target.mTvKecheng = finder.castView(view, R.id.tv_kecheng, "field 'mTvKecheng'");
    // The ll_ ids are rows of the profile. Some of them, together with the set icon, get click
    // listeners in TeacherFragment.bindListener once binding has finished.
    view = finder.findRequiredView(source, R.id.ll_kecheng, "field 'mLlKecheng'");
    target.mLlKecheng = finder.castView(view, R.id.ll_kecheng, "field 'mLlKecheng'");
    view = finder.findRequiredView(source, R.id.tv_2, "field 'mTv2'");
    target.mTv2 = finder.castView(view, R.id.tv_2, "field 'mTv2'");
    view = finder.findRequiredView(source, R.id.tv_zan, "field 'mTvZan'");
    target.mTvZan = finder.castView(view, R.id.tv_zan, "field 'mTvZan'");
    view = finder.findRequiredView(source, R.id.ll_zan, "field 'mLlZan'");
    target.mLlZan = finder.castView(view, R.id.ll_zan, "field 'mLlZan'");
    view = finder.findRequiredView(source, R.id.tv_3, "field 'mTv3'");
    target.mTv3 = finder.castView(view, R.id.tv_3, "field 'mTv3'");
    view = finder.findRequiredView(source, R.id.tv_fensi, "field 'mTvFensi'");
    target.mTvFensi = finder.castView(view, R.id.tv_fensi, "field 'mTvFensi'");
    view = finder.findRequiredView(source, R.id.ll_fensi, "field 'mLlFensi'");
    target.mLlFensi = finder.castView(view, R.id.ll_fensi, "field 'mLlFensi'");
    view = finder.findRequiredView(source, R.id.tv_4, "field 'mTv4'");
    target.mTv4 = finder.castView(view, R.id.tv_4, "field 'mTv4'");
    view = finder.findRequiredView(source, R.id.tv_shouru, "field 'mTvShouru'");
    target.mTvShouru = finder.castView(view, R.id.tv_shouru, "field 'mTvShouru'");
    view = finder.findRequiredView(source, R.id.ll_shouru, "field 'mLlShouru'");
    target.mLlShouru = finder.castView(view, R.id.ll_shouru, "field 'mLlShouru'");
    view = finder.findRequiredView(source, R.id.ll_qianbao, "field 'mLlQianbao'");
    target.mLlQianbao = finder.castView(view, R.id.ll_qianbao, "field 'mLlQianbao'");
    view = finder.findRequiredView(source, R.id.ll_shijuan, "field 'mLlShijuan'");
    target.mLlShijuan = finder.castView(view, R.id.ll_shijuan, "field 'mLlShijuan'");
    view = finder.findRequiredView(source, R.id.ll_zhuanti, "field 'mLlZhuanti'");
    target.mLlZhuanti = finder.castView(view, R.id.ll_zhuanti, "field 'mLlZhuanti'");
    view = finder.findRequiredView(source, R.id.ll_qingdan, "field 'mLlQingdan'");
    target.mLlQingdan = finder.castView(view, R.id.ll_qingdan, "field 'mLlQingdan'");
    view = finder.findRequiredView(source, R.id.ll_pinglun, "field 'mLlPinglun'");
    target.mLlPinglun = finder.castView(view, R.id.ll_pinglun, "field 'mLlPinglun'");
  }

  /**
   * After this runs, the fragment's handler finds mIvBackground null, so a background image that
   * finishes loading after the view is gone is not applied.
   */
  @Override public void unbind(T target) {
    target.mIvBackground = null;
    target.mIvSet = null;
    target.mIvHead = null;
    target.mTvName = null;
    target.mTvTitiNumber = null;
    target.mTvLevel = null;
    target.mTv1 = null;
    target.mTvKecheng = null;
    target.mLlKecheng = null;
    target.mTv2 = null;
    target.mTvZan = null;
    target.mLlZan = null;
    target.mTv3 = null;
    target.mTvFensi = null;
    target.mLlFensi = null;
    target.mTv4 = null;
    target.mTvShouru = null;
    target.mLlShouru = null;
    target.mLlQianbao = null;
    target.mLlShijuan = null;
    target.mLlZhuanti = null;
    target.mLlQingdan = null;
    target.mLlPinglun = null;
  }
}
