// Stand-in for Tencent Map's map object (com.tencent.tencentmap.mapsdk.maps; the served SDK renders with native code).
// It keeps the camera, markers and circles, and has its MapView show them as text.
package com.tencent.tencentmap.mapsdk.maps;

import com.tencent.tencentmap.mapsdk.maps.model.CircleOptions;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class TencentMap {
    private final MapView view;
    LatLng center;
    float zoom = 10f;
    final List<MarkerOptions> markers = new ArrayList<>();
    final List<CircleOptions> circles = new ArrayList<>();

    TencentMap(MapView view) {
        this.view = view;
    }

    public void moveCamera(CameraUpdate update) {
        if (update.target != null) center = update.target;
        if (update.zoom != null) zoom = update.zoom;
        view.render();
    }

    public void addMarker(MarkerOptions options) {
        markers.add(options);
        view.render();
    }

    public void addCircle(CircleOptions options) {
        circles.add(options);
        view.render();
    }
}
