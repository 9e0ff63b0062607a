// Stand-in for the Tencent IM SDK (imsdk-plus): the callback of a media download.
package com.tencent.imsdk.v2;

public interface V2TIMDownloadCallback {
    void onProgress(V2TIMElem.V2ProgressInfo progressInfo);

    void onError(int code, String desc);

    void onSuccess();
}
