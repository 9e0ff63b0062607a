/*
 * Drives MainActivity under Robolectric with patient 10001 signed in to the IM layer. One test
 * taps each bottom-bar child and checks which fragment sits in the content frame. The other checks
 * that a first launch after a login_type 1 sign-in puts up the "bind" dialog. The @Before login is
 * idled to completion before any activity is built.
 */
package com.lorvozo.chat

import android.os.Looper
import com.chaychan.library.BottomBarLayout
import com.lorvozo.chat.ui.profile.ProfileFragment
import com.lorvozo.chat.view.dialog.PhoneWxBindDialog
import com.misanix.common.util.spmm.SpMMKVUtils
import com.tencent.imsdk.v2.IMStore
import com.yn.medic.home.biz.HomeHost
import com.tencent.qcloud.tuicore.TUILogin
import com.tencent.qcloud.tuikit.tuicontact.classicui.pages.TUIContactFragment
import com.tencent.qcloud.tuikit.tuiconversation.classicui.page.TUIConversationFragment
import com.yn.medic.discover.biz.home.HomeTabFragment
import com.yn.medic.home.biz.home.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings

/** The hub: patient "10001" signed in by HomeHost; each bottom-bar tab shows its own fragment. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Before
    fun login() {
        // The IM store is reset before TUILogin signs 10001 in, so the session starts on a cleared
        // store. Idling then runs whatever the login posted to the main looper before a test
        // builds an activity.
        HomeHost.login()
        IMStore.reset()
        TUILogin.login(RuntimeEnvironment.getApplication(), 0, "10001", "", null)
        idle()
    }

    /**
     * Runs every task queued on the paused main looper. Posted work, such as a committed fragment
     * transaction, only takes effect after it.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun bottomBarTabsShowTheirFragments() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = main.get()
        idle()
        val bar = activity.findViewById<BottomBarLayout>(R.id.mBottomBarLayout)!!
        val expected = listOf(HomeFragment::class.java, TUIConversationFragment::class.java, TUIContactFragment::class.java,
            HomeTabFragment::class.java, ProfileFragment::class.java)
        // Visits every tab and ends on 0 again, so returning to a tab that was shown and then
        // hidden is checked too.
        for (position in listOf(0, 1, 2, 3, 4, 0)) {
            bar.getChildAt(position).performClick()
            idle()
            val fm = activity.supportFragmentManager
            // Tab fragments are the ones whose tag parses as an integer. The filter keeps those
            // that are added and not hidden, so exactly one should remain: for example tag "2"
            // after the third child is tapped.
            val shown = fm.fragments.filter { it.tag?.toIntOrNull() != null && it.isAdded && !it.isHidden }
            assertEquals("tab $position", 1, shown.size)
            assertTrue("tab $position shows ${shown[0]}", expected[position].isInstance(shown[0]))
            assertEquals(position.toString(), shown[0].tag)
            // The shown fragment's view must hang directly in mainFlContent, not merely be
            // attached somewhere in the activity.
            assertTrue(shown[0].view!!.parent === activity.findViewById(R.id.mainFlContent))
        }
        main.destroy() // frees the tab fragments that MainFrameManager keeps for the next main screen
    }

    @Test
    fun firstRunWithOverlayGrantedStillOffersPhoneBindingToAWeChatUser() {
        // login_type 1 is the value a Wx sign-in leaves behind in StartTest. It is stored before
        // the activity is built.
        SpMMKVUtils.put("login_type", 1)
        // Overlay permission is reported as granted, and the bind dialog must still appear on this
        // path.
        ShadowSettings.setCanDrawOverlays(true)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        // findFragmentByTag returns null when no dialog was added, and the is-check then fails.
        assertTrue(main.get().supportFragmentManager.findFragmentByTag("bind") is PhoneWxBindDialog)
        main.destroy()
    }
}
