// Stand-in for the Tencent IM SDK (imsdk-plus): messages. Creates them, sends them into the
// in-memory IM (IMStore), where they reach the peer's or the group's conversations and the message
// listeners, and loads, finds, modifies, inserts, revokes, deletes and searches them.
package com.tencent.imsdk.v2;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class V2TIMMessageManager {
    static final V2TIMMessageManager INSTANCE = new V2TIMMessageManager();

    protected V2TIMMessageManager() {
    }

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        if (listener != null && !IMStore.msgListeners.contains(listener)) IMStore.msgListeners.add(listener);
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) { IMStore.msgListeners.remove(listener); }

    // ---- create ----

    public V2TIMMessage createTextMessage(String text) {
        return new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_TEXT, new V2TIMTextElem(text));
    }

    public V2TIMMessage createCustomMessage(byte[] data) {
        return createCustomMessage(data, null, null);
    }

    public V2TIMMessage createCustomMessage(byte[] data, String description, byte[] extension) {
        V2TIMCustomElem elem = new V2TIMCustomElem();
        elem.data = data;
        elem.description = description;
        elem.extension = extension;
        return new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM, elem);
    }

    public V2TIMMessage createImageMessage(String imagePath) {
        return new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE, new V2TIMImageElem(imagePath));
    }

    public V2TIMMessage createSoundMessage(String soundPath, int duration) {
        V2TIMSoundElem elem = new V2TIMSoundElem();
        elem.path = soundPath;
        elem.duration = duration;
        return new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_SOUND, elem);
    }

    public V2TIMMessage createVideoMessage(String videoFilePath, String type, int duration, String snapshotPath) {
        V2TIMVideoElem elem = new V2TIMVideoElem();
        elem.videoPath = videoFilePath;
        elem.videoType = type;
        elem.duration = duration;
        elem.snapshotPath = snapshotPath;
        android.graphics.BitmapFactory.Options o = new android.graphics.BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        try {
            android.graphics.BitmapFactory.decodeFile(snapshotPath, o);
        } catch (RuntimeException ignored) {
            // unreadable snapshot: sizes stay 0
        }
        elem.snapshotWidth = Math.max(o.outWidth, 0);
        elem.snapshotHeight = Math.max(o.outHeight, 0);
        return new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO, elem);
    }

    public V2TIMMessage createFileMessage(String filePath, String fileName) {
        V2TIMFileElem elem = new V2TIMFileElem();
        elem.path = filePath;
        elem.fileName = fileName != null ? fileName : filePath == null ? null : new File(filePath).getName();
        elem.fileSize = (int) V2TIMElem.size(filePath);
        return new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_FILE, elem);
    }

    // ---- send ----

    /** Sends to a user (receiver) or a group (groupID). Returns the message id. */
    public String sendMessage(V2TIMMessage message, String receiver, String groupID, int priority,
                              boolean onlineUserOnly, V2TIMOfflinePushInfo offlinePushInfo,
                              V2TIMSendCallback<V2TIMMessage> callback) {
        String login = IMStore.loginUser;
        String error = null;
        int code = IMStore.ERR_INVALID;
        synchronized (IMStore.class) {
            boolean group = groupID != null && !groupID.isEmpty();
            if (login == null) {
                error = "not logged in";
                code = IMStore.ERR_NOT_LOGIN;
            } else if (message == null || (!group && (receiver == null || receiver.isEmpty()))) {
                error = "no message, receiver or group";
            } else if (group && !IMStore.groups.containsKey(groupID)) {
                error = "group not found";
                code = IMStore.ERR_NOT_FOUND;
            } else if (group && !IMStore.isMember(groupID, login)) {
                error = "not a member of the group";
                code = IMStore.ERR_NO_PERMISSION;
            } else if (!group && !IMStore.users.containsKey(receiver)) {
                error = "receiver not found";
                code = IMStore.ERR_NOT_FOUND;
            } else {
                message.sender = login;
                message.groupID = group ? groupID : null;
                message.receiver = group ? null : receiver;
                message.priority = priority;
                message.offlinePushInfo = offlinePushInfo;
                message.timestamp = System.currentTimeMillis() / 1000;
                message.nickName = IMStore.users.get(login).nickName;
                message.faceUrl = IMStore.users.get(login).faceUrl;
                message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC;
                // Nothing else in this method passes the message on, so with onlineUserOnly it
                // reaches no one here; the SDK still delivers such a message to receivers who are
                // online and only keeps it out of history.
                if (!onlineUserOnly) IMStore.store(message, false);
                message.status = V2TIMMessage.V2TIM_MSG_STATUS_SENDING;
            }
        }
        if (error != null) {
            if (message != null) message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL;
            IMStore.fail(callback, code, error);
            return message == null ? null : message.msgID;
        }
        boolean media = message.elemType >= V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE;
        IMStore.post(() -> {
            message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC;
            if (callback != null) {
                // Media messages get a single onProgress(100) call here, while the SDK reports
                // upload progress step by step before success.
                if (media) callback.onProgress(100);
                callback.onSuccess(message);
            }
        });
        return message.msgID;
    }

    // ---- history ----

    public void getC2CHistoryMessageList(String userID, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        V2TIMMessageListGetOption o = new V2TIMMessageListGetOption();
        o.userID = userID;
        o.count = count;
        o.lastMsg = lastMsg;
        getHistoryMessageList(o, callback);
    }

    public void getGroupHistoryMessageList(String groupID, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        V2TIMMessageListGetOption o = new V2TIMMessageListGetOption();
        o.groupID = groupID;
        o.count = count;
        o.lastMsg = lastMsg;
        getHistoryMessageList(o, callback);
    }

    /** Older messages come newest first, newer ones oldest first, as the SDK gives them. */
    public void getHistoryMessageList(V2TIMMessageListGetOption option, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        String login = IMStore.loginUser;
        if (login == null) {
            IMStore.fail(callback, IMStore.ERR_NOT_LOGIN, "not logged in");
            return;
        }
        if (option == null || (option.userID == null && option.groupID == null)) {
            IMStore.fail(callback, IMStore.ERR_INVALID, "no user or group");
            return;
        }
        String convID = option.groupID != null ? "group_" + option.groupID : "c2c_" + option.userID;
        // Cloud and local get types read the same in-memory list here and differ only in
        // direction, while the SDK fetches cloud history from its server.
        boolean newer = option.getType == V2TIMMessageListGetOption.V2TIM_GET_CLOUD_NEWER_MSG
                || option.getType == V2TIMMessageListGetOption.V2TIM_GET_LOCAL_NEWER_MSG;
        List<V2TIMMessage> out = new ArrayList<>();
        synchronized (IMStore.class) {
            List<V2TIMMessage> all = IMStore.messagesOf(login, convID);
            if (!newer) Collections.reverse(all);
            long pivot = option.lastMsg == null ? (newer ? 0 : Long.MAX_VALUE) : seqOf(option.lastMsg);
            for (V2TIMMessage m : all) {
                if (out.size() >= option.count) break;
                if (newer ? m.seq <= pivot : m.seq >= pivot) continue;
                if (option.messageTypeList != null && !option.messageTypeList.isEmpty()
                        && !option.messageTypeList.contains(m.elemType)) continue;
                out.add(IMStore.copy(m));
            }
        }
        IMStore.ok(callback, out);
    }

    private static long seqOf(V2TIMMessage m) {
        if (m.seq > 0) return m.seq;
        V2TIMMessage stored = IMStore.find(m.msgID);
        return stored == null ? Long.MAX_VALUE : stored.seq;
    }

    public void findMessages(List<String> messageIDList, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        List<V2TIMMessage> out = new ArrayList<>();
        synchronized (IMStore.class) {
            if (messageIDList != null) {
                for (String id : messageIDList) {
                    V2TIMMessage m = IMStore.find(id);
                    if (m != null) out.add(IMStore.copy(m));
                }
            }
        }
        IMStore.ok(callback, out);
    }

    // ---- change ----

    /** Replaces the stored message's content and custom data with the given message's. */
    public void modifyMessage(V2TIMMessage msg, V2TIMCompleteCallback<V2TIMMessage> callback) {
        V2TIMMessage result;
        synchronized (IMStore.class) {
            V2TIMMessage m = msg == null ? null : IMStore.find(msg.msgID);
            if (m == null) {
                if (callback != null) IMStore.post(() -> callback.onComplete(IMStore.ERR_NOT_FOUND, "message not found", msg));
                return;
            }
            m.elem = IMStore.copy(msg.elem);
            m.elemType = msg.elemType;
            m.cloudCustomData = msg.cloudCustomData;
            m.localCustomData = msg.localCustomData;
            m.localCustomInt = msg.localCustomInt;
            result = IMStore.copy(m);
        }
        String login = IMStore.loginUser;
        boolean participant = login != null && IMStore.convID(result, login) != null
                && (result.groupID == null || IMStore.isMember(result.groupID, login));
        IMStore.post(() -> {
            if (callback != null) callback.onComplete(0, "", result);
            if (participant) {
                for (V2TIMAdvancedMsgListener l : IMStore.msgListeners) l.onRecvMessageModified(result);
            }
        });
    }

    public void revokeMessage(V2TIMMessage msg, V2TIMCallback callback) {
        String login = IMStore.loginUser;
        synchronized (IMStore.class) {
            V2TIMMessage m = msg == null ? null : IMStore.find(msg.msgID);
            if (m == null) {
                IMStore.fail(callback, IMStore.ERR_NOT_FOUND, "message not found");
                return;
            }
            // No time limit is checked here, while the SDK refuses a sender's revoke once the
            // message is older than the app's configured revoke window.
            boolean admin = m.groupID != null && IMStore.roleOf(m.groupID, login) >= V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_ADMIN;
            if (login == null || (!login.equals(m.sender) && !admin)) {
                IMStore.fail(callback, IMStore.ERR_NO_PERMISSION, "only the sender can revoke");
                return;
            }
            m.status = V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_REVOKED;
            msg.status = m.status;
        }
        String id = msg.msgID;
        IMStore.ok(callback);
        IMStore.post(() -> {
            for (V2TIMAdvancedMsgListener l : IMStore.msgListeners) l.onRecvMessageRevoked(id);
        });
    }

    public void deleteMessages(List<V2TIMMessage> messages, V2TIMCallback callback) {
        synchronized (IMStore.class) {
            if (messages != null) {
                for (V2TIMMessage msg : messages) {
                    V2TIMMessage m = IMStore.find(msg.msgID);
                    // This removes the single entry in IMStore.messages, the list the search below
                    // reads for every login user, so the other side loses the message too; the SDK
                    // deletes it only for the calling user.
                    if (m != null) IMStore.messages.remove(m);
                    msg.status = V2TIMMessage.V2TIM_MSG_STATUS_HAS_DELETED;
                }
            }
        }
        IMStore.ok(callback);
    }

    public void clearC2CHistoryMessage(String userID, V2TIMCallback callback) { clear("c2c_" + userID, callback); }

    public void clearGroupHistoryMessage(String groupID, V2TIMCallback callback) { clear("group_" + groupID, callback); }

    private void clear(String convID, V2TIMCallback callback) {
        String login = IMStore.loginUser;
        synchronized (IMStore.class) {
            // The entries are removed from the IMStore.messages list that all users share, so the
            // other side of the conversation loses them too; the SDK clears only the calling
            // user's history.
            if (login != null) IMStore.messages.removeAll(IMStore.messagesOf(login, convID));
        }
        IMStore.ok(callback);
    }

    /** Stores a message locally in a C2C conversation (no message listener is called). */
    public void insertC2CMessageToLocalStorage(V2TIMMessage msg, String userID, String sender, V2TIMValueCallback<V2TIMMessage> callback) {
        insert(msg, userID, null, sender, callback);
    }

    public void insertGroupMessageToLocalStorage(V2TIMMessage msg, String groupID, String sender, V2TIMValueCallback<V2TIMMessage> callback) {
        insert(msg, null, groupID, sender, callback);
    }

    private void insert(V2TIMMessage msg, String userID, String groupID, String sender, V2TIMValueCallback<V2TIMMessage> callback) {
        String login = IMStore.loginUser;
        synchronized (IMStore.class) {
            if (login == null || msg == null || (userID == null && groupID == null)
                    || (groupID != null && !IMStore.groups.containsKey(groupID))) {
                IMStore.fail(callback, IMStore.ERR_INVALID, "cannot insert the message");
                return;
            }
            msg.sender = sender;
            msg.groupID = groupID;
            // The conversation is the login user's with userID: the other side is whoever is not the sender.
            msg.receiver = groupID != null ? null : login.equals(sender) ? userID : login;
            V2TIMUserFullInfo u = sender == null ? null : IMStore.users.get(sender);
            msg.nickName = u == null ? null : u.nickName;
            msg.faceUrl = u == null ? null : u.faceUrl;
            msg.timestamp = System.currentTimeMillis() / 1000;
            msg.status = V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_IMPORTED;
            msg.seq = IMStore.nextSeq++;
            V2TIMMessage stored = IMStore.copy(msg);
            IMStore.messages.add(stored);
            String convID = IMStore.convID(stored, login);
            if (convID != null) {
                IMStore.ConvState s = IMStore.state(login, convID);
                boolean wasVisible = s.visible;
                s.visible = true;
                IMStore.convChanged(login, convID, wasVisible);
            }
        }
        IMStore.ok(callback, msg);
    }

    // ---- read ----

    public void markC2CMessageAsRead(String userID, V2TIMCallback callback) {
        markConversationRead("c2c_" + userID, callback);
    }

    public void markGroupMessageAsRead(String groupID, V2TIMCallback callback) {
        markConversationRead("group_" + groupID, callback);
    }

    void markConversationRead(String convID, V2TIMCallback callback) {
        String login = IMStore.loginUser;
        if (login == null) {
            IMStore.fail(callback, IMStore.ERR_NOT_LOGIN, "not logged in");
            return;
        }
        IMStore.markRead(login, convID);
        IMStore.ok(callback);
    }

    // ---- search ----

    /**
     * Searches the login user's messages. With a conversation id the result holds one item with the
     * asked page of matches (newest first) and totalCount is the number of matches; without it,
     * one item a conversation, whose list holds the match only when there is a single one, and
     * totalCount is the number of conversations.
     */
    public void searchLocalMessages(V2TIMMessageSearchParam param, V2TIMValueCallback<V2TIMMessageSearchResult> callback) {
        String login = IMStore.loginUser;
        if (login == null || param == null) {
            IMStore.fail(callback, login == null ? IMStore.ERR_NOT_LOGIN : IMStore.ERR_INVALID, "cannot search");
            return;
        }
        Map<String, List<V2TIMMessage>> byConv = new LinkedHashMap<>();
        synchronized (IMStore.class) {
            for (int i = IMStore.messages.size() - 1; i >= 0; i--) {
                V2TIMMessage m = IMStore.messages.get(i);
                String convID = IMStore.convID(m, login);
                if (convID == null || (m.groupID != null && !IMStore.state(login, convID).visible)) continue;
                if (param.conversationID != null && !param.conversationID.isEmpty() && !param.conversationID.equals(convID)) continue;
                if (m.status == V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_REVOKED) continue;
                if (!matches(m, param)) continue;
                List<V2TIMMessage> list = byConv.get(convID);
                if (list == null) byConv.put(convID, list = new ArrayList<>());
                list.add(IMStore.copy(m));
            }
        }
        V2TIMMessageSearchResult result = new V2TIMMessageSearchResult();
        boolean one = param.conversationID != null && !param.conversationID.isEmpty();
        for (Map.Entry<String, List<V2TIMMessage>> e : byConv.entrySet()) {
            V2TIMMessageSearchResultItem item = new V2TIMMessageSearchResultItem();
            item.conversationID = e.getKey();
            item.messageCount = e.getValue().size();
            if (one) {
                int from = Math.max(param.pageIndex, 0) * Math.max(param.pageSize, 1);
                int to = Math.min(e.getValue().size(), from + Math.max(param.pageSize, 1));
                if (from < to) item.messageList.addAll(e.getValue().subList(from, to));
                result.totalCount = item.messageCount;
            } else if (item.messageCount == 1) {
                item.messageList.addAll(e.getValue());
            }
            result.messageSearchResultItems.add(item);
        }
        if (!one) result.totalCount = result.messageSearchResultItems.size();
        IMStore.ok(callback, result);
    }

    private static boolean matches(V2TIMMessage m, V2TIMMessageSearchParam p) {
        if (p.senderUserIDList != null && !p.senderUserIDList.isEmpty() && !p.senderUserIDList.contains(m.sender)) return false;
        if (p.messageTypeList != null && !p.messageTypeList.isEmpty() && !p.messageTypeList.contains(m.elemType)) return false;
        if (p.searchTimePosition > 0 && m.timestamp > p.searchTimePosition) return false;
        if (p.searchTimePeriod > 0 && m.timestamp < (p.searchTimePosition > 0 ? p.searchTimePosition : System.currentTimeMillis() / 1000) - p.searchTimePeriod) return false;
        if (p.keywordList == null || p.keywordList.isEmpty()) return true;
        String text = searchText(m).toLowerCase();
        boolean and = p.keywordListMatchType == V2TIMMessageSearchParam.V2TIM_KEYWORD_LIST_MATCH_TYPE_AND;
        for (String k : p.keywordList) {
            boolean hit = k != null && text.contains(k.toLowerCase());
            if (and && !hit) return false;
            if (!and && hit) return true;
        }
        return and;
    }

    /** The searchable text of a message: texts, file names and custom descriptions of all its elements. */
    private static String searchText(V2TIMMessage m) {
        StringBuilder sb = new StringBuilder();
        for (V2TIMElem e = m.elem; e != null; e = e.nextElem) {
            if (e instanceof V2TIMTextElem && ((V2TIMTextElem) e).text != null) sb.append(((V2TIMTextElem) e).text).append('\n');
            if (e instanceof V2TIMFileElem && ((V2TIMFileElem) e).fileName != null) sb.append(((V2TIMFileElem) e).fileName).append('\n');
            if (e instanceof V2TIMCustomElem && ((V2TIMCustomElem) e).description != null) sb.append(((V2TIMCustomElem) e).description).append('\n');
        }
        return sb.toString();
    }
}
