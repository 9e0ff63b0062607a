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

    /** The running application (one per test under Robolectric, so none is kept), else the context set by login. */
    public static Context getAppContext() {
        try {
            Context current = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            if (current != null) return current;
        } catch (ReflectiveOperationException ignored) {
        }
        return appContext;
    }

    public static String getImageDownloadDir() {
        File dir = new File(getAppContext().getFilesDir(), "image/download");
        dir.mkdirs();
        return dir.getAbsolutePath() + File.separator;
    }
}
