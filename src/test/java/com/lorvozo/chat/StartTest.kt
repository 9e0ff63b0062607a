package com.lorvozo.chat

import android.app.Activity
import android.os.Looper
import android.view.View
import org.robolectric.RuntimeEnvironment
import com.lorvozo.backend.BackendServer
import com.lorvozo.chat.view.dialog.UserPrivacyDialog
import com.misanix.common.util.spmm.SpMMKVUtils
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The start: privacy consent, phone login against the backend replacement, WeChat phone binding. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val app get() = shadowOf(RuntimeEnvironment.getApplication())

    @Before
    fun setUp() {
        BackendServer.start()
        SpMMKVUtils.clearAll()
    }

    @After
    fun tearDown() = BackendServer.stop()

    /** Runs the main looper until [done] holds (answers arrive from the backend on another thread). */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    private fun <T : View> Activity.v(id: Int): T = findViewById<T>(id)!!

    private fun startSplash(): Activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

    @Test
    fun privacyConsentIsAskedUntilAccepted() {
        var splash = startSplash()
        var dialog = (splash as SplashActivity).supportFragmentManager.findFragmentByTag("privacy") as UserPrivacyDialog
        dialog.requireView().findViewById<View>(R.id.btnCancel)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(splash.isFinishing)
        assertNull(app.nextStartedActivity)

        splash = startSplash() as SplashActivity
        dialog = splash.supportFragmentManager.findFragmentByTag("privacy") as UserPrivacyDialog
        dialog.requireView().findViewById<View>(R.id.btnReader)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(SpMMKVUtils.getBoolean("isAccept"))

        splash = startSplash() as SplashActivity
        assertNull(splash.supportFragmentManager.findFragmentByTag("privacy"))
    }
}
