/*
 * Drives one anonymous complaint from form to detail against the test backend, after
 * HomeHost.login has signed a patient in. ComplaintActivity opens with a hospital extra, and the
 * form fragment is filled and submitted. Each following screen is reached through HomeHost.next,
 * which waits for the intent the previous screen started and then launches it. The photo is placed
 * straight into the upload grid's adapter, so the submit path uploads a real PNG written to the
 * cache. Every screen's views are read only after waitUntil has seen the data the backend sent
 * back.
 */
package com.yn.medic.home.biz.complaint

import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.luck.picture.lib.entity.LocalMedia
import com.misanix.common.bean.homebiz.ComplaintBean
import com.misanix.common.bean.homebiz.HospitalBean
import com.misanix.common.bean.upload.MediaParamBean
import com.yn.medic.home.biz.HomeHost
import com.yn.medic.home.biz.HomeHost.adapterOf
import com.yn.medic.home.biz.HomeHost.next
import com.yn.medic.home.biz.HomeHost.tapItem
import com.yn.medic.home.biz.HomeHost.waitUntil
import com.yn.medic.home.biz.R
import com.yn.medic.home.biz.adapter.GridImageAdapter
import com.yn.medic.home.biz.complaint.fragment.ComplaintFragment
import com.yn.medic.home.biz.complaint.hospital.ComplaintAnonymousFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** An anonymous complaint with a photo is uploaded, submitted, listed under "my complaints" and opened. */
@RunWith(RobolectricTestRunner::class)
class ComplaintFlowTest {
    @Test
    fun anonymousComplaintWithPhotoShowsInMine() {
        HomeHost.login()
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, ComplaintActivity::class.java).putExtra("qr_code_key", HospitalBean(name = "First People's Hospital"))
        val page = HomeHost.start(ComplaintActivity::class.java, intent)
        var form: ComplaintAnonymousFragment? = null
        // The form fragment may have no view right after setup, so the fragment manager is polled
        // until one exists; waitUntil counts an exception thrown by the condition as false.
        waitUntil("the complaint form") {
            form = page.supportFragmentManager.fragments.filterIsInstance<ComplaintAnonymousFragment>().firstOrNull()
            form?.view != null
        }
        val view = form!!.requireView()
        // settle lets the form's own requests arrive first, including the complaint types behind
        // the type pop-up used below.
        HomeHost.settle()

        // The type pop-up lists the server's complaint types.
        view.findViewById<View>(R.id.tvType)!!.performClick()
        val popup = shadowOf(app).latestPopupWindow!!
        // Row 0 of the pop-up is the type later asserted as "Service attitude".
        tapItem(popup.contentView.findViewById<RecyclerView>(R.id.rcvOptions), 0)
        view.findViewById<EditText>(R.id.etContent)!!.setText("The queue at the desk took two hours.")

        // The picker's answer: one 40x30 photo from the album.
        val photo = File(app.cacheDir, "desk.png")
        // A real 40x30 PNG is written so the upload reads an existing file; the same width and
        // height come back on the listed complaint's image.
        photo.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val media = LocalMedia().apply { path = photo.path; realPath = photo.path; mimeType = "image/png"; width = 40; height = 30 }
        (view.findViewById<RecyclerView>(R.id.rcvUpload)!!.adapter as GridImageAdapter).setNewData(arrayListOf(media))

        view.findViewById<View>(R.id.btnSubmit)!!.performClick()
        // next waits up to 20 seconds for the result screen's intent, so the upload and the submit
        // must both finish within that time.
        val result = next(page, ComplaintResultActivity::class.java)
        result.findViewById<View>(R.id.btnSubmit)!!.performClick()
        val mine = next(result, ComplaintMineActivity::class.java)
        var list: RecyclerView? = null
        waitUntil("my complaints") {
            // Only the fragment whose complaint_category argument is 0 is read. If the list is
            // still missing, adapterOf's failed assertion is caught by waitUntil and counts as not
            // ready.
            list = mine.supportFragmentManager.fragments.filterIsInstance<ComplaintFragment>()
                .firstOrNull { it.arguments?.getInt("complaint_category") == 0 }?.view?.findViewById(R.id.rcvComplaint)
            adapterOf(list).data.isNotEmpty()
        }
        val complaint = adapterOf(list).data[0] as ComplaintBean
        assertEquals("Service attitude", complaint.type)
        assertEquals("The queue at the desk took two hours.", complaint.content)
        assertEquals("待处理", complaint.getStateFormat())
        assertEquals(1, complaint.image.size)
        assertEquals(40, complaint.image[0].width)
        assertEquals(30, complaint.image[0].height)

        // Its detail: type, reason, the pending hint and the photo, which opens in the zoom viewer.
        tapItem(list, 0)
        val info = next(mine, ComplaintInfoActivity::class.java)
        val type = info.findViewById<TextView>(R.id.tvType)!!
        // The detail loads after the screen starts, so the type text is polled before the other
        // fields are read.
        waitUntil("the complaint's detail") { type.text.toString() == "Service attitude" }
        assertEquals("您的反馈还在处理中，请耐心等待", info.findViewById<TextView>(R.id.tvResultHit)!!.text.toString())
        assertEquals(View.GONE, info.findViewById<View>(R.id.llContent)!!.visibility)
        val images = info.findViewById<RecyclerView>(R.id.rcvImage)!!
        assertEquals(listOf(complaint.image[0].url), adapterOf(images).data.map { (it as MediaParamBean).url })
        // Measuring and laying out gives the list a size; without it
        // findViewHolderForAdapterPosition finds no bound holder to click.
        images.measure(0, 0); images.layout(0, 0, 900, 300)
        images.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // settle gives the click time to show the zoom viewer dialog.
        HomeHost.settle()
        val viewer = ShadowDialog.getLatestDialog()
        assertTrue(viewer.isShowing)
        // The pager is reached through the dialog's content view: the pager is the first child of
        // that view's first child.
        val pages = ((viewer.window!!.decorView.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(0) as ViewPager2)
        assertEquals(1, pages.adapter!!.itemCount)
    }
}
