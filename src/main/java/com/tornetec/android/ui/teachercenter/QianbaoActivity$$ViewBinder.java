/*
 * Fills the fourteen view fields of a QianbaoActivity from its layout and clears them again. These
 * are the toolbar's back icon, title and bar, plus eleven LinearLayout sections. bind goes through
 * them in a fixed order, using findRequiredView and then castView for each one. unbind nulls the
 * same fourteen fields.
 */
package com.tornetec.android.ui.teachercenter;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornetec.android.R;

public class QianbaoActivity$$ViewBinder<T extends QianbaoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Here source is the activity itself, so the ids are looked up in its content view. That layout
   * must already be set when ButterKnife.bind(this) runs. If any lookup fails, binding stops with
   * an exception that names the field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView turns a wrong view type for the field into an exception that carries the same field
    // description, rather than a bare class cast failure.
    view = finder.findRequiredView(source, R.id.toolbar_left, "field 'mToolbarLeft'");
    target.mToolbarLeft = finder.castView(view, R.id.toolbar_left, "field 'mToolbarLeft'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'");
    target.mToolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'mToolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    // The six section containers are required like the toolbar views. Removing any of these ids
    // from the layout makes bind fail.
    view = finder.findRequiredView(source, R.id.ll_shouru, "field 'mLlShouru'");
    target.mLlShouru = finder.castView(view, R.id.ll_shouru, "field 'mLlShouru'");
    view = finder.findRequiredView(source, R.id.ll_zhuanti, "field 'mLlZhuanti'");
    target.mLlZhuanti = finder.castView(view, R.id.ll_zhuanti, "field 'mLlZhuanti'");
    view = finder.findRequiredView(source, R.id.ll_qingdan, "field 'mLlQingdan'");
    target.mLlQingdan = finder.castView(view, R.id.ll_qingdan, "field 'mLlQingdan'");
    view = finder.findRequiredView(source, R.id.ll_banquan, "field 'mLlBanquan'");
    target.mLlBanquan = finder.castView(view, R.id.ll_banquan, "field 'mLlBanquan'");
    view = finder.findRequiredView(source, R.id.ll_kunbang, "field 'mLlKunbang'");
    target.mLlKunbang = finder.castView(view, R.id.ll_kunbang, "field 'mLlKunbang'");
    view = finder.findRequiredView(source, R.id.ll_tixian, "field 'mLlTixian'");
    target.mLlTixian = finder.castView(view, R.id.ll_tixian, "field 'mLlTixian'");
    // The five numbered containers are bound separately from mLlShouru. Each one needs its own id
    // in the layout.
    view = finder.findRequiredView(source, R.id.ll_shouru_1, "field 'mLlShouru1'");
    target.mLlShouru1 = finder.castView(view, R.id.ll_shouru_1, "field 'mLlShouru1'");
    view = finder.findRequiredView(source, R.id.ll_shouru_2, "field 'mLlShouru2'");
    target.mLlShouru2 = finder.castView(view, R.id.ll_shouru_2, "field 'mLlShouru2'");
    view = finder.findRequiredView(source, R.id.ll_shouru_3, "field 'mLlShouru3'");
    target.mLlShouru3 = finder.castView(view, R.id.ll_shouru_3, "field 'mLlShouru3'");
    view = finder.findRequiredView(source, R.id.ll_shouru_4, "field 'mLlShouru4'");
    target.mLlShouru4 = finder.castView(view, R.id.ll_shouru_4, "field 'mLlShouru4'");
    view = finder.findRequiredView(source, R.id.ll_shouru_5, "field 'mLlShouru5'");
    target.mLlShouru5 = finder.castView(view, R.id.ll_shouru_5, "field 'mLlShouru5'");
  }

  /**
   * Releases every view reference the activity got from bind, so none of them outlive an unbind.
   */
  @Override public void unbind(T target) {
    target.mToolbarLeft = null;
    target.mToolbarTitle = null;
    target.mToolbar = null;
    target.mLlShouru = null;
    target.mLlZhuanti = null;
    target.mLlQingdan = null;
    target.mLlBanquan = null;
    target.mLlKunbang = null;
    target.mLlTixian = null;
    target.mLlShouru1 = null;
    target.mLlShouru2 = null;
    target.mLlShouru3 = null;
    target.mLlShouru4 = null;
    target.mLlShouru5 = null;
  }
}
