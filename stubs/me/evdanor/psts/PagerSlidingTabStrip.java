// Stand-in for PagerSlidingTabStrip (not served; its R is in the sources): one tab per pager page
// titled by getPageTitle; a tap turns the pager, the current tab is coloured and underlined.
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

    public void setViewPager(ViewPager pager) {
        viewPager = pager;
        tabsLayout.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, 0, padding, 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (disableViewPager) {
                        select(position);
                    } else {
                        viewPager.setCurrentItem(position);
                    }
                }
            });
            LinearLayout.LayoutParams params = allowWidthFull
                    ? new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1)
                    : new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
            tabsLayout.addView(tab, params);
        }
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        select(pager.getCurrentItem());
    }

    private void select(int position) {
        currentPosition = position;
        for (int i = 0; i < tabsLayout.getChildCount(); i++) {
            ((TextView) tabsLayout.getChildAt(i)).setTextColor(i == position ? SELECTED_COLOR : NORMAL_COLOR);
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
