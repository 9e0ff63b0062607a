/*
 * Exercises four profile screens as patient 10001 under Robolectric: the QR code page, nickname
 * editing, real-name authentication and the basic-info form. Tests tap views and then either idle
 * the main looper once or poll with waitFor. Answers from the backend come back on another thread
 * and reach the UI only when the looper runs. Results are checked through the latest toast, dialog
 * or popup, the IM user profile and a direct PatientModel query.
 */
package com.lorvozo.chat

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.lorvozo.chat.mvp.model.PatientModel
import com.lorvozo.chat.ui.profile.MeQrCodeActivity
import com.lorvozo.chat.ui.profile.SelfDetailActivity
import com.lorvozo.chat.ui.profile.patient.PatientAuthenticatedActivity
import com.lorvozo.chat.ui.profile.patient.PatientBasicActivity
import com.misanix.common.widget.line.LineInputEditView
import com.tencent.imsdk.v2.IMStore
import com.yn.medic.home.biz.HomeHost
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tuicore.TUILogin
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The profile screens of the patient "10001", signed in by HomeHost, against the replacements. */
@RunWith(RobolectricTestRunner::class)
class ProfileScreensTest {

    @Before
    fun login() {
        // Each test starts from the same signed-in state. The IM store is reset before TUILogin
        // signs 10001 in, and idling runs what the login posted to the main looper.
        HomeHost.login()
        IMStore.reset()
        TUILogin.login(RuntimeEnvironment.getApplication(), 0, "10001", "", null)
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until [done] holds (backend answers arrive on another thread). */
    private fun waitFor(done: () -> Boolean) {
        // Polls for ten seconds. Each round idles the looper, tests the condition and sleeps 20 ms
        // so the other thread can progress, so a condition met by posted work is seen in the same
        // round.
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            idle()
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    /**
     * Returns null when no toast was shown. When the shadow holds no text, the message TextView of
     * the toast's own view is read instead.
     */
    private fun toast(): String? = ShadowToast.getLatestToast()?.let {
        ShadowToast.getTextOfLatestToast() ?: it.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()
    }

    /**
     * Flattens a view tree depth-first, parent before children, so first() picks the earliest
     * match in layout order.
     */
    private fun views(root: View): List<View> =
        if (root is ViewGroup) listOf(root) + (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else listOf(root)

    private fun <T : View> Activity.v(id: Int): T = findViewById<T>(id)!!

    /**
     * Asks IM for 10001's profile and idles once. The name is filled only if onSuccess ran on the
     * main looper during that idle; otherwise, and on onError, null comes back.
     */
    private fun nickName(): String? {
        var name: String? = null
        V2TIMManager.getInstance().getUsersInfo(listOf("10001"), object : V2TIMValueCallback<List<V2TIMUserFullInfo>> {
            override fun onSuccess(t: List<V2TIMUserFullInfo>?) { name = t?.first()?.nickName }
            override fun onError(code: Int, desc: String?) {}
        })
        idle()
        return name
    }

    @Test
    fun myQrCodeShowsTheAccountEncodesAndSavesIt() {
        val activity = Robolectric.buildActivity(MeQrCodeActivity::class.java).setup().get()
        idle()
        assertEquals("Zhang Wei", activity.v<TextView>(R.id.self_nick_name).text.toString())
        assertEquals("10001", activity.v<TextView>(R.id.self_account).text.toString())
        // The QR image is read back from the ImageView's BitmapDrawable and decoded, so the test
        // checks the encoded payload, not only that an image exists.
        val qr = (activity.v<ImageView>(R.id.ivQrCode).drawable as BitmapDrawable).bitmap
        // The expected payload is a JSON object naming account 10001 as a non-group chat number,
        // with type 0 and empty data.
        assertEquals("{\"isGroup\":false,\"chatNumber\":\"10001\",\"type\":0,\"data\":\"\"}", decode(qr))
        // The media-images permission is granted before Save is tapped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        activity.v<View>(R.id.btnSave).performClick()
        assertEquals("保存成功", toast())
    }

    /**
     * Copies the bitmap's ARGB pixels into a ZXing luminance source and binarizes it for
     * QRCodeReader. decode throws if no QR code is found, which fails the test.
     */
    private fun decode(bitmap: Bitmap): String {
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
        return QRCodeReader().decode(BinaryBitmap(HybridBinarizer(source))).text
    }

    @Test
    fun editedNicknameGoesToImAndBackend() {
        val activity = Robolectric.buildActivity(SelfDetailActivity::class.java).setup().get()
        idle()
        activity.v<View>(R.id.modify_nick_name_lv).performClick()
        // The nickname editor is a popup window, not a dialog. It is found through the application
        // shadow's latest popup and searched for its first EditText and first Button.
        val card = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        views(card).filterIsInstance<EditText>().first().setText("ZhangWei2")
        views(card).filterIsInstance<Button>().first().performClick()
        // The success toast is awaited because the change goes to the backend off the main thread.
        // Only after it is the IM profile read back.
        waitFor { toast() == "修改成功" }
        assertEquals("ZhangWei2", nickName())
    }

    /**
     * Finds a button in the latest dialog by its text. first throws NoSuchElementException when
     * none matches, and getLatestDialog is null when no dialog was shown.
     */
    private fun dialogButton(text: String) = views(ShadowDialog.getLatestDialog().window!!.decorView)
        .filterIsInstance<Button>().first { it.text.toString() == text }

    @Test
    fun realNameIsRefusedWithoutANameThenAuthenticatedAndBasicInfoSaved() {
        val auth = Robolectric.buildActivity(PatientAuthenticatedActivity::class.java).setup().get()
        // Only the ID number is filled, so authentication must be refused with a toast before any
        // confirmation dialog opens.
        auth.v<EditText>(R.id.etIdCard).setText("110101199003071234")
        auth.v<View>(R.id.btnAuthenticate).performClick()
        idle()
        assertEquals("请输入姓名", toast())
        assertNull(ShadowDialog.getLatestDialog())

        auth.v<EditText>(R.id.etName).setText("Zhang Wei")
        Thread.sleep(700) // the button ignores a second tap within 600 ms
        auth.v<View>(R.id.btnAuthenticate).performClick()
        idle()
        // The confirmation dialog must be accepted before the request goes out. The activity
        // finishing marks the end of the request.
        dialogButton("继续认证").performClick()
        waitFor { auth.isFinishing }
        assertEquals("认证成功", toast())

        // The basic-info screen is opened for the same account through the patient_im_key extra.
        // Waiting for leName to show the authenticated name proves the record was loaded from the
        // backend.
        val intent = Intent(RuntimeEnvironment.getApplication(), PatientBasicActivity::class.java)
            .putExtra("patient_im_key", "10001")
        val basic = Robolectric.buildActivity(PatientBasicActivity::class.java, intent).setup().get()
        waitFor { basic.v<LineInputEditView>(R.id.leName).getInputContent() == "Zhang Wei" }
        basic.v<LineInputEditView>(R.id.leAge).setInputCont("34")
        basic.v<LineInputEditView>(R.id.leAddress).setInputCont("1 River Road")
        // After Submit, the address is polled from the backend until the saved value appears.
        basic.v<View>(R.id.btnSubmit).performClick()
        waitFor { patientAddress() == "1 River Road" }
    }

    /**
     * blockingFirst blocks the test thread until the first answer. It throws if the request fails,
     * which ends the test with that error.
     */
    private fun patientAddress() =
        PatientModel().asyncPatientInfo(hashMapOf("imNumber" to "10001")).blockingFirst().data.address
}
