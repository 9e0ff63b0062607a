// Stand-in for TUIKit's conversation row bean: the peer or group, its title, picture, last message and
// unread count.
package com.tencent.qcloud.tuikit.tuiconversation.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ConversationInfo implements Serializable {
    private String id;
    private String conversationId;
    private String title;
    private String iconPath;
    private boolean isGroup;
    private int unRead;
    private String lastMessageText;
    private long lastMessageTime;
    private List<Object> iconUrlList = new ArrayList<>();

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getConversationId() { return conversationId; }
    public void setConversationId(String conversationId) { this.conversationId = conversationId; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public boolean isGroup() { return isGroup; }
    public void setGroup(boolean group) { isGroup = group; }
    public int getUnRead() { return unRead; }
    public void setUnRead(int unRead) { this.unRead = unRead; }
    public String getLastMessageText() { return lastMessageText; }
    public void setLastMessageText(String text) { this.lastMessageText = text; }
    /** Seconds. */
    public long getLastMessageTime() { return lastMessageTime; }
    public void setLastMessageTime(long time) { this.lastMessageTime = time; }
    public List<Object> getIconUrlList() { return iconUrlList; }
    public void setIconUrlList(List<Object> iconUrlList) { this.iconUrlList = iconUrlList; }

    public String getIconPath() {
        if (iconPath == null && iconUrlList != null && !iconUrlList.isEmpty() && iconUrlList.get(0) != null) {
            return iconUrlList.get(0).toString();
        }
        // No picture set is an empty string, as the SDK hands it on (callers take it as non-null).
        return iconPath == null ? "" : iconPath;
    }

    public void setIconPath(String iconPath) { this.iconPath = iconPath; }
}
