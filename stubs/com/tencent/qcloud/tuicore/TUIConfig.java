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

    public static Context getAppContext() {
        return appContext;
    }

    public static String getImageDownloadDir() {
        File dir = new File(appContext.getFilesDir(), "image/download");
        dir.mkdirs();
        return dir.getAbsolutePath() + File.separator;
    }
}
