// Stand-in for TUIKit's TIMCommon time labels for search results (message times are in seconds).
package com.tencent.qcloud.tuikit.timcommon.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateTimeUtil {
    /** Today's messages show the time of day, older ones the date. */
    public static String getTimeSearchAll(long timeSeconds) {
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(timeSeconds * 1000);
        Calendar now = Calendar.getInstance();
        boolean today = then.get(Calendar.YEAR) == now.get(Calendar.YEAR)
                && then.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR);
        return format(today ? "HH:mm" : "yyyy/MM/dd", timeSeconds);
    }

    public static String getTimeSearchFile(long timeSeconds) {
        return format("yyyy/MM/dd", timeSeconds);
    }

    private static String format(String pattern, long timeSeconds) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(timeSeconds * 1000));
    }
}
