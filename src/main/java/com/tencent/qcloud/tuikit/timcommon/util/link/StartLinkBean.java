package com.tencent.qcloud.tuikit.timcommon.util.link;

/**
 * Where a link marker ("https://", "http://", "www.", "://") was found, and the marker's length; index
 * -1 means not found.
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
