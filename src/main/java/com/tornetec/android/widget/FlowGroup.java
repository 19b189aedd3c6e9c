/*
 * A plain ViewGroup that uses FlowLayoutHelper for both measuring and placing, with the same pixel
 * gap between items and between rows.
 */
package com.tornetec.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

/** Lays out its children left to right, wrapping into lines, 10dp apart. */
public class FlowGroup extends ViewGroup {

    private int spacing;

    public FlowGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 10 dp is converted to pixels once, at construction. Only this XML-style constructor
        // exists.
        spacing = (int) (10 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int[] size = FlowLayoutHelper.measure(this, widthMeasureSpec, heightMeasureSpec, spacing, spacing);
        setMeasuredDimension(size[0], size[1]);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        FlowLayoutHelper.layout(this, spacing, spacing);
    }
}
