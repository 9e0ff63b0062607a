/*
 * Drives the home tab's hospital header under Robolectric and checks two of its entries. Each test
 * goes through entry, which hosts a HomeFragment in a bare activity, waits for the header title to
 * show text, taps the chosen entry, catches the started intent aimed at the expected screen and
 * starts that screen from it. The complaint test then checks that the hotline button fires a dial
 * intent and that a long press on the QR code opens a contact profile for the hospital account.
 * The cloud test checks the query of the URL loaded into the web view. setUp runs first, so the
 * host is logged in and routes start from the test application.
 */
package com.yn.medic.home.biz.home

import android.Manifest
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.tencent.imsdk.v2.IMStore
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.qcloud.tuicore.TUIConfig
import com.tencent.qcloud.tuikit.tuicontact.bean.ContactItemBean
import com.tencent.smtt.sdk.WebView
import com.yn.medic.home.biz.HomeHost
import com.yn.medic.home.biz.R
import com.yn.medic.home.biz.complaint.ComplaintActivity
import com.yn.medic.home.biz.complaint.hospital.ComplaintHospitalFragment
import com.yn.medic.home.biz.third.RecommendDoctorActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The hospital header's complaint entry (hotline and the hospital's QR) and its health-cloud entry. */
@RunWith(RobolectricTestRunner::class)
class HomeServiceEntriesTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Each call to entry assigns it, and the hosting activity stays referenced for the rest of the
     * test.
     */
    private lateinit var activity: AppCompatActivity

    @Before
    fun setUp() {
        HomeHost.login()
        TUIConfig.setAppContext(app) // routes start from this test's application
    }

    /** Taps an entry of the home tab's loaded hospital header and starts the screen it routes to. */
    private fun <A : android.app.Activity> entry(id: Int, cls: Class<A>): A {
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val home = HomeFragment()
        // A fresh activity on each call gives every test a new home tab; commitNow attaches the
        // fragment synchronously, so requireView works on the next line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, home).commitNow()
        val header = home.requireView().findViewById<View>(R.id.headerView)!!
        // Entries are tapped only once the header title shows text, which marks the hospital as
        // loaded.
        HomeHost.waitUntil("hospital") { header.findViewById<TextView>(R.id.tvTitle)!!.text.isNotEmpty() }
        header.findViewById<View>(id)!!.performClick()
        var intent: Intent? = null
        HomeHost.waitUntil("${cls.simpleName}") {
            // takeIf drains and skips started intents for other classes, so only an intent whose
            // component names cls ends the wait.
            intent = shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == cls.name }
            intent != null
        }
        return HomeHost.start(cls, intent)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the saved code is decoded from its file
    fun complaintTabDialsTheHotlineAndItsCodeOpensTheHospitalsProfile() {
        // The store is reset before both accounts log in, so the hospital account exists for the
        // profile lookup below.
        IMStore.reset()
        V2TIMManager.getInstance().login("30001", "", null) // the hospital's account is known to the IM
        V2TIMManager.getInstance().login("10001", "", null)
        // Granted up front so that permission prompts do not stand between the taps and the
        // started intents.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE, Manifest.permission.READ_MEDIA_AUDIO,
            Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        val page = entry(R.id.tvComplaint, ComplaintActivity::class.java)
        var tab: View? = null
        HomeHost.waitUntil("the hotline tab") {
            // The complaint screen adds the hotline tab's fragment after it starts, so its view is
            // looked up until it exists.
            tab = page.supportFragmentManager.fragments.filterIsInstance<ComplaintHospitalFragment>().firstOrNull()?.view
            tab != null
        }
        tab!!.findViewById<View>(R.id.tvCall)!!.performClick()
        // The dial intent is read straight after the click with no wait, so the click must start
        // it synchronously.
        val dial = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:02100000001", dial.dataString)

        tab!!.findViewById<View>(R.id.ivQrCode)!!.performLongClick()
        var profile: Intent? = null
        HomeHost.waitUntil("the hospital's profile") {
            // Matches by class-name suffix rather than a Class reference, because the profile
            // activity is only known here by its name.
            profile = shadowOf(app).nextStartedActivity?.takeIf { it.component?.className?.endsWith(".FriendProfileActivity") == true }
            profile != null
        }
        // The profile receives the contact as a serializable "content" extra, and its id must be
        // the hospital account logged in above.
        assertEquals("30001", (profile!!.getSerializableExtra("content") as ContactItemBean).id)
    }

    @Test
    fun healthCloudOpensTheLightAppWithTheServersCode() {
        val page = entry(R.id.tvCloud, RecommendDoctorActivity::class.java)
        // The page's WebView wrapper exposes a platform WebView through view, and the cast lets
        // the Robolectric shadow read the last loaded URL.
        val web = page.findViewById<WebView>(R.id.mWebView)!!.view as android.webkit.WebView
        HomeHost.waitUntil("the light app") { shadowOf(web).lastLoadedUrl != null }
        val url = android.net.Uri.parse(shadowOf(web).lastLoadedUrl)
        assertEquals("/lightapp/index", url.path)
        assertEquals("10524", url.getQueryParameter("lightAppCode"))
        // The code is checked by shape only. "0123456789abcdef" passes, while "0123456789ABCDEF"
        // fails on case and a 15-character value fails on length.
        assertTrue(url.getQueryParameter("code")!!.matches(Regex("[0-9a-f]{16}")))
    }
}
