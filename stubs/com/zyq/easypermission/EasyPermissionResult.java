// Stand-in for EasyPermission's result callback (com.zyq.easypermission, not served by the registry).
// Callers override the outcome they need; the others do nothing.
package com.zyq.easypermission;

import java.util.List;

public interface EasyPermissionResult {
    /** Every asked permission is granted. */
    default void onPermissionsAccess(int requestCode) {
    }

    /** At least one asked permission is refused; permissions lists the refused ones. */
    default void onPermissionsDismiss(int requestCode, List<String> permissions) {
    }
}
