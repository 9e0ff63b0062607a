// Stand-in for TUIKit's TIMCommon title bar: a back arrow group on the left, a title, a group on the right.
package com.tencent.qcloud.tuikit.timcommon.component;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tuikit.timcommon.R;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.ITitleBarLayout;
import com.tencent.qcloud.tuikit.timcommon.util.ScreenUtil;

public class TitleBarLayout extends LinearLayout implements ITitleBarLayout {
    private final LinearLayout leftGroup;
    private final LinearLayout rightGroup;
    private final ImageView leftIcon;
    private final ImageView rightIcon;
    private final TextView leftTitle;
    private final TextView middleTitle;
    private final TextView rightTitle;

    public TitleBarLayout(Context context) {
        this(context, null);
    }

    public TitleBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setMinimumHeight(ScreenUtil.dip2px(48));
        leftGroup = group();
        leftIcon = new ImageView(context);
        leftIcon.setImageResource(R.drawable.timcommon_title_back);
        leftGroup.addView(leftIcon, ScreenUtil.dip2px(24), ScreenUtil.dip2px(24));
        leftTitle = text(leftGroup);
        addView(leftGroup);
        middleTitle = new TextView(context);
        middleTitle.setGravity(Gravity.CENTER);
        middleTitle.setTextSize(17);
        middleTitle.setTextColor(Color.BLACK);
        addView(middleTitle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        rightGroup = group();
        rightTitle = text(rightGroup);
        rightIcon = new ImageView(context);
        rightGroup.addView(rightIcon, ScreenUtil.dip2px(24), ScreenUtil.dip2px(24));
        addView(rightGroup);
        setOnLeftClickListener(v -> {
            if (getContext() instanceof android.app.Activity) {
                ((android.app.Activity) getContext()).finish();
            }
        });
    }

    private LinearLayout group() {
        LinearLayout group = new LinearLayout(getContext());
        group.setGravity(Gravity.CENTER_VERTICAL);
        int pad = ScreenUtil.dip2px(12);
        group.setPadding(pad, 0, pad, 0);
        return group;
    }

    private TextView text(LinearLayout group) {
        TextView view = new TextView(getContext());
        view.setTextColor(Color.DKGRAY);
        group.addView(view);
        return view;
    }

    public void setTitle(String title, Position position) {
        (position == Position.LEFT ? leftTitle : position == Position.RIGHT ? rightTitle : middleTitle).setText(title);
    }

    public void setOnLeftClickListener(OnClickListener listener) {
        leftGroup.setOnClickListener(listener);
    }

    public void setOnRightClickListener(OnClickListener listener) {
        rightGroup.setOnClickListener(listener);
    }

    public LinearLayout getLeftGroup() {
        return leftGroup;
    }

    public LinearLayout getRightGroup() {
        return rightGroup;
    }

    public ImageView getLeftIcon() {
        return leftIcon;
    }

    public ImageView getRightIcon() {
        return rightIcon;
    }
}
