/*
 * setUp only starts the backend and initialises MMKV, with no sign-in, and each test builds
 * DoctorActivity directly for a hospital id. The first test narrows the list with a typed keyword
 * through the search editor action. The second checks paging, where the first load brings 20 rows
 * and load-more adds one, and then filters by the department list, whose first entry is 全部科室.
 */
package com.yn.medic.home.biz.doctor

import com.yn.medic.home.biz.HomeHost.waitUntil
import android.content.Intent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.lorvozo.backend.BackendServer
import com.misanix.common.bean.homebiz.HospitalBean
import com.misanix.common.util.spmm.SpMMKVUtils
import com.yn.medic.home.biz.R
import com.yn.medic.home.biz.adapter.DepartDoctorAdapter
import com.yn.medic.home.biz.adapter.DepartParentAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The hospital's doctor list, filtered by a keyword typed in the search box or by a department, and paged. */
@RunWith(RobolectricTestRunner::class)
class DoctorActivityTest {
    @Before
    fun setUp() {
        BackendServer.start()
        // MMKV is initialised with its default directory here, not the directory under filesDir
        // that login uses.
        SpMMKVUtils.initMmkv(RuntimeEnvironment.getApplication())
    }

    @Test
    fun keywordFiltersTheDoctors() {
        val intent = Intent(RuntimeEnvironment.getApplication(), DoctorActivity::class.java)
            .putExtra("hospital_info_key", HospitalBean(id = 1))
        val activity = Robolectric.buildActivity(DoctorActivity::class.java, intent).setup().get()
        val adapter = activity.findViewById<RecyclerView>(R.id.rcvDoctor)!!.adapter as DepartDoctorAdapter
        waitUntil("the list") { adapter.data.size == 2 }
        val input = activity.findViewById<EditText>(R.id.etContent)!!
        input.setText("wang")
        // onEditorAction with IME_ACTION_SEARCH acts in place of the keyboard's search key; the
        // test relies on it to send the typed keyword.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitUntil("the list") { adapter.data.size == 1 }
        assertEquals("Dr. Wang Qiang", adapter.data[0].name)
    }

    @Test
    fun pagesTwentyAtATimeAndADepartmentFilters() {
        val intent = Intent(RuntimeEnvironment.getApplication(), DoctorActivity::class.java)
            .putExtra("hospital_info_key", HospitalBean(id = 2))
        val activity = Robolectric.buildActivity(DoctorActivity::class.java, intent).setup().get()
        val adapter = activity.findViewById<RecyclerView>(R.id.rcvDoctor)!!.adapter as DepartDoctorAdapter
        // Hospital 2 has 21 doctors in the backend: the first page brings 20 and leaves load-more
        // enabled.
        waitUntil("the list") { adapter.data.size == 20 }
        assertTrue(adapter.loadMoreModule.isEnableLoadMore)
        adapter.loadMoreModule.loadMoreToLoading()
        waitUntil("the list") { adapter.data.size == 21 }
        // After the second request adds only one row, load-more is switched off.
        assertFalse(adapter.loadMoreModule.isEnableLoadMore)

        val parents = activity.findViewById<RecyclerView>(R.id.rcvParent)!!.adapter as DepartParentAdapter
        assertEquals(listOf("全部科室", "General Practice", "Pediatrics"), parents.data.map { it.name })
        // Position 2 is Pediatrics in the list just asserted; the listener is called directly, the
        // same way a row tap reaches it.
        parents.getOnItemClickListener()!!.onItemClick(parents, activity.findViewById(R.id.rcvParent)!!, 2)
        waitUntil("the list") { adapter.data.size == 1 }
        assertEquals("Dr. Sun Li", adapter.data[0].name)
    }
}
