/*
 * Handles push broadcasts: each call first scans the intent's extras for the alert and extra keys,
 * keeps the title and raw extra string in fields, and parses a non-empty extra string as JSON into
 * a JPushMessageBean. It then dispatches on the intent action, sending received notifications to
 * onReceivePushMessage and opened ones to openPushMessage, which relaunches the app; any other
 * action is ignored.
 */
package com.lorvozo.chat.services.app

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils

import com.blankj.utilcode.util.GsonUtils

/**
 * 极光推送广播接收类
 */
class MXJPushReceiver : BroadcastReceiver() {
    private var pushMessage: JPushMessageBean? = null
    private var title: String? = null
    private var extraStr = ""
    override fun onReceive(context: Context, intent: Intent) {
        // 解析推送附带的标题和扩展数据
        val childBundleItem: (Bundle) -> Unit = { bundle ->
            for (key in bundle.keySet()) {
                if ("cn.jpush.android.ALERT" == key) {
                    this.title = bundle.getString(key, "")
                }
                if ("cn.jpush.android.EXTRA" == key) {
                    this.extraStr = bundle.getString(key, "")
                }
            }
            if (!TextUtils.isEmpty(extraStr)) {
                // Gson fills the bean from the JSON object, so its type key is the only value
                // kept.
                this.pushMessage = GsonUtils.fromJson(extraStr, JPushMessageBean::class.java)
            }
        }
        // Without extras no parsing happens and the fields keep whatever they already held.
        intent.extras?.let { childBundleItem(it) }
        when (intent.action) {
            "cn.jpush.android.intent.NOTIFICATION_RECEIVED" -> this.onReceivePushMessage(context, intent)
            "cn.jpush.android.intent.NOTIFICATION_OPENED" -> this.openPushMessage(context)
            else -> {}
        }
    }

    private fun onReceivePushMessage(context: Context, intent: Intent) {

    }

    /**
     * 用户打开通知栏的消息: brings the app up as its launcher icon does.
     */
    private fun openPushMessage(context: Context) {
        // This is null when the package has no launcher activity, and then nothing is started.
        context.packageManager.getLaunchIntentForPackage(context.packageName)?.let {
            // NEW_TASK is needed to start an activity from a receiver context;
            // RESET_TASK_IF_NEEDED brings an existing task forward the way a launcher tap does.
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
            context.startActivity(it)
        }
    }
}
