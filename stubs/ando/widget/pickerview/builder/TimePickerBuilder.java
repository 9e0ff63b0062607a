// Stand-in for javakam PickerView's time picker builder (ando.widget.pickerview, not served by the registry).
package ando.widget.pickerview.builder;

import android.content.Context;

import java.util.Calendar;

import ando.widget.pickerview.listener.CustomListener;
import ando.widget.pickerview.listener.OnTimeSelectListener;
import ando.widget.pickerview.view.TimePickerView;

public class TimePickerBuilder {
    private final Context context;
    private final OnTimeSelectListener listener;
    private int layoutRes;
    private CustomListener customListener;
    private boolean[] type = {true, true, true, false, false, false};
    private String[] labels = {"年", "月", "日", "时", "分", "秒"};
    private Calendar start;
    private Calendar end;
    private float lineSpacing = 1.6f;
    private int visibleCount = 7;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** Which of year, month, day, hour, minute, second are shown. */
    public TimePickerBuilder setType(boolean... type) {
        // This stub ignores a type array with other than six entries and keeps the previous one,
        // unlike the library, whose setType takes the array as given.
        if (type.length == 6) this.type = type;
        return this;
    }

    public TimePickerBuilder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
        labels = new String[]{year, month, day, hours, mins, seconds};
        return this;
    }

    public TimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
        start = startDate;
        end = endDate;
        return this;
    }

    public TimePickerBuilder setLineSpacingMultiplier(float lineSpacing) {
        this.lineSpacing = lineSpacing;
        return this;
    }

    public TimePickerBuilder setItemVisibleCount(int count) {
        visibleCount = count;
        return this;
    }

    public TimePickerBuilder setLayoutRes(int res, CustomListener customListener) {
        layoutRes = res;
        this.customListener = customListener;
        return this;
    }

    public TimePickerView build() {
        Calendar s = start;
        if (s == null) {
            s = Calendar.getInstance();
            s.clear();
            s.set(1900, Calendar.JANUARY, 1);
        }
        Calendar e = end;
        if (e == null) {
            e = Calendar.getInstance();
            e.clear();
            e.set(2100, Calendar.DECEMBER, 31, 23, 59, 59);
        }
        return new TimePickerView(context, layoutRes, customListener, listener, type, labels, s, e, lineSpacing, visibleCount);
    }
}
