/*
 * Holds the user IDs to invite, marked required by JsonNotNull, plus optional success and failure
 * callbacks.
 */
package uts.sdk.modules.TencentCloudCall

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject

open class InviteUserOptions (
    @field:JsonNotNull
    var userIDList: UTSArray<String>,
    var success: (() -> Unit)? = null,
    var fail: ((code: Number, message: String) -> Unit)? = null
): UTSObject()
