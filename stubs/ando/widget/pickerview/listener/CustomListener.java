// Stand-in for javakam PickerView's custom-layout hook (ando.widget.pickerview, not served by the
// registry): receives the inflated custom layout so the caller can wire its title and buttons.
package ando.widget.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
