// Stand-in for javakam PickerView's time listener (ando.widget.pickerview, not served by the registry).
package ando.widget.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
