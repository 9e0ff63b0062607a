/*
 * Checks the patient file and health service screens. Each is opened from a ProfileLayout entry on
 * a bare host, through HomeHost helpers that start the host, capture the next activity and settle
 * pending work. Health notes and diet entries are created for a day three days back picked on the
 * calendar; switching days then shows them only on that day. pickDay pauses before each tap
 * because the screen drops taps that come too close together. The contract and health record tabs
 * are switched through the tab layout, and their results are checked on screen or in the backend
 * through PatientModel.
 */
package com.lorvozo.chat

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.appcompat.app.AppCompatActivity
import com.haibin.calendarview.CalendarView
import com.loper7.date_time_picker.DateTimePicker
import com.lorvozo.chat.mvp.model.PatientModel
import com.lorvozo.chat.ui.profile.ProfileLayout
import com.lorvozo.chat.ui.profile.fragment.HealthInfoFragment
import com.lorvozo.chat.ui.profile.patient.HealthServiceActivity
import com.lorvozo.chat.ui.profile.patient.PatientDietFileActivity
import com.lorvozo.chat.ui.profile.patient.PatientFileActivity
import com.lorvozo.chat.ui.profile.patient.PatientHealthNoteActivity
import com.misanix.common.bean.diet.DietBean
import com.misanix.common.bean.discover.note.HealthNoteBean
import com.misanix.common.util.spmm.SpMMKVUtils
import com.yn.medic.home.biz.HomeHost
import com.yn.medic.home.biz.HomeHost.adapterOf
import com.yn.medic.home.biz.HomeHost.waitUntil
import com.yn.medic.home.biz.third.RecommendDoctorActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.Calendar

