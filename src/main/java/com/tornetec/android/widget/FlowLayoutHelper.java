/*
 * Shared measure and layout logic for the wrapping containers. One routine, place, walks the
 * visible children in order, starting a new row when the next child would pass the right edge. It
 * runs twice: as a dry run from measure, to total up the size, and for real from layout, to
 * position the children. Both passes use measured sizes plus margins, so layout relies on measure
 * having run with the same width. GONE children are skipped in both passes.
 */
package com.tornetec.android.widget;

import android.view.View;
import android.view.ViewGroup;

/**
 * Measure and layout for containers that place their children left to right and wrap them into
 * rows, with the given gaps between items and between rows.
 */
public final class FlowLayoutHelper {

    private FlowLayoutHelper() {
    }

    /** Measures the children; returns the container's measured {width, height}. */
    public static int[] measure(ViewGroup group, int widthMeasureSpec, int heightMeasureSpec,
                                int horizontalSpacing, int verticalSpacing) {
        // Each child is measured against the container's spec minus padding and its own margins,
        // so a MATCH_PARENT child gets the full inner width.
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child.getVisibility() == View.GONE) {
                continue;
            }
            int[] margins = margins(child);
            ViewGroup.LayoutParams lp = child.getLayoutParams();
            child.measure(
                    ViewGroup.getChildMeasureSpec(widthMeasureSpec, group.getPaddingLeft() + group.getPaddingRight() + margins[0] + margins[2], lp.width),
                    ViewGroup.getChildMeasureSpec(heightMeasureSpec, group.getPaddingTop() + group.getPaddingBottom() + margins[1] + margins[3], lp.height));
        }
        // With no width limit, MAX_VALUE serves as a marker that rows never wrap.
        int width = View.MeasureSpec.getMode(widthMeasureSpec) == View.MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : View.MeasureSpec.getSize(widthMeasureSpec);
        // A dry run that positions nothing and only reports the extent.
        int[] size = place(group, width, horizontalSpacing, verticalSpacing, false);
        return new int[]{View.resolveSize(size[0], widthMeasureSpec), View.resolveSize(size[1], heightMeasureSpec)};
    }

    /** Places the measured children within the container's current width. */
    public static void layout(ViewGroup group, int horizontalSpacing, int verticalSpacing) {
        // The container's real width is used, so rows break where they did in measure if that
        // width matches.
        place(group, group.getWidth(), horizontalSpacing, verticalSpacing, true);
    }

    private static int[] place(ViewGroup group, int width, int horizontalSpacing, int verticalSpacing, boolean layout) {
        int left = group.getPaddingLeft();
        // The marker is kept as it is, so the wrap test can never pass.
        int right = width == Integer.MAX_VALUE ? width : width - group.getPaddingRight();
        int x = left;
        int y = group.getPaddingTop();
        int rowHeight = 0;
        int maxRight = left;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child.getVisibility() == View.GONE) {
                continue;
            }
            int[] margins = margins(child);
            int w = child.getMeasuredWidth() + margins[0] + margins[2];
            int h = child.getMeasuredHeight() + margins[1] + margins[3];
            // A row breaks only if something is already on it. A child wider than the row
            // therefore sits alone instead of leaving an empty row. For example, with the right
            // edge at 300, x at 250 and w of 80, 330 > 300 starts a new row.
            if (x > left && x + w > right) {
                x = left;
                // The next row starts below the tallest item of the previous row, plus the gap.
                y += rowHeight + verticalSpacing;
                rowHeight = 0;
            }
            if (layout) {
                child.layout(x + margins[0], y + margins[1],
                        x + margins[0] + child.getMeasuredWidth(), y + margins[1] + child.getMeasuredHeight());
            }
            // The furthest right edge, margins included but not the trailing gap, sets the
            // measured width.
            maxRight = Math.max(maxRight, x + w);
            x += w + horizontalSpacing;
            rowHeight = Math.max(rowHeight, h);
        }
        // Right padding is added to the widest row, and bottom padding below the last row. With no
        // visible children only the paddings remain.
        return new int[]{maxRight + group.getPaddingRight(), y + rowHeight + group.getPaddingBottom()};
    }

    /** {left, top, right, bottom} margins of the child, zeros when it has none. */
    private static int[] margins(View child) {
        if (child.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
            return new int[]{lp.leftMargin, lp.topMargin, lp.rightMargin, lp.bottomMargin};
        }
        // A new array of zeros.
        return new int[4];
    }
}
