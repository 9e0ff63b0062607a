/*
 * Holds a note sharing message. onProcessMessage stores the raw V2TIMMessage and parses its custom
 * element JSON into a NoteShareMessage. The getters below read title, name, photo resource, type,
 * id and client type from that payload, so they need onProcessMessage to have run. The display
 * string is only what setText stored.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

/**
 * 笔记分享消息
 *
 */
public class CustomNoteShareBean extends TUIMessageBean {

    private String text;
    private NoteShareMessage shareMessage;
    private V2TIMMessage mV2TIMMessage;

    @Override
    public String onGetDisplayString(){
        return getText();
    }



    @Override
    public void onProcessMessage(V2TIMMessage message) {
        mV2TIMMessage=message;
        String customStr = new String(message.getCustomElem().getData());
        Gson gson = new Gson();
        shareMessage = gson.fromJson(customStr, NoteShareMessage.class);
    }

    public void setText(String text){
        this.text = text;
    }

    public String getText(){
        return this.text;
    }

    public String getTitle(){
        return shareMessage.getTitle();
    }

    public String getName(){
        return shareMessage.getName();
    }

    /**
     * The photo comes from the payload's resource field.
     */
    public String getPhoto(){
        return shareMessage.getResource();
    }

    public String getType(){
        return shareMessage.getType();
    }

    public int getNoteId(){
        return shareMessage.getId();
    }

    public String getClientType(){
        return shareMessage.getClientType();
    }
}
