/*
 * Maps the plug-in's script API onto one TUICallEngine instance. Each method converts the script
 * options, using ParamsCovert where types differ, and passes the optional success and fail
 * functions on as a named Callback. Call-screen preferences are only stored in fields. The chosen
 * camera is kept so that openCamera uses the last one switched to. on and off edit the lists in
 * listenerMap that the shared companion observer dispatches to by event name.
 */
package uts.sdk.modules.TencentCloudCall

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.tencent.cloud.tuikit.engine.call.TUICallDefine
import com.tencent.cloud.tuikit.engine.call.TUICallEngine
import com.trtc.tuikit.common.ui.floatwindow.FloatWindowManager
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uO
import io.dcloud.uts.console

/**
 * The plug-in's calls over the call engine. Results come back through Callback, and the engine's events reach the
 * script listeners in listenerMap through one TCallObserver and one TFloatWindowObserver.
 */
open class CallEngine {
	private val engine = TUICallEngine.createInstance(context)
	/**
	 * Starts as camera type 0 after conversion. switchCamera replaces it, and openCamera reads it.
	 */
	private var camera = ParamsCovert.covertCameraType(0)
	/**
	 * Starts false, and startFloatWindow refuses while it is false, so enableFloatWindow(true) has
	 * to come first.
	 */
	private var floatWindowEnabled = false
	/** Call-screen settings; the call screen reads them when it shows. */
	private var callingBell = ""
	private var muteMode = false
	private var virtualBackground = false
	private var screenOrientation: Number = 0

	init {
		// Each new instance registers the same two observers from the companion object.
		engine.addObserver(callObserver)
		FloatWindowManager.sharedInstance().addObserver(floatWindowObserver)
	}

	companion object {
		private val observe = ICallObserve(listener = fun(eventName: String, args: Any?) {
			// The listener list is copied before dispatch, so a listener that calls on or off does
			// not change the list being walked. A null payload is replaced by _uO().
			listenerMap.get(eventName)?.toList()?.forEach { it(args ?: _uO()) }
		})
		private val callObserver = TCallObserver(observe)
		private val floatWindowObserver = TFloatWindowObserver(observe)

		/** Bits of PermissionOptions.type. */
		const val PERMISSION_MIC = 1
		/**
		 * These are bit flags, so a type of 3 asks for both microphone and camera.
		 */
		const val PERMISSION_CAMERA = 2
	}

	private fun callback(apiName: String, success: (() -> Unit)?, fail: ((errCode: Number, errMsg: String) -> Unit)?): Callback {
		// Missing success or fail functions are replaced by no-ops, so the Callback always
		// receives callable handlers.
		return Callback(ICallback(apiName = apiName, success = success ?: fun() {}, fail = fail ?: fun(_: Number, _: String) {}))
	}

	open fun login(options: LoginOptions) {
		// SDKAppID arrives as a script Number and is narrowed with toInt.
		engine.login(options.SDKAppID.toInt(), options.userID, options.userSig, callback("login", options.success, options.fail))
	}

	open fun logout(options: CallbackOptions) {
		engine.logout(callback("logout", options.success, options.fail))
	}

	open fun calls(options: CallsOptions) {
		// When the call parameters convert to null, default CallParams are used instead.
		engine.calls(options.userIDList, ParamsCovert.covertMediaType(options.mediaType),
			ParamsCovert.covertCallPrams(options.callParams) ?: TUICallDefine.CallParams(), callback("calls", options.success, options.fail))
	}

	open fun inviteUser(options: InviteUserOptions) {
		// Sends default CallParams whatever the options hold.
		engine.inviteUser(options.userIDList, TUICallDefine.CallParams(), callback("inviteUser", options.success, options.fail))
	}

	open fun join(options: JoinOptions) {
		engine.join(options.callID, callback("join", options.success, options.fail))
	}

	open fun accept(options: CallbackOptions?) {
		// accept, hangup and reject take nullable options. Without options, the callback gets
		// no-op handlers.
		engine.accept(callback("accept", options?.success, options?.fail))
	}

	open fun hangup(options: CallbackOptions?) {
		engine.hangup(callback("hangup", options?.success, options?.fail))
	}

	open fun reject(options: CallbackOptions?) {
		engine.reject(callback("reject", options?.success, options?.fail))
	}

	open fun openCamera(options: CallbackOptions?) {
		// Opens the stored camera, so calling switchCamera before this decides which camera opens.
		engine.openCamera(camera, callback("openCamera", options?.success, options?.fail))
	}

	open fun closeCamera() {
		engine.closeCamera()
	}

