/*
 * Holds a numeric permission type and the success and fail callbacks, all three required and
 * non-null.
 */
package uts.sdk.modules.TencentCloudCall

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class PermissionOptions (
    @field:JsonNotNull
    var type: Number,
    var success: (() -> Unit),
    var fail: ((code: Number, message: String) -> Unit)
): UTSObject()
