// Stand-in for TUIKit's chat model: the offline push info sent with a message.
package com.tencent.qcloud.tuikit.tuichat.model;

import com.tencent.imsdk.v2.V2TIMOfflinePushInfo;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;

public class ChatProvider {
    public V2TIMOfflinePushInfo createOfflinePushInfo(TUIMessageBean message, ChatInfo chatInfo) {
        V2TIMOfflinePushInfo info = new V2TIMOfflinePushInfo();
        info.setTitle(chatInfo == null ? null : chatInfo.getChatName());
        info.setDesc(message == null ? null : message.onGetDisplayString());
        return info;
    }
}
