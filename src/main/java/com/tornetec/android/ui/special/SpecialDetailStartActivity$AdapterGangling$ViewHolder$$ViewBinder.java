/*
 * Binds and clears the two views of one AdapterGangling row holder: the title text and the
 * clickable row container. The holder's constructor calls ButterKnife.bind(this, view) on its row,
 * so source is that row.
 */
package com.tornetec.android.ui.special;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornetec.android.R;

public class SpecialDetailStartActivity$AdapterGangling$ViewHolder$$ViewBinder<T extends com.tornetec.android.ui.special.SpecialDetailStartActivity.AdapterGangling.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // tv_title also exists in the activity layout, but this lookup searches only the row view, so
    // it finds the row's own title.
    view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = (View) finder.findRequiredView(source, R.id.ll_item, "field 'mLlItem'");
    target.mLlItem = (LinearLayout) finder.castView(view, R.id.ll_item, "field 'mLlItem'");
  }

  @Override public void unbind(T target) {
    target.mTvTitle = null;
    target.mLlItem = null;
  }
}
