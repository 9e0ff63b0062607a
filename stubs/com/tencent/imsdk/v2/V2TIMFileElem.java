// Stand-in for the Tencent IM SDK (imsdk-plus): a file element.
package com.tencent.imsdk.v2;

import java.util.UUID;

public class V2TIMFileElem extends V2TIMElem {
    String path;
    String fileName;
    String uuid = UUID.randomUUID().toString();
    int fileSize;

    public String getPath() { return path; }

    public String getFileName() { return fileName; }

    public String getUUID() { return uuid; }

    public int getFileSize() { return fileSize; }

    /**
     * Gives the sender's local path where the SDK gives a URL.
     */
    public void getUrl(V2TIMValueCallback<String> callback) { IMStore.ok(callback, path); }

    public void downloadFile(String path, V2TIMDownloadCallback callback) { download(this.path, path, callback); }
}
