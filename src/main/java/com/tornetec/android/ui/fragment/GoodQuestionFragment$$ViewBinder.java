/*
 * Fills GoodQuestionFragment's lvGoodQuestions and tvContent from the inflated layout, throwing
 * through ButterKnife if either id is missing or has the wrong view type, and nulls both fields on
 * unbind.
 */
package com.tornetec.android.ui.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornetec.android.R;

public class GoodQuestionFragment$$ViewBinder<T extends GoodQuestionFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_good_questions, "field 'lvGoodQuestions'");
    target.lvGoodQuestions = finder.castView(view, R.id.lv_good_questions, "field 'lvGoodQuestions'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
  }

  /**
   * Both fields are cleared from the fragment's onDestroyView through ButterKnife.unbind.
   */
  @Override public void unbind(T target) {
    target.lvGoodQuestions = null;
    target.tvContent = null;
  }
}
