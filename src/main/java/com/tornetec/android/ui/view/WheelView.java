/*
 * A ScrollView that shows a fixed three-row window over a vertical column of TextViews, with one
 * row per item plus a blank row at each end. setItems rebuilds the rows. When a touch ends, the
 * settle task polls the scroll offset every 50 ms until it stops changing. It then snaps to the
 * nearest row, colours the centred row black and the others grey, and reports that row to the
 * listener. The padded items list, itemHeight and lastScrollY are shared by these steps.
 */
package com.tornetec.android.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical picker showing three rows, the middle one selected. One blank row pads each end, so
 * the index reported to the listener counts from 1 for the first item.
 */
public class WheelView extends ScrollView {

    public interface OnWheelViewListener {
        void onSelected(int selectedIndex, String item);
    }

    /**
     * This is the number of blank rows at each end. It is also the number of rows above and below
     * the centred one, so the window is 2*OFFSET+1 rows high.
     */
    private static final int OFFSET = 1;

    private LinearLayout views;
    private List<String> items = new ArrayList<>();
    private int itemHeight;
    /**
     * Holds the scroll offset seen by the previous settle run. It is set to -1 when a touch ends,
     * so the first run always differs from it and schedules itself again.
     */
    private int lastScrollY;
    private OnWheelViewListener onWheelViewListener;

    // Runs after the finger lifts until the scrolling stops, then snaps to the nearest row.
    private final Runnable settle = new Runnable() {
        @Override
        public void run() {
            if (getScrollY() != lastScrollY) {
                lastScrollY = getScrollY();
                postDelayed(this, 50);
                return;
            }
            // The offset is rounded to the nearest row at the top of the window. For example, with
            // itemHeight 80 and scrollY 130, round(1.625) gives 2, and the view snaps to 160.
            int row = Math.round((float) lastScrollY / itemHeight);
            smoothScrollTo(0, row * itemHeight);
            // The top row plus OFFSET is the centred row. Because items starts with the blank row,
            // this is also the padded index: 3 in the example above, which is the third real item.
            int selectedIndex = row + OFFSET;
            for (int i = 0; i < views.getChildCount(); i++) {
                ((TextView) views.getChildAt(i)).setTextColor(i == selectedIndex ? Color.BLACK : Color.GRAY);
            }
            if (onWheelViewListener != null) {
                onWheelViewListener.onSelected(selectedIndex, items.get(selectedIndex));
            }
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
        // For example, a density of 2.0 gives 80 px rows, which makes the view 240 px tall.
        itemHeight = (int) (40 * getResources().getDisplayMetrics().density);
        views = new LinearLayout(context);
        views.setOrientation(LinearLayout.VERTICAL);
        addView(views);
    }

    public void setItems(List<String> list) {
        // Clearing first stops repeated calls from stacking extra padding rows.
        items.clear();
        for (int i = 0; i < OFFSET; i++) {
            items.add("");
        }
        items.addAll(list);
        for (int i = 0; i < OFFSET; i++) {
            items.add("");
        }
        views.removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            TextView tv = new TextView(getContext());
            tv.setText(items.get(i));
            tv.setTextSize(18);
            tv.setGravity(Gravity.CENTER);
            // Before any scrolling the offset is 0, so row OFFSET is the centred row and starts
            // black.
            tv.setTextColor(i == OFFSET ? Color.BLACK : Color.GRAY);
            views.addView(tv, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, itemHeight));
        }
    }

    public void setOnWheelViewListener(OnWheelViewListener listener) {
        onWheelViewListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is forced to exactly three rows whatever the parent offers, while the width
        // is measured normally.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(itemHeight * (OFFSET * 2 + 1), MeasureSpec.EXACTLY));
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Settling starts only when the finger lifts. A fling keeps scrolling after that, which is
        // why settle polls instead of snapping at once.
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            lastScrollY = -1;
            // Removing any pending run first keeps only one settle loop running per touch.
            removeCallbacks(settle);
            postDelayed(settle, 50);
        }
        return super.onTouchEvent(ev);
    }
}
