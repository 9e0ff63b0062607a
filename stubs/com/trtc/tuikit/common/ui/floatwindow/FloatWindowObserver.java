// Stand-in for the call kit's float-window observer base (com.trtc.tuikit.common.ui.floatwindow.FloatWindowObserver).
package com.trtc.tuikit.common.ui.floatwindow;

public class FloatWindowObserver {
    public void onFloatWindowClick() {}
}
