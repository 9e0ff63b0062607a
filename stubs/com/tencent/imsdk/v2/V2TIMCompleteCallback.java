// Stand-in for the Tencent IM SDK (imsdk-plus): the callback of modifyMessage, given the message either way.
package com.tencent.imsdk.v2;

public interface V2TIMCompleteCallback<T> {
    void onComplete(int code, String desc, T t);
}
