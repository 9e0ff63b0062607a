/*
 * Checks the notice list and detail screens against a seeded backend. setUp starts the backend
 * server and initialises MMKV storage before any activity is built. The list test lays the
 * RecyclerView out by hand, taps the first row's button and then the row itself, and expects both
 * taps to start the web viewer; the second tap carries the notice body as HTML in "web_url_key".
 * The detail test opens notice 2 by id and waits for its body text.
 */
package com.yn.medic.home.biz.notice

import com.yn.medic.home.biz.HomeHost.waitUntil
import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorvozo.backend.BackendServer
import com.misanix.common.component.WebViewerActivity
import com.misanix.common.util.spmm.SpMMKVUtils
import com.yn.medic.home.biz.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The notice list shows the seeded notices, newest first; a tap on the row or its 查看详情 opens its full text. */
@RunWith(RobolectricTestRunner::class)
class NoticeScreensTest {
    @Before
    fun setUp() {
        BackendServer.start()
        SpMMKVUtils.initMmkv(RuntimeEnvironment.getApplication())
    }

    @Test
    fun listOpensTheTappedNoticesFullText() {
        val activity = Robolectric.buildActivity(NoticeActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rcvNotice)!!
        // Both the adapter and the laid-out child views need at least two rows before the first
        // row can be checked as the newest.
        waitUntil("the list") { (list.adapter?.itemCount ?: 0) >= 2 && list.childCount >= 2 }
        // A manual measure and a fixed 1080 by 1920 layout give the rows their bounds before they
        // are read and tapped.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        val first = list.getChildAt(0)
        assertEquals("Free blood pressure checks this week", first.findViewById<TextView>(R.id.tvTitle)!!.text.toString())
        first.findViewById<TextView>(R.id.tvNotice)!!.performClick()
        assertEquals(WebViewerActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // Without this pause the second tap lands inside the guard and starts nothing, so
        // nextStartedActivity would come back null.
        Thread.sleep(600) // past the 500 ms double-tap guard (wall clock)
        first.performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(WebViewerActivity::class.java.name, next.component!!.className)
        assertEquals("<p>Free blood pressure checks every morning this week in the hall.</p>", next.getStringExtra("web_url_key"))
    }

    @Test
    fun detailRendersTheNoticeBody() {
        // Notice id 2 is passed as an Int extra under "notice_id_key", and the body asserted below
        // belongs to that seeded notice.
        val intent = Intent(RuntimeEnvironment.getApplication(), NoticeInfoActivity::class.java).putExtra("notice_id_key", 2)
        val activity = Robolectric.buildActivity(NoticeInfoActivity::class.java, intent).setup().get()
        val content = activity.findViewById<TextView>(R.id.tvContent)!!
        waitUntil("the list") { content.text.isNotEmpty() }
        // The rendered text doubles as the assertion message, so a failure shows what was actually
        // displayed.
        assertTrue(content.text.toString(), content.text.toString().contains("During the holiday the clinic opens 9:00 to 12:00."))
    }
}
