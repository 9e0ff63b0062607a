/*
 * Downloads a file through the system DownloadManager and passes the saved file's Uri to a
 * listener when it finishes. Configure an instance with the chained setters, usually starting from
 * builder(), then call download(). A URL and a context must be set first, or download() does
 * nothing. Each download() enqueues one request and registers its own completion receiver, which
 * recognises its broadcast by the enqueued id.
 */
package com.misanix.common.util.download

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Environment

import com.misanix.common.core.ext.getDownloadManager

class DownloadUtils {
    private var downloadListener: IDownloadListener? = null
    /**
     * Used both to get the DownloadManager and to register the completion receiver; when it is
     * null, download() returns without doing anything.
     */
    private var mContext: Context? = null
    private var url = ""

    fun setUrl(url: String) = apply {
        this.url = url
    }

    fun setContext(context: Context) = apply {
        this.mContext = context
    }

    fun setDownloadListener(listener: IDownloadListener) = apply {
        this.downloadListener = listener
    }

    fun download() {
        if (url.isEmpty()) return
        mContext?.getDownloadManager()?.apply {
            val request = DownloadManager.Request(Uri.parse(url))
            request.setDestinationInExternalPublicDir(
                Environment.DIRECTORY_DOWNLOADS,
                url.substringAfterLast("/")
            )
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE or DownloadManager.Request.NETWORK_WIFI)
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            request.setVisibleInDownloadsUi(true)

            val enqueue = enqueue(request)

            // A new receiver is registered on each call and unregisters itself once its download completes.
            val onDownloadCompleteReceiver: BroadcastReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context?, intent: Intent) {
                    val reference = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
                    // Completion broadcasts for other downloads carry other ids and are ignored,
                    // so this receiver stays registered until its own id arrives.
                    if (enqueue == reference) {
                        context?.unregisterReceiver(this)
                        // getUriForDownloadedFile can return null for a failed download, in which
                        // case success is not called.
                        getUriForDownloadedFile(reference)?.let {
                            this@DownloadUtils.downloadListener?.success(it)
                        }
                    }
                }
            }

            val intentFilter = IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
            // This overload and RECEIVER_NOT_EXPORTED exist from API 33 on; older versions use the
            // two-argument form.
            if (Build.VERSION.SDK_INT >= 33) {
                mContext?.registerReceiver(
                    onDownloadCompleteReceiver,
                    intentFilter,
                    Context.RECEIVER_NOT_EXPORTED
                )
            } else {
                mContext?.registerReceiver(onDownloadCompleteReceiver, intentFilter)
            }
        }
    }

    companion object {
        fun builder(): DownloadUtils {
            return DownloadUtils()
        }
    }
}
