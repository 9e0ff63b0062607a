/*
 * Walks the reservation screens end to end against the backend. openProject goes home, then to the
 * activity detail, then to the project page, and waits for slot data; pickTomorrow, book and
 * mineOrders build on that page in that order. The tests cover booking a slot with a
 * required-field check, seeing the order in "mine", the slot's surplus dropping by one and
 * returning after cancel, signing in with a QR payload supplied through the "qr.scan.content"
 * system property, favouriting an activity and sharing it as a chat card, and searching orders by
 * keyword. Some tests seed an order straight through the backend with bookTodayOnServer instead of
 * the UI.
 */
package com.yn.medic.home.biz.reserve

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.lorvozo.backend.BackendServer
import com.misanix.common.util.spmm.SpMMKVUtils
import com.tencent.imsdk.v2.IMStore
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tuicore.TUIConfig
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomReserveShareBean
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageParser
import com.tencent.qcloud.tuikit.tuiconversation.classicui.page.TUIRecentConversationActivity
import com.misanix.common.bean.reserve.ReserveOrderBean
import com.misanix.common.bean.reserve.ReserveTermTimeBean
import com.yn.medic.home.biz.HomeHost
import com.yn.medic.home.biz.HomeHost.adapterOf
import com.yn.medic.home.biz.HomeHost.next
import com.yn.medic.home.biz.HomeHost.pause
import com.yn.medic.home.biz.HomeHost.tapItem
import com.yn.medic.home.biz.HomeHost.waitUntil
import com.yn.medic.home.biz.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Book a slot of a reservation project, find it in "mine" and by search, cancel it, sign in by a scanned code; favourite and share an activity. */
@RunWith(RobolectricTestRunner::class)
class ReserveFlowTest {
    @Before
    fun setUp() = HomeHost.login()

    @After
    fun tearDown() {
        // The scan payload is a JVM-wide system property, so it is cleared after each test to keep
        // it from reaching the next one.
        System.clearProperty("qr.scan.content")
    }

    /** Home → detail → project page, whose slot list is loaded. */
    private fun openProject(): ReserveTermInfoActivity {
        val home = HomeHost.start(ReserveHomeActivity::class.java)
        val homeList = home.findViewById<RecyclerView>(R.id.rcvReserve)!!
        // Each step waits for its list's data before tapping row 0, because the rows load after
        // the activity starts.
        waitUntil("reservation activities") { adapterOf(homeList).data.isNotEmpty() }
        tapItem(homeList, 0)
        val detail = next(home, ReserveDetailActivity::class.java)
        val terms = detail.findViewById<RecyclerView>(R.id.rcvReserve)!!
        waitUntil("projects") { adapterOf(terms).data.isNotEmpty() }
        tapItem(terms, 0)
        val term = next(detail, ReserveTermInfoActivity::class.java)
        waitUntil("time slots") { adapterOf(term.findViewById(R.id.rcvTime)).data.isNotEmpty() }
        HomeHost.settle()
        return term
    }

    /** A tap on a day of the calendar: that day's slots are loaded. */
    private fun pickTomorrow(term: ReserveTermInfoActivity) {
        // Tomorrow comes from the local calendar. Calendar.MONTH is zero-based, so a Calendar
        // month of 0 is passed to scrollToCalendar as 1.
        val day = java.util.Calendar.getInstance().apply { add(java.util.Calendar.DAY_OF_MONTH, 1) }
        term.findViewById<com.haibin.calendarview.CalendarView>(R.id.calendarView)!!.scrollToCalendar(
            day.get(java.util.Calendar.YEAR), day.get(java.util.Calendar.MONTH) + 1, day.get(java.util.Calendar.DAY_OF_MONTH))
        // The wait ends only once slot 3 has left the list and other slots are shown. Slot 3 is
        // today's slot, the one bookTodayOnServer books, so its absence means the list has
        // switched to the picked day.
        waitUntil("tomorrow's slots") { slots(term).none { it.id == 3 } && slots(term).isNotEmpty() }
        HomeHost.settle()
    }

    /**
     * The adapter data is untyped here, so each item is cast to ReserveTermTimeBean; any other
     * item type throws ClassCastException.
     */
    private fun slots(term: ReserveTermInfoActivity) =
        adapterOf(term.findViewById(R.id.rcvTime)).data.map { it as ReserveTermTimeBean }

