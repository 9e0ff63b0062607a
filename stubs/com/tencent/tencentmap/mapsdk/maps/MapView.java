// Stand-in for Tencent Map's MapView (com.tencent.tencentmap.mapsdk.maps; the served SDK renders tiles with native
// code). It shows the map's centre, markers and circles as text.
package com.tencent.tencentmap.mapsdk.maps;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tencent.tencentmap.mapsdk.maps.model.CircleOptions;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;

import java.util.Locale;

public class MapView extends FrameLayout {
    private final TextView text;
    private final TencentMap map = new TencentMap(this);

    public MapView(Context context) {
        super(context);
        text = new TextView(context);
        text.setPadding(24, 24, 24, 24);
        addView(text, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        render();
    }

    public TencentMap getMap() {
        return map;
    }

    void render() {
        if (!TencentMapInitializer.agreePrivacy) {
            text.setText("map privacy not agreed");
            return;
        }
        StringBuilder sb = new StringBuilder();
        if (map.center != null) sb.append(String.format(Locale.US, "Centre %s, zoom %.0f", map.center, map.zoom));
        for (MarkerOptions m : map.markers) {
            sb.append(String.format(Locale.US, "\nMarker %s at %s", m.getTitle(), m.getPosition()));
        }
        for (CircleOptions c : map.circles) {
            sb.append(String.format(Locale.US, "\nCircle %.0f m around %s", c.getRadius(), c.getCenter()));
        }
        text.setText(sb.toString());
    }

    /**
     * Empty in this stub, while the real Tencent Map MapView needs these lifecycle calls forwarded
     * to start, resume, pause and stop its map.
     */
    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    /**
     * Only clears markers and circles here; the real MapView frees its map resources on destroy.
     */
    public void onDestroy() {
        map.markers.clear();
        map.circles.clear();
    }
}
