package com.tencent.qcloud.tuikit.timcommon.util.link;

/**
 * Position of a link marker in a text and the marker's length.
 */
public class StartLinkBean {
    private final int index;
    private final int num;

    public StartLinkBean(int index, int num) {
        this.index = index;
        this.num = num;
    }

    public int getIndex() {
        return index;
    }

    public int getNum() {
        return num;
    }
}
