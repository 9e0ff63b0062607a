// Stand-in for TUIKit's file download helper: where a file message is kept on this device, and its
// download through the IM file element.
package com.tencent.qcloud.tuikit.tuichat.presenter;

import com.tencent.imsdk.v2.V2TIMDownloadCallback;
import com.tencent.imsdk.v2.V2TIMElem;
import com.tencent.imsdk.v2.V2TIMFileElem;
import com.tencent.qcloud.tuicore.TUIConfig;
import com.tencent.qcloud.tuicore.interfaces.TUIValueCallback;
import com.tencent.qcloud.tuikit.tuichat.bean.message.FileMessageBean;

import java.io.File;

public class ChatFileDownloadPresenter {
    public static String getFilePath(FileMessageBean message) {
        File dir = new File(TUIConfig.getAppContext().getFilesDir(), "file_download");
        return new File(dir, message.getUUID() + "_" + message.getFileName()).getAbsolutePath();
    }

    public static void downloadFile(FileMessageBean message, TUIValueCallback callback) {
        V2TIMFileElem elem = message.getV2TIMMessage() == null ? null : message.getV2TIMMessage().getFileElem();
        if (elem == null) {
            callback.onError(-1, "not a file message");
            return;
        }
        String path = getFilePath(message);
        elem.downloadFile(path, new V2TIMDownloadCallback() {
            @Override
            public void onProgress(V2TIMElem.V2ProgressInfo progressInfo) {
                callback.onProgress(progressInfo.getCurrentSize(), progressInfo.getTotalSize());
            }

            @Override
            public void onSuccess() {
                callback.onSuccess(path);
            }

            @Override
            public void onError(int code, String desc) {
                callback.onError(code, desc);
            }
        });
    }
}
