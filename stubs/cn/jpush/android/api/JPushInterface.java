// Stand-in for the JPush client (not served; push needs Jiguang's service): calls that start push do nothing.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }
}
