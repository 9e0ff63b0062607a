/*
 * Read-only Serializable bean carrying the warning's content text and its type.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import java.io.Serializable;

/**
 * Payload of the violation warning.
 */
public class ViolationMessage implements Serializable {
    private String content;
    private String type;

    public String getContent() {
        return content;
    }

    public String getType() {
        return type;
    }
}
