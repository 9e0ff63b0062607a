// Stand-in for TUIKit's TUICore error text helper: the IM error text with its code; a friend request
// waiting for the other side's consent (30539) in the app's words.
package com.tencent.qcloud.tuicore.util;

public class ErrorMessageConverter {
    public static String convertIMError(int code, String msg) {
        if (code == 30539) return "等待对方验证";
        return msg == null || msg.isEmpty() ? "error " + code : msg + " (" + code + ")";
    }
}
