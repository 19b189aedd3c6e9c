/*
 * Shows a list of ItemGoodStudyList entries that arrive through a StudyListEvent rather than being
 * loaded here. initData creates an empty backing list and its adapter. onEvent, delivered on the
 * main thread, refills that same list when the event's cursor matches this fragment's getCursor().
 * It then shows or hides llContent depending on whether any items came.
 */
package com.tornetec.android.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tornetec.android.R;
import com.tornetec.android.adapter.GoodStudyListAdapter;
import com.tornetec.android.event.StudyListEvent;
import com.tornetec.android.model.ItemGoodStudyList;
import com.tornetec.android.ui.BaseFragment;
import com.tornetec.android.utils.Utility;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StudyListFragment extends BaseFragment implements View.OnClickListener {

    private GoodStudyListAdapter goodStudyListAdapter;
    /**
     * Created in initData and handed to the adapter. onEvent clears and refills this same instance
     * rather than replacing it, then calls notifyDataSetChanged.
     */
    private List<ItemGoodStudyList> itemGoodStudyLists;

    @Bind(R.id.lv_study_list)
    ListView lvStudyList;

    @Bind(R.id.ll_content)
    LinearLayout llContent;



    @Override
    public void bindListener() {
    }

    @Override
    public void initData() {
        lvStudyList.setFocusable(false);
        itemGoodStudyLists = new ArrayList<>();
        goodStudyListAdapter = new GoodStudyListAdapter(mContext, itemGoodStudyLists);
        lvStudyList.setAdapter(goodStudyListAdapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_study_list;
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // Binding comes before initData because initData uses lvStudyList. initData in turn must
        // run before any onEvent, which uses the list, the adapter and both bound views.
        ButterKnife.bind(this, view);
        initData();
        bindListener();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    protected boolean registerEventBus() {
        // Returns true, the flag this fragment pairs with its @Subscribe onEvent handler.
        return true;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(StudyListEvent event) {
        // Events with a different cursor are ignored. For example, an event with cursor 2 updates
        // only a fragment whose getCursor() is 2.
        if (event.getCursor() == getCursor()) {
            if (event.getItemGoodStudyLists()!=null&&event.getItemGoodStudyLists().size() > 0) {
                // Clearing first makes the result replace earlier items instead of adding to them.
                itemGoodStudyLists.clear();
                itemGoodStudyLists.addAll(event.getItemGoodStudyLists());
                goodStudyListAdapter.notifyDataSetChanged();
                Utility.setListViewHeightBasedOnChildren(lvStudyList);
                // Items arrived, so llContent is hidden; the else branch shows it when none came.
                llContent.setVisibility(View.GONE);
                Log.i("GoodstudylistFragment",""+itemGoodStudyLists.size());
            } else {
                // A null or empty result shows llContent and clears any earlier items.
                itemGoodStudyLists.clear();
                goodStudyListAdapter.notifyDataSetChanged();
                Utility.setListViewHeightBasedOnChildren(lvStudyList);
                llContent.setVisibility(View.VISIBLE);
            }
        }
    }
}
