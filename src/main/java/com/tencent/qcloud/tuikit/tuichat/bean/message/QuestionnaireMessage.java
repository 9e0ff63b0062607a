package com.tencent.qcloud.tuikit.tuichat.bean.message;

import java.io.Serializable;

/**
 * Payload of the group questionnaire card; endDate is in seconds.
 */
public class QuestionnaireMessage implements Serializable {
    private int id;
    /**
     * In seconds, so multiply by 1000 before comparing with System.currentTimeMillis().
     */
    private long endDate;

    public int getId() {
        return id;
    }

    public long getEndDate() {
        return endDate;
    }
}