	open fun switchCamera(camera: Number) {
		this.camera = ParamsCovert.covertCameraType(camera)
		engine.switchCamera(this.camera)
	}

	open fun openMicrophone(options: CallbackOptions?) {
		engine.openMicrophone(callback("openMicrophone", options?.success, options?.fail))
	}

	open fun closeMicrophone() {
		engine.closeMicrophone()
	}

	open fun selectAudioPlaybackDevice(device: Number) {
		engine.selectAudioPlaybackDevice(ParamsCovert.covertAudioPlaybackDevice(device))
	}

	open fun setBeautyLevel(beautyLevel: Number) {
		// The beauty and blur calls pass null handlers, so their results end in no-op callbacks.
		engine.setBeautyLevel(beautyLevel.toFloat(), callback("setBeautyLevel", null, null))
	}

	open fun setSelfInfo(options: SelfInfoOptions) {
		engine.setSelfInfo(options.nickName, options.avatar, callback("setSelfInfo", options.success, options.fail))
	}

	open fun setCallingBell(filePath: String) {
		// setCallingBell, enableMuteMode, enableVirtualBackground and setScreenOrientation only
		// store values and make no engine call.
		callingBell = filePath
	}

	open fun enableMuteMode(enable: Boolean) {
		muteMode = enable
	}

	open fun enableFloatWindow(enable: Boolean) {
		floatWindowEnabled = enable
		// Disabling also dismisses a float window that is already showing. Enabling shows nothing
		// until startFloatWindow is called.
		if (!enable) FloatWindowManager.sharedInstance().dismiss()
	}

	open fun enableVirtualBackground(enable: Boolean) {
		virtualBackground = enable
	}

	open fun setScreenOrientation(orientation: Number) {
		screenOrientation = orientation
	}

	open fun setBlurBackground(level: Number) {
		engine.setBlurBackground(level.toInt(), callback("setBlurBackground", null, null))
	}

	open fun startFloatWindow(options: CallbackOptions) {
		val result = callback("startFloatWindow", options.success, options.fail)
		// While the window is disabled, the call reports ERROR_REQUEST_REFUSED through fail and
		// shows nothing.
		if (!floatWindowEnabled) return result.onError(TUICallDefine.ERROR_REQUEST_REFUSED, "float window is not enabled")
		FloatWindowManager.sharedInstance().show()
		result.onSuccess()
	}

	open fun stopFloatWindow() {
		FloatWindowManager.sharedInstance().dismiss()
	}

	open fun enableMultiDeviceAbility(options: MultiDeviceOptions) {
		engine.enableMultiDeviceAbility(options.enable, callback("enableMultiDeviceAbility", options.success, options.fail))
	}

	open fun bringAppToForeground() {
		// The package's launcher intent reopens the app. When the app has no launcher activity the
		// intent is null, and only an error is logged.
		val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)
		if (intent == null) {
			console.error("$PREFIX bringAppToForeground: no launcher")
			return
		}
		// NEW_TASK is needed because the context may not be an Activity. REORDER_TO_FRONT brings
		// an existing launcher activity to the front rather than creating another one.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
		context.startActivity(intent)
	}

	/** type holds PERMISSION_MIC and/or PERMISSION_CAMERA; success only when every asked permission is granted. */
	open fun hasPermission(options: PermissionOptions) {
		// A type of 1 checks RECORD_AUDIO, 2 checks CAMERA and 3 checks both. A type with neither
		// bit set, such as 0 or 4, fails with ERROR_PARAM_INVALID.
		val type = options.type.toInt()
		val asked = ArrayList<String>()
		if (type and PERMISSION_MIC != 0) asked.add(Manifest.permission.RECORD_AUDIO)
		if (type and PERMISSION_CAMERA != 0) asked.add(Manifest.permission.CAMERA)
		if (asked.isEmpty()) return options.fail(TUICallDefine.ERROR_PARAM_INVALID, "unknown permission type $type")
		// This only reads the current grant state and never shows a permission request.
		val missing = asked.filter { ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED }
		if (missing.isEmpty()) options.success() else options.fail(TUICallDefine.ERROR_PERMISSION_DENIED, "not granted: $missing")
	}

	open fun on(eventName: String, listener: (res: Any) -> Unit) {
		// The list for an event is created on first use, and the same function object is added
		// only once.
		val listeners = listenerMap.get(eventName) ?: UTSArray<((data: Any) -> Unit)>().also { listenerMap.put(eventName, it) }
		if (!listeners.contains(listener)) listeners.add(listener)
	}

	open fun off(eventName: String) {
		// No listener is given, so every listener of the event is dropped together.
		listenerMap.remove(eventName)
	}
}
