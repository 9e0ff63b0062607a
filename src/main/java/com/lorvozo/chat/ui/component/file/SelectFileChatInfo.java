/*
 * Turns conversation or contact entries into ChatInfo targets and sends one file or link message
 * to a list of them. sendMessage builds the message once. A local path becomes a file message
 * through a FileProvider URI under the app's package name, and a path containing "http" becomes a
 * text message. One pooled background task then issues a send per target, and each send's callback
 * counts down a shared counter through onSendFinished, which reports completion after the last
 * one. The instance is a lazily created singleton that keeps the first Context passed in.
 */
package com.lorvozo.chat.ui.component.file;

import android.content.Context;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMOfflinePushInfo;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.util.FileProvider;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.config.TUIChatConfigs;
import com.tencent.qcloud.tuikit.tuichat.model.ChatProvider;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatUtils;
import com.tencent.qcloud.tuikit.tuicontact.bean.ContactItemBean;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;

import java.io.File;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class SelectFileChatInfo {

    /**
     * Set on the first getInstance call and then reused, so every caller shares the same mContext.
     */
    private static SelectFileChatInfo instance;
    /**
     * Used only in sendMessage, for the package name that forms the FileProvider authority and for
     * resolving the file URI.
     */
    private Context mContext;

    private SelectFileChatInfo(Context context) {
        mContext = context;
    }

    /**
     * A Context passed after the first call is ignored, because the existing instance is returned
     * unchanged.
     */
    public static SelectFileChatInfo getInstance(Context context) {
        if (instance == null) {
            instance = new SelectFileChatInfo(context);
        }

        return instance;
    }

    public ChatInfo covertConversationChatInfo(ConversationInfo conversationInfo) {
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setId(conversationInfo.getId());
        chatInfo.setChatName(conversationInfo.getTitle());
        chatInfo.setFaceUrl(conversationInfo.getIconPath());
        // The conversation's isGroup flag alone picks between the group and one-to-one
        // conversation types.
        chatInfo.setType(conversationInfo.isGroup() ? V2TIMConversation.V2TIM_GROUP :  V2TIMConversation.V2TIM_C2C);
        return chatInfo;
    }

    /**
     * The bean's own fields are not consulted for the type; isGroupChat decides whether the id is
     * treated as a group id or a user id.
     */
    public ChatInfo covertContactChatInfo(ContactItemBean contactItemBean, boolean isGroupChat) {
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setId(contactItemBean.getId());
        chatInfo.setChatName(contactItemBean.getDisplayName());
        chatInfo.setFaceUrl(contactItemBean.getAvatarUrl());
        chatInfo.setType(isGroupChat ? V2TIMConversation.V2TIM_GROUP : V2TIMConversation.V2TIM_C2C);
        return chatInfo;
    }

    public void sendMessage(final List<ChatInfo> chatInfos, final String filePath, final SendFileMessageCallback messageCallback) {
        final ChatProvider provider = new ChatProvider();
        final ExecutorService executorService = Executors.newCachedThreadPool();
        // Starts at the number of targets, and each send callback decrements it exactly once. With
        // an empty list no send runs, so the callback never fires.
        final AtomicInteger pending = new AtomicInteger(chatInfos.size());
        // Becomes true as soon as any single send succeeds; failures never reset it.
        final AtomicBoolean sent = new AtomicBoolean();
        final TUIMessageBean messageInfo;
        // Any path containing "http" is sent as plain text; everything else is treated as a local
        // file.
        if (!filePath.contains("http") && !filePath.contains("https")) {
            String fileProviderAuthority = mContext.getPackageName() + ".fileprovider";
            messageInfo = ChatMessageBuilder.buildFileMessage(FileProvider.getUriForFile(mContext, fileProviderAuthority, new File(filePath)));
        } else {
            messageInfo = ChatMessageBuilder.buildTextMessage(filePath);
        }

        V2TIMMessage v2TIMMessage = messageInfo.getV2TIMMessage();
        // The flags are set on the single shared message before any send, so they apply to every
        // target alike.
        v2TIMMessage.setExcludedFromUnreadCount(TUIChatConfigs.getGeneralConfig().isExcludedFromUnreadCount());
        v2TIMMessage.setExcludedFromLastMessage(TUIChatConfigs.getGeneralConfig().isExcludedFromLastMessage());

        executorService.execute(new Runnable() {
            @Override
            public void run() {
                for (final Iterator<ChatInfo> it = chatInfos.iterator(); it.hasNext();) {
                    final ChatInfo info = it.next();
                    final boolean isGroupChat = TUIChatUtils.isGroupChat(info.getType());

                    V2TIMOfflinePushInfo info1 = provider.createOfflinePushInfo(messageInfo, info);

                    // The same V2TIMMessage object goes to each target. A group target passes its
                    // id as the group id with a null receiver, and a one-to-one target does the
                    // reverse.
                    V2TIMManager.getMessageManager().sendMessage(messageInfo.getV2TIMMessage(), isGroupChat ? null : info.getId(),
                            isGroupChat ? info.getId() : null, V2TIMMessage.V2TIM_PRIORITY_NORMAL, false, info1, new V2TIMSendCallback<V2TIMMessage>() {

                                @Override
                                public void onProgress(int progress) {

                                }

                                @Override
                                public void onError(int code, String desc) {
                                    onSendFinished(pending, sent, executorService, messageCallback);
                                }

                                @Override
                                public void onSuccess(V2TIMMessage v2TIMMessage) {
                                    // Completion is signalled once every send has finished, if
                                    // at least one of them succeeded.
                                    sent.set(true);
                                    onSendFinished(pending, sent, executorService, messageCallback);
                                }
                            });
                }
            }
        });
    }

    /**
     * Runs on every success or error. Only the call that brings pending to 0 shuts the pool and
     * may notify, so with three targets where two fail and one succeeds, sendMessageDone fires
     * once after the third result.
     */
    private static void onSendFinished(AtomicInteger pending, AtomicBoolean sent, ExecutorService executorService, SendFileMessageCallback messageCallback) {
        if (pending.decrementAndGet() == 0) {
            executorService.shutdown();
            if (sent.get() && messageCallback != null) {
                messageCallback.sendMessageDone();
            }
        }
    }
}
