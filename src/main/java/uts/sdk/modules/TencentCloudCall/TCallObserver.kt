/*
 * Bridges call-engine events to one listener. Each TUICallObserver override packs its arguments
 * into a _uO object under string keys and passes it to the listener, taken from ICallObserve at
 * construction, under the overridden method's name. Most events are also logged with PREFIX__1
 * before being forwarded, and onError goes to console.error. Video, audio, volume and
 * network-quality changes are forwarded without logging, and events with no arguments pass an
 * empty object. Payload keys use the ID spelling (callID, userID, calleeIDList), and media types
 * pass through covertMediaType.
 */
package uts.sdk.modules.TencentCloudCall

import com.tencent.cloud.tuikit.engine.call.TUICallDefine.CallEndReason
import com.tencent.cloud.tuikit.engine.call.TUICallDefine.CallObserverExtraInfo
import com.tencent.cloud.tuikit.engine.call.TUICallDefine.MediaType
import com.tencent.cloud.tuikit.engine.call.TUICallObserver
import com.tencent.cloud.tuikit.engine.common.TUICommonDefine

import io.dcloud.uts.JSON
import io.dcloud.uts.console
import io.dcloud.uts._uO

class TCallObserver : TUICallObserver {

	/**
	 * Set once in the constructor and called by every override with the event name and its
	 * payload; whatever the listener returns is ignored.
	 */
	private var listener: (name: String, arg: Any?) -> Unit;

	/**
	 * Reads options.listener only once, so assigning a new listener on options afterwards does not
	 * reach this observer.
	 */
	constructor(options: ICallObserve) : super() {
		this.listener = options.listener;

		console.log(PREFIX__1 + " TCallObserver ok");
	}

