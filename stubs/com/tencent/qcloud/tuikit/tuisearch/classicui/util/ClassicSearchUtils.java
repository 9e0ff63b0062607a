// Stand-in for TUIKit's search navigation: opens the one-to-one or group chat page at the result's message.
package com.tencent.qcloud.tuikit.tuisearch.classicui.util;

import android.os.Bundle;

import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuikit.tuisearch.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuisearch.util.TUISearchUtils;

public class ClassicSearchUtils {
    public static void startChatActivity(ChatInfo chatInfo) {
        Bundle bundle = new Bundle();
        bundle.putString("chatId", chatInfo.getId());
        bundle.putString("chatName", chatInfo.getChatName());
        bundle.putInt("chatType", chatInfo.getType());
        bundle.putSerializable("locateMessage", chatInfo.getLocateMessage());
        TUICore.startActivity(TUISearchUtils.isGroupChat(chatInfo.getType()) ? "TUIGroupChatActivity" : "TUIC2CChatActivity", bundle);
    }
}