    /** Picks the first slot, passes the server's pre-check and fills the form; returns the form. */
    private fun book(term: ReserveTermInfoActivity, name: String?): ReserveFormActivity {
        tapItem(term.findViewById(R.id.rcvTime), 0)
        term.findViewById<View>(R.id.btnReserve)!!.performClick()
        val form = next(term, ReserveFormActivity::class.java)
        val rows = form.findViewById<ViewGroup>(R.id.llContainer)!!
        waitUntil("form fields") { rows.childCount > 0 }
        // Field 1 is the EditText tagged with field id 1. A null name leaves it empty, which
        // exercises the required-field check.
        if (name != null) findEdit(rows, 1).setText(name)
        return form
    }

    /**
     * Depth-first search for the EditText whose tag equals fieldId. A non-matching leaf yields an
     * empty range, and firstNotNullOf then throws; runCatching turns that into null, so the search
     * moves on to the next sibling. If no view in the tree matches, the exception escapes to the
     * caller.
     */
    private fun findEdit(v: View, fieldId: Int): EditText =
        if (v is EditText && v.tag == fieldId) v
        else (0 until ((v as? ViewGroup)?.childCount ?: 0)).firstNotNullOf { runCatching { findEdit((v as ViewGroup).getChildAt(it), fieldId) }.getOrNull() }

    /**
     * Leaves the result page through its done button and returns the orders in the
     * ReserveMineActivity tab whose fragment has reserve_tab_key 0. list is re-read on every
     * check, because that fragment's view may not exist yet.
     */
    private fun mineOrders(from: ReserveResultActivity): List<ReserveOrderBean> {
        from.findViewById<View>(R.id.btnDone)!!.performClick()
        val mine = next(from, ReserveMineActivity::class.java)
        var list: RecyclerView? = null
        waitUntil("my reservations") {
            list = mine.supportFragmentManager.fragments.filterIsInstance<com.yn.medic.home.biz.reserve.fragment.ReserveFragment>()
                .firstOrNull { it.arguments?.getInt("reserve_tab_key") == 0 }?.view?.findViewById(R.id.rcvReserve)
            adapterOf(list).data.isNotEmpty()
        }
        return adapterOf(list).data.map { it as ReserveOrderBean }
    }

    @Test
    fun bookingNeedsRequiredFieldsListsTheOrderAndCancels() {
        var term = openProject()
        pickTomorrow(term)
        val slot = slots(term)[0]
        // The chosen slot starts with a surplus of 2, the value the later steps compare against.
        assertEquals(2, slot.surplus)

        val form = book(term, name = null)
        form.findViewById<View>(R.id.btnReserve)!!.performClick()
        // Idling the main looper makes any activity a submission would start visible before the
        // null check.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertNull("an empty required field must not submit", shadowOf(form).nextStartedActivity)

        pause()
        findEdit(form.findViewById(R.id.llContainer)!!, 1).setText("Zhang Wei")
        form.findViewById<View>(R.id.btnReserve)!!.performClick()
        val orders = mineOrders(next(form, ReserveResultActivity::class.java))
        assertEquals(1, orders.size)
        assertEquals("Heart health day", orders[0].title)
        assertEquals("Zhang Wei", orders[0].username)

        term = openProject()
        // After the booking, the same slot, found by id, shows one place fewer, so 2 becomes 1.
        assertEquals(slot.surplus - 1, slots(term).first { it.id == slot.id }.surplus)
        // With an order in place the project button offers cancellation, and pressing it cancels
        // and finishes the page.
        assertEquals("取消预约", term.findViewById<TextView>(R.id.btnReserve)!!.text.toString())
        pause()
        term.findViewById<View>(R.id.btnReserve)!!.performClick()
        waitUntil("the cancel to finish the page") { term.isFinishing }

        term = openProject()
        pickTomorrow(term)
        // A fresh project page on tomorrow shows the slot back at its original surplus of 2.
        assertEquals(slot.surplus, slots(term).first { it.id == slot.id }.surplus)
    }

