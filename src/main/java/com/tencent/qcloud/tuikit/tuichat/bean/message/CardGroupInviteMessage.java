/*
 * Serializable bean with getters and setters for the invited group's id, name and URL, and for
 * whether the user has joined it.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import java.io.Serializable;

/**
 * Payload of the group invite card.
 */
public class CardGroupInviteMessage implements Serializable {
    private String groupId;
    private String groupName;
    private String groupUrl;
    /**
     * Defaults to false until it is set or filled from the payload.
     */
    private boolean isJoined;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupUrl() {
        return groupUrl;
    }

    public void setGroupUrl(String groupUrl) {
        this.groupUrl = groupUrl;
    }

    /**
     * The getter keeps the get prefix with the field name, instead of the usual isJoined form for
     * a boolean.
     */
    public boolean getIsJoined() {
        return isJoined;
    }

    public void setIsJoined(boolean isJoined) {
        this.isJoined = isJoined;
    }
}
