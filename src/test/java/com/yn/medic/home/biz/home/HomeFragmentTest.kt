/*
 * Hosts HomeFragment in a bare AppCompatActivity after setUp has signed a patient in. The first
 * test reads the header, the notice marquee and the recommend child fragment's doctors as the
 * backend returns them without a location, then follows the photo to DepartActivity. The second
 * waits for that same first answer, then grants location, sets
 * TencentLocationManager.LOCATION_SETTING to a coordinate pair and taps the location button. It
 * expects the header and the doctors to switch to the located hospital.
 */
package com.yn.medic.home.biz.home

import android.Manifest
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.misanix.common.bean.homebiz.DoctorBean
import com.yn.medic.home.biz.HomeHost
import com.yn.medic.home.biz.R
import com.yn.medic.home.biz.depart.DepartActivity
import com.yn.medic.home.biz.doctor.DoctorDetailActivity
import com.tencent.map.geolocation.TencentLocationManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The home tab shows the nearby hospital, its shown notices and its recommended doctors; the photo opens its departments; with a location fix, the located hospital's doctors. */
@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {
    @Before
    fun setUp() = HomeHost.login()

    @Test
    fun showsTheHospitalItsNoticesAndRecommendedDoctors() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val home = HomeFragment()
        // commitNow attaches the fragment synchronously, so requireView works on the next line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, home).commitNow()
        val header = home.requireView().findViewById<View>(R.id.headerView)!!
        val title = header.findViewById<TextView>(R.id.tvTitle)!!
        // The hospital is loaded from the backend after the view exists, so an empty title means
        // no answer yet.
        HomeHost.waitUntil("hospital") { title.text.isNotEmpty() }
        assertEquals("Riverside Community Hospital", title.text.toString())
        assertEquals("Grade III", header.findViewById<TextView>(R.id.tvLevel)!!.text.toString())

        val marquee = home.requireView().findViewById<ViewGroup>(R.id.multiMarqueeView)!!
        // The marquee gets children only once the notices arrive; comparing every child also
        // checks that no other notice is shown.
        HomeHost.waitUntil("notices") { marquee.childCount > 0 }
        assertEquals(listOf("Free blood pressure checks this week"),
            (0 until marquee.childCount).map { marquee.getChildAt(it).findViewById<TextView>(R.id.tvNoticeText)!!.text.toString() })

        // The recommended doctors live in a child fragment that is found by its tag in the home
        // fragment's child manager.
        val recommend = home.childFragmentManager.findFragmentByTag("HomeRecommendFragment")!!
        val doctors = HomeHost.adapterOf(recommend.requireView().findViewById(R.id.rcvDoctor))
        HomeHost.waitUntil("doctors") { doctors.data.size == 2 }
        assertEquals(listOf("Dr. Li Na", "Dr. Wang Qiang"), doctors.data.map { (it as DoctorBean).name })

        header.findViewById<View>(R.id.ivPhoto)!!.performClick()
        val departs = HomeHost.next(activity, DepartActivity::class.java)
        assertEquals("Riverside Community Hospital", departs.findViewById<TextView>(R.id.tvTitle)!!.text.toString())
    }

    @Test
    fun aLocatedAnswerReloadsTheRecommendedDoctorsForItsHospital() {
        // The location property is set for the whole JVM, so finally clears it even when an
        // assertion fails.
        try {
            val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
            val home = HomeFragment()
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, home).commitNow()
            val header = home.requireView().findViewById<View>(R.id.headerView)!!
            val title = header.findViewById<TextView>(R.id.tvTitle)!!
            // Kept as lambdas so each check reads the current fragment and adapter, not ones
            // captured before the reload.
            val list = { home.childFragmentManager.findFragmentByTag("HomeRecommendFragment")!!.requireView().findViewById<RecyclerView>(R.id.rcvDoctor) }
            val doctors = { HomeHost.adapterOf(list()).data.map { it as DoctorBean } }
            // True only when the list is non-empty and holds neither of the first hospital's
            // doctors, so an empty list during the reload does not pass.
            val lakesideOnly = { doctors().isNotEmpty() && doctors().none { it.name == "Dr. Li Na" || it.name == "Dr. Wang Qiang" } }
            // The answer given without a location is awaited first, so it cannot arrive after the
            // located one and overwrite it.
            HomeHost.waitUntil("the hospital answered without a location") { title.text.toString() == "Riverside Community Hospital" && doctors().isNotEmpty() }
            // with location allowed, the location button asks for the located hospital alone, so no other answer races it
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
            System.setProperty(TencentLocationManager.LOCATION_SETTING, "31.1885,121.437")
            header.findViewById<View>(R.id.ivLocation)!!.performClick()
            HomeHost.waitUntil("the located hospital and its doctors") { title.text.toString() == "Lakeside General Hospital" && lakesideOnly() }
            // After settle, the check runs again to confirm that no late answer for the first
            // hospital replaced the located doctors.
            HomeHost.settle()
            assertTrue(lakesideOnly())
            HomeHost.tapItem(list(), 0)
            // The doctor page is handed the tapped doctor's imNumber as doctor_im_key.
            assertEquals(doctors()[0].imNumber, HomeHost.next(activity, DoctorDetailActivity::class.java).intent.getStringExtra("doctor_im_key"))
        } finally {
            System.clearProperty(TencentLocationManager.LOCATION_SETTING)
        }
    }
}
