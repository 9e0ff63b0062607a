// Stand-in for javakam PickerView's option listener (ando.widget.pickerview, not served by the registry):
// the chosen index of each column and the view the picker was shown for.
package ando.widget.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
