// Stand-in for TUIKit's TUICore config (com.tencent.qcloud.tuicore.TUIConfig): the app context and the
// image download folder.
package com.tencent.qcloud.tuicore;

import android.content.Context;

import java.io.File;

public class TUIConfig {
    private static Context appContext;

    public static void setAppContext(Context context) {
        appContext = context.getApplicationContext();
    }

    /** The context set by login, else the running application's. */
    public static Context getAppContext() {
        if (appContext == null) {
            try {
                appContext = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            } catch (ReflectiveOperationException ignored) {
            }
        }
        return appContext;
    }

    public static String getImageDownloadDir() {
        File dir = new File(getAppContext().getFilesDir(), "image/download");
        dir.mkdirs();
        return dir.getAbsolutePath() + File.separator;
    }
}
