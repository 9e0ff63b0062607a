// Stand-in for TUIKit's search log: writes to the Android log.
package com.tencent.qcloud.tuikit.tuisearch.util;

import android.util.Log;

public class TUISearchLog {
    public static void e(String tag, String msg) {
        Log.e("TUISearch-" + tag, String.valueOf(msg));
    }
}
