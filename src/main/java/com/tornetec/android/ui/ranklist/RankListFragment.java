/*
 * Shows three ranking tabs on one screen, each in its own container switched by a radio group, and
 * offers a share action from the toolbar. onCreateView binds the views. initData then adds the
 * first tab's child fragment, installs the tab listener and requests the first tab's list from the
 * server. A successful reply is kept in xuebabangList and posted on the default EventBus as a
 * XuebaBangEvent. The second and third child fragments are created only when their tab is first
 * selected and are reused afterwards. The share icon requests share details and, on an ok status,
 * opens a SharePopupWindow filled from the reply.
 */
package com.tornetec.android.ui.ranklist;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.tornetec.android.ATTApplication;
import com.tornetec.android.R;
import com.tornetec.android.event.XuebaBangEvent;
import com.tornetec.android.model.ranklist.XuebabangList;
import com.tornetec.android.model.user.UserInfo;
import com.tornetec.android.share.ShareModel;
import com.tornetec.android.share.SharePopupWindow;
import com.tornetec.android.ui.BaseFragment;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.orhanobut.logger.Logger;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 排行榜界面
 */
public class RankListFragment extends BaseFragment implements View.OnClickListener {

    public RankListFragment() {
    }

    @Bind(R.id.ll_xuebabang)
    LinearLayout llXuebabang;
    @Bind(R.id.ll_cepingbang)
    LinearLayout llCepingbang;
    @Bind(R.id.ll_xuekebang)
    LinearLayout llXuekebang;
    @Bind(R.id.tv_ranklist_xuebabang)
    RadioButton tvRanklistXuebabang;
    @Bind(R.id.tv_ranklist_cepingbang)
    RadioButton tvRanklistCepingbang;
    @Bind(R.id.tv_ranklist_xuekebang)
    RadioButton tvRanklistXuekebang;
    @Bind(R.id.rg_ranklist)
    RadioGroup rgRanklist;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.toolbar_left)
    ImageView toolbarLeft;
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar_right_text)
    TextView toolbarRightText;
    @Bind(R.id.toolbar_right_img)
    ImageView toolbarRightImg;

    /**
     * Created lazily by the tab listener and kept, so each is added to the child fragment manager
     * only once. Null means that tab has not been opened yet.
     */
    CepingbangFragment cepingbangFragment;
    XuekebangFragment xuekebangFragment;
    FragmentManager manager;
    /**
     * Holds the last list received in getTopUser. It stays null until a non-null reply arrives,
     * and the tab listener reposts it only when it is set.
     */
    XuebabangList xuebabangList = null;
    /**
     * Only isFirstXueba is read and changed in this class. It makes the listener repost the stored
     * list just once: the first time the xuebabang button is checked while xuebabangList is set.
     * After that it stays false.
     */
    boolean isFirstXueba = true;
    boolean isFirstCeping = true;
    boolean isFirstXueke = true;

    @Override
    public void bindListener() {
        // Only the share icon gets a click listener, and onClick matches it by its id.
        toolbarRightImg.setOnClickListener(this);
    }

    @Override
    public void initData() {
        toolbarRightImg.setBackgroundResource(R.drawable.ic_fenxiang);
        XuebabangFragment xuebabangFragment = new XuebabangFragment();
        // Starts on the xuebabang tab. The other containers are hidden with INVISIBLE rather than
        // GONE, so they keep their layout space.
        llXuebabang.setVisibility(View.VISIBLE);
        llCepingbang.setVisibility(View.INVISIBLE);
        llXuekebang.setVisibility(View.INVISIBLE);
        manager = getChildFragmentManager();

        // Adds the first tab's fragment only when the container holds none, so a fragment already
        // restored by the child manager is not joined by a second copy. In that case the instance
        // created above is simply not used.
        if (manager.findFragmentById(R.id.ll_xuebabang) == null) {
            FragmentTransaction ft1 = manager.beginTransaction();
            ft1.add(R.id.ll_xuebabang, xuebabangFragment);
            ft1.commit();
        }

        // Each case shows its own container and hides the other two. Only a tab whose fragment is
        // still null commits an add transaction, using the manager stored above.
        rgRanklist.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.tv_ranklist_xuebabang:
                        if (xuebabangList != null && isFirstXueba) {
                            isFirstXueba = false;
                            EventBus.getDefault().post(new XuebaBangEvent(xuebabangList));
                        }
                        toolbarRightImg.setVisibility(View.VISIBLE);
                        llXuebabang.setVisibility(View.VISIBLE);
                        llCepingbang.setVisibility(View.INVISIBLE);
                        llXuekebang.setVisibility(View.INVISIBLE);
                        break;
                    case R.id.tv_ranklist_cepingbang:
                        if (cepingbangFragment == null) {
                            cepingbangFragment = new CepingbangFragment();
                            FragmentTransaction ft1 = manager.beginTransaction();
                            ft1.add(R.id.ll_cepingbang, cepingbangFragment);
                            ft1.commit();
                        }
                        toolbarRightImg.setVisibility(View.VISIBLE);
                        llXuebabang.setVisibility(View.INVISIBLE);
                        llCepingbang.setVisibility(View.VISIBLE);
                        llXuekebang.setVisibility(View.INVISIBLE);
                        break;
                    case R.id.tv_ranklist_xuekebang:
                        if (xuekebangFragment == null) {
                            Log.i("xueke", "initxuekebangFragment");
                            xuekebangFragment = new XuekebangFragment();
                            FragmentTransaction ft1 = manager.beginTransaction();
                            ft1.add(R.id.ll_xuekebang, xuekebangFragment);
                            ft1.commit();
                        }
                        // The share icon is hidden only on this third tab, and it is shown again
                        // when either of the other tabs is checked.
                        toolbarRightImg.setVisibility(View.INVISIBLE);
                        llXuebabang.setVisibility(View.INVISIBLE);
                        llCepingbang.setVisibility(View.INVISIBLE);
                        llXuekebang.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
            }
        });

        // The request starts after the listener is installed. Its id and guid come from the user
        // info stored in the application object.
        UserInfo userInfo = ATTApplication.getInstance().getUserInfo();
        getTopUser(userInfo.getUserguid(), userInfo.getId());
    }

    private void getTopUser(String userguid, int user_id) {
        // The dialog shown here is closed by hideProgress in both the success and the error
        // callback.
        showDialog("正在获取榜单信息…");
        // Example: user_id 42 and userguid abc produce the query user_id=42&userguid=abc. The guid
        // is appended exactly as given.
        String url = "http://app.edu-service.example/app/v1.0/top_user/xueba?user_id=" + user_id + "&userguid=" + userguid;
        getDataFromServer(Request.Method.GET, url, XuebabangList.class, new Response.Listener<XuebabangList>() {
            @Override
            public void onResponse(XuebabangList xuebabangList) {
                hideProgress();
                Logger.d("getTopUser.onResponse");
                // A null reply leaves any earlier list in place and posts nothing.
                if (xuebabangList != null) {
                    RankListFragment.this.xuebabangList = xuebabangList;
                    EventBus.getDefault().post(new XuebaBangEvent(RankListFragment.this.xuebabangList));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Logger.d("getTopUser.onErrorResponse:" + error);
                hideProgress();
                // Only a 401 status produces a message. Other failures, including those with no
                // network response, just close the dialog.
                if (error.networkResponse != null && error.networkResponse.statusCode == 401){
                    showToast("账号在其他地方登陆，您被迫下线");
                }
            }
        });
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // Binding has to happen before initData and bindListener, because both read the bound view
        // fields.
        ButterKnife.bind(this, view);
        initData();
        bindListener();
        return view;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_rank_list;
    }

    @Override
    protected boolean registerEventBus() {
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs the generated binder's unbind, which nulls every bound field. Any code that touches
        // the views after this point will find those fields null.
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_right_img:
                UserInfo userInfo = ATTApplication.getInstance().getUserInfo();
                // If a put throws JSONException, the stack trace is printed and the request is
                // still sent with the fields added so far.
                JSONObject data = new JSONObject();
                try {
                    data.put("user_id", userInfo.getId());
                    data.put("userguid", userInfo.getUserguid());
                    data.put("type_id", 4);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                getDataFromServer("http://app.edu-service.example/app/v1.0/share_url/", data, JSONObject.class, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.i("RankListFragment", response.toString());
                        // Any status other than ok leaves the popup unshown and shows no message.
                        if ("ok".equals(response.optString("status"))) {
                            SharePopupWindow share = new SharePopupWindow(mContext);
                            share.setPlatformActionListener(new PlatformActionListener() {
                                @Override
                                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                                    showToast("分享成功");
                                }

                                @Override
                                public void onError(Platform platform, int i, Throwable throwable) {
                                    showToast("分享失败");

                                }

                                @Override
                                public void onCancel(Platform platform, int i) {

                                }
                            });
                            ShareModel model = new ShareModel();
                            model.setImageUrl("http://www.edu-service.example/up/img/defaultAvatar3.png");
                            // The shared text, title and link come from the reply's remarks, title
                            // and results fields.
                            model.setText(response.optString("remarks"));
                            model.setTitle(response.optString("title"));
                            model.setUrl(response.optString("results"));
                            share.initShareParams(model);
                            share.showShareWindow();
                            // The popup is anchored at the bottom centre of the view with id main,
                            // looked up through mContext. That id must therefore be present in the
                            // host's layout.
                            share.showAtLocation(mContext.findViewById(R.id.main),
                                    Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Here a 401 calls skipToLoginActivity, whereas getTopUser only shows a
                        // toast for the same status. All other errors are ignored.
                        if (error.networkResponse != null && error.networkResponse.statusCode == 401){
                            skipToLoginActivity();
                        }
                    }
                });
                break;
            default:
                break;
        }
    }
}
