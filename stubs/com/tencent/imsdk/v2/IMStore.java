// Stand-in for the Tencent IM SDK (imsdk-plus): the IM cloud itself, kept in memory in this process.
// It holds users, friends, friend and group applications, groups, messages and each user's
// conversation state, seeded once in seed(); callbacks and listeners run on the main looper.
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class IMStore {
    static final int ERR_INVALID = 6017;
    static final int ERR_NOT_LOGIN = 6014;
    static final int ERR_IO = 6022;
    static final int ERR_NOT_FOUND = 10010;
    static final int ERR_NO_PERMISSION = 10007;
    static final int ERR_ALREADY_MEMBER = 10013;
    static final int ERR_GROUP_ID_USED = 10021;

    static final class Group {
        V2TIMGroupInfo info;
        final LinkedHashMap<String, V2TIMGroupMemberFullInfo> members = new LinkedHashMap<>();
    }

    static final class FriendApp {
        String from;
        String to;
        String wording;
        String source;
        String remark;
        long time;
    }

    static final class ConvState {
        boolean visible;
        boolean pinned;
        String draft;
        long draftTime;
        long readSeq;
        long touched;
    }

    static volatile String loginUser;
    static final Map<String, V2TIMUserFullInfo> users = new LinkedHashMap<>();
    /** owner -> (friend -> remark) */
    static final Map<String, LinkedHashMap<String, String>> friends = new HashMap<>();
    static final List<FriendApp> friendApps = new ArrayList<>();
    static final Map<String, Group> groups = new LinkedHashMap<>();
    static final List<V2TIMGroupApplication> groupApps = new ArrayList<>();
    /**
     * Every message stays here until reset() or the process ends; the IM service keeps roaming
     * history only for a limited period.
     */
    static final List<V2TIMMessage> messages = new ArrayList<>();
    /** viewer + "|" + conversationID -> state */
    static final Map<String, ConvState> convs = new HashMap<>();
    /**
     * This one counter numbers messages of every conversation and each touch(); in the IM service
     * a group message's seq counts up within its own group.
     */
    static long nextSeq = 1;

    static final List<V2TIMSDKListener> sdkListeners = new CopyOnWriteArrayList<>();
    static final List<V2TIMAdvancedMsgListener> msgListeners = new CopyOnWriteArrayList<>();
    static final List<V2TIMConversationListener> convListeners = new CopyOnWriteArrayList<>();
    static final List<V2TIMFriendshipListener> friendListeners = new CopyOnWriteArrayList<>();
    static final List<V2TIMGroupListener> groupListeners = new CopyOnWriteArrayList<>();

    static {
        seed();
    }

    private IMStore() {
    }

    /** The agreed accounts (IM user id = the backend's chat number), their friendship and group. */
    private static void seed() {
        addUser("10001", "Zhang Wei");
        // The doctors' profile role is non-zero: they may publish notes (the discover tab's publish button).
        addUser("20001", "Dr. Li Na").role = 1;
        addUser("20002", "Dr. Wang Qiang").role = 1;
        addUser("30001", "Riverside Community Hospital").role = 1;
        addUser("40001", "Prof. Chen Ming").role = 1;
        addUser("50001", "Dr. Zhao Min").role = 1;
        makeFriends("10001", "20001");
        V2TIMGroupInfo info = new V2TIMGroupInfo();
        info.groupID = "g100";
        info.groupName = "Health Group";
        info.groupType = V2TIMManager.GROUP_TYPE_PUBLIC;
        newGroup(info, "20001", java.util.Arrays.asList("10001", "20002"));
    }

    /** Empties the cloud and seeds it again, as a fresh start does (for the screens' tests). */
    public static synchronized void reset() {
        loginUser = null;
        users.clear();
        friends.clear();
        friendApps.clear();
        groups.clear();
        groupApps.clear();
        messages.clear();
        convs.clear();
        nextSeq = 1;
        sdkListeners.clear();
        msgListeners.clear();
        convListeners.clear();
        friendListeners.clear();
        groupListeners.clear();
        seed();
    }

    /**
     * Sends a message as any user, as the service's server-side API does (system notices, cards
     * sent by the backend). The receiver's conversation gets it and, if the receiver is the login
     * user, the message listeners are called. Returns the message id, or null if refused.
     */
    public static synchronized String sendAs(String sender, V2TIMMessage message, String receiver, String groupID) {
        if (!users.containsKey(sender)) return null;
        if (groupID != null ? !isMember(groupID, sender) : !users.containsKey(receiver)) return null;
        message.sender = sender;
        message.receiver = groupID == null ? receiver : null;
        message.groupID = groupID;
        message.timestamp = System.currentTimeMillis() / 1000;
        message.nickName = users.get(sender).nickName;
        message.faceUrl = users.get(sender).faceUrl;
        message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC;
        store(message, true);
        return message.msgID;
    }

    /** The service's account import (server-side API): adds the user, or sets its name, face, role, signature and birthday (yyyyMMdd). */
    public static synchronized void importAccount(String id, String nick, String faceUrl, int role, String signature, long birthday) {
        V2TIMUserFullInfo u = users.containsKey(id) ? users.get(id) : addUser(id, nick);
        u.nickName = nick;
        u.faceUrl = faceUrl;
        u.role = role;
        u.selfSignature = signature;
        u.birthday = birthday;
    }

    /** The service's friend import (server-side API): makes two known users friends. */
    public static synchronized void importFriends(String a, String b) {
        if (users.containsKey(a) && users.containsKey(b) && !isFriend(a, b)) makeFriends(a, b);
    }

    /** The service's group import (server-side API): a public group of the known users; a known group takes the face and the new members. */
    public static synchronized void importGroup(String groupID, String name, String faceUrl, String owner, List<String> members) {
        if (groups.containsKey(groupID)) {
            Group g = groups.get(groupID);
            g.info.faceUrl = faceUrl;
            for (String id : members) {
                if (users.containsKey(id) && !g.members.containsKey(id)) addMember(g, id, V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_MEMBER);
            }
            return;
        }
        if (!users.containsKey(owner)) return;
        V2TIMGroupInfo info = new V2TIMGroupInfo();
        info.groupID = groupID;
        info.groupName = name;
        info.faceUrl = faceUrl;
        info.groupType = V2TIMManager.GROUP_TYPE_PUBLIC;
        newGroup(info, owner, members);
    }

    // ---- users, friends, groups ----

    static V2TIMUserFullInfo addUser(String id, String nick) {
        V2TIMUserFullInfo u = new V2TIMUserFullInfo();
        u.userID = id;
        u.nickName = nick;
        users.put(id, u);
        friends.put(id, new LinkedHashMap<>());
        return u;
    }

    static void makeFriends(String a, String b) {
        friends.get(a).put(b, null);
        friends.get(b).put(a, null);
    }

    static boolean isFriend(String owner, String other) {
        return owner != null && friends.containsKey(owner) && friends.get(owner).containsKey(other);
    }

    static String remarkOf(String owner, String other) {
        return isFriend(owner, other) ? friends.get(owner).get(other) : null;
    }

    static synchronized String nameCardOf(String groupID, String userID) {
        Group g = groupID == null ? null : groups.get(groupID);
        V2TIMGroupMemberFullInfo m = g == null ? null : g.members.get(userID);
        return m == null ? null : m.nameCard;
    }

    static Group newGroup(V2TIMGroupInfo info, String owner, List<String> others) {
        Group g = new Group();
        g.info = info;
        info.owner = owner;
        info.createTime = System.currentTimeMillis() / 1000;
        if ((info.modified & 16) == 0) {
            info.groupAddOpt = V2TIMManager.GROUP_TYPE_WORK.equals(info.groupType) ? V2TIMGroupInfo.V2TIM_GROUP_ADD_FORBID
                    : V2TIMManager.GROUP_TYPE_MEETING.equals(info.groupType) ? V2TIMGroupInfo.V2TIM_GROUP_ADD_ANY
                    : V2TIMGroupInfo.V2TIM_GROUP_ADD_AUTH;
        }
        info.modified = 0;
        groups.put(info.groupID, g);
        addMember(g, owner, V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_OWNER);
        for (String id : others) {
            if (users.containsKey(id) && !g.members.containsKey(id)) {
                addMember(g, id, V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_MEMBER);
            }
        }
        return g;
    }

    static V2TIMGroupMemberFullInfo addMember(Group g, String userID, int role) {
        V2TIMGroupMemberFullInfo m = new V2TIMGroupMemberFullInfo();
        m.userID = userID;
        m.role = role;
        m.joinTime = System.currentTimeMillis() / 1000;
        g.members.put(userID, m);
        state(userID, "group_" + g.info.groupID).visible = true;
        touch(userID, "group_" + g.info.groupID);
        return m;
    }

    static boolean isMember(String groupID, String userID) {
        Group g = groups.get(groupID);
        return g != null && g.members.containsKey(userID);
    }

    static int roleOf(String groupID, String userID) {
        Group g = groups.get(groupID);
        V2TIMGroupMemberFullInfo m = g == null ? null : g.members.get(userID);
        return m == null ? 0 : m.role;
    }

    /** A copy of the group as the viewer sees it. */
    static V2TIMGroupInfo groupFor(Group g, String viewer) {
        V2TIMGroupInfo info = copy(g.info);
        info.memberCount = g.members.size();
        V2TIMGroupMemberFullInfo self = g.members.get(viewer);
        if (self != null) {
            info.role = self.role;
            info.joinTime = self.joinTime;
        }
        return info;
    }

    /** A copy of the member filled with the user's profile and the viewer's remark. */
    static V2TIMGroupMemberFullInfo memberFor(V2TIMGroupMemberFullInfo m, String viewer) {
        V2TIMGroupMemberFullInfo c = copy(m);
        V2TIMUserFullInfo u = users.get(m.userID);
        if (u != null) {
            c.nickName = u.nickName;
            c.faceUrl = u.faceUrl;
        }
        c.friendRemark = remarkOf(viewer, m.userID);
        return c;
    }

    static V2TIMUserFullInfo user(String id) {
        V2TIMUserFullInfo u = users.get(id);
        return u == null ? null : copy(u);
    }

    static V2TIMFriendInfo friendInfo(String owner, String id) {
        V2TIMFriendInfo f = new V2TIMFriendInfo();
        f.userID = id;
        f.friendRemark = remarkOf(owner, id);
        f.userProfile = user(id);
        return f;
    }

    // ---- conversations ----

    static ConvState state(String viewer, String convID) {
        String key = viewer + "|" + convID;
        ConvState s = convs.get(key);
        if (s == null) {
            s = new ConvState();
            convs.put(key, s);
        }
        return s;
    }

    static void touch(String viewer, String convID) {
        state(viewer, convID).touched = nextSeq++;
    }

    static String convID(V2TIMMessage m, String viewer) {
        if (m.groupID != null) return "group_" + m.groupID;
        if (viewer == null) return null;
        if (viewer.equals(m.sender)) return "c2c_" + m.receiver;
        if (viewer.equals(m.receiver)) return "c2c_" + m.sender;
        return null;
    }

    static List<V2TIMMessage> messagesOf(String viewer, String convID) {
        List<V2TIMMessage> list = new ArrayList<>();
        for (V2TIMMessage m : messages) {
            if (convID.equals(convID(m, viewer))) list.add(m);
        }
        return list;
    }

    static int unread(String viewer, String convID) {
        long readSeq = state(viewer, convID).readSeq;
        int n = 0;
        for (V2TIMMessage m : messagesOf(viewer, convID)) {
            if (m.seq > readSeq && !viewer.equals(m.sender) && !m.excludedFromUnreadCount
                    && m.status != V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_REVOKED) n++;
        }
        return n;
    }

    static synchronized boolean isRead(V2TIMMessage m, String viewer) {
        String id = convID(m, viewer);
        return id != null && state(viewer, id).readSeq >= m.seq && m.seq > 0;
    }

    static synchronized void markRead(String viewer, String convID) {
        ConvState s = state(viewer, convID);
        boolean changed = unread(viewer, convID) > 0;
        s.readSeq = nextSeq - 1;
        if (changed) convChanged(viewer, convID, false);
    }

    static V2TIMConversation conversation(String viewer, String convID) {
        V2TIMConversation c = new V2TIMConversation();
        c.conversationID = convID;
        ConvState s = state(viewer, convID);
        if (convID.startsWith("group_")) {
            c.type = V2TIMConversation.V2TIM_GROUP;
            c.groupID = convID.substring(6);
            Group g = groups.get(c.groupID);
            if (g != null) {
                c.showName = g.info.groupName;
                c.faceUrl = g.info.faceUrl;
                c.groupType = g.info.groupType;
            }
            if (c.showName == null) c.showName = c.groupID;
        } else {
            c.type = V2TIMConversation.V2TIM_C2C;
            c.userID = convID.substring(4);
            V2TIMUserFullInfo u = users.get(c.userID);
            String remark = remarkOf(viewer, c.userID);
            c.showName = remark != null && !remark.isEmpty() ? remark
                    : u != null && u.nickName != null && !u.nickName.isEmpty() ? u.nickName : c.userID;
            c.faceUrl = u == null ? null : u.faceUrl;
        }
        List<V2TIMMessage> list = messagesOf(viewer, convID);
        for (int i = list.size() - 1; i >= 0; i--) {
            if (!list.get(i).excludedFromLastMessage) {
                c.lastMessage = copy(list.get(i));
                break;
            }
        }
        c.unreadCount = unread(viewer, convID);
        c.pinned = s.pinned;
        c.draftText = s.draft;
        c.draftTimestamp = s.draftTime;
        c.orderKey = Math.max(s.touched, c.lastMessage == null ? 0 : c.lastMessage.seq);
        return c;
    }

    static List<V2TIMConversation> conversations(String viewer) {
        List<V2TIMConversation> list = new ArrayList<>();
        String prefix = viewer + "|";
        for (Map.Entry<String, ConvState> e : convs.entrySet()) {
            if (e.getKey().startsWith(prefix) && e.getValue().visible) {
                list.add(conversation(viewer, e.getKey().substring(prefix.length())));
            }
        }
        Collections.sort(list, (a, b) -> a.pinned != b.pinned ? (a.pinned ? -1 : 1) : Long.compare(b.orderKey, a.orderKey));
        return list;
    }

    static long totalUnread(String viewer) {
        long n = 0;
        for (V2TIMConversation c : conversations(viewer)) n += c.unreadCount;
        return n;
    }

    /** Tells the login user's conversation listeners that a conversation is new or changed. */
    static void convChanged(String viewer, String convID, boolean wasVisible) {
        if (viewer == null || !viewer.equals(loginUser) || convListeners.isEmpty()) return;
        List<V2TIMConversation> one = Collections.singletonList(conversation(viewer, convID));
        long total = totalUnread(viewer);
        post(() -> {
            for (V2TIMConversationListener l : convListeners) {
                if (wasVisible) l.onConversationChanged(one);
                else l.onNewConversation(one);
                l.onTotalUnreadMessageCountChanged(total);
            }
        });
    }

    // ---- messages ----

    /** Stores a sent message and hands it to every participant's conversation. */
    static synchronized void store(V2TIMMessage message, boolean notifySender) {
        V2TIMMessage m = copy(message);
        m.seq = nextSeq++;
        message.seq = m.seq;
        messages.add(m);
        List<String> viewers = new ArrayList<>();
        if (m.groupID != null) {
            viewers.addAll(groups.get(m.groupID).members.keySet());
        } else {
            viewers.add(m.sender);
            if (!m.receiver.equals(m.sender)) viewers.add(m.receiver);
        }
        for (String v : viewers) {
            String id = convID(m, v);
            ConvState s = state(v, id);
            boolean wasVisible = s.visible;
            s.visible = true;
            if (v.equals(m.sender)) s.readSeq = m.seq;
            convChanged(v, id, wasVisible);
        }
        String login = loginUser;
        if (login != null && viewers.contains(login) && (notifySender || !login.equals(m.sender))) {
            V2TIMMessage out = copy(m);
            post(() -> {
                for (V2TIMAdvancedMsgListener l : msgListeners) l.onRecvNewMessage(out);
            });
        }
    }

    static synchronized V2TIMMessage find(String msgID) {
        for (V2TIMMessage m : messages) {
            if (m.msgID.equals(msgID)) return m;
        }
        return null;
    }

    /** Keeps local data set on a copy in the stored message too. */
    static synchronized void updateLocal(V2TIMMessage from) {
        V2TIMMessage m = find(from.msgID);
        if (m != null && m != from) {
            m.localCustomData = from.localCustomData;
            m.localCustomInt = from.localCustomInt;
        }
    }

    // ---- plumbing ----

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    static <T> void ok(V2TIMValueCallback<T> cb, T value) {
        if (cb != null) post(() -> cb.onSuccess(value));
    }

    static void ok(V2TIMCallback cb) {
        if (cb != null) post(cb::onSuccess);
    }

    static void fail(V2TIMValueCallback<?> cb, int code, String desc) {
        if (cb != null) post(() -> cb.onError(code, desc));
    }

    static void fail(V2TIMCallback cb, int code, String desc) {
        if (cb != null) post(() -> cb.onError(code, desc));
    }

    /** A deep copy, so callers never change the stored objects behind the API. */
    @SuppressWarnings("unchecked")
    static <T extends Serializable> T copy(T o) {
        if (o == null) return null;
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
                out.writeObject(o);
            }
            try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
                return (T) in.readObject();
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
