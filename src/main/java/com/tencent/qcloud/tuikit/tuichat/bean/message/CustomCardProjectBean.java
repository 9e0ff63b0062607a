/*
 * Holds a custom chat message carrying a personal project card. onProcessMessage decodes the
 * custom element's bytes as JSON into a CardProjectMessage, and every getter below reads straight
 * from that parsed payload, so they need onProcessMessage to have run first. The preview text
 * returned by onGetDisplayString is separate and comes only from setText.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.CardProjectMessage;

/**
 * 个人项目卡片
 * 
 */
public class CustomCardProjectBean extends TUIMessageBean {

    private String text;
    private CardProjectMessage cardMessage;

    @Override
    public String onGetDisplayString(){
        return getText();
    }

    public void setText(String text){
        this.text = text;
    }

    public String getText(){
        return this.text;
    }

    @Override
    public void onProcessMessage(V2TIMMessage message) {
        // Bytes are decoded with the platform default charset before Gson parses them.
        String customStr = new String(message.getCustomElem().getData());
        Gson gson = new Gson();
        cardMessage = gson.fromJson(customStr, CardProjectMessage.class);
    }

    public boolean isCustom(){
        return cardMessage.isCustom();
    }

    public String getContent() {
        return cardMessage.getContent();
    }

    public String getTitle(){
        return cardMessage.getTitle();
    }

    public String getArea(){
        return cardMessage.getArea();
    }

    public String getCompany(){
        return cardMessage.getCompany();
    }

    public String getContentUrl(){
        return cardMessage.getContentUrl();
    }

    public String getProjectUrl(){
        return cardMessage.getProjectUrl();
    }
}
