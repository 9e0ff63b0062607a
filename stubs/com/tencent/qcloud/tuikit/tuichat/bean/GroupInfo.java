// Stand-in for TUIKit's chat group info: the group's profile, read from the IM group info result,
// with the app's custom switch "group_target" (members may be messaged privately when "on").
package com.tencent.qcloud.tuikit.tuichat.bean;

import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMGroupInfoResult;

import java.io.Serializable;
import java.util.Map;

public class GroupInfo extends ChatInfo implements Serializable {
    private String groupType;
    private String owner;
    private int memberCount;
    private boolean targetMsg;

    public GroupInfo covertTIMGroupDetailInfo(V2TIMGroupInfoResult infoResult) {
        V2TIMGroupInfo info = infoResult == null ? null : infoResult.getGroupInfo();
        if (info == null) {
            return this;
        }
        setId(info.getGroupID());
        setChatName(info.getGroupName());
        setFaceUrl(info.getFaceUrl());
        groupType = info.getGroupType();
        owner = info.getOwner();
        memberCount = info.getMemberCount();
        Map<String, byte[]> custom = info.getCustomInfo();
        byte[] target = custom == null ? null : custom.get("group_target");
        targetMsg = target != null && "on".equals(new String(target));
        return this;
    }

    public String getGroupType() {
        return groupType;
    }

    public String getOwner() {
        return owner;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public boolean isTargetMsg() {
        return targetMsg;
    }
}
