/*
 * Drives BaseSupperObserver subclasses by hand and records each callback from a fake view and from
 * the observer's own hooks as strings in one shared list, so every assertion compares an exact
 * sequence of calls. The tests check three things in turn: response-code routing, how transport
 * exceptions turn into messages, and delivery and disposal through a presenter. JUnit makes a new
 * instance for each test method, so the list starts empty every time.
 */
package com.misanix.common.base

import com.google.gson.JsonParseException
import com.misanix.common.core.network.Response
import io.reactivex.Observable
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.TimeUnit

/** How an answer reaches a screen: code 200 to onSuccess, 234/401 to login, others to the error toast. */
@RunWith(RobolectricTestRunner::class)
class BaseSupperObserverTest {
    /**
     * Shared log of every callback in order; the view and every observer append here, so a single
     * list shows the interleaving.
     */
    private val calls = mutableListOf<String>()

    private val view = object : IBaseSupperView {
        override fun showLoading() { calls += "showLoading" }
        override fun hideLoading() { calls += "hideLoading" }
        override fun toLogin() { calls += "toLogin" }
        override fun onErrorCode(response: Response<*>?) { calls += "errorCode:${response?.message}" }
        override fun showMsg(msg: String?) { calls += "msg:$msg" }
    }

    /**
     * A fresh observer per call; with loading true the presenter test expects showLoading first,
     * while hideLoading is expected even with the default false, as the error test counts it.
     */
    private fun observer(loading: Boolean = false) = object : BaseSupperObserver<String>(view, loading) {
        override fun onSuccess(data: Response<out String>?) { calls += "success:${data?.data}" }
        override fun onError(msg: String) { calls += "error:$msg" }
    }

    /**
     * The message is "m" plus the code, so the route taken shows in the log, e.g. 500 gives
     * errorCode:m500, and the data is always payload.
     */
    private fun answer(code: Int) = Response(code, "m$code", "", "payload", "", "")

    @Test
    fun responseCodesAreRouted() {
        // Both 234 and 401 should end in toLogin, while 500 goes to onErrorCode and not to
        // onError.
        listOf(200, 234, 401, 500).forEach { observer().onNext(answer(it)) }
        assertEquals(listOf("success:payload", "toLogin", "toLogin", "errorCode:m500"), calls)
    }

    @Test
    fun transportErrorsBecomeMessagesAndHideLoading() {
        // Retrofit wraps a 502 answer as HttpException, which has its own message distinct from
        // connect and timeout failures.
        val http = HttpException(retrofit2.Response.error<Any>(502, "".toResponseBody()))
        // The last exception has no special case, so its own message boom passes through
        // unchanged.
        listOf(ConnectException(), SocketTimeoutException(), http, JsonParseException("x"), IllegalStateException("boom"))
            .forEach { observer().onError(it) }
        assertEquals(
            listOf("网络连接失败，请检查网络", "连接超时", "网络问题，请检查网络", "解析数据失败", "boom").map { "error:$it" },
            calls.filter { it.startsWith("error:") })
        // Five errors give five hideLoading calls: every failure path hides loading.
        assertEquals(5, calls.count { it == "hideLoading" })
    }

    @Test
    fun presenterDeliversOnMainThreadAndDetachDisposes() {
        val presenter = object : BaseSupperPresenter<IBaseSupperView>(view) {}
        presenter.addDisposable(Observable.just(answer(200)), observer(loading = true))
        val late = observer()
        // The one-hour delay keeps this observer pending, so only detachView can end it, and it
        // must be disposed without ever firing.
        presenter.addDisposable(Observable.just(answer(200)).delay(1, TimeUnit.HOURS), late)
        val deadline = System.currentTimeMillis() + 5000
        // Results arrive through the main looper, so it is pumped until the loading observer
        // finishes, giving up after five seconds.
        while (!calls.contains("hideLoading") && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
        assertEquals(listOf("showLoading", "success:payload", "hideLoading"), calls)
        presenter.detachView()
        assertTrue(late.isDisposed)
    }
}
