/*
 * Binds views from an inflated layout into the fields of a HomePageFragment and later clears them.
 * bind looks up each required view by resource id in source through the Finder, casts it to the
 * field's declared type where needed, and stores it on the target. unbind sets the same fields
 * back to null so the fragment stops holding views once its view is torn down. The fragment
 * reaches these methods through ButterKnife.bind in onCreateView and ButterKnife.unbind in
 * onDestroyView, so bind must run before any code reads the fields.
 */
package com.tornetec.android.ui.fragment;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornetec.android.R;

/**
 * Generic over T so the same binder serves HomePageFragment and any subclass of it, with every
 * field written directly on the target; this needs the fields to be non-private.
 */
public class HomePageFragment$$ViewBinder<T extends HomePageFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local view is reused for every lookup, and the string passed with each id is handed to
    // the Finder as a description of the field being bound.
    View view;
    // findRequiredView is used rather than an optional lookup, so a layout missing any of these
    // ids fails here at bind time instead of leaving a null field to be hit later.
    view = finder.findRequiredView(source, R.id.toolbar_left, "field 'toolbarLeft'");
    // castView converts the found view to the type of the field it is assigned to, so an id
    // pointing at a view of another class fails at this step.
    target.toolbarLeft = finder.castView(view, R.id.toolbar_left, "field 'toolbarLeft'");
    view = finder.findRequiredView(source, R.id.toolbar_right_text, "field 'toolbarRightText'");
    target.toolbarRightText = finder.castView(view, R.id.toolbar_right_text, "field 'toolbarRightText'");
    view = finder.findRequiredView(source, R.id.toolbar_right_img, "field 'toolbarRightImg'");
    target.toolbarRightImg = finder.castView(view, R.id.toolbar_right_img, "field 'toolbarRightImg'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.vp_show_pic, "field 'vpShowPic'");
    target.vpShowPic = finder.castView(view, R.id.vp_show_pic, "field 'vpShowPic'");
    view = finder.findRequiredView(source, R.id.imageView, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.imageView, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.ll_zhuanti, "field 'llZhuanti'");
    target.llZhuanti = finder.castView(view, R.id.ll_zhuanti, "field 'llZhuanti'");
    view = finder.findRequiredView(source, R.id.ll_qingdan, "field 'llQingdan'");
    target.llQingdan = finder.castView(view, R.id.ll_qingdan, "field 'llQingdan'");
    view = finder.findRequiredView(source, R.id.ll_shijuan, "field 'llShijuan'");
    target.llShijuan = finder.castView(view, R.id.ll_shijuan, "field 'llShijuan'");
    view = finder.findRequiredView(source, R.id.ll_ceshi, "field 'llCeshi'");
    target.llCeshi = finder.castView(view, R.id.ll_ceshi, "field 'llCeshi'");
    view = finder.findRequiredView(source, R.id.ll_1, "field 'll1'");
    target.ll1 = finder.castView(view, R.id.ll_1, "field 'll1'");
    view = finder.findRequiredView(source, R.id.iv_mingshizhuanti, "field 'ivMingshizhuanti'");
    target.ivMingshizhuanti = finder.castView(view, R.id.iv_mingshizhuanti, "field 'ivMingshizhuanti'");
    view = finder.findRequiredView(source, R.id.rb_good_problem, "field 'rbGoodProblem'");
    target.rbGoodProblem = finder.castView(view, R.id.rb_good_problem, "field 'rbGoodProblem'");
    view = finder.findRequiredView(source, R.id.rb_good_special, "field 'rbGoodSpecial'");
    target.rbGoodSpecial = finder.castView(view, R.id.rb_good_special, "field 'rbGoodSpecial'");
    view = finder.findRequiredView(source, R.id.rb_study_list, "field 'rbStudyList'");
    target.rbStudyList = finder.castView(view, R.id.rb_study_list, "field 'rbStudyList'");
    view = finder.findRequiredView(source, R.id.main_fragment_radio_group, "field 'mainFragmentRadioGroup'");
    target.mainFragmentRadioGroup = finder.castView(view, R.id.main_fragment_radio_group, "field 'mainFragmentRadioGroup'");
    view = finder.findRequiredView(source, R.id.ll_good_problem, "field 'llGoodProblem'");
    target.llGoodProblem = finder.castView(view, R.id.ll_good_problem, "field 'llGoodProblem'");
    view = finder.findRequiredView(source, R.id.ll_good_special, "field 'llGoodSpecial'");
    target.llGoodSpecial = finder.castView(view, R.id.ll_good_special, "field 'llGoodSpecial'");
    view = finder.findRequiredView(source, R.id.ll_study_list, "field 'llStudyList'");
    target.llStudyList = finder.castView(view, R.id.ll_study_list, "field 'llStudyList'");
    // The five circle fields and viewIsnew are declared as plain View, so the found view is
    // assigned directly without a castView step.
    view = finder.findRequiredView(source, R.id.view_circle1, "field 'viewCircle1'");
    target.viewCircle1 = view;
    view = finder.findRequiredView(source, R.id.view_circle2, "field 'viewCircle2'");
    target.viewCircle2 = view;
    view = finder.findRequiredView(source, R.id.view_circle3, "field 'viewCircle3'");
    target.viewCircle3 = view;
    view = finder.findRequiredView(source, R.id.view_circle4, "field 'viewCircle4'");
    target.viewCircle4 = view;
    view = finder.findRequiredView(source, R.id.view_circle5, "field 'viewCircle5'");
    target.viewCircle5 = view;
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.textView2, "field 'textView2'");
    target.textView2 = finder.castView(view, R.id.textView2, "field 'textView2'");
    view = finder.findRequiredView(source, R.id.imageView2, "field 'imageView2'");
    target.imageView2 = finder.castView(view, R.id.imageView2, "field 'imageView2'");
    view = finder.findRequiredView(source, R.id.view_isnew, "field 'viewIsnew'");
    target.viewIsnew = view;
  }

  /**
   * Nulls each field that bind set, in the same order; a binding added to bind needs a matching
   * line here, or the fragment keeps a reference to a view from a destroyed hierarchy.
   */
  @Override
  public void unbind(T target) {
    target.toolbarLeft = null;
    target.toolbarRightText = null;
    target.toolbarRightImg = null;
    target.toolbar = null;
    target.vpShowPic = null;
    target.imageView = null;
    target.llZhuanti = null;
    target.llQingdan = null;
    target.llShijuan = null;
    target.llCeshi = null;
    target.ll1 = null;
    target.ivMingshizhuanti = null;
    target.rbGoodProblem = null;
    target.rbGoodSpecial = null;
    target.rbStudyList = null;
    target.mainFragmentRadioGroup = null;
    target.llGoodProblem = null;
    target.llGoodSpecial = null;
    target.llStudyList = null;
    target.viewCircle1 = null;
    target.viewCircle2 = null;
    target.viewCircle3 = null;
    target.viewCircle4 = null;
    target.viewCircle5 = null;
    target.toolbarTitle = null;
    target.textView2 = null;
    target.imageView2 = null;
    target.viewIsnew = null;
  }
}
