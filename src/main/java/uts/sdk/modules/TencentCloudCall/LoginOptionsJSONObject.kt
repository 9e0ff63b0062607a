/*
 * JSON-object form of the login options; all three credentials are lateinit and throw if read
 * before being assigned.
 */
package uts.sdk.modules.TencentCloudCall

import io.dcloud.uts.UTSCallback
import io.dcloud.uts.UTSJSONObject

open class LoginOptionsJSONObject : UTSJSONObject() {
    lateinit var SDKAppID: Number
    lateinit var userID: String
    lateinit var userSig: String
    var success: UTSCallback? = null
    var fail: UTSCallback? = null
}
