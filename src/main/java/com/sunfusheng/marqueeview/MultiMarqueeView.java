/*
 * A ViewFlipper that cycles through a caller-supplied list of child views, switching every
 * interval milliseconds with enter and exit animations loaded from resources. The constructor runs
 * init once, which applies the interval and loads both animations, overriding their durations with
 * animDuration while the flag is true. Animations are set up only at construction. Later calls to
 * isSetAnimDuration leave the loaded animations unchanged, while setInterval takes effect on the
 * flipper right away.
 */
package com.sunfusheng.marqueeview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ViewFlipper;

import java.util.List;

public class MultiMarqueeView extends ViewFlipper {

    private Context mContext;
    private boolean isSetAnimDuration = true;
    private int interval = 4000;
    private int animDuration = 1000;

    public MultiMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        mContext = context;

        setFlipInterval(interval);
        Animation animIn = AnimationUtils.loadAnimation(mContext, R.anim.anim_in);
        if (isSetAnimDuration) animIn.setDuration(animDuration);
        setInAnimation(animIn);
        Animation animOut = AnimationUtils.loadAnimation(mContext, R.anim.anim_out);
        if (isSetAnimDuration) animOut.setDuration(animDuration);
        setOutAnimation(animOut);
    }

    /**
     * 设置是否设置翻转动画时长，默认设置
     */
    public void isSetAnimDuration(boolean isSetAnimDuration) {
        // This flag is read only in init, which runs from the constructor, so setting it
        // afterwards does not alter the durations already applied.
        this.isSetAnimDuration = isSetAnimDuration;
    }

    /**
     * 设置翻阅时间，默认4秒
     *
     * @param interval ms
     */
    public void setInterval(int interval) {
        this.interval = interval;
        setFlipInterval(interval);
    }

    /**
     * 设置需要翻阅的View
     */
    public void setViews(List<View> views) {
        // A null or empty list keeps the current children instead of clearing them.
        if (views == null || views.size() == 0) return;
        // Existing children are removed first, so each call replaces the whole set and views are
        // shown in list order.
        removeAllViews();
        for (int i = 0; i < views.size(); i++) {
            addView(views.get(i));
        }
    }

}
