/*
 * Binds the hint icon, title and click area of one upper-list row to an
 * AdapterGangling.ViewHolder. Each id is looked up, cast to its field's type and labelled by the
 * quoted name if it fails. The ViewHolder constructor calls ButterKnife.bind on every newly
 * inflated row, which runs this bind once per row. unbind nulls the same three fields.
 */
package com.tornetec.android.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornetec.android.R;

public class QingdanmuluFragment$AdapterGangling$ViewHolder$$ViewBinder<T extends QingdanmuluFragment.AdapterGangling.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_hint, "field 'mIvHint'");
    target.mIvHint = finder.castView(view, R.id.iv_hint, "field 'mIvHint'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.ll_video, "field 'mLlVideo'");
    target.mLlVideo = finder.castView(view, R.id.ll_video, "field 'mLlVideo'");
  }

  @Override
  public void unbind(T target) {
    target.mIvHint = null;
    target.mTvTitle = null;
    target.mLlVideo = null;
  }
}
