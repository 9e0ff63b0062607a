// Stand-in for the Tencent IM SDK (imsdk-plus): a user's full profile. Setters mark the fields that setSelfInfo changes.
package com.tencent.imsdk.v2;

public class V2TIMUserFullInfo extends V2TIMUserInfo {
    public static final int V2TIM_GENDER_UNKNOWN = 0;
    public static final int V2TIM_GENDER_MALE = 1;
    public static final int V2TIM_GENDER_FEMALE = 2;
    public static final int V2TIM_FRIEND_ALLOW_ANY = 0;
    public static final int V2TIM_FRIEND_NEED_CONFIRM = 1;
    public static final int V2TIM_FRIEND_DENY_ANY = 2;

    String selfSignature;
    int gender;
    long birthday;
    int allowType = V2TIM_FRIEND_NEED_CONFIRM;
    int role;
    int level;
    /** Bits of the fields set since this object was made: 1 nick, 2 face, 4 sign, 8 gender, 16 birthday, 32 allowType. */
    transient int modified;

    public void setNickname(String nickName) { setNickName(nickName); }

    public void setNickName(String nickName) { this.nickName = nickName; modified |= 1; }

    public void setFaceUrl(String faceUrl) { this.faceUrl = faceUrl; modified |= 2; }

    public String getSelfSignature() { return selfSignature; }

    public void setSelfSignature(String selfSignature) { this.selfSignature = selfSignature; modified |= 4; }

    public int getGender() { return gender; }

    public void setGender(int gender) { this.gender = gender; modified |= 8; }

    public long getBirthday() { return birthday; }

    public void setBirthday(long birthday) { this.birthday = birthday; modified |= 16; }

    public int getAllowType() { return allowType; }

    public void setAllowType(int allowType) { this.allowType = allowType; modified |= 32; }

    public int getRole() { return role; }

    public int getLevel() { return level; }

    void apply(V2TIMUserFullInfo from) {
        int m = from.modified;
        if ((m & 1) != 0) nickName = from.nickName;
        if ((m & 2) != 0) faceUrl = from.faceUrl;
        if ((m & 4) != 0) selfSignature = from.selfSignature;
        if ((m & 8) != 0) gender = from.gender;
        if ((m & 16) != 0) birthday = from.birthday;
        if ((m & 32) != 0) allowType = from.allowType;
    }
}
