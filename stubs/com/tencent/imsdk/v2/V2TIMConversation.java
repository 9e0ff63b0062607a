// Stand-in for the Tencent IM SDK (imsdk-plus): one conversation of the login user (id "c2c_<userID>" or "group_<groupID>").
package com.tencent.imsdk.v2;

import java.io.Serializable;

public class V2TIMConversation implements Serializable {
    public static final int V2TIM_C2C = 1;
    public static final int V2TIM_GROUP = 2;

    String conversationID;
    int type;
    String userID;
    String groupID;
    String groupType;
    String showName;
    String faceUrl;
    int unreadCount;
    V2TIMMessage lastMessage;
    String draftText;
    long draftTimestamp;
    boolean pinned;
    long orderKey;

    public String getConversationID() { return conversationID; }

    public int getType() { return type; }

    public String getUserID() { return userID; }

    public String getGroupID() { return groupID; }

    public String getGroupType() { return groupType; }

    public String getShowName() { return showName; }

    public String getFaceUrl() { return faceUrl; }

    public int getUnreadCount() { return unreadCount; }

    public V2TIMMessage getLastMessage() { return lastMessage; }

    public String getDraftText() { return draftText; }

    public long getDraftTimestamp() { return draftTimestamp; }

    public boolean isPinned() { return pinned; }

    /**
     * Always 0 in this stub, whatever the receive option; the SDK reports the conversation's own
     * setting.
     */
    public int getRecvOpt() { return 0; }

    public long getOrderKey() { return orderKey; }
}
