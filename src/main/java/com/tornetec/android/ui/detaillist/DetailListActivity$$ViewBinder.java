/*
 * Looks up the views of the list screen in a source and stores them in the fields of a
 * DetailListActivity, then clears those fields again. bind must run before any code touches the
 * fields, and unbind reverses it field for field, so the two methods must name the same eight
 * fields.
 */
package com.tornetec.android.ui.detaillist;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornetec.android.R;

public class DetailListActivity$$ViewBinder<T extends DetailListActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view goes through the same two steps. findRequiredView fails with the quoted field
   * description if the id is absent. castView then converts the View to the field's declared type,
   * so a layout whose view has another type fails here rather than later.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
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
   * Sets every field bound above back to null, so the target no longer holds references to its
   * views after teardown.
   */
  @Override
  public void unbind(T target) {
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
