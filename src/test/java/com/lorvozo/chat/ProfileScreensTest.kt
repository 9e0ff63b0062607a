package com.lorvozo.chat

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.widget.ImageView
import android.widget.TextView
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.lorvozo.chat.ui.profile.MeQrCodeActivity
import com.tencent.imsdk.v2.IMStore
import com.tencent.imsdk.v2.V2TIMManager
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The profile screens of the logged-in patient "10001" against the IM replacement. */
@RunWith(RobolectricTestRunner::class)
class ProfileScreensTest {

    @Before
    fun login() {
        IMStore.reset()
        V2TIMManager.getInstance().login("10001", "sig", null)
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun myQrCodeShowsTheAccountAndEncodesIt() {
        val activity = Robolectric.buildActivity(MeQrCodeActivity::class.java).setup().get()
        idle()
        assertEquals("Zhang Wei", activity.findViewById<TextView>(R.id.self_nick_name)!!.text.toString())
        assertEquals("10001", activity.findViewById<TextView>(R.id.self_account)!!.text.toString())
        val qr = (activity.findViewById<ImageView>(R.id.ivQrCode)!!.drawable as BitmapDrawable).bitmap
        assertEquals("{\"isGroup\":false,\"chatNumber\":\"10001\",\"type\":0,\"data\":\"\"}", decode(qr))
    }

    private fun decode(bitmap: Bitmap): String {
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
        return QRCodeReader().decode(BinaryBitmap(HybridBinarizer(source))).text
    }
}
