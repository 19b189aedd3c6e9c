/*
 * Connects a RankListFragment's twelve view fields to the views of its inflated layout, and later
 * releases them. bind looks up each field's view by resource id in the source, casts it to the
 * field's declared type and assigns it. unbind sets the same twelve fields back to null.
 * ButterKnife.bind and ButterKnife.unbind in the fragment drive these two calls, so bind must run
 * before any field is read.
 */
package com.tornetec.android.ui.ranklist;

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
 * T is bounded by RankListFragment so the binder can write the fragment's package-private fields
 * directly, which only compiles while the binder stays in the same package.
 */
public class RankListFragment$$ViewBinder<T extends RankListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the quoted field if the id is missing from the
    // source. Every id listed here must therefore exist in the inflated layout. castView then
    // converts the view to the field's type and fails on a mismatch.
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
    view = finder.findRequiredView(source, R.id.ll_xuebabang, "field 'llXuebabang'");
    target.llXuebabang = finder.castView(view, R.id.ll_xuebabang, "field 'llXuebabang'");
    view = finder.findRequiredView(source, R.id.ll_cepingbang, "field 'llCepingbang'");
    target.llCepingbang = finder.castView(view, R.id.ll_cepingbang, "field 'llCepingbang'");
    view = finder.findRequiredView(source, R.id.ll_xuekebang, "field 'llXuekebang'");
    target.llXuekebang = finder.castView(view, R.id.ll_xuekebang, "field 'llXuekebang'");
    view = finder.findRequiredView(source, R.id.tv_ranklist_xuebabang, "field 'tvRanklistXuebabang'");
    target.tvRanklistXuebabang = finder.castView(view, R.id.tv_ranklist_xuebabang, "field 'tvRanklistXuebabang'");
    view = finder.findRequiredView(source, R.id.tv_ranklist_cepingbang, "field 'tvRanklistCepingbang'");
    target.tvRanklistCepingbang = finder.castView(view, R.id.tv_ranklist_cepingbang, "field 'tvRanklistCepingbang'");
    view = finder.findRequiredView(source, R.id.tv_ranklist_xuekebang, "field 'tvRanklistXuekebang'");
    target.tvRanklistXuekebang = finder.castView(view, R.id.tv_ranklist_xuekebang, "field 'tvRanklistXuekebang'");
    view = finder.findRequiredView(source, R.id.rg_ranklist, "field 'rgRanklist'");
    target.rgRanklist = finder.castView(view, R.id.rg_ranklist, "field 'rgRanklist'");
  }

  /**
   * Clears every field that bind set, so the fragment holds no view references after its view is
   * destroyed. Any field added to bind needs a matching null assignment here.
   */
  @Override public void unbind(T target) {
    target.toolbarLeft = null;
    target.toolbarTitle = null;
    target.toolbarRightText = null;
    target.toolbarRightImg = null;
    target.toolbar = null;
    target.llXuebabang = null;
    target.llCepingbang = null;
    target.llXuekebang = null;
    target.tvRanklistXuebabang = null;
    target.tvRanklistCepingbang = null;
    target.tvRanklistXuekebang = null;
    target.rgRanklist = null;
  }
}
