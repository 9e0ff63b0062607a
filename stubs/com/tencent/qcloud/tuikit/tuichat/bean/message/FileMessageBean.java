// Stand-in for TUIKit's file message bean: name, size, source path or URL and the download state.
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.tencent.imsdk.v2.V2TIMFileElem;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

public class FileMessageBean extends TUIMessageBean {
    private String fileName;
    private long fileSize;
    private String uuid;
    private String sourcePath;
    private boolean downloading;

    @Override
    public void onProcessMessage(V2TIMMessage message) {
        V2TIMFileElem elem = message.getFileElem();
        if (elem != null) {
            fileName = elem.getFileName();
            fileSize = elem.getFileSize();
            uuid = elem.getUUID();
            sourcePath = elem.getPath();
        }
    }

    public String getFileName() {
        return fileName;
    }

    /** The name's extension with its dot (".pdf"), or "" when it has none. */
    public String getFileSuffix(String name) {
        int dot = name == null ? -1 : name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot);
    }

    public long getFileSize() {
        return fileSize;
    }

    public String getUUID() {
        return uuid;
    }

    public String getSourcePath() {
        return sourcePath;
    }

    public boolean isDownloading() {
        return downloading;
    }

    public void setDownloading(boolean downloading) {
        this.downloading = downloading;
    }

    @Override
    public String onGetDisplayString() {
        return "[文件]" + (fileName == null ? "" : fileName);
    }
}
