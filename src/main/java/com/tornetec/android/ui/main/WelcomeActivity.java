/*
 * Shows a three-page swipeable intro of background images with a row of dot indicators, and on the
 * last page fades in a button that leads to login. onCreate sets the layout, binds the view
 * fields, then calls initData. initData fires two image requests, builds the pages and installs
 * the page-change and click listeners. The page listener keeps the dots and the button in step
 * with the current page. The click stores a preference flag, opens LoginActivity and finishes this
 * screen.
 */
package com.tornetec.android.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tornetec.android.R;
import com.tornetec.android.ui.BaseActivity;
import com.tornetec.android.ui.login.LoginActivity;
import com.tornetec.android.utils.PreferenceUtils;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

public class WelcomeActivity extends BaseActivity {
    @Bind(R.id.view_pager)
    ViewPager mViewPager;
    @Bind(R.id.ll_round)
    LinearLayout mLlRound;
    @Bind(R.id.tv_go_login)
    TextView mTvGoLogin;
    @Bind(R.id.iv_item_1)
    ImageView mIvItem1;
    @Bind(R.id.iv_item_2)
    ImageView mIvItem2;
    @Bind(R.id.iv_item_3)
    ImageView mIvItem3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks up the ids in the
        // content view.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        bindListener();
        initData();

    }

    @Override
    public void bindListener() {

    }

    @Override
    public void initData() {
        setTranslucentStatusColor();
        //获取首页展示的图片数据
        getShowImg(1);
        // Both requests run asynchronously and their results are only logged, so the pages built
        // below do not depend on them.
        getShowImg(2);

        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflating with a null root gives each page a standalone ImageView that the adapter
        // attaches later; the cast requires item_welcome's root to be an ImageView.
        ImageView view1 = (ImageView) inflater.inflate(R.layout.item_welcome, null);
        ImageView view2 = (ImageView) inflater.inflate(R.layout.item_welcome, null);
        ImageView view3 = (ImageView) inflater.inflate(R.layout.item_welcome, null);
        // Pages use the drawables in reverse order: page 0 shows bg_welcome_3 and page 2 shows
        // bg_welcome_1.
        view1.setBackgroundResource(R.drawable.bg_welcome_3);
        view2.setBackgroundResource(R.drawable.bg_welcome_2);
        view3.setBackgroundResource(R.drawable.bg_welcome_1);
        ArrayList<ImageView> views = new ArrayList<>();
        views.add(view1);
        views.add(view2);
        views.add(view3);
        mViewPager.setAdapter(new ImageAdapter(views));
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The selected page's dot gets ic_small_circle_normal and the other two get
                // ic_small_circle_checked; for example, position 1 marks only mIvItem2 as normal.
                // Positions outside 0 to 2 change nothing.
                switch (position) {
                    case 0:
                        mIvItem1.setBackgroundResource(R.drawable.ic_small_circle_normal);
                        mIvItem2.setBackgroundResource(R.drawable.ic_small_circle_checked);
                        mIvItem3.setBackgroundResource(R.drawable.ic_small_circle_checked);
                        break;
                    case 1:
                        mIvItem1.setBackgroundResource(R.drawable.ic_small_circle_checked);
                        mIvItem2.setBackgroundResource(R.drawable.ic_small_circle_normal);
                        mIvItem3.setBackgroundResource(R.drawable.ic_small_circle_checked);
                        break;
                    case 2:
                        mIvItem1.setBackgroundResource(R.drawable.ic_small_circle_checked);
                        mIvItem2.setBackgroundResource(R.drawable.ic_small_circle_checked);
                        mIvItem3.setBackgroundResource(R.drawable.ic_small_circle_normal);
                        break;
                }

                // On the last page the dot row is hidden and the button fades from alpha 0 to 1
                // over 500 ms. A fresh animator replays the fade each time page 2 is selected, and
                // leaving it hides the button and restores the dots.
                if (position == 2) {
                    mTvGoLogin.setVisibility(View.VISIBLE);
                    mLlRound.setVisibility(View.GONE);
                    AnimatorSet animatorSet = new AnimatorSet();
                    animatorSet.play(ObjectAnimator.ofFloat(mTvGoLogin, "alpha", 0.f, 1.f).setDuration(500));
                    animatorSet.start();
                } else {
                    mTvGoLogin.setVisibility(View.GONE);
                    mLlRound.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        mTvGoLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is written before LoginActivity starts, and finish removes this screen
                // so Back from login does not return here.
                PreferenceUtils.setPrefBoolean(mContext, "KEY_IS_FIRST", true);
                startActivity(new Intent(WelcomeActivity.this, LoginActivity.class));
                finish();

            }
        });
    }

    /**
     * 获取展示的图片
     *
     * @param type
     */
    private void getShowImg(int type) {
        // type becomes the last path segment, so getShowImg(2) requests .../show_img/2.
        String url = "http://app.example/app/v1.0/show_img/" + type;
        getDataFromServer(Request.Method.GET, url, Object.class, new Response.Listener<Object>() {
            @Override
            public void onResponse(Object response) {
                Logger.d("getShowImg.onResponse:" + response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Logger.d("getShowImg.onErrorResponse:" + error);
            }
        });
    }

    /**
     * Pages are the prebuilt ImageViews themselves, and each view also serves as the key object
     * the ViewPager tracks.
     */
    private class ImageAdapter extends PagerAdapter {
        private ArrayList<ImageView> viewlist;


        public ImageAdapter(ArrayList<ImageView> viewlist) {
            this.viewlist = viewlist;
        }

        @Override
        public int getCount() {
            return viewlist.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // Identity comparison works because instantiateItem returns the page view itself as
            // the key.
            return arg0 == arg1;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView v = viewlist.get(position );
            // 可以用getParent是否有值来判断
            ViewParent vp = v.getParent();
            if (vp != null) {
                ViewGroup parent = (ViewGroup) vp;
                parent.removeView(v);
            }
            container.addView(v);
            return v;
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_welcome;
    }
}
