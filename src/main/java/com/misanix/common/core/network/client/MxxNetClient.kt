/*
 * Exposes the app's Retrofit services from one singleton. Each service is created lazily on first
 * access, against a base URL taken from a system property or its built-in default. The
 * handleBuilder hook adds an interceptor that stamps each outgoing request with a platform header
 * and a device-info header from SpMMKVUtils storage. It also adds a token header whenever the
 * stored login flag is true.
 */
package com.misanix.common.core.network.client

import com.misanix.common.util.spmm.SpMMKVUtils
import com.misanix.common.core.network.api.ApiService
import com.misanix.common.core.network.api.NoteService
import com.misanix.common.core.network.api.ThirdService

import okhttp3.Interceptor
import okhttp3.OkHttpClient

object MxxNetClient : BaseNetClient() {
    /**
     * by lazy creates each service once, on first access and in a thread-safe way. Because
     * getService builds a new client per call, the three services do not share an OkHttpClient.
     */
    val mxxService: ApiService by lazy {
        getService(
            ApiService::class.java, System.getProperty("lorvozo.api.url", "https://api.example/api/v1/user/")
        )
    }
    val mxxNoteService: NoteService by lazy {
        getService(
            NoteService::class.java, System.getProperty("lorvozo.api.url", "https://api.example/api/v1/user/")
        )
    }
    val mxxIMService: ThirdService by lazy {
        getService(
            ThirdService::class.java, System.getProperty("lorvozo.api.url", "https://api.example/api/v1/user/")
        )
    }

    override fun handleBuilder(builder: OkHttpClient.Builder) {
        builder.addInterceptor(Interceptor { chain ->
            val requestBuilder = chain.request().newBuilder()
            requestBuilder.addHeader("Private-Platform", "Android")
            requestBuilder.addHeader(
                "Device-Info",
                SpMMKVUtils.getString("device_app_info")
            )
            // Storage is read as each request is sent, so a login or logout takes effect on the
            // next request without recreating the services.
            if (SpMMKVUtils.getBoolean("isLogin"))
                requestBuilder.addHeader("token", SpMMKVUtils.getString("token"))
            chain.proceed(requestBuilder.build())
        })
    }
}
