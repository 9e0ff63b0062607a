/*
 * Exposes the CallEngine operations this class inherits to the JS side under ByJs names. Each
 * method that takes a *JSONObject copies its data fields into the matching typed options object.
 * It also wraps the optional UTSCallback success and fail fields in Kotlin lambdas, so the engine
 * only ever calls plain functions and a callback JS left out is skipped. Methods that take a
 * number, string or boolean pass it straight to the same-named engine method. Event listeners go
 * through onByJs, which caches one wrapper per UTSCallback in its fnJS field.
 */
package uts.sdk.modules.TencentCloudCall

import androidx.annotation.Keep
import io.dcloud.uts.UTSCallback

@Keep
open class CallEngineByJs : CallEngine() {
	@Keep
	open fun loginByJs(options: LoginOptionsJSONObject) {
		// The fail wrapper hands errCode and errMsg to JS unchanged. Because the null check runs
		// inside the lambda, the field is read when the engine reports the outcome, not when
		// loginByJs is called.
		login(LoginOptions(SDKAppID = options.SDKAppID, userID = options.userID, userSig = options.userSig, success = fun(){
			if (options.success != null) {
				options.success!!()
			}
		}, fail = fun(errCode: Number, errMsg: String){
			if (options.fail != null) {
				options.fail!!(errCode, errMsg)
			}
		}))
	}
	@Keep
	open fun logoutByJs(options: CallbackOptionsJSONObject) {
		logout(CallbackOptions(success = fun(){
			if (options.success != null) {
				options.success!!()
			}
		}, fail = fun(errCode: Number, errMsg: String){
			if (options.fail != null) {
				options.fail!!(errCode, errMsg)
			}
		}))
	}
	@Keep
	open fun callsByJs(options: CallsOptionsJSONObject) {
		// userIDList and mediaType are lateinit on the JSON object, so reading them here throws if
		// JS left either unset. callParams may be null and is passed through as is.
		calls(CallsOptions(userIDList = options.userIDList, mediaType = options.mediaType, callParams = options.callParams, success = fun(){
			if (options.success != null) {
				options.success!!()
			}
		}, fail = fun(errCode: Number, errMsg: String){
			if (options.fail != null) {
				options.fail!!(errCode, errMsg)
			}
		}))
	}
	@Keep
	open fun inviteUserByJs(options: InviteUserOptionsJSONObject) {
		inviteUser(InviteUserOptions(userIDList = options.userIDList, success = fun(){
			if (options.success != null) {
				options.success!!()
			}
		}, fail = fun(errCode: Number, errMsg: String){
			if (options.fail != null) {
				options.fail!!(errCode, errMsg)
			}
		}))
	}
	@Keep
	open fun joinByJs(options: JoinOptionsJSONObject) {
		join(JoinOptions(callID = options.callID, success = fun(){
			if (options.success != null) {
				options.success!!()
			}
		}, fail = fun(errCode: Number, errMsg: String){
			if (options.fail != null) {
				options.fail!!(errCode, errMsg)
			}
		}))
	}
	@Keep
	open fun acceptByJs(options: CallbackOptionsJSONObject?) {
		// A null options object reaches accept as null rather than as an empty CallbackOptions, so
		// how a missing callback is handled is left to CallEngine. hangupByJs, rejectByJs,
		// openCameraByJs and openMicrophoneByJs follow the same pattern.
		accept(if (options != null) {
			CallbackOptions(success = fun(){
				if (options.success != null) {
					options.success!!()
				}
			}, fail = fun(errCode: Number, errMsg: String){
				if (options.fail != null) {
					options.fail!!(errCode, errMsg)
				}
			})
		} else null)
	}
	@Keep
	open fun hangupByJs(options: CallbackOptionsJSONObject?) {
		hangup(if (options != null) {
			CallbackOptions(success = fun(){
				if (options.success != null) {
					options.success!!()
				}
			}, fail = fun(errCode: Number, errMsg: String){
				if (options.fail != null) {
					options.fail!!(errCode, errMsg)
				}
			})
		} else null)
	}
	@Keep
	open fun rejectByJs(options: CallbackOptionsJSONObject?) {
		reject(if (options != null) {
			CallbackOptions(success = fun(){
				if (options.success != null) {
					options.success!!()
				}
			}, fail = fun(errCode: Number, errMsg: String){
				if (options.fail != null) {
					options.fail!!(errCode, errMsg)
				}
			})
		} else null)
	}
	@Keep
	open fun openCameraByJs(options: CallbackOptionsJSONObject?) {
		openCamera(if (options != null) {
			CallbackOptions(success = fun(){
				if (options.success != null) {
					options.success!!()
				}
			}, fail = fun(errCode: Number, errMsg: String){
				if (options.fail != null) {
					options.fail!!(errCode, errMsg)
				}
			})
		} else null)
	}
	@Keep
	open fun closeCameraByJs() {
		closeCamera()
	}
	/**
	 * The number is forwarded unchanged, with no range check at this layer. The same holds for the
	 * other single-value ByJs methods.
	 */
	@Keep
	open fun switchCameraByJs(camera: Number) {
		switchCamera(camera)
	}
	@Keep
	open fun setBeautyLevelByJs(beautyLevel: Number) {
		setBeautyLevel(beautyLevel)
	}
	@Keep
	open fun openMicrophoneByJs(options: CallbackOptionsJSONObject?) {
		openMicrophone(if (options != null) {
			CallbackOptions(success = fun(){
				if (options.success != null) {
					options.success!!()
				}
			}, fail = fun(errCode: Number, errMsg: String){
				if (options.fail != null) {
					options.fail!!(errCode, errMsg)
				}
			})
		} else null)
	}
	@Keep
	open fun closeMicrophoneByJs() {
		closeMicrophone()
	}
	@Keep
	open fun selectAudioPlaybackDeviceByJs(device: Number) {
		selectAudioPlaybackDevice(device)
	}
	@Keep
	open fun setSelfInfoByJs(options: SelfInfoOptionsJSONObject) {
		setSelfInfo(SelfInfoOptions(nickName = options.nickName, avatar = options.avatar, success = fun(){
			if (options.success != null) {
				options.success!!()
			}
		}, fail = fun(errCode: Number, errMsg: String){
			if (options.fail != null) {
				options.fail!!(errCode, errMsg)
			}
		}))
	}
	@Keep
	open fun setCallingBellByJs(filePath: String) {
		setCallingBell(filePath)
	}
	@Keep
	open fun enableMuteModeByJs(enable: Boolean) {
		enableMuteMode(enable)
	}
	@Keep
	open fun enableFloatWindowByJs(enable: Boolean) {
		enableFloatWindow(enable)
	}
	@Keep
	open fun enableVirtualBackgroundByJs(enable: Boolean) {
		enableVirtualBackground(enable)
	}
	@Keep
	open fun setScreenOrientationByJs(orientation: Number) {
		setScreenOrientation(orientation)
	}
	@Keep
	open fun setBlurBackgroundByJs(level: Number) {
		setBlurBackground(level)
	}
	@Keep
	open fun startFloatWindowByJs(options: CallbackOptionsJSONObject) {
		startFloatWindow(CallbackOptions(success = fun(){
			if (options.success != null) {
				options.success!!()
			}
		}, fail = fun(errCode: Number, errMsg: String){
			if (options.fail != null) {
				options.fail!!(errCode, errMsg)
			}
		}))
	}
	@Keep
	open fun stopFloatWindowByJs() {
		stopFloatWindow()
	}
	@Keep
	open fun enableMultiDeviceAbilityByJs(options: MultiDeviceOptionsJSONObject) {
		enableMultiDeviceAbility(MultiDeviceOptions(enable = options.enable, success = fun(){
			options.success!!()
		}, fail = fun(errCode: Number, errMsg: String){
			options.fail!!(errCode, errMsg)
		}))
	}
	@Keep
	open fun bringAppToForegroundByJs() {
		bringAppToForeground()
	}
	@Keep
	open fun hasPermissionByJs(options: PermissionOptionsJSONObject) {
		// type is copied as is into PermissionOptions. The outcome reaches JS only through the
		// success or fail callback, not as a return value.
		hasPermission(PermissionOptions(type = options.type, success = fun(){
			options.success!!()
		}, fail = fun(errCode: Number, errMsg: String){
			options.fail!!(errCode, errMsg)
		}))
	}
	@Keep
	open fun onByJs(eventName: String, listener: UTSCallback) {
		// Wrap the JS callback once and cache the wrapper on the listener
		if (listener.fnJS == null) {
			listener.fnJS = fun(options: Any){
				listener.invoke(options)
			}
		}
		// The cast is unchecked. fnJS holds either the wrapper built above or one set earlier, so
		// repeated onByJs calls with the same UTSCallback hand on the same function object.
		on(eventName, listener.fnJS as (res: Any) -> Unit)
	}
	@Keep
	open fun offByJs(eventName: String) {
		// Only the event name is passed, so off receives no listener to match against.
		off(eventName)
	}
}
