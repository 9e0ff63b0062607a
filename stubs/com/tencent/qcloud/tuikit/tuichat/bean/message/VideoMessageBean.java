// Stand-in for TUIKit's video message bean: the snapshot and video paths.
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMVideoElem;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

public class VideoMessageBean extends TUIMessageBean {
    private String snapshotPath;
    private String videoPath;

    @Override
    public void onProcessMessage(V2TIMMessage message) {
        V2TIMVideoElem elem = message.getVideoElem();
        if (elem != null) {
            snapshotPath = elem.getSnapshotPath();
            videoPath = elem.getVideoPath();
        }
    }

    public String getSnapshotPath() {
        return snapshotPath;
    }

    public String getVideoPath() {
        return videoPath;
    }

    @Override
    public String onGetDisplayString() {
        return "[视频]";
    }
}
