/*
 * Connects CenterFragment's view fields to the views of its inflated layout, and disconnects them
 * again. bind looks up each id under source through the ButterKnife Finder, checks the found view
 * against the field's declared type and stores it on target. unbind sets the same fields back to
 * null. The fields are written directly, so they must stay non-private and in this package, and
 * any field added to or removed from bind needs the matching line in unbind.
 */
package com.tornetec.android.ui.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornetec.android.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Typed on T so one binder serves CenterFragment and any subclass of it, with every field write
 * going through the CenterFragment type.
 */
@SuppressWarnings("unchecked")
public class CenterFragment$$ViewBinder<T extends com.tornetec.android.ui.main.CenterFragment> implements ButterKnife.ViewBinder<T> {

    /**
     * Every lookup is required: findRequiredView throws an IllegalStateException when the id is
     * not found under source, and castView throws one when the found view has a different type.
     * The quoted field text only feeds those error messages. An exception stops binding partway,
     * so the fields after the failing one stay unset.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; its value only matters between a find and the cast
        // that follows it.
        View view;
        // source is whatever root the caller hands to ButterKnife.bind. CenterFragment passes its
        // freshly inflated fragment view, so ids are searched only inside that layout.
        view = finder.findRequiredView(source, R.id.iv_erweima, "field 'mIvErweima'");
        target.mIvErweima = (ImageView) finder.castView(view, R.id.iv_erweima, "field 'mIvErweima'");
        view = finder.findRequiredView(source, R.id.iv_set, "field 'mIvSet'");
        target.mIvSet = (ImageView) finder.castView(view, R.id.iv_set, "field 'mIvSet'");
        view = finder.findRequiredView(source, R.id.iv_head, "field 'mIvHead'");
        // iv_head must be a SimpleDraweeView in the layout, not a plain ImageView, or castView
        // fails here.
        target.mIvHead = (SimpleDraweeView) finder.castView(view, R.id.iv_head, "field 'mIvHead'");
        view = finder.findRequiredView(source, R.id.tv_well_level, "field 'mTvWellLevel'");
        target.mTvWellLevel = (TextView) finder.castView(view, R.id.tv_well_level, "field 'mTvWellLevel'");
        view = finder.findRequiredView(source, R.id.tv_level, "field 'mTvLevel'");
        target.mTvLevel = (TextView) finder.castView(view, R.id.tv_level, "field 'mTvLevel'");
        view = finder.findRequiredView(source, R.id.tv_titi_number, "field 'mTvTitiNumber'");
        target.mTvTitiNumber = (TextView) finder.castView(view, R.id.tv_titi_number, "field 'mTvTitiNumber'");
        view = finder.findRequiredView(source, R.id.tv_integral, "field 'mTvIntegral'");
        target.mTvIntegral = (TextView) finder.castView(view, R.id.tv_integral, "field 'mTvIntegral'");
        view = finder.findRequiredView(source, R.id.tv_money, "field 'mTvMoney'");
        target.mTvMoney = (TextView) finder.castView(view, R.id.tv_money, "field 'mTvMoney'");
        view = finder.findRequiredView(source, R.id.tv_vip, "field 'mTvVip'");
        target.mTvVip = (TextView) finder.castView(view, R.id.tv_vip, "field 'mTvVip'");
        view = finder.findRequiredView(source, R.id.ll_vip, "field 'mLlVip'");
        target.mLlVip = (LinearLayout) finder.castView(view, R.id.ll_vip, "field 'mLlVip'");
        view = finder.findRequiredView(source, R.id.ll_xunzhang, "field 'mLlXunzhang'");
        target.mLlXunzhang = (LinearLayout) finder.castView(view, R.id.ll_xunzhang, "field 'mLlXunzhang'");
        view = finder.findRequiredView(source, R.id.rl_school, "field 'mRlSchool'");
        // rl_school is bound as a RelativeLayout, so changing its tag in the layout means changing
        // this cast and the field type together.
        target.mRlSchool = (RelativeLayout) finder.castView(view, R.id.rl_school, "field 'mRlSchool'");
        view = finder.findRequiredView(source, R.id.ll_qianbao, "field 'mLlQianbao'");
        target.mLlQianbao = (LinearLayout) finder.castView(view, R.id.ll_qianbao, "field 'mLlQianbao'");
        view = finder.findRequiredView(source, R.id.ll_zuji, "field 'mLlZuji'");
        target.mLlZuji = (LinearLayout) finder.castView(view, R.id.ll_zuji, "field 'mLlZuji'");
        view = finder.findRequiredView(source, R.id.ll_qiandao, "field 'mLlQiandao'");
        target.mLlQiandao = (LinearLayout) finder.castView(view, R.id.ll_qiandao, "field 'mLlQiandao'");
        view = finder.findRequiredView(source, R.id.ll_fenlei, "field 'mLlFenlei'");
        target.mLlFenlei = (LinearLayout) finder.castView(view, R.id.ll_fenlei, "field 'mLlFenlei'");
        view = finder.findRequiredView(source, R.id.ll_pinglun, "field 'mLlPinglun'");
        target.mLlPinglun = (LinearLayout) finder.castView(view, R.id.ll_pinglun, "field 'mLlPinglun'");
        view = finder.findRequiredView(source, R.id.ll_lizhiyu, "field 'mLlLizhiyu'");
        target.mLlLizhiyu = (LinearLayout) finder.castView(view, R.id.ll_lizhiyu, "field 'mLlLizhiyu'");
        view = finder.findRequiredView(source, R.id.ll_haoyou, "field 'mLlHaoyou'");
        target.mLlHaoyou = (LinearLayout) finder.castView(view, R.id.ll_haoyou, "field 'mLlHaoyou'");
        view = finder.findRequiredView(source, R.id.ll_baogao, "field 'mLlBaogao'");
        target.mLlBaogao = (LinearLayout) finder.castView(view, R.id.ll_baogao, "field 'mLlBaogao'");
        view = finder.findRequiredView(source, R.id.ll_zixun, "field 'mLlZixun'");
        target.mLlZixun = (LinearLayout) finder.castView(view, R.id.ll_zixun, "field 'mLlZixun'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
        target.mTvName = (TextView) finder.castView(view, R.id.tv_name, "field 'mTvName'");
        view = finder.findRequiredView(source, R.id.iv_background, "field 'mIvBackground'");
        target.mIvBackground = (ImageView) finder.castView(view, R.id.iv_background, "field 'mIvBackground'");
        view = finder.findRequiredView(source, R.id.iv_college, "field 'mIvCollege'");
        target.mIvCollege = (ImageView) finder.castView(view, R.id.iv_college, "field 'mIvCollege'");
        view = finder.findRequiredView(source, R.id.tv_college, "field 'mTvCollege'");
        target.mTvCollege = (TextView) finder.castView(view, R.id.tv_college, "field 'mTvCollege'");
        // The remaining lookups follow the same pattern. Their order has no effect on the result
        // because each lookup is independent of the others.
        view = finder.findRequiredView(source, R.id.iv_wenhao3, "field 'ivWenhao3'");
        target.ivWenhao3 = (ImageView) finder.castView(view, R.id.iv_wenhao3, "field 'ivWenhao3'");
        view = finder.findRequiredView(source, R.id.tv_1, "field 'tv1'");
        target.tv1 = (TextView) finder.castView(view, R.id.tv_1, "field 'tv1'");
        view = finder.findRequiredView(source, R.id.ll_integral, "field 'llIntegral'");
        target.llIntegral = (LinearLayout) finder.castView(view, R.id.ll_integral, "field 'llIntegral'");
        view = finder.findRequiredView(source, R.id.tv_2, "field 'tv2'");
        target.tv2 = (TextView) finder.castView(view, R.id.tv_2, "field 'tv2'");
        view = finder.findRequiredView(source, R.id.ll_money, "field 'llMoney'");
        target.llMoney = (LinearLayout) finder.castView(view, R.id.ll_money, "field 'llMoney'");
        view = finder.findRequiredView(source, R.id.tv_3, "field 'tv3'");
        target.tv3 = (TextView) finder.castView(view, R.id.tv_3, "field 'tv3'");
    }

    /**
     * Nulls every field that bind assigned, dropping the references to the destroyed view.
     * CenterFragment's null checks on mIvBackground and mLlXunzhang rely on this to tell that the
     * view is gone.
     */
    @Override
    public void unbind(T target) {
        target.mIvErweima = null;
        target.mIvSet = null;
        target.mIvHead = null;
        target.mTvWellLevel = null;
        target.mTvLevel = null;
        target.mTvTitiNumber = null;
        target.mTvIntegral = null;
        target.mTvMoney = null;
        target.mTvVip = null;
        target.mLlVip = null;
        target.mLlXunzhang = null;
        target.mRlSchool = null;
        target.mLlQianbao = null;
        target.mLlZuji = null;
        target.mLlQiandao = null;
        target.mLlFenlei = null;
        target.mLlPinglun = null;
        target.mLlLizhiyu = null;
        target.mLlHaoyou = null;
        target.mLlBaogao = null;
        target.mLlZixun = null;
        target.mTvName = null;
        target.mIvBackground = null;
        target.mIvCollege = null;
        target.mTvCollege = null;
        target.ivWenhao3 = null;
        target.tv1 = null;
        target.llIntegral = null;
        target.tv2 = null;
        target.llMoney = null;
        target.tv3 = null;
    }
}
