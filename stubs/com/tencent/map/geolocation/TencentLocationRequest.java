// Stand-in for Tencent Location's request (com.tencent.map.geolocation; the served SDK runs only as Android native code).
package com.tencent.map.geolocation;

public class TencentLocationRequest {
    private boolean gpsFirst;

    public static TencentLocationRequest create() {
        return new TencentLocationRequest();
    }

    public boolean isGpsFirst() {
        return gpsFirst;
    }

    public void setGpsFirst(boolean gpsFirst) {
        this.gpsFirst = gpsFirst;
    }
}
