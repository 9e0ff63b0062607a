/*
 * Serializable bean for the tips message. The sender and user ids have getters only. The
 * evaluation message id and state also have setters, so they can change after the bean is read.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import java.io.Serializable;

/**
 * Payload of the evaluation tips message (JSON keys senderId, userId, evaluation_msgId, evaluation_state).
 */
public class EvaluationServiceTipsMessage implements Serializable {
    private String senderId;
    private String userId;
    private String evaluation_msgId;
    /**
     * Defaults to 0 when the payload does not set it.
     */
    private int evaluation_state;

    public String getSenderId() {
        return senderId;
    }

    public String getUserId() {
        return userId;
    }

    public String getEvaluation_msgId() {
        return evaluation_msgId;
    }

    /**
     * Setters exist only for the evaluation fields; the two ids have no setters.
     */
    public void setEvaluation_msgId(String evaluation_msgId) {
        this.evaluation_msgId = evaluation_msgId;
    }

    public int getEvaluation_state() {
        return evaluation_state;
    }

    public void setEvaluation_state(int evaluation_state) {
        this.evaluation_state = evaluation_state;
    }
}
