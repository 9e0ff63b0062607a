/*
 * Mutable event object describing a chat target and message: how to send it, the peer or group id,
 * a url, a name, a group flag, the content and a from value. Each setter returns the same
 * instance, so a caller can build one in a single chained expression such as new
 * ChatEvent().setChatId(id).setGroup(true).setContent(text).
 */
package com.tencent.qcloud.tuikit.timcommon.component.event;

public class ChatEvent {
    /**
     * Allowed values for sendType. A fresh event holds 0, which matches neither constant until
     * setSendType is called.
     */
    public final static int SEND_TYPE_APP = 1;
    public final static int SEND_TYPE_WX = 2;

    /**
     * 发送方式，见 SEND_TYPE_*
     */
    private int sendType;

    /**
     * 对方id,用户id or 群id
     */
    private String chatId;

    private String url;

    private String name;
    /**
     * 群组为true
     */
    private boolean isGroup;
    /**
     * 会话内容
     */
    private String content;

    private int from;

    public int getSendType() {
        return sendType;
    }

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

    public String getContent() {
        return content;
    }

    public ChatEvent setContent(String content) {
        this.content = content;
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
