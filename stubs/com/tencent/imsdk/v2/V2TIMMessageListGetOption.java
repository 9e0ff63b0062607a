// Stand-in for the Tencent IM SDK (imsdk-plus): which history to load (older or newer than lastMsg, of one C2C or group conversation).
package com.tencent.imsdk.v2;

import java.util.List;

public class V2TIMMessageListGetOption {
    int getType = V2TIMMessageListGetOption.V2TIM_GET_LOCAL_OLDER_MSG;
    String userID;
    String groupID;
    int count = 20;
    V2TIMMessage lastMsg;
    List<Integer> messageTypeList;

    public static final int V2TIM_GET_CLOUD_OLDER_MSG = 1;
    public static final int V2TIM_GET_CLOUD_NEWER_MSG = 2;
    public static final int V2TIM_GET_LOCAL_OLDER_MSG = 3;
    public static final int V2TIM_GET_LOCAL_NEWER_MSG = 4;

    public void setGetType(int getType) { this.getType = getType; }

    public void setUserID(String userID) { this.userID = userID; }

    public void setGroupID(String groupID) { this.groupID = groupID; }

    public void setCount(int count) { this.count = count; }

    public void setLastMsg(V2TIMMessage lastMsg) { this.lastMsg = lastMsg; }

    public void setMessageTypeList(List<Integer> messageTypeList) { this.messageTypeList = messageTypeList; }
}
