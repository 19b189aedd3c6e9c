/*
 * Fills and clears the two view fields of a knowledge-group row in the question chooser dialog:
 * the group's title text and the container that receives one cell per question.
 */
package com.tornetec.android.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornetec.android.R;
import com.tornetec.android.widget.CustomLinearLayout;

public class TrueQuestionFragment$DialogAdapter$ViewHolder$$ViewBinder<T extends com.tornetec.android.ui.fragment.TrueQuestionFragment.DialogAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_knowledge, "field 'mTvKnowledge'");
    target.mTvKnowledge = finder.castView(view, R.id.tv_knowledge, "field 'mTvKnowledge'");
    // ll_to_add must be a CustomLinearLayout, matching the holder's field type. DialogAdapter
    // clears and refills this container each time it draws a row.
    view = finder.findRequiredView(source, R.id.ll_to_add, "field 'mLlToAdd'");
    target.mLlToAdd = finder.castView(view, R.id.ll_to_add, "field 'mLlToAdd'");
  }

  @Override
  public void unbind(T target) {
    target.mTvKnowledge = null;
    target.mLlToAdd = null;
  }
}
