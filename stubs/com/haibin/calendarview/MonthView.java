// Stand-in for haibin CalendarView's month page (com.haibin.calendarview, not served by the registry):
// draws the weeks of the shown month (or only the selected week when the layout is shrunk) in a
// 7-column grid through the drawing hooks a subclass implements; a tap selects the day.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class MonthView extends View {
    protected int mItemWidth;
    protected int mItemHeight;
    protected float mTextBaseLine;
    protected Paint mCurMonthTextPaint = textPaint(Color.BLACK);
    protected Paint mOtherMonthTextPaint = textPaint(Color.LTGRAY);
    protected Paint mCurDayTextPaint = textPaint(Color.RED);
    protected Paint mSchemeTextPaint = textPaint(Color.BLACK);
    protected Paint mSelectTextPaint = textPaint(Color.WHITE);
    protected Paint mSelectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint mSchemePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    CalendarView calendarView;

    public MonthView(Context context) {
        super(context);
        float textSize = 14 * context.getResources().getDisplayMetrics().scaledDensity;
        for (Paint p : new Paint[]{mCurMonthTextPaint, mOtherMonthTextPaint, mCurDayTextPaint, mSchemeTextPaint, mSelectTextPaint}) {
            p.setTextSize(textSize);
        }
        mSelectedPaint.setColor(0xFF4A7CF6);
        mSchemePaint.setColor(0xFFB2B2E4);
    }

    private static Paint textPaint(int color) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(color);
        p.setTextAlign(Paint.Align.CENTER);
        return p;
    }

    /** Called before drawing, once the item size is known. */
    protected void onPreviewHook() {
    }

    /** Draws the selected background; returning true also draws the scheme. */
    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);

    /** The days shown: whole weeks (Sunday first) covering the month, or the selected week only. */
    List<Calendar> days() {
        List<Calendar> list = new ArrayList<>();
        if (calendarView == null) return list;
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        int weeks;
        if (calendarView.weekMode) {
            Calendar s = calendarView.getSelectedCalendar();
            c.set(s.getYear(), s.getMonth() - 1, s.getDay());
            weeks = 1;
        } else {
            c.set(calendarView.shownYear, calendarView.shownMonth - 1, 1);
            int lead = c.get(java.util.Calendar.DAY_OF_WEEK) - 1;
            weeks = (lead + c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH) + 6) / 7;
        }
        c.add(java.util.Calendar.DAY_OF_MONTH, -(c.get(java.util.Calendar.DAY_OF_WEEK) - 1));
        for (int i = 0; i < weeks * 7; i++) {
            Calendar day = new Calendar(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1, c.get(java.util.Calendar.DAY_OF_MONTH));
            day.currentMonth = calendarView.weekMode || day.getMonth() == calendarView.shownMonth;
            Calendar marked = calendarView.schemes.get(day.toString());
            if (marked != null) {
                day.setScheme(marked.getScheme());
                day.setSchemeColor(marked.getSchemeColor());
            }
            list.add(day);
            c.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        return list;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int rows = Math.max(1, days().size() / 7);
        int item = (int) (44 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(width, rows * item);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        List<Calendar> days = days();
        if (days.isEmpty()) return;
        mItemWidth = getWidth() / 7;
        mItemHeight = getHeight() / (days.size() / 7);
        Paint.FontMetrics fm = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - fm.descent + (fm.bottom - fm.top) / 2;
        onPreviewHook();
        Calendar selected = calendarView.getSelectedCalendar();
        for (int i = 0; i < days.size(); i++) {
            Calendar day = days.get(i);
            int x = (i % 7) * mItemWidth;
            int y = (i / 7) * mItemHeight;
            boolean isSelected = day.equals(selected);
            boolean hasScheme = day.hasScheme();
            boolean drawScheme = hasScheme;
            if (isSelected) drawScheme = onDrawSelected(canvas, day, x, y, hasScheme) && hasScheme;
            if (drawScheme) {
                mSchemePaint.setColor(day.getSchemeColor() != 0 ? day.getSchemeColor() : mSchemePaint.getColor());
                onDrawScheme(canvas, day, x, y);
            }
            onDrawText(canvas, day, x, y, hasScheme, isSelected);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) return true;
        if (event.getAction() == MotionEvent.ACTION_UP && mItemWidth > 0 && mItemHeight > 0) {
            int index = (int) (event.getY() / mItemHeight) * 7 + Math.min(6, (int) (event.getX() / mItemWidth));
            List<Calendar> days = days();
            if (index >= 0 && index < days.size()) calendarView.select(days.get(index), true);
            return true;
        }
        return super.onTouchEvent(event);
    }
}
