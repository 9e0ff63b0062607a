/*
 * Carries one scanned string, set only through the constructor.
 */
package com.tencent.qcloud.tuikit.timcommon.event;

public class ScanEvent {

    private String data;

    public ScanEvent(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
