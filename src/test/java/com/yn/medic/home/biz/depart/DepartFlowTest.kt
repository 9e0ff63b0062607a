/*
 * Both tests start from departmentDoctors. It opens DepartActivity for a hospital with
 * departmentGanged set, taps the first row of the given department list, follows the started
 * intent to DepartDetailActivity and waits until exactly two doctors are listed. The first test
 * goes on to a doctor's page and its intro and content tabs. The second calls a doctor from its
 * row and opens the full doctor list. setUp signs a patient in before each test, which also starts
 * the backend and clears the stored preferences.
 */
package com.yn.medic.home.biz.depart

import android.Manifest
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.misanix.common.bean.discover.note.NoteBean
import com.misanix.common.bean.homebiz.DoctorBean
import com.misanix.common.bean.homebiz.HospitalBean
import com.yn.medic.home.biz.HomeHost
import com.yn.medic.home.biz.R
import com.yn.medic.home.biz.doctor.DoctorActivity
import com.yn.medic.home.biz.doctor.DoctorDetailActivity
import com.yn.medic.home.biz.doctor.fragment.DoctorContentFragment
import com.yn.medic.home.biz.doctor.fragment.DoctorIntroduceFragment
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Departments → a child department → its doctors → a doctor's page with intro and content tabs;
 *  a department's doctor called from its row, and all its doctors under 更多医生. */
@RunWith(RobolectricTestRunner::class)
class DepartFlowTest {
    @Before
    fun setUp() = HomeHost.login()

    /**
     * Forces an exact 1080x1920 measure and layout, so tab pages and list rows get created and
     * bound although nothing is drawn.
     */
    private fun layout(view: View) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 1920)
    }

    /** Opens the seeded hospital's departments, taps the first row of [listId] and waits for that department's two doctors. */
    private fun departmentDoctors(listId: Int): Pair<DepartDetailActivity, RecyclerView> {
        val hospital = HospitalBean(id = 1, name = "Riverside Community Hospital", departmentGanged = true)
        val departs = HomeHost.start(DepartActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), DepartActivity::class.java).putExtra("hospital_info_key", hospital))
        val rows = departs.findViewById<RecyclerView>(listId)
        // The department rows come from the backend, so the tap waits until data has arrived.
        HomeHost.waitUntil("departments") { HomeHost.adapterOf(rows).data.isNotEmpty() }
        HomeHost.tapItem(rows, 0)
        val detail = HomeHost.next(departs, DepartDetailActivity::class.java)
        val doctors = detail.findViewById<RecyclerView>(R.id.rcvDoctor)
        // Both callers rely on the first row of their list leading to a department whose doctor
        // list settles at two.
        HomeHost.waitUntil("department doctors") { HomeHost.adapterOf(doctors).data.size == 2 }
        // doctors cannot be null here, because a missing list would have kept the wait above
        // failing until it timed out.
        return detail to doctors!!
    }

    @Test
    fun childDepartmentLeadsToItsDoctorsAndADoctorsPage() {
        val (detail, doctors) = departmentDoctors(R.id.rcvDepartChild)
        assertEquals(listOf("Dr. Li Na", "Dr. Wang Qiang"), HomeHost.adapterOf(doctors).data.map { (it as DoctorBean).name })
        HomeHost.tapItem(doctors, 0)

        val doctor = HomeHost.next(detail, DoctorDetailActivity::class.java)
        val account = doctor.findViewById<TextView>(R.id.tvAccount)!!
        HomeHost.waitUntil("doctor") { account.text.isNotEmpty() }
        assertEquals("小信号：20001", account.text.toString())
        val pages = { doctor.supportFragmentManager.fragments }
        // The tab pages appear only once the pager has a size, so each round lays out the window
        // again before it looks for the content fragment.
        HomeHost.waitUntil("tabs") { layout(doctor.window.decorView); pages().any { it is DoctorContentFragment } }
        val intro: Fragment = pages().filterIsInstance<DoctorIntroduceFragment>().single()
        HomeHost.waitUntil("intro") { layout(doctor.window.decorView); intro.view?.findViewById<TextView>(R.id.tvMajor) != null }
        assertEquals("Hypertension, heart failure", intro.requireView().findViewById<TextView>(R.id.tvMajor)!!.text.toString())
        val content = pages().filterIsInstance<DoctorContentFragment>().single()
        val notes = content.requireView().findViewById<RecyclerView>(R.id.rcvNote)
        // The notes load after their tab exists. They are compared as a set, so the order in which
        // they arrive does not matter.
        HomeHost.waitUntil("notes") { HomeHost.adapterOf(notes).data.size == 2 }
        assertEquals(setOf("Five habits for a healthy heart", "How to measure blood pressure at home"),
            HomeHost.adapterOf(notes).data.map { (it as NoteBean).title }.toSet())
    }

    @Test
    fun aDepartmentsDoctorIsCalledFromItsRowAndMoreDoctorsListsThem() {
        val (detail, doctors) = departmentDoctors(R.id.rcvDepartSys)
        // CALL_PHONE is granted before the tap so that the click starts a dial intent that can be
        // read from the activity's shadow.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE)
        // Layout binds the row holders; without it findViewHolderForAdapterPosition returns null.
        layout(detail.window.decorView)
        doctors.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.ivPhone)!!.performClick()
        // The intent is read right after the click, so the dial must be started synchronously.
        assertEquals("tel:13800000002", shadowOf(detail).nextStartedActivity.data.toString())

        detail.findViewById<View>(R.id.tvMore)!!.performClick()
        val more = HomeHost.next(detail, DoctorActivity::class.java).findViewById<RecyclerView>(R.id.rcvDoctor)
        HomeHost.waitUntil("the department's doctors") { HomeHost.adapterOf(more).data.size == 2 }
    }
}
