// Stand-in for TUIKit's contact presenter: loads friends, joined groups and group members from the IM
// replacement into rows for the contact list view, and creates groups.
// Data source types: 1 friends, 3 joined groups, 6 a "选择群聊" row then friends; 5 group members (with an
// @all row unless picking for a call), 8 group members.
package com.tencent.qcloud.tuikit.tuicontact.presenter;

import android.text.TextUtils;

import com.tencent.imsdk.v2.V2TIMCreateGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMFriendshipListener;
import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMGroupManager;
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfoResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.TUIConfig;
import com.tencent.qcloud.tuikit.timcommon.bean.SearchDataBean;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuicontact.R;
import com.tencent.qcloud.tuikit.tuicontact.bean.ContactItemBean;
import com.tencent.qcloud.tuikit.tuicontact.bean.GroupInfo;
import com.tencent.qcloud.tuikit.tuicontact.bean.GroupMemberInfo;
import com.tencent.qcloud.tuikit.tuicontact.interfaces.IContactListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ContactPresenter {
    public static final String SELECT_GROUP_ID = "选择群聊";
    public static final String AT_ALL_ID = "__kImSDK_MesssageAtALL__";

    private IContactListView contactListView;
    private final List<ContactItemBean> dataSource = new ArrayList<>();
    private boolean isForCall;
    private long nextSeq;
    private int dataSourceType = -1;
    private V2TIMFriendshipListener friendListener;

    public void setContactListView(IContactListView contactListView) {
        this.contactListView = contactListView;
    }

    public void setIsForCall(boolean isForCall) {
        this.isForCall = isForCall;
    }

    /** Reloads the shown friend list when the login user's friends change. */
    public void setFriendListListener() {
        if (friendListener != null) {
            return;
        }
        friendListener = new V2TIMFriendshipListener() {
            @Override
            public void onFriendListAdded(List<V2TIMFriendInfo> users) {
                reloadFriends();
            }

            @Override
            public void onFriendListDeleted(List<String> userList) {
                reloadFriends();
            }

            @Override
            public void onFriendInfoChanged(List<V2TIMFriendInfo> infoList) {
                reloadFriends();
            }
        };
        V2TIMManager.getFriendshipManager().addFriendListener(friendListener);
    }

    private void reloadFriends() {
        if (dataSourceType == 1 || dataSourceType == 6) {
            loadDataSource(dataSourceType);
        }
    }

    public void loadDataSource(int dataSourceType) {
        this.dataSourceType = dataSourceType;
        if (dataSourceType == 3) {
            V2TIMManager.getGroupManager().getJoinedGroupList(new Callback<List<V2TIMGroupInfo>>() {
                @Override
                public void onSuccess(List<V2TIMGroupInfo> groups) {
                    List<ContactItemBean> rows = new ArrayList<>();
                    for (V2TIMGroupInfo group : groups) {
                        rows.add(groupBean(group));
                    }
                    show(rows);
                }
            });
            return;
        }
        // Only type 3 reads joined groups in this stub, and any other type falls through to the
        // friend list, unlike TUIKit, which loads a list of its own for types such as the
        // blacklist.
        V2TIMManager.getFriendshipManager().getFriendList(new Callback<List<V2TIMFriendInfo>>() {
            @Override
            public void onSuccess(List<V2TIMFriendInfo> friends) {
                List<ContactItemBean> rows = new ArrayList<>();
                for (V2TIMFriendInfo friend : friends) {
                    rows.add(friendBean(friend));
                }
                sortByIndex(rows);
                if (dataSourceType == 6) {
                    ContactItemBean selectGroup = new ContactItemBean(SELECT_GROUP_ID);
                    selectGroup.setNickName(SELECT_GROUP_ID);
                    selectGroup.setTop(true);
                    rows.add(0, selectGroup);
                }
                show(rows);
            }
        });
    }

    public void loadGroupMemberList(String groupId) {
        loadMembers(groupId, !isForCall);
    }

    public void loadSearchGroupMemberList(String groupId) {
        loadMembers(groupId, false);
    }

    private void loadMembers(String groupId, boolean withAtAll) {
        boolean firstPage = nextSeq == 0;
        if (firstPage) {
            dataSource.clear();
        }
        V2TIMManager.getGroupManager().getGroupMemberList(groupId, V2TIMGroupManager.V2TIM_GROUP_MEMBER_FILTER_ALL,
                nextSeq, new Callback<V2TIMGroupMemberInfoResult>() {
                    @Override
                    public void onSuccess(V2TIMGroupMemberInfoResult result) {
                        List<ContactItemBean> rows = new ArrayList<>(dataSource);
                        if (firstPage && withAtAll) {
                            ContactItemBean atAll = new ContactItemBean(AT_ALL_ID);
                            atAll.setNickName(TUIConfig.getAppContext().getString(R.string.at_all));
                            atAll.setTop(true);
                            rows.add(atAll);
                        }
                        for (V2TIMGroupMemberFullInfo member : result.getMemberInfoList()) {
                            if (!member.getUserID().equals(V2TIMManager.getInstance().getLoginUser())) {
                                rows.add(memberBean(member));
                            }
                        }
                        nextSeq = result.getNextSeq();
                        show(rows);
                    }
                });
    }

    /** The next page of group members, 0 once all are loaded. */
    public long getNextSeq() {
        return nextSeq;
    }

    public void notifyDataSourceChanged() {
        if (contactListView != null) {
            contactListView.onDataSourceChanged(dataSource);
        }
    }

    /**
     * Members of the searched group whose name card, nickname, remark or id contains the keyword,
     * shown in the list view (the loaded list stays for notifyDataSourceChanged).
     */
    public void searchGroupMembers(SearchDataBean searchDataBean, String keyword, IUIKitCallback<List<ContactItemBean>> callback) {
        List<ContactItemBean> found = new ArrayList<>();
        collectMembers(searchDataBean.getGroupID(), 0, keyword, found, callback);
    }

    private void collectMembers(String groupId, long seq, String keyword, List<ContactItemBean> found,
                                IUIKitCallback<List<ContactItemBean>> callback) {
        V2TIMManager.getGroupManager().getGroupMemberList(groupId, V2TIMGroupManager.V2TIM_GROUP_MEMBER_FILTER_ALL,
                seq, new V2TIMValueCallback<V2TIMGroupMemberInfoResult>() {
                    @Override
                    public void onSuccess(V2TIMGroupMemberInfoResult result) {
                        for (V2TIMGroupMemberFullInfo member : result.getMemberInfoList()) {
                            ContactItemBean bean = memberBean(member);
                            if (TextUtils.isEmpty(keyword) || contains(bean.getNameCard(), keyword)
                                    || contains(bean.getNickName(), keyword) || contains(bean.getRemark(), keyword)
                                    || contains(bean.getId(), keyword)) {
                                found.add(bean);
                            }
                        }
                        if (result.getNextSeq() != 0) {
                            collectMembers(groupId, result.getNextSeq(), keyword, found, callback);
                        } else {
                            if (contactListView != null) {
                                contactListView.onDataSourceChanged(found);
                            }
                            callback.onSuccess(found);
                        }
                    }

                    @Override
                    public void onError(int code, String desc) {
                        callback.onError("ContactPresenter", code, desc);
                    }
                });
    }

    private static boolean contains(String text, String keyword) {
        return text != null && text.toLowerCase().contains(keyword.toLowerCase());
    }

    /** Creates the group with its members; the callback gets the new group id. */
    public void createGroupChat(GroupInfo groupInfo, IUIKitCallback<String> callback) {
        V2TIMGroupInfo info = new V2TIMGroupInfo();
        info.setGroupType(groupInfo.getGroupType());
        info.setGroupName(groupInfo.getGroupName());
        info.setGroupAddOpt(groupInfo.getJoinType());
        List<V2TIMCreateGroupMemberInfo> members = new ArrayList<>();
        String self = V2TIMManager.getInstance().getLoginUser();
        if (groupInfo.getMemberDetails() != null) {
            for (GroupMemberInfo member : groupInfo.getMemberDetails()) {
                if (!TextUtils.equals(member.getAccount(), self)) {
                    V2TIMCreateGroupMemberInfo createInfo = new V2TIMCreateGroupMemberInfo();
                    createInfo.setUserID(member.getAccount());
                    members.add(createInfo);
                }
            }
        }
        V2TIMManager.getGroupManager().createGroup(info, members, new V2TIMValueCallback<String>() {
            @Override
            public void onSuccess(String groupId) {
                callback.onSuccess(groupId);
            }

            @Override
            public void onError(int code, String desc) {
                callback.onError("ContactPresenter", code, desc);
            }
        });
    }

    private void show(List<ContactItemBean> rows) {
        dataSource.clear();
        dataSource.addAll(rows);
        notifyDataSourceChanged();
    }

    static void sortByIndex(List<ContactItemBean> rows) {
        Collections.sort(rows, (a, b) -> {
            String ta = a.getIndexTag();
            String tb = b.getIndexTag();
            if (!ta.equals(tb)) {
                return "#".equals(ta) ? 1 : "#".equals(tb) ? -1 : ta.compareTo(tb);
            }
            return a.getDisplayName().compareToIgnoreCase(b.getDisplayName());
        });
    }

    static ContactItemBean friendBean(V2TIMFriendInfo friend) {
        ContactItemBean bean = userBean(friend.getUserProfile());
        bean.setId(friend.getUserID());
        bean.setRemark(friend.getFriendRemark());
        bean.setFriend(true);
        return bean;
    }

    static ContactItemBean userBean(V2TIMUserFullInfo user) {
        ContactItemBean bean = new ContactItemBean(user.getUserID());
        bean.setNickName(user.getNickName());
        bean.setAvatarUrl(user.getFaceUrl());
        bean.setPublish(user.getRole() != 0);
        return bean;
    }

    static ContactItemBean groupBean(V2TIMGroupInfo group) {
        ContactItemBean bean = new ContactItemBean(group.getGroupID());
        bean.setGroup(true);
        bean.setRemark(group.getGroupName());
        bean.setNickName(group.getGroupName());
        bean.setAvatarUrl(group.getFaceUrl());
        bean.setGroupType(group.getGroupType());
        return bean;
    }

    private static ContactItemBean memberBean(V2TIMGroupMemberFullInfo member) {
        ContactItemBean bean = new ContactItemBean(member.getUserID());
        bean.setNickName(member.getNickName());
        bean.setNameCard(member.getNameCard());
        bean.setRemark(member.getFriendRemark());
        bean.setAvatarUrl(member.getFaceUrl());
        return bean;
    }

    /** An IM callback whose errors leave the list as it is. */
    abstract static class Callback<T> implements V2TIMValueCallback<T> {
        @Override
        public void onError(int code, String desc) {
        }
    }
}
