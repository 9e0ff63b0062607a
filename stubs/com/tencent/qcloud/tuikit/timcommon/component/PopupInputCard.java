// Stand-in for TUIKit's TIMCommon input card: a popup with a title, a text field, a description and an OK
// button that hands the text to the positive listener; the rule filters what is typed.
package com.tencent.qcloud.tuikit.timcommon.component;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.InputFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tencent.qcloud.tuikit.timcommon.util.ScreenUtil;

public class PopupInputCard {
    private final PopupWindow popupWindow;
    private final TextView title;
    private final EditText input;
    private final TextView description;
    private OnClickListener positiveListener;

    public interface OnClickListener {
        void onClick(String result);
    }

    public PopupInputCard(Activity activity) {
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        int pad = ScreenUtil.dip2px(16);
        root.setPadding(pad, pad, pad, pad);
        title = new TextView(activity);
        title.setTextSize(17);
        title.setTextColor(Color.BLACK);
        root.addView(title);
        input = new EditText(activity);
        root.addView(input);
        description = new TextView(activity);
        description.setTextColor(Color.GRAY);
        root.addView(description);
        Button positive = new Button(activity);
        positive.setText(com.tencent.qcloud.tuikit.timcommon.R.string.sure);
        root.addView(positive);
        positive.setOnClickListener(v -> {
            if (positiveListener != null) {
                positiveListener.onClick(input.getText().toString());
            }
        });
        popupWindow = new PopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popupWindow.setOutsideTouchable(true);
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public void setContent(String text) {
        input.setText(text);
    }

    public void setDescription(String text) {
        description.setText(text);
    }

    /** Typed text that does not match the rule is not taken. */
    public void setRule(String rule) {
        input.setFilters(new InputFilter[]{(source, start, end, dest, dstart, dend) ->
                source.subSequence(start, end).toString().matches(rule) ? null : ""});
    }

    public void setOnPositive(OnClickListener listener) {
        positiveListener = listener;
    }

    public void show(View parent, int gravity) {
        popupWindow.showAtLocation(parent, gravity, 0, 0);
    }

    public void close() {
        popupWindow.dismiss();
    }
}
