// Stand-in for TUIKit's transfer progress hub: one listener a message id, told each progress update.
package com.tencent.qcloud.tuikit.tuichat.component.progress;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ProgressPresenter {
    private static final Map<String, ProgressListener> listeners = new ConcurrentHashMap<>();

    public static void registerProgressListener(String msgId, ProgressListener listener) {
        if (msgId != null && listener != null) {
            listeners.put(msgId, listener);
        }
    }

    public static void updateProgress(String msgId, int progress) {
        ProgressListener listener = msgId == null ? null : listeners.get(msgId);
        if (listener != null) {
            listener.onProgress(progress);
        }
    }

    public interface ProgressListener {
        void onProgress(int progress);
    }
}
