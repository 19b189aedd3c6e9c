package com.tornetec.android.ui.exam.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.tornetec.android.widget.FlowLayoutHelper;

/** Lays out the subject rows left to right, wrapping into lines, 10dp apart. */
public class SubjectGroup extends ViewGroup {

    private int spacing;

    public SubjectGroup(Context context) {
        this(context, null);
    }

    public SubjectGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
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
