package com.yn.medic.home.biz

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.JsonObject
import com.lorvozo.backend.BackendServer
import com.misanix.common.util.spmm.SpMMKVUtils
import org.junit.Assert.assertNotNull
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/** The host's part for the home tests: backend replacement, a signed-in patient, waits and taps. */
object HomeHost {
    /** Starts the backend from its seed and signs patient 10001 in through its SMS code. */
    fun login(phone: String = "13800000001", im: String = "10001") {
        // MMKV must be initialised before the clearAll and puts below. The store lives under the
        // app's files dir.
        val app = RuntimeEnvironment.getApplication()
        SpMMKVUtils.initMmkv(app, File(app.filesDir, "mmkv").path)
        BackendServer.start()
        val backend = BackendServer.backend
        // Asks for a code first. The next line reads back the code issued here, so the two calls
        // must stay in this order.
        backend.call("POST", "login/sms", JsonObject().apply { addProperty("phone", phone) }, null)
        val login = JsonObject().apply { addProperty("phone", phone); addProperty("vcode", BackendServer.smsCode(phone)) }
        val reply = backend.call("POST", "login", login, null).third as JsonObject
        // Cleared only after the backend calls, so the signed-in values below are the only ones
        // left.
        SpMMKVUtils.clearAll() // the store outlives a test: a role set by one must not reach the next
        SpMMKVUtils.put("token", reply.get("token").asString)
        SpMMKVUtils.put("user_role", reply.getAsJsonObject("user").get("role").asString)
        SpMMKVUtils.put("isLogin", true)
        SpMMKVUtils.put("chat_number", im)
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    fun waitUntil(what: String, cond: () -> Boolean) {
        // The 20 s deadline is wall time, because answers are produced on other threads while the
        // looper runs.
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            // A condition that throws, such as an assertion on a view not yet there, counts as
            // false instead of ending the wait.
            if (runCatching(cond).getOrDefault(false)) return
            // Gives background threads time to post their answers before the next looper pass.
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what")
    }

    /** Lets answers still on their way arrive (a page may ask again after its first answer). */
    fun settle() = repeat(20) {
        // Twenty rounds of 50 ms of looper time plus 50 ms of sleep is about 1 s of wall time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(50)
    }

    fun <A : Activity> start(cls: Class<A>, intent: Intent? = null): A =
        Robolectric.buildActivity(cls, intent ?: Intent(RuntimeEnvironment.getApplication(), cls)).setup().get()

    /** The screen the activity asked to open next, started as the system would. */
    fun <A : Activity> next(from: Activity, cls: Class<A>): A {
        var intent: Intent? = null
        waitUntil("${cls.simpleName} to be started") {
            // nextStartedActivity takes the intent off the queue, so an intent for any other class
            // is dropped here.
            intent = shadowOf(from).nextStartedActivity?.takeIf { it.component?.className == cls.name }
            intent != null
        }
        return start(cls, intent)
    }

    /**
     * On a missing or non-BaseQuickAdapter adapter, assertNotNull throws before the !! is reached.
     */
    fun adapterOf(view: RecyclerView?): BaseQuickAdapter<*, *> = (view?.adapter as? BaseQuickAdapter<*, *>).also { assertNotNull(it) }!!

    /** A row tap as the list delivers it to the screen's item listener. */
    fun tapItem(view: RecyclerView?, position: Int) {
        val adapter = adapterOf(view)
        // Throws if the screen set no item listener on the list.
        adapter.getOnItemClickListener()!!.onItemClick(adapter, view!!, position)
    }

    /** Buttons here ignore a second tap within 600 ms. */
    fun pause() = Thread.sleep(650)
}
