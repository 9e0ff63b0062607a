/*
 * JSON-object form of the invite options; userIDList is lateinit, so reading it unset throws.
 */
package uts.sdk.modules.TencentCloudCall

import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSCallback
import io.dcloud.uts.UTSJSONObject

open class InviteUserOptionsJSONObject : UTSJSONObject() {
    lateinit var userIDList: UTSArray<String>
    var success: UTSCallback? = null
    var fail: UTSCallback? = null
}
