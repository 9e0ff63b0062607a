/*
 * Holds a reservation sharing message. onProcessMessage parses the custom element's JSON into a
 * ReserveShareMessage, and the getters return its id, title, sponsor, client type and thumbnail
 * image. The raw message is not kept, so nothing here can rewrite it. Getters need
 * onProcessMessage to have run, and the display string is set only through setText.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

/**
 * 预定分享消息
 *
 */
public class CustomReserveShareBean extends TUIMessageBean {

    private String text;
    private ReserveShareMessage reserveShareMessage;

    @Override
    public String onGetDisplayString(){
        return getText();
    }

    @Override
    public void onProcessMessage(V2TIMMessage message) {
        String customStr = new String(message.getCustomElem().getData());
        Gson gson = new Gson();
        reserveShareMessage = gson.fromJson(customStr, ReserveShareMessage.class);
    }

    public String getText(){
        return this.text;
    }

    public void setText(String text){
        this.text = text;
    }

    public int getReserveId(){
        return reserveShareMessage.getId();
    }

    public String getTitle(){
        return reserveShareMessage.getTitle();
    }

    public String getSponsor(){
        return reserveShareMessage.getSponsor();
    }

    public String getClientType(){
        return reserveShareMessage.getClientType();
    }

    /**
     * The photo is the payload's thumbimg field.
     */
    public String getPhoto(){
        return reserveShareMessage.getThumbimg();
    }

}
