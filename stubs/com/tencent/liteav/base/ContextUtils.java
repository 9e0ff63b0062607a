// Stand-in for LiteAV's context holder (com.tencent.liteav.base.ContextUtils; LiteAV is native and left out):
// answers with the application context the engine's ContextProvider holds.
package com.tencent.liteav.base;

import android.content.Context;

import com.tencent.cloud.tuikit.engine.common.ContextProvider;

public class ContextUtils {
    public static Context getApplicationContext() {
        return ContextProvider.getApplicationContext();
    }
}
