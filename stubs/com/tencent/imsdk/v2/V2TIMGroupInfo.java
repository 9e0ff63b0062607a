// Stand-in for the Tencent IM SDK (imsdk-plus): a group's profile; role and joinTime are the login user's in that group.
package com.tencent.imsdk.v2;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class V2TIMGroupInfo implements Serializable {
    public static final int V2TIM_GROUP_ADD_FORBID = 0;
    public static final int V2TIM_GROUP_ADD_AUTH = 1;
    public static final int V2TIM_GROUP_ADD_ANY = 2;

    String groupID;
    String groupType = V2TIMManager.GROUP_TYPE_WORK;
    String groupName;
    String notification;
    String introduction;
    String faceUrl;
    String owner;
    long createTime;
    int memberCount;
    int groupAddOpt = V2TIM_GROUP_ADD_AUTH;
    boolean allMuted;
    Map<String, byte[]> customInfo = new HashMap<>();
    int role;
    long joinTime;
    int recvOpt;
    /** Bits of the fields set since this object was made: 1 name, 2 notification, 4 intro, 8 face, 16 addOpt, 32 custom, 64 allMuted. */
    transient int modified;

    public String getGroupID() { return groupID; }

    public void setGroupID(String groupID) { this.groupID = groupID; }

    public String getGroupType() { return groupType; }

    public void setGroupType(String groupType) { this.groupType = groupType; }

    public String getGroupName() { return groupName; }

    public void setGroupName(String groupName) { this.groupName = groupName; modified |= 1; }

    public String getNotification() { return notification; }

    public void setNotification(String notification) { this.notification = notification; modified |= 2; }

    public String getIntroduction() { return introduction; }

    public void setIntroduction(String introduction) { this.introduction = introduction; modified |= 4; }

    public String getFaceUrl() { return faceUrl; }

    public void setFaceUrl(String faceUrl) { this.faceUrl = faceUrl; modified |= 8; }

    public String getOwner() { return owner; }

    public long getCreateTime() { return createTime; }

    public int getMemberCount() { return memberCount; }

    public int getGroupAddOpt() { return groupAddOpt; }

    public void setGroupAddOpt(int groupAddOpt) { this.groupAddOpt = groupAddOpt; modified |= 16; }

    public boolean isAllMuted() { return allMuted; }

    public void setAllMuted(boolean allMuted) { this.allMuted = allMuted; modified |= 64; }

    public Map<String, byte[]> getCustomInfo() { return customInfo; }

    public void setCustomInfo(Map<String, byte[]> customInfo) { this.customInfo = customInfo; modified |= 32; }

    public int getRole() { return role; }

    public long getJoinTime() { return joinTime; }

    public int getRecvOpt() { return recvOpt; }
}
