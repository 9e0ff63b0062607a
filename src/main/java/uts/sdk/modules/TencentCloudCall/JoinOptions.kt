/*
 * Holds the required call ID to join, with optional success and failure callbacks.
 */
package uts.sdk.modules.TencentCloudCall

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class JoinOptions (
    @field:JsonNotNull
    var callID: String,
    var success: (() -> Unit)? = null,
    var fail: ((code: Number, message: String) -> Unit)? = null,
): UTSObject()
