// Stand-in for chaychan BottomBarLayout (com.chaychan.library, not served by the registry): a horizontal
// bar whose children are tabs of equal width; a tap marks the tapped child selected and the others not.
// The tree names only the class (in a binding), so no more is written.
package com.chaychan.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class BottomBarLayout extends LinearLayout {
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
        child.setOnClickListener(v -> {
            for (int i = 0; i < getChildCount(); i++) getChildAt(i).setSelected(getChildAt(i) == v);
        });
        if (getChildCount() == 1) child.setSelected(true);
    }
}
