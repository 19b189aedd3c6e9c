/*
 * Fills one row holder of the search screen's study list: bind finds eight views by id inside the
 * given row and stores them on the holder, and unbind sets them back to null.
 * StudyAdapter.ViewHolder's constructor runs this binding once per inflated row. The holder then
 * stays on the row as its tag and is reused when the row is recycled.
 */
package com.tornetec.android.ui.search;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornetec.android.R;

public class SearchActivity$StudyAdapter$ViewHolder$$ViewBinder<T extends SearchActivity.StudyAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is searched only within source, so ll_right here resolves inside this row even though
   * the topic rows use the same id. An id missing from the row layout, or a view of the wrong
   * class, makes the lookup or the cast fail with the quoted field name.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_detail_lis_title, "field 'tvDetailLisTitle'");
    target.tvDetailLisTitle = (TextView) finder.castView(view, R.id.tv_detail_lis_title, "field 'tvDetailLisTitle'");
    view = finder.findRequiredView(source, R.id.tv_detail_list_author, "field 'tvDetailListAuthor'");
    target.tvDetailListAuthor = (TextView) finder.castView(view, R.id.tv_detail_list_author, "field 'tvDetailListAuthor'");
    view = finder.findRequiredView(source, R.id.tv_detail_list_time, "field 'tvDetailListTime'");
    target.tvDetailListTime = (TextView) finder.castView(view, R.id.tv_detail_list_time, "field 'tvDetailListTime'");
    view = finder.findRequiredView(source, R.id.tv_detail_list_status, "field 'tvDetailListStatus'");
    target.tvDetailListStatus = (TextView) finder.castView(view, R.id.tv_detail_list_status, "field 'tvDetailListStatus'");
    view = finder.findRequiredView(source, R.id.tv_detail_list_point, "field 'tvDetailListPoint'");
    target.tvDetailListPoint = (TextView) finder.castView(view, R.id.tv_detail_list_point, "field 'tvDetailListPoint'");
    view = finder.findRequiredView(source, R.id.tv_detail_list_view, "field 'tvDetailListView'");
    target.tvDetailListView = (TextView) finder.castView(view, R.id.tv_detail_list_view, "field 'tvDetailListView'");
    view = finder.findRequiredView(source, R.id.ll_right, "field 'llRight'");
    target.llRight = (LinearLayout) finder.castView(view, R.id.ll_right, "field 'llRight'");
    view = finder.findRequiredView(source, R.id.ll_activity_qingdan1, "field 'llActivityQingdan1'");
    target.llActivityQingdan1 = (LinearLayout) finder.castView(view, R.id.ll_activity_qingdan1, "field 'llActivityQingdan1'");
  }

  /**
   * Drops all eight view references held by the holder, leaving each field null.
   */
  @Override public void unbind(T target) {
    target.tvDetailLisTitle = null;
    target.tvDetailListAuthor = null;
    target.tvDetailListTime = null;
    target.tvDetailListStatus = null;
    target.tvDetailListPoint = null;
    target.tvDetailListView = null;
    target.llRight = null;
    target.llActivityQingdan1 = null;
  }
}
