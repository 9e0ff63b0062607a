// Stand-in for the call kit's logger (com.tencent.qcloud.tuikit.tuicallkit.common.data.Logger): writes to logcat.
package com.tencent.qcloud.tuikit.tuicallkit.common.data;

import android.util.Log;

public class Logger {
    public static void i(String tag, String message) {
        Log.i(tag, message);
    }
}
