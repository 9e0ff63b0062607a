/*
 * Encodes a Bitmap as JPEG at quality 100 into a byte array, optionally recycling the bitmap
 * afterwards.
 */
package com.misanix.common.util.wx

import android.graphics.Bitmap
import java.io.ByteArrayOutputStream

object WXUtils {
    const val TAG = "WXUtils"
    /**
     * bitmap转换为图片数组
     *
     * @param needRecycle 是否需要回收图片
     * @return byte数组
     */
    fun bmpToByteArray(bmp: Bitmap, needRecycle: Boolean): ByteArray {
        val output = ByteArrayOutputStream()
        //转换为byte数组输出流对象
        bmp.compress(Bitmap.CompressFormat.JPEG, 100, output)
        // Recycling comes after compress, which has already written the pixels into output; a
        // caller passing true must not use bmp again.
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
