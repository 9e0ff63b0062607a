// Stand-in for TUIKit's TUICore permission helper: checks a named permission ("PermissionOverlayWindows"
// is the draw-over-other-apps permission; other names are Android permission names).
package com.tencent.qcloud.tuicore.permission;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import com.tencent.qcloud.tuicore.TUIConfig;

public class PermissionRequester {
    private final String[] permissions;

    private PermissionRequester(String... permissions) {
        this.permissions = permissions;
    }

    public static PermissionRequester newInstance(String... permissions) {
        return new PermissionRequester(permissions);
    }

    public boolean has() {
        Context context = TUIConfig.getAppContext();
        for (String permission : permissions) {
            boolean granted = "PermissionOverlayWindows".equals(permission)
                    ? Build.VERSION.SDK_INT < 23 || Settings.canDrawOverlays(context)
                    : context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
            if (!granted) {
                return false;
            }
        }
        return true;
    }
}
