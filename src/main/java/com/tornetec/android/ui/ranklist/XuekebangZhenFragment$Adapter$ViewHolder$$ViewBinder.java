/*
 * Fills a ranking row's ViewHolder with its four TextViews: rank number, title, view count and
 * like count. Each one is found by id in the row view and cast. The ViewHolder constructor calls
 * ButterKnife.bind and reads tvXuekeNum right after, so this binding must succeed first.
 */
package com.tornetec.android.ui.ranklist;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornetec.android.R;

public class XuekebangZhenFragment$Adapter$ViewHolder$$ViewBinder<T extends XuekebangZhenFragment.Adapter.ViewHolder>
    implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws an exception naming the field when the row layout lacks that id, so a
   * layout change shows up at the first row.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_xueke_num, "field 'tvXuekeNum'");
    target.tvXuekeNum = finder.castView(view, R.id.tv_xueke_num, "field 'tvXuekeNum'");
    view = finder.findRequiredView(source, R.id.tv_xueke_title, "field 'tvXuekeTitle'");
    target.tvXuekeTitle = finder.castView(view, R.id.tv_xueke_title, "field 'tvXuekeTitle'");
    view = finder.findRequiredView(source, R.id.tv_xueke_view, "field 'tvXuekeView'");
    target.tvXuekeView = finder.castView(view, R.id.tv_xueke_view, "field 'tvXuekeView'");
    view = finder.findRequiredView(source, R.id.tv_xueke_like, "field 'tvXuekeLike'");
    target.tvXuekeLike = finder.castView(view, R.id.tv_xueke_like, "field 'tvXuekeLike'");
  }

  @Override public void unbind(T target) {
    target.tvXuekeNum = null;
    target.tvXuekeTitle = null;
    target.tvXuekeView = null;
    target.tvXuekeLike = null;
  }
}
