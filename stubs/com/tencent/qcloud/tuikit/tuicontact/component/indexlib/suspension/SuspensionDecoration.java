// Stand-in for TUIKit's contact section headers: draws the index letter above the first row of each letter.
package com.tencent.qcloud.tuikit.tuicontact.component.indexlib.suspension;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuikit.tuicontact.bean.ContactItemBean;

import java.util.List;

public class SuspensionDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<ContactItemBean> datas;
    private int titleHeight;

    public SuspensionDecoration(Context context, List<ContactItemBean> datas) {
        this.datas = datas;
        paint.setTextSize(14 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public SuspensionDecoration setTitleHeight(int titleHeight) {
        this.titleHeight = titleHeight;
        return this;
    }

    public SuspensionDecoration setDatas(List<ContactItemBean> datas) {
        this.datas = datas;
        return this;
    }

    private boolean startsSection(int position) {
        if (datas == null || position < 0 || position >= datas.size()) {
            return false;
        }
        String tag = datas.get(position).getIndexTag();
        return !tag.isEmpty() && (position == 0 || !tag.equals(datas.get(position - 1).getIndexTag()));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, startsSection(parent.getChildAdapterPosition(view)) ? titleHeight : 0, 0, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (startsSection(position)) {
                paint.setColor(Color.rgb(0xF2, 0xF2, 0xF2));
                c.drawRect(parent.getPaddingLeft(), child.getTop() - titleHeight, parent.getWidth(), child.getTop(), paint);
                paint.setColor(Color.DKGRAY);
                c.drawText(datas.get(position).getIndexTag(), parent.getPaddingLeft() + titleHeight / 2f,
                        child.getTop() - titleHeight / 3f, paint);
            }
        }
    }
}
