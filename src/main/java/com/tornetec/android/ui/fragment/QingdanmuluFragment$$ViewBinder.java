/*
 * Connects the views of a QingdanmuluFragment layout to the fragment's five fields, and later
 * clears those fields. bind looks up each id in the source view with findRequiredView, then uses
 * castView to convert the result to the field's type. The quoted field name labels the error if an
 * id is missing or has the wrong type. unbind sets the same five fields back to null.
 * QingdanmuluFragment.onDestroyView triggers it through ButterKnife.unbind.
 */
package com.tornetec.android.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.tornetec.android.R;

public class QingdanmuluFragment$$ViewBinder<T extends QingdanmuluFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.lv_gangling, "field 'mLvGangling'");
        target.mLvGangling = finder.castView(view, R.id.lv_gangling, "field 'mLvGangling'");
        view = finder.findRequiredView(source, R.id.lv_liti, "field 'mLvLiti'");
        target.mLvLiti = finder.castView(view, R.id.lv_liti, "field 'mLvLiti'");
        view = finder.findRequiredView(source, R.id.ll_gangling, "field 'mLlGangling'");
        target.mLlGangling = finder.castView(view, R.id.ll_gangling, "field 'mLlGangling'");
        view = finder.findRequiredView(source, R.id.ll_liti, "field 'mLlLiti'");
        target.mLlLiti = finder.castView(view, R.id.ll_liti, "field 'mLlLiti'");
        // mHint is bound here because initData hides it along with mLlGangling when the upper list
        // has no data.
        view = finder.findRequiredView(source, R.id.hint, "field 'mHint'");
        target.mHint = finder.castView(view, R.id.hint, "field 'mHint'");
    }

    @Override
    public void unbind(T target) {
        target.mLvGangling = null;
        target.mLvLiti = null;
        target.mLlGangling = null;
        target.mLlLiti = null;
        target.mHint = null;
    }
}
