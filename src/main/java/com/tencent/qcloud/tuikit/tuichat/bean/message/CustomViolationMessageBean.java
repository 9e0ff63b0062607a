/*
 * Holds a violation warning message. onProcessMessage parses the custom element's JSON into a
 * ViolationMessage, and the getters read its type and content, so they need onProcessMessage
 * first. The display string comes only from setText.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

/**
 * 违规信息警告
 *
 */
public class CustomViolationMessageBean extends TUIMessageBean {

    private String text;
    private ViolationMessage violationMessage;

    @Override
    public String onGetDisplayString(){
        return getText();
    }

    @Override
    public void onProcessMessage(V2TIMMessage message) {
        String customStr = new String(message.getCustomElem().getData());
        Gson gson = new Gson();
        violationMessage = gson.fromJson(customStr, ViolationMessage.class);
    }

    public void setText(String text){
        this.text = text;
    }

    public String getText(){
        return this.text;
    }
    /**
     * getViolationContent and getContent both return the payload's content field.
     */
    public String getViolationContent() { return violationMessage.getContent();}
    public String getType(){return  violationMessage.getType();}
    public String getContent(){return  violationMessage.getContent();}
}
