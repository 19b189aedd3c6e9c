/*
 * Binds the six view fields of WelcomeActivity to their views by resource id when bind is called,
 * and clears them on unbind. Each field is looked up with findRequiredView, which fails with the
 * quoted field description if the id is absent from the layout. The view is then cast to the
 * field's declared type.
 */
package com.tornetec.android.ui.main;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornetec.android.R;

public class WelcomeActivity$$ViewBinder<T extends WelcomeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Lookups run in field order, so the first missing id stops binding and leaves the later
    // fields unset.
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.view_pager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.ll_round, "field 'mLlRound'");
    target.mLlRound = finder.castView(view, R.id.ll_round, "field 'mLlRound'");
    view = finder.findRequiredView(source, R.id.tv_go_login, "field 'mTvGoLogin'");
    target.mTvGoLogin = finder.castView(view, R.id.tv_go_login, "field 'mTvGoLogin'");
    view = finder.findRequiredView(source, R.id.iv_item_1, "field 'mIvItem1'");
    target.mIvItem1 = finder.castView(view, R.id.iv_item_1, "field 'mIvItem1'");
    view = finder.findRequiredView(source, R.id.iv_item_2, "field 'mIvItem2'");
    target.mIvItem2 = finder.castView(view, R.id.iv_item_2, "field 'mIvItem2'");
    view = finder.findRequiredView(source, R.id.iv_item_3, "field 'mIvItem3'");
    target.mIvItem3 = finder.castView(view, R.id.iv_item_3, "field 'mIvItem3'");
  }

  @Override public void unbind(T target) {
    // Dropping every reference lets the views be released once the activity no longer holds them
    // through these fields.
    target.mViewPager = null;
    target.mLlRound = null;
    target.mTvGoLogin = null;
    target.mIvItem1 = null;
    target.mIvItem2 = null;
    target.mIvItem3 = null;
  }
}
