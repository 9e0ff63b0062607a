// Stand-in for haibin CalendarView's CalendarLayout (com.haibin.calendarview, not served by the
// registry): a vertical container whose CalendarView shrinks to the selected week on an upward
// swipe and expands to the whole month on a downward one, telling the listener.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

public class CalendarLayout extends LinearLayout {
    public interface CalendarLayoutExpandShrinkListener {
        void isExpand(boolean isExpand);
    }

    private CalendarLayoutExpandShrinkListener listener;
    private boolean expanded = true;
    private float downY;
    private float downX;
    private final int slop;

    public CalendarLayout(Context context) {
        this(context, null);
    }

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        slop = ViewConfiguration.get(context).getScaledTouchSlop() * 4;
    }

    public void setCalendarLayoutExpandShrinkListener(CalendarLayoutExpandShrinkListener listener) {
        this.listener = listener;
    }

    public boolean isExpand() {
        return expanded;
    }

    public boolean expand() {
        return setExpanded(true);
    }

    public boolean shrink() {
        return setExpanded(false);
    }

    private boolean setExpanded(boolean expand) {
        CalendarView calendar = findCalendar(this);
        if (calendar == null || expanded == expand) return false;
        expanded = expand;
        // The switch is immediate here, while the library animates the month folding to the
        // selected week and moves the content view below it along.
        calendar.setWeekMode(!expand);
        if (listener != null) listener.isExpand(expand);
        return true;
    }

    private static CalendarView findCalendar(View view) {
        if (view instanceof CalendarView) return (CalendarView) view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) {
                CalendarView c = findCalendar(g.getChildAt(i));
                if (c != null) return c;
            }
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            downX = ev.getX();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dy = ev.getY() - downY;
            // Any vertical swipe in the layout switches it here, while the library ties the
            // gesture to its content view and show-mode attributes.
            if (Math.abs(dy) > slop && Math.abs(dy) > Math.abs(ev.getX() - downX)) {
                return dy < 0 ? shrink() : expand();
            }
        }
        return false;
    }
}