	/**
     * onError 监听
     * @param code 错误码
     * @param message 描述
     */
	override fun onError(code: Int, message: String) {
		// The payload is built twice, once to stringify for the log and once for the listener, so
		// the listener never gets the object that was logged.
		console.error(PREFIX__1 + " onError " + JSON.stringify(_uO(
			"code" to code,
			"message" to message
		)));
		this.listener("onError", _uO(
			"code" to code,
			"message" to message
		));
	}
	/**
     * onCallReceived callId 呼叫id
     * @param callerId 发起方用户 id
     * @param calleeIdList 接收方用户 id 列表
     * @param mediaType 通话类型，包括音频通话和视频通话
     * @param info 自定义信息
     */
	override fun onCallReceived(callId: String, callerId: String, calleeIdList: List<String>, mediaType: MediaType, info: CallObserverExtraInfo) {
		console.log(PREFIX__1 + " onCallReceived " + JSON.stringify(_uO(
			"callID" to callId,
			"callerId" to callerId,
			"calleeIdList" to calleeIdList,
			"mediaType" to covertMediaType(mediaType),
			"info" to info
		)));
		// Listeners must read callerID and calleeIDList; info is passed as the engine's
		// CallObserverExtraInfo object, not converted.
		this.listener("onCallReceived", _uO(
			"callID" to callId,
			"callerID" to callerId,
			"calleeIDList" to calleeIdList,
			"mediaType" to covertMediaType(mediaType),
			"info" to info
		));
	}
	/**
     * onCallBegin callId 呼叫id
     * @param callId 通话的唯一标识
     * @param mediaType 通话类型，包括音频通话和视频通话
     * @param info 自定义信息
     */
	override fun onCallBegin(callId: String, mediaType: MediaType, info: CallObserverExtraInfo) {
		console.log(PREFIX__1 + " onCallBegin " + JSON.stringify(_uO(
			"callID" to callId,
			"mediaType" to covertMediaType(mediaType),
			"info" to info
		)));
		// mediaType is converted by covertMediaType in both the log and the payload, so each call
		// converts it twice.
		this.listener("onCallBegin", _uO(
			"callID" to callId,
			"mediaType" to covertMediaType(mediaType),
			"info" to info
		));
	}
	/**
     * onCallEnd
     * @param callId 通话的唯一标识
     * @param mediaType 通话类型，包括音频通话和视频通话
     * @param reason 通话结束原因
     * @param userId 通话结束时(如果挂断或者拒绝行为)的第一责任人
     * @param totalTime 通话总时长，单位s
     * @param info 自定义信息
     */
	override fun onCallEnd(callId: String, mediaType: MediaType, reason: CallEndReason, userId: String, totalTime: Long, info: CallObserverExtraInfo) {
		console.log(PREFIX__1 + " onCallEnd " + JSON.stringify(_uO(
			"callID" to callId,
			"mediaType" to covertMediaType(mediaType),
			"reason" to reason,
			"userID" to userId,
			"totalTime" to totalTime,
			"info" to info
		)));
		// reason is passed as the CallEndReason value without conversion, unlike mediaType, and
		// totalTime stays a Long in seconds, so a 65-second call forwards totalTime 65.
		this.listener("onCallEnd", _uO(
			"callID" to callId,
			"mediaType" to covertMediaType(mediaType),
			"reason" to reason,
			"userID" to userId,
			"totalTime" to totalTime,
			"info" to info
		));
	}
	/**
     * onCallNotConnected,群聊通话超时接通，非正常结束
     * @param callId 通话的唯一标识
     * @param mediaType 通话类型，包括音频通话和视频通话
     * @param reason 通话结束原因
     * @param userId 通话结束时(如果挂断或者拒绝行为)的第一责任人
     * @param info 自定义信息
     */
	override fun onCallNotConnected(callId: String, mediaType: MediaType, reason: CallEndReason, userId: String, info: CallObserverExtraInfo) {
		console.log(PREFIX__1 + " onCallNotConnected " + JSON.stringify(_uO(
			"callID" to callId,
			"mediaType" to covertMediaType(mediaType),
			"reason" to reason,
			"userID" to userId,
			"info" to info
		)));
		// Carries the same keys as onCallEnd except totalTime, because no duration is reported for
		// a call that never connected.
		this.listener("onCallNotConnected", _uO(
			"callID" to callId,
			"mediaType" to covertMediaType(mediaType),
			"reason" to reason,
			"userID" to userId,
			"info" to info
		));
	}
	/**
     * onUserReject
     * @param userId 拒绝通话的用户 id
     */
	override fun onUserReject(userId: String) {
		console.log(PREFIX__1 + " onUserReject " + JSON.stringify(_uO(
			"userID" to userId
		)));
		// Single-key payloads like this one carry only userID, the same key that onUserNoResponse,
		// onUserLineBusy, onUserJoin and onUserLeave use.
		this.listener("onUserReject", _uO(
			"userID" to userId
		));
	}
	/**
     * onUserNoResponse 单聊中 对方无响应
     * @param userId 拨号未响应时第一责任人
     */
	override fun onUserNoResponse(userId: String) {
		console.log(PREFIX__1 + " onUserNoResponse " + JSON.stringify(_uO(
			"userID" to userId
		)));
		this.listener("onUserNoResponse", _uO(
			"userID" to userId
		));
	}
	/**
     * onUserLineBusy 被叫方忙
     * @param userId 忙线的用户 id
     */
	override fun onUserLineBusy(userId: String) {
		console.log(PREFIX__1 + " onUserLineBusy " + JSON.stringify(_uO(
			"userID" to userId
		)));
		this.listener("onUserLineBusy", _uO(
			"userID" to userId
		));
	}
	/**
     * onUserInviting
     * @param userId 这个事件只会在群聊场景中触发，代表这个人已经收到了邀请 可以开始做超时等操作了
     */
	override fun onUserInviting(userId: String) {
		console.log(PREFIX__1 + " onCallBegin " + JSON.stringify(_uO(
			"userID" to userId
		)));
		// Listener event name is onUserInviting, with the invited user's ID as the only data.
		this.listener("onUserInviting", _uO(
			"userID" to userId
		));
	}
	/**
     * onUserJoin
     * @param userId 有用户加入本次通话
     */
	override fun onUserJoin(userId: String) {
		console.log(PREFIX__1 + " onUserJoin " + JSON.stringify(_uO(
			"userID" to userId
		)));
		this.listener("onUserJoin", _uO(
			"userID" to userId
		));
	}
	/**
     * onUserLeave
     * @param userId 有用户离开本次通话
     */
	override fun onUserLeave(userId: String) {
		console.log(PREFIX__1 + " onUserLeave " + JSON.stringify(_uO(
			"userID" to userId
		)));
		this.listener("onUserLeave", _uO(
			"userID" to userId
		));
	}
	/**
     * onUserVideoAvailable
     * @param userId 有用户画面状态的变化
     */
	override fun onUserVideoAvailable(userId: String, isVideoAvailable: Boolean) {
		// Forwarded without a log line; the engine's boolean goes into the payload as it is.
		this.listener("onUserVideoAvailable", _uO(
			"userID" to userId,
			"isVideoAvailable" to isVideoAvailable
		));
	}
	/**
     * onUserAudioAvailable
     * @param userId 有用户声音状态的变化
     */
	override fun onUserAudioAvailable(userId: String, isAudioAvailable: Boolean) {
		// Mirrors onUserVideoAvailable, with the flag under isAudioAvailable.
		this.listener("onUserAudioAvailable", _uO(
			"userID" to userId,
			"isAudioAvailable" to isAudioAvailable
		));
	}
	/**
     * onUserVoiceVolumeChanged
     * @param volumeMap key是userid value是音量大小
     */
	override fun onUserVoiceVolumeChanged(volumeMap: Map<String, Int>) {
		// The engine's map is forwarded under volumeMap without any conversion of its user-ID keys
		// or integer volumes.
		this.listener("onUserVoiceVolumeChanged", _uO(
			"volumeMap" to volumeMap
		));
	}
	/**
     * onUserNetworkQualityChanged
     * @param networkQualityList 网络质量回调
     */
	override fun onUserNetworkQualityChanged(networkQualityList: List<TUICommonDefine.NetworkQualityInfo>) {
		// The NetworkQualityInfo list is forwarded as the engine's objects, unconverted, under
		// networkQualityList.
		this.listener("onUserNetworkQualityChanged", _uO(
			"networkQualityList" to networkQualityList
		));
	}
	/**
     * onKickedOffline
     */
	override fun onKickedOffline() {
		console.log(PREFIX__1 + " onKickedOfflines");
		// Passes an empty _uO object rather than null, so the listener always receives an object
		// even when the event has no data.
		this.listener("onKickedOffline", _uO());
	}
	/**
     * onUserSigExpired
     */
	override fun onUserSigExpired() {
		console.log(PREFIX__1 + " onUserSigExpired");
		// Same empty-object payload as onKickedOffline; the listener alone decides how to react to
		// the expired signature.
		this.listener("onUserSigExpired", _uO());
	}
}
