// Stand-in for PagerSlidingTabStrip (not served; its R is in the sources): its tabs are the views
// the layout places inside it or, where the layout gives none, one per pager page titled by
// getPageTitle; a tap turns the pager, the current tab is coloured and underlined.
package me.evdanor.psts;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PagerSlidingTabStrip extends HorizontalScrollView {
    private static final int SELECTED_COLOR = 0xFF2196F3;
    private static final int NORMAL_COLOR = Color.DKGRAY;

    private final LinearLayout tabsLayout;
    private Drawable slidingBlock;
    private boolean allowWidthFull;
    private boolean disableViewPager;
    private ViewPager viewPager;
    private int currentPosition;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PagerSlidingTabStrip);
        slidingBlock = a.getDrawable(R.styleable.PagerSlidingTabStrip_slidingBlock);
        allowWidthFull = a.getBoolean(R.styleable.PagerSlidingTabStrip_allowWidthFull, false);
        disableViewPager = a.getBoolean(R.styleable.PagerSlidingTabStrip_disableViewPager, false);
        a.recycle();
        if (slidingBlock == null) {
            slidingBlock = new ColorDrawable(SELECTED_COLOR);
        }
        setHorizontalScrollBarEnabled(false);
        setFillViewport(allowWidthFull);
        tabsLayout = new LinearLayout(context);
        addView(tabsLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** A view the layout places inside the strip is one of its tabs, in layout order. */
    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        if (child == tabsLayout) {
            super.addView(child, params);
        } else {
            tabsLayout.addView(child, tabParams());
        }
    }

    public void setViewPager(ViewPager pager) {
        viewPager = pager;
        PagerAdapter adapter = pager.getAdapter();
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        if (tabsLayout.getChildCount() == 0) {
            for (int i = 0; i < adapter.getCount(); i++) {
                TextView tab = new TextView(getContext());
                tab.setText(adapter.getPageTitle(i));
                tab.setGravity(Gravity.CENTER);
                tab.setPadding(padding, 0, padding, 0);
                tabsLayout.addView(tab, tabParams());
            }
        }
        for (int i = 0; i < tabsLayout.getChildCount(); i++) {
            final int position = i;
            tabsLayout.getChildAt(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (disableViewPager) {
                        select(position);
                    } else {
                        viewPager.setCurrentItem(position);
                    }
                }
            });
        }
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        select(pager.getCurrentItem());
    }

    private LinearLayout.LayoutParams tabParams() {
        return allowWidthFull
                ? new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1)
                : new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
    }

    private void select(int position) {
        currentPosition = position;
        for (int i = 0; i < tabsLayout.getChildCount(); i++) {
            if (tabsLayout.getChildAt(i) instanceof TextView) {
                ((TextView) tabsLayout.getChildAt(i)).setTextColor(i == position ? SELECTED_COLOR : NORMAL_COLOR);
            }
        }
        View tab = tabsLayout.getChildAt(position);
        if (tab != null) {
            smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        View tab = tabsLayout.getChildAt(currentPosition);
        if (tab != null) {
            int height = (int) (3 * getResources().getDisplayMetrics().density);
            int left = tabsLayout.getLeft() + tab.getLeft();
            slidingBlock.setBounds(left, getHeight() - height, left + tab.getWidth(), getHeight());
            slidingBlock.draw(canvas);
        }
    }
}
