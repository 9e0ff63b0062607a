/*
 * Covers the way into the app from a signed-out start: privacy consent on SplashActivity, phone
 * login with an SMS code from BackendServer, a Wx sign-in that is then asked to bind a phone, a
 * rejected session token, and a tapped push notification. Every test begins with the backend
 * started, MMKV cleared and IM logged out. Outcomes are read from MMKV keys, toasts and the
 * application's queue of started intents. Started activities are not launched by themselves: a
 * test takes the intent from nextStartedActivity and builds the next screen from it.
 */
package com.lorvozo.chat

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import org.robolectric.shadows.ShadowSettings
import com.chaychan.library.BottomBarLayout
import org.robolectric.RuntimeEnvironment
import com.lorvozo.backend.BackendServer
import com.lorvozo.chat.event.WxAuthEvent
import com.lorvozo.chat.ui.login.LoginPhoneActivity
import com.lorvozo.chat.ui.login.PhoneWxBindActivity
import com.lorvozo.chat.ui.login.PhoneWxBindResultActivity
import com.lorvozo.chat.ui.profile.ProfileLayout
import com.lorvozo.chat.view.dialog.UserPrivacyDialog
import com.misanix.common.bean.wx.WxAuthBean
import com.misanix.common.util.spmm.SpMMKVUtils
import com.tencent.imsdk.v2.V2TIMManager
import com.yn.medic.home.biz.HomeHost
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The start: privacy consent, phone login against the backend replacement, WeChat phone binding, login after an expired session, a tapped push notification. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    /**
     * Shadow of the application. Its nextStartedActivity removes the intent it returns, so each
     * read sees the next start, and null once the queue is empty.
     */
    private val app get() = shadowOf(RuntimeEnvironment.getApplication())

    @Before
    fun setUp() {
        // The stored keys are wiped and IM is logged out, so no test sees a login left by the one
        // before it.
        BackendServer.start()
        SpMMKVUtils.clearAll()
        V2TIMManager.getInstance().logout(null)
    }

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

    /** The text of the last toast (ToastUtils shows it in its own view). */
    private fun toast(): String? = ShadowToast.getLatestToast()?.let {
        ShadowToast.getTextOfLatestToast() ?: it.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()
    }

    private fun <T : View> Activity.v(id: Int): T = findViewById<T>(id)!!

    private fun startSplash(): Activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

    @Test
    fun privacyConsentIsAskedUntilAccepted() {
        // First launch: declining consent must close the splash without starting any screen.
        var splash = startSplash()
        var dialog = (splash as SplashActivity).supportFragmentManager.findFragmentByTag("privacy") as UserPrivacyDialog
        dialog.requireView().findViewById<View>(R.id.btnCancel)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(splash.isFinishing)
        assertNull(app.nextStartedActivity)

        splash = startSplash() as SplashActivity
        dialog = splash.supportFragmentManager.findFragmentByTag("privacy") as UserPrivacyDialog
        // Accepting stores isAccept and, with no login stored, moves on to LoginPhoneActivity.
        dialog.requireView().findViewById<View>(R.id.btnReader)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(SpMMKVUtils.getBoolean("isAccept"))
        assertEquals(LoginPhoneActivity::class.java.name, app.nextStartedActivity.component!!.className)

        // Once consent is accepted, a new splash shows no privacy dialog and goes straight to
        // login.
        splash = startSplash() as SplashActivity
        assertNull(splash.supportFragmentManager.findFragmentByTag("privacy"))
        assertEquals(LoginPhoneActivity::class.java.name, app.nextStartedActivity.component!!.className)
    }

    @Test
    fun phoneLoginStoresTheKeysAndLogsIntoIm() {
        val login = Robolectric.buildActivity(LoginPhoneActivity::class.java).setup().get()
        val phone = "13800000001"
        login.v<TextView>(R.id.etInputPhoneNumber).text = phone
        // Requesting a code makes the backend record one for this phone; the test waits for that
        // record rather than for a toast.
        login.v<View>(R.id.btnCode).performClick()
        waitFor { BackendServer.smsCode(phone) != null }
        // The checkbox is ticked before login is tapped. A wrong code then gets the error toast,
        // and isLogin stays false.
        login.v<View>(R.id.checkBox).performClick()
        login.v<TextView>(R.id.etInputVerificationCode).text = "000000"
        login.v<View>(R.id.btnLogin).performClick()
        waitFor { toast() == "验证码错误" }
        assertFalse(SpMMKVUtils.getBoolean("isLogin"))

        // Pauses between the two btnLogin taps, like the 600 ms the authenticate button in
        // ProfileScreensTest needs between taps; without it the second tap may not count.
        Thread.sleep(600)
        // The real code is read back from BackendServer, so the test does not depend on how codes
        // are generated.
        login.v<TextView>(R.id.etInputVerificationCode).text = BackendServer.smsCode(phone)
        login.v<View>(R.id.btnLogin).performClick()
        waitFor { SpMMKVUtils.getBoolean("isLogin") }
        // A phone login leaves a non-empty token, account 10001, role USER, the phone and
        // login_type 0 in MMKV. The IM login follows separately and is awaited.
        assertTrue(SpMMKVUtils.getString("token").isNotEmpty())
        assertEquals("10001", SpMMKVUtils.getString("chat_number"))
        assertEquals("USER", SpMMKVUtils.getString("user_role"))
        assertEquals(phone, SpMMKVUtils.getString("user_phone"))
        assertEquals(0, SpMMKVUtils.getInt("login_type"))
        waitFor { V2TIMManager.getInstance().loginUser == "10001" }
    }

    @Test
    fun weChatUserWithoutPhoneIsSignedInAndAskedToBindOne() {
        // The login screen is built before the event is posted. The Wx auth event then drives the
        // whole sign-in.
        Robolectric.buildActivity(LoginPhoneActivity::class.java).setup().get()
        // A union id with no phone on the backend, so sign-in succeeds with an empty user_phone.
        val wx = WxAuthBean(access_token = "wx-token", openid = "wx-new", unionid = "wx-new")
        EventBus.getDefault().post(WxAuthEvent(wx))
        waitFor { SpMMKVUtils.getBoolean("isLogin") }
        assertEquals("", SpMMKVUtils.getString("user_phone"))
        val account = SpMMKVUtils.getString("chat_number")
        assertEquals(MainActivity::class.java.name, app.nextStartedActivity.component!!.className)
        // Overlay permission is granted before MainActivity is built, and the bind dialog must
        // still be offered.
        ShadowSettings.setCanDrawOverlays(true)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = main.get().supportFragmentManager.findFragmentByTag("bind") as DialogFragment
        dialog.requireView().findViewById<View>(R.id.tvBinding)!!.performClick()
        // The intent fired by the dialog's tvBinding is passed on to build PhoneWxBindActivity, so
        // any extras it carries reach the bind screen.
        val bindIntent = app.nextStartedActivity
        assertEquals(PhoneWxBindActivity::class.java.name, bindIntent.component!!.className)
        val bind = Robolectric.buildActivity(PhoneWxBindActivity::class.java, bindIntent).setup().get()
        val phone = "13900000009"
        bind.v<TextView>(R.id.etInputPhoneNumber).text = phone
        bind.v<View>(R.id.btnCode).performClick()
        waitFor { BackendServer.smsCode(phone) != null }
        bind.v<TextView>(R.id.etInputVerificationCode).text = BackendServer.smsCode(phone)
        // Binding finishes the bind screen, starts the result screen and stores the phone in MMKV.
        bind.v<View>(R.id.btnBind).performClick()
        waitFor { bind.isFinishing }
        assertEquals(PhoneWxBindResultActivity::class.java.name, app.nextStartedActivity.component!!.className)
        assertEquals(phone, SpMMKVUtils.getString("user_phone"))
        main.destroy()

        // Second round: the same Wx identity signs in again after isLogin is cleared. It must come
        // back with login_type 1, the bound phone, and the same account as the first sign-in.
        SpMMKVUtils.put("isLogin", false)
        EventBus.getDefault().post(WxAuthEvent(wx))
        waitFor { SpMMKVUtils.getBoolean("isLogin") }
        assertEquals(1, SpMMKVUtils.getInt("login_type"))
        assertEquals(phone, SpMMKVUtils.getString("user_phone"))
        assertEquals(account, SpMMKVUtils.getString("chat_number"))
    }

    @Test
    fun anExpiredSessionLogsInAgainIntoOneMainScreen() {
        // A stored login with a token the backend rejects, so the main screen opens but its
        // authenticated requests fail.
        SpMMKVUtils.put("isLogin", true)
        SpMMKVUtils.put("token", "expired")
        val old = Robolectric.buildActivity(MainActivity::class.java).setup()
        old.get().v<BottomBarLayout>(R.id.mBottomBarLayout).getChildAt(4).performClick() // the Me tab
        shadowOf(Looper.getMainLooper()).idle()
        // The profile view is kept so its info request can be replayed after the main screen is
        // destroyed.
        val profile = old.get().v<ProfileLayout>(R.id.profile_view)
        old.get().v<BottomBarLayout>(R.id.mBottomBarLayout).getChildAt(3).performClick() // the discover tab asks as the user
        // The rejected request finishes the main screen and starts login. HomeHost.next takes that
        // next screen as a LoginPhoneActivity.
        val login = HomeHost.next(old.get(), LoginPhoneActivity::class.java)
        assertTrue(old.get().isFinishing)
        old.pause().stop().destroy() // as the system ends a finished screen
        profile.initUserInfo("10001") // its answer arrives after the main screen has closed and must not crash

        val phone = "13800000001"
        login.v<TextView>(R.id.etInputPhoneNumber).text = phone
        login.v<View>(R.id.btnCode).performClick()
        waitFor { BackendServer.smsCode(phone) != null }
        login.v<View>(R.id.checkBox).performClick()
        login.v<TextView>(R.id.etInputVerificationCode).text = BackendServer.smsCode(phone)
        login.v<View>(R.id.btnLogin).performClick()
        // A successful login must start MainActivity again, and the rebuilt screen is created from
        // scratch.
        waitFor { app.nextStartedActivity?.component?.className == MainActivity::class.java.name }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        // The tab fragment tagged "0" must exist and be visible in the rebuilt main screen.
        assertTrue(main.get().supportFragmentManager.findFragmentByTag("0")!!.isVisible)
        main.destroy() // frees the tab fragments that MainFrameManager keeps for the next main screen
    }

    @Test
    fun aTappedPushNotificationBringsTheAppUpAsItsLauncherIconDoes() {
        val context = RuntimeEnvironment.getApplication()
        // The broadcast carries the notification-opened action, with the app package as both
        // category and target package, and a JSON extra.
        context.sendBroadcast(Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").addCategory(context.packageName)
            .setPackage(context.packageName).putExtra("cn.jpush.android.EXTRA", """{"type":"1"}"""))
        shadowOf(Looper.getMainLooper()).idle()
        val started = app.nextStartedActivity!!
        assertEquals(SplashActivity::class.java.name, started.component?.className)
        // The broadcast is handled outside any activity, and starting an activity from such a
        // context needs FLAG_ACTIVITY_NEW_TASK.
        assertTrue(started.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
    }
}
