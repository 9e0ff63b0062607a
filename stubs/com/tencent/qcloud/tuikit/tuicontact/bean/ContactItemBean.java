// Stand-in for TUIKit's contact row bean: a friend, group or group member, with the letter it is indexed
// under. isPublish is the app's own addition: the IM profile role of the user (non-zero may publish).
package com.tencent.qcloud.tuikit.tuicontact.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.Locale;

public class ContactItemBean implements Serializable {
    private String id;
    private String avatarUrl;
    private String nickName;
    private String remark;
    private String nameCard;
    private String groupType;
    private boolean isGroup;
    private boolean isFriend;
    private boolean isPublish;
    private boolean isTop;

    public ContactItemBean() {
    }

    public ContactItemBean(String id) {
        this.id = id;
    }

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    /** No picture set is an empty string, as the SDK hands it on (callers take it as non-null). */
    public String getAvatarUrl() { return avatarUrl == null ? "" : avatarUrl; }
    public void setAvatarUrl(String avatarUrl) { this.avatarUrl = avatarUrl; }
    public String getNickName() { return nickName; }
    public void setNickName(String nickName) { this.nickName = nickName; }
    public String getRemark() { return remark; }
    public void setRemark(String remark) { this.remark = remark; }
    public String getNameCard() { return nameCard; }
    public void setNameCard(String nameCard) { this.nameCard = nameCard; }
    public String getGroupType() { return groupType; }
    public void setGroupType(String groupType) { this.groupType = groupType; }
    public boolean isGroup() { return isGroup; }
    public void setGroup(boolean group) { isGroup = group; }
    public boolean isFriend() { return isFriend; }
    public void setFriend(boolean friend) { isFriend = friend; }
    public boolean isPublish() { return isPublish; }
    public void setPublish(boolean publish) { isPublish = publish; }

    /** A row pinned above the indexed ones ("选择群聊", "@all"): no index letter. */
    public boolean isTop() { return isTop; }
    public void setTop(boolean top) { isTop = top; }

    /** Remark, else group name card, else nickname, else id. */
    public String getDisplayName() {
        if (!TextUtils.isEmpty(remark)) return remark;
        if (!TextUtils.isEmpty(nameCard)) return nameCard;
        if (!TextUtils.isEmpty(nickName)) return nickName;
        return id;
    }

    public String getIndexTag() {
        if (isTop) return "";
        String name = getDisplayName();
        char first = TextUtils.isEmpty(name) ? '#' : Character.toUpperCase(name.charAt(0));
        return first >= 'A' && first <= 'Z' ? String.valueOf(first) : "#";
    }

    @Override
    public String toString() {
        return String.format(Locale.US, "%s(%s)", getDisplayName(), id);
    }
}
