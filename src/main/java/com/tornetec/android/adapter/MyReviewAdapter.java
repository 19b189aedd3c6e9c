/*
 * Shows a list of comments, one row for each result in the given list, with the comment text, the
 * name of the commented object and its praise count. Rows reuse a ButterKnife-bound holder kept on
 * the view's tag. A tap opens the detail screen that matches the comment's type and then finishes
 * the hosting activity.
 */
package com.tornetec.android.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tornetec.android.R;
import com.tornetec.android.model.CommentList;
import com.tornetec.android.model.QuestionSequence;
import com.tornetec.android.ui.detaillist.DetailListDetailActivity;
import com.tornetec.android.ui.problemdetail.ProblemDetailActivity;
import com.tornetec.android.ui.special.SpecialDetailActivity;

import java.util.List;

public class MyReviewAdapter extends AbstracAdapter<CommentList.Results> {

  /**
   * Kept so the click handler can start screens from it and then finish it.
   */
  private Activity mActivity ;

  public MyReviewAdapter(Activity context, List<CommentList.Results> list) {
    super(context, list);
    mActivity = context;
  }

  @Override
  public View getView(final int position, View convertView, ViewGroup parent) {
    ViewHolder holder;
    if (convertView == null) {
      convertView = inflate(R.layout.item_comment);
      holder = new ViewHolder(convertView);
      convertView.setTag(holder);
    } else {
      holder = (ViewHolder) convertView.getTag();
    }
    // The item is read once and captured by the listener below, so a tap acts on the comment this
    // row showed when the listener was last set.
    final CommentList.Results item = getItem(position);
    convertView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Type 1 opens a problem detail, type 2 a special and type 4 a study list. Any other type,
        // such as 3, does nothing on tap.
        switch (item.getType()) {
          case 1:{
            QuestionSequence.Params params = new QuestionSequence.Params();
            params.setSort_id(7);
            params.setId(item.getObj_id());
             ProblemDetailActivity.startActivity(mActivity, params);
             // Closes the comment list after the new screen starts.
             mActivity.finish();
          }
            break;
          case 2:{
            SpecialDetailActivity.startActivity(mActivity,item.getObj_id());
            mActivity.finish();
          }
            break;
          case 4:{
            DetailListDetailActivity.startActivity(mActivity,item.getObj_id());
            mActivity.finish();
          }
            break;
        }
      }
    });
    holder.mTvContent.setText(item.getContent());
    // The view bound to tv_time shows the commented object's name.
    holder.mTvTime.setText(item.getObjname());
    holder.mTvZan.setText(String.valueOf(item.getPraise()));
    return convertView;
  }

  /**
   * Returns the id of the last item, or 0 when the list is empty. With three items, for example,
   * it returns getItem(2).getId().
   */
  public int getLatestCommentId() {
    return getCount() == 0 ? 0 : getItem(getCount() - 1).getId();
  }

  /**
   * ButterKnife.bind fills the three annotated fields from the row view.
   */
  class ViewHolder {

    @Bind(R.id.tv_content)
    TextView mTvContent;
    @Bind(R.id.tv_time)
    TextView mTvTime;
    @Bind(R.id.tv_zan)
    TextView mTvZan;

    ViewHolder(View view) {
      ButterKnife.bind(this, view);
    }

  }
}
