/*
 * Holds an evaluation status message and can rewrite it. onProcessMessage keeps the raw
 * V2TIMMessage and parses its custom element into an EvaluationServiceMessage.
 * setCustomEvaluationService later writes a new payload into that same message, so it must be
 * called after onProcessMessage.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.EvaluationServiceMessage;

/**
 * 评价状态管理
 *
 */
public class CustomEvaluationServiceBean extends TUIMessageBean {
    private String text;
    private EvaluationServiceMessage evaluationMessage;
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
        evaluationMessage = gson.fromJson(customStr, EvaluationServiceMessage.class);
    }

    public void setText(String text){
        this.text = text;
    }

    public String getText(){
        return this.text;
    }

    public EvaluationServiceMessage getEvaluationMessage(){
        return evaluationMessage;
    }


    /**
     * Serializes a fresh payload with the given state and tips message id, stores the JSON both as
     * the custom element data and as cloud custom data, and returns the stored message. The local
     * variable shadows the field, so getEvaluationMessage keeps returning the values parsed
     * earlier.
     */
    public V2TIMMessage setCustomEvaluationService(int evaluate_state, String evaluate_tips_msgId){
        EvaluationServiceMessage evaluationMessage = new EvaluationServiceMessage();
        evaluationMessage.setEvaluate_state(evaluate_state);
        evaluationMessage.setEvaluate_tips_msgId(evaluate_tips_msgId);
        Gson gson = new Gson();
        String json = gson.toJson(evaluationMessage);
        mV2TIMMessage.getCustomElem().setData(json.getBytes());
        mV2TIMMessage.setCloudCustomData(json);
        return mV2TIMMessage;
    }
    

}