    @Test
    fun signInByScannedCodeOnTheDay() {
        val form = book(openProject(), name = "Zhang Wei")
        form.findViewById<View>(R.id.btnReserve)!!.performClick()
        val result = next(form, ReserveResultActivity::class.java)
        result.findViewById<View>(R.id.btnDone)!!.performClick()
        val mine = next(result, ReserveMineActivity::class.java)
        var list: RecyclerView? = null
        waitUntil("my reservations") {
            list = mine.supportFragmentManager.fragments.filterIsInstance<com.yn.medic.home.biz.reserve.fragment.ReserveFragment>()
                .firstOrNull { it.arguments?.getInt("reserve_tab_key") == 0 }?.view?.findViewById(R.id.rcvReserve)
            adapterOf(list).data.isNotEmpty()
        }
        tapItem(list, 0)
        // The detail screen is started from the fragment's host activity, so that activity is
        // passed to next as the starter.
        val info = next(mine.supportFragmentManager.fragments.first().requireActivity(), ReserveMineInfoActivity::class.java)
        // 已预约 is the state shown before sign-in; the scan below must turn it into 已签到.
        waitUntil("the order details") { info.findViewById<TextView>(R.id.ltState)!!.text.toString() == "已预约" }
        val sign = info.findViewById<View>(R.id.btnSign)!!
        assertEquals(View.VISIBLE, sign.visibility)

        // The sign-in code on the desk: the business QR type with "<appointmentId>-<projectId>".
        System.setProperty("qr.scan.content", """{"type":10001,"data":"1-1"}""")
        // The click takes the payload set just above as the scanned code. After sign-in the button
        // hides and the sign-time row appears.
        sign.performClick()
        waitUntil("the signed-in state") { info.findViewById<TextView>(R.id.ltState)!!.text.toString() == "已签到" }
        assertEquals(View.GONE, sign.visibility)
        assertEquals(View.VISIBLE, info.findViewById<View>(R.id.llSignTime)!!.visibility)
    }

    /** Today's slot of the first project, booked for patient 10001 straight through the backend. */
    private fun bookTodayOnServer() {
        // Builds the submit endpoint's JSON body: appointment 1, project 1 and slot 3, with ofdata
        // holding the form answers as a JSON string nested inside the JSON.
        val order = JsonObject().apply {
            addProperty("appointmentId", 1); addProperty("projectId", 1); addProperty("aSlotsId", 3)
            addProperty("ofdata", """[{"fieldName":"Name","fieldValue":"Zhang Wei"}]""")
        }
        // The call returns a triple whose first value is the status. Any value other than 200
        // fails the test before the UI is touched.
        assertEquals(200, BackendServer.backend.call("POST", "appointmentinfo/submit", order, SpMMKVUtils.getString("token")).first)
    }

    /**
     * Works like next, but for screens started from the application context. It drains started
     * intents until one names cls, then starts that activity with it.
     */
    private fun <A : android.app.Activity> routed(cls: Class<A>): A {
        var intent: android.content.Intent? = null
        waitUntil("${cls.simpleName} to be routed to") {
            intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.takeIf { it.component?.className == cls.name }
            intent != null
        }
        return HomeHost.start(cls, intent)
    }

