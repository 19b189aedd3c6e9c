/*
 * Connects the six view fields of TeacherListFragment to views in its inflated layout, and clears
 * them again. bind looks up each view by id in source. unbind nulls the same six fields, so the
 * fragment holds no views once they are released.
 */
package com.tornetec.android.ui.teacher;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornetec.android.R;

public class TeacherListFragment$$ViewBinder<T extends com.tornetec.android.ui.teacher.TeacherListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each findRequiredView call fails with the quoted field description when the id is absent,
    // and castView fails when the view's type doesn't match the field, so a layout change shows up
    // here rather than as a later null.
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_left, "field 'toolbarLeft'");
    target.toolbarLeft = finder.castView(view, R.id.toolbar_left, "field 'toolbarLeft'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.list_view, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.list_view, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.tv_subject, "field 'tvSubject'");
    target.tvSubject = finder.castView(view, R.id.tv_subject, "field 'tvSubject'");
    view = finder.findRequiredView(source, R.id.activity_teacher_list, "field 'activityTeacherList'");
    target.activityTeacherList = finder.castView(view, R.id.activity_teacher_list, "field 'activityTeacherList'");
  }

  @Override
  public void unbind(T target) {
    target.toolbarLeft = null;
    target.toolbarTitle = null;
    target.toolbar = null;
    target.mListView = null;
    target.tvSubject = null;
    target.activityTeacherList = null;
  }
}
