/*
 * Typed, optional success and fail callbacks passed to CallEngine operations.
 */
package uts.sdk.modules.TencentCloudCall

import io.dcloud.uts.UTSObject

open class CallbackOptions (
	var success : (() -> Unit)? = null,
	var fail : ((errCode : Number,errMsg : String) -> Unit)? = null,
) : UTSObject()
