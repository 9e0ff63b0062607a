// Stand-in for the Tencent IM SDK (imsdk-plus): a message. The sender, the peer or group, the time and the status are set when it is sent;
// isSelf, userID and read state are seen from the login user.
package com.tencent.imsdk.v2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class V2TIMMessage implements Serializable {
    public static final int V2TIM_MSG_STATUS_SENDING = 1;
    public static final int V2TIM_MSG_STATUS_SEND_SUCC = 2;
    public static final int V2TIM_MSG_STATUS_SEND_FAIL = 3;
    public static final int V2TIM_MSG_STATUS_HAS_DELETED = 4;
    public static final int V2TIM_MSG_STATUS_LOCAL_IMPORTED = 5;
    public static final int V2TIM_MSG_STATUS_LOCAL_REVOKED = 6;

    public static final int V2TIM_ELEM_TYPE_NONE = 0;
    public static final int V2TIM_ELEM_TYPE_TEXT = 1;
    public static final int V2TIM_ELEM_TYPE_CUSTOM = 2;
    public static final int V2TIM_ELEM_TYPE_IMAGE = 3;
    public static final int V2TIM_ELEM_TYPE_SOUND = 4;
    public static final int V2TIM_ELEM_TYPE_VIDEO = 5;
    public static final int V2TIM_ELEM_TYPE_FILE = 6;

    public static final int V2TIM_PRIORITY_DEFAULT = 0;
    public static final int V2TIM_PRIORITY_HIGH = 1;
    public static final int V2TIM_PRIORITY_NORMAL = 2;
    public static final int V2TIM_PRIORITY_LOW = 3;

    String msgID = UUID.randomUUID().toString();
    long seq;
    long timestamp = System.currentTimeMillis() / 1000;
    String sender;
    String nickName;
    String faceUrl;
    String groupID;
    String receiver;
    int status = V2TIM_MSG_STATUS_SENDING;
    int elemType;
    V2TIMElem elem;
    int priority;
    String cloudCustomData;
    String localCustomData;
    int localCustomInt;
    boolean excludedFromUnreadCount;
    boolean excludedFromLastMessage;
    V2TIMOfflinePushInfo offlinePushInfo;

    V2TIMMessage(int elemType, V2TIMElem elem) {
        this.elemType = elemType;
        this.elem = elem;
    }

    public String getMsgID() { return msgID; }

    public long getSeq() { return seq; }

    public long getTimestamp() { return timestamp; }

    public String getSender() { return sender; }

    public String getNickName() { return nickName; }

    public String getFriendRemark() { return IMStore.remarkOf(IMStore.loginUser, sender); }

    public String getNameCard() { return IMStore.nameCardOf(groupID, sender); }

    public String getFaceUrl() { return faceUrl; }

    public String getGroupID() { return groupID; }

    /** The C2C peer seen from the login user; null in a group. */
    public String getUserID() {
        if (groupID != null) return null;
        return sender != null && sender.equals(IMStore.loginUser) ? receiver : sender;
    }

    public boolean isSelf() { return sender == null || sender.equals(IMStore.loginUser); }

    public boolean isRead() { return isSelf() || IMStore.isRead(this, IMStore.loginUser); }

    public boolean isPeerRead() { return groupID == null && receiver != null && IMStore.isRead(this, receiver); }

    public int getStatus() { return status; }

    public int getElemType() { return elemType; }

    public V2TIMTextElem getTextElem() { return elemType == V2TIM_ELEM_TYPE_TEXT ? (V2TIMTextElem) elem : null; }

    public V2TIMCustomElem getCustomElem() { return elemType == V2TIM_ELEM_TYPE_CUSTOM ? (V2TIMCustomElem) elem : null; }

    public V2TIMImageElem getImageElem() { return elemType == V2TIM_ELEM_TYPE_IMAGE ? (V2TIMImageElem) elem : null; }

    public V2TIMSoundElem getSoundElem() { return elemType == V2TIM_ELEM_TYPE_SOUND ? (V2TIMSoundElem) elem : null; }

    public V2TIMVideoElem getVideoElem() { return elemType == V2TIM_ELEM_TYPE_VIDEO ? (V2TIMVideoElem) elem : null; }

    public V2TIMFileElem getFileElem() { return elemType == V2TIM_ELEM_TYPE_FILE ? (V2TIMFileElem) elem : null; }

    /**
     * This always returns a new empty list, while the SDK gives the ids of the users a group
     * message mentions.
     */
    public List<String> getGroupAtUserList() { return new ArrayList<>(); }

    public int getPriority() { return priority; }

    public String getCloudCustomData() { return cloudCustomData; }

    public void setCloudCustomData(String data) { this.cloudCustomData = data; }

    public String getLocalCustomData() { return localCustomData; }

    public void setLocalCustomData(String data) {
        this.localCustomData = data;
        IMStore.updateLocal(this);
    }

    public int getLocalCustomInt() { return localCustomInt; }

    public void setLocalCustomInt(int value) {
        this.localCustomInt = value;
        IMStore.updateLocal(this);
    }

    public boolean isExcludedFromUnreadCount() { return excludedFromUnreadCount; }

    public void setExcludedFromUnreadCount(boolean excluded) { this.excludedFromUnreadCount = excluded; }

    public boolean isExcludedFromLastMessage() { return excludedFromLastMessage; }

    public void setExcludedFromLastMessage(boolean excluded) { this.excludedFromLastMessage = excluded; }

    public V2TIMOfflinePushInfo getOfflinePushInfo() { return offlinePushInfo; }
}
