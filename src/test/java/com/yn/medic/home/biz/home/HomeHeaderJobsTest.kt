/*
 * Each test opens the home tab in a bare AppCompatActivity through open, which waits until the
 * hospital header shows a title. It then checks what one header link or the expert tab starts: a
 * dial intent, the basic-info screen for a visitor, the hospital intro pages, the expert list and
 * detail, or the health code's save then forward. Started intents are read from the application's
 * shadow or followed with HomeHost.next. setUp's login clears stored preferences, so a role set in
 * one test does not reach the next.
 */
package com.yn.medic.home.biz.home

import android.Manifest
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.lorvozo.chat.ui.profile.patient.PatientBasicActivity
import com.misanix.common.bean.homebiz.DoctorBean
import com.misanix.common.util.spmm.SpMMKVUtils
import com.tencent.smtt.sdk.WebView
import com.yn.medic.home.biz.HomeHost
import com.yn.medic.home.biz.R
import com.yn.medic.home.biz.doctor.DoctorSpecialActivity
import com.yn.medic.home.biz.doctor.DoctorSpecialDetailActivity
import com.yn.medic.home.biz.doctor.fragment.ExpertIntroduceFragment
import com.yn.medic.home.biz.hospital.HospitalIntroActivity
import com.yn.medic.home.biz.menu.HomeUHealthActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** What the home tab's hospital header and expert tab start. */
@RunWith(RobolectricTestRunner::class)
class HomeHeaderJobsTest {
    /**
     * A getter, so each use asks Robolectric for the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Set by open, so a test must call open before it uses activity or home.
     */
    private lateinit var activity: AppCompatActivity
    private lateinit var home: HomeFragment

    @Before
    fun setUp() = HomeHost.login()

    /** The home tab with its hospital loaded; returns the hospital header. */
    private fun open(): View {
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        home = HomeFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, home).commitNow()
        val header = home.requireView().findViewById<View>(R.id.headerView)!!
        HomeHost.waitUntil("hospital") { header.findViewById<TextView>(R.id.tvTitle)!!.text.isNotEmpty() }
        return header
    }

    @Test
    fun phoneDialsTheHospital() {
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE)
        open().findViewById<View>(R.id.ivPhone)!!.performClick()
        val dial = shadowOf(app).nextStartedActivity
        // The header's phone opens the dialer with the hospital's number rather than placing the
        // call.
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:02100000000", dial.dataString)
    }

    @Test
    fun aVisitorsPhoneTapAsksForBasicInfo() {
        // Replaces the role that login stored; it must come after setUp and before open so the
        // header treats the user as a visitor.
        SpMMKVUtils.put("user_role", "VISITOR")
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE)
        open().findViewById<View>(R.id.ivPhone)!!.performClick()
        val buttons = ArrayList<View>()
        // The prompt's button is found by its text; single fails if no view or more than one view
        // matches.
        ShadowDialog.getLatestDialog().window!!.decorView.findViewsWithText(buttons, "去完善", View.FIND_VIEWS_WITH_TEXT)
        buttons.single().performClick()
        val basic = shadowOf(app).nextStartedActivity
        assertEquals(PatientBasicActivity::class.java.name, basic.component!!.className)
        // The extra matches the chat_number that login stored.
        assertEquals("10001", basic.getStringExtra("patient_im_key"))
    }

    @Test
    fun introLinksShowTheHospitalsPages() {
        val header = open()
        // Each pair is a header link and a text that the opened page's HTML must contain.
        for ((id, html) in listOf(R.id.tvFeature to "Heart clinic", R.id.tvHonor to "Model community", R.id.tvHospital to "Open every day")) {
            // pause puts each tap more than 600 ms after the previous one, because buttons ignore
            // a second tap inside that window.
            HomeHost.pause()
            header.findViewById<View>(id)!!.performClick()
            val intro = HomeHost.next(activity, HospitalIntroActivity::class.java)
            assertEquals(header.findViewById<TextView>(id)!!.text.toString(), intro.findViewById<TextView>(R.id.tvTitle)!!.text.toString())
            // The SDK WebView's inner view is a platform WebView, whose shadow records the data
            // passed to loadDataWithBaseURL.
            val web = intro.findViewById<WebView>(R.id.mWebView)!!.view as android.webkit.WebView
            HomeHost.waitUntil("page") { shadowOf(web).lastLoadDataWithBaseURL?.data?.contains(html) == true }
        }
    }

    @Test
    fun expertTabListsExpertsAndOpensAnExpertsPage() {
        val tabs = open().rootView.findViewById<TabLayout>(R.id.mTabLayout)!!
        // Selecting tab 1 shows the expert section, whose tvDoctor opens the expert list.
        tabs.getTabAt(1)!!.select()
        home.requireView().findViewById<View>(R.id.tvDoctor)!!.performClick()
        val list = HomeHost.next(activity, DoctorSpecialActivity::class.java)
        val experts = list.findViewById<RecyclerView>(R.id.rcvDoctor)
        HomeHost.waitUntil("experts") { HomeHost.adapterOf(experts).data.isNotEmpty() }
        assertEquals(listOf("Prof. Chen Ming"), HomeHost.adapterOf(experts).data.map { (it as DoctorBean).name })
        HomeHost.tapItem(experts, 0)

        val expert = HomeHost.next(list, DoctorSpecialDetailActivity::class.java)
        val account = expert.findViewById<TextView>(R.id.tvAccount)!!
        HomeHost.waitUntil("expert") { account.text.isNotEmpty() }
        assertEquals("小信号：40001", account.text.toString())
        val intro = expert.supportFragmentManager.fragments.filterIsInstance<ExpertIntroduceFragment>().first()
        // On a missing view, text.toString() gives the string "null", so the wait below rules that
        // out as well as an empty text.
        val time = { intro.view?.findViewById<View>(R.id.projectView)?.findViewById<TextView>(R.id.tvTime)?.text.toString() }
        HomeHost.waitUntil("office hours") { time().isNotEmpty() && time() != "null" }
        assertEquals("Monday 08:30-11:30; Thursday 14:00-17:30", time())
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // forwarding decodes the saved file
    fun uHealthSavesTheCodeBeforeForwardingIt() {
        open().findViewById<View>(R.id.tvUHealth)!!.performClick()
        val health = HomeHost.next(activity, HomeUHealthActivity::class.java)
        health.findViewById<View>(R.id.btnForward)!!.performClick()
        // Before the code is saved, forwarding starts nothing.
        assertNull(shadowOf(app).nextStartedActivity)
        // The media permissions are granted only now, after the first forward already failed to
        // start anything.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        HomeHost.pause()
        health.findViewById<View>(R.id.btnSave)!!.performClick()
        // A second pause keeps the forward tap clear of the save tap's 600 ms window.
        HomeHost.pause()
        health.findViewById<View>(R.id.btnForward)!!.performClick()
        val share = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, share.action)
        // The share stream is a MediaStore content URI, which shows the code was saved to the
        // media store before it was forwarded.
        assertEquals("com.tencent.mm", share.component!!.packageName)
        assertTrue(share.getParcelableExtra<android.net.Uri>(Intent.EXTRA_STREAM).toString().startsWith("content://media/"))
    }
}