    @Test
    fun activityIsFavouredAndSharedIntoAChat() {
        val app = RuntimeEnvironment.getApplication()
        // The chat UI starts its screens from this context, so the context is set before sharing.
        TUIConfig.setAppContext(app)
        IMStore.reset()
        V2TIMManager.getInstance().login("10001", "", null)
        // This message between 20001 and 10001 gives the recent-chat picker a conversation to
        // list, and row 0 below is where the card is sent.
        IMStore.sendAs("20001", V2TIMManager.getMessageManager().createTextMessage("hello"), "10001", null)
        val home = HomeHost.start(ReserveHomeActivity::class.java)
        waitUntil("reservation activities") { adapterOf(home.findViewById(R.id.rcvReserve)).data.isNotEmpty() }
        tapItem(home.findViewById(R.id.rcvReserve), 0)
        val detail = next(home, ReserveDetailActivity::class.java)
        // The activity's title and action buttons live in the adapter's header layout, not in a
        // row.
        val header = adapterOf(detail.findViewById(R.id.rcvReserve)).headerLayout!!
        waitUntil("the activity's header") { header.findViewById<TextView>(R.id.tvTitle)!!.text.toString() == "Heart health day" }

        header.findViewById<View>(R.id.tvCollect)!!.performClick()
        val ask = JsonObject().apply { addProperty("appointmentId", 1) }
        // The favourite is confirmed on the server: the detail endpoint is queried until
        // isFavorite reads 1.
        waitUntil("the favourite") {
            (BackendServer.backend.call("GET", "appointmentinfo/detail", ask, SpMMKVUtils.getString("token")).third as JsonObject).get("isFavorite").asInt == 1
        }

        header.findViewById<View>(R.id.tvShare)!!.performClick()
        // The share dialog's private option routes to the conversation picker.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvPrivate)!!.performClick()
        val picker = routed(TUIRecentConversationActivity::class.java)
        val chats = picker.findViewById<RecyclerView>(com.tencent.qcloud.tuikit.tuiconversation.R.id.rcvConversation)
        waitUntil("recent chats") { adapterOf(chats).data.isNotEmpty() }
        tapItem(chats, 0)
        val send = ShadowDialog.getLatestDialog()
        send.findViewById<EditText>(com.misanix.common.R.id.etContent)!!.setText("see you there")
        send.findViewById<View>(com.misanix.common.R.id.tvSubmit)!!.performClick()
        var history: List<V2TIMMessage> = emptyList()
        waitUntil("the card in the chat") {
            // The history request is re-issued on every check. history changes only in onSuccess,
            // so an error leaves the last list in place.
            V2TIMManager.getMessageManager().getC2CHistoryMessageList("20001", 20, null, object : V2TIMValueCallback<List<V2TIMMessage>> {
                override fun onSuccess(list: List<V2TIMMessage>) { history = list }
                override fun onError(code: Int, desc: String?) {}
            })
            history.any { it.textElem?.text == "see you there" }
        }
        // Each message is parsed and only share beans are kept; first throws if none of the
        // messages is a share card.
        val card = history.map { ChatMessageParser.parseMessage(it) }.filterIsInstance<CustomReserveShareBean>().first()
        // Comparing pairs checks the card's activity id and title in one assertion.
        assertEquals(1 to "Heart health day", card.reserveId to card.title)
    }

    @Test
    fun projectPageSignsInByScannedCodeAndOpensTheOrder() {
        TUIConfig.setAppContext(RuntimeEnvironment.getApplication())
        bookTodayOnServer()
        val term = openProject()
        val button = term.findViewById<TextView>(R.id.btnReserve)!!
        // With today's order already booked on the server, the project button offers sign-in
        // instead of booking.
        assertEquals("去签到", button.text.toString())
        System.setProperty("qr.scan.content", """{"type":10001,"data":"1-1"}""")
        button.performClick()
        waitUntil("the sign-in result") { button.text.toString() == "签到成功" }
        val buttons = ArrayList<View>()
        // The dialog button is found by its text in the window's view tree; single fails if zero
        // or several views match.
        ShadowDialog.getLatestDialog().window!!.decorView.findViewsWithText(buttons, "去查看", View.FIND_VIEWS_WITH_TEXT)
        buttons.single().performClick()
        val info = routed(ReserveMineInfoActivity::class.java)
        waitUntil("the signed-in order") { info.findViewById<TextView>(R.id.ltState)!!.text.toString() == "已签到" }
    }

    @Test
    fun mineSearchFindsOrdersByKeyword() {
        bookTodayOnServer()
        val mine = HomeHost.start(ReserveMineActivity::class.java)
        mine.findViewById<View>(R.id.llQuery)!!.performClick()
        val search = next(mine, ReserveSearchActivity::class.java)
        val rows = search.findViewById<RecyclerView>(R.id.rcvReserve)
        // Before any keyword is entered, the search lists every order, which here is the one
        // seeded order.
        waitUntil("all orders") { adapterOf(rows).data.size == 1 }
        // Each pair is a keyword and its expected hit count: "dental" finds 0, and lowercase "ecg"
        // finds 1, the "ECG screening" order. Because "ecg" comes last, that order is left as row
        // 0.
        for ((word, found) in listOf("dental" to 0, "ecg" to 1)) {
            pause()
            search.findViewById<EditText>(R.id.etContent)!!.setText(word)
            search.findViewById<View>(R.id.tvSearch)!!.performClick()
            waitUntil("orders matching $word") { adapterOf(rows).data.size == found }
            HomeHost.settle()
        }
        assertEquals("ECG screening", (adapterOf(rows).data[0] as ReserveOrderBean).name)
        tapItem(rows, 0)
        val info = next(search, ReserveMineInfoActivity::class.java)
        waitUntil("the order") { info.findViewById<TextView>(R.id.ltState)!!.text.toString() == "已预约" }
    }
}
