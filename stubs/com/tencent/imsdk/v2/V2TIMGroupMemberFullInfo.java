// Stand-in for the Tencent IM SDK (imsdk-plus): a group member with the role and join time.
package com.tencent.imsdk.v2;

public class V2TIMGroupMemberFullInfo extends V2TIMGroupMemberInfo {
    public static final int V2TIM_GROUP_MEMBER_UNDEFINED = 0;
    public static final int V2TIM_GROUP_MEMBER_ROLE_MEMBER = 200;
    public static final int V2TIM_GROUP_MEMBER_ROLE_ADMIN = 300;
    public static final int V2TIM_GROUP_MEMBER_ROLE_OWNER = 400;

    int role;
    long joinTime;
    long muteUntil;

    public int getRole() { return role; }

    public long getJoinTime() { return joinTime; }

    public long getMuteUntil() { return muteUntil; }

    public void setNameCard(String nameCard) { this.nameCard = nameCard; }
}
