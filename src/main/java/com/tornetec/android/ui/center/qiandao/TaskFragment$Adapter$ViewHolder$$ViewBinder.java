/*
 * Fills the three views of one task row holder from the row's inflated layout, and nulls them on
 * unbind. The holder's constructor triggers bind through ButterKnife.bind.
 */
package com.tornetec.android.ui.center.qiandao;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornetec.android.R;

public class TaskFragment$Adapter$ViewHolder$$ViewBinder<T extends com.tornetec.android.ui.center.qiandao.TaskFragment.Adapter.ViewHolder> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each id must exist in the item layout, or findRequiredView fails naming the field. The
        // layout therefore needs both text views and the clickable layout, even though each row
        // shows only one of the last two.
        view = finder.findRequiredView(source, R.id.tv_task_name, "field 'mTvTaskName'");
        target.mTvTaskName = finder.<TextView>castView(view, R.id.tv_task_name, "field 'mTvTaskName'");
        view = finder.findRequiredView(source, R.id.tv_task_num, "field 'mTvTaskNum'");
        target.mTvTaskNum = finder.<TextView>castView(view, R.id.tv_task_num, "field 'mTvTaskNum'");
        view = finder.findRequiredView(source, R.id.rl_choujiang, "field 'mRlChoujiang'");
        target.mRlChoujiang = finder.<RelativeLayout>castView(view, R.id.rl_choujiang, "field 'mRlChoujiang'");
    }

    @Override
    public void unbind(T target) {
        target.mTvTaskName = null;
        target.mTvTaskNum = null;
        target.mRlChoujiang = null;
    }
}
