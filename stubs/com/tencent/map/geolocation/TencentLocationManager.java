// Stand-in for Tencent Location's manager (com.tencent.map.geolocation; the served SDK runs only as Android native code
// and there is no device here). The position comes from the setting "tencent.location" ("latitude,longitude",
// a system property); unset or unreadable, a request answers the error ERROR_NO_LOCATION, "no location".
package com.tencent.map.geolocation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TencentLocationManager {
    public static final String LOCATION_SETTING = "tencent.location";
    public static final int ERROR_NO_LOCATION = 404;
    private static TencentLocationManager instance;
    private static boolean agreePrivacy;

    public static void setUserAgreePrivacy(boolean agree) {
        agreePrivacy = agree;
    }

    public static synchronized TencentLocationManager getInstance(Context context) {
        if (instance == null) instance = new TencentLocationManager();
        return instance;
    }

    /** Answers once on the given looper; returns 0 when the request is taken, 1 before privacy is agreed. */
    public int requestSingleFreshLocation(TencentLocationRequest request, TencentLocationListener listener, Looper looper) {
        // The request, with its GPS-first flag, is never read in this stub, while the real SDK
        // uses it to configure the fix.
        if (!agreePrivacy) return 1;
        final double[] fix = readSetting();
        new Handler(looper).post(() -> {
            if (fix == null) {
                listener.onLocationChanged(null, ERROR_NO_LOCATION, "no location");
            } else {
                listener.onLocationChanged(new TencentLocation() {
                    public double getLatitude() { return fix[0]; }

                    public double getLongitude() { return fix[1]; }
                }, TencentLocation.ERROR_OK, "ok");
            }
        });
        return 0;
    }

    private static double[] readSetting() {
        String value = System.getProperty(LOCATION_SETTING, "");
        String[] parts = value.split(",");
        if (parts.length != 2) return null;
        try {
            return new double[]{Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())};
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
