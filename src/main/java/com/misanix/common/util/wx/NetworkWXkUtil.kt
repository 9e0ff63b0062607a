/*
 * Starts one WXHttpsThread per request; both methods do the same, and msgTag (GET_IMG for image
 * bytes, otherwise text) comes back as the Handler message's what.
 */
package com.misanix.common.util.wx

import android.os.Handler

object NetworkWXkUtil {
    const val TAG = "MicroMsg.NetworkUtil"
    const val GET_TOKEN = 0x01
    const val GET_INFO = 0x04
    const val GET_IMG = 0x05

    fun sendWxAPI(handler: Handler, url: String, msgTag: Int) {
        WXHttpsThread(handler, url, msgTag).start()
    }

    fun getImage(handler: Handler, url: String, msgTag: Int) {
        WXHttpsThread(handler, url, msgTag).start()
    }
}
