/*
 * Replaces LinearLayout's own measuring and placing with FlowLayoutHelper's wrapping rows, with no
 * gap between items or rows. Because neither override calls super, LinearLayout's orientation,
 * weights and gravity are not applied.
 */
package com.tornetec.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** A LinearLayout that wraps its children into rows instead of one line (the question numbers). */
public class CustomLinearLayout extends LinearLayout {

    public CustomLinearLayout(Context context) {
        super(context);
    }

    public CustomLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int[] size = FlowLayoutHelper.measure(this, widthMeasureSpec, heightMeasureSpec, 0, 0);
        setMeasuredDimension(size[0], size[1]);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Layout places children by the sizes found in onMeasure, so it depends on measure having
        // run first.
        FlowLayoutHelper.layout(this, 0, 0);
    }
}
