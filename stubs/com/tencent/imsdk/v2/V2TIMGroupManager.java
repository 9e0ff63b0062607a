// Stand-in for the Tencent IM SDK (imsdk-plus): groups, members and join applications in the
// in-memory IM (IMStore). Group listeners hear the changes of the login user's groups.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class V2TIMGroupManager {
    public static final int V2TIM_GROUP_MEMBER_FILTER_ALL = 0;
    public static final int V2TIM_GROUP_MEMBER_FILTER_OWNER = 1;
    public static final int V2TIM_GROUP_MEMBER_FILTER_ADMIN = 2;
    public static final int V2TIM_GROUP_MEMBER_FILTER_COMMON = 4;

    static final V2TIMGroupManager INSTANCE = new V2TIMGroupManager();
    private static final int PAGE = 100;
    private static int nextGroup = 1;

    protected V2TIMGroupManager() {
    }

    /** Creates a group owned by the login user; an empty id gets a new one. The callback gets the id. */
    public void createGroup(V2TIMGroupInfo info, List<V2TIMCreateGroupMemberInfo> memberList, V2TIMValueCallback<String> callback) {
        String login = IMStore.loginUser;
        if (login == null || info == null) {
            IMStore.fail(callback, login == null ? IMStore.ERR_NOT_LOGIN : IMStore.ERR_INVALID, "cannot create the group");
            return;
        }
        String id;
        synchronized (IMStore.class) {
            V2TIMGroupInfo g = IMStore.copy(info);
            g.modified = info.modified;
            if (g.groupID == null || g.groupID.isEmpty()) {
                do {
                    g.groupID = "@TGS#" + nextGroup++;
                } while (IMStore.groups.containsKey(g.groupID));
            } else if (IMStore.groups.containsKey(g.groupID)) {
                IMStore.fail(callback, IMStore.ERR_GROUP_ID_USED, "the group id is in use");
                return;
            }
            if (g.groupType == null) g.groupType = V2TIMManager.GROUP_TYPE_WORK;
            IMStore.Group group = IMStore.newGroup(g, login, Collections.emptyList());
            if (memberList != null) {
                for (V2TIMCreateGroupMemberInfo m : memberList) {
                    if (m.userID != null && IMStore.users.containsKey(m.userID) && !group.members.containsKey(m.userID)) {
                        IMStore.addMember(group, m.userID, m.role == V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_ADMIN
                                ? m.role : V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_MEMBER);
                    }
                }
            }
            id = g.groupID;
            IMStore.convChanged(login, "group_" + id, false);
        }
        IMStore.ok(callback, id);
        IMStore.post(() -> {
            for (V2TIMGroupListener l : IMStore.groupListeners) l.onGroupCreated(id);
        });
    }

    public void getJoinedGroupList(V2TIMValueCallback<List<V2TIMGroupInfo>> callback) {
        String login = IMStore.loginUser;
        if (login == null) {
            IMStore.fail(callback, IMStore.ERR_NOT_LOGIN, "not logged in");
            return;
        }
        List<V2TIMGroupInfo> list = new ArrayList<>();
        synchronized (IMStore.class) {
            for (IMStore.Group g : IMStore.groups.values()) {
                if (g.members.containsKey(login)) list.add(IMStore.groupFor(g, login));
            }
        }
        IMStore.ok(callback, list);
    }

    public void getGroupsInfo(List<String> groupIDList, V2TIMValueCallback<List<V2TIMGroupInfoResult>> callback) {
        if (groupIDList == null || groupIDList.isEmpty()) {
            IMStore.fail(callback, IMStore.ERR_INVALID, "groupIDList is empty");
            return;
        }
        String login = IMStore.loginUser;
        List<V2TIMGroupInfoResult> list = new ArrayList<>();
        synchronized (IMStore.class) {
            for (String id : groupIDList) {
                V2TIMGroupInfoResult r = new V2TIMGroupInfoResult();
                IMStore.Group g = IMStore.groups.get(id);
                if (g == null) {
                    r.resultCode = IMStore.ERR_NOT_FOUND;
                    r.resultMessage = "group not found";
                    r.groupInfo = new V2TIMGroupInfo();
                    r.groupInfo.groupID = id;
                } else {
                    r.groupInfo = IMStore.groupFor(g, login);
                }
                list.add(r);
            }
        }
        IMStore.ok(callback, list);
    }

    /** Changes the fields set on info; members hear each change through onGroupInfoChanged. */
    public void setGroupInfo(V2TIMGroupInfo info, V2TIMCallback callback) {
        String login = IMStore.loginUser;
        List<V2TIMGroupChangeInfo> changes = new ArrayList<>();
        String groupID = info == null ? null : info.groupID;
        boolean member;
        synchronized (IMStore.class) {
            IMStore.Group g = groupID == null ? null : IMStore.groups.get(groupID);
            if (g == null) {
                IMStore.fail(callback, IMStore.ERR_NOT_FOUND, "group not found");
                return;
            }
            int role = IMStore.roleOf(groupID, login);
            boolean work = V2TIMManager.GROUP_TYPE_WORK.equals(g.info.groupType);
            if (role == 0 || (!work && role < V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_ADMIN)) {
                IMStore.fail(callback, IMStore.ERR_NO_PERMISSION, "no permission to change the group");
                return;
            }
            V2TIMGroupInfo s = g.info;
            int m = info.modified;
            if ((m & 1) != 0) {
                s.groupName = info.groupName;
                changes.add(new V2TIMGroupChangeInfo(V2TIMGroupChangeInfo.V2TIM_GROUP_INFO_CHANGE_TYPE_NAME, null, info.groupName));
            }
            if ((m & 2) != 0) {
                s.notification = info.notification;
                changes.add(new V2TIMGroupChangeInfo(V2TIMGroupChangeInfo.V2TIM_GROUP_INFO_CHANGE_TYPE_NOTIFICATION, null, info.notification));
            }
            if ((m & 4) != 0) {
                s.introduction = info.introduction;
                changes.add(new V2TIMGroupChangeInfo(V2TIMGroupChangeInfo.V2TIM_GROUP_INFO_CHANGE_TYPE_INTRODUCTION, null, info.introduction));
            }
            if ((m & 8) != 0) {
                s.faceUrl = info.faceUrl;
                changes.add(new V2TIMGroupChangeInfo(V2TIMGroupChangeInfo.V2TIM_GROUP_INFO_CHANGE_TYPE_FACE_URL, null, info.faceUrl));
            }
            if ((m & 16) != 0) s.groupAddOpt = info.groupAddOpt;
            if ((m & 64) != 0) {
                s.allMuted = info.allMuted;
                V2TIMGroupChangeInfo c = new V2TIMGroupChangeInfo(V2TIMGroupChangeInfo.V2TIM_GROUP_INFO_CHANGE_TYPE_SHUT_UP_ALL, null, null);
                c.boolValue = info.allMuted;
                changes.add(c);
            }
            if ((m & 32) != 0 && info.customInfo != null) {
                for (Map.Entry<String, byte[]> e : info.customInfo.entrySet()) {
                    byte[] v = e.getValue();
                    s.customInfo.put(e.getKey(), v);
                    changes.add(new V2TIMGroupChangeInfo(V2TIMGroupChangeInfo.V2TIM_GROUP_INFO_CHANGE_TYPE_CUSTOM, e.getKey(),
                            v == null ? "" : new String(v, java.nio.charset.StandardCharsets.UTF_8)));
                }
            }
            member = g.members.containsKey(login);
            if ((m & 9) != 0) IMStore.convChanged(login, "group_" + groupID, IMStore.state(login, "group_" + groupID).visible);
        }
        IMStore.ok(callback);
        if (member && !changes.isEmpty()) {
            IMStore.post(() -> {
                for (V2TIMGroupListener l : IMStore.groupListeners) l.onGroupInfoChanged(groupID, changes);
            });
        }
    }

    /** A page of members (filter: all, owner, admins, common members); nextSeq 0 = first page. */
    public void getGroupMemberList(String groupID, int filter, long nextSeq, V2TIMValueCallback<V2TIMGroupMemberInfoResult> callback) {
        String login = IMStore.loginUser;
        V2TIMGroupMemberInfoResult result = new V2TIMGroupMemberInfoResult();
        synchronized (IMStore.class) {
            IMStore.Group g = IMStore.groups.get(groupID);
            if (g == null) {
                IMStore.fail(callback, IMStore.ERR_NOT_FOUND, "group not found");
                return;
            }
            List<V2TIMGroupMemberFullInfo> all = new ArrayList<>();
            for (V2TIMGroupMemberFullInfo m : g.members.values()) {
                boolean keep = filter == V2TIM_GROUP_MEMBER_FILTER_ALL
                        || (filter == V2TIM_GROUP_MEMBER_FILTER_OWNER && m.role == V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_OWNER)
                        || (filter == V2TIM_GROUP_MEMBER_FILTER_ADMIN && m.role == V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_ADMIN)
                        || (filter == V2TIM_GROUP_MEMBER_FILTER_COMMON && m.role == V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_MEMBER);
                if (keep) all.add(IMStore.memberFor(m, login));
            }
            int from = (int) Math.min(Math.max(nextSeq, 0), all.size());
            int to = Math.min(all.size(), from + PAGE);
            result.memberInfoList.addAll(all.subList(from, to));
            result.nextSeq = to >= all.size() ? 0 : to;
        }
        IMStore.ok(callback, result);
    }

    public void getGroupMembersInfo(String groupID, List<String> memberList, V2TIMValueCallback<List<V2TIMGroupMemberFullInfo>> callback) {
        String login = IMStore.loginUser;
        List<V2TIMGroupMemberFullInfo> list = new ArrayList<>();
        synchronized (IMStore.class) {
            IMStore.Group g = IMStore.groups.get(groupID);
            if (g == null) {
                IMStore.fail(callback, IMStore.ERR_NOT_FOUND, "group not found");
                return;
            }
            if (memberList != null) {
                for (String id : memberList) {
                    V2TIMGroupMemberFullInfo m = g.members.get(id);
                    if (m != null) list.add(IMStore.memberFor(m, login));
                }
            }
        }
        IMStore.ok(callback, list);
    }

    /** Sets a member's name card in the group (the login user's own, or any as owner or admin). */
    public void setGroupMemberInfo(String groupID, V2TIMGroupMemberFullInfo info, V2TIMCallback callback) {
        String login = IMStore.loginUser;
        synchronized (IMStore.class) {
            IMStore.Group g = IMStore.groups.get(groupID);
            V2TIMGroupMemberFullInfo m = g == null || info == null ? null : g.members.get(info.userID);
            if (m == null) {
                IMStore.fail(callback, IMStore.ERR_NOT_FOUND, "member not found");
                return;
            }
            if (!m.userID.equals(login) && IMStore.roleOf(groupID, login) < V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_ADMIN) {
                IMStore.fail(callback, IMStore.ERR_NO_PERMISSION, "no permission");
                return;
            }
            // Only the name card is copied here; any other field set on info, such as the member's
            // custom info, is ignored, unlike the SDK, where setGroupMemberInfo also changes a
            // member's custom fields.
            m.nameCard = info.nameCard;
        }
        IMStore.ok(callback);
    }

    /** Adds the users to the group at once; the login user must be a member. */
    public void inviteUserToGroup(String groupID, List<String> userList, V2TIMValueCallback<List<V2TIMGroupMemberOperationResult>> callback) {
        String login = IMStore.loginUser;
        List<V2TIMGroupMemberOperationResult> results = new ArrayList<>();
        List<V2TIMGroupMemberInfo> invited = new ArrayList<>();
        V2TIMGroupMemberInfo op;
        synchronized (IMStore.class) {
            IMStore.Group g = IMStore.groups.get(groupID);
            // Any member may invite here, whatever the group type, and invitees join at once; in
            // the SDK, only Work groups let ordinary members invite, while Public and Meeting
            // groups allow invites only through the app admin's REST API and AVChatRoom groups do
            // not support inviting.
            if (g == null || !g.members.containsKey(login)) {
                IMStore.fail(callback, g == null ? IMStore.ERR_NOT_FOUND : IMStore.ERR_NO_PERMISSION, "cannot invite to the group");
                return;
            }
            op = IMStore.memberFor(g.members.get(login), login);
            if (userList != null) {
                for (String id : userList) {
                    if (!IMStore.users.containsKey(id)) {
                        results.add(new V2TIMGroupMemberOperationResult(id, V2TIMGroupMemberOperationResult.OPERATION_RESULT_FAIL));
                    } else if (g.members.containsKey(id)) {
                        results.add(new V2TIMGroupMemberOperationResult(id, V2TIMGroupMemberOperationResult.OPERATION_RESULT_INVALID));
                    } else {
                        invited.add(IMStore.memberFor(IMStore.addMember(g, id, V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_MEMBER), login));
                        results.add(new V2TIMGroupMemberOperationResult(id, V2TIMGroupMemberOperationResult.OPERATION_RESULT_SUCC));
                    }
                }
            }
        }
        IMStore.ok(callback, results);
        if (!invited.isEmpty()) {
            IMStore.post(() -> {
                for (V2TIMGroupListener l : IMStore.groupListeners) l.onMemberInvited(groupID, op, invited);
            });
        }
    }

    /** Removes members; the login user must be the owner or an admin. */
    public void kickGroupMember(String groupID, List<String> memberList, String reason, V2TIMValueCallback<List<V2TIMGroupMemberOperationResult>> callback) {
        String login = IMStore.loginUser;
        List<V2TIMGroupMemberOperationResult> results = new ArrayList<>();
        List<V2TIMGroupMemberInfo> kicked = new ArrayList<>();
        V2TIMGroupMemberInfo op;
        synchronized (IMStore.class) {
            IMStore.Group g = IMStore.groups.get(groupID);
            int role = IMStore.roleOf(groupID, login);
            if (g == null || role < V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_ADMIN) {
                IMStore.fail(callback, g == null ? IMStore.ERR_NOT_FOUND : IMStore.ERR_NO_PERMISSION, "cannot remove members");
                return;
            }
            op = IMStore.memberFor(g.members.get(login), login);
            if (memberList != null) {
                for (String id : memberList) {
                    V2TIMGroupMemberFullInfo m = g.members.get(id);
                    if (m == null || m.role >= role) {
                        results.add(new V2TIMGroupMemberOperationResult(id, V2TIMGroupMemberOperationResult.OPERATION_RESULT_FAIL));
                    } else {
                        g.members.remove(id);
                        kicked.add(IMStore.memberFor(m, login));
                        results.add(new V2TIMGroupMemberOperationResult(id, V2TIMGroupMemberOperationResult.OPERATION_RESULT_SUCC));
                    }
                }
            }
        }
        IMStore.ok(callback, results);
        if (!kicked.isEmpty()) {
            IMStore.post(() -> {
                for (V2TIMGroupListener l : IMStore.groupListeners) l.onMemberKicked(groupID, op, kicked);
            });
        }
    }

    /** The join applications of the groups the login user owns or administers. */
    public void getGroupApplicationList(V2TIMValueCallback<V2TIMGroupApplicationResult> callback) {
        String login = IMStore.loginUser;
        if (login == null) {
            IMStore.fail(callback, IMStore.ERR_NOT_LOGIN, "not logged in");
            return;
        }
        V2TIMGroupApplicationResult result = new V2TIMGroupApplicationResult();
        synchronized (IMStore.class) {
            for (V2TIMGroupApplication a : IMStore.groupApps) {
                if (IMStore.roleOf(a.groupID, login) >= V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_ADMIN) {
                    result.groupApplicationList.add(IMStore.copy(a));
                    if (a.handleStatus == V2TIMGroupApplication.V2TIM_GROUP_APPLICATION_HANDLE_STATUS_UNHANDLED) result.unreadCount++;
                }
            }
        }
        IMStore.ok(callback, result);
    }

    public void acceptGroupApplication(V2TIMGroupApplication application, String reason, V2TIMCallback callback) {
        handle(application, reason, true, callback);
    }

    public void refuseGroupApplication(V2TIMGroupApplication application, String reason, V2TIMCallback callback) {
        handle(application, reason, false, callback);
    }

    private void handle(V2TIMGroupApplication application, String reason, boolean agree, V2TIMCallback callback) {
        String login = IMStore.loginUser;
        synchronized (IMStore.class) {
            V2TIMGroupApplication a = null;
            for (V2TIMGroupApplication x : IMStore.groupApps) {
                if (application != null && x.groupID.equals(application.groupID) && x.fromUser.equals(application.fromUser)
                        && x.handleStatus == V2TIMGroupApplication.V2TIM_GROUP_APPLICATION_HANDLE_STATUS_UNHANDLED) a = x;
            }
            if (a == null) {
                IMStore.fail(callback, IMStore.ERR_NOT_FOUND, "no such group application");
                return;
            }
            IMStore.Group g = IMStore.groups.get(a.groupID);
            if (g == null || IMStore.roleOf(a.groupID, login) < V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_ADMIN) {
                IMStore.fail(callback, IMStore.ERR_NO_PERMISSION, "no permission to handle the application");
                return;
            }
            a.handleStatus = V2TIMGroupApplication.V2TIM_GROUP_APPLICATION_HANDLE_STATUS_HANDLED_BY_SELF;
            a.handleResult = agree ? V2TIMGroupApplication.V2TIM_GROUP_APPLICATION_HANDLE_RESULT_AGREE
                    : V2TIMGroupApplication.V2TIM_GROUP_APPLICATION_HANDLE_RESULT_REFUSE;
            a.handledMsg = reason;
            application.handleStatus = a.handleStatus;
            application.handleResult = a.handleResult;
            if (agree && !g.members.containsKey(a.fromUser) && IMStore.users.containsKey(a.fromUser)) enter(g, a.fromUser);
        }
        IMStore.ok(callback);
    }

    /** Adds a member and tells the login user's listeners when the login user is in the group. */
    static void enter(IMStore.Group g, String userID) {
        V2TIMGroupMemberFullInfo m = IMStore.addMember(g, userID, V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_MEMBER);
        String login = IMStore.loginUser;
        if (login == null || !g.members.containsKey(login)) return;
        String groupID = g.info.groupID;
        List<V2TIMGroupMemberInfo> entered = Collections.singletonList(IMStore.memberFor(m, login));
        IMStore.convChanged(login, "group_" + groupID, !userID.equals(login));
        IMStore.post(() -> {
            for (V2TIMGroupListener l : IMStore.groupListeners) l.onMemberEnter(groupID, entered);
        });
    }
}
