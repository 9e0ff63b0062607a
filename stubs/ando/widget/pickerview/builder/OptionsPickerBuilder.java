// Stand-in for javakam PickerView's option picker builder (ando.widget.pickerview, not served by the registry).
package ando.widget.pickerview.builder;

import android.content.Context;

import ando.widget.pickerview.listener.CustomListener;
import ando.widget.pickerview.listener.OnOptionsSelectListener;
import ando.widget.pickerview.view.OptionsPickerView;

public class OptionsPickerBuilder {
    private final Context context;
    private final OnOptionsSelectListener listener;
    private int layoutRes;
    private CustomListener customListener;
    private String label;
    private int selectOption;
    private float lineSpacing = 1.6f;
    private int visibleCount = 7;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** Units of the three columns; this picker shows one column, so label1 is used. */
    public OptionsPickerBuilder setLabels(String label1, String label2, String label3) {
        label = label1;
        return this;
    }

    public OptionsPickerBuilder setSelectOptions(int option1) {
        selectOption = option1;
        return this;
    }

    public OptionsPickerBuilder setLineSpacingMultiplier(float lineSpacing) {
        this.lineSpacing = lineSpacing;
        return this;
    }

    public OptionsPickerBuilder setItemVisibleCount(int count) {
        visibleCount = count;
        return this;
    }

    public OptionsPickerBuilder setLayoutRes(int res, CustomListener customListener) {
        layoutRes = res;
        this.customListener = customListener;
        return this;
    }

    /** The item type is the caller's to cast to. */
    @SuppressWarnings("rawtypes")
    public OptionsPickerView build() {
        return new OptionsPickerView<Object>(context, layoutRes, customListener, listener, label, selectOption, lineSpacing, visibleCount);
    }
}
