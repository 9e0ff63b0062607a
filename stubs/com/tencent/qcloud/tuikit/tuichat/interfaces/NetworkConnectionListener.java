// Stand-in for TUIKit's chat network listener: called when the IM connection is back.
package com.tencent.qcloud.tuikit.tuichat.interfaces;

public interface NetworkConnectionListener {
    void onConnected();
}
