/*
 * Shows three rank lists in one fragment, each in its own container, and switches between them
 * with a radio group. On each view creation the views are bound and initData builds three child
 * fragments. The first child is a different type, while the second and third share one type with
 * rank types 1 and 2. initData places each child in its container with its own child transaction
 * and shows only the first container. The radio listener then shows the chosen container, hides
 * the others, and asks the second or third child to reload its data.
 */
package com.tornetec.android.ui.ranklist;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tornetec.android.R;
import com.tornetec.android.ui.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class XuekebangFragment extends BaseFragment {
    @Bind(R.id.rb_xuekebang_zhen)
    RadioButton rbXuekebangZhen;
    @Bind(R.id.rb_xuekebang_zhuan)
    RadioButton rbXuekebangZhuan;
    @Bind(R.id.rb_xuekebang_qing)
    RadioButton rbXuekebangQing;
    @Bind(R.id.rg_xuekebang_teacher)
    RadioGroup rgXuekebangTeacher;
    @Bind(R.id.ll_xuekebang1)
    LinearLayout llXuekebang1;
    @Bind(R.id.ll_xuekebang2)
    LinearLayout llXuekebang2;
    @Bind(R.id.ll_xuekebang3)
    LinearLayout llXuekebang3;
    /**
     * Only the last two children have getInfo called on them, and they differ only by the rank
     * type set in initData.
     */
    XuekebangZhenBaseFragment xuekebangZhenFragment;
    XuekebangZhenFragment xuekebangZhuanFragment;
    XuekebangZhenFragment xuekebangQingFragment;

    @Override
    public void initData() {
        Log.i("xueke", "init 3 fragment");
        List<Fragment> fragmentList = new ArrayList<>();
        xuekebangZhenFragment = new XuekebangZhenBaseFragment();
        xuekebangZhuanFragment = new XuekebangZhenFragment();
        xuekebangZhuanFragment.setRank_type(1);
        xuekebangQingFragment = new XuekebangZhenFragment();
        xuekebangQingFragment.setRank_type(2);

        fragmentList.add(xuekebangZhenFragment);
        fragmentList.add(xuekebangZhuanFragment);
        fragmentList.add(xuekebangQingFragment);
        // The unselected containers start INVISIBLE and so still take layout space, while the
        // listener later uses GONE, which removes them from layout.
        llXuekebang1.setVisibility(View.VISIBLE);
        llXuekebang2.setVisibility(View.INVISIBLE);
        llXuekebang3.setVisibility(View.INVISIBLE);

        // Child fragments are tied to this fragment's lifecycle, and each commit runs
        // asynchronously, so the children are attached after initData returns rather than during
        // it.
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction1 = fragmentManager.beginTransaction();
        transaction1.replace(R.id.ll_xuekebang1, fragmentList.get(0));
        transaction1.commit();

        FragmentTransaction transaction2 = fragmentManager.beginTransaction();
        transaction2.replace(R.id.ll_xuekebang2, fragmentList.get(1));
        transaction2.commit();

        FragmentTransaction transaction3 = fragmentManager.beginTransaction();
        transaction3.replace(R.id.ll_xuekebang3, fragmentList.get(2));
        transaction3.commit();

        // Only one container is visible at a time: choosing the third button, for example, sets
        // containers 1 and 2 to GONE and container 3 to VISIBLE.
        rgXuekebangTeacher.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_xuekebang_zhen:
                        llXuekebang1.setVisibility(View.VISIBLE);
                        llXuekebang2.setVisibility(View.GONE);
                        llXuekebang3.setVisibility(View.GONE);
                        break;
                    case R.id.rb_xuekebang_zhuan:
                        // getInfo runs on every switch to this tab, so the list is fetched again
                        // each time rather than once; the first tab has no such call.
                        if (xuekebangZhuanFragment != null) {
                            xuekebangZhuanFragment.getInfo();
                        }
                        llXuekebang1.setVisibility(View.GONE);
                        llXuekebang2.setVisibility(View.VISIBLE);
                        llXuekebang3.setVisibility(View.GONE);
                        break;
                    case R.id.rb_xuekebang_qing:
                        if (xuekebangQingFragment != null) {
                            xuekebangQingFragment.getInfo();
                        }

                        llXuekebang1.setVisibility(View.GONE);
                        llXuekebang2.setVisibility(View.GONE);
                        llXuekebang3.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });




    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_xuekebang;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(getLayoutId(), container, false);
        // Binding must precede initData, which uses the bound containers and radio group. Each new
        // view runs initData again and replaces the three child fragments.
        ButterKnife.bind(this, fragmentView);
        initData();
        // bindListener is empty here, since the radio listener is already set inside initData.
        bindListener();

        return fragmentView;
    }

    @Override
    public void bindListener() {

    }

    @Override
    protected boolean registerEventBus() {
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound containers and radio group, so nothing may use them until the
        // next onCreateView binds them again.
        ButterKnife.unbind(this);
    }
}
