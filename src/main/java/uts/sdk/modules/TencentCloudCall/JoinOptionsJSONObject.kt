/*
 * JSON-object form of the join options; callID is lateinit and throws if read unset.
 */
package uts.sdk.modules.TencentCloudCall

import io.dcloud.uts.UTSCallback
import io.dcloud.uts.UTSJSONObject

open class JoinOptionsJSONObject : UTSJSONObject() {
    lateinit var callID: String
    var success: UTSCallback? = null
    var fail: UTSCallback? = null
}
