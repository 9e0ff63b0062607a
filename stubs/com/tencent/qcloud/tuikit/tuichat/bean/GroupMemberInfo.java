// Stand-in for TUIKit's chat group member: account, avatar, names and role (IM member role value).
package com.tencent.qcloud.tuikit.tuichat.bean;

import android.text.TextUtils;

import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;

import java.io.Serializable;

public class GroupMemberInfo implements Serializable {
    private String account;
    private String iconUrl;
    private String nameCard;
    private String nickName;
    private int memberRole;

    public GroupMemberInfo covertTIMGroupMemberInfo(V2TIMGroupMemberFullInfo info) {
        account = info.getUserID();
        iconUrl = info.getFaceUrl();
        nameCard = info.getNameCard();
        nickName = info.getNickName();
        memberRole = info.getRole();
        return this;
    }

    public String getAccount() {
        return account;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getNameCard() {
        return nameCard;
    }

    public String getNickName() {
        return nickName;
    }

    public int getMemberRole() {
        return memberRole;
    }

    /** Name card, else nickname, else account. */
    public String getDisplayName() {
        return !TextUtils.isEmpty(nameCard) ? nameCard : !TextUtils.isEmpty(nickName) ? nickName : account;
    }
}
