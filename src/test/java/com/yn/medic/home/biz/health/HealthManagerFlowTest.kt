/*
 * Signs in and opens HealthManagerActivity, then adds a blood pressure note and a diet entry
 * through the dialog that each page's ivCreate opens. Each entry is checked by moving the calendar
 * to yesterday and back to today. Page fragments are found by polling the activity's fragment
 * manager, and each dialog is found by its tag in that page's child fragment manager. The checks
 * rely on each entry being stored for today and on each page reloading its list for the picked
 * day.
 */
package com.yn.medic.home.biz.health

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.haibin.calendarview.CalendarView
import com.misanix.common.bean.diet.DietBean
import com.misanix.common.bean.discover.note.HealthNoteBean
import com.yn.medic.home.biz.HomeHost
import com.yn.medic.home.biz.HomeHost.adapterOf
import com.yn.medic.home.biz.HomeHost.tapItem
import com.yn.medic.home.biz.HomeHost.waitUntil
import com.yn.medic.home.biz.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Calendar

/** A health note and a diet entry added for today show on today's calendar day only. */
@RunWith(RobolectricTestRunner::class)
class HealthManagerFlowTest {
    /**
     * Moves the page's calendar to today plus daysFromToday. Calendar months start at 0 while
     * scrollToCalendar takes 1 to 12, hence the + 1. On March 1, -1 rolls back to the last day of
     * February.
     */
    private fun pickDay(page: Fragment, daysFromToday: Int) {
        val day = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, daysFromToday) }
        page.requireView().findViewById<CalendarView>(R.id.calendarView)!!
            .scrollToCalendar(day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1, day.get(Calendar.DAY_OF_MONTH))
        // settle lets the reload for the new day arrive before the caller waits on the list.
        HomeHost.settle()
    }

    @Test
    fun noteAndDietShowOnTheirDay() {
        HomeHost.login()
        val page = HomeHost.start(HealthManagerActivity::class.java)
        var notes: HealthNoteFileFragment? = null
        waitUntil("the health notes page") {
            notes = page.supportFragmentManager.fragments.filterIsInstance<HealthNoteFileFragment>().firstOrNull()
            notes?.view != null
        }
        // settle lets the page's first list load finish before the create tap.
        HomeHost.settle()

        page.findViewById<View>(R.id.ivCreate)!!.performClick()
        HomeHost.settle()
        // The create dialog belongs to the notes page, not to the activity, so it is looked up in
        // that page's child fragment manager.
        val noteDialog = notes!!.childFragmentManager.findFragmentByTag("UserCreateNoteDialog")!!.requireView()
        noteDialog.findViewById<View>(R.id.tvTime)!!.performClick()
        HomeHost.settle()
        assertTrue(noteDialog.findViewById<TextView>(R.id.tvTime)!!.text.isNotEmpty()) // the shown time, accepted as it is
        noteDialog.findViewById<EditText>(R.id.etBloodHigh)!!.setText("130")
        noteDialog.findViewById<EditText>(R.id.etBloodLow)!!.setText("85")
        noteDialog.findViewById<View>(R.id.btnSubmit)!!.performClick()
        val noteList = notes!!.requireView().findViewById<RecyclerView>(R.id.rcvHNote)
        // One row shows the note was saved and today's list was loaded again.
        waitUntil("the new note") { adapterOf(noteList).data.size == 1 }

        pickDay(notes!!, -1)
        waitUntil("yesterday without notes") { adapterOf(noteList).data.isEmpty() }
        pickDay(notes!!, 0)
        waitUntil("today's note") { adapterOf(noteList).data.size == 1 }
        assertEquals(listOf("血压：高压130,低压85"), (adapterOf(noteList).data[0] as HealthNoteBean).record)

        // The diet tab, then its "+".
        (page.findViewById<ViewGroup>(R.id.mTabLayout)!!.getChildAt(0) as ViewGroup).getChildAt(1).performClick()
        var diets: HealthDietFileFragment? = null
        waitUntil("the diet page") {
            diets = page.supportFragmentManager.fragments.filterIsInstance<HealthDietFileFragment>().firstOrNull()
            diets?.view != null
        }
        HomeHost.settle()
        // pause waits out the 600 ms in which a button ignores a repeated tap, before ivCreate is
        // tapped a second time.
        HomeHost.pause()
        page.findViewById<View>(R.id.ivCreate)!!.performClick()
        HomeHost.settle()
        val dietDialog = diets!!.childFragmentManager.findFragmentByTag("UserCreateDietDialog")!!.requireView()
        dietDialog.findViewById<View>(R.id.tvContent)!!.performClick()
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow!!
        // Row 0 of the meal pop-up is the title later asserted as "Breakfast".
        tapItem(popup.contentView.findViewById<RecyclerView>(R.id.rcvOptions), 0)
        dietDialog.findViewById<EditText>(R.id.etContent)!!.setText("Oatmeal and milk")
        dietDialog.findViewById<View>(R.id.btnSubmit)!!.performClick()
        val dietList = diets!!.requireView().findViewById<RecyclerView>(R.id.rcvDiet)
        waitUntil("the new diet entry") { adapterOf(dietList).data.size == 1 }

        pickDay(diets!!, -1)
        waitUntil("yesterday without diet entries") { adapterOf(dietList).data.isEmpty() }
        pickDay(diets!!, 0)
        waitUntil("today's diet entry") { adapterOf(dietList).data.size == 1 }
        val entry = adapterOf(dietList).data[0] as DietBean
        assertEquals("Breakfast", entry.title)
        // The typed text is stored as the single item of the entry's describe list.
        assertEquals(listOf("Oatmeal and milk"), entry.describe)
    }
}
