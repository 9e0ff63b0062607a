/*
 * JSON-object form of the multi-device options; enable defaults to false, while both callbacks are
 * lateinit and must be set.
 */
package uts.sdk.modules.TencentCloudCall

import io.dcloud.uts.UTSCallback
import io.dcloud.uts.UTSJSONObject

open class MultiDeviceOptionsJSONObject : UTSJSONObject() {
    var enable: Boolean = false
    lateinit var success: UTSCallback
    lateinit var fail: UTSCallback
}
