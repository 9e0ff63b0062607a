// Stand-in for TUIKit's TIMCommon settings row: its title (attribute name) on the left, a content text on the right
// and an arrow when it navigates (attribute canNav or setCanNav).
package com.tencent.qcloud.tuikit.timcommon.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tuikit.timcommon.R;
import com.tencent.qcloud.tuikit.timcommon.util.ScreenUtil;

public class LineControllerView extends LinearLayout {
    private final TextView content;
    private final ImageView navArrow;

    public LineControllerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        setMinimumHeight(ScreenUtil.dip2px(48));
        int pad = ScreenUtil.dip2px(16);
        setPadding(pad, 0, pad, 0);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LineControllerView);
        TextView title = new TextView(context);
        title.setText(a.getString(R.styleable.LineControllerView_name));
        title.setTextColor(Color.BLACK);
        addView(title);
        content = new TextView(context);
        content.setGravity(Gravity.END);
        content.setTextColor(Color.GRAY);
        addView(content, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        navArrow = new ImageView(context);
        navArrow.setImageResource(R.drawable.timcommon_arrow_right);
        navArrow.setVisibility(a.getBoolean(R.styleable.LineControllerView_canNav, false) ? View.VISIBLE : View.GONE);
        a.recycle();
        addView(navArrow, ScreenUtil.dip2px(16), ScreenUtil.dip2px(16));
    }

    public void setContent(String text) {
        content.setText(text);
    }

    public String getContent() {
        return content.getText().toString();
    }

    public void setCanNav(boolean canNav) {
        navArrow.setVisibility(canNav ? View.VISIBLE : View.GONE);
    }
}
