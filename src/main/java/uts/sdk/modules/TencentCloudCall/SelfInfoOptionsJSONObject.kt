/*
 * JSON-object shape with the same fields as SelfInfoOptions: nickName and avatar are lateinit and
 * throw if read unset, while success and fail default to null.
 */
package uts.sdk.modules.TencentCloudCall

import io.dcloud.uts.UTSCallback
import io.dcloud.uts.UTSJSONObject

@Suppress("INTERFACE_WITH_SUPERCLASS", "OVERRIDING_FINAL_MEMBER", "RETURN_TYPE_MISMATCH_ON_OVERRIDE", "CONFLICTING_OVERLOADS")
open class SelfInfoOptionsJSONObject : UTSJSONObject() {
    open lateinit var nickName: String
    open lateinit var avatar: String
    open var success: UTSCallback? = null
    open var fail: UTSCallback? = null
}
