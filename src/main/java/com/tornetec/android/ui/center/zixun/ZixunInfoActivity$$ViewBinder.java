/*
 * Looks up each view the article screen uses in the view source and stores it, cast to its widget
 * type, in the matching field of the activity. The unbind method later nulls the same eight
 * fields. ButterKnife.bind on the activity finds this class and calls bind, so the fields can only
 * be used after that call.
 */
package com.tornetec.android.ui.center.zixun;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornetec.android.R;

public class ZixunInfoActivity$$ViewBinder<T extends com.tornetec.android.ui.center.zixun.ZixunInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required: a missing id or a view of another type fails here, with the quoted
   * text naming the field in the error, instead of leaving a null field for later code to trip
   * over.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_left, "field 'toolbarLeft'");
    target.toolbarLeft = (ImageView) finder.castView(view, R.id.toolbar_left, "field 'toolbarLeft'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = (TextView) finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar_right_text, "field 'toolbarRightText'");
    target.toolbarRightText = (TextView) finder.castView(view, R.id.toolbar_right_text, "field 'toolbarRightText'");
    view = finder.findRequiredView(source, R.id.toolbar_right_img, "field 'toolbarRightImg'");
    target.toolbarRightImg = (ImageView) finder.castView(view, R.id.toolbar_right_img, "field 'toolbarRightImg'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_zixun_title, "field 'tvZixunTitle'");
    target.tvZixunTitle = (TextView) finder.castView(view, R.id.tv_zixun_title, "field 'tvZixunTitle'");
    view = finder.findRequiredView(source, R.id.tv_zixun_time, "field 'tvZixunTime'");
    target.tvZixunTime = (TextView) finder.castView(view, R.id.tv_zixun_time, "field 'tvZixunTime'");
    view = finder.findRequiredView(source, R.id.web_view, "field 'webView'");
    target.webView = (WebView) finder.castView(view, R.id.web_view, "field 'webView'");
  }

  /**
   * Drops the references in the same eight fields that bind filled, so the activity no longer
   * holds the view tree; reading any of them afterwards gives null.
   */
  @Override public void unbind(T target) {
    target.toolbarLeft = null;
    target.toolbarTitle = null;
    target.toolbarRightText = null;
    target.toolbarRightImg = null;
    target.toolbar = null;
    target.tvZixunTitle = null;
    target.tvZixunTime = null;
    target.webView = null;
  }
}
