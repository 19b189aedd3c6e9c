/*
 * Copies the back icon, toolbar, tab strip and pager from a ZujiActivity's layout into its
 * annotated fields, and nulls them again on unbind.
 */
package com.tornetec.android.ui.center;

import android.view.View;

import butterknife.ButterKnife;

import com.tornetec.android.R;

public class ZujiActivity$$ViewBinder<T extends com.tornetec.android.ui.center.ZujiActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // A missing id or a view of another type fails here with a message naming the field, such as
    // 'field mToolbarLeft', instead of leaving the field null.
    view = finder.findRequiredView(source, R.id.toolbar_left, "field 'mToolbarLeft'");
    target.mToolbarLeft = finder.castView(view, R.id.toolbar_left, "field 'mToolbarLeft'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.tab_strip, "field 'mTabStrip'");
    target.mTabStrip = finder.castView(view, R.id.tab_strip, "field 'mTabStrip'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.view_pager, "field 'mViewPager'");
  }

  @Override
  public void unbind(T target) {
    target.mToolbarLeft = null;
    target.mToolbar = null;
    target.mTabStrip = null;
    target.mViewPager = null;
  }
}
