/*
 * Handles JPush broadcasts in two steps. It first scans the intent extras for the alert text and
 * the extra payload, and parses the payload into a JPushMessageBean when it is not empty. Then it
 * dispatches on the intent action to the handler for notification received or notification opened.
 * Parsing always runs before dispatch.
 */
package com.lorvozo.chat.services.jpush

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils

import cn.jpush.android.api.JPushInterface
import com.blankj.utilcode.util.GsonUtils

/**
 * 极光推送receiver
 */
class MXJPushReceiver : BroadcastReceiver() {
    private var title: String? = null
    /**
     * Starts empty, so the JSON parse below is skipped when no extra payload key arrives.
     */
    private var extraStr = ""
    private var pushMessage: JPushMessageBean? = null

    override fun onReceive(context: Context, intent: Intent) {
        intent.extras?.let {
            it.keySet()?.forEach { key ->
                if (key == JPushInterface.EXTRA_ALERT) {
                    // The empty default is used only when the key has no value or maps to null.
                    title = it.getString(key, "")
                }
                if (key == JPushInterface.EXTRA_EXTRA) {
                    extraStr = it.getString(key, "")
                }
            }
            if (!TextUtils.isEmpty(extraStr)) {
                pushMessage = GsonUtils.fromJson(extraStr, JPushMessageBean::class.java)

            }
        }
        // Any other action is ignored once the extras have been read.
        when (intent.action) {
        //收到推送下来的通知
            JPushInterface.ACTION_NOTIFICATION_RECEIVED -> {
                onReceivePushMessage(context, intent)
            }

        //用户点击打开了通知
            JPushInterface.ACTION_NOTIFICATION_OPENED -> {
                openPushMessage(context)
            }
        }
    }

    /**
     * 收到推送信息
     */
    private fun onReceivePushMessage(context: Context, intent: Intent) {

    }

    /**
     * 用户打开通知栏的消息
     */
    private fun openPushMessage(context: Context) {
    }


}
