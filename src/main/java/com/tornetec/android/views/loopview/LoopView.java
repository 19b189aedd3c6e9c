/*
 * Vertical wheel picker drawn directly on a Canvas. Its whole state is initPosition plus a pixel
 * offset. The selected index is always derived as initPosition plus offset divided by row height,
 * rounded, and onDraw, the touch handling and the listener all use that same formula. Dragging
 * changes offset within the ends of the list. Release rounds offset to a whole number of rows and
 * reports the resulting index. Rows are twice the text size high, so text size drives both
 * measurement and touch math.
 */
package com.tornetec.android.views.loopview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Wheel picker drawn on a canvas: seven rows with the selected item in the middle. Dragging turns
 * it; on release it snaps to the nearest item and tells the listener.
 */
public class LoopView extends View {

    /**
     * Used only in onMeasure, to ask for a height of this many rows.
     */
    private static final int VISIBLE_ROWS = 7;

    private List<String> items = new ArrayList<>();
    private OnItemSelectedListener listener;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int initPosition;
    // Distance turned from initPosition, in pixels.
    private float offset;
    /**
     * Y of the previous touch event, so each move adds only the distance since the last event.
     */
    private float lastY;

    public LoopView(Context context) {
        this(context, null);
    }

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        setTextSize(16);
    }

    public void setListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setItems(List<String> items) {
        this.items = items;
        requestLayout();
        invalidate();
    }

    public void setInitPosition(int initPosition) {
        this.initPosition = initPosition;
        // Offset is cleared so the new initPosition is drawn exactly in the center.
        offset = 0;
        invalidate();
    }

    /** Size in sp. */
    public void setTextSize(float size) {
        // Converts sp to pixels with the display metrics. Row height and measured size both follow
        // the text size, hence the relayout.
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics()));
        requestLayout();
        invalidate();
    }

    private float itemHeight() {
        // For example, a 32 px text size gives 64 px rows.
        return paint.getTextSize() * 2;
    }

    private int selectedIndex() {
        // For example, with initPosition 2, offset 100 and 64 px rows, 100/64 ≈ 1.56 rounds to 2,
        // giving index 4.
        return initPosition + Math.round(offset / itemHeight());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float textWidth = 0;
        for (String item : items) {
            textWidth = Math.max(textWidth, paint.measureText(item));
        }
        // The width is the widest item plus two text sizes of margin on each side.
        int width = (int) (textWidth + paint.getTextSize() * 4);
        int height = (int) (itemHeight() * VISIBLE_ROWS);
        // resolveSize lets an exact parent size win, and caps the size under an at-most spec.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        paint.setColor(Color.LTGRAY);
        // The two lines frame the center row, one row high.
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, paint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, paint);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // Ascent is negative and descent positive. Shifting by minus half their sum centers the
        // glyphs vertically on y.
        float baseline = -(metrics.ascent + metrics.descent) / 2;
        int selected = selectedIndex();
        for (int i = 0; i < items.size(); i++) {
            // Item i sits (i - initPosition) rows from the center, moved up by offset. At offset
            // 0, item initPosition lands on centerY.
            float y = centerY + (i - initPosition) * itemHeight - offset;
            // Items more than a row outside the view are skipped. The one-row margin still draws
            // rows that are only partly visible.
            if (y < -itemHeight || y > getHeight() + itemHeight) {
                continue;
            }
            // selected uses the rounded index, so during a drag the row nearest the center is the
            // black one.
            paint.setColor(i == selected ? Color.BLACK : Color.GRAY);
            canvas.drawText(items.get(i), getWidth() / 2f, y + baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                // Keeps a scrolling parent from taking over the rest of this gesture.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float itemHeight = itemHeight();
                // Moving the finger up lowers Y, which raises offset and brings later items toward
                // the center.
                offset += lastY - event.getY();
                lastY = event.getY();
                // Clamps offset between -initPosition rows, where item 0 is centered, and
                // (size-1-initPosition) rows, where the last item is centered.
                offset = Math.max(-initPosition * itemHeight, Math.min((items.size() - 1 - initPosition) * itemHeight, offset));
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Snaps offset to the nearest whole row, for example 100 with 64 px rows becomes
                // 128.
                offset = Math.round(offset / itemHeight()) * itemHeight();
                invalidate();
                if (listener != null) {
                    // The index after snapping equals the one before it, since both round the same
                    // way.
                    listener.onItemSelected(selectedIndex());
                }
                break;
        }
        // Consuming every event is what keeps move and up events coming to this view.
        return true;
    }
}
