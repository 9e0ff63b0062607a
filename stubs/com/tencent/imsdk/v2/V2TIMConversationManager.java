// Stand-in for the Tencent IM SDK (imsdk-plus): the login user's conversations, computed from the
// in-memory IM's messages and per-user state (IMStore): last message, unread count, draft, pin.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class V2TIMConversationManager {
    static final V2TIMConversationManager INSTANCE = new V2TIMConversationManager();

    protected V2TIMConversationManager() {
    }

    public void addConversationListener(V2TIMConversationListener listener) {
        if (listener != null && !IMStore.convListeners.contains(listener)) IMStore.convListeners.add(listener);
    }

    public void removeConversationListener(V2TIMConversationListener listener) { IMStore.convListeners.remove(listener); }

    /** A page of count conversations from position nextSeq, pinned first, then the latest first. */
    public void getConversationList(long nextSeq, int count, V2TIMValueCallback<V2TIMConversationResult> callback) {
        String login = IMStore.loginUser;
        if (login == null) {
            IMStore.fail(callback, IMStore.ERR_NOT_LOGIN, "not logged in");
            return;
        }
        V2TIMConversationResult result = new V2TIMConversationResult();
        synchronized (IMStore.class) {
            List<V2TIMConversation> all = IMStore.conversations(login);
            int from = (int) Math.min(Math.max(nextSeq, 0), all.size());
            int to = Math.min(all.size(), from + Math.max(count, 0));
            result.conversationList.addAll(all.subList(from, to));
            result.nextSeq = to;
            result.finished = to >= all.size();
        }
        IMStore.ok(callback, result);
    }

    public void getConversation(String conversationID, V2TIMValueCallback<V2TIMConversation> callback) {
        String login = IMStore.loginUser;
        if (login == null || conversationID == null || !(conversationID.startsWith("c2c_") || conversationID.startsWith("group_"))) {
            IMStore.fail(callback, IMStore.ERR_INVALID, "invalid conversation id");
            return;
        }
        V2TIMConversation c;
        synchronized (IMStore.class) {
            c = IMStore.conversation(login, conversationID);
        }
        IMStore.ok(callback, c);
    }

    public void getConversationList(List<String> conversationIDList, V2TIMValueCallback<List<V2TIMConversation>> callback) {
        String login = IMStore.loginUser;
        if (login == null) {
            IMStore.fail(callback, IMStore.ERR_NOT_LOGIN, "not logged in");
            return;
        }
        List<V2TIMConversation> list = new ArrayList<>();
        synchronized (IMStore.class) {
            if (conversationIDList != null) {
                for (String id : conversationIDList) {
                    if (id != null && (id.startsWith("c2c_") || id.startsWith("group_"))) list.add(IMStore.conversation(login, id));
                }
            }
        }
        IMStore.ok(callback, list);
    }

    /** Hides the conversation until a new message arrives; its messages count as read. */
    public void deleteConversation(String conversationID, V2TIMCallback callback) {
        String login = IMStore.loginUser;
        if (login == null) {
            IMStore.fail(callback, IMStore.ERR_NOT_LOGIN, "not logged in");
            return;
        }
        long total;
        synchronized (IMStore.class) {
            IMStore.ConvState s = IMStore.state(login, conversationID);
            s.visible = false;
            s.pinned = false;
            s.readSeq = IMStore.nextSeq - 1;
            total = IMStore.totalUnread(login);
        }
        IMStore.ok(callback);
        IMStore.post(() -> {
            for (V2TIMConversationListener l : IMStore.convListeners) {
                l.onConversationDeleted(Collections.singletonList(conversationID));
                l.onTotalUnreadMessageCountChanged(total);
            }
        });
    }

    public void setConversationDraft(String conversationID, String draftText, V2TIMCallback callback) {
        change(conversationID, callback, s -> {
            s.draft = draftText;
            s.draftTime = draftText == null ? 0 : System.currentTimeMillis() / 1000;
        });
    }

    public void pinConversation(String conversationID, boolean isPinned, V2TIMCallback callback) {
        change(conversationID, callback, s -> s.pinned = isPinned);
    }

    public void cleanConversationUnreadMessageCount(String conversationID, long cleanTimestamp, long cleanSequence, V2TIMCallback callback) {
        // The timestamp and sequence are ignored and the whole conversation goes to
        // markConversationRead, unlike the SDK, where they bound what is cleared and 0 means
        // everything.
        V2TIMMessageManager.INSTANCE.markConversationRead(conversationID, callback);
    }

    public void getTotalUnreadMessageCount(V2TIMValueCallback<Long> callback) {
        String login = IMStore.loginUser;
        if (login == null) {
            IMStore.fail(callback, IMStore.ERR_NOT_LOGIN, "not logged in");
            return;
        }
        long total;
        synchronized (IMStore.class) {
            total = IMStore.totalUnread(login);
        }
        IMStore.ok(callback, total);
    }

    private interface Change {
        void apply(IMStore.ConvState s);
    }

    private void change(String conversationID, V2TIMCallback callback, Change change) {
        String login = IMStore.loginUser;
        if (login == null || conversationID == null) {
            IMStore.fail(callback, IMStore.ERR_INVALID, "not logged in or no conversation");
            return;
        }
        synchronized (IMStore.class) {
            IMStore.ConvState s = IMStore.state(login, conversationID);
            boolean wasVisible = s.visible;
            change.apply(s);
            s.visible = true;
            IMStore.convChanged(login, conversationID, wasVisible);
        }
        IMStore.ok(callback);
    }
}
