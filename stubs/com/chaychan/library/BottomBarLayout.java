// Stand-in for chaychan BottomBarLayout (com.chaychan.library, not served by the registry): a horizontal
// bar whose children are tabs of equal width; a tap marks the tapped child selected and the others not.
// MainActivity listens for the selection and switches tabs (setOnItemSelectedListener, setCurrentItem).
package com.chaychan.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class BottomBarLayout extends LinearLayout {
    public interface OnItemSelectedListener {
        void onItemSelected(View item, int previousPosition, int currentPosition);
    }

    private OnItemSelectedListener listener;
    private int current;

    public BottomBarLayout(Context context) {
        this(context, null);
    }

    public BottomBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        LayoutParams lp = (LayoutParams) child.getLayoutParams();
        lp.width = 0;
        lp.weight = 1;
        child.setOnClickListener(v -> setCurrentItem(indexOfChild(v)));
        if (getChildCount() == 1) child.setSelected(true);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener l) {
        listener = l;
    }

    public int getCurrentItem() {
        return current;
    }

    public void setCurrentItem(int position) {
        int previous = current;
        current = position;
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).setSelected(i == position);
        if (listener != null) listener.onItemSelected(getChildAt(position), previous, position);
    }
}
