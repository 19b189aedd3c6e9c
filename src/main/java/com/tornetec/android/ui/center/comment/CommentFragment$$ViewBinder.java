/*
 * Attaches the my_review_list view to a CommentFragment's mMyReviewList field and clears it again
 * on unbind, so bind has to run before the fragment uses the field.
 */
package com.tornetec.android.ui.center.comment;

import android.view.View;

import butterknife.ButterKnife;

import com.tornetec.android.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class CommentFragment$$ViewBinder<T extends CommentFragment> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted field name is used only in the error raised when the id is absent from
        // source.
        view = finder.findRequiredView(source, R.id.my_review_list, "field 'mMyReviewList'");
        target.mMyReviewList = (PullToRefreshListView) finder.castView(view, R.id.my_review_list, "field 'mMyReviewList'");
    }

    @Override public void unbind(T target) {
        target.mMyReviewList = null;
    }
}
