/*
 * Holds a custom chat message that gifts a personal card. onProcessMessage parses the custom
 * element's JSON into a CardSaleMessage, and the card getters read the avatar URL, nickname and
 * chat number from it, so they must be called after onProcessMessage. The display string is
 * whatever setText last stored, and it is null before that.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.CardSaleMessage;

/**
 * 人名片赠送
 * 
 */
public class CustomCardSaleBean extends TUIMessageBean {

    private String text;
    private CardSaleMessage cardMessage;

    @Override
    public String onGetDisplayString(){
        return getText();
    }

    @Override
    public void onProcessMessage(V2TIMMessage message) {
        String customStr = new String(message.getCustomElem().getData());
        Gson gson = new Gson();
        cardMessage = gson.fromJson(customStr, CardSaleMessage.class);
    }

    public void setText(String text){
        this.text = text;
    }

    public String getText(){
        return this.text;
    }

    public String getCardFaceUrl(){
        return cardMessage.getAvatar_url();
    }

    public String getCardNickName(){ return cardMessage.getNickname();}

    public String getCardChatID(){return cardMessage.getChatNumber();}
}
