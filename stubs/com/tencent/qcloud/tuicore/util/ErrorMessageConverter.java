// Stand-in for TUIKit's TUICore error text helper: the IM error text with its code.
package com.tencent.qcloud.tuicore.util;

public class ErrorMessageConverter {
    public static String convertIMError(int code, String msg) {
        return msg == null || msg.isEmpty() ? "error " + code : msg + " (" + code + ")";
    }
}
