// Stand-in for the call engine (com.tencent.cloud.tuikit.engine.call.TUICallEngine). Devices and the media server
// are out of reach: the engines of this process meet on an in-memory line keyed by their logged-in user id, keep
// each call's state here and report it to their observers. A user who is logged in on no engine never answers, so
// the invitation ends after the call's timeout. Called members only.
package com.tencent.cloud.tuikit.engine.call

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import com.tencent.cloud.tuikit.engine.call.TUICallDefine.CallEndReason
import com.tencent.cloud.tuikit.engine.call.TUICallDefine.MediaType
import com.tencent.cloud.tuikit.engine.call.TUICallDefine.Role
import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import java.util.UUID

/** One engine stands for one device; [createInstance] gives this app's own. */
class TUICallEngine(val context: Context) {
    private class Session(val callId: String, val mediaType: MediaType, val caller: String, val params: TUICallDefine.CallParams) {
        val joined = LinkedHashSet<String>()
        val invited = LinkedHashSet<String>()
        var beginTime = 0L
    }

    companion object {
        private val line = HashMap<String, TUICallEngine>()
        private val sessions = HashMap<String, Session>()
        private var instance: TUICallEngine? = null

        @JvmStatic
        fun createInstance(context: Context): TUICallEngine =
            instance ?: TUICallEngine(context.applicationContext ?: context).also { instance = it }

        @JvmStatic
        fun destroyInstance() {
            instance?.logout(null)
            instance = null
        }
    }

    private val observers = ArrayList<TUICallObserver>()
    private val handler = Handler(Looper.getMainLooper())
    private var userId: String? = null
    private var session: Session? = null
    private var role = Role.None
    private var inCall = false
    private var nickName = ""
    private var avatar = ""
    private var camera = TUICommonDefine.Camera.Front
    private var cameraOpen = false
    private var micOpen = false
    private var audioDevice = TUICommonDefine.AudioPlaybackDevice.Speakerphone
    private var beautyLevel = 0f
    private var blurLevel = 0
    private var multiDevice = false

    fun addObserver(observer: TUICallObserver) {
        if (observer !in observers) observers.add(observer)
    }

    fun removeObserver(observer: TUICallObserver) {
        observers.remove(observer)
    }

    /**
     * Nothing is checked with a server: any positive sdkAppId and non-empty userSig log in, where
     * the real engine authenticates with the service and fails on a bad or expired signature.
     */
    fun login(sdkAppId: Int, userId: String, userSig: String, callback: TUICommonDefine.Callback?) {
        if (sdkAppId <= 0 || userId.isEmpty() || userSig.isEmpty()) {
            return fail(callback, TUICallDefine.ERROR_PARAM_INVALID, "sdkAppId, userId and userSig are required")
        }
        this.userId?.let { if (line[it] === this) line.remove(it) }
        line[userId] = this
        this.userId = userId
        callback?.onSuccess()
    }

    fun logout(callback: TUICommonDefine.Callback?) {
        if (session != null) hangup(null)
        userId?.let { if (line[it] === this) line.remove(it) }
        userId = null
        callback?.onSuccess()
    }

    /**
     * The name and avatar go to private fields this class never reads, so callees are not told
     * them; the real engine writes them to the user's profile.
     */
    fun setSelfInfo(nickName: String, avatar: String, callback: TUICommonDefine.Callback?) {
        if (userId == null) return notLoggedIn(callback)
        this.nickName = nickName
        this.avatar = avatar
        callback?.onSuccess()
    }

    /**
     * Only a flag is kept: the line holds one engine per user id, so another login with the same
     * id takes its calls, whereas the real engine with this on rings all the user's devices.
     */
    fun enableMultiDeviceAbility(enable: Boolean, callback: TUICommonDefine.Callback?) {
        if (userId == null) return notLoggedIn(callback)
        multiDevice = enable
        callback?.onSuccess()
    }

    fun calls(userIdList: List<String>, mediaType: MediaType, params: TUICallDefine.CallParams?, callback: TUICommonDefine.Callback?) {
        val self = userId ?: return notLoggedIn(callback)
        if (userIdList.isEmpty() || self in userIdList || mediaType == MediaType.Unknown) {
            return fail(callback, TUICallDefine.ERROR_PARAM_INVALID, "invalid callee list or media type")
        }
        if (session != null) return fail(callback, TUICallDefine.ERROR_REQUEST_REPEATED, "already in a call")
        val s = Session(UUID.randomUUID().toString(), mediaType, self, params ?: TUICallDefine.CallParams())
        s.joined.add(self)
        sessions[s.callId] = s
        session = s
        role = Role.Caller
        callback?.onSuccess()
        invite(s, userIdList)
    }

