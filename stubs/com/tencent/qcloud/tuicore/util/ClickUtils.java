// Stand-in for TUIKit's TUICore click helper: a second click within half a second counts as a double click.
package com.tencent.qcloud.tuicore.util;

import android.os.SystemClock;

public class ClickUtils {
    private static long lastClickTime;

    public static boolean isFastDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = lastClickTime != 0 && now - lastClickTime < 500;
        lastClickTime = now;
        return fast;
    }
}
