/*
 * Butter Knife view binding for CommentActivity. bind finds the back button, toolbar, tab strip
 * and view pager by id in source and assigns each to the matching activity field. unbind sets the
 * same four fields back to null.
 */
package com.tornetec.android.ui.center;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.tornetec.android.R;

import me.evdanor.psts.PagerSlidingTabStrip;

public class CommentActivity$$ViewBinder<T extends CommentActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name if the id is absent, and castView fails
    // the same way if the view has the wrong type.
    view = finder.findRequiredView(source, R.id.toolbar_left, "field 'mToolbarLeft'");
    target.mToolbarLeft = finder.castView(view, R.id.toolbar_left, "field 'mToolbarLeft'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.tab_strip, "field 'mTabStrip'");
    target.mTabStrip = finder.castView(view, R.id.tab_strip, "field 'mTabStrip'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.view_pager, "field 'mViewPager'");
  }

  @Override public void unbind(T target) {
    target.mToolbarLeft = null;
    target.mToolbar = null;
    target.mTabStrip = null;
    target.mViewPager = null;
  }
}
