/*
 * Copies five views out of a QianbaoActivity's layout into its annotated fields and clears those
 * fields again on unbind. The layout must already be in place when bind runs, since every lookup
 * here is required.
 */
package com.tornetec.android.ui.center;

import android.view.View;

import butterknife.ButterKnife;

import com.tornetec.android.R;

public class QianbaoActivity$$ViewBinder<T extends com.tornetec.android.ui.center.QianbaoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    // Each view is found by id and then cast to the field's declared type. A missing id or a
    // mismatched type fails with a message naming the field, such as 'field mTabStrip', rather
    // than leaving a null.
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_left, "field 'mToolbarLeft'");
    target.mToolbarLeft = finder.castView(view, R.id.toolbar_left, "field 'mToolbarLeft'");
    view = finder.findRequiredView(source, R.id.toolbar_right_text, "field 'mToolbarRightText'");
    target.mToolbarRightText = finder.castView(view, R.id.toolbar_right_text, "field 'mToolbarRightText'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.tab_strip, "field 'mTabStrip'");
    target.mTabStrip = finder.castView(view, R.id.tab_strip, "field 'mTabStrip'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.view_pager, "field 'mViewPager'");
  }

  @Override
  public void unbind(T target) {
    // Dropping these references means the activity stops holding the views once it is unbound.
    target.mToolbarLeft = null;
    target.mToolbarRightText = null;
    target.mToolbar = null;
    target.mTabStrip = null;
    target.mViewPager = null;
  }
}
