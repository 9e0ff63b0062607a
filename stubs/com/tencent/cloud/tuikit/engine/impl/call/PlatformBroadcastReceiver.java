// Stand-in for the call engine's system broadcast listener (com.tencent.cloud.tuikit.engine.impl.call.PlatformBroadcastReceiver):
// the engine's device and network reactions are out of reach, so it does nothing.
package com.tencent.cloud.tuikit.engine.impl.call;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class PlatformBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {}
}
