/*
 * Binds eight views of SpecialActivity to its fields by resource id, and clears those fields
 * again. The views are the toolbar parts, the topic RecyclerView and the two selector labels. bind
 * looks up each id with findRequiredView, which fails with the quoted field description if the
 * view is absent. castView then converts the view to the type declared on the field.
 * ButterKnife.bind(this) in the activity's onCreate runs bind with the activity itself as the
 * source.
 */
package com.tornetec.android.ui.special;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornetec.android.R;

public class SpecialActivity$$ViewBinder<T extends com.tornetec.android.ui.special.SpecialActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Fields are filled in the order of the lookups, so if an id is missing the binding stops there
   * and the fields after it stay unset.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_left, "field 'toolbarLeft'");
    target.toolbarLeft = finder.castView(view, R.id.toolbar_left, "field 'toolbarLeft'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar_right_text, "field 'toolbarRightText'");
    target.toolbarRightText = finder.castView(view, R.id.toolbar_right_text, "field 'toolbarRightText'");
    view = finder.findRequiredView(source, R.id.toolbar_right_img, "field 'toolbarRightImg'");
    target.toolbarRightImg = finder.castView(view, R.id.toolbar_right_img, "field 'toolbarRightImg'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.lv_typelist, "field 'lvTypelist'");
    target.lvTypelist = finder.castView(view, R.id.lv_typelist, "field 'lvTypelist'");
    view = finder.findRequiredView(source, R.id.tv_list_item, "field 'tvListItem'");
    target.tvListItem = finder.castView(view, R.id.tv_list_item, "field 'tvListItem'");
    view = finder.findRequiredView(source, R.id.tv_list_type, "field 'tvListType'");
    target.tvListType = finder.castView(view, R.id.tv_list_type, "field 'tvListType'");
  }

  /**
   * Sets every bound field to null so the activity no longer holds its views; the fields are not
   * read first, so this also runs after a partial bind.
   */
  @Override public void unbind(T target) {
    target.toolbarLeft = null;
    target.toolbarTitle = null;
    target.toolbarRightText = null;
    target.toolbarRightImg = null;
    target.toolbar = null;
    target.lvTypelist = null;
    target.tvListItem = null;
    target.tvListType = null;
  }
}
