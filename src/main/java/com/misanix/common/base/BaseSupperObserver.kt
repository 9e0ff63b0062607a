/*
 * RxJava observer for Response-wrapped API results that routes each emission by its code and turns
 * failures into user messages. onStart shows the view's loading indicator when isLoading is set.
 * onNext sends code 200 to onSuccess, 234 and 401 to view.toLogin, and any other code to
 * view.onErrorCode. onError hides loading and maps known exception types to fixed messages passed
 * to the abstract onError(String). onComplete hides loading only when isLoading is set.
 */
package com.misanix.common.base

import com.google.gson.JsonParseException
import com.misanix.common.core.network.Response
import io.reactivex.observers.DisposableObserver
import java.io.InterruptedIOException
import java.net.ConnectException
import java.net.UnknownHostException
import java.text.ParseException
import org.json.JSONException
import retrofit2.HttpException

/**
 * view may be null; each use is null-checked, so a null view only skips the UI callbacks.
 */
abstract class BaseSupperObserver<T>(protected var view: IBaseSupperView?, private var isLoading: Boolean = false) : DisposableObserver<Response<out T>>() {
    override fun onStart() {
        if (isLoading) {
            if (view != null) {
                view!!.showLoading()
            }
        }
    }

    override fun onNext(tBaseResponse: Response<out T>) {
        // For example, code 401 leads to toLogin and code 500 to onErrorCode; only 200 reaches
        // onSuccess.
        when (tBaseResponse.code) {
            REPONSE_SUCC_CODE -> onSuccess(tBaseResponse)
            INVALID_USER,
            INVALID_TOKEN-> {
                //错误对象 Tocken、状态为空、已经过期！等等
                if (view != null) {
                    view!!.toLogin()
                }
            }
            else -> {
                //固定错误
                if (view != null) {
                    view!!.onErrorCode(tBaseResponse)
                }
            }
        }
    }

    override fun onError(e: Throwable) {
        if (view != null) {
            // Hidden whatever isLoading is, because a stream that ends in error never reaches
            // onComplete.
            view!!.hideLoading()
        }
        if (e is HttpException) {
            onException(BAD_NETWORK)
        } else if (e is ConnectException
                || e is UnknownHostException) {
            onException(CONNECT_ERROR)
        } else if (e is InterruptedIOException) {
            onException(CONNECT_TIMEOUT)
        } else if (e is JsonParseException
                || e is JSONException
                || e is ParseException) {
            onException(PARSE_ERROR)
        } else {
            // Any other exception with a null message produces no onError(String) call at all.
            e.message?.let { onError(it) }
        }
    }

    /**
     * 约定异常
     */
    private fun onException(unknownError: Int) {
        // The four cases match the codes passed above; any other value does nothing.
        when (unknownError) {
            CONNECT_ERROR -> onError("网络连接失败，请检查网络")
            CONNECT_TIMEOUT -> onError("连接超时")
            BAD_NETWORK -> onError("网络问题，请检查网络")
            PARSE_ERROR -> onError( "解析数据失败")
        }
    }

    override fun onComplete() {
        if (isLoading) {
            if (view != null) {
                view!!.hideLoading()
            }
        }
    }

    abstract fun onSuccess(data: Response<out T>?)

    abstract fun onError(msg: String)

    companion object {
        const val REPONSE_SUCC_CODE = 200//标示请求响应成功
        const val INVALID_USER = 234//token 已过期
        const val INVALID_TOKEN = 401//token 过期失效
        const val  FORBIDDEN_REQUEST = 403
        const val  NOT_EXISTS_TOKEN = 10003
        // Codes 1001 to 1004 are local exception categories used by onException, separate from the
        // server response codes above.
        const val PARSE_ERROR = 1001 //解析错误
        const val BAD_NETWORK = 1002 //网络错误
        const val CONNECT_ERROR = 1003 //连接错误
        const val CONNECT_TIMEOUT = 1004//连接超时
    }


}
