/*
 * Holds an evaluation prompt message and can rewrite its state. onProcessMessage stores the raw
 * V2TIMMessage and parses its custom element into an EvaluationServiceTipsMessage.
 * setCustomEvaluationTips writes a new payload into that stored message, so it must be called
 * after onProcessMessage.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

/**
 * 评价消息体
 *
 */
public class CustomEvaluationServiceTipsBean extends TUIMessageBean {
    private String text;
    private EvaluationServiceTipsMessage serviceTipsMessage;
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
        serviceTipsMessage = gson.fromJson(customStr, EvaluationServiceTipsMessage.class);
    }

    public void setText(String text){
        this.text = text;
    }

    public String getText(){
        return this.text;
    }

    public EvaluationServiceTipsMessage getServiceTipsMessage(){
        return serviceTipsMessage;
    }


    /**
     * Builds a payload whose message id is empty and whose state is the argument. It puts the JSON
     * into both the custom element data and the cloud custom data, and returns the same message
     * object. serviceTipsMessage is not refreshed.
     */
    public V2TIMMessage setCustomEvaluationTips(int evaluation_state){
        EvaluationServiceTipsMessage evaluationMessage = new EvaluationServiceTipsMessage();
        evaluationMessage.setEvaluation_msgId("");
        evaluationMessage.setEvaluation_state(evaluation_state);
        Gson gson = new Gson();
        String json = gson.toJson(evaluationMessage);
        mV2TIMMessage.getCustomElem().setData(json.getBytes());
        mV2TIMMessage.setCloudCustomData(json);
        return mV2TIMMessage;
    }

}
