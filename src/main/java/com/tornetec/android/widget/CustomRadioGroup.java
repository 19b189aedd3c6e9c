/*
 * A RadioGroup whose buttons are measured and placed by FlowLayoutHelper in wrapping rows, using
 * two gaps that are stored in pixels. RadioGroup's check handling is untouched, since only measure
 * and layout are overridden.
 */
package com.tornetec.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioGroup;

/** A RadioGroup that wraps its buttons into rows, with gaps set in dp. */
public class CustomRadioGroup extends RadioGroup {

    /**
     * These gaps are in pixels and stay 0 until the setters are called.
     */
    private int horizontalSpacing;
    private int verticalSpacing;

    public CustomRadioGroup(Context context) {
        super(context);
    }

    public CustomRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHorizontalSpacing(int dp) {
        // The dp value is converted to pixels and truncated by the int cast, for example 5 dp at
        // density 1.5 gives 7 px. Measure and layout both use the gap, hence requestLayout.
        horizontalSpacing = (int) (dp * getResources().getDisplayMetrics().density);
        requestLayout();
    }

    public void setVerticalSpacing(int dp) {
        verticalSpacing = (int) (dp * getResources().getDisplayMetrics().density);
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int[] size = FlowLayoutHelper.measure(this, widthMeasureSpec, heightMeasureSpec, horizontalSpacing, verticalSpacing);
        setMeasuredDimension(size[0], size[1]);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        FlowLayoutHelper.layout(this, horizontalSpacing, verticalSpacing);
    }
}
