// Stand-in for the Tencent IM SDK (imsdk-plus): the relation of the login user with one user (V2TIMFriendshipManager.V2TIM_FRIEND_RELATION_TYPE_*).
package com.tencent.imsdk.v2;

import java.io.Serializable;

public class V2TIMFriendCheckResult implements Serializable {
    String userID;
    int resultCode;
    String resultInfo;
    int resultType;

    public String getUserID() { return userID; }

    public int getResultCode() { return resultCode; }

    public String getResultInfo() { return resultInfo; }

    public int getResultType() { return resultType; }
}
