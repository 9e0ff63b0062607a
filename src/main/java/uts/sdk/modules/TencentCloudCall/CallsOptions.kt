/*
 * Typed options for calls. userIDList and mediaType are marked JsonNotNull and are required by the
 * constructor, while callParams and both callbacks default to null.
 */
package uts.sdk.modules.TencentCloudCall

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSObject

open class CallsOptions (
	@JsonNotNull
	var userIDList : UTSArray<String>,
	@JsonNotNull
	var mediaType : Number,
	var callParams : UTSJSONObject? = null,
	var success : (() -> Unit)? = null,
	var fail : ((errCode : Number,errMsg : String) -> Unit)? = null,
) : UTSObject()
