/*
 * Fills the seven view fields of a row holder in HaoyouActivity's Adapter from the row view passed
 * as source, and nulls them on unbind. The holder's constructor triggers this through
 * ButterKnife.bind(this, convertView). Every lookup is required. If the row layout lacks an id, or
 * the view there is not the field's type, ButterKnife fails and names the quoted field.
 */
package com.tornetec.android.ui.center;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornetec.android.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class HaoyouActivity$Adapter$ViewHolder$$ViewBinder<T extends HaoyouActivity.Adapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The head image is cast to SimpleDraweeView so the adapter can load it from a URI with
    // setImageURI; every other field is a TextView.
    view = finder.findRequiredView(source, R.id.iv_head, "field 'mIvHead'");
    target.mIvHead = finder.<SimpleDraweeView>castView(view, R.id.iv_head, "field 'mIvHead'");
    view = finder.findRequiredView(source, R.id.tv_level, "field 'mTvLevel'");
    target.mTvLevel = finder.<TextView>castView(view, R.id.tv_level, "field 'mTvLevel'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.<TextView>castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_study_level, "field 'mTvStudyLevel'");
    target.mTvStudyLevel = finder.<TextView>castView(view, R.id.tv_study_level, "field 'mTvStudyLevel'");
    view = finder.findRequiredView(source, R.id.tv_school, "field 'mTvSchool'");
    target.mTvSchool = finder.<TextView>castView(view, R.id.tv_school, "field 'mTvSchool'");
    view = finder.findRequiredView(source, R.id.tv_cancel_watch, "field 'mTvCancelWatch'");
    target.mTvCancelWatch = finder.<TextView>castView(view, R.id.tv_cancel_watch, "field 'mTvCancelWatch'");
    view = finder.findRequiredView(source, R.id.tv_leave_message, "field 'mTvLeaveMessage'");
    target.mTvLeaveMessage = finder.<TextView>castView(view, R.id.tv_leave_message, "field 'mTvLeaveMessage'");
  }

  @Override public void unbind(T target) {
    target.mIvHead = null;
    target.mTvLevel = null;
    target.mTvName = null;
    target.mTvStudyLevel = null;
    target.mTvSchool = null;
    target.mTvCancelWatch = null;
    target.mTvLeaveMessage = null;
  }
}
