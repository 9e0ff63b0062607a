/*
 * Draws a month grid from the calendar library in which the selected day and days with a scheme
 * get a filled circle centred in their cell, with the day number drawn over it. onPreviewHook sets
 * the shared radius from the cell size before drawing, so onDrawSelected and onDrawScheme give
 * circles of the same size. onDrawText then picks a text paint from the selection, scheme, today
 * and month flags.
 */
package com.tencent.qcloud.tuikit.tuisearch.classicui.widget.calender;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;

public class CircleMonthView extends MonthView {
    /**
     * Fill paint for scheme circles, set up once in the constructor as a translucent grey.
     */
    private Paint mSchemePaint = new Paint();
    private int mRadius;

    public CircleMonthView(Context context) {
        super(context);

        mSchemePaint.setAntiAlias(true);
        mSchemePaint.setStyle(Paint.Style.FILL);
        mSchemePaint.setStrokeWidth(dipToPx(context, 2.2f));
        mSchemePaint.setColor(0x90CFCFCF);
    }


    /**
     * Adds 0.5 before the int cast so the result rounds to the nearest pixel, e.g. 2.2 dip at
     * density 3 gives 6.6 + 0.5 = 7.1, which becomes 7.
     */
    private static int dipToPx(Context context, float dip) {
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }


    @Override
    protected void onPreviewHook() {
        // The integer division runs before the multiply, e.g. a shorter side of 100 gives 100 / 11
        // = 9, then 36, so the circle's diameter stays inside the cell.
        mRadius = Math.min(mItemWidth, mItemHeight) / 11 * 4;
    }


    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;
        canvas.drawCircle(cx, cy, mRadius, mSelectedPaint);
        return false;
    }


    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;
        canvas.drawCircle(cx, cy, mRadius, mSchemePaint);
    }


    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        int cx = x + mItemWidth / 2;

        // mTextBaseLine is an offset within one cell, so adding y moves it down to this row.
        float baseLine = mTextBaseLine + y;
        // Selection takes priority over a scheme, and in both unselected branches today's paint
        // wins over the month paints.
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baseLine, mSelectTextPaint);

        } else if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baseLine, calendar.isCurrentDay() ? mCurDayTextPaint :
                    calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint);

        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baseLine, calendar.isCurrentDay() ? mCurDayTextPaint :
                    calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }
    }


    private static int getAngle(int percent) {
        // Converts a percentage to degrees at 3.6 per percent and truncates, e.g. 25 gives 90.
        return (int) (3.6 * percent);
    }
}
