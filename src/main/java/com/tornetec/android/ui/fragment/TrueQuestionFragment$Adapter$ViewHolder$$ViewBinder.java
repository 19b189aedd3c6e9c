/*
 * Fills and clears the single image field of a row holder for the fragment's image list adapter.
 * Each row must contain iv_img.
 */
package com.tornetec.android.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.tornetec.android.R;
import com.tornetec.android.widget.RoundedImageView;

public class TrueQuestionFragment$Adapter$ViewHolder$$ViewBinder<T extends com.tornetec.android.ui.fragment.TrueQuestionFragment.Adapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The lookup fails if the item_img row lacks iv_img.
    view = finder.findRequiredView(source, R.id.iv_img, "field 'mIvImg'");
    target.mIvImg = finder.castView(view, R.id.iv_img, "field 'mIvImg'");
  }

  @Override
  public void unbind(T target) {
    target.mIvImg = null;
  }
}
