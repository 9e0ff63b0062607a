package com.tencent.qcloud.tuikit.timcommon.util.link;

/**
 * The range of a link found in a text and the link itself; the end stays -1 until it is found.
 */
public class LinkIndexBean {
    /**
     * start is fixed at construction. end and str are filled in once the end of the link is found.
     */
    private final int start;
    private int end = -1;
    private String str;

    public LinkIndexBean(int start) {
        this.start = start;
    }

    public int getStart() {
        return start;
    }

    public int getEnd() {
        return end;
    }

    public void setEnd(int end) {
        this.end = end;
    }

    public String getStr() {
        return str;
    }

    public void setStr(String str) {
        this.str = str;
    }
}
