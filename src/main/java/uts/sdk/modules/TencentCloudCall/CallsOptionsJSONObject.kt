/*
 * JS-side form of CallsOptions. userIDList and mediaType are lateinit, so reading either one
 * before JS sets it throws.
 */
package uts.sdk.modules.TencentCloudCall

import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSCallback
import io.dcloud.uts.UTSJSONObject

open class CallsOptionsJSONObject : UTSJSONObject() {
	lateinit var userIDList: UTSArray<String>
	lateinit var mediaType: Number
	var callParams: UTSJSONObject? = null
	var success: UTSCallback? = null
	var fail: UTSCallback? = null
}
