// Stand-in for javakam PickerView's picker base (ando.widget.pickerview, not served by the registry):
// a bottom dialog holding the caller's custom layout (title, cancel, submit) above the wheels.
// WheelViews found in the custom layout are used as the columns; without any, the picker adds its own.
package ando.widget.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import ando.widget.pickerview.listener.CustomListener;
import ando.widget.wheelview.WheelView;

public abstract class BasePickerView {
    protected final Context context;
    private final Dialog dialog;
    private final LinearLayout dialogContainerLayout;
    private final LinearLayout wheelRow;
    private final List<WheelView> layoutWheels = new ArrayList<>();
    protected View clickView;

    protected BasePickerView(Context context, int layoutRes, CustomListener customListener) {
        this.context = context;
        dialogContainerLayout = new LinearLayout(context);
        dialogContainerLayout.setOrientation(LinearLayout.VERTICAL);
        dialogContainerLayout.setBackgroundColor(Color.WHITE);
        if (layoutRes != 0) {
            View custom = LayoutInflater.from(context).inflate(layoutRes, dialogContainerLayout, false);
            dialogContainerLayout.addView(custom);
            collectWheels(custom);
            if (customListener != null) customListener.customLayout(custom);
        }
        wheelRow = new LinearLayout(context);
        wheelRow.setOrientation(LinearLayout.HORIZONTAL);
        if (layoutWheels.isEmpty()) dialogContainerLayout.addView(wheelRow);
        FrameLayout root = new FrameLayout(context);
        root.addView(dialogContainerLayout, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
        }
    }

    private void collectWheels(View view) {
        if (view instanceof WheelView) {
            layoutWheels.add((WheelView) view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collectWheels(group.getChildAt(i));
        }
    }

    /** The custom layout's wheel whose id is named name, or the n-th wheel if none is, or a new one. */
    protected WheelView wheel(int n, String name) {
        for (WheelView w : layoutWheels) {
            if (w.getId() != View.NO_ID && name.equals(context.getResources().getResourceEntryName(w.getId()))) return w;
        }
        if (n < layoutWheels.size() && !layoutWheels.isEmpty()) return layoutWheels.get(n);
        WheelView w = new WheelView(context);
        wheelRow.addView(w, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return w;
    }

    /** Hands the current selection to the listener. */
    public abstract void returnData();

    public void show() {
        dialog.show();
    }

    /** Shows the picker for v, which the listener gets back. */
    public void show(View v) {
        clickView = v;
        show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public Dialog getDialog() {
        return dialog;
    }

    public ViewGroup getDialogContainerLayout() {
        return dialogContainerLayout;
    }
}
