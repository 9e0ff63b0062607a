// Stand-in for the call kit's float-window manager (com.trtc.tuikit.common.ui.floatwindow): keeps whether the
// small call window shows and tells observers of a tap on it. No overlay window is drawn.
package com.trtc.tuikit.common.ui.floatwindow;

import java.util.ArrayList;
import java.util.List;

public class FloatWindowManager {
    private static final FloatWindowManager INSTANCE  = new FloatWindowManager();
    private final List<FloatWindowObserver>  observers = new ArrayList<>();
    private boolean                          showing;

    public static FloatWindowManager sharedInstance() {
        return INSTANCE;
    }

    public void addObserver(FloatWindowObserver observer) {
        if (!observers.contains(observer)) observers.add(observer);
    }

    public void removeObserver(FloatWindowObserver observer) {
        observers.remove(observer);
    }

    public boolean isShowing() {
        return showing;
    }

    public void show() {
        showing = true;
    }

    public void dismiss() {
        showing = false;
    }

    /** A tap on the shown window. */
    public void click() {
        if (!showing) return;
        for (FloatWindowObserver observer : new ArrayList<>(observers)) observer.onFloatWindowClick();
    }
}
