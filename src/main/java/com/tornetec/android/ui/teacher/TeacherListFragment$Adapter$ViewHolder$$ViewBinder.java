/*
 * Fills the seven view fields of one teacher row holder from the row view passed as source, and
 * clears them on unbind. The ViewHolder constructor triggers bind through ButterKnife, so every id
 * listed here must exist in the row layout the adapter inflates.
 */
package com.tornetec.android.ui.teacher;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornetec.android.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class TeacherListFragment$Adapter$ViewHolder$$ViewBinder<T extends com.tornetec.android.ui.teacher.TeacherListFragment.Adapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Ids are resolved inside the single row view, so tv_subject here is the row's own label,
    // separate from the fragment field bound to the same id in the fragment layout.
    View view;
    view = finder.findRequiredView(source, R.id.iv_head, "field 'mIvHead'");
    target.mIvHead = finder.castView(view, R.id.iv_head, "field 'mIvHead'");
    view = finder.findRequiredView(source, R.id.tv_teacher, "field 'mTvTeacher'");
    target.mTvTeacher = finder.castView(view, R.id.tv_teacher, "field 'mTvTeacher'");
    view = finder.findRequiredView(source, R.id.tv_kecheng, "field 'mTvKecheng'");
    target.mTvKecheng = finder.castView(view, R.id.tv_kecheng, "field 'mTvKecheng'");
    view = finder.findRequiredView(source, R.id.tv_fans, "field 'mTvFans'");
    target.mTvFans = finder.castView(view, R.id.tv_fans, "field 'mTvFans'");
    view = finder.findRequiredView(source, R.id.tv_focus, "field 'mTvFocus'");
    target.mTvFocus = finder.castView(view, R.id.tv_focus, "field 'mTvFocus'");
    view = finder.findRequiredView(source, R.id.fl_new, "field 'mFlNew'");
    target.mFlNew = finder.castView(view, R.id.fl_new, "field 'mFlNew'");
    view = finder.findRequiredView(source, R.id.tv_subject, "field 'tvSubject'");
    target.tvSubject = finder.castView(view, R.id.tv_subject, "field 'tvSubject'");
  }

  @Override
  public void unbind(T target) {
    target.mIvHead = null;
    target.mTvTeacher = null;
    target.mTvKecheng = null;
    target.mTvFans = null;
    target.mTvFocus = null;
    target.mFlNew = null;
    target.tvSubject = null;
  }
}
