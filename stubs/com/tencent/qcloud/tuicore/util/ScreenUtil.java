// Stand-in for TUIKit's TUICore screen helper.
package com.tencent.qcloud.tuicore.util;

import android.content.Context;
import android.content.res.Resources;

public class ScreenUtil {
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dip2px(float dpValue) {
        return Math.round(dpValue * Resources.getSystem().getDisplayMetrics().density);
    }
}
