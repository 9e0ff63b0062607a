// Stand-in for the Tencent IM SDK (imsdk-plus): the login user's friends and friend applications
// in the in-memory IM (IMStore). Adding a friend follows the target's allowType (any, confirm, deny).
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class V2TIMFriendshipManager {
    public static final int V2TIM_FRIEND_TYPE_SINGLE = 1;
    public static final int V2TIM_FRIEND_TYPE_BOTH = 2;
    public static final int V2TIM_FRIEND_RELATION_TYPE_NONE = 0;
    public static final int V2TIM_FRIEND_RELATION_TYPE_IN_MY_FRIEND_LIST = 1;
    public static final int V2TIM_FRIEND_RELATION_TYPE_IN_OTHER_FRIEND_LIST = 2;
    public static final int V2TIM_FRIEND_RELATION_TYPE_BOTH_WAY = 3;
    public static final int V2TIM_FRIEND_ACCEPT_AGREE = 0;
    public static final int V2TIM_FRIEND_ACCEPT_AGREE_AND_ADD = 1;

    static final int ERR_ALREADY_FRIEND = 30515;
    static final int ERR_DENY_ANY = 30516;
    static final int ERR_PENDING = 30539;

    static final V2TIMFriendshipManager INSTANCE = new V2TIMFriendshipManager();

    protected V2TIMFriendshipManager() {
    }

    public void addFriendListener(V2TIMFriendshipListener listener) {
        if (listener != null && !IMStore.friendListeners.contains(listener)) IMStore.friendListeners.add(listener);
    }

    public void removeFriendListener(V2TIMFriendshipListener listener) { IMStore.friendListeners.remove(listener); }

    public void getFriendList(V2TIMValueCallback<List<V2TIMFriendInfo>> callback) {
        String login = IMStore.loginUser;
        if (login == null) {
            IMStore.fail(callback, IMStore.ERR_NOT_LOGIN, "not logged in");
            return;
        }
        List<V2TIMFriendInfo> list = new ArrayList<>();
        synchronized (IMStore.class) {
            for (String id : IMStore.friends.get(login).keySet()) list.add(IMStore.friendInfo(login, id));
        }
        IMStore.ok(callback, list);
    }

    public void getFriendsInfo(List<String> userIDList, V2TIMValueCallback<List<V2TIMFriendInfoResult>> callback) {
        String login = IMStore.loginUser;
        if (login == null || userIDList == null) {
            IMStore.fail(callback, IMStore.ERR_INVALID, "not logged in or no users");
            return;
        }
        List<V2TIMFriendInfoResult> list = new ArrayList<>();
        synchronized (IMStore.class) {
            for (String id : userIDList) {
                V2TIMFriendInfoResult r = new V2TIMFriendInfoResult();
                r.relation = relation(login, id, V2TIM_FRIEND_TYPE_BOTH);
                r.friendInfo = IMStore.friendInfo(login, id);
                if (r.friendInfo.userProfile == null) {
                    r.resultCode = IMStore.ERR_NOT_FOUND;
                    r.resultInfo = "user not found";
                }
                list.add(r);
            }
        }
        IMStore.ok(callback, list);
    }

    /** Sets the login user's remark for a friend. */
    public void setFriendInfo(V2TIMFriendInfo info, V2TIMCallback callback) {
        String login = IMStore.loginUser;
        V2TIMFriendInfo changed;
        synchronized (IMStore.class) {
            if (info == null || !IMStore.isFriend(login, info.userID)) {
                IMStore.fail(callback, IMStore.ERR_NOT_FOUND, "not a friend");
                return;
            }
            IMStore.friends.get(login).put(info.userID, info.friendRemark);
            changed = IMStore.friendInfo(login, info.userID);
        }
        IMStore.ok(callback);
        IMStore.post(() -> {
            for (V2TIMFriendshipListener l : IMStore.friendListeners) l.onFriendInfoChanged(Collections.singletonList(changed));
        });
    }

    public void addFriend(V2TIMFriendAddApplication application, V2TIMValueCallback<V2TIMFriendOperationResult> callback) {
        String login = IMStore.loginUser;
        if (login == null || application == null) {
            IMStore.fail(callback, IMStore.ERR_INVALID, "not logged in or no application");
            return;
        }
        String target = application.userID;
        V2TIMFriendOperationResult result;
        synchronized (IMStore.class) {
            V2TIMUserFullInfo u = IMStore.users.get(target);
            if (u == null || target.equals(login)) {
                IMStore.fail(callback, IMStore.ERR_NOT_FOUND, "user not found");
                return;
            }
            if (IMStore.isFriend(login, target)) {
                result = new V2TIMFriendOperationResult(target, ERR_ALREADY_FRIEND, "already a friend");
            } else if (u.allowType == V2TIMUserFullInfo.V2TIM_FRIEND_DENY_ANY) {
                result = new V2TIMFriendOperationResult(target, ERR_DENY_ANY, "the user accepts no friend requests");
            } else if (u.allowType == V2TIMUserFullInfo.V2TIM_FRIEND_ALLOW_ANY) {
                IMStore.friends.get(login).put(target, application.friendRemark);
                if (application.addType == V2TIM_FRIEND_TYPE_BOTH) IMStore.friends.get(target).put(login, null);
                result = new V2TIMFriendOperationResult(target, 0, "");
                V2TIMFriendInfo added = IMStore.friendInfo(login, target);
                IMStore.post(() -> {
                    for (V2TIMFriendshipListener l : IMStore.friendListeners) l.onFriendListAdded(Collections.singletonList(added));
                });
            } else {
                removeApp(login, target);
                IMStore.FriendApp a = new IMStore.FriendApp();
                a.from = login;
                a.to = target;
                a.wording = application.addWording;
                a.source = application.addSource;
                a.remark = application.friendRemark;
                a.time = System.currentTimeMillis() / 1000;
                IMStore.friendApps.add(a);
                result = new V2TIMFriendOperationResult(target, ERR_PENDING, "waiting for the user's confirmation");
                V2TIMFriendApplication seen = application(a, login);
                IMStore.post(() -> {
                    for (V2TIMFriendshipListener l : IMStore.friendListeners) l.onFriendApplicationListAdded(Collections.singletonList(seen));
                });
            }
        }
        IMStore.ok(callback, result);
    }

    public void deleteFromFriendList(List<String> userIDList, int deleteType, V2TIMValueCallback<List<V2TIMFriendOperationResult>> callback) {
        String login = IMStore.loginUser;
        if (login == null || userIDList == null) {
            IMStore.fail(callback, IMStore.ERR_INVALID, "not logged in or no users");
            return;
        }
        List<V2TIMFriendOperationResult> results = new ArrayList<>();
        List<String> deleted = new ArrayList<>();
        synchronized (IMStore.class) {
            for (String id : userIDList) {
                if (!IMStore.isFriend(login, id)) {
                    results.add(new V2TIMFriendOperationResult(id, IMStore.ERR_NOT_FOUND, "not a friend"));
                    continue;
                }
                IMStore.friends.get(login).remove(id);
                if (deleteType == V2TIM_FRIEND_TYPE_BOTH && IMStore.friends.containsKey(id)) IMStore.friends.get(id).remove(login);
                deleted.add(id);
                results.add(new V2TIMFriendOperationResult(id, 0, ""));
            }
        }
        IMStore.ok(callback, results);
        if (!deleted.isEmpty()) {
            IMStore.post(() -> {
                for (V2TIMFriendshipListener l : IMStore.friendListeners) l.onFriendListDeleted(deleted);
            });
        }
    }

    /** The relation with each user; checkType SINGLE looks at the login user's list only. */
    public void checkFriend(List<String> userIDList, int checkType, V2TIMValueCallback<List<V2TIMFriendCheckResult>> callback) {
        String login = IMStore.loginUser;
        if (login == null || userIDList == null) {
            IMStore.fail(callback, IMStore.ERR_INVALID, "not logged in or no users");
            return;
        }
        List<V2TIMFriendCheckResult> list = new ArrayList<>();
        synchronized (IMStore.class) {
            for (String id : userIDList) {
                V2TIMFriendCheckResult r = new V2TIMFriendCheckResult();
                r.userID = id;
                r.resultType = relation(login, id, checkType);
                if (!IMStore.users.containsKey(id)) {
                    r.resultCode = IMStore.ERR_NOT_FOUND;
                    r.resultInfo = "user not found";
                }
                list.add(r);
            }
        }
        IMStore.ok(callback, list);
    }

    private static int relation(String login, String id, int checkType) {
        boolean mine = IMStore.isFriend(login, id);
        boolean theirs = checkType == V2TIM_FRIEND_TYPE_BOTH && IMStore.isFriend(id, login);
        if (mine && theirs) return V2TIM_FRIEND_RELATION_TYPE_BOTH_WAY;
        if (mine) return V2TIM_FRIEND_RELATION_TYPE_IN_MY_FRIEND_LIST;
        return theirs ? V2TIM_FRIEND_RELATION_TYPE_IN_OTHER_FRIEND_LIST : V2TIM_FRIEND_RELATION_TYPE_NONE;
    }

    /** Applications to the login user (come in) and from the login user (send out). */
    public void getFriendApplicationList(V2TIMValueCallback<V2TIMFriendApplicationResult> callback) {
        String login = IMStore.loginUser;
        if (login == null) {
            IMStore.fail(callback, IMStore.ERR_NOT_LOGIN, "not logged in");
            return;
        }
        V2TIMFriendApplicationResult result = new V2TIMFriendApplicationResult();
        synchronized (IMStore.class) {
            for (IMStore.FriendApp a : IMStore.friendApps) {
                if (login.equals(a.to) || login.equals(a.from)) {
                    V2TIMFriendApplication seen = application(a, login);
                    result.friendApplicationList.add(seen);
                    // Every incoming application counts as unread, since this stub keeps no read
                    // mark, unlike the SDK, where setFriendApplicationRead clears the unread
                    // count.
                    if (seen.type == V2TIMFriendApplication.V2TIM_FRIEND_APPLICATION_COME_IN) result.unreadCount++;
                }
            }
        }
        IMStore.ok(callback, result);
    }

    public void acceptFriendApplication(V2TIMFriendApplication application, int responseType, V2TIMValueCallback<V2TIMFriendOperationResult> callback) {
        String login = IMStore.loginUser;
        String from = application == null ? null : application.userID;
        V2TIMFriendInfo added = null;
        synchronized (IMStore.class) {
            IMStore.FriendApp a = login == null ? null : findApp(from, login);
            if (a == null) {
                IMStore.fail(callback, IMStore.ERR_NOT_FOUND, "no such friend application");
                return;
            }
            IMStore.friendApps.remove(a);
            IMStore.friends.get(from).put(login, a.remark);
            if (responseType == V2TIM_FRIEND_ACCEPT_AGREE_AND_ADD) {
                IMStore.friends.get(login).put(from, null);
                added = IMStore.friendInfo(login, from);
            }
        }
        appsDeleted(from);
        if (added != null) {
            V2TIMFriendInfo info = added;
            IMStore.post(() -> {
                for (V2TIMFriendshipListener l : IMStore.friendListeners) l.onFriendListAdded(Collections.singletonList(info));
            });
        }
        IMStore.ok(callback, new V2TIMFriendOperationResult(from, 0, ""));
    }

    public void refuseFriendApplication(V2TIMFriendApplication application, V2TIMValueCallback<V2TIMFriendOperationResult> callback) {
        String login = IMStore.loginUser;
        String from = application == null ? null : application.userID;
        synchronized (IMStore.class) {
            IMStore.FriendApp a = login == null ? null : findApp(from, login);
            if (a == null) {
                IMStore.fail(callback, IMStore.ERR_NOT_FOUND, "no such friend application");
                return;
            }
            IMStore.friendApps.remove(a);
        }
        appsDeleted(from);
        IMStore.ok(callback, new V2TIMFriendOperationResult(from, 0, ""));
    }

    private static void appsDeleted(String userID) {
        IMStore.post(() -> {
            for (V2TIMFriendshipListener l : IMStore.friendListeners) l.onFriendApplicationListDeleted(Collections.singletonList(userID));
        });
    }

    private static IMStore.FriendApp findApp(String from, String to) {
        for (IMStore.FriendApp a : IMStore.friendApps) {
            if (a.from.equals(from) && a.to.equals(to)) return a;
        }
        return null;
    }

    private static void removeApp(String from, String to) {
        for (Iterator<IMStore.FriendApp> it = IMStore.friendApps.iterator(); it.hasNext(); ) {
            IMStore.FriendApp a = it.next();
            if (a.from.equals(from) && a.to.equals(to)) it.remove();
        }
    }

    /** The application as the viewer sees it: the other user's id and profile. */
    private static V2TIMFriendApplication application(IMStore.FriendApp a, String viewer) {
        V2TIMFriendApplication f = new V2TIMFriendApplication();
        boolean in = viewer.equals(a.to);
        f.userID = in ? a.from : a.to;
        V2TIMUserFullInfo u = IMStore.users.get(f.userID);
        f.nickname = u == null ? null : u.nickName;
        f.faceUrl = u == null ? null : u.faceUrl;
        f.addWording = a.wording;
        f.addSource = a.source;
        f.addTime = a.time;
        f.type = in ? V2TIMFriendApplication.V2TIM_FRIEND_APPLICATION_COME_IN : V2TIMFriendApplication.V2TIM_FRIEND_APPLICATION_SEND_OUT;
        return f;
    }
}
