package com.misanix.common.util

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import com.blankj.utilcode.util.ImageUtils
import java.io.File

/**
 * Copies a downloaded file or a drawn image into the device's gallery.
 */
object AlbumUtils {
    /** Inserts [file] as a video into MediaStore; true when it was written. */
    fun saveVideoToGallery(context: Context, file: File): Boolean {
        val values = ContentValues().apply {
            put(MediaStore.Video.Media.DISPLAY_NAME, file.name)
            put(MediaStore.Video.Media.MIME_TYPE, "video/mp4")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(MediaStore.Video.Media.RELATIVE_PATH, Environment.DIRECTORY_MOVIES)
            }
        }
        val uri = context.contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values) ?: return false
        context.contentResolver.openOutputStream(uri)?.use { out -> file.inputStream().use { it.copyTo(out) } } ?: return false
        return true
    }

    /**
     * Writes [bitmap] to a cache file and puts it into the album; the file, or null when either step fails.
     * (ImageUtils.save2Album inserts with a wildcard image MIME type, which the media store refuses from Android 11 on.)
     */
    fun saveImageToAlbum(context: Context, bitmap: Bitmap, format: Bitmap.CompressFormat, ext: String): File? =
        File(context.cacheDir, "${System.currentTimeMillis()}.$ext").takeIf { ImageUtils.save(bitmap, it, format)
            && MediaStore.Images.Media.insertImage(context.contentResolver, bitmap, it.name, null) != null }
}
