// Stand-in for the Tencent IM SDK (imsdk-plus): a request to add a friend.
package com.tencent.imsdk.v2;

import java.io.Serializable;

public class V2TIMFriendAddApplication implements Serializable {
    String userID;
    String friendRemark;
    String addWording;
    String addSource;
    int addType = V2TIMFriendshipManager.V2TIM_FRIEND_TYPE_BOTH;

    public V2TIMFriendAddApplication(String userID) { this.userID = userID; }

    public void setFriendRemark(String friendRemark) { this.friendRemark = friendRemark; }

    public void setAddWording(String addWording) { this.addWording = addWording; }

    public void setAddSource(String addSource) { this.addSource = addSource; }

    public void setAddType(int addType) { this.addType = addType; }
}
