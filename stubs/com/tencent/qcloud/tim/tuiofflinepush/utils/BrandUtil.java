// Stand-in for TUIKit's offline push brand helper: the device model.
package com.tencent.qcloud.tim.tuiofflinepush.utils;

import android.os.Build;

public class BrandUtil {
    public static String getBuildModel() {
        return Build.MODEL;
    }
}
