/*
 * Holds a questionnaire message. onProcessMessage stores the raw V2TIMMessage and parses its
 * custom element into a QuestionnaireMessage, from which the questionnaire id and end date are
 * read. All getters therefore need onProcessMessage to have run first.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

/**
 * 问卷消息体
 *
 */
public class CustomQuestionnaireBean extends TUIMessageBean {
    private QuestionnaireMessage questionnaireMessage;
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
        questionnaireMessage = gson.fromJson(customStr, QuestionnaireMessage.class);
    }

    public void setText(String text){
        this.text = text;
    }

    public String getText(){
        return this.text;
    }

    public int getQuestionId(){
        return questionnaireMessage.getId();
    }

    /**
     * Overrides the base getter to return the group of the stored message itself rather than a
     * value from the payload.
     */
    @Override
    public String getGroupId(){
        String groupID=mV2TIMMessage.getGroupID();
        return groupID;
    }

    public long getEndTime(){
        return questionnaireMessage.getEndDate();
    }
}
