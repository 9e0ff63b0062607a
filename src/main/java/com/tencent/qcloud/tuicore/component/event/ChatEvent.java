/*
 * Holds one chat event's values in a mutable object whose setters each return the same instance,
 * so a caller can fill it in one chained expression such as new
 * ChatEvent().setChatId(id).setGroup(true).
 */
package com.tencent.qcloud.tuicore.component.event;

public class ChatEvent {

    /**
     * These are the declared values for sendType, which starts at 0 and so matches neither
     * constant until setSendType is called.
     */
    public static final int SEND_TYPE_APP = 1;
    public static final int SEND_TYPE_WX = 2;

    private int sendType;

    private String chatId;
    private String url;
    private String name;
    private boolean isGroup;
    private int from;

    public int getSendType() {
        return sendType;
    }

    /**
     * There is no range check, so any int is stored, not only the two constants above.
     */
    public ChatEvent setSendType(int sendType) {
        this.sendType = sendType;
        return this;
    }

    public String getChatId() {
        return chatId;
    }

    public ChatEvent setChatId(String chatId) {
        this.chatId = chatId;
        return this;
    }

    public String getUrl() {
        return url;
    }

    public ChatEvent setUrl(String url) {
        this.url = url;
        return this;
    }

    public String getName() {
        return name;
    }

    public ChatEvent setName(String name) {
        this.name = name;
        return this;
    }

    public boolean isGroup() {
        return isGroup;
    }

    public ChatEvent setGroup(boolean group) {
        isGroup = group;
        return this;
    }

    public int getFrom() {
        return from;
    }

    public ChatEvent setFrom(int from) {
        this.from = from;
        return this;
    }
}
