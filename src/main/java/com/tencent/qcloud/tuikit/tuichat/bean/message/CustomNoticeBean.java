/*
 * Message bean for a custom notice. onProcessMessage decodes the custom element's bytes as JSON
 * into a NoticeSysMessage, which the title, content, id and form getters then read. The display
 * string is separate state, set only through setText.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

public class CustomNoticeBean extends TUIMessageBean {

    private String text;
    private NoticeSysMessage noticeSysMessage;

    @Override
    public String onGetDisplayString() {
        return getText();
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {

        // The byte array is decoded with the platform default charset.
        String data = new String(v2TIMMessage.getCustomElem().getData());

        noticeSysMessage = new Gson().fromJson(data, NoticeSysMessage.class);
    }

    /**
     * This getter, getTitle and getContent read noticeSysMessage without a null check, so they
     * need onProcessMessage to have run first. Only getForms returns null instead.
     */
    public int getReserveId() {
        return noticeSysMessage.getId();
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public String getTitle() {
        return noticeSysMessage.getTitle();
    }

    public String getContent() {
        return noticeSysMessage.getContent();
    }

    public NoticeSysMessage.NoticeForm getForms() {
        return noticeSysMessage == null ? null : noticeSysMessage.getForms();
    }
}
