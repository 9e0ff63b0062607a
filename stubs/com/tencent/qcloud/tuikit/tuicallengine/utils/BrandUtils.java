// Stand-in for TUIKit's call engine brand helper: whether the device maker is vivo.
package com.tencent.qcloud.tuikit.tuicallengine.utils;

import android.os.Build;

public class BrandUtils {
    public static boolean isBrandVivo() {
        return "vivo".equalsIgnoreCase(Build.BRAND) || "vivo".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