/** Patient 10001's patient file and health service, opened from the "Me" tab, against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class PatientFileTest {

    @Before
    fun login() = HomeHost.login()

    /** An entry of the "Me" tab's body (the main screen's tab switching has its own test). */
    private fun <A : Activity> fromMe(entry: Int, cls: Class<A>): A {
        // A bare AppCompatActivity hosts the ProfileLayout, so the main screen is not needed.
        val host = HomeHost.start(AppCompatActivity::class.java)
        ProfileLayout(host, null).findViewById<View>(entry)!!.performClick()
        // Builds and returns the activity the entry started, as cls.
        return HomeHost.next(host, cls)
    }

    private fun service(row: Int, cls: Class<out Activity>): Activity {
        // Opens the health service page first, then the row that leads to cls.
        val service = fromMe(R.id.tvHealthService, HealthServiceActivity::class.java)
        service.findViewById<View>(row)!!.performClick()
        return HomeHost.next(service, cls).also { HomeHost.settle() }
    }

    /** A date tap on the calendar; taps closer than the screen's debounce are dropped, so pause first. */
    private fun pickDay(page: Activity, daysFromToday: Int, answered: Boolean = true) {
        // The day is counted from today's calendar date, e.g. -3 gives the date three days back.
        val day = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, daysFromToday) }
        HomeHost.pause()
        page.findViewById<CalendarView>(R.id.calendarView)!!
            .scrollToCalendar(day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1, day.get(Calendar.DAY_OF_MONTH))
        // With answered false the day's request is left pending, so a later pick can overtake it.
        if (answered) HomeHost.settle()
    }

    private fun tab(file: Activity, index: Int) {
        (file.findViewById<ViewGroup>(R.id.mTabLayout)!!.getChildAt(0) as ViewGroup).getChildAt(index).performClick()
        HomeHost.settle()
    }

    @Test
    fun healthNoteForAnEarlierDayShowsOnThatDay() {
        val notes = service(R.id.llNote, PatientHealthNoteActivity::class.java)
        val list = notes.findViewById<RecyclerView>(R.id.rcvHNote)
        // The note is created after the earlier day is picked, so it belongs to that day.
        pickDay(notes, -3)
        notes.findViewById<View>(R.id.ivCreate)!!.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        // tvTime opens the date-time picker inside the dialog.
        dialog.findViewById<View>(R.id.tvTime)!!.performClick()
        // Column 3 of the picker gets a down and then an up event at x 1, one pixel above its
        // bottom edge, 50 ms apart.
        val hour = dialog.findViewById<DateTimePicker>(R.id.picker)!!.getChildAt(3)
        val t = SystemClock.uptimeMillis()
        hour.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1f, hour.height - 1f, 0))
        hour.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1f, hour.height - 1f, 0))
        dialog.findViewById<EditText>(R.id.etBloodSugar)!!.setText("6.1")
        dialog.findViewById<View>(R.id.btnSubmit)!!.performClick()
        // The new note must appear in the list of the picked day.
        waitUntil("the new note") { adapterOf(list).data.size == 1 }

        pickDay(notes, 0)
        waitUntil("today without notes") { adapterOf(list).data.isEmpty() }
        pickDay(notes, -3)
        waitUntil("the note on its day") { adapterOf(list).data.size == 1 }
        // The note's record must hold exactly the one line "血糖：6.1", built from the entered value.
        assertEquals(listOf("血糖：6.1"), (adapterOf(list).data[0] as HealthNoteBean).record)

        // Another day picked before the first day's answer has arrived: only the later day is shown.
        pickDay(notes, -3, answered = false)
        pickDay(notes, 0)
        // Checked without waiting: the earlier day's answer, arriving later, must not replace
        // today's empty list.
        assertEquals(0, adapterOf(list).data.size)
    }

    @Test
    fun dietEntryForAnEarlierDayShowsOnThatDay() {
        // The cast gives access to the activity's own fragment manager, used for the dialog below.
        val diets = service(R.id.llService, PatientDietFileActivity::class.java) as PatientDietFileActivity
        val list = diets.findViewById<RecyclerView>(R.id.rcvDiet)
        pickDay(diets, -3)
        diets.findViewById<View>(R.id.ivCreate)!!.performClick()
        HomeHost.settle()
        // The create dialog is a fragment found by its "UserCreateDietDialog" tag, and its view is
        // searched directly.
        val dialog = diets.supportFragmentManager.findFragmentByTag("UserCreateDietDialog")!!.requireView()
        dialog.findViewById<View>(R.id.tvContent)!!.performClick()
        // Picks row 1 of the options popup opened from tvContent; the entry is expected to be
        // titled "Dinner".
        HomeHost.tapItem(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow!!.contentView
            .findViewById(R.id.rcvOptions), 1)
        dialog.findViewById<EditText>(R.id.etContent)!!.setText("Rice and fish")
        dialog.findViewById<View>(R.id.btnSubmit)!!.performClick()
        waitUntil("the new diet entry") { adapterOf(list).data.size == 1 }

        pickDay(diets, 0)
        waitUntil("today without entries") { adapterOf(list).data.isEmpty() }
        pickDay(diets, -3)
        waitUntil("the entry on its day") { adapterOf(list).data.size == 1 }
        val entry = adapterOf(list).data[0] as DietBean
        // The stored title and description list are compared together as a pair.
        assertEquals("Dinner" to listOf("Rice and fish"), entry.title to entry.describe)
    }

    @Test
    fun contractTabShowsTheStatusAndSignOpensTheDoctors() {
        // The phone is stored before the page opens, for the contract tab to use.
        SpMMKVUtils.put("user_phone", "13800000001")
        val file = fromMe(R.id.tvPatientFile, PatientFileActivity::class.java)
        // Tab 1 holds the contract status.
        tab(file, 1)
        // Waits until the status line reads "当前签约情况：未签约", as it does for the stored phone.
        waitUntil("the contract status") { file.findViewById<TextView>(R.id.tvStatus)!!.text.toString() == "当前签约情况：未签约" }
        file.findViewById<View>(R.id.btnSign)!!.performClick()
        // Signing must open the recommended doctors page.
        assertEquals(RecommendDoctorActivity::class.java.name, shadowOf(file).nextStartedActivity.component!!.className)
    }

    @Test
    fun healthRecordIsSaved() {
        val file = fromMe(R.id.tvPatientFile, PatientFileActivity::class.java) as PatientFileActivity
        tab(file, 2)
        // Tab 2 hosts the HealthInfoFragment, whose view is searched for the form.
        val page = file.supportFragmentManager.fragments.filterIsInstance<HealthInfoFragment>().first().requireView()
        val group = page.findViewById<ViewGroup>(R.id.ltHypertension)!!
        // The radio buttons of the hypertension group exist only after the record loads, and the
        // first one has id 0.
        waitUntil("the health record") { group.findViewById<RadioButton>(0) != null }
        assertEquals("nothing stored, nothing checked", -1, group.findViewById<RadioGroup>(R.id.rbtnGroup)!!.checkedRadioButtonId)
        // Clicking the first choice checks it before the form is submitted.
        group.findViewById<RadioButton>(0)!!.performClick()
        page.findViewById<View>(R.id.btnSubmit)!!.performClick()
        waitUntil("the saved record") {
            // Reads the record back from the backend until its hypertension field is 9, the value
            // this choice is expected to save.
            PatientModel().asyncPatientHealth(hashMapOf("imNumber" to "10001")).blockingFirst().data.hypertension == 9
        }
    }
}
