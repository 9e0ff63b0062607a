// Stand-in for Tencent Location's fix (com.tencent.map.geolocation; the served SDK runs only as Android native code).
// A fix is a plain latitude/longitude pair.
package com.tencent.map.geolocation;

public interface TencentLocation {
    int ERROR_OK = 0;

    double getLatitude();

    double getLongitude();
}
