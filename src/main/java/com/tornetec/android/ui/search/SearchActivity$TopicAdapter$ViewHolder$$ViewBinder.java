/*
 * Fills one row holder of the search screen's topic list: bind resolves nine views by id inside a
 * row and assigns them to the holder, while unbind clears them. The nine are six text views, one
 * image view and two containers. TopicAdapter.ViewHolder triggers the binding from its
 * constructor, and getView then writes each topic's fields and click handling through these
 * references.
 */
package com.tornetec.android.ui.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornetec.android.R;

public class SearchActivity$TopicAdapter$ViewHolder$$ViewBinder<T extends SearchActivity.TopicAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Lookups run in the holder's field order. A missing id or a mismatched view class in the
   * inflated row stops binding with an error naming the field, so an id renamed in the row layout
   * must also change here and in the holder's annotation.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_topic_title, "field 'tvTopicTitle'");
    target.tvTopicTitle = (TextView) finder.castView(view, R.id.tv_topic_title, "field 'tvTopicTitle'");
    view = finder.findRequiredView(source, R.id.tv_topic_author, "field 'tvTopicAuthor'");
    target.tvTopicAuthor = (TextView) finder.castView(view, R.id.tv_topic_author, "field 'tvTopicAuthor'");
    view = finder.findRequiredView(source, R.id.tv_topic_time, "field 'tvTopicTime'");
    target.tvTopicTime = (TextView) finder.castView(view, R.id.tv_topic_time, "field 'tvTopicTime'");
    view = finder.findRequiredView(source, R.id.tv_topic_status, "field 'tvTopicStatus'");
    target.tvTopicStatus = (TextView) finder.castView(view, R.id.tv_topic_status, "field 'tvTopicStatus'");
    view = finder.findRequiredView(source, R.id.iv_item_pic, "field 'ivItemPic'");
    target.ivItemPic = (ImageView) finder.castView(view, R.id.iv_item_pic, "field 'ivItemPic'");
    view = finder.findRequiredView(source, R.id.tv_topic_point, "field 'tvTopicPoint'");
    target.tvTopicPoint = (TextView) finder.castView(view, R.id.tv_topic_point, "field 'tvTopicPoint'");
    view = finder.findRequiredView(source, R.id.tv_topic_purchase, "field 'tvTopicPurchase'");
    target.tvTopicPurchase = (TextView) finder.castView(view, R.id.tv_topic_purchase, "field 'tvTopicPurchase'");
    view = finder.findRequiredView(source, R.id.ll_right, "field 'llRight'");
    target.llRight = (LinearLayout) finder.castView(view, R.id.ll_right, "field 'llRight'");
    view = finder.findRequiredView(source, R.id.ll_activity_zhuanti, "field 'llActivityZhuanti'");
    target.llActivityZhuanti = (LinearLayout) finder.castView(view, R.id.ll_activity_zhuanti, "field 'llActivityZhuanti'");
  }

  /**
   * Clears all nine references, leaving the holder without its views.
   */
  @Override public void unbind(T target) {
    target.tvTopicTitle = null;
    target.tvTopicAuthor = null;
    target.tvTopicTime = null;
    target.tvTopicStatus = null;
    target.ivItemPic = null;
    target.tvTopicPoint = null;
    target.tvTopicPurchase = null;
    target.llRight = null;
    target.llActivityZhuanti = null;
  }
}
