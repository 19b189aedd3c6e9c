/*
 * A ScrollView that declines to intercept a drag once it has moved more sideways than up or down,
 * so a horizontally swiping child keeps the touch stream. The down point of each gesture is saved
 * and compared with every later move.
 */
package com.tornetec.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/** A ScrollView that leaves mostly sideways drags to its children, so the pager inside can swipe. */
public class CustomScrollView extends ScrollView {

    private float downX;
    private float downY;

    public CustomScrollView(Context context) {
        super(context);
    }

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The down point is always recorded. The down event still goes to super so the
        // ScrollView's own drag state starts correctly.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE
                && Math.abs(ev.getX() - downX) > Math.abs(ev.getY() - downY)) {
            // Horizontal distance from the down point is larger, so this move is not intercepted.
            // An exact tie falls through to the ScrollView.
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
