/*
 * Binds the nine view fields of the inner row holder used by DetailListActivity.AdapterIn. That
 * holder's constructor calls ButterKnife.bind, which reaches this binder, so these lookups run
 * once per inflated row and not when a row is reused.
 */
package com.tornetec.android.ui.detaillist;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornetec.android.R;

public class DetailListActivity$AdapterIn$ViewHolder$$ViewBinder<T extends DetailListActivity.AdapterIn.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so the item_special row must contain all nine ids. A missing id, or
   * a view of another type than its field, stops the holder from being created.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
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
    // llActivityZhuanti is the view that getView gives the click listener that opens the detail
    // screen, and llRight is the one it colors by row position.
    view = finder.findRequiredView(source, R.id.ll_activity_zhuanti, "field 'llActivityZhuanti'");
    target.llActivityZhuanti = finder.castView(view, R.id.ll_activity_zhuanti, "field 'llActivityZhuanti'");
  }

  /**
   * Nulls all nine fields in the same order as bind, leaving the holder without view references.
   */
  @Override
  public void unbind(T target) {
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
