// Stand-in for javakam PickerView's time picker (ando.widget.pickerview, not served by the registry):
// year/month/day/hour/minute/second wheels (the shown ones chosen by type) inside the date range,
// starting on today; the day wheel follows the month's length.
package ando.widget.pickerview.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Calendar;

import ando.widget.pickerview.adapter.NumericWheelAdapter;
import ando.widget.pickerview.listener.CustomListener;
import ando.widget.pickerview.listener.OnTimeSelectListener;
import ando.widget.wheelview.WheelView;

public class TimePickerView extends BasePickerView {
    private static final String[] NAMES = {"year", "month", "day", "hour", "min", "second"};
    private final OnTimeSelectListener listener;
    private final WheelView[] wheels = new WheelView[6];
    private final Calendar start;
    private final Calendar end;
    private final View customLayout;

    public TimePickerView(Context context, int layoutRes, CustomListener customListener, OnTimeSelectListener listener,
                          boolean[] type, String[] labels, Calendar start, Calendar end, float lineSpacing, int visibleCount) {
        super(context, layoutRes, customListener);
        this.listener = listener;
        this.start = start;
        this.end = end;
        customLayout = getDialogContainerLayout().getChildCount() > 0 ? getDialogContainerLayout().getChildAt(0) : null;
        for (int i = 0; i < 6; i++) {
            wheels[i] = wheel(i, NAMES[i]);
            wheels[i].setVisibility(type[i] ? View.VISIBLE : View.GONE);
            wheels[i].setLabel(labels[i]);
            wheels[i].setLineSpacingMultiplier(lineSpacing);
            wheels[i].setItemsVisibleCount(visibleCount);
        }
        wheels[0].setAdapter(new NumericWheelAdapter(start.get(Calendar.YEAR), end.get(Calendar.YEAR)));
        // Here the month wheel always runs 1 to 12 and the day wheel a whole month, whatever the
        // range; the library narrows both at the range's ends, while this stub only clamps an
        // outside date when returning it.
        wheels[1].setAdapter(new NumericWheelAdapter(1, 12));
        wheels[3].setAdapter(new NumericWheelAdapter(0, 23));
        wheels[4].setAdapter(new NumericWheelAdapter(0, 59));
        wheels[5].setAdapter(new NumericWheelAdapter(0, 59));
        wheels[0].setOnItemSelectedListener(i -> updateDays());
        wheels[1].setOnItemSelectedListener(i -> updateDays());
        Calendar now = Calendar.getInstance();
        if (now.before(start)) now = (Calendar) start.clone();
        if (now.after(end)) now = (Calendar) end.clone();
        setDate(now);
    }

    private void setDate(Calendar c) {
        wheels[0].setCurrentItem(c.get(Calendar.YEAR) - start.get(Calendar.YEAR));
        wheels[1].setCurrentItem(c.get(Calendar.MONTH));
        updateDays();
        wheels[2].setCurrentItem(c.get(Calendar.DAY_OF_MONTH) - 1);
        wheels[3].setCurrentItem(c.get(Calendar.HOUR_OF_DAY));
        wheels[4].setCurrentItem(c.get(Calendar.MINUTE));
        wheels[5].setCurrentItem(c.get(Calendar.SECOND));
    }

    private void updateDays() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(start.get(Calendar.YEAR) + wheels[0].getCurrentItem(), wheels[1].getCurrentItem(), 1);
        wheels[2].setAdapter(new NumericWheelAdapter(1, c.getActualMaximum(Calendar.DAY_OF_MONTH)));
    }

    /** Sets the custom layout's title: its view with id tvTitle, else its first TextView. */
    public void setTitleText(String text) {
        // With no custom layout this stub sets nothing, and with one it falls back to the first
        // TextView; the library writes only to the view with id tvTitle, which its default layout
        // has.
        if (customLayout == null) return;
        View title = customLayout.findViewById(context.getResources().getIdentifier("tvTitle", "id", context.getPackageName()));
        if (!(title instanceof TextView)) title = firstText(customLayout);
        if (title != null) ((TextView) title).setText(text);
    }

    private static TextView firstText(View view) {
        if (view instanceof TextView) return (TextView) view;
        if (!(view instanceof ViewGroup)) return null;
        ViewGroup g = (ViewGroup) view;
        for (int i = 0; i < g.getChildCount(); i++) {
            TextView t = firstText(g.getChildAt(i));
            if (t != null) return t;
        }
        return null;
    }

    @Override
    public void returnData() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(start.get(Calendar.YEAR) + wheels[0].getCurrentItem(), wheels[1].getCurrentItem(), wheels[2].getCurrentItem() + 1,
                wheels[3].getCurrentItem(), wheels[4].getCurrentItem(), wheels[5].getCurrentItem());
        if (c.before(start)) c = (Calendar) start.clone();
        if (c.after(end)) c = (Calendar) end.clone();
        if (listener != null) listener.onTimeSelect(c.getTime(), clickView);
    }
}
