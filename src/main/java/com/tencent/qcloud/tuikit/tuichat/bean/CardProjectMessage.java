/*
 * Serializable card describing a project, with title, area, content and its url, flags,
 * introduction and company. It has getters only and never assigns its fields, so they hold Java
 * defaults (0, false, null) unless filled from outside, for example by deserialization.
 */
package com.tencent.qcloud.tuikit.tuichat.bean;

import java.io.Serializable;

public class CardProjectMessage implements Serializable {
    private int id;

    private String title;

    private String area;

    private String content;

    private String contentUrl;

    private boolean isCustom;

    private String projectUrl;

    private boolean enable ;

    private String introduce;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getArea() {
        return area;
    }

    public String getContent() {
        return content;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public boolean isCustom() {
        return isCustom;
    }

    public String getProjectUrl() {
        return projectUrl;
    }

    public boolean isEnable() {
        return enable;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getCompany() {
        return company;
    }

    /**
     * Declared after its getter; field order has no effect on access.
     */
    private String company ;
}
