// Stand-in for the Tencent IM SDK (imsdk-plus): a voice element.
package com.tencent.imsdk.v2;

import java.util.UUID;

public class V2TIMSoundElem extends V2TIMElem {
    String path;
    String uuid = UUID.randomUUID().toString();
    int duration;

    public String getPath() { return path; }

    public String getUUID() { return uuid; }

    public int getDataSize() { return (int) size(path); }

    public int getDuration() { return duration; }

    /**
     * Hands back the local file path through IMStore.ok, where the SDK answers with the file's
     * download URL.
     */
    public void getUrl(V2TIMValueCallback<String> callback) { IMStore.ok(callback, path); }

    public void downloadSound(String path, V2TIMDownloadCallback callback) { download(this.path, path, callback); }
}
