// Stand-in for the NestedScrollView with a scroll-state listener that ships beside haibin CalendarView
// (com.haibin.calendarview.view, not served by the registry): reports 1 while it scrolls and 0 once
// scrolling has stopped.
package com.haibin.calendarview.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

public class ScrollNestScrollView extends NestedScrollView {
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_SCROLLING = 1;

    public interface OnScrollListener {
        void onScrollStateChanged(ScrollNestScrollView view, int scrollState);
    }

    private OnScrollListener listener;
    private final Runnable idleCheck = () -> {
        if (listener != null) listener.onScrollStateChanged(this, SCROLL_STATE_IDLE);
    };

    public ScrollNestScrollView(Context context) {
        super(context);
    }

    public ScrollNestScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollListener(OnScrollListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener == null) return;
        removeCallbacks(idleCheck);
        listener.onScrollStateChanged(this, SCROLL_STATE_SCROLLING);
        postDelayed(idleCheck, 100);
    }
}
