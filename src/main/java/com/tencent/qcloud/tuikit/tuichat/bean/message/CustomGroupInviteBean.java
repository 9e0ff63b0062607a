/*
 * Holds a group invitation card message. onProcessMessage stores the raw V2TIMMessage and parses
 * its custom element into a CardGroupInviteMessage, which the getters read. setCustomInviteMessage
 * then rebuilds the payload from those getters with the joined flag set and writes it back into
 * the stored message. Calling it before onProcessMessage does nothing because of the null check.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

/**
 * 群邀请卡片
 */
public class CustomGroupInviteBean extends TUIMessageBean {

    private CardGroupInviteMessage cardGroupMessage;
    private String text;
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
        cardGroupMessage = gson.fromJson(customStr, CardGroupInviteMessage.class);
    }

    public String getText(){
        return this.text;
    }

    public void setText(String text){
        this.text = text;
    }

    /**
     * Overrides the base getter so the bean reports the group id named in the card payload.
     */
    @Override
    public String getGroupId(){
        return cardGroupMessage.getGroupId();
    }

    public String getGroupName() {
        return cardGroupMessage.getGroupName();
    }

    public String getGroupUrl(){
        return cardGroupMessage.getGroupUrl();
    }

    public boolean isJoined(){
        return cardGroupMessage.getIsJoined();
    }

    /**
     * 将消息内容标记为已加入群
     */
    public void setCustomInviteMessage(){
        // Id, name and URL are copied from the parsed payload, so only the joined flag changes.
        // The cardGroupMessage field is not replaced, so isJoined still reports the old value.
        if(mV2TIMMessage!=null){
            CardGroupInviteMessage cardGroupMessage = new CardGroupInviteMessage();
            cardGroupMessage.setGroupId(getGroupId());
            cardGroupMessage.setGroupName(getGroupName());
            cardGroupMessage.setGroupUrl(getGroupUrl());
            cardGroupMessage.setIsJoined(true);
            Gson gson = new Gson();
            String json = gson.toJson(cardGroupMessage);
            mV2TIMMessage.getCustomElem().setData(json.getBytes());
            mV2TIMMessage.setCloudCustomData(json);
        }
    }
}
