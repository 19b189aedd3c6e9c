/*
 * Links each view field of TrueQuestionFragment to the view with the matching id in the inflated
 * layout, and clears those fields again. bind looks up all nineteen ids in turn and casts each
 * view to the field's declared type. unbind sets the same nineteen fields to null, so the fragment
 * must not touch them between unbind and the next bind. Both lists must match the fragment's @Bind
 * fields one for one: a field bound here but not nulled in unbind keeps its view alive.
 */
package com.tornetec.android.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornetec.android.R;
import com.tornetec.android.widget.RoundedImageView;

public class TrueQuestionFragment$$ViewBinder<T extends com.tornetec.android.ui.fragment.TrueQuestionFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup, because each view is stored in its field
    // right after it is found.
    View view;
    // findRequiredView throws if the id is missing from the layout, and the quoted text names the
    // field in that exception's message. So each of these ids must exist in the layout the
    // fragment inflates.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    // castView converts the found view to the field's type, TextView here, and fails with the same
    // description if the layout holds a view of an incompatible class.
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_choose, "field 'mTvChoose'");
    target.mTvChoose = finder.castView(view, R.id.tv_choose, "field 'mTvChoose'");
    // iv_content must be declared as a RoundedImageView in the layout, or this cast fails.
    view = finder.findRequiredView(source, R.id.iv_content, "field 'mIvContent'");
    target.mIvContent = finder.castView(view, R.id.iv_content, "field 'mIvContent'");
    view = finder.findRequiredView(source, R.id.tv_knowledge, "field 'mTvKnowledge'");
    target.mTvKnowledge = finder.castView(view, R.id.tv_knowledge, "field 'mTvKnowledge'");
    view = finder.findRequiredView(source, R.id.tv_more_1, "field 'mTvMore1'");
    target.mTvMore1 = finder.castView(view, R.id.tv_more_1, "field 'mTvMore1'");
    view = finder.findRequiredView(source, R.id.tv_more_2, "field 'mTvMore2'");
    target.mTvMore2 = finder.castView(view, R.id.tv_more_2, "field 'mTvMore2'");
    view = finder.findRequiredView(source, R.id.tv_more_3, "field 'mTvMore3'");
    target.mTvMore3 = finder.castView(view, R.id.tv_more_3, "field 'mTvMore3'");
    view = finder.findRequiredView(source, R.id.tv_answer, "field 'mTvAnswer'");
    target.mTvAnswer = finder.castView(view, R.id.tv_answer, "field 'mTvAnswer'");
    view = finder.findRequiredView(source, R.id.tv_formula, "field 'mTvFormula'");
    target.mTvFormula = finder.castView(view, R.id.tv_formula, "field 'mTvFormula'");
    view = finder.findRequiredView(source, R.id.tv_note, "field 'mTvNote'");
    target.mTvNote = finder.castView(view, R.id.tv_note, "field 'mTvNote'");
    view = finder.findRequiredView(source, R.id.tv_note_show, "field 'mTvNoteShow'");
    target.mTvNoteShow = finder.castView(view, R.id.tv_note_show, "field 'mTvNoteShow'");
    view = finder.findRequiredView(source, R.id.ll_note, "field 'mLlNote'");
    target.mLlNote = finder.castView(view, R.id.ll_note, "field 'mLlNote'");
    view = finder.findRequiredView(source, R.id.ll_gongshi, "field 'mLlGongshi'");
    target.mLlGongshi = finder.castView(view, R.id.ll_gongshi, "field 'mLlGongshi'");
    view = finder.findRequiredView(source, R.id.list_view, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.list_view, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.ll_formulas, "field 'mLlFormulas'");
    target.mLlFormulas = finder.castView(view, R.id.ll_formulas, "field 'mLlFormulas'");
    view = finder.findRequiredView(source, R.id.tv_more_content, "field 'mTvMoreContent'");
    target.mTvMoreContent = finder.castView(view, R.id.tv_more_content, "field 'mTvMoreContent'");
    view = finder.findRequiredView(source, R.id.iv_answer, "field 'mIvAnswer'");
    target.mIvAnswer = finder.castView(view, R.id.iv_answer, "field 'mIvAnswer'");
    view = finder.findRequiredView(source, R.id.ll_answer, "field 'mLlAnswer'");
    target.mLlAnswer = finder.castView(view, R.id.ll_answer, "field 'mLlAnswer'");
    view = finder.findRequiredView(source, R.id.tv_up_down, "field 'mTvUpDown'");
    target.mTvUpDown = finder.castView(view, R.id.tv_up_down, "field 'mTvUpDown'");
  }

  /**
   * Nulling the fields lets the views be collected once the fragment's view is destroyed. Any
   * later access to them throws NullPointerException until bind runs again.
   */
  @Override
  public void unbind(T target) {
    target.mTvTitle = null;
    target.mTvChoose = null;
    target.mIvContent = null;
    target.mTvKnowledge = null;
    target.mTvMore1 = null;
    target.mTvMore2 = null;
    target.mTvMore3 = null;
    target.mTvAnswer = null;
    target.mTvFormula = null;
    target.mTvNote = null;
    target.mTvNoteShow = null;
    target.mLlNote = null;
    target.mLlGongshi = null;
    target.mListView = null;
    target.mLlFormulas = null;
    target.mTvMoreContent = null;
    target.mIvAnswer = null;
    target.mLlAnswer = null;
    target.mTvUpDown = null;
  }
}
