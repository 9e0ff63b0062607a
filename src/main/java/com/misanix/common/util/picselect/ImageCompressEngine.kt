/*
 * Compresses the images PictureSelector hands over, using Luban. For each source it reports the
 * compressed file's path, or null on error. Compressed files get a generated CMP_ name that keeps
 * the source's extension.
 */
package com.misanix.common.util.picselect

import android.content.Context
import android.net.Uri

import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import com.luck.picture.lib.utils.DateUtils

import java.io.File

import top.zibin.luban.Luban
import top.zibin.luban.OnNewCompressListener

class ImageCompressEngine : CompressFileEngine {
    override fun onStartCompress(
        context: Context?,
        source: ArrayList<Uri>?,
        call: OnKeyValueResultCallbackListener?
    ) {
        // ignoreBy(100) leaves images under 100 KB uncompressed. The filter accepts only paths
        // with an image type that don't start with http.
        Luban.with(context)
            .load(source)
            .ignoreBy(100)
            .filter { path ->
                return@filter (PictureMimeType.isUrlHasImage(path)
                        && !PictureMimeType.isHasHttp(path))
            }
            .setRenameListener { filePath -> resetFileName(filePath) }
            .setCompressListener(object : OnNewCompressListener {
                override fun onStart() {}
                override fun onSuccess(source: String?, compressFile: File?) {
                    if (call != null) {
                        call.onCallback(source, compressFile?.absolutePath)
                    }
                }

                override fun onError(source: String?, e: Throwable?) {
                    // A null path tells the callback that no compressed file exists for this
                    // source.
                    call?.onCallback(source, null)
                }
            }).launch()
    }

    private fun resetFileName(filePath: String): String {
        var fileType: String
        // The extension is taken from the last dot, so "IMG_1.png" gives ".png"; a path with no
        // dot falls back to ".jpg".
        val indexOf = filePath.lastIndexOf(".")
        fileType = if (indexOf != -1) {
            filePath.substring(indexOf)
        } else {
            ".jpg"
        }
        return DateUtils.getCreateFileName("CMP_") + fileType
    }
}
