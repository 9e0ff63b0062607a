// Stand-in for TUIKit's contact index bar: the letters A-Z and #; touching a letter scrolls the list to its
// first row and shows the letter in the hint view.
package com.tencent.qcloud.tuikit.tuicontact.component.indexlib.indexbar.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.tencent.qcloud.tuikit.tuicontact.bean.ContactItemBean;

import java.util.List;

public class IndexBar extends View {
    private static final String INDEX = "ABCDEFGHIJKLMNOPQRSTUVWXYZ#";
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private TextView pressedShowTextView;
    private LinearLayoutManager layoutManager;
    private List<ContactItemBean> sourceDatas;

    public IndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.DKGRAY);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public IndexBar setPressedShowTextView(TextView view) {
        pressedShowTextView = view;
        return this;
    }

    public IndexBar setNeedRealIndex(boolean needRealIndex) {
        return this;
    }

    public IndexBar setLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        return this;
    }

    public IndexBar setSourceDatas(List<ContactItemBean> sourceDatas) {
        this.sourceDatas = sourceDatas;
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float step = getHeight() / (float) INDEX.length();
        paint.setTextSize(Math.min(step, getWidth()) * 0.8f);
        for (int i = 0; i < INDEX.length(); i++) {
            canvas.drawText(String.valueOf(INDEX.charAt(i)), getWidth() / 2f, step * (i + 0.8f), paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int i = (int) (event.getY() / getHeight() * INDEX.length());
        String letter = String.valueOf(INDEX.charAt(Math.max(0, Math.min(INDEX.length() - 1, i))));
        boolean up = event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL;
        if (pressedShowTextView != null) {
            pressedShowTextView.setText(letter);
            pressedShowTextView.setVisibility(up ? GONE : VISIBLE);
        }
        if (!up && sourceDatas != null && layoutManager != null) {
            for (int p = 0; p < sourceDatas.size(); p++) {
                if (letter.equals(sourceDatas.get(p).getIndexTag())) {
                    layoutManager.scrollToPositionWithOffset(p, 0);
                    break;
                }
            }
        }
        return true;
    }
}
