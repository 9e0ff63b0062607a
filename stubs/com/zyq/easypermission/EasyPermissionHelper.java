// Stand-in for EasyPermission's helper (com.zyq.easypermission, not served by the registry).
// Checks and asks permissions through Android's permission API on the current activity; the
// activity hands its onRequestPermissionsResult/onActivityResult here, which reports the outcome
// to the request's EasyPermissionResult.
package com.zyq.easypermission;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class EasyPermissionHelper {
    private static final EasyPermissionHelper INSTANCE = new EasyPermissionHelper();

    /** The request waiting for its answer, if any. */
    private EasyPermission pending;
    private boolean waitingForSettings;

    public static EasyPermissionHelper getInstance() {
        return INSTANCE;
    }

    private static Context context() {
        return Utils.getApp();
    }

    public boolean hasPermission(String... permissions) {
        return denied(permissions).isEmpty();
    }

    private List<String> denied(String[] permissions) {
        List<String> list = new ArrayList<>();
        Context context = context();
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) list.add(p);
        }
        return list;
    }

    void request(EasyPermission request) {
        if (hasPermission(request.perms)) {
            if (request.result != null) request.result.onPermissionsAccess(request.requestCode);
            return;
        }
        Activity activity = ActivityUtils.getTopActivity();
        if (activity == null) {
            finish(request);
            return;
        }
        pending = request;
        waitingForSettings = false;
        if (request.alertInfo == null) {
            ActivityCompat.requestPermissions(activity, request.perms, request.requestCode);
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(request.alertInfo.getTitle())
                .setMessage(request.alertInfo.getContent())
                .setCancelable(false)
                .setPositiveButton("确定", (d, w) -> ActivityCompat.requestPermissions(activity, request.perms, request.requestCode))
                .setNegativeButton("取消", (d, w) -> {
                    pending = null;
                    finish(request);
                })
                .show();
    }

    /** Reports the request's outcome from the permissions' current state. */
    private void finish(EasyPermission request) {
        if (request.result == null) return;
        List<String> refused = denied(request.perms);
        if (refused.isEmpty()) request.result.onPermissionsAccess(request.requestCode);
        else request.result.onPermissionsDismiss(request.requestCode, refused);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults, Activity activity) {
        EasyPermission request = pending;
        if (request == null || request.requestCode != requestCode) return;
        boolean granted = true;
        for (int r : grantResults) granted &= r == PackageManager.PERMISSION_GRANTED;
        if (!granted && request.autoOpenAppDetails && activity != null) {
            waitingForSettings = true;
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", activity.getPackageName(), null));
            activity.startActivityForResult(intent, requestCode);
            return;
        }
        pending = null;
        if (request.result == null) return;
        if (granted) {
            request.result.onPermissionsAccess(requestCode);
        } else {
            List<String> refused = new ArrayList<>();
            for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) refused.add(permissions[i]);
            }
            request.result.onPermissionsDismiss(requestCode, refused);
        }
    }

    /** The return from the app's settings page opened after a refusal. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        EasyPermission request = pending;
        if (request == null || !waitingForSettings || request.requestCode != requestCode) return;
        pending = null;
        waitingForSettings = false;
        finish(request);
    }
}
