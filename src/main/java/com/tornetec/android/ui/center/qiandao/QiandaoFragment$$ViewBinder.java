/*
 * Looks up the three views a QiandaoFragment needs in its inflated layout and assigns them to the
 * fragment's fields, then clears them on unbind. ButterKnife.bind in the fragment's onCreateView
 * runs bind, and ButterKnife.unbind in onDestroyView runs unbind.
 */
package com.tornetec.android.ui.center.qiandao;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornetec.android.R;
import com.tornetec.android.utils.calender.MonthDateView;

public class QiandaoFragment$$ViewBinder<T extends com.tornetec.android.ui.center.qiandao.QiandaoFragment> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field name if the id is absent, so the layout
        // must contain all three ids.
        view = finder.findRequiredView(source, R.id.ll_qiandao, "field 'mLlQiandao'");
        target.mLlQiandao = finder.<LinearLayout>castView(view, R.id.ll_qiandao, "field 'mLlQiandao'");
        view = finder.findRequiredView(source, R.id.monthDateView, "field 'mMonthDateView'");
        target.mMonthDateView = finder.<MonthDateView>castView(view, R.id.monthDateView, "field 'mMonthDateView'");
        view = finder.findRequiredView(source, R.id.tv_month, "field 'mTvMonth'");
        target.mTvMonth = finder.<TextView>castView(view, R.id.tv_month, "field 'mTvMonth'");
    }

    @Override
    public void unbind(T target) {
        target.mLlQiandao = null;
        target.mMonthDateView = null;
        target.mTvMonth = null;
    }
}
