// Stand-in for the Tencent IM SDK (imsdk-plus): a message element; elements chain through nextElem.
package com.tencent.imsdk.v2;

import java.io.File;
import java.io.Serializable;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class V2TIMElem implements Serializable {
    V2TIMElem nextElem;

    public V2TIMElem getNextElem() { return nextElem; }

    public void appendElem(V2TIMElem elem) {
        V2TIMElem last = this;
        while (last.nextElem != null) last = last.nextElem;
        last.nextElem = elem;
    }

    /** Downloads: the "cloud" copy is the file the sender gave, so a download copies its bytes to the path. */
    static void download(String from, String to, V2TIMDownloadCallback callback) {
        IMStore.post(() -> {
            File src = from == null ? null : new File(from);
            if (src == null || !src.isFile()) {
                if (callback != null) callback.onError(IMStore.ERR_NOT_FOUND, "file not found: " + from);
                return;
            }
            try {
                File dst = new File(to);
                if (dst.getParentFile() != null) dst.getParentFile().mkdirs();
                if (!src.getCanonicalPath().equals(dst.getCanonicalPath())) {
                    Files.copy(src.toPath(), dst.toPath(), StandardCopyOption.REPLACE_EXISTING);
                }
                if (callback != null) {
                    // Progress is reported once, at the full size, just before success, unlike the
                    // SDK, which reports it as the download runs.
                    callback.onProgress(new V2ProgressInfo(src.length(), src.length()));
                    callback.onSuccess();
                }
            } catch (Exception e) {
                if (callback != null) callback.onError(IMStore.ERR_IO, String.valueOf(e.getMessage()));
            }
        });
    }

    static long size(String path) {
        return path == null ? 0 : new File(path).length();
    }

    public static class V2ProgressInfo implements Serializable {
        long currentSize;
        long totalSize;

        public V2ProgressInfo(long currentSize, long totalSize) {
            this.currentSize = currentSize;
            this.totalSize = totalSize;
        }

        public long getCurrentSize() { return currentSize; }

        public long getTotalSize() { return totalSize; }
    }
}
