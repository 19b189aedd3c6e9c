/*
 * Looks up the nine row views of one item_special layout, stores them on a
 * GoodProblemSpecialFragment adapter ViewHolder, and nulls every one of them on unbind. Each
 * lookup is a findRequiredView followed by castView on the same id, and the field description is
 * used only in ButterKnife's error text.
 */
package com.tornetec.android.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornetec.android.R;

public class GoodProblemSpecialFragment$Adapter$ViewHolder$$ViewBinder<T extends GoodProblemSpecialFragment.Adapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Fails fast on the first missing id or wrong view type, because ButterKnife's findRequiredView
   * and castView throw rather than leave a field null; the holder's constructor triggers this once
   * for each newly inflated row.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_topic_title, "field 'tvTopicTitle'");
    target.tvTopicTitle = finder.castView(view, R.id.tv_topic_title, "field 'tvTopicTitle'");
    view = finder.findRequiredView(source, R.id.tv_topic_author, "field 'tvTopicAuthor'");
    target.tvTopicAuthor = finder.castView(view, R.id.tv_topic_author, "field 'tvTopicAuthor'");
    view = finder.findRequiredView(source, R.id.tv_topic_time, "field 'tvTopicTime'");
    target.tvTopicTime = finder.castView(view, R.id.tv_topic_time, "field 'tvTopicTime'");
    view = finder.findRequiredView(source, R.id.tv_topic_status, "field 'tvTopicStatus'");
    target.tvTopicStatus = finder.castView(view, R.id.tv_topic_status, "field 'tvTopicStatus'");
    view = finder.findRequiredView(source, R.id.iv_item_pic, "field 'ivItemPic'");
    target.ivItemPic = finder.castView(view, R.id.iv_item_pic, "field 'ivItemPic'");
    view = finder.findRequiredView(source, R.id.tv_topic_point, "field 'tvTopicPoint'");
    target.tvTopicPoint = finder.castView(view, R.id.tv_topic_point, "field 'tvTopicPoint'");
    view = finder.findRequiredView(source, R.id.tv_topic_purchase, "field 'tvTopicPurchase'");
    target.tvTopicPurchase = finder.castView(view, R.id.tv_topic_purchase, "field 'tvTopicPurchase'");
    view = finder.findRequiredView(source, R.id.ll_right, "field 'llRight'");
    target.llRight = finder.castView(view, R.id.ll_right, "field 'llRight'");
    view = finder.findRequiredView(source, R.id.ll_activity_zhuanti, "field 'llActivityZhuanti'");
    target.llActivityZhuanti = finder.castView(view, R.id.ll_activity_zhuanti, "field 'llActivityZhuanti'");
  }

  /**
   * Clears the same nine fields that bind set, in the same order; the adapter never calls
   * ButterKnife.unbind on a holder, so these fields stay set for as long as the row exists.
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
