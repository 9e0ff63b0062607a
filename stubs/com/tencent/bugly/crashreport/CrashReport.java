// Stand-in for Bugly crash reporting (a report server cannot be had): init sets nothing going.
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {
    /**
     * The body is empty, so no crash is caught, logged or uploaded, and the app id, debug flag and
     * strategy are ignored; Bugly's initCrashReport starts crash capture and reporting.
     */
    public static void initCrashReport(Context context, String appId, boolean debug, UserStrategy userStrategy) {
    }

    public static class UserStrategy {
        private String appVersion = "";
        private String deviceModel = "";

        public UserStrategy(Context context) {
        }

        public String getAppVersion() {
            return appVersion;
        }

        public void setAppVersion(String appVersion) {
            this.appVersion = appVersion;
        }

        public String getDeviceModel() {
            return deviceModel;
        }

        public void setDeviceModel(String deviceModel) {
            this.deviceModel = deviceModel;
        }
    }
}
