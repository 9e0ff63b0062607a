/*
 * Exercises CallEngineByJs, the script-facing call bridge, with a second TUICallEngine playing the
 * callee. The bridge's listeners, registered at construction, append each event name with its
 * first argument to events. Success and fail callbacks append text to results, so each test
 * asserts on the order of both lists. The tests cover an accepted call that is hung up, calls
 * without login, call params with the no-response timeout on the main looper, and the ParamsCovert
 * conversions. tearDown hangs up, logs both sides out and removes the listeners.
 */
package uts.sdk.modules.TencentCloudCall

import android.os.Looper
import com.tencent.cloud.tuikit.engine.call.TUICallDefine
import com.tencent.cloud.tuikit.engine.call.TUICallEngine
import com.tencent.cloud.tuikit.engine.call.TUICallObserver
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSCallback
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uO
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CallEngineByJsTest {
    /**
     * The seven event names registered on the bridge; tearDown removes the same set.
     */
    private val names = listOf("onCallReceived", "onCallBegin", "onCallEnd", "onCallNotConnected", "onUserJoin", "onUserLeave", "onUserNoResponse")
    private val events = ArrayList<Pair<String, UTSJSONObject>>()
    private val results = ArrayList<String>()
    /**
     * Each listener records the event's first argument, which must be a UTSJSONObject or the cast
     * fails inside the callback.
     */
    private val host = CallEngineByJs().also { js ->
        names.forEach { name -> js.onByJs(name, fn { events.add(name to it[0] as UTSJSONObject) }) }
    }
    private val doctor = TUICallEngine(RuntimeEnvironment.getApplication())
    private var received: TUICallDefine.CallObserverExtraInfo? = null

    /**
     * Wraps a Kotlin lambda as a UTSCallback so it can go wherever a script callback is expected.
     */
    private fun fn(body: (Array<out Any?>) -> Unit) = object : UTSCallback() {
        override fun invoke(vararg args: Any?): Any? = body(args)
    }

    /**
     * Sets both callbacks so the outcome lands in results as "<api> ok" or as "<api>" plus the
     * first fail argument, for example "accept" followed by an error code.
     */
    private fun <T : CallbackOptionsJSONObject> T.report(api: String): T = apply {
        success = fn { results.add("$api ok") }
        fail = fn { results.add("$api ${it[0]}") }
    }

    private fun login(userID: String) = host.loginByJs(LoginOptionsJSONObject().apply {
        SDKAppID = 1400000001; this.userID = userID; userSig = "sig-$userID"
        success = fn { results.add("login ok") }
        fail = fn { results.add("login ${it[0]}") }
    })

    private fun call(vararg ids: String, params: UTSJSONObject? = null) = host.callsByJs(CallsOptionsJSONObject().apply {
        // mediaType 2 maps to Video, as the converter test below confirms.
        userIDList = UTSArray.of(*ids); mediaType = 2; callParams = params
        success = fn { results.add("calls ok") }
        fail = fn { results.add("calls ${it[0]}") }
    })

    @After
    fun tearDown() {
        host.hangupByJs(null)
        host.logoutByJs(CallbackOptionsJSONObject())
        doctor.logout(null)
        names.forEach { host.offByJs(it) }
    }

    @Test
    fun loginThenCallReportsBeginAndEnd() {
        doctor.addObserver(object : TUICallObserver() {
            override fun onCallReceived(callId: String, callerId: String, calleeIdList: List<String>, mediaType: TUICallDefine.MediaType, info: TUICallDefine.CallObserverExtraInfo) {
                results.add("doctor rings: $callerId $mediaType")
            }
        })
        doctor.login(1400000001, "20001", "sig-20001", null)
        login("10001")
        call("20001")
        // Accepting on the callee side is what produces onUserJoin and onCallBegin in the caller's
        // events.
        doctor.accept(null)
        host.hangupByJs(CallbackOptionsJSONObject().report("hangup"))

        // The expected order shows that the callee rings after "calls ok" is reported.
        assertEquals(listOf("login ok", "calls ok", "doctor rings: 10001 Video", "hangup ok"), results)
        assertEquals(listOf("onUserJoin", "onCallBegin", "onCallEnd"), events.map { it.first })
        assertEquals("20001", events[0].second.getString("userID"))
        assertEquals(2, events[1].second.getNumber("mediaType"))
        val end = events[2].second
        assertEquals(events[1].second.getString("callID"), end.getString("callID"))
        // The reason is compared as the engine's own enum value, so the bridge passes it through
        // unconverted.
        assertEquals(TUICallDefine.CallEndReason.Hangup, end["reason"])
        assertEquals("10001", end.getString("userID"))
    }

    @Test
    fun callWithoutLoginFailsWithEngineError() {
        call("20001")
        host.acceptByJs(CallbackOptionsJSONObject().report("accept"))
        // Without login both calls fail with ERROR_INIT_FAIL and no event fires.
        assertEquals(listOf("calls ${TUICallDefine.ERROR_INIT_FAIL}", "accept ${TUICallDefine.ERROR_INIT_FAIL}"), results)
        assertTrue(events.isEmpty())
    }

    @Test
    fun callParamsReachTheEngineAndTimeoutEndsTheCall() {
        doctor.addObserver(object : TUICallObserver() {
            override fun onCallReceived(callId: String, callerId: String, calleeIdList: List<String>, mediaType: TUICallDefine.MediaType, info: TUICallDefine.CallObserverExtraInfo) {
                received = info
            }
        })
        doctor.login(1400000001, "20001", "sig-20001", null)
        login("10001")
        // intRoomID 12.9 and timeout 5.5 are fractional to show truncation; 12.9 reaches the
        // engine as 12.
        call("20001", "20002", params = _uO("strRoomID" to "room-7", "intRoomID" to 12.9, "timeout" to 5.5,
            "chatGroupID" to "g100", "userData" to "visit", "offlinePushInfo" to _uO("title" to "Dr. Li Na")))

        assertEquals("room-7", received!!.roomId.strRoomId)
        assertEquals(12, received!!.roomId.intRoomId)
        assertEquals("g100", received!!.chatGroupId)
        assertEquals("visit", received!!.userData)
        // With a timeout of 5.5, treated as 5, four seconds of idle time raise no no-response
        // event. One more second reaches 5, which fires the event for both callees, and the call
        // then ends with NoResponse.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertTrue(events.none { it.first == "onUserNoResponse" })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(listOf("20001", "20002"), events.filter { it.first == "onUserNoResponse" }.map { it.second.getString("userID") })
        assertEquals(TUICallDefine.CallEndReason.NoResponse, events.last { it.first == "onCallNotConnected" }.second["reason"])
    }

    @Test
    fun paramsCovertMapsScriptValuesToEngineTypes() {
        // covertMediaType accepts Int or Double: 0 gives Unknown, 2.0 gives Video and 5 gives
        // Audio.
        assertEquals(TUICallDefine.MediaType.Unknown, ParamsCovert.covertMediaType(0))
        assertEquals(TUICallDefine.MediaType.Video, ParamsCovert.covertMediaType(2.0))
        assertEquals(TUICallDefine.MediaType.Audio, ParamsCovert.covertMediaType(5))
        // With neither room id given, the converter returns null.
        assertNull(ParamsCovert.covertRoomID(null, null))
        val push = ParamsCovert.covertOfflinePushInfo(_uO("title" to "Call", "description" to "Zhang Wei calls", "isDisablePush" to true))!!
        assertEquals("Call", push.title)
        assertEquals("Zhang Wei calls", push.desc)
        assertTrue(push.isDisablePush)
        val params = ParamsCovert.covertCallPrams(_uO("timeout" to 30.5))!!
        // 30.5 truncates to 30, and roomId stays null when no room fields are given.
        assertEquals(30, params.timeout)
        assertNull(params.roomId)
    }
}
