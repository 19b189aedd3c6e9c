/*
 * Binds the fragment's header and list views from an inflated view tree into its fields, and
 * clears them again. bind looks up each required id under source through the finder. The finder
 * fails with the quoted field description if the view is absent, and otherwise casts it to the
 * field's type. unbind nulls the same seven fields, so the fragment holds no view references after
 * its view is gone.
 */
package com.tornetec.android.ui.ranklist;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.tornetec.android.R;

public class XuebabangFragment$$ViewBinder<T extends XuebabangFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Each pair of lines repeats one pattern: find the view by id, then cast and assign it. The
    // quoted text names the field in the error if the lookup or the cast fails.
    view = finder.findRequiredView(source, R.id.tv_my_rank, "field 'mTvMyRank'");
    target.mTvMyRank = finder.castView(view, R.id.tv_my_rank, "field 'mTvMyRank'");
    view = finder.findRequiredView(source, R.id.iv_head, "field 'mIvHead'");
    target.mIvHead = finder.castView(view, R.id.iv_head, "field 'mIvHead'");
    view = finder.findRequiredView(source, R.id.tv_level, "field 'mTvLevel'");
    target.mTvLevel = finder.castView(view, R.id.tv_level, "field 'mTvLevel'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_study_level, "field 'mTvStudyLevel'");
    target.mTvStudyLevel = finder.castView(view, R.id.tv_study_level, "field 'mTvStudyLevel'");
    view = finder.findRequiredView(source, R.id.list_view, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.list_view, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.fragment_xuebabang, "field 'mFragmentXuebabang'");
    target.mFragmentXuebabang = finder.castView(view, R.id.fragment_xuebabang, "field 'mFragmentXuebabang'");
  }

  @Override public void unbind(T target) {
    target.mTvMyRank = null;
    target.mIvHead = null;
    target.mTvLevel = null;
    target.mTvName = null;
    target.mTvStudyLevel = null;
    target.mListView = null;
    target.mFragmentXuebabang = null;
  }
}
