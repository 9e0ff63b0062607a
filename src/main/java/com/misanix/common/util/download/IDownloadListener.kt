/*
 * Callback that receives the Uri of a finished DownloadUtils download.
 */
package com.misanix.common.util.download

import android.net.Uri

interface IDownloadListener {
    fun success(uri: Uri)
}
