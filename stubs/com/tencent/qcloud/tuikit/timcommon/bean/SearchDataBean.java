// Stand-in for TUIKit's TIMCommon search result: a user, group or message row of a search.
package com.tencent.qcloud.tuikit.timcommon.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.imsdk.v2.V2TIMMessage;

public class SearchDataBean implements Parcelable {
    private String title;
    private String subTitle;
    private String subTitleLabel;
    private String iconPath;
    private String userID;
    private String groupID;
    private String groupName;
    private String remark;
    private String nickName;
    private boolean isGroup;
    private int type;
    private long messageTime;
    private V2TIMMessage locateTimMessage;

    public SearchDataBean() {
    }

    protected SearchDataBean(Parcel in) {
        title = in.readString();
        subTitle = in.readString();
        subTitleLabel = in.readString();
        iconPath = in.readString();
        userID = in.readString();
        groupID = in.readString();
        groupName = in.readString();
        remark = in.readString();
        nickName = in.readString();
        isGroup = in.readInt() != 0;
        type = in.readInt();
        messageTime = in.readLong();
        locateTimMessage = (V2TIMMessage) in.readSerializable();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(subTitle);
        dest.writeString(subTitleLabel);
        dest.writeString(iconPath);
        dest.writeString(userID);
        dest.writeString(groupID);
        dest.writeString(groupName);
        dest.writeString(remark);
        dest.writeString(nickName);
        dest.writeInt(isGroup ? 1 : 0);
        dest.writeInt(type);
        dest.writeLong(messageTime);
        dest.writeSerializable(locateTimMessage);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SearchDataBean> CREATOR = new Creator<SearchDataBean>() {
        @Override
        public SearchDataBean createFromParcel(Parcel in) {
            return new SearchDataBean(in);
        }

        @Override
        public SearchDataBean[] newArray(int size) {
            return new SearchDataBean[size];
        }
    };

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getSubTitle() { return subTitle; }
    public void setSubTitle(String subTitle) { this.subTitle = subTitle; }
    public String getSubTitleLabel() { return subTitleLabel; }
    public void setSubTitleLabel(String subTitleLabel) { this.subTitleLabel = subTitleLabel; }
    public String getIconPath() { return iconPath; }
    public void setIconPath(String iconPath) { this.iconPath = iconPath; }
    public String getUserID() { return userID; }
    public void setUserID(String userID) { this.userID = userID; }
    public String getGroupID() { return groupID; }
    public void setGroupID(String groupID) { this.groupID = groupID; }
    public String getGroupName() { return groupName; }
    public void setGroupName(String groupName) { this.groupName = groupName; }
    public String getRemark() { return remark; }
    public void setRemark(String remark) { this.remark = remark; }
    public String getNickName() { return nickName; }
    public void setNickName(String nickName) { this.nickName = nickName; }
    public boolean isGroup() { return isGroup; }
    public void setGroup(boolean group) { isGroup = group; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public long getMessageTime() { return messageTime; }
    public void setMessageTime(long messageTime) { this.messageTime = messageTime; }
    public V2TIMMessage getLocateTimMessage() { return locateTimMessage; }
    public void setLocateTimMessage(V2TIMMessage message) { this.locateTimMessage = message; }
}
