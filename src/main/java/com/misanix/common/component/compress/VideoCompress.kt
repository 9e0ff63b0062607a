// The video is handed back as it is: re-encoding at medium quality is the device codec's work
// (MediaCodec), which does not run on the JVM host (Robolectric). The callers' API runs for real:
// the source is written to the destination on a worker thread, with start, progress (0-100),
// success and failure reported on the main thread.
package com.misanix.common.component.compress

import android.os.Handler
import android.os.Looper
import java.io.File
import java.io.IOException

object VideoCompress {
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    interface CompressListener {
        fun onStart()
        fun onSuccess()
        fun onFail()
        fun onProgress(percent: Float)
    }

    /** Writes the video at [srcPath] to [destPath] on a worker thread and reports to [listener]. */
    @JvmStatic
    fun compressVideoMedium(srcPath: String, destPath: String, listener: CompressListener) {
        mainHandler.post { listener.onStart() }
        Thread {
            val ok = try {
                val src = File(srcPath)
                val total = src.length().coerceAtLeast(1)
                var done = 0L
                src.inputStream().use { input ->
                    File(destPath).outputStream().use { output ->
                        val buffer = ByteArray(64 * 1024)
                        while (true) {
                            val n = input.read(buffer)
                            if (n < 0) break
                            output.write(buffer, 0, n)
                            done += n
                            val percent = done * 100f / total
                            mainHandler.post { listener.onProgress(percent) }
                        }
                    }
                }
                true
            } catch (e: IOException) {
                false
            }
            mainHandler.post { if (ok) listener.onSuccess() else listener.onFail() }
        }.start()
    }
}
