// Stand-in for the haibin CalendarView variant the app puts inside a scroll view
// (com.haibin.calendarview.view, not served by the registry): while a finger is on it, the scrolling
// parents leave its swipes and taps to it.
package com.haibin.calendarview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.haibin.calendarview.CalendarView;

public class ScrollCalendarView extends CalendarView {
    public ScrollCalendarView(Context context) {
        super(context);
    }

    public ScrollCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.dispatchTouchEvent(ev);
    }
}
