/*
 * Holds a system notice message. onProcessMessage parses the custom element's JSON into a
 * NoticeSysMessage, and the getters return its id, title, content and form data. The display
 * string is set only through setText.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

/**
 * 系统消息体
 *
 */
public class CustomSysNoticeBean extends TUIMessageBean {
    private NoticeSysMessage noticeSysMessage;
    private String text;

    @Override
    public String onGetDisplayString(){
        return getText();
    }

    @Override
    public void onProcessMessage(V2TIMMessage message) {
        String customStr = new String(message.getCustomElem().getData());
        Gson gson = new Gson();
        noticeSysMessage = gson.fromJson(customStr, NoticeSysMessage.class);
    }


    public int getReserveId(){
        return noticeSysMessage.getId();
    }

    public void setText(String text){
        this.text = text;
    }

    public String getText(){
        return this.text;
    }

    public String getTitle(){
        return noticeSysMessage.getTitle();
    }

    public String getContent(){
        return noticeSysMessage.getContent();
    }

    public NoticeSysMessage.NoticeForm getForms() {
        // Only this getter checks for a missing payload and returns null. getReserveId, getTitle
        // and getContent dereference it directly and need onProcessMessage to have run first.
        if(noticeSysMessage==null){
            return null;
        }
        return noticeSysMessage.getForms();
    }
}