    fun inviteUser(userIdList: List<String>, params: TUICallDefine.CallParams?, callback: TUICommonDefine.Callback?) {
        if (userId == null) return notLoggedIn(callback)
        if (userIdList.isEmpty()) return fail(callback, TUICallDefine.ERROR_PARAM_INVALID, "empty user list")
        val s = session
        if (s == null || !(inCall || role == Role.Caller)) return fail(callback, TUICallDefine.ERROR_REQUEST_REFUSED, "not in a call")
        callback?.onSuccess()
        invite(s, userIdList)
    }

    fun join(callId: String, callback: TUICommonDefine.Callback?) {
        val self = userId ?: return notLoggedIn(callback)
        if (session != null) return fail(callback, TUICallDefine.ERROR_REQUEST_REPEATED, "already in a call")
        val s = sessions[callId] ?: return fail(callback, TUICallDefine.ERROR_PARAM_INVALID, "no call $callId")
        val others = enginesOf(s)
        s.invited.remove(self)
        s.joined.add(self)
        session = s
        role = Role.Called
        callback?.onSuccess()
        begin(s)
        others.forEach { it.emit { o -> o.onUserJoin(self) }; it.begin(s) }
    }

    fun accept(callback: TUICommonDefine.Callback?) {
        val self = userId ?: return notLoggedIn(callback)
        val s = session
        if (s == null || role != Role.Called || self !in s.invited) return fail(callback, TUICallDefine.ERROR_REQUEST_REFUSED, "no call to accept")
        val others = enginesOf(s)
        s.invited.remove(self)
        s.joined.add(self)
        callback?.onSuccess()
        begin(s)
        others.forEach { it.emit { o -> o.onUserJoin(self) }; it.begin(s) }
    }

    fun reject(callback: TUICommonDefine.Callback?) {
        val self = userId ?: return notLoggedIn(callback)
        val s = session
        if (s == null || self !in s.invited) return fail(callback, TUICallDefine.ERROR_REQUEST_REFUSED, "no call to reject")
        s.invited.remove(self)
        leave()
        callback?.onSuccess()
        emit { it.onCallNotConnected(s.callId, s.mediaType, CallEndReason.Reject, self, info(s, Role.Called)) }
        enginesOf(s).forEach { it.emit { o -> o.onUserReject(self) } }
        endIfAlone(s, CallEndReason.Reject, self)
    }

    fun hangup(callback: TUICommonDefine.Callback?) {
        val self = userId ?: return notLoggedIn(callback)
        val s = session ?: return fail(callback, TUICallDefine.ERROR_REQUEST_REFUSED, "not in a call")
        if (self in s.invited) return reject(callback)
        val wasInCall = inCall
        val myRole = role
        s.joined.remove(self)
        leave()
        callback?.onSuccess()
        if (wasInCall) {
            emit { it.onCallEnd(s.callId, s.mediaType, CallEndReason.Hangup, self, seconds(s), info(s, myRole)) }
            enginesOf(s).forEach { it.emit { o -> o.onUserLeave(self) } }
        } else {
            emit { it.onCallNotConnected(s.callId, s.mediaType, CallEndReason.Canceled, self, info(s, myRole)) }
            if (s.joined.size <= 1) {
                for (id in s.invited.toList()) line[id]?.takeIf { it.session === s }?.let {
                    it.leave()
                    it.emit { o -> o.onCallNotConnected(s.callId, s.mediaType, CallEndReason.Canceled, self, info(s, Role.Called)) }
                }
                s.invited.clear()
            }
        }
        endIfAlone(s, CallEndReason.Hangup, self)
    }

    /**
     * No camera starts and no video is captured: this sets a flag and tells the call's other
     * engines that video is available, where the real engine opens the device camera.
     */
    fun openCamera(camera: TUICommonDefine.Camera, callback: TUICommonDefine.Callback?) {
        val self = userId ?: return notLoggedIn(callback)
        this.camera = camera
        cameraOpen = true
        callback?.onSuccess()
        toPeers { it.onUserVideoAvailable(self, true) }
    }

    fun closeCamera() {
        val self = userId ?: return
        cameraOpen = false
        toPeers { it.onUserVideoAvailable(self, false) }
    }

    /**
     * Only stored; the real engine moves capture to this camera.
     */
    fun switchCamera(camera: TUICommonDefine.Camera) {
        this.camera = camera
    }

    /**
     * Nor is audio captured here; the real engine opens the device microphone.
     */
    fun openMicrophone(callback: TUICommonDefine.Callback?) {
        val self = userId ?: return notLoggedIn(callback)
        micOpen = true
        callback?.onSuccess()
        toPeers { it.onUserAudioAvailable(self, true) }
    }

    fun closeMicrophone() {
        val self = userId ?: return
        micOpen = false
        toPeers { it.onUserAudioAvailable(self, false) }
    }

