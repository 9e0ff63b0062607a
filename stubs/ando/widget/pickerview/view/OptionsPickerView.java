// Stand-in for javakam PickerView's option picker (ando.widget.pickerview, not served by the registry):
// one wheel over the given items (IPickerViewData text, else toString()).
package ando.widget.pickerview.view;

import android.content.Context;

import java.util.List;

import ando.widget.pickerview.listener.CustomListener;
import ando.widget.pickerview.listener.OnOptionsSelectListener;
import ando.widget.wheelview.WheelView;
import ando.widget.wheelview.adapter.WheelAdapter;

public class OptionsPickerView<T> extends BasePickerView {
    private final OnOptionsSelectListener listener;
    private final WheelView wheel;
    private final int selectOption;

    public OptionsPickerView(Context context, int layoutRes, CustomListener customListener, OnOptionsSelectListener listener,
                             String label, int selectOption, float lineSpacing, int visibleCount) {
        super(context, layoutRes, customListener);
        this.listener = listener;
        this.selectOption = selectOption;
        wheel = wheel(0, "options1");
        wheel.setLabel(label);
        wheel.setLineSpacingMultiplier(lineSpacing);
        wheel.setItemsVisibleCount(visibleCount);
    }

    /**
     * This stub takes only one list; the library's setPicker also has forms that take second and
     * third lists for linked columns.
     */
    public void setPicker(final List<T> items) {
        wheel.setAdapter(new WheelAdapter<T>() {
            @Override
            public int getItemsCount() {
                return items.size();
            }

            @Override
            public T getItem(int index) {
                return items.get(index);
            }
        });
        wheel.setCurrentItem(selectOption);
    }

    @Override
    public void returnData() {
        if (listener != null) listener.onOptionsSelect(wheel.getCurrentItem(), 0, 0, clickView);
    }
}
