// Stand-in for TUIKit's call kit display helper: dp to pixels.
package com.tencent.qcloud.tuikit.tuicallkit.utils;

import android.content.Context;

public class DisplayUtils {
    public static int dip2px(Context context, float dpValue) {
        return Math.round(dpValue * context.getResources().getDisplayMetrics().density);
    }
}
