package com.lorvozo.chat

import android.app.Application
import android.os.Build
import com.blankj.utilcode.util.Utils
import com.misanix.common.util.spmm.SpMMKVUtils

/**
 * The application: sets up the utility library, the key-value store and the device description that every
 * request carries. The IM SDK starts with the login (TUILogin), the push and crash SDKs with the privacy consent.
 */
class ChatApp : Application() {
    override fun onCreate() {
        super.onCreate()
        Utils.init(this) // the library's own start-up provider is not in this manifest
        // MMKV must be set up before the put below.
        SpMMKVUtils.initMmkv(this)
        // Stored as "brand;model;Android release".
        SpMMKVUtils.put("device_app_info", "${Build.BRAND};${Build.MODEL};Android ${Build.VERSION.RELEASE}")
    }
}
