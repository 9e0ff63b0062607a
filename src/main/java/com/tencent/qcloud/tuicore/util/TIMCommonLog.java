/*
 * Static wrappers around IMLog that prefix every tag with "TIMCommon-" before delegating; for
 * example, tag "Chat" is logged as "TIMCommon-Chat".
 */
package com.tencent.qcloud.tuicore.util;

import com.tencent.imsdk.common.IMLog;

public class TIMCommonLog extends IMLog {
    private static final String PRE = "TIMCommon-";

    private static String mixTag(String tag) {
        return PRE + tag;
    }

    public static void v(String tag, String msg) {
        IMLog.v(mixTag(tag), msg);
    }

    public static void d(String tag, String msg) {
        IMLog.d(mixTag(tag), msg);
    }

    public static void i(String tag, String msg) {
        IMLog.i(mixTag(tag), msg);
    }

    public static void w(String tag, String msg) {
        IMLog.w(mixTag(tag), msg);
    }

    public static void w(String tag, String msg, Throwable e) {
        // The throwable's message is appended directly after msg with no separator, and the stack
        // trace is not logged; e must not be null.
        IMLog.w(mixTag(tag), msg + e.getMessage());
    }

    public static void e(String tag, String msg) {
        IMLog.e(mixTag(tag), msg);
    }
}
