// Stand-in for the Tencent IM SDK (imsdk-plus): a text element.
package com.tencent.imsdk.v2;

public class V2TIMTextElem extends V2TIMElem {
    String text;

    public V2TIMTextElem() {
    }

    public V2TIMTextElem(String text) { this.text = text; }

    public String getText() { return text; }

    public void setText(String text) { this.text = text; }
}
