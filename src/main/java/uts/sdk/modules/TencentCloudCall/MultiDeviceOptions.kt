/*
 * Holds an enable flag that defaults to false; the success and fail callbacks are non-null and
 * must be supplied.
 */
package uts.sdk.modules.TencentCloudCall

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class MultiDeviceOptions (
    @field:JsonNotNull
    var enable: Boolean = false,
    var success: (() -> Unit),
    var fail: ((code: Number, message: String) -> Unit),
): UTSObject()
