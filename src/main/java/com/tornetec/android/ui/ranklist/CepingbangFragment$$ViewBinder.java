/*
 * Attaches the eight views of a CepingbangFragment's layout to its fields. bind resolves each id
 * against the source, which is the root view inflated in onCreateView. It casts each view to the
 * field's declared type and assigns it, and unbind resets all eight fields to null.
 */
package com.tornetec.android.ui.ranklist;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornetec.android.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class CepingbangFragment$$ViewBinder<T extends CepingbangFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_my_rank, "field 'mTvMyRank'");
    target.mTvMyRank = finder.castView(view, R.id.tv_my_rank, "field 'mTvMyRank'");
    view = finder.findRequiredView(source, R.id.iv_head, "field 'mIvHead'");
    target.mIvHead = finder.castView(view, R.id.iv_head, "field 'mIvHead'");
    view = finder.findRequiredView(source, R.id.tv_level, "field 'mTvLevel'");
    target.mTvLevel = finder.castView(view, R.id.tv_level, "field 'mTvLevel'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.list_view, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.list_view, "field 'mListView'");
    // fragmentCeping is the root layout that showPopupWindow later uses as the anchor when it
    // places the comment popup at the bottom.
    view = finder.findRequiredView(source, R.id.fragment_ceping, "field 'fragmentCeping'");
    target.fragmentCeping = finder.castView(view, R.id.fragment_ceping, "field 'fragmentCeping'");
    view = finder.findRequiredView(source, R.id.tv_five_star, "field 'tvFiveStar'");
    target.tvFiveStar = finder.castView(view, R.id.tv_five_star, "field 'tvFiveStar'");
    view = finder.findRequiredView(source, R.id.tv_total_star, "field 'tvTotalStar'");
    target.tvTotalStar = finder.castView(view, R.id.tv_total_star, "field 'tvTotalStar'");
  }

  /**
   * Reached through ButterKnife.unbind in onDestroyView, so the fragment no longer refers to views
   * of a destroyed hierarchy. Any use of these fields after that point finds null.
   */
  @Override public void unbind(T target) {
    target.mTvMyRank = null;
    target.mIvHead = null;
    target.mTvLevel = null;
    target.mTvName = null;
    target.mListView = null;
    target.fragmentCeping = null;
    target.tvFiveStar = null;
    target.tvTotalStar = null;
  }
}
