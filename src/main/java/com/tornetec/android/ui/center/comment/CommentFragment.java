/*
 * Shows the signed-in user's review comments in a pull-to-refresh list backed by MyReviewAdapter.
 * onCreateView inflates the layout, binds the views and calls initData, which installs an empty
 * adapter, enables pulling from both ends and starts the first load. Every load goes through
 * getComments. The first load and a pull down send comment_id 0 and replace the list, while a pull
 * up sends the adapter's latest comment id and appends the results. Views are unbound in
 * onDestroyView, so mMyReviewList is usable only between those two callbacks.
 */
package com.tornetec.android.ui.center.comment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tornetec.android.ATTApplication;
import com.tornetec.android.R;
import com.tornetec.android.adapter.MyReviewAdapter;
import com.tornetec.android.model.CommentList;
import com.tornetec.android.ui.BaseFragment;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class CommentFragment extends BaseFragment {

    @Bind(R.id.my_review_list)
    PullToRefreshListView mMyReviewList;

    List<CommentList.Results> mItemComments;
    private MyReviewAdapter mMyReviewAdapter;

    public static CommentFragment newInstance() {
        CommentFragment reviewFragment = new CommentFragment();
        return reviewFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_comment_student, container, false);
        // Binding must come before initData, which uses mMyReviewList straight away.
        ButterKnife.bind(this, rootView);
        initData();
        bindListener();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void bindListener() {


    }

    @Override
    public void initData() {
        mMyReviewAdapter = new MyReviewAdapter(getActivity(), new ArrayList<CommentList.Results>());
        mMyReviewList.setAdapter(mMyReviewAdapter);
        // Sets the label only for the pull-from-end gesture; no label for pulling down is set
        // here.
        mMyReviewList.setPullLabel("上拉刷新", PullToRefreshBase.Mode.PULL_FROM_END);
        mMyReviewList.setMode(PullToRefreshBase.Mode.BOTH);
        mMyReviewList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                getComments(0);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The id from getLatestCommentId serves as the cursor. For example, a latest id of
                // 42 requests comment_id=42, and the reply is appended to the rows already shown.
                getComments(mMyReviewAdapter.getLatestCommentId());
            }
        });
        //加载数据
        getComments(0);
    }

    /**
     * Get comments; a comment_id of 0 reloads the list from the start.
     */
    private void getComments(final int comment_id) {
        // The user id is read from the application singleton on every call, so each request
        // follows whichever user is stored at that moment.
        String url = "http://api.example/app/v1.0/comments/" + "?id=" + ATTApplication.getInstance().getUserInfo().getId() + "&type=3" + "&comment_id=" + comment_id + "&pageSize=" + Integer.MAX_VALUE;
        getDataFromServer(Request.Method.GET, url, CommentList.class, new Response.Listener<CommentList>() {
            @Override
            public void onResponse(CommentList response) {
                // Both callbacks stop the refresh indicator first, so the pull gesture is released
                // whether the request succeeds or fails.
                mMyReviewList.onRefreshComplete();
                Logger.d("getComments.onResponse:" + response);
                // Only a reload from the start clears the old rows; pull-up results are added
                // after the existing ones.
                if (comment_id == 0)
                    mMyReviewAdapter.clear();
                mMyReviewAdapter.addDataList(response.getResults());
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                mMyReviewList.onRefreshComplete();
                // On failure the list keeps its current rows, and the error is only logged.
                Logger.d("getComments.onErrorResponse:" + error);
            }
        });
    }
}
