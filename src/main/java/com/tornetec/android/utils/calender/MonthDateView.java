package com.tornetec.android.utils.calender;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Calendar grid of the current month: a weekday header row, then one row per week (Sunday
 * first). Days in the "has thing" list (e.g. signed-in days) get a filled circle.
 */
public class MonthDateView extends View {
    private static final String[] WEEK_DAYS = {"日", "一", "二", "三", "四", "五", "六"};
    private List<Integer> daysHasThingList = new ArrayList<Integer>();
    private Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MonthDateView(Context context) {
        this(context, null);
    }

    public MonthDateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
        markPaint.setColor(Color.parseColor("#FF8A00"));
    }

    public void setDaysHasThingList(List<Integer> daysHasThingList) {
        this.daysHasThingList = daysHasThingList == null ? new ArrayList<Integer>() : daysHasThingList;
        invalidate();
    }

    private int getFirstWeekDayOffset(Calendar calendar) {
        Calendar first = (Calendar) calendar.clone();
        first.set(Calendar.DAY_OF_MONTH, 1);
        return first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
    }

    private int getRowCount(Calendar calendar) {
        int cells = getFirstWeekDayOffset(calendar) + calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        return 1 + (cells + 6) / 7;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int cellHeight = (int) (textPaint.getTextSize() * 2.5f);
        int height = resolveSize(cellHeight * getRowCount(Calendar.getInstance()), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Calendar calendar = Calendar.getInstance();
        int rows = getRowCount(calendar);
        float cellWidth = getWidth() / 7f;
        float cellHeight = getHeight() / (float) rows;
        float textOffset = (textPaint.descent() + textPaint.ascent()) / 2;
        float radius = Math.min(cellWidth, cellHeight) * 0.4f;

        textPaint.setColor(Color.GRAY);
        for (int column = 0; column < 7; column++) {
            canvas.drawText(WEEK_DAYS[column], cellWidth * (column + 0.5f), cellHeight / 2 - textOffset, textPaint);
        }
        int offset = getFirstWeekDayOffset(calendar);
        int today = calendar.get(Calendar.DAY_OF_MONTH);
        for (int day = 1; day <= calendar.getActualMaximum(Calendar.DAY_OF_MONTH); day++) {
            int cell = offset + day - 1;
            float x = cellWidth * (cell % 7 + 0.5f);
            float y = cellHeight * (cell / 7 + 1.5f);
            boolean marked = daysHasThingList.contains(day);
            if (marked) {
                canvas.drawCircle(x, y, radius, markPaint);
            }
            textPaint.setColor(marked ? Color.WHITE : (day == today ? Color.parseColor("#2E7DD7") : Color.DKGRAY));
            canvas.drawText(String.valueOf(day), x, y - textOffset, textPaint);
        }
    }
}
