/*
 * A WorkManager coroutine worker that only waits thirty seconds and then reports success, logging
 * the result under the CallKitService tag.
 */
package com.tencent.qcloud.tuikit.tuicallkit.manager.bridge

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.tencent.qcloud.tuikit.tuicallkit.common.data.Logger
import kotlinx.coroutines.delay

class BackgroundWorkManager(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        return try {
            // Keep the worker alive for 30 seconds
            delay(30000L)
            Result.success().also {
                Logger.i("CallKitService", "BackgroundWorkManager doWork, result: $it")
            }
        } catch (e: Exception) {
            // Cancelling the worker mid-wait makes delay throw CancellationException, which this
            // catch turns into a logged failure result.
            Result.failure().also {
                Logger.i("CallKitService", "BackgroundWorkManager doWork, result: $it")
            }
        }
    }
}
