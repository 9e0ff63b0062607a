/*
 * Adapts an ICallback to the TUICommonDefine.Callback interface. onSuccess and onError log the
 * result under apiName with PREFIX__2, then call the stored success or fail lambda, with the Int
 * errCode passed on as a Number.
 */
package uts.sdk.modules.TencentCloudCall

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine

import io.dcloud.uts.console

open class Callback (options: ICallback) : TUICommonDefine.Callback {
	private var apiName: String;
	private var success: (() -> Unit)?;
	private var fail: ((errCode: Number, errMsg: String) -> Unit)?;
	init{
		this.apiName = options.apiName
		this.success = options.success
		this.fail = options.fail
	}
	override fun onSuccess(){
		console.log(PREFIX__2 + " " + this.apiName + " success, data:")
		if (this.success != null) {
			this.success!!()
		}
	}
	override fun onError(errCode: Int, errMsg: String){
		console.error(PREFIX__2 + " " + this.apiName + " fail, data:", errCode, errMsg)
		if (this.fail != null) {
			this.fail!!(errCode, errMsg)
		}
	}
}
