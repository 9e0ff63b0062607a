// Stand-in for haibin CalendarView (com.haibin.calendarview, not served by the registry): a month grid
// with Sunday-first week day names; a horizontal swipe or scrollToPre/Next moves by month (by week
// when its CalendarLayout is shrunk); a tap selects a day; marked (scheme) days come from setSchemeDate.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CalendarView extends LinearLayout {
    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnWeekChangeListener {
        void onWeekChange(List<Calendar> weekCalendars);
    }

    private static final int MIN_YEAR = 1900;
    private static final int MAX_YEAR = 2099;

    int shownYear;
    int shownMonth;
    boolean weekMode;
    final Map<String, Calendar> schemes = new HashMap<>();
    private Calendar selected;
    private final MonthView monthView;
    private final GestureDetector swipe;
    private OnCalendarSelectListener selectListener;
    private OnMonthChangeListener monthListener;
    private OnWeekChangeListener weekListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        selected = Calendar.today();
        shownYear = selected.getYear();
        shownMonth = selected.getMonth();
        LinearLayout names = new LinearLayout(context);
        for (String n : new String[]{"日", "一", "二", "三", "四", "五", "六"}) {
            TextView t = new TextView(context);
            t.setText(n);
            t.setGravity(Gravity.CENTER);
            names.addView(t, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        addView(names, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        monthView = new DefaultMonthView(context);
        monthView.calendarView = this;
        addView(monthView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        swipe = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                if (e1 == null || Math.abs(vx) < Math.abs(vy)) return false;
                if (e2.getX() < e1.getX()) scrollToNext();
                else scrollToPre();
                return true;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return swipe.onTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        swipe.onTouchEvent(event);
        return true;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthListener = listener;
    }

    public void setOnWeekChangeListener(OnWeekChangeListener listener) {
        weekListener = listener;
    }

    public Calendar getSelectedCalendar() {
        return selected;
    }

    /** Today's year. */
    public int getCurYear() {
        return Calendar.today().getYear();
    }

    /** Today's month (1-12). */
    public int getCurMonth() {
        return Calendar.today().getMonth();
    }

    /** Marks the days of the map's values (keys are Calendar.toString()). */
    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        schemes.clear();
        if (schemeDates != null) for (Calendar c : schemeDates.values()) schemes.put(c.toString(), c);
        refresh();
    }

    /**
     * smoothScroll is ignored in this stub, which jumps straight to today's month whatever its
     * value; the library animates the move to today when it is true.
     */
    public void scrollToCurrent(boolean smoothScroll) {
        select(Calendar.today(), false);
    }

    public void scrollToCalendar(int year, int month, int day) {
        Calendar c = new Calendar(year, month, day);
        if (year < MIN_YEAR || year > MAX_YEAR) {
            if (selectListener != null) selectListener.onCalendarOutOfRange(c);
            return;
        }
        select(c, false);
    }

    public void scrollToPre() {
        move(-1);
    }

    public void scrollToNext() {
        move(1);
    }

    private void move(int step) {
        if (weekMode) {
            java.util.Calendar c = java.util.Calendar.getInstance();
            c.clear();
            c.set(selected.getYear(), selected.getMonth() - 1, selected.getDay());
            c.add(java.util.Calendar.DAY_OF_MONTH, 7 * step);
            select(new Calendar(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1, c.get(java.util.Calendar.DAY_OF_MONTH)), false);
            return;
        }
        int index = shownYear * 12 + shownMonth - 1 + step;
        if (index / 12 < MIN_YEAR || index / 12 > MAX_YEAR) return;
        showMonth(index / 12, index % 12 + 1);
    }

    private void showMonth(int year, int month) {
        boolean changed = year != shownYear || month != shownMonth;
        shownYear = year;
        shownMonth = month;
        refresh();
        if (changed && monthListener != null) monthListener.onMonthChange(year, month);
    }

    /** Selects day (shown in its month) and reports it. */
    void select(Calendar day, boolean isClick) {
        Calendar marked = schemes.get(day.toString());
        selected = marked != null ? marked : day;
        showMonth(day.getYear(), day.getMonth());
        refresh();
        if (selectListener != null) selectListener.onCalendarSelect(selected, isClick);
        if (weekListener != null) weekListener.onWeekChange(selectedWeek());
    }

    private List<Calendar> selectedWeek() {
        boolean mode = weekMode;
        weekMode = true;
        List<Calendar> week = new ArrayList<>(monthView.days());
        weekMode = mode;
        return week;
    }

    void setWeekMode(boolean weekMode) {
        this.weekMode = weekMode;
        refresh();
    }

    private void refresh() {
        monthView.requestLayout();
        monthView.invalidate();
    }
}
