// Stand-in for TUIKit's image message bean: the picture's local path or URL.
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.tencent.imsdk.v2.V2TIMImageElem;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

public class ImageMessageBean extends TUIMessageBean {
    private String path;

    @Override
    public void onProcessMessage(V2TIMMessage message) {
        V2TIMImageElem elem = message.getImageElem();
        if (elem != null) {
            path = elem.getPath();
            if (path == null && !elem.getImageList().isEmpty()) {
                path = elem.getImageList().get(0).getUrl();
            }
        }
    }

    public String getPath() {
        return path;
    }

    @Override
    public String onGetDisplayString() {
        return "[图片]";
    }
}
