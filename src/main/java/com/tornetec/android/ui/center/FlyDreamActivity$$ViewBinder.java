/*
 * Connects a FlyDreamActivity to its views and lets go of them again. bind finds each of the five
 * views by id in the source through the finder, casts it to its field's type and stores it. unbind
 * sets the same five fields back to null so the activity no longer refers to those views.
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

public class FlyDreamActivity$$ViewBinder<T extends FlyDreamActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error instead of returning null when the id is absent from
    // the source, and the quoted field name goes into that error message.
    view = finder.findRequiredView(source, R.id.toolbar_left, "field 'mToolbarLeft'");
    target.mToolbarLeft = finder.castView(view, R.id.toolbar_left, "field 'mToolbarLeft'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'");
    target.mToolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'mToolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.rl_loop_view, "field 'mRlLoopView'");
    target.mRlLoopView = finder.castView(view, R.id.rl_loop_view, "field 'mRlLoopView'");
    view = finder.findRequiredView(source, R.id.ll_fly_dream, "field 'mLlFlyDream'");
    target.mLlFlyDream = finder.castView(view, R.id.ll_fly_dream, "field 'mLlFlyDream'");
  }

  @Override public void unbind(T target) {
    target.mToolbarLeft = null;
    target.mToolbarTitle = null;
    target.mToolbar = null;
    target.mRlLoopView = null;
    target.mLlFlyDream = null;
  }
}
