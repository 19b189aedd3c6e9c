/*
 * Wires the activity's toolbar, list and root layout views to its fields. bind looks up each id in
 * the source, casts the view to the field's type and stores it on the target, and unbind sets the
 * same seven fields back to null. Each lookup is a required one, so binding fails if the layout
 * lacks any of these ids. The quoted field name passed with each call is only used to describe the
 * failing field.
 */
package com.tornetec.android.ui.teachercenter;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornetec.android.R;

public class QingdanActivity$$ViewBinder<T extends com.tornetec.android.ui.teachercenter.QingdanActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Lookup and cast are separate steps: the first checks that the id exists, and the second
    // checks that the view's type matches the field.
    view = finder.findRequiredView(source, R.id.toolbar_left, "field 'mToolbarLeft'");
    target.mToolbarLeft = finder.castView(view, R.id.toolbar_left, "field 'mToolbarLeft'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'");
    target.mToolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'mToolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.toolbar_right_text, "field 'mToolbarRightText'");
    target.mToolbarRightText = finder.castView(view, R.id.toolbar_right_text, "field 'mToolbarRightText'");
    view = finder.findRequiredView(source, R.id.toolbar_right_img, "field 'mToolbarRightImg'");
    target.mToolbarRightImg = finder.castView(view, R.id.toolbar_right_img, "field 'mToolbarRightImg'");
    view = finder.findRequiredView(source, R.id.list_view, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.list_view, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.activity_qingdan, "field 'mActivityQingdan'");
    target.mActivityQingdan = finder.castView(view, R.id.activity_qingdan, "field 'mActivityQingdan'");
  }

  /**
   * Clears exactly the fields set in bind, so the target no longer holds references to views once
   * it is unbound.
   */
  @Override public void unbind(T target) {
    target.mToolbarLeft = null;
    target.mToolbarTitle = null;
    target.mToolbar = null;
    target.mToolbarRightText = null;
    target.mToolbarRightImg = null;
    target.mListView = null;
    target.mActivityQingdan = null;
  }
}
