// Stand-in for the Tencent IM SDK (imsdk-plus): the offline push settings of a message. Push is not rebuilt: the values are only kept.
package com.tencent.imsdk.v2;

import java.io.Serializable;

public class V2TIMOfflinePushInfo implements Serializable {
    String title;
    String desc;
    byte[] ext;
    boolean disablePush;

    public String getTitle() { return title; }

    public void setTitle(String title) { this.title = title; }

    public String getDesc() { return desc; }

    public void setDesc(String desc) { this.desc = desc; }

    public byte[] getExt() { return ext; }

    public void setExt(byte[] ext) { this.ext = ext; }

    public boolean isDisablePush() { return disablePush; }

    public void disablePush(boolean disable) { this.disablePush = disable; }
}
