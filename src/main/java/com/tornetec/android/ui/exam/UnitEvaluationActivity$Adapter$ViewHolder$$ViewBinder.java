/*
 * Fills the three view fields of one list-row holder from a row view, and clears them again. bind
 * runs when the holder is built from an inflated row, so each id must be present in that row;
 * unbind nulls the same three fields.
 */
package com.tornetec.android.ui.exam;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornetec.android.R;

public class UnitEvaluationActivity$Adapter$ViewHolder$$ViewBinder<T extends com.tornetec.android.ui.exam.UnitEvaluationActivity.Adapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_knowledge, "field 'tvKnowledge'");
    target.tvKnowledge = finder.castView(view, R.id.tv_knowledge, "field 'tvKnowledge'");
    view = finder.findRequiredView(source, R.id.iv_select, "field 'ivSelect'");
    target.ivSelect = finder.castView(view, R.id.iv_select, "field 'ivSelect'");
    // llKnowledge is the view the adapter uses as the row's click target for selection.
    view = finder.findRequiredView(source, R.id.ll_knowledge, "field 'llKnowledge'");
    target.llKnowledge = finder.castView(view, R.id.ll_knowledge, "field 'llKnowledge'");
  }

  @Override public void unbind(T target) {
    target.tvKnowledge = null;
    target.ivSelect = null;
    target.llKnowledge = null;
  }
}
