/*
 * Fills the four view fields of one list-row holder by id and clears them on unbind. The holder's
 * constructor triggers bind with the freshly inflated row. The row keeps its holder through
 * setTag, so this lookup runs once per inflated row, not once per getView call.
 */
package com.tornetec.android.ui.testpaper;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornetec.android.R;

public class TestPaperActivity$Adapter$ViewHolder$$ViewBinder<T extends TestPaperActivity.Adapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_test_paper_item, "field 'tvTestPaperItem'");
    target.tvTestPaperItem = finder.castView(view, R.id.tv_test_paper_item, "field 'tvTestPaperItem'");
    view = finder.findRequiredView(source, R.id.iv_test_paper_isnew_item, "field 'ivTestPaperIsnewItem'");
    target.ivTestPaperIsnewItem = finder.castView(view, R.id.iv_test_paper_isnew_item, "field 'ivTestPaperIsnewItem'");
    view = finder.findRequiredView(source, R.id.tv_test_paper_difficulty_num_item, "field 'tvTestPaperDifficultyNumItem'");
    target.tvTestPaperDifficultyNumItem = finder.castView(view, R.id.tv_test_paper_difficulty_num_item, "field 'tvTestPaperDifficultyNumItem'");
    view = finder.findRequiredView(source, R.id.ll_test_paper, "field 'llTestPaper'");
    target.llTestPaper = finder.castView(view, R.id.ll_test_paper, "field 'llTestPaper'");
  }

  /**
   * Nulls exactly the fields bind set, releasing the row's views from the holder.
   */
  @Override public void unbind(T target) {
    target.tvTestPaperItem = null;
    target.ivTestPaperIsnewItem = null;
    target.tvTestPaperDifficultyNumItem = null;
    target.llTestPaper = null;
  }
}
