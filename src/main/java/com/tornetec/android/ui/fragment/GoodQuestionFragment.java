/*
 * Displays a list of good-problem items that arrive through EventBus rather than from a request of
 * its own. onCreateView binds the views and runs initData, which attaches a GoodProblemAdapter to
 * an empty list that later events refill in place. Each QuestionEvent whose cursor matches this
 * fragment's getCursor() either shows its items or, when it has none, empties the list and shows
 * tvContent.
 */
package com.tornetec.android.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tornetec.android.R;
import com.tornetec.android.adapter.GoodProblemAdapter;
import com.tornetec.android.event.QuestionEvent;
import com.tornetec.android.model.ItemGoodProblem;
import com.tornetec.android.ui.BaseFragment;
import com.tornetec.android.utils.Utility;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GoodQuestionFragment extends BaseFragment implements View.OnClickListener {

    @Bind(R.id.lv_good_questions)
    ListView lvGoodQuestions;
    @Bind(R.id.tv_content)
    TextView tvContent;
    private List<ItemGoodProblem> itemGoodProblems;
    private GoodProblemAdapter adapter;

    @Override
    public void bindListener() {

    }

    @Override
    public void initData() {
        lvGoodQuestions.setFocusable(false);
        // The adapter holds this list, so onEvent must change it in place and call
        // notifyDataSetChanged rather than assign a new list.
        itemGoodProblems = new ArrayList<>();
        adapter = new GoodProblemAdapter(mContext,itemGoodProblems);
        lvGoodQuestions.setAdapter(adapter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(QuestionEvent event){
        if(event.getCursor() == getCursor()){
            if(event.getItemGoodProblems() != null && event.getItemGoodProblems().size() > 0){
                tvContent.setVisibility(View.GONE);
                itemGoodProblems.clear();
                itemGoodProblems.addAll(event.getItemGoodProblems());
                adapter.notifyDataSetChanged();
                Utility.setListViewHeightBasedOnChildren(lvGoodQuestions);
                Log.i("GoodQuestionFragment",""+itemGoodProblems.size());
            }else {
                // A null or empty list reveals tvContent and clears any earlier rows.
                itemGoodProblems.clear();
                adapter.notifyDataSetChanged();
                Utility.setListViewHeightBasedOnChildren(lvGoodQuestions);
                tvContent.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getLayoutId() {

        return R.layout.fragment_good_questions;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        System.out.println("start GoodQuestionFragment");
        View v = inflater.inflate(getLayoutId(), container, false);

        ButterKnife.bind(this, v);

        initData();
        bindListener();
        return v;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }

    }

    @Override
    protected boolean registerEventBus() {
        return true;
    }


}
