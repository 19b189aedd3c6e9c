/*
 * Assigns a TaskFragment's task list view from its inflated layout when ButterKnife.bind runs, and
 * sets it back to null on unbind so the fragment holds no view after onDestroyView.
 */
package com.tornetec.android.ui.center.qiandao;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.tornetec.android.R;

public class TaskFragment$$ViewBinder<T extends com.tornetec.android.ui.center.qiandao.TaskFragment> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.lv_task_list, "field 'lvTaskList'");
        target.lvTaskList = finder.<ListView>castView(view, R.id.lv_task_list, "field 'lvTaskList'");
    }

    @Override
    public void unbind(T target) {
        target.lvTaskList = null;
    }
}
