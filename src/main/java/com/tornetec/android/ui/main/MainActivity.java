/*
 * Main tabbed screen: a RadioGroup of four tabs switches which of four containers is visible, with
 * one fragment in each. The home fragment is added at start. The others are created and added the
 * first time their tab is chosen, or taken from the FragmentManager when the activity is
 * recreated. On each resume, a user with no phone number is asked to bind one. Back opens an exit
 * confirmation that sends the user to the home screen instead of finishing. At start the screen
 * also posts the stored registration id with the user id to the server.
 */
package com.tornetec.android.ui.main;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tornetec.android.ATTApplication;
import com.tornetec.android.R;
import com.tornetec.android.ui.BaseActivity;
import com.tornetec.android.ui.fragment.HomePageFragment;
import com.tornetec.android.ui.login.ChangePhoneActivity;
import com.tornetec.android.ui.login.LoginActivity;
import com.tornetec.android.ui.ranklist.RankListFragment;
import com.tornetec.android.ui.teacher.TeacherListFragment;
import com.tornetec.android.utils.StringUtils;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends BaseActivity{
    @Bind(R.id.rb_home_page)
    RadioButton rbHomePage;
    @Bind(R.id.rb_teacher)
    RadioButton rbTeacher;
    @Bind(R.id.rb_ranklist)
    RadioButton rbRanklist;
    @Bind(R.id.rb_center)
    RadioButton rbCenter;
    @Bind(R.id.rg_menu)
    RadioGroup rgMenu;
    @Bind(R.id.main_ll_1)
    LinearLayout mainLl1;
    @Bind(R.id.main_ll_2)
    LinearLayout mainLl2;
    @Bind(R.id.main_ll_3)
    LinearLayout mainLl3;
    @Bind(R.id.main_ll_4)
    LinearLayout mainLl4;
    private List<Fragment> mlist = new ArrayList<>();
    /**
     * Each fragment field stays null until its fragment is added or restored; the tab listener
     * uses null to decide whether to create it.
     */
    HomePageFragment homePageFragment = null;
    TeacherListFragment teacherListFragment = null;
    RankListFragment rankListFragment = null;
    CenterFragment centerFragment = null;
    /**
     * Set only when the fourth container holds the role-1 fragment. centerFragment is still
     * assigned in that case, so the tab listener's null check keeps working.
     */
    TeacherFragment mTeacherFragment = null;
    FragmentManager manager = null;

    @Override
    public void bindListener() {

    }

    //注册极光ID
    private void registJpushId() {
        // Sends the registration id held in ATTApplication together with the current user id. A
        // JSONException is only printed, errors are ignored and success is only logged.
        JSONObject data=new JSONObject();
        try {
            data.put("regid", ATTApplication.registrationId);
            data.put("user_id",ATTApplication.getInstance().getUserInfo().getId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getDataFromServer("http://app.exam-service.example/app/v1.0/jpush/", data, JSONObject.class, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if ("ok".equals(response.optString("status")))
                {
                    Log.i("Jpush","regist success");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
    }

    @Override
    public void initData() {
        registJpushId();
        // Switching tabs only changes visibility; fragments are never removed or replaced, so each
        // one keeps its state while hidden.
        manager = this.getSupportFragmentManager();
        // A new HomePageFragment is built even on recreation; it is swapped for the restored one
        // when the container already holds one.
        homePageFragment = new HomePageFragment();
        mainLl1.setVisibility(View.VISIBLE);
        mainLl2.setVisibility(View.INVISIBLE);
        mainLl3.setVisibility(View.INVISIBLE);
        mainLl4.setVisibility(View.INVISIBLE);
        // After recreation the FragmentManager puts saved fragments back into their containers, so
        // each container is checked first to avoid adding a second copy.
        Fragment restored = manager.findFragmentById(R.id.main_ll_1);
        if (restored instanceof HomePageFragment) {
            homePageFragment = (HomePageFragment) restored;
        } else {
            FragmentTransaction ft1 = manager.beginTransaction();
            ft1.add(R.id.main_ll_1, homePageFragment);
            ft1.commit();
        }
        restored = manager.findFragmentById(R.id.main_ll_2);
        if (restored instanceof TeacherListFragment) {
            teacherListFragment = (TeacherListFragment) restored;
        }
        restored = manager.findFragmentById(R.id.main_ll_3);
        if (restored instanceof RankListFragment) {
            rankListFragment = (RankListFragment) restored;
        }
        restored = manager.findFragmentById(R.id.main_ll_4);
        if (restored instanceof CenterFragment) {
            centerFragment = (CenterFragment) restored;
        } else if (restored instanceof TeacherFragment) {
            mTeacherFragment = (TeacherFragment) restored;
            centerFragment = CenterFragment.newInstance();
        }
        rgMenu.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_home_page:
                        mainLl1.setVisibility(View.VISIBLE);
                        mainLl2.setVisibility(View.INVISIBLE);
                        mainLl3.setVisibility(View.INVISIBLE);
                        mainLl4.setVisibility(View.INVISIBLE);
                        break;
                    case R.id.rb_teacher:
                        // Adds the teacher list on first selection only; later selections just
                        // toggle visibility.
                        if (teacherListFragment == null) {
                            teacherListFragment = new TeacherListFragment();
                            FragmentTransaction ft1 = manager.beginTransaction();
                            ft1.add(R.id.main_ll_2, teacherListFragment);
                            ft1.commit();
                        }
                        mainLl1.setVisibility(View.INVISIBLE);
                        mainLl2.setVisibility(View.VISIBLE);
                        mainLl3.setVisibility(View.INVISIBLE);
                        mainLl4.setVisibility(View.INVISIBLE);
                        break;
                    case R.id.rb_ranklist:
                        if (rankListFragment==null){
                            Log.i("xueke","create ranklistFragment");
                            rankListFragment=new RankListFragment();
                            FragmentTransaction ft1 = manager.beginTransaction();
                            ft1.add(R.id.main_ll_3,rankListFragment);
                            ft1.commit();
                        }
                        mainLl1.setVisibility(View.INVISIBLE);
                        mainLl2.setVisibility(View.INVISIBLE);
                        mainLl3.setVisibility(View.VISIBLE);
                        mainLl4.setVisibility(View.INVISIBLE);
                        break;
                    case R.id.rb_center:
                        // centerFragment also serves as the added-once flag. It is always created
                        // here, but the fragment actually added is a TeacherFragment when the
                        // user's role is 1, and otherwise centerFragment itself. The role is read
                        // only on this first selection.
                        if (centerFragment==null)
                        {
                            centerFragment=CenterFragment.newInstance();
                            FragmentTransaction ft1 = manager.beginTransaction();
                            ft1.add(R.id.main_ll_4, ATTApplication.getInstance().getUserInfo().getRole() == 1
                                    ? (mTeacherFragment = TeacherFragment.newInstance()) : centerFragment);
                            ft1.commit();
                        }
                        mainLl1.setVisibility(View.INVISIBLE);
                        mainLl2.setVisibility(View.INVISIBLE);
                        mainLl3.setVisibility(View.INVISIBLE);
                        mainLl4.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.main_activity;
    }

    NormalDialog dialog;

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning from ChangePhoneActivity still without a phone shows
        // the dialog again; the isShowing check keeps a second one from stacking on top.
        if (StringUtils.isEmpty(ATTApplication.getInstance().getUserInfo().getPhone())
                && (dialog == null || !dialog.isShowing()))
        {
            dialog = new NormalDialog(MainActivity.this);
            dialog.setCanceledOnTouchOutside(false);
            // Consumes every key, including back, so the dialog can only be closed with its
            // buttons.
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode==KeyEvent.KEYCODE_BACK&&event.getRepeatCount()==0)
                    {
                    }
                    return true;
                }
            });
            dialog.content("为了获得更好的体验，在本软件之前，请您先进行手机绑定。").title("温馨提示").btnNum(2).btnText("取消", "立即绑定").show();

            // The first button sends the user to login and finishes this screen. The second opens
            // phone binding and keeps this screen, so onResume checks the phone again on return.
            dialog.setOnBtnClickL(new OnBtnClickL() {
                                      @Override
                                      public void onBtnClick() {
                                          dialog.dismiss();
                                          startActivity(new Intent(MainActivity.this, LoginActivity.class));
                                          finish();
                                      }
                                  },
                    new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            dialog.dismiss();
                            startActivity(new Intent(MainActivity.this, ChangePhoneActivity.class));

                        }
                    });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        Log.i("xueke","mainactivity");
        initData();
        bindListener();
    }

    /**
     * Back never finishes the activity directly; it always opens the exit confirmation.
     */
    @Override
    public void onBackPressed() {
        onExit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses a prompt that is still showing so it is not left attached to the destroyed
        // activity's window.
        if (dialog!=null&&dialog.isShowing())
        {
            dialog.dismiss();
        }

    }

    /**
     * Yes launches the home screen with ACTION_MAIN and CATEGORY_HOME, which moves the app to the
     * background without finishing this activity; no just closes the dialog.
     */
    private void onExit() {
        new AlertDialog.Builder(this)
                .setTitle("退出")
                .setMessage("您要现在退出示例应用吗？")
                .setPositiveButton("是", new DialogInterface.OnClickListener() {
                    public void onClick(
                            DialogInterface dialog, int which) {
                        Intent intent = new Intent(Intent.ACTION_MAIN);
                        intent.addCategory(Intent.CATEGORY_HOME);
                        startActivity(intent);
                    }
                })
                .setNegativeButton("否", new DialogInterface.OnClickListener() {
                    public void onClick(
                            DialogInterface dialoginterface, int i) {

                    }
                }).create().show();
    }

}
