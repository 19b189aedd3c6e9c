/*
 * Fills one row holder of the search screen's question list: bind resolves six views by id within
 * that row's view and assigns them to the holder, and unbind clears them. The holder's constructor
 * calls ButterKnife.bind(this, view) on each newly inflated row, so QuestionAdapter.getView can
 * only write to the holder fields after that runs.
 */
package com.tornetec.android.ui.search;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornetec.android.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class SearchActivity$QuestionAdapter$ViewHolder$$ViewBinder<T extends SearchActivity.QuestionAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Lookup is scoped to source, the inflated row, so the ids resolve to that row's own image,
   * texts and container. A row layout lacking one of them makes findRequiredView fail, and a view
   * of another class makes castView fail, with the field named in the message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.good_questions_item_img, "field 'goodQuestionsItemImg'");
    target.goodQuestionsItemImg = (SimpleDraweeView) finder.castView(view, R.id.good_questions_item_img, "field 'goodQuestionsItemImg'");
    view = finder.findRequiredView(source, R.id.good_questions_item_title, "field 'goodQuestionsItemTitle'");
    target.goodQuestionsItemTitle = (TextView) finder.castView(view, R.id.good_questions_item_title, "field 'goodQuestionsItemTitle'");
    view = finder.findRequiredView(source, R.id.good_questions_item_teacher_name, "field 'goodQuestionsItemTeacherName'");
    target.goodQuestionsItemTeacherName = (TextView) finder.castView(view, R.id.good_questions_item_teacher_name, "field 'goodQuestionsItemTeacherName'");
    view = finder.findRequiredView(source, R.id.good_questions_item_watch_times, "field 'goodQuestionsItemWatchTimes'");
    target.goodQuestionsItemWatchTimes = (TextView) finder.castView(view, R.id.good_questions_item_watch_times, "field 'goodQuestionsItemWatchTimes'");
    view = finder.findRequiredView(source, R.id.good_questions_item_price, "field 'goodQuestionsItemPrice'");
    target.goodQuestionsItemPrice = (TextView) finder.castView(view, R.id.good_questions_item_price, "field 'goodQuestionsItemPrice'");
    view = finder.findRequiredView(source, R.id.ll_good_question, "field 'llGoodQuestion'");
    target.llGoodQuestion = (LinearLayout) finder.castView(view, R.id.ll_good_question, "field 'llGoodQuestion'");
  }

  /**
   * Clears all six references so the holder no longer points at the row's views.
   */
  @Override public void unbind(T target) {
    target.goodQuestionsItemImg = null;
    target.goodQuestionsItemTitle = null;
    target.goodQuestionsItemTeacherName = null;
    target.goodQuestionsItemWatchTimes = null;
    target.goodQuestionsItemPrice = null;
    target.llGoodQuestion = null;
  }
}
