package com.tencent.qcloud.tuikit.tuichat.bean.message;

import java.io.Serializable;

/**
 * Payload of the shared note card; resource is the cover photo URL, type "VIDEO" marks a video note.
 */
public class NoteShareMessage implements Serializable {
    /**
     * Read-only with no setters, so values come only from deserialisation. Absent fields stay 0 or
     * null.
     */
    private int id;
    private String title;
    private String name;
    private String resource;
    private String type;
    private String clientType;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }

    public String getResource() {
        return resource;
    }

    public String getType() {
        return type;
    }

    public String getClientType() {
        return clientType;
    }
}
