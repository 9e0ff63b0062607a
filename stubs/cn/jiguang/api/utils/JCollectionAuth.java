// Stand-in for JCore's data-collection consent switch (JPush/JCore Android is not served): keeps the flag.
package cn.jiguang.api.utils;

import android.content.Context;

public class JCollectionAuth {
    private static boolean auth;

    public static void setAuth(Context context, boolean isAuth) {
        auth = isAuth;
    }
}
