/*
 * Opens DrugActivity for hospital 1 with a phone number and runs its checks in one sequence. The
 * first load brings two drugs and an update time. A keyword search narrows the list, and a search
 * with no match empties it and sets the empty view. Tapping tvCall then starts a dial intent with
 * the hospital's number. The order matters because each search replaces the adapter data that the
 * previous step asserted.
 */
package com.yn.medic.home.biz.drug

import com.yn.medic.home.biz.HomeHost.waitUntil
import android.Manifest
import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorvozo.backend.BackendServer
import com.misanix.common.bean.homebiz.HospitalBean
import com.misanix.common.util.spmm.SpMMKVUtils
import com.yn.medic.home.biz.R
import com.yn.medic.home.biz.adapter.DrugMedicalAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The hospital's drug catalogue, searched by name; a search without match shows the empty view; 药房电话 dials the hospital. */
@RunWith(RobolectricTestRunner::class)
class DrugActivityTest {
    @Before
    fun setUp() {
        BackendServer.start()
        SpMMKVUtils.initMmkv(RuntimeEnvironment.getApplication())
    }

    @Test
    fun searchFindsByNameAnEmptyResultShowsTheEmptyViewAndTheCallDialsThePharmacy() {
        val intent = Intent(RuntimeEnvironment.getApplication(), DrugActivity::class.java)
            .putExtra("hospital_info_key", HospitalBean(id = 1, tel = "02100000000"))
        val activity = Robolectric.buildActivity(DrugActivity::class.java, intent).setup().get()
        val adapter = activity.findViewById<RecyclerView>(R.id.rcvDrug)!!.adapter as DrugMedicalAdapter
        // The catalogue arrives from the backend after setup, so the update time is read only once
        // the two rows are in.
        waitUntil("the list") { adapter.data.size == 2 }
        assertEquals("更新于：2024-06-01", activity.findViewById<TextView>(R.id.tvTime)!!.text.toString())

        val input = activity.findViewById<EditText>(R.id.etContent)!!
        input.setText("aspirin")
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // The lower-case keyword finds "Aspirin", so matching ignores letter case.
        waitUntil("the list") { adapter.data.size == 1 }
        assertEquals("Aspirin", adapter.data[0].name)
        // A search with results must not leave an empty view from earlier.
        assertFalse(adapter.hasEmptyView())

        input.setText("Insulin")
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitUntil("the list") { adapter.data.isEmpty() }
        // A search with no results sets the adapter's empty view instead of leaving a blank list.
        assertTrue(adapter.hasEmptyView())

        // CALL_PHONE is granted before the tap so that the click starts the dial intent read just
        // below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE)
        activity.findViewById<View>(R.id.tvCall)!!.performClick()
        assertEquals("tel:02100000000", shadowOf(activity).nextStartedActivity.data.toString())
    }
}
