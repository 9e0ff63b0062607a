/*
 * Turns a Bitmap into JPEG bytes at full quality, and can recycle the bitmap afterwards.
 */
package com.misanix.common.util.wx

import android.graphics.Bitmap

import java.io.ByteArrayOutputStream

object Util {

    const val TAG ="WXUtils"

    fun bmpToByteArray(bmp: Bitmap, needRecycle: Boolean): ByteArray {
        val output = ByteArrayOutputStream()
        bmp.compress(Bitmap.CompressFormat.JPEG, 100, output)
        // Recycling happens only after compress has read the pixels, so the caller must not use
        // the bitmap again when needRecycle is true.
        if (needRecycle) {
            bmp.recycle()
        }

        val result = output.toByteArray()
        try {
            output.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return result
    }

}
