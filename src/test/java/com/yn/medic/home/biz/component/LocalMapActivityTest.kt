/*
 * Starts LocalMapActivity with latitude, longitude, title and address extras, then checks the name
 * and address views and the map view. The first child of the map view is a text view listing what
 * was drawn on the map. No login or backend call is made.
 */
package com.yn.medic.home.biz.component

import android.content.Intent
import android.widget.TextView
import com.tencent.tencentmap.mapsdk.maps.MapView
import com.yn.medic.home.biz.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The hospital's map page shows its name, address and the marker at the hospital's position. */
@RunWith(RobolectricTestRunner::class)
class LocalMapActivityTest {
    @Test
    fun showsHospitalMarkerAndAddress() {
        val intent = Intent(RuntimeEnvironment.getApplication(), LocalMapActivity::class.java)
            .putExtra("loc_lat_key", 25.04).putExtra("loc_lng_key", 102.71)
            .putExtra("loc_title_key", "First People's Hospital").putExtra("loc_address_key", "1 Health Road")
        val activity = Robolectric.buildActivity(LocalMapActivity::class.java, intent).setup().get()
        assertEquals("First People's Hospital", activity.findViewById<TextView>(R.id.tvName)!!.text.toString())
        assertEquals("1 Health Road", activity.findViewById<TextView>(R.id.tvAddress)!!.text.toString())
        // The MapView is the first child of flMap, and its own first child is the TextView read
        // below.
        val map = activity.findViewById<android.widget.FrameLayout>(R.id.flMap)!!.getChildAt(0) as MapView
        val text = (map.getChildAt(0) as TextView).text.toString()
        // Coordinates are printed with six decimals, so 25.04 is matched as 25.040000; the text is
        // also the assertion message, so a failure shows everything that was drawn.
        assertTrue(text, text.contains("Marker First People's Hospital at 25.040000, 102.710000"))
        assertTrue(text, text.contains("Circle 50 m"))
    }
}
