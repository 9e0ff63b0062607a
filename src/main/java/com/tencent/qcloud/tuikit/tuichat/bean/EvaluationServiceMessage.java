/*
 * Serializable, mutable pair of an evaluation state and the id of a linked tips message, both set
 * through plain setters.
 */
package com.tencent.qcloud.tuikit.tuichat.bean;

import java.io.Serializable;

public class EvaluationServiceMessage implements Serializable {
    /**
     * Defaults to 0 until set; the class gives its values no meaning or range.
     */
    private int evaluate_state;

    /**
     * 关联的tips消息id
     */
    private String evaluate_tips_msgId;

    public int getEvaluate_state() {
        return evaluate_state;
    }

    public void setEvaluate_state(int evaluate_state) {
        this.evaluate_state = evaluate_state;
    }

    public String getEvaluate_tips_msgId() {
        return evaluate_tips_msgId;
    }

    public void setEvaluate_tips_msgId(String evaluate_tips_msgId) {
        this.evaluate_tips_msgId = evaluate_tips_msgId;
    }
}
