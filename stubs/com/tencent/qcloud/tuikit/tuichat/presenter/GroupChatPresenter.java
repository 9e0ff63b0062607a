// Stand-in for TUIKit's group chat presenter: ChatPresenter plus the group's profile and members.
package com.tencent.qcloud.tuikit.tuichat.presenter;

import com.tencent.imsdk.v2.V2TIMGroupInfoResult;
import com.tencent.imsdk.v2.V2TIMGroupManager;
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfoResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuichat.bean.GroupMemberInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GroupChatPresenter extends ChatPresenter {
    public void getGroupInfo(String groupId, IUIKitCallback<V2TIMGroupInfoResult> callback) {
        V2TIMManager.getGroupManager().getGroupsInfo(Collections.singletonList(groupId),
                new V2TIMValueCallback<List<V2TIMGroupInfoResult>>() {
                    @Override
                    public void onSuccess(List<V2TIMGroupInfoResult> results) {
                        if (results.isEmpty() || results.get(0).getResultCode() != 0) {
                            callback.onError(MODULE, results.isEmpty() ? -1 : results.get(0).getResultCode(),
                                    results.isEmpty() ? "group not found" : results.get(0).getResultMessage());
                        } else {
                            callback.onSuccess(results.get(0));
                        }
                    }

                    @Override
                    public void onError(int code, String desc) {
                        callback.onError(MODULE, code, desc);
                    }
                });
    }

    public void getGroupMembers(String groupId, IUIKitCallback<List<GroupMemberInfo>> callback) {
        // Only the first page of members is requested: nextSeq is 0, and the result's next
        // sequence is never followed. The SDK's member list is paged, so a large group gives a
        // partial list in this stub.
        V2TIMManager.getGroupManager().getGroupMemberList(groupId, V2TIMGroupManager.V2TIM_GROUP_MEMBER_FILTER_ALL, 0,
                new V2TIMValueCallback<V2TIMGroupMemberInfoResult>() {
                    @Override
                    public void onSuccess(V2TIMGroupMemberInfoResult result) {
                        List<GroupMemberInfo> members = new ArrayList<>();
                        for (V2TIMGroupMemberFullInfo info : result.getMemberInfoList()) {
                            members.add(new GroupMemberInfo().covertTIMGroupMemberInfo(info));
                        }
                        callback.onSuccess(members);
                    }

                    @Override
                    public void onError(int code, String desc) {
                        callback.onError(MODULE, code, desc);
                    }
                });
    }
}
