// Stand-in for EasyPermission's request builder (com.zyq.easypermission, not served by the registry).
// build() collects the request; requestPermission() hands it to EasyPermissionHelper, which asks
// through Android's permission API on the current activity.
package com.zyq.easypermission;

import com.zyq.easypermission.bean.PermissionAlertInfo;

public class EasyPermission {
    int requestCode;
    String[] perms = new String[0];
    boolean autoOpenAppDetails = true;
    PermissionAlertInfo alertInfo;
    EasyPermissionResult result;

    public static EasyPermission build() {
        return new EasyPermission();
    }

    public EasyPermission mRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public EasyPermission mPerms(String... perms) {
        this.perms = perms;
        return this;
    }

    /** When true, a refusal opens the app's settings page and the result follows on return. */
    public EasyPermission setAutoOpenAppDetails(boolean autoOpenAppDetails) {
        this.autoOpenAppDetails = autoOpenAppDetails;
        return this;
    }

    public EasyPermission mAlertInfo(PermissionAlertInfo alertInfo) {
        this.alertInfo = alertInfo;
        return this;
    }

    public EasyPermission mResult(EasyPermissionResult result) {
        this.result = result;
        return this;
    }

    public void requestPermission() {
        EasyPermissionHelper.getInstance().request(this);
    }
}
