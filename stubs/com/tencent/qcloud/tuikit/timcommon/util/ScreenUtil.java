// Stand-in for TUIKit's TIMCommon screen helper: dp to pixels.
package com.tencent.qcloud.tuikit.timcommon.util;

import android.content.res.Resources;

public class ScreenUtil {
    public static int dip2px(float dpValue) {
        return Math.round(dpValue * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int dp2px(float dpValue) {
        return dip2px(dpValue);
    }
}
