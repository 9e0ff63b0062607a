package com.misanix.common.core.route

import android.content.Intent
import android.content.pm.PackageManager
import android.util.Log
import com.blankj.utilcode.util.Utils

/**
 * Route by name: starts the activity whose simple class name is given, looked up in the app's
 * manifest activity list, from the application context in a new task.
 */
object ComMonCore {
    private const val TAG = "ComMonCore"

    @JvmStatic
    fun startActivity(activityName: String) {
        val context = Utils.getApp()
        val activities = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_ACTIVITIES).activities
        val target = activities?.firstOrNull { it.name.substringAfterLast('.') == activityName }
        if (target == null) {
            Log.e(TAG, "no activity named $activityName")
            return
        }
        context.startActivity(Intent().setClassName(context, target.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
