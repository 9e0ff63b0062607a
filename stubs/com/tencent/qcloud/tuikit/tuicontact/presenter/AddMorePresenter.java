// Stand-in for TUIKit's add-friend/group presenter: user profiles, the friend relation and joined groups,
// read from the IM replacement.
package com.tencent.qcloud.tuikit.tuicontact.presenter;

import com.tencent.imsdk.v2.V2TIMFriendCheckResult;
import com.tencent.imsdk.v2.V2TIMFriendshipManager;
import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuicontact.bean.ContactItemBean;
import com.tencent.qcloud.tuikit.tuicontact.bean.GroupInfo;

import java.util.Collections;
import java.util.List;

public class AddMorePresenter {
    private static final String MODULE = "AddMorePresenter";

    public void getUserInfo(String userId, IUIKitCallback<ContactItemBean> callback) {
        V2TIMManager.getInstance().getUsersInfo(Collections.singletonList(userId), new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {
            @Override
            public void onSuccess(List<V2TIMUserFullInfo> users) {
                if (users.isEmpty()) {
                    callback.onError(MODULE, -1, "no user " + userId);
                } else {
                    callback.onSuccess(ContactPresenter.userBean(users.get(0)));
                }
            }

            @Override
            public void onError(int code, String desc) {
                callback.onError(MODULE, code, desc);
            }
        });
    }

    /** The user's profile, marked as a friend when the user is in the login user's friend list. */
    public void checkFriend(String userId, IUIKitCallback<ContactItemBean> callback) {
        getUserInfo(userId, new IUIKitCallback<ContactItemBean>() {
            @Override
            public void onSuccess(ContactItemBean bean) {
                V2TIMManager.getFriendshipManager().checkFriend(Collections.singletonList(userId),
                        V2TIMFriendshipManager.V2TIM_FRIEND_TYPE_BOTH, new V2TIMValueCallback<List<V2TIMFriendCheckResult>>() {
                            @Override
                            public void onSuccess(List<V2TIMFriendCheckResult> results) {
                                for (V2TIMFriendCheckResult result : results) {
                                    int type = result.getResultType();
                                    bean.setFriend(type == V2TIMFriendshipManager.V2TIM_FRIEND_RELATION_TYPE_IN_MY_FRIEND_LIST
                                            || type == V2TIMFriendshipManager.V2TIM_FRIEND_RELATION_TYPE_BOTH_WAY);
                                }
                                callback.onSuccess(bean);
                            }

                            @Override
                            public void onError(int code, String desc) {
                                callback.onError(MODULE, code, desc);
                            }
                        });
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                callback.onError(module, errCode, errMsg);
            }
        });
    }

    /** The group when the login user has joined it, else null. */
    public void checkJoinedGroup(String groupId, IUIKitCallback<GroupInfo> callback) {
        V2TIMManager.getGroupManager().getJoinedGroupList(new V2TIMValueCallback<List<V2TIMGroupInfo>>() {
            @Override
            public void onSuccess(List<V2TIMGroupInfo> groups) {
                GroupInfo found = null;
                for (V2TIMGroupInfo group : groups) {
                    if (group.getGroupID().equals(groupId)) {
                        found = new GroupInfo();
                        found.setId(group.getGroupID());
                        found.setGroupName(group.getGroupName());
                        found.setChatName(group.getGroupName());
                        found.setGroupType(group.getGroupType());
                        found.setFaceUrl(group.getFaceUrl());
                        found.setJoinType(group.getGroupAddOpt());
                    }
                }
                callback.onSuccess(found);
            }

            @Override
            public void onError(int code, String desc) {
                callback.onError(MODULE, code, desc);
            }
        });
    }
}
