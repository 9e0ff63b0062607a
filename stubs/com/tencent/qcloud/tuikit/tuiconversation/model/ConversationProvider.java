// Stand-in for TUIKit's conversation provider: pages through the login user's conversations in the IM
// replacement and turns them into rows.
package com.tencent.qcloud.tuikit.tuiconversation.model;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageParser;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;

import java.util.ArrayList;
import java.util.List;

public class ConversationProvider {
    private long nextSeq;
    private boolean isFinished;

    public void loadConversation(long startSeq, int count, IUIKitCallback<List<ConversationInfo>> callback) {
        isFinished = false;
        nextSeq = startSeq;
        loadMoreConversation(count, callback);
    }

    public void loadMoreConversation(int count, IUIKitCallback<List<ConversationInfo>> callback) {
        if (isFinished) {
            callback.onSuccess(new ArrayList<>());
            return;
        }
        V2TIMManager.getConversationManager().getConversationList(nextSeq, count, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onSuccess(V2TIMConversationResult result) {
                nextSeq = result.getNextSeq();
                isFinished = result.isFinished();
                List<ConversationInfo> list = new ArrayList<>();
                for (V2TIMConversation conversation : result.getConversationList()) {
                    list.add(convert(conversation));
                }
                callback.onSuccess(list);
            }

            @Override
            public void onError(int code, String desc) {
                callback.onError("ConversationProvider", code, desc);
                callback.onError(code, desc, null);
            }
        });
    }

    public boolean isLoadFinished() {
        return isFinished;
    }

    public static ConversationInfo convert(V2TIMConversation conversation) {
        ConversationInfo info = new ConversationInfo();
        boolean isGroup = conversation.getType() == V2TIMConversation.V2TIM_GROUP;
        info.setGroup(isGroup);
        info.setId(isGroup ? conversation.getGroupID() : conversation.getUserID());
        info.setConversationId(conversation.getConversationID());
        info.setTitle(conversation.getShowName());
        info.setIconPath(conversation.getFaceUrl());
        info.setUnRead(conversation.getUnreadCount());
        V2TIMMessage last = conversation.getLastMessage();
        if (last != null) {
            info.setLastMessageText(displayText(last));
            info.setLastMessageTime(last.getTimestamp());
        }
        return info;
    }

    private static String displayText(V2TIMMessage message) {
        switch (message.getElemType()) {
            case V2TIMMessage.V2TIM_ELEM_TYPE_TEXT:
                return message.getTextElem().getText();
            case V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE:
                return "[图片]";
            case V2TIMMessage.V2TIM_ELEM_TYPE_SOUND:
                return "[语音]";
            case V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO:
                return "[视频]";
            case V2TIMMessage.V2TIM_ELEM_TYPE_FILE:
                return "[文件]";
            case V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM:
                String description = message.getCustomElem().getDescription();
                if (description != null && !description.isEmpty()) return description;
                // No description: the card's own display text, as the chat page makes it.
                TUIMessageBean bean = ChatMessageParser.parseMessage(message);
                return bean == null || bean.onGetDisplayString() == null ? "[自定义消息]" : bean.onGetDisplayString();
            default:
                return "[自定义消息]";
        }
    }
}
