// Stand-in for LiteAV's log (com.tencent.liteav.base.Log; LiteAV is native and left out): writes to logcat.
package com.tencent.liteav.base;

public class Log {
    public static void e(String tag, String message) {
        android.util.Log.e(tag, message);
    }
}
