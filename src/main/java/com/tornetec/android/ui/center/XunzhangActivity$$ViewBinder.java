/*
 * Connects each view field of XunzhangActivity to the view with the matching resource id, and
 * later lets go of them. ButterKnife.bind(this) in the activity's onCreate reaches bind. For each
 * id, bind looks the view up in source, checks that it is present, casts it to the field's
 * declared type and stores it on target. unbind sets the same 66 fields back to null. The activity
 * must set its content view before bind runs, because every lookup here is required and fails
 * loudly when the view is absent. Field names and ids must stay in step with the annotations on
 * the activity and with the layout.
 */
package com.tornetec.android.ui.center;

import android.view.View;

import butterknife.ButterKnife;

import com.tornetec.android.R;

/**
 * T may be XunzhangActivity or a subclass of it. The fields are package-private, so this class
 * must stay in the same package as the activity for the direct assignments below to compile.
 */
public class XunzhangActivity$$ViewBinder<T extends com.tornetec.android.ui.center.XunzhangActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field is bound by findRequiredView and castView on the same id and the same description
   * string. ButterKnife puts that description in the exception message, so a missing or wrongly
   * typed view reports which field broke. The steps run in order and stop at the first failure, so
   * a throw partway leaves earlier fields set and later ones untouched. For example, a layout
   * without tv_medal_name_4 leaves the toolbar and slots 1 to 3 filled, and slot 4 onward null.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; it only carries the found view from a lookup line to
    // the cast line that follows it.
    View view;
    // For an activity, source is the activity itself and the search runs over its content view. An
    // id that exists in some other layout but not in activity_xunzhang still fails here.
    view = finder.findRequiredView(source, R.id.toolbar_left, "field 'mToolbarLeft'");
    // castView assigns the found view to the field's declared type, ImageView here. If the layout
    // puts a different widget under this id, the cast fails with an IllegalStateException naming
    // the field rather than a bare ClassCastException.
    target.mToolbarLeft = finder.castView(view, R.id.toolbar_left, "field 'mToolbarLeft'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'");
    target.mToolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'mToolbarTitle'");
    // initData later hands mToolbar to setSupportActionBar, so it must be bound before that call.
    // Its declared type is the support Toolbar, and a framework Toolbar under the same id would
    // fail this cast.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.toolbar_right_text, "field 'toolbarRightText'");
    target.toolbarRightText = finder.castView(view, R.id.toolbar_right_text, "field 'toolbarRightText'");
    view = finder.findRequiredView(source, R.id.toolbar_right_img, "field 'toolbarRightImg'");
    target.toolbarRightImg = finder.castView(view, R.id.toolbar_right_img, "field 'toolbarRightImg'");
    // Slot 1 starts here. Every slot n from 1 to 10 binds six views in the same order: name,
    // level, content, progress text, total text and the bar. onGetMedal fills slot n from the
    // result whose id is n. An eleventh medal would therefore need six lookups here, six fields,
    // six nulls in unbind and a case in onGetMedal.
    view = finder.findRequiredView(source, R.id.tv_medal_name_1, "field 'tvMedalName1'");
    target.tvMedalName1 = finder.castView(view, R.id.tv_medal_name_1, "field 'tvMedalName1'");
    view = finder.findRequiredView(source, R.id.tv_medal_level_1, "field 'tvMedalLevel1'");
    target.tvMedalLevel1 = finder.castView(view, R.id.tv_medal_level_1, "field 'tvMedalLevel1'");
    view = finder.findRequiredView(source, R.id.tv_medal_content_1, "field 'tvMedalContent1'");
    target.tvMedalContent1 = finder.castView(view, R.id.tv_medal_content_1, "field 'tvMedalContent1'");
    view = finder.findRequiredView(source, R.id.tv_medal_progress_1, "field 'tvMedalProgress1'");
    target.tvMedalProgress1 = finder.castView(view, R.id.tv_medal_progress_1, "field 'tvMedalProgress1'");
    view = finder.findRequiredView(source, R.id.tv_medal_total_1, "field 'tvMedalTotal1'");
    target.tvMedalTotal1 = finder.castView(view, R.id.tv_medal_total_1, "field 'tvMedalTotal1'");
    // The bar is cast to ProgressBar. The activity drives its setMax and setProgress from the
    // medal's total and progress values, while the two text views above show the same numbers as
    // strings.
    view = finder.findRequiredView(source, R.id.progress_bar_medal_1, "field 'progressBarMedal1'");
    target.progressBarMedal1 = finder.castView(view, R.id.progress_bar_medal_1, "field 'progressBarMedal1'");
    view = finder.findRequiredView(source, R.id.tv_medal_name_2, "field 'tvMedalName2'");
    target.tvMedalName2 = finder.castView(view, R.id.tv_medal_name_2, "field 'tvMedalName2'");
    view = finder.findRequiredView(source, R.id.tv_medal_level_2, "field 'tvMedalLevel2'");
    target.tvMedalLevel2 = finder.castView(view, R.id.tv_medal_level_2, "field 'tvMedalLevel2'");
    view = finder.findRequiredView(source, R.id.tv_medal_content_2, "field 'tvMedalContent2'");
    target.tvMedalContent2 = finder.castView(view, R.id.tv_medal_content_2, "field 'tvMedalContent2'");
    view = finder.findRequiredView(source, R.id.tv_medal_progress_2, "field 'tvMedalProgress2'");
    target.tvMedalProgress2 = finder.castView(view, R.id.tv_medal_progress_2, "field 'tvMedalProgress2'");
    view = finder.findRequiredView(source, R.id.tv_medal_total_2, "field 'tvMedalTotal2'");
    target.tvMedalTotal2 = finder.castView(view, R.id.tv_medal_total_2, "field 'tvMedalTotal2'");
    view = finder.findRequiredView(source, R.id.progress_bar_medal_2, "field 'progressBarMedal2'");
    target.progressBarMedal2 = finder.castView(view, R.id.progress_bar_medal_2, "field 'progressBarMedal2'");
    view = finder.findRequiredView(source, R.id.tv_medal_name_3, "field 'tvMedalName3'");
    target.tvMedalName3 = finder.castView(view, R.id.tv_medal_name_3, "field 'tvMedalName3'");
    view = finder.findRequiredView(source, R.id.tv_medal_level_3, "field 'tvMedalLevel3'");
    target.tvMedalLevel3 = finder.castView(view, R.id.tv_medal_level_3, "field 'tvMedalLevel3'");
    view = finder.findRequiredView(source, R.id.tv_medal_content_3, "field 'tvMedalContent3'");
    target.tvMedalContent3 = finder.castView(view, R.id.tv_medal_content_3, "field 'tvMedalContent3'");
    view = finder.findRequiredView(source, R.id.tv_medal_progress_3, "field 'tvMedalProgress3'");
    target.tvMedalProgress3 = finder.castView(view, R.id.tv_medal_progress_3, "field 'tvMedalProgress3'");
    view = finder.findRequiredView(source, R.id.tv_medal_total_3, "field 'tvMedalTotal3'");
    target.tvMedalTotal3 = finder.castView(view, R.id.tv_medal_total_3, "field 'tvMedalTotal3'");
    view = finder.findRequiredView(source, R.id.progress_bar_medal_3, "field 'progressBarMedal3'");
    target.progressBarMedal3 = finder.castView(view, R.id.progress_bar_medal_3, "field 'progressBarMedal3'");
    view = finder.findRequiredView(source, R.id.tv_medal_name_4, "field 'tvMedalName4'");
    target.tvMedalName4 = finder.castView(view, R.id.tv_medal_name_4, "field 'tvMedalName4'");
    view = finder.findRequiredView(source, R.id.tv_medal_level_4, "field 'tvMedalLevel4'");
    target.tvMedalLevel4 = finder.castView(view, R.id.tv_medal_level_4, "field 'tvMedalLevel4'");
    view = finder.findRequiredView(source, R.id.tv_medal_content_4, "field 'tvMedalContent4'");
    target.tvMedalContent4 = finder.castView(view, R.id.tv_medal_content_4, "field 'tvMedalContent4'");
    view = finder.findRequiredView(source, R.id.tv_medal_progress_4, "field 'tvMedalProgress4'");
    target.tvMedalProgress4 = finder.castView(view, R.id.tv_medal_progress_4, "field 'tvMedalProgress4'");
    view = finder.findRequiredView(source, R.id.tv_medal_total_4, "field 'tvMedalTotal4'");
    target.tvMedalTotal4 = finder.castView(view, R.id.tv_medal_total_4, "field 'tvMedalTotal4'");
    view = finder.findRequiredView(source, R.id.progress_bar_medal_4, "field 'progressBarMedal4'");
    target.progressBarMedal4 = finder.castView(view, R.id.progress_bar_medal_4, "field 'progressBarMedal4'");
    view = finder.findRequiredView(source, R.id.tv_medal_name_5, "field 'tvMedalName5'");
    target.tvMedalName5 = finder.castView(view, R.id.tv_medal_name_5, "field 'tvMedalName5'");
    view = finder.findRequiredView(source, R.id.tv_medal_level_5, "field 'tvMedalLevel5'");
    target.tvMedalLevel5 = finder.castView(view, R.id.tv_medal_level_5, "field 'tvMedalLevel5'");
    view = finder.findRequiredView(source, R.id.tv_medal_content_5, "field 'tvMedalContent5'");
    target.tvMedalContent5 = finder.castView(view, R.id.tv_medal_content_5, "field 'tvMedalContent5'");
    view = finder.findRequiredView(source, R.id.tv_medal_progress_5, "field 'tvMedalProgress5'");
    target.tvMedalProgress5 = finder.castView(view, R.id.tv_medal_progress_5, "field 'tvMedalProgress5'");
    view = finder.findRequiredView(source, R.id.tv_medal_total_5, "field 'tvMedalTotal5'");
    target.tvMedalTotal5 = finder.castView(view, R.id.tv_medal_total_5, "field 'tvMedalTotal5'");
    view = finder.findRequiredView(source, R.id.progress_bar_medal_5, "field 'progressBarMedal5'");
    target.progressBarMedal5 = finder.castView(view, R.id.progress_bar_medal_5, "field 'progressBarMedal5'");
    view = finder.findRequiredView(source, R.id.tv_medal_name_6, "field 'tvMedalName6'");
    target.tvMedalName6 = finder.castView(view, R.id.tv_medal_name_6, "field 'tvMedalName6'");
    view = finder.findRequiredView(source, R.id.tv_medal_level_6, "field 'tvMedalLevel6'");
    target.tvMedalLevel6 = finder.castView(view, R.id.tv_medal_level_6, "field 'tvMedalLevel6'");
    view = finder.findRequiredView(source, R.id.tv_medal_content_6, "field 'tvMedalContent6'");
    target.tvMedalContent6 = finder.castView(view, R.id.tv_medal_content_6, "field 'tvMedalContent6'");
    view = finder.findRequiredView(source, R.id.tv_medal_progress_6, "field 'tvMedalProgress6'");
    target.tvMedalProgress6 = finder.castView(view, R.id.tv_medal_progress_6, "field 'tvMedalProgress6'");
    view = finder.findRequiredView(source, R.id.tv_medal_total_6, "field 'tvMedalTotal6'");
    target.tvMedalTotal6 = finder.castView(view, R.id.tv_medal_total_6, "field 'tvMedalTotal6'");
    view = finder.findRequiredView(source, R.id.progress_bar_medal_6, "field 'progressBarMedal6'");
    target.progressBarMedal6 = finder.castView(view, R.id.progress_bar_medal_6, "field 'progressBarMedal6'");
    view = finder.findRequiredView(source, R.id.tv_medal_name_7, "field 'tvMedalName7'");
    target.tvMedalName7 = finder.castView(view, R.id.tv_medal_name_7, "field 'tvMedalName7'");
    view = finder.findRequiredView(source, R.id.tv_medal_level_7, "field 'tvMedalLevel7'");
    target.tvMedalLevel7 = finder.castView(view, R.id.tv_medal_level_7, "field 'tvMedalLevel7'");
    view = finder.findRequiredView(source, R.id.tv_medal_content_7, "field 'tvMedalContent7'");
    target.tvMedalContent7 = finder.castView(view, R.id.tv_medal_content_7, "field 'tvMedalContent7'");
    view = finder.findRequiredView(source, R.id.tv_medal_progress_7, "field 'tvMedalProgress7'");
    target.tvMedalProgress7 = finder.castView(view, R.id.tv_medal_progress_7, "field 'tvMedalProgress7'");
    view = finder.findRequiredView(source, R.id.tv_medal_total_7, "field 'tvMedalTotal7'");
    target.tvMedalTotal7 = finder.castView(view, R.id.tv_medal_total_7, "field 'tvMedalTotal7'");
    view = finder.findRequiredView(source, R.id.progress_bar_medal_7, "field 'progressBarMedal7'");
    target.progressBarMedal7 = finder.castView(view, R.id.progress_bar_medal_7, "field 'progressBarMedal7'");
    view = finder.findRequiredView(source, R.id.tv_medal_name_8, "field 'tvMedalName8'");
    target.tvMedalName8 = finder.castView(view, R.id.tv_medal_name_8, "field 'tvMedalName8'");
    view = finder.findRequiredView(source, R.id.tv_medal_level_8, "field 'tvMedalLevel8'");
    target.tvMedalLevel8 = finder.castView(view, R.id.tv_medal_level_8, "field 'tvMedalLevel8'");
    view = finder.findRequiredView(source, R.id.tv_medal_content_8, "field 'tvMedalContent8'");
    target.tvMedalContent8 = finder.castView(view, R.id.tv_medal_content_8, "field 'tvMedalContent8'");
    view = finder.findRequiredView(source, R.id.tv_medal_progress_8, "field 'tvMedalProgress8'");
    target.tvMedalProgress8 = finder.castView(view, R.id.tv_medal_progress_8, "field 'tvMedalProgress8'");
    view = finder.findRequiredView(source, R.id.tv_medal_total_8, "field 'tvMedalTotal8'");
    target.tvMedalTotal8 = finder.castView(view, R.id.tv_medal_total_8, "field 'tvMedalTotal8'");
    view = finder.findRequiredView(source, R.id.progress_bar_medal_8, "field 'progressBarMedal8'");
    target.progressBarMedal8 = finder.castView(view, R.id.progress_bar_medal_8, "field 'progressBarMedal8'");
    view = finder.findRequiredView(source, R.id.tv_medal_name_9, "field 'tvMedalName9'");
    target.tvMedalName9 = finder.castView(view, R.id.tv_medal_name_9, "field 'tvMedalName9'");
    view = finder.findRequiredView(source, R.id.tv_medal_level_9, "field 'tvMedalLevel9'");
    target.tvMedalLevel9 = finder.castView(view, R.id.tv_medal_level_9, "field 'tvMedalLevel9'");
    view = finder.findRequiredView(source, R.id.tv_medal_content_9, "field 'tvMedalContent9'");
    target.tvMedalContent9 = finder.castView(view, R.id.tv_medal_content_9, "field 'tvMedalContent9'");
    view = finder.findRequiredView(source, R.id.tv_medal_progress_9, "field 'tvMedalProgress9'");
    target.tvMedalProgress9 = finder.castView(view, R.id.tv_medal_progress_9, "field 'tvMedalProgress9'");
    view = finder.findRequiredView(source, R.id.tv_medal_total_9, "field 'tvMedalTotal9'");
    target.tvMedalTotal9 = finder.castView(view, R.id.tv_medal_total_9, "field 'tvMedalTotal9'");
    view = finder.findRequiredView(source, R.id.progress_bar_medal_9, "field 'progressBarMedal9'");
    target.progressBarMedal9 = finder.castView(view, R.id.progress_bar_medal_9, "field 'progressBarMedal9'");
    // Slot 10 uses a two-digit suffix in both the id and the field name. tv_medal_name_10 is a
    // separate id from tv_medal_name_1, so the suffix must be copied in full when editing.
    view = finder.findRequiredView(source, R.id.tv_medal_name_10, "field 'tvMedalName10'");
    target.tvMedalName10 = finder.castView(view, R.id.tv_medal_name_10, "field 'tvMedalName10'");
    view = finder.findRequiredView(source, R.id.tv_medal_level_10, "field 'tvMedalLevel10'");
    target.tvMedalLevel10 = finder.castView(view, R.id.tv_medal_level_10, "field 'tvMedalLevel10'");
    view = finder.findRequiredView(source, R.id.tv_medal_content_10, "field 'tvMedalContent10'");
    target.tvMedalContent10 = finder.castView(view, R.id.tv_medal_content_10, "field 'tvMedalContent10'");
    view = finder.findRequiredView(source, R.id.tv_medal_progress_10, "field 'tvMedalProgress10'");
    target.tvMedalProgress10 = finder.castView(view, R.id.tv_medal_progress_10, "field 'tvMedalProgress10'");
    view = finder.findRequiredView(source, R.id.tv_medal_total_10, "field 'tvMedalTotal10'");
    target.tvMedalTotal10 = finder.castView(view, R.id.tv_medal_total_10, "field 'tvMedalTotal10'");
    view = finder.findRequiredView(source, R.id.progress_bar_medal_10, "field 'progressBarMedal10'");
    target.progressBarMedal10 = finder.castView(view, R.id.progress_bar_medal_10, "field 'progressBarMedal10'");
    // The LinearLayout with id activity_xunzhang is bound last. If the layout puts a different
    // container type under that id, this cast fails when the screen starts.
    view = finder.findRequiredView(source, R.id.activity_xunzhang, "field 'activityXunzhang'");
    target.activityXunzhang = finder.castView(view, R.id.activity_xunzhang, "field 'activityXunzhang'");
  }

  /**
   * Undoes bind by clearing every field that bind set, which drops this object's references to the
   * view tree. After it runs, any code touching these fields gets a NullPointerException, so it
   * must come only once the activity is done with its views.
   */
  @Override
  public void unbind(T target) {
    // The nulls follow the same order as bind: toolbar first, then slots 1 to 10, then the
    // container. A field added to bind can be checked against its place here.
    target.mToolbarLeft = null;
    target.mToolbarTitle = null;
    target.mToolbar = null;
    target.toolbarRightText = null;
    target.toolbarRightImg = null;
    target.tvMedalName1 = null;
    target.tvMedalLevel1 = null;
    target.tvMedalContent1 = null;
    target.tvMedalProgress1 = null;
    target.tvMedalTotal1 = null;
    target.progressBarMedal1 = null;
    target.tvMedalName2 = null;
    target.tvMedalLevel2 = null;
    target.tvMedalContent2 = null;
    target.tvMedalProgress2 = null;
    target.tvMedalTotal2 = null;
    target.progressBarMedal2 = null;
    target.tvMedalName3 = null;
    target.tvMedalLevel3 = null;
    target.tvMedalContent3 = null;
    target.tvMedalProgress3 = null;
    target.tvMedalTotal3 = null;
    target.progressBarMedal3 = null;
    target.tvMedalName4 = null;
    target.tvMedalLevel4 = null;
    target.tvMedalContent4 = null;
    target.tvMedalProgress4 = null;
    target.tvMedalTotal4 = null;
    target.progressBarMedal4 = null;
    target.tvMedalName5 = null;
    target.tvMedalLevel5 = null;
    target.tvMedalContent5 = null;
    target.tvMedalProgress5 = null;
    target.tvMedalTotal5 = null;
    target.progressBarMedal5 = null;
    target.tvMedalName6 = null;
    target.tvMedalLevel6 = null;
    target.tvMedalContent6 = null;
    target.tvMedalProgress6 = null;
    target.tvMedalTotal6 = null;
    target.progressBarMedal6 = null;
    target.tvMedalName7 = null;
    target.tvMedalLevel7 = null;
    target.tvMedalContent7 = null;
    target.tvMedalProgress7 = null;
    target.tvMedalTotal7 = null;
    target.progressBarMedal7 = null;
    target.tvMedalName8 = null;
    target.tvMedalLevel8 = null;
    target.tvMedalContent8 = null;
    target.tvMedalProgress8 = null;
    target.tvMedalTotal8 = null;
    target.progressBarMedal8 = null;
    target.tvMedalName9 = null;
    target.tvMedalLevel9 = null;
    target.tvMedalContent9 = null;
    target.tvMedalProgress9 = null;
    target.tvMedalTotal9 = null;
    target.progressBarMedal9 = null;
    target.tvMedalName10 = null;
    target.tvMedalLevel10 = null;
    target.tvMedalContent10 = null;
    target.tvMedalProgress10 = null;
    target.tvMedalTotal10 = null;
    target.progressBarMedal10 = null;
    target.activityXunzhang = null;
  }
}
