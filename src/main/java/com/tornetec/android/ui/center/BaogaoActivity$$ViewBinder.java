/*
 * Wires the report screen's views into the activity. bind looks up each view by its resource id
 * inside source through the ButterKnife finder, casts it to the field's declared type and stores
 * it on the target. unbind clears the same 26 fields. The resource ids and field names here must
 * stay in step with the @Bind annotations on the activity and with its layout, because every
 * lookup is required and none may come back empty.
 */
package com.tornetec.android.ui.center;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornetec.android.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Typed on T, so one binder serves the activity or any subclass of it. It assigns the fields
 * directly, which is why the activity declares them without the private modifier.
 */
public class BaogaoActivity$$ViewBinder<T extends BaogaoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the views are searched in; for an activity bind it is the activity
   * itself. Each lookup is required: if an id is absent from the inflated layout, the finder
   * throws and uses the description string to name the field, so the whole bind fails rather than
   * leaving one field null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_left, "field 'mToolbarLeft'");
    // castView converts the found View to the field's type. A layout whose element at this id has
    // another type makes this throw, again naming the field from the description.
    target.mToolbarLeft = finder.castView(view, R.id.toolbar_left, "field 'mToolbarLeft'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'");
    target.mToolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'mToolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.toolbar_right_img, "field 'mToolbarRightImg'");
    target.mToolbarRightImg = finder.castView(view, R.id.toolbar_right_img, "field 'mToolbarRightImg'");
    view = finder.findRequiredView(source, R.id.iv_head, "field 'mIvHead'");
    target.mIvHead = finder.castView(view, R.id.iv_head, "field 'mIvHead'");
    view = finder.findRequiredView(source, R.id.tv_level, "field 'mTvLevel'");
    target.mTvLevel = finder.castView(view, R.id.tv_level, "field 'mTvLevel'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_study_level, "field 'mTvStudyLevel'");
    target.mTvStudyLevel = finder.castView(view, R.id.tv_study_level, "field 'mTvStudyLevel'");
    view = finder.findRequiredView(source, R.id.tv_school, "field 'mTvSchool'");
    target.mTvSchool = finder.castView(view, R.id.tv_school, "field 'mTvSchool'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.tv_rank, "field 'mTvRank'");
    target.mTvRank = finder.castView(view, R.id.tv_rank, "field 'mTvRank'");
    view = finder.findRequiredView(source, R.id.tv_question, "field 'mTvQuestion'");
    target.mTvQuestion = finder.castView(view, R.id.tv_question, "field 'mTvQuestion'");
    view = finder.findRequiredView(source, R.id.tv_topic, "field 'mTvTopic'");
    target.mTvTopic = finder.castView(view, R.id.tv_topic, "field 'mTvTopic'");
    view = finder.findRequiredView(source, R.id.tv_study, "field 'mTvStudy'");
    target.mTvStudy = finder.castView(view, R.id.tv_study, "field 'mTvStudy'");
    view = finder.findRequiredView(source, R.id.tv_test, "field 'mTvTest'");
    target.mTvTest = finder.castView(view, R.id.tv_test, "field 'mTvTest'");
    view = finder.findRequiredView(source, R.id.tv_starfive, "field 'mTvStarfive'");
    target.mTvStarfive = finder.castView(view, R.id.tv_starfive, "field 'mTvStarfive'");
    view = finder.findRequiredView(source, R.id.tv_number, "field 'mTvNumber'");
    target.mTvNumber = finder.castView(view, R.id.tv_number, "field 'mTvNumber'");
    view = finder.findRequiredView(source, R.id.tv_star, "field 'mTvStar'");
    target.mTvStar = finder.castView(view, R.id.tv_star, "field 'mTvStar'");
    view = finder.findRequiredView(source, R.id.tv_college, "field 'mTvCollege'");
    target.mTvCollege = finder.castView(view, R.id.tv_college, "field 'mTvCollege'");
    view = finder.findRequiredView(source, R.id.toolbar_right_text, "field 'toolbarRightText'");
    target.toolbarRightText = finder.castView(view, R.id.toolbar_right_text, "field 'toolbarRightText'");
    // tvMonth is the month label. Besides its text, the activity reads its width and height to
    // size and place the month popup.
    view = finder.findRequiredView(source, R.id.tv_month, "field 'tvMonth'");
    target.tvMonth = finder.castView(view, R.id.tv_month, "field 'tvMonth'");
    view = finder.findRequiredView(source, R.id.ll_xunzhang1, "field 'llXunzhang1'");
    target.llXunzhang1 = finder.castView(view, R.id.ll_xunzhang1, "field 'llXunzhang1'");
    view = finder.findRequiredView(source, R.id.ll_xunzhang2, "field 'llXunzhang2'");
    target.llXunzhang2 = finder.castView(view, R.id.ll_xunzhang2, "field 'llXunzhang2'");
    view = finder.findRequiredView(source, R.id.tv_titihao, "field 'tvTitihao'");
    target.tvTitihao = finder.castView(view, R.id.tv_titihao, "field 'tvTitihao'");
    view = finder.findRequiredView(source, R.id.tv_daojishi, "field 'tvDaojishi'");
    target.tvDaojishi = finder.castView(view, R.id.tv_daojishi, "field 'tvDaojishi'");
    // The root container is bound as well; the activity also looks up this same id again to anchor
    // its share popup.
    view = finder.findRequiredView(source, R.id.activity_baogao, "field 'activityBaogao'");
    target.activityBaogao = finder.castView(view, R.id.activity_baogao, "field 'activityBaogao'");
  }

  /**
   * Nulls every field that bind set, so the activity drops its references to the views. After this
   * call, any code that reads these fields sees null, so it must run only once the views are no
   * longer used.
   */
  @Override public void unbind(T target) {
    target.mToolbarLeft = null;
    target.mToolbarTitle = null;
    target.mToolbar = null;
    target.mToolbarRightImg = null;
    target.mIvHead = null;
    target.mTvLevel = null;
    target.mTvName = null;
    target.mTvStudyLevel = null;
    target.mTvSchool = null;
    target.mTvTime = null;
    target.mTvRank = null;
    target.mTvQuestion = null;
    target.mTvTopic = null;
    target.mTvStudy = null;
    target.mTvTest = null;
    target.mTvStarfive = null;
    target.mTvNumber = null;
    target.mTvStar = null;
    target.mTvCollege = null;
    target.toolbarRightText = null;
    target.tvMonth = null;
    target.llXunzhang1 = null;
    target.llXunzhang2 = null;
    target.tvTitihao = null;
    target.tvDaojishi = null;
    target.activityBaogao = null;
  }
}
