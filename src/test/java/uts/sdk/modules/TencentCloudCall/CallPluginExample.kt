/*
 * Runs the call plug-in end to end under Robolectric. A second engine, logged in as the callee,
 * accepts when it is rung, while the exported API and the call view act as the caller's host. Work
 * the callee posts to the main looper runs only when the test idles that looper's shadow, so those
 * idle calls decide when the answer and the talk time happen. Nothing is asserted: the printed log
 * of JS callbacks is the result.
 */
package uts.sdk.modules.TencentCloudCall

import android.os.Handler
import android.os.Looper
import com.tencent.cloud.tuikit.engine.call.TUICallDefine
import com.tencent.cloud.tuikit.engine.call.TUICallEngine
import com.tencent.cloud.tuikit.engine.call.TUICallObserver
import io.dcloud.feature.uniapp.UniSDKInstance
import io.dcloud.feature.uniapp.ui.action.AbsComponentData
import io.dcloud.feature.uniapp.ui.component.AbsVContainer
import io.dcloud.uts.JSON
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSCallback
import io.dcloud.uts._uO
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The host's part of the call plug-in, as uni-app drives it: creates the exported API and the call view, subscribes to the events,
 * logs in as 10001, calls 20001 (whose phone answers), talks 65 s, hangs up and prints what came back.
 * Run: mvn -B test -Dtest=CallPluginExample
 */
@RunWith(RobolectricTestRunner::class)
class CallPluginExample {
    /**
     * Each callback prints its name and its arguments as JSON, so the log shows which event or
     * option fired and with what.
     */
    private fun js(name: String) = object : UTSCallback() {
        override fun invoke(vararg args: Any?): Any? = println("JS <- $name ${args.joinToString { JSON.stringify(it) }}")
    }

    @Test
    fun run() {
        // The other party's phone: 20001 logged in on its own engine, answering when it rings.
        val phone = TUICallEngine(RuntimeEnvironment.getApplication())
        phone.addObserver(object : TUICallObserver() {
            override fun onCallReceived(callId: String, callerId: String, calleeIdList: List<String>, mediaType: TUICallDefine.MediaType, info: TUICallDefine.CallObserverExtraInfo) {
                // Posting the accept holds it back until the main looper is idled, which is after
                // the caller's calls request has gone out.
                Handler(Looper.getMainLooper()).post { phone.accept(null) }
            }
        })
        phone.login(1400000001, "20001", "sig-20001", null)

        val api = CallEngineByJs()
        val view = CallViewComponent(UniSDKInstance(RuntimeEnvironment.getApplication()), AbsVContainer<Any>(), AbsComponentData<Any>())
        view.created()
        println("host mounted ${view.NVLoad()}")
        view.NVLoaded()
        // Subscribing before login means events from login onward reach a printing callback.
        listOf("onCallReceived", "onCallBegin", "onCallEnd", "onCallNotConnected", "onUserJoin", "onUserLeave", "onUserVideoAvailable", "onError")
            .forEach { api.onByJs(it, js(it)) }
        api.loginByJs(LoginOptionsJSONObject().apply {
            SDKAppID = 1400000001; userID = "10001"; userSig = "sig-10001"; success = js("login.success"); fail = js("login.fail")
        })
        api.callsByJs(CallsOptionsJSONObject().apply {
            userIDList = UTSArray.of("20001"); mediaType = 2; callParams = _uO("strRoomID" to "room-1", "timeout" to 30)
            success = js("calls.success"); fail = js("calls.fail")
        })
        // Runs what is queued, including the callee's accept, before either side opens a camera.
        shadowOf(Looper.getMainLooper()).idle()
        api.openCameraByJs(null)
        phone.openCamera(ParamsCovert.covertCameraType(0), null)
        // Moves the looper's clock 65 seconds forward and runs everything that falls due in that
        // time, before hanging up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(65))
        api.hangupByJs(CallbackOptionsJSONObject().apply { success = js("hangup.success"); fail = js("hangup.fail") })
        view.unmounted()
        api.logoutByJs(CallbackOptionsJSONObject().apply { success = js("logout.success") })
    }
}
