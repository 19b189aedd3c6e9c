/*
 * Connects MingshijiangkeActivity to the views of its layout through ButterKnife. bind looks up
 * ten views by resource id in the source, casts each to its field's type and stores it in the
 * matching activity field. unbind sets those same ten fields back to null. The activity calls
 * ButterKnife.bind(this) in onCreate before initData and bindListener, so the fields are filled
 * before either uses them.
 */
package com.tornetec.android.ui.mingshijiangke;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornetec.android.R;

public class MingshijiangkeActivity$$ViewBinder<T extends com.tornetec.android.ui.mingshijiangke.MingshijiangkeActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each view is fetched as required, so a layout lacking one of these ids makes binding fail
     * with an error naming the quoted field, instead of leaving that field null. castView then
     * converts the View to the field's declared type, such as ImageView for toolbarLeft or
     * RecyclerView for rvTopicList.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.toolbar_left, "field 'toolbarLeft'");
        target.toolbarLeft = finder.castView(view, R.id.toolbar_left, "field 'toolbarLeft'");
        view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
        target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
        view = finder.findRequiredView(source, R.id.toolbar_right_text, "field 'toolbarRightText'");
        target.toolbarRightText = finder.castView(view, R.id.toolbar_right_text, "field 'toolbarRightText'");
        view = finder.findRequiredView(source, R.id.toolbar_right_img, "field 'toolbarRightImg'");
        target.toolbarRightImg = finder.castView(view, R.id.toolbar_right_img, "field 'toolbarRightImg'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.activity_mingshijiangke, "field 'activityMingshijiangke'");
        target.activityMingshijiangke = finder.castView(view, R.id.activity_mingshijiangke, "field 'activityMingshijiangke'");
        view = finder.findRequiredView(source, R.id.rv_topic_list, "field 'rvTopicList'");
        target.rvTopicList = finder.castView(view, R.id.rv_topic_list, "field 'rvTopicList'");
        view = finder.findRequiredView(source, R.id.tv_kaogang_progress, "field 'tvKaogangProgress'");
        target.tvKaogangProgress = finder.castView(view, R.id.tv_kaogang_progress, "field 'tvKaogangProgress'");
        view = finder.findRequiredView(source, R.id.tv_subject, "field 'tvSubject'");
        target.tvSubject = finder.castView(view, R.id.tv_subject, "field 'tvSubject'");
        view = finder.findRequiredView(source, R.id.tv_grade, "field 'tvGrade'");
        target.tvGrade = finder.castView(view, R.id.tv_grade, "field 'tvGrade'");
    }

    /**
     * Clears exactly the fields that bind set, so the target no longer holds its views after
     * unbinding; a field added to bind needs a matching line here.
     */
    @Override public void unbind(T target) {
        target.toolbarLeft = null;
        target.toolbarTitle = null;
        target.toolbarRightText = null;
        target.toolbarRightImg = null;
        target.toolbar = null;
        target.activityMingshijiangke = null;
        target.rvTopicList = null;
        target.tvKaogangProgress = null;
        target.tvSubject = null;
        target.tvGrade = null;
    }
}
