/*
 * Holds the three required login credentials, SDKAppID, userID and userSig, each marked
 * JsonNotNull, plus optional success and failure callbacks.
 */
package uts.sdk.modules.TencentCloudCall

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class LoginOptions (
    @field:JsonNotNull
    var SDKAppID: Number,
    @field:JsonNotNull
    var userID: String,
    @field:JsonNotNull
    var userSig: String,
    var success: (() -> Unit)? = null,
    var fail: ((code: Number, message: String) -> Unit)? = null
): UTSObject()
