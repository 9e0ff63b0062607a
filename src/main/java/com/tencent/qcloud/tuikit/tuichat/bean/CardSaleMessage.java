/*
 * Serializable, getter-only record of profile-style fields: contact details, ids, background and
 * avatar urls, intro, gender, birthday, type, age and profession. Nothing here assigns the fields,
 * so each holds its Java default until filled from outside, for example by deserialization.
 */
package com.tencent.qcloud.tuikit.tuichat.bean;

import java.io.Serializable;

public class CardSaleMessage implements Serializable {
    private int id ;

    private String chatNumber ;

    private String name ;

    private String area ;

    private String phone ;

    private int recommend ;

    /**
     * An int status, unlike the boolean enable in CardProjectMessage, so callers compare a number
     * rather than test a flag.
     */
    private int enable ; //启用状态

    private int userId ;

    /**
     * Snake-case fields keep their names, and their getters mirror them, underscores included, as
     * in getRegistration_id.
     */
    private String registration_id ;

    private String nickname ;

     private String background_url ;

    private String avatar_url ;

    private String intro ;

    /**
     * Gender and age are ints and birthday is a string; no range or format is checked here.
     */
    private int gender ;

    private String birthday ;

    private String reserved ;

    private String person_type ;

    private int age ;

    private String profession ;

    public int getId() {
        return id;
    }

    public String getChatNumber() {
        return chatNumber;
    }

    public String getName() {
        return name;
    }

    public String getArea() {
        return area;
    }

    public String getPhone() {
        return phone;
    }

    public int getRecommend() {
        return recommend;
    }

    public int getEnable() {
        return enable;
    }

    public int getUserId() {
        return userId;
    }

    public String getRegistration_id() {
        return registration_id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getBackground_url() {
        return background_url;
    }

    public String getAvatar_url() {
        return avatar_url;
    }

    public String getIntro() {
        return intro;
    }

    public int getGender() {
        return gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getReserved() {
        return reserved;
    }

    public String getPerson_type() {
        return person_type;
    }

    public int getAge() {
        return age;
    }

    public String getProfession() {
        return profession;
    }
}
