// Stand-in for TUIKit's chat service: keeps the network listeners that are told when the IM connection
// comes back (the in-memory IM never drops, so they are only kept).
package com.tencent.qcloud.tuikit.tuichat;

import com.tencent.qcloud.tuikit.tuichat.interfaces.NetworkConnectionListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TUIChatService {
    private static final TUIChatService INSTANCE = new TUIChatService();
    private final List<NetworkConnectionListener> networkListeners = new CopyOnWriteArrayList<>();

    public static TUIChatService getInstance() {
        return INSTANCE;
    }

    public void registerNetworkListener(NetworkConnectionListener listener) {
        if (listener != null && !networkListeners.contains(listener)) {
            networkListeners.add(listener);
        }
    }

    public void unregisterNetworkListener(NetworkConnectionListener listener) {
        networkListeners.remove(listener);
    }

    /** Tells every registered listener that the connection is back. */
    public void onConnected() {
        for (NetworkConnectionListener listener : networkListeners) {
            listener.onConnected();
        }
    }
}
