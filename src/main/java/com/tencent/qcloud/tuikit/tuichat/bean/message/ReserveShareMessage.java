/*
 * Serializable bean for the shared reservation card. The id, title, sponsor, client type and
 * thumbimg have getters only, so they are filled without setters, for example by deserialization.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import java.io.Serializable;

/**
 * Payload of the shared reservation card.
 */
public class ReserveShareMessage implements Serializable {
    private int id;
    private String title;
    private String sponsor;
    private String clientType;
    private String thumbimg;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSponsor() {
        return sponsor;
    }

    public String getClientType() {
        return clientType;
    }

    public String getThumbimg() {
        return thumbimg;
    }
}
