/*
 * JSON-backed options holding a numeric type plus success and fail callbacks; all three are
 * lateinit, so reading one unset throws.
 */
package uts.sdk.modules.TencentCloudCall

import io.dcloud.uts.UTSCallback
import io.dcloud.uts.UTSJSONObject

@Suppress("INTERFACE_WITH_SUPERCLASS", "OVERRIDING_FINAL_MEMBER", "RETURN_TYPE_MISMATCH_ON_OVERRIDE", "CONFLICTING_OVERLOADS")
open class PermissionOptionsJSONObject : UTSJSONObject() {
    open lateinit var type: Number
    open lateinit var success: UTSCallback
    open lateinit var fail: UTSCallback
}
