package com.tencent.qcloud.tuikit.timcommon.util.link;

/**
 * Span range of a detected link: end stays -1 until the link's end is found.
 */
public class LinkIndexBean {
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
