// Stand-in for TUIKit's chat presenter: loads a chat's messages from the IM, sends into it, tells the
// page about messages that arrive or change, and finds, modifies and inserts messages.
package com.tencent.qcloud.tuikit.tuichat.presenter;

import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.model.ChatProvider;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageParser;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatUtils;

import java.util.Collections;
import java.util.List;

public abstract class ChatPresenter {
    public static final String MODULE = "TUIChat";
    /**
     * Each load asks the IM for up to this many messages in a single request, newest first, and
     * does no paging. TUIKit's own presenter loads a small page at a time and fetches older
     * messages as the list scrolls up.
     */
    private static final int HISTORY_COUNT = 1000;

    protected ChatInfo chatInfo;
    private V2TIMAdvancedMsgListener msgListener;

    public void setChatInfo(ChatInfo chatInfo) {
        this.chatInfo = chatInfo;
    }

    public ChatInfo getChatInfo() {
        return chatInfo;
    }

    /** The chat's messages, oldest first. */
    public void loadMessages(IUIKitCallback<List<TUIMessageBean>> callback) {
        V2TIMValueCallback<List<V2TIMMessage>> cb = new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> messages) {
                Collections.reverse(messages);
                callback.onSuccess(ChatMessageParser.parseMessageList(messages));
            }

            @Override
            public void onError(int code, String desc) {
                callback.onError(MODULE, code, desc);
            }
        };
        if (isGroup()) {
            V2TIMManager.getMessageManager().getGroupHistoryMessageList(chatInfo.getId(), HISTORY_COUNT, null, cb);
        } else {
            V2TIMManager.getMessageManager().getC2CHistoryMessageList(chatInfo.getId(), HISTORY_COUNT, null, cb);
        }
    }

    public void sendMessage(TUIMessageBean message, IUIKitCallback<TUIMessageBean> callback) {
        V2TIMMessage v2 = message.getV2TIMMessage();
        V2TIMManager.getMessageManager().sendMessage(v2, isGroup() ? null : chatInfo.getId(),
                isGroup() ? chatInfo.getId() : null, V2TIMMessage.V2TIM_PRIORITY_DEFAULT, false,
                new ChatProvider().createOfflinePushInfo(message, chatInfo), new V2TIMSendCallback<V2TIMMessage>() {
                    // The send's upload progress is dropped here, so this stub never passes it to
                    // ProgressPresenter. TUIKit's presenter forwards it so that media rows can
                    // show how far the upload has gone.
                    @Override
                    public void onProgress(int progress) {
                    }

                    @Override
                    public void onSuccess(V2TIMMessage sent) {
                        if (callback != null) {
                            callback.onSuccess(ChatMessageParser.parseMessage(sent));
                        }
                    }

                    @Override
                    public void onError(int code, String desc) {
                        if (callback != null) {
                            callback.onError(MODULE, code, desc);
                        }
                    }
                });
    }

    /** Calls onChanged on the main thread whenever a message of this chat arrives or is modified. */
    public void startListening(Runnable onChanged) {
        stopListening();
        msgListener = new V2TIMAdvancedMsgListener() {
            @Override
            public void onRecvNewMessage(V2TIMMessage msg) {
                if (belongsHere(msg)) {
                    onChanged.run();
                }
            }

            @Override
            public void onRecvMessageModified(V2TIMMessage msg) {
                if (belongsHere(msg)) {
                    onChanged.run();
                }
            }
        };
        V2TIMManager.getMessageManager().addAdvancedMsgListener(msgListener);
    }

    public void stopListening() {
        if (msgListener != null) {
            V2TIMManager.getMessageManager().removeAdvancedMsgListener(msgListener);
            msgListener = null;
        }
    }

    private boolean belongsHere(V2TIMMessage msg) {
        if (chatInfo == null) {
            return false;
        }
        return isGroup() ? chatInfo.getId().equals(msg.getGroupID())
                : msg.getGroupID() == null && chatInfo.getId().equals(msg.getUserID());
    }

    private boolean isGroup() {
        return chatInfo != null && TUIChatUtils.isGroupChat(chatInfo.getType());
    }

    public void findMessage(String msgId, IUIKitCallback<TUIMessageBean> callback) {
        V2TIMManager.getMessageManager().findMessages(Collections.singletonList(msgId),
                new V2TIMValueCallback<List<V2TIMMessage>>() {
                    @Override
                    public void onSuccess(List<V2TIMMessage> messages) {
                        TUIMessageBean bean = messages.isEmpty() ? null : ChatMessageParser.parseMessage(messages.get(0));
                        if (bean == null) {
                            callback.onError(MODULE, -1, "message not found: " + msgId);
                        } else {
                            callback.onSuccess(bean);
                        }
                    }

                    @Override
                    public void onError(int code, String desc) {
                        callback.onError(MODULE, code, desc);
                    }
                });
    }

    /** Writes the bean's message (content and cloud data) over the stored one. */
    public void modifyMessage(TUIMessageBean message) {
        if (message != null) {
            V2TIMManager.getMessageManager().modifyMessage(message.getV2TIMMessage(), (code, desc, result) -> { });
        }
    }

    /** Stores the message locally in the one-to-one chat with senderId, as sent by userId. */
    public void insertLocalMessage(TUIMessageBean message, String senderId, String userId,
                                   IUIKitCallback<TUIMessageBean> callback) {
        V2TIMManager.getMessageManager().insertC2CMessageToLocalStorage(message.getV2TIMMessage(), senderId, userId,
                new V2TIMValueCallback<V2TIMMessage>() {
                    @Override
                    public void onSuccess(V2TIMMessage inserted) {
                        callback.onSuccess(ChatMessageParser.parseMessage(inserted));
                    }

                    @Override
                    public void onError(int code, String desc) {
                        callback.onError(MODULE, code, desc);
                    }
                });
    }
}