    /**
     * Only stored; the real engine routes call audio to this device.
     */
    fun selectAudioPlaybackDevice(device: TUICommonDefine.AudioPlaybackDevice) {
        audioDevice = device
    }

    /**
     * The level is range-checked and kept but touches no picture; the real engine applies it as a
     * beauty filter.
     */
    fun setBeautyLevel(level: Float, callback: TUICommonDefine.Callback?) {
        if (level < 0f || level > 9f) return fail(callback, TUICallDefine.ERROR_PARAM_INVALID, "beauty level is 0 to 9")
        beautyLevel = level
        callback?.onSuccess()
    }

    /**
     * Kept only; the real engine blurs the camera background.
     */
    fun setBlurBackground(level: Int, callback: TUICommonDefine.Callback?) {
        if (level < 0 || level > 3) return fail(callback, TUICallDefine.ERROR_PARAM_INVALID, "blur level is 0 to 3")
        blurLevel = level
        callback?.onSuccess()
    }

    private fun invite(s: Session, ids: List<String>) {
        val group = s.params.chatGroupId.isNotEmpty() || s.joined.size + s.invited.size + ids.size > 2
        val sent = ArrayList<String>()
        for (id in ids) {
            if (id in s.joined || id in s.invited) continue
            val peer = line[id]
            if (peer != null && peer.session != null) {
                enginesOf(s).forEach { it.emit { o -> o.onUserLineBusy(id) } }
                continue
            }
            s.invited.add(id)
            sent.add(id)
            if (group) enginesOf(s).forEach { it.emit { o -> o.onUserInviting(id) } }
        }
        for (id in sent) line[id]?.let { peer ->
            peer.session = s
            peer.role = Role.Called
            val callees = (s.joined + s.invited).filter { it != s.caller }
            peer.emit { it.onCallReceived(s.callId, s.caller, callees, s.mediaType, info(s, Role.Called)) }
        }
        if (sent.isNotEmpty()) handler.postDelayed({ timeout(s, sent) }, s.params.timeout * 1000L)
        endIfAlone(s, CallEndReason.LineBusy, ids.lastOrNull() ?: "")
    }

    private fun timeout(s: Session, ids: List<String>) {
        for (id in ids) {
            if (!s.invited.remove(id)) continue
            line[id]?.takeIf { it.session === s }?.let {
                it.leave()
                it.emit { o -> o.onCallNotConnected(s.callId, s.mediaType, CallEndReason.NoResponse, id, info(s, Role.Called)) }
            }
            enginesOf(s).forEach { it.emit { o -> o.onUserNoResponse(id) } }
            endIfAlone(s, CallEndReason.NoResponse, id)
        }
    }

    /** Ends the call for whoever is left once nobody else is in it or invited. */
    private fun endIfAlone(s: Session, reason: CallEndReason, by: String) {
        if (s.joined.size > 1 || s.invited.isNotEmpty()) return
        sessions.remove(s.callId)
        for (e in enginesOf(s)) {
            val wasInCall = e.inCall
            val r = e.role
            e.leave()
            s.joined.remove(e.userId)
            if (wasInCall) e.emit { it.onCallEnd(s.callId, s.mediaType, reason, by, seconds(s), info(s, r)) }
            else e.emit { it.onCallNotConnected(s.callId, s.mediaType, reason, by, info(s, r)) }
        }
    }

    private fun begin(s: Session) {
        if (inCall) return
        if (s.beginTime == 0L) s.beginTime = SystemClock.elapsedRealtime()
        inCall = true
        emit { it.onCallBegin(s.callId, s.mediaType, info(s, role)) }
    }

    private fun leave() {
        session = null
        role = Role.None
        inCall = false
        cameraOpen = false
        micOpen = false
    }

    private fun enginesOf(s: Session) = s.joined.mapNotNull { id -> line[id]?.takeIf { it.session === s } }

    private fun toPeers(event: (TUICallObserver) -> Unit) {
        val s = session ?: return
        enginesOf(s).filter { it !== this }.forEach { it.emit(event) }
    }

    private fun emit(event: (TUICallObserver) -> Unit) = observers.toList().forEach(event)

    private fun seconds(s: Session) = if (s.beginTime == 0L) 0L else (SystemClock.elapsedRealtime() - s.beginTime) / 1000

    private fun info(s: Session, role: Role) = TUICallDefine.CallObserverExtraInfo().also {
        it.roomId = s.params.roomId ?: TUICommonDefine.RoomId()
        it.role = role
        it.userData = s.params.userData
        it.chatGroupId = s.params.chatGroupId
    }

    private fun notLoggedIn(callback: TUICommonDefine.Callback?) =
        fail(callback, TUICallDefine.ERROR_INIT_FAIL, "the call engine is not logged in")

    private fun fail(callback: TUICommonDefine.Callback?, code: Int, message: String) {
        callback?.onError(code, message)
    }
}
