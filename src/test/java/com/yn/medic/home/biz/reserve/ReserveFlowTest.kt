package com.yn.medic.home.biz.reserve

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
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
import org.robolectric.Shadows.shadowOf

/** H21-H26: book a slot of a reservation project, find it in "mine", cancel it, and sign in by a scanned code. */
@RunWith(RobolectricTestRunner::class)
class ReserveFlowTest {
    @Before
    fun setUp() = HomeHost.login()

    @After
    fun tearDown() {
        System.clearProperty("qr.scan.content")
    }

    /** Home → detail → project page, whose slot list is loaded. */
    private fun openProject(): ReserveTermInfoActivity {
        val home = HomeHost.start(ReserveHomeActivity::class.java)
        val homeList = home.findViewById<RecyclerView>(R.id.rcvReserve)!!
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
        val day = java.util.Calendar.getInstance().apply { add(java.util.Calendar.DAY_OF_MONTH, 1) }
        term.findViewById<com.haibin.calendarview.CalendarView>(R.id.calendarView)!!.scrollToCalendar(
            day.get(java.util.Calendar.YEAR), day.get(java.util.Calendar.MONTH) + 1, day.get(java.util.Calendar.DAY_OF_MONTH))
        waitUntil("tomorrow's slots") { slots(term).none { it.id == 3 } && slots(term).isNotEmpty() }
        HomeHost.settle()
    }

    private fun slots(term: ReserveTermInfoActivity) =
        adapterOf(term.findViewById(R.id.rcvTime)).data.map { it as ReserveTermTimeBean }

    /** Picks the first slot, passes the server's pre-check and fills the form; returns the form. */
    private fun book(term: ReserveTermInfoActivity, name: String?): ReserveFormActivity {
        tapItem(term.findViewById(R.id.rcvTime), 0)
        term.findViewById<View>(R.id.btnReserve)!!.performClick()
        val form = next(term, ReserveFormActivity::class.java)
        val rows = form.findViewById<ViewGroup>(R.id.llContainer)!!
        waitUntil("form fields") { rows.childCount > 0 }
        if (name != null) findEdit(rows, 1).setText(name)
        return form
    }

    private fun findEdit(v: View, fieldId: Int): EditText =
        if (v is EditText && v.tag == fieldId) v
        else (0 until ((v as? ViewGroup)?.childCount ?: 0)).firstNotNullOf { runCatching { findEdit((v as ViewGroup).getChildAt(it), fieldId) }.getOrNull() }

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
        assertEquals(2, slot.surplus)

        val form = book(term, name = null)
        form.findViewById<View>(R.id.btnReserve)!!.performClick()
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
        assertEquals(slot.surplus - 1, slots(term).first { it.id == slot.id }.surplus)
        assertEquals("取消预约", term.findViewById<TextView>(R.id.btnReserve)!!.text.toString())
        pause()
        term.findViewById<View>(R.id.btnReserve)!!.performClick()
        waitUntil("the cancel to finish the page") { term.isFinishing }

        term = openProject()
        pickTomorrow(term)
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
        val info = next(mine.supportFragmentManager.fragments.first().requireActivity(), ReserveMineInfoActivity::class.java)
        waitUntil("the order details") { info.findViewById<TextView>(R.id.ltState)!!.text.toString() == "已预约" }
        val sign = info.findViewById<View>(R.id.btnSign)!!
        assertEquals(View.VISIBLE, sign.visibility)

        // The sign-in code on the desk: the business QR type with "<appointmentId>-<projectId>".
        System.setProperty("qr.scan.content", """{"type":10001,"data":"1-1"}""")
        sign.performClick()
        waitUntil("the signed-in state") { info.findViewById<TextView>(R.id.ltState)!!.text.toString() == "已签到" }
        assertEquals(View.GONE, sign.visibility)
        assertEquals(View.VISIBLE, info.findViewById<View>(R.id.llSignTime)!!.visibility)
    }
}
