// Stand-in for EasyPermission's alert text (com.zyq.easypermission, not served by the registry):
// the title and message shown to the user before the system permission request.
package com.zyq.easypermission.bean;

public class PermissionAlertInfo {
    private final String title;
    private final String content;

    public PermissionAlertInfo(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
