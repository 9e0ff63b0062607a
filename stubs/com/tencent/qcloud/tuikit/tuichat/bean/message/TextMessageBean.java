// Stand-in for TUIKit's text message bean.
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

public class TextMessageBean extends TUIMessageBean {
    @Override
    public void onProcessMessage(V2TIMMessage message) {
        if (message.getTextElem() != null) {
            setText(message.getTextElem().getText());
        }
    }

    @Override
    public String onGetDisplayString() {
        return getText();
    }
}
