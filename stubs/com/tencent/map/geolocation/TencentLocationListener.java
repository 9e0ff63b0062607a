// Stand-in for Tencent Location's listener (com.tencent.map.geolocation; the served SDK runs only as Android native code).
package com.tencent.map.geolocation;

public interface TencentLocationListener {
    void onLocationChanged(TencentLocation location, int error, String reason);

    void onStatusUpdate(String name, int status, String desc);
}
