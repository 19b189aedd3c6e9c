/*
 * Fills the four fields of AdapterIn's row holder from a view inflated from item_kaogang:
 * difficulty label, item title, progress count and the clickable row layout. unbind nulls them
 * again. It runs when AdapterIn.ViewHolder's constructor calls ButterKnife.bind(this, view), which
 * happens once per newly inflated row.
 */
package com.tornetec.android.ui.mingshijiangke;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornetec.android.R;

public class MingshijiangkeActivity$AdapterIn$ViewHolder$$ViewBinder<T extends com.tornetec.android.ui.mingshijiangke.MingshijiangkeActivity.AdapterIn.ViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * A row layout missing any of these ids makes binding fail with an error naming the field, so
     * getView never works with a null holder field.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_item_difficulty, "field 'tvItemDifficulty'");
        target.tvItemDifficulty = finder.castView(view, R.id.tv_item_difficulty, "field 'tvItemDifficulty'");
        view = finder.findRequiredView(source, R.id.tv_item_title, "field 'tvItemTitle'");
        target.tvItemTitle = finder.castView(view, R.id.tv_item_title, "field 'tvItemTitle'");
        view = finder.findRequiredView(source, R.id.tv_item_total, "field 'tvItemTotal'");
        target.tvItemTotal = finder.castView(view, R.id.tv_item_total, "field 'tvItemTotal'");
        view = finder.findRequiredView(source, R.id.item_ll_kaogang, "field 'itemLlKaogang'");
        target.itemLlKaogang = finder.castView(view, R.id.item_ll_kaogang, "field 'itemLlKaogang'");
    }

    @Override public void unbind(T target) {
        target.tvItemDifficulty = null;
        target.tvItemTitle = null;
        target.tvItemTotal = null;
        target.itemLlKaogang = null;
    }
}
