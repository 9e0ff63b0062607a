/*
 * Input for Callback: an apiName used in log lines, plus required success and fail lambdas.
 */
package uts.sdk.modules.TencentCloudCall

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class ICallback(
	@JsonNotNull
	var apiName : String,
	var success : () -> Unit,
	var fail : (errCode : Number,errMsg : String) -> Unit,
) : UTSObject()
