/*
 * Wires the search screen's views into the fields of a SearchActivity. bind looks up each of ten
 * views by resource id in the given source, casts it to the field's declared type and stores it on
 * the target. unbind clears the same ten fields. ButterKnife.bind(this) in SearchActivity.onCreate
 * drives bind, so the activity may only touch these fields after that call returns.
 */
package com.tornetec.android.ui.search;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornetec.android.R;
import com.tornetec.android.ui.search.view.KeywordGroup;

public class SearchActivity$$ViewBinder<T extends SearchActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls resolves one view. findRequiredView fails if the id is absent from source,
   * and castView fails if the view is not of the expected class; either error names the quoted
   * field. A layout missing any of these ids therefore stops binding at that field with an error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.search_toolbar, "field 'searchToolbar'");
    target.searchToolbar = (Toolbar) finder.castView(view, R.id.search_toolbar, "field 'searchToolbar'");
    view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
    target.etSearch = (EditText) finder.castView(view, R.id.et_search, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.search_keyword, "field 'searchKeyword'");
    target.searchKeyword = (KeywordGroup) finder.castView(view, R.id.search_keyword, "field 'searchKeyword'");
    view = finder.findRequiredView(source, R.id.lv_question, "field 'lvQuestion'");
    target.lvQuestion = (ListView) finder.castView(view, R.id.lv_question, "field 'lvQuestion'");
    view = finder.findRequiredView(source, R.id.lv_topic, "field 'lvTopic'");
    target.lvTopic = (ListView) finder.castView(view, R.id.lv_topic, "field 'lvTopic'");
    view = finder.findRequiredView(source, R.id.lv_study, "field 'lvStudy'");
    target.lvStudy = (ListView) finder.castView(view, R.id.lv_study, "field 'lvStudy'");
    view = finder.findRequiredView(source, R.id.tv_exit, "field 'tvExit'");
    target.tvExit = (TextView) finder.castView(view, R.id.tv_exit, "field 'tvExit'");
    view = finder.findRequiredView(source, R.id.tv_zhuanti, "field 'tvZhuanti'");
    target.tvZhuanti = (TextView) finder.castView(view, R.id.tv_zhuanti, "field 'tvZhuanti'");
    view = finder.findRequiredView(source, R.id.tv_zhenti, "field 'tvZhenti'");
    target.tvZhenti = (TextView) finder.castView(view, R.id.tv_zhenti, "field 'tvZhenti'");
    view = finder.findRequiredView(source, R.id.tv_qingdan, "field 'tvQingdan'");
    target.tvQingdan = (TextView) finder.castView(view, R.id.tv_qingdan, "field 'tvQingdan'");
  }

  /**
   * Nulls every bound field so the target no longer holds the views; reading any of them
   * afterwards yields null.
   */
  @Override public void unbind(T target) {
    target.searchToolbar = null;
    target.etSearch = null;
    target.searchKeyword = null;
    target.lvQuestion = null;
    target.lvTopic = null;
    target.lvStudy = null;
    target.tvExit = null;
    target.tvZhuanti = null;
    target.tvZhenti = null;
    target.tvQingdan = null;
  }
}
