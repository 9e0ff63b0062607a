// Stand-in for TUIKit's TIMCommon emoji bean: a face code and its picture.
package com.tencent.qcloud.tuikit.timcommon.bean;

import android.graphics.Bitmap;

public class Emoji {
    private String faceKey;
    private Bitmap icon;

    public String getFaceKey() {
        return faceKey;
    }

    public void setFaceKey(String faceKey) {
        this.faceKey = faceKey;
    }

    public Bitmap getIcon() {
        return icon;
    }

    public void setIcon(Bitmap icon) {
        this.icon = icon;
    }
}
