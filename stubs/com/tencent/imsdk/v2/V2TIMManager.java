// Stand-in for the Tencent IM SDK (imsdk-plus): its entry point. Login sets the current user of the
// in-memory IM (IMStore); the user signature is not checked (sign-in is not rebuilt).
package com.tencent.imsdk.v2;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class V2TIMManager {
    public static final int V2TIM_STATUS_LOGINED = 1;
    public static final int V2TIM_STATUS_LOGINING = 2;
    public static final int V2TIM_STATUS_LOGOUT = 3;

    public static final String GROUP_TYPE_WORK = "Work";
    public static final String GROUP_TYPE_PUBLIC = "Public";
    public static final String GROUP_TYPE_MEETING = "Meeting";
    public static final String GROUP_TYPE_AVCHATROOM = "AVChatRoom";
    public static final String GROUP_TYPE_COMMUNITY = "Community";

    private static final V2TIMManager INSTANCE = new V2TIMManager();

    protected V2TIMManager() {
    }

    public static V2TIMManager getInstance() { return INSTANCE; }

    public static V2TIMMessageManager getMessageManager() { return V2TIMMessageManager.INSTANCE; }

    public static V2TIMFriendshipManager getFriendshipManager() { return V2TIMFriendshipManager.INSTANCE; }

    public static V2TIMGroupManager getGroupManager() { return V2TIMGroupManager.INSTANCE; }

    public static V2TIMConversationManager getConversationManager() { return V2TIMConversationManager.INSTANCE; }

    /**
     * This ignores the context, app id and config and always returns true, while the SDK sets
     * itself up with them and returns false when that fails.
     */
    public boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config) {
        return true;
    }

    public boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config, V2TIMSDKListener listener) {
        addIMSDKListener(listener);
        return true;
    }

    /**
     * This does nothing, while the SDK shuts itself down and releases what it holds.
     */
    public void unInitSDK() {
    }

    public void addIMSDKListener(V2TIMSDKListener listener) {
        if (listener != null && !IMStore.sdkListeners.contains(listener)) IMStore.sdkListeners.add(listener);
    }

    public void removeIMSDKListener(V2TIMSDKListener listener) { IMStore.sdkListeners.remove(listener); }

    public void addGroupListener(V2TIMGroupListener listener) {
        if (listener != null && !IMStore.groupListeners.contains(listener)) IMStore.groupListeners.add(listener);
    }

    public void removeGroupListener(V2TIMGroupListener listener) { IMStore.groupListeners.remove(listener); }

    /** Logs in; a user id the IM does not know yet is registered, as the service imports accounts. */
    public void login(String userID, String userSig, V2TIMCallback callback) {
        if (userID == null || userID.isEmpty()) {
            IMStore.fail(callback, IMStore.ERR_INVALID, "userID is empty");
            return;
        }
        synchronized (IMStore.class) {
            if (!IMStore.users.containsKey(userID)) IMStore.addUser(userID, null);
            IMStore.loginUser = userID;
        }
        IMStore.ok(callback);
    }

    public void logout(V2TIMCallback callback) {
        IMStore.loginUser = null;
        IMStore.ok(callback);
    }

    public String getLoginUser() { return IMStore.loginUser; }

    /**
     * This never reports V2TIM_STATUS_LOGINING, because login here finishes at once; the SDK
     * reports that status while a login is still under way.
     */
    public int getLoginStatus() { return IMStore.loginUser == null ? V2TIM_STATUS_LOGOUT : V2TIM_STATUS_LOGINED; }

    /** The profiles of the known ids, in the asked order; unknown ids are left out. */
    public void getUsersInfo(List<String> userIDList, V2TIMValueCallback<List<V2TIMUserFullInfo>> callback) {
        if (userIDList == null || userIDList.isEmpty()) {
            IMStore.fail(callback, IMStore.ERR_INVALID, "userIDList is empty");
            return;
        }
        List<V2TIMUserFullInfo> list = new ArrayList<>();
        synchronized (IMStore.class) {
            for (String id : userIDList) {
                V2TIMUserFullInfo u = IMStore.user(id);
                if (u != null) list.add(u);
            }
        }
        IMStore.ok(callback, list);
    }

    /** Changes the fields set on info in the login user's profile, then calls onSelfInfoUpdated. */
    public void setSelfInfo(V2TIMUserFullInfo info, V2TIMCallback callback) {
        String login = IMStore.loginUser;
        if (login == null) {
            IMStore.fail(callback, IMStore.ERR_NOT_LOGIN, "not logged in");
            return;
        }
        if (info == null) {
            IMStore.fail(callback, IMStore.ERR_INVALID, "info is null");
            return;
        }
        V2TIMUserFullInfo updated;
        synchronized (IMStore.class) {
            IMStore.users.get(login).apply(info);
            updated = IMStore.user(login);
        }
        IMStore.ok(callback);
        IMStore.post(() -> {
            for (V2TIMSDKListener l : IMStore.sdkListeners) l.onSelfInfoUpdated(updated);
        });
    }

    public void createGroup(String groupType, String groupID, String groupName, V2TIMValueCallback<String> callback) {
        V2TIMGroupInfo info = new V2TIMGroupInfo();
        info.setGroupType(groupType);
        info.setGroupID(groupID);
        info.setGroupName(groupName);
        V2TIMGroupManager.INSTANCE.createGroup(info, null, callback);
    }

    /** Joins at once (add option "any"), sends a request to the owner and admins ("auth"), or is refused. */
    public void joinGroup(String groupID, String message, V2TIMCallback callback) {
        String login = IMStore.loginUser;
        if (login == null) {
            IMStore.fail(callback, IMStore.ERR_NOT_LOGIN, "not logged in");
            return;
        }
        synchronized (IMStore.class) {
            IMStore.Group g = IMStore.groups.get(groupID);
            if (g == null) {
                IMStore.fail(callback, IMStore.ERR_NOT_FOUND, "group not found");
                return;
            }
            if (g.members.containsKey(login)) {
                IMStore.fail(callback, IMStore.ERR_ALREADY_MEMBER, "already a group member");
                return;
            }
            int opt = g.info.groupAddOpt;
            if (opt == V2TIMGroupInfo.V2TIM_GROUP_ADD_FORBID) {
                IMStore.fail(callback, IMStore.ERR_NO_PERMISSION, "the group cannot be joined");
                return;
            }
            if (opt == V2TIMGroupInfo.V2TIM_GROUP_ADD_ANY) {
                V2TIMGroupManager.enter(g, login);
            } else {
                for (V2TIMGroupApplication a : IMStore.groupApps) {
                    if (a.groupID.equals(groupID) && login.equals(a.fromUser)
                            && a.handleStatus == V2TIMGroupApplication.V2TIM_GROUP_APPLICATION_HANDLE_STATUS_UNHANDLED) {
                        a.requestMsg = message;
                        IMStore.ok(callback);
                        return;
                    }
                }
                V2TIMGroupApplication a = new V2TIMGroupApplication();
                a.groupID = groupID;
                a.fromUser = login;
                V2TIMUserFullInfo u = IMStore.users.get(login);
                a.fromUserNickName = u.nickName;
                a.fromUserFaceUrl = u.faceUrl;
                a.addTime = System.currentTimeMillis() / 1000;
                a.requestMsg = message;
                a.applicationType = V2TIMGroupApplication.V2TIM_GROUP_JOIN_APPLICATION_NEED_APPROVED_BY_ADMIN;
                IMStore.groupApps.add(a);
            }
        }
        IMStore.ok(callback);
    }

    /** Leaves a group; the owner of a group other than a work group must dismiss it instead. */
    public void quitGroup(String groupID, V2TIMCallback callback) {
        String login = IMStore.loginUser;
        synchronized (IMStore.class) {
            IMStore.Group g = IMStore.groups.get(groupID);
            if (g == null || login == null || !g.members.containsKey(login)) {
                IMStore.fail(callback, IMStore.ERR_NOT_FOUND, "not a member of the group");
                return;
            }
            if (login.equals(g.info.owner) && !GROUP_TYPE_WORK.equals(g.info.groupType)) {
                IMStore.fail(callback, IMStore.ERR_NO_PERMISSION, "the owner cannot quit the group");
                return;
            }
            g.members.remove(login);
            if (login.equals(g.info.owner) && !g.members.isEmpty()) {
                V2TIMGroupMemberFullInfo next = g.members.values().iterator().next();
                next.role = V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_OWNER;
                g.info.owner = next.userID;
            }
        }
        IMStore.ok(callback);
        IMStore.post(() -> {
            for (V2TIMGroupListener l : IMStore.groupListeners) l.onQuitFromGroup(groupID);
        });
    }

    public void dismissGroup(String groupID, V2TIMCallback callback) {
        String login = IMStore.loginUser;
        synchronized (IMStore.class) {
            IMStore.Group g = IMStore.groups.get(groupID);
            if (g == null) {
                IMStore.fail(callback, IMStore.ERR_NOT_FOUND, "group not found");
                return;
            }
            if (login == null || !login.equals(g.info.owner)) {
                IMStore.fail(callback, IMStore.ERR_NO_PERMISSION, "only the owner can dismiss the group");
                return;
            }
            IMStore.groups.remove(groupID);
        }
        IMStore.ok(callback);
        V2TIMGroupMemberInfo op = new V2TIMGroupMemberInfo();
        op.userID = login;
        IMStore.post(() -> {
            for (V2TIMGroupListener l : IMStore.groupListeners) l.onGroupDismissed(groupID, op);
        });
    }
}
