/*
 * Displays good-special items delivered by SpecialEvent over EventBus, much as
 * GoodQuestionFragment handles questions. initData attaches a GoodSpecialAdapter to an empty list
 * that onEvent clears and refills in place. An event whose cursor differs from getCursor() is
 * ignored, and one with no items empties the list and shows llContent.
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
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tornetec.android.R;
import com.tornetec.android.adapter.GoodSpecialAdapter;
import com.tornetec.android.event.SpecialEvent;
import com.tornetec.android.model.ItemGoodSpecial;
import com.tornetec.android.ui.BaseFragment;
import com.tornetec.android.utils.Utility;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GoodSepcialFragment extends BaseFragment implements View.OnClickListener {

    @Bind(R.id.lv_good_special)
    ListView lvGoodSpecial;
    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.ll_content)
    LinearLayout llContent;

    private GoodSpecialAdapter adapter;
    /**
     * Owned by this fragment but shared with the adapter by reference, so it must not be
     * reassigned after initData.
     */
    private List<ItemGoodSpecial> itemGoodSpecials;

    @Override
    public void bindListener() {

    }

    @Override
    public void initData() {
        lvGoodSpecial.setFocusable(false);

        itemGoodSpecials = new ArrayList<>();
        adapter = new GoodSpecialAdapter(mContext, itemGoodSpecials);
        lvGoodSpecial.setAdapter(adapter);
    }

    @Override
    public int getLayoutId() {

        return R.layout.fragment_good_special;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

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
        // Returns true because SpecialEvent is this fragment's only source of rows.
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SpecialEvent event) {
        Log.i("GoodSpecialFragment 1", "" + itemGoodSpecials.size());
        Log.i("GoodSpecialFragment 2", "" + (event.getItemGoodSpecials() == null ? 0 : event.getItemGoodSpecials().size()));
        Log.i("GoodSpecialFragment 2", "" + event.getCursor());
        Log.i("GoodSpecialFragment 2", "" + getCursor());


        // For example, an event with cursor 2 that reaches a fragment whose getCursor() is 1
        // changes nothing, neither the rows nor any visibility.
        if (event.getCursor() == getCursor()) {
            if (event.getItemGoodSpecials() != null && event.getItemGoodSpecials().size() > 0) {
                // llContent, not tvContent, is hidden here, so the empty-state container and the
                // list are always toggled as opposites.
                llContent.setVisibility(View.GONE);
                itemGoodSpecials.clear();
                itemGoodSpecials.addAll(event.getItemGoodSpecials());
                adapter.notifyDataSetChanged();
                Utility.setListViewHeightBasedOnChildren(lvGoodSpecial);
                Log.i("GoodSpecialFragment 3", "" + itemGoodSpecials.size());
            } else {
                // On a null or empty list, llContent is shown rather than tvContent, and earlier
                // rows are cleared.
                itemGoodSpecials.clear();
                adapter.notifyDataSetChanged();
                Utility.setListViewHeightBasedOnChildren(lvGoodSpecial);
                llContent.setVisibility(View.VISIBLE);
            }
        }
    }

}
