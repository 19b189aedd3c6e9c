/*
 * Binds the five views of one list row (background, text, share icon, delete icon and row
 * container) into the fields of an Adapter.ViewHolder, and nulls them again on unbind. Each field
 * gets its view by id from the row, through a required lookup followed by a type-checked cast.
 */
package com.tornetec.android.ui.center;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornetec.android.R;

public class LizhiyuActivity$Adapter$ViewHolder$$ViewBinder<T extends LizhiyuActivity.Adapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs once for each inflated row, from the holder's constructor. A row layout that lacks any of
   * these ids makes the lookup throw.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.iv_bg, "field 'ivBg'");
    target.ivBg = (ImageView) finder.castView(view, R.id.iv_bg, "field 'ivBg'");
    view = (View) finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = (TextView) finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = (View) finder.findRequiredView(source, R.id.iv_share, "field 'ivShare'");
    target.ivShare = (ImageView) finder.castView(view, R.id.iv_share, "field 'ivShare'");
    view = (View) finder.findRequiredView(source, R.id.iv_delete, "field 'ivDelete'");
    target.ivDelete = (ImageView) finder.castView(view, R.id.iv_delete, "field 'ivDelete'");
    view = (View) finder.findRequiredView(source, R.id.item_lizhiyu, "field 'itemLizhiyu'");
    target.itemLizhiyu = (RelativeLayout) finder.castView(view, R.id.item_lizhiyu, "field 'itemLizhiyu'");
  }

  @Override public void unbind(T target) {
    target.ivBg = null;
    target.tvContent = null;
    target.ivShare = null;
    target.ivDelete = null;
    target.itemLizhiyu = null;
  }
}
