/*
 * JS-side options with optional success and fail UTSCallbacks, which CallEngineByJs wraps into
 * CallbackOptions.
 */
package uts.sdk.modules.TencentCloudCall

import io.dcloud.uts.UTSCallback
import io.dcloud.uts.UTSJSONObject

open class CallbackOptionsJSONObject : UTSJSONObject() {
	var success: UTSCallback? = null
	var fail: UTSCallback? = null
}
