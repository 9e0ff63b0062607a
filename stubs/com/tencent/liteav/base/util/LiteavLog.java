// Stand-in for LiteAV's log (com.tencent.liteav.base.util.LiteavLog; LiteAV is native and left out): writes to logcat.
package com.tencent.liteav.base.util;

public class LiteavLog {
    public static void e(String tag, String message) {
        android.util.Log.e(tag, message);
    }
}
