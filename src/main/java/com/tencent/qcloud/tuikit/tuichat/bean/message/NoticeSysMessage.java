/*
 * Read-only Serializable bean for a notice: id, title and content, plus a nested NoticeForm. The
 * form holds a reservation's name, title, date, phone and sign time.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import java.io.Serializable;

/**
 * Payload of the system / reservation notice; forms holds the reservation rows when there are any.
 */
public class NoticeSysMessage implements Serializable {
    private int id;
    private String title;
    private String content;
    /**
     * Stays null unless the payload has a forms entry, so callers must check it before reading its
     * fields.
     */
    private NoticeForm forms;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public NoticeForm getForms() {
        return forms;
    }

    /**
     * Static nested class, so it can be created and serialized without an outer NoticeSysMessage
     * instance.
     */
    public static class NoticeForm implements Serializable {
        private String name;
        private String title;
        private String date;
        private String phone;
        private String signTime;

        public String getName() {
            return name;
        }

        public String getTitle() {
            return title;
        }

        public String getDate() {
            return date;
        }

        public String getPhone() {
            return phone;
        }

        public String getSignTime() {
            return signTime;
        }
    }
}
