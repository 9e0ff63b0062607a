// Stand-in for TUIKit's TIMCommon message bean: an IM message with its common attributes; subclasses read
// their payload in onProcessMessage and give the text shown for them.
package com.tencent.qcloud.tuikit.timcommon.bean;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.io.Serializable;

public abstract class TUIMessageBean implements Serializable {
    private V2TIMMessage v2TIMMessage;
    private String id;
    private String sender;
    private String groupId;
    private long messageTime;
    private int status;
    private String text;

    public abstract String onGetDisplayString();

    public void onProcessMessage(V2TIMMessage message) {
    }

    /** Stores the message and its common attributes, then lets the subclass read the payload. */
    public void setCommonAttribute(V2TIMMessage message) {
        v2TIMMessage = message;
        id = message.getMsgID();
        sender = message.getSender();
        groupId = message.getGroupID();
        messageTime = message.getTimestamp();
        status = message.getStatus();
        onProcessMessage(message);
    }

    public V2TIMMessage getV2TIMMessage() {
        return v2TIMMessage;
    }

    public String getId() {
        return id;
    }

    public String getSender() {
        return sender;
    }

    public boolean isSelf() {
        return sender == null || sender.equals(V2TIMManager.getInstance().getLoginUser());
    }

    public String getGroupId() {
        return groupId;
    }

    public boolean isGroup() {
        return groupId != null && !groupId.isEmpty();
    }

    /** Seconds. */
    public long getMessageTime() {
        return messageTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
