/*
 * Builds Retrofit service proxies that share one setup: an OkHttpClient with a logging interceptor
 * and fixed connect, read and write timeouts, an RxJava2 call adapter, and a Gson converter with
 * adapters registered for Long, Int, Double and String. Subclasses join client construction
 * through handleBuilder, which runs after the base interceptor and timeouts are set and just
 * before build. The client and Gson getters create new instances on every read, so each getService
 * call ends up with its own OkHttpClient and Gson.
 */
package com.misanix.common.core.network.client

import com.blankj.utilcode.util.NetworkUtils
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.misanix.common.core.network.request.DoubleDefault0Adapter
import com.misanix.common.core.network.request.IntegerDefault0Adapter
import com.misanix.common.core.network.request.LongDefault0Adapter
import com.misanix.common.core.network.request.StringDefaultAdapter

import java.io.File
import java.util.concurrent.TimeUnit

import okhttp3.Cache
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

abstract class BaseNetClient {
    companion object {
        /**
         * Values are in seconds; the client getter converts them with toLong for the builder.
         */
        private const val TIMEOUT_CONNECTED = 30
        private const val TIMEOUT_READ = 60
        private const val TIMEOUT_WRITE = 60

        // 本地缓存配置
        private const val APP_CACHE = "/data/data/com.lorvozo.chat/cache"
        /**
         * The cache getter joins this subdirectory onto APP_CACHE and caps the cache at 1024 ×
         * 1024 × 10 = 10,485,760 bytes.
         */
        private const val APP_CACHE_CHILD = "mxx"
    }

    /**
     * 线上缓存拦截器
     */
    private val onlineCacheInterceptor = Interceptor { chain: Interceptor.Chain ->
        val response: Response = chain.proceed(chain.request())
        var maxAge = 60 * 60
        response.newBuilder().header("Cache-Control", "public, max-age=$maxAge")
            .removeHeader("Pragma")
            .build()
    }

    /**
     * 离线缓存拦截器
     */
    private val offlineCacheInterceptor = Interceptor { chain: Interceptor.Chain ->
        var request = chain.request()
        // Only an offline request is rewritten; with a network the request passes through
        // unchanged.
        if (!NetworkUtils.isAvailable()) {
            val cacheControl: CacheControl = cacheOfflineControl
            // The header call after cacheControl replaces the Cache-Control value that
            // cacheControl set. The request therefore carries max-stale=2419200 (60·60·24·28
            // seconds) instead of the 60 seconds from cacheOfflineControl. With only-if-cached,
            // OkHttp answers 504 when no usable cached response exists, rather than going to the
            // network.
            request = request.newBuilder().cacheControl(cacheControl)
                .removeHeader("Pragma")
                .header(
                    "Cache-Control",
                    "public, only-if-cached, max-stale=" + 60 * 60 * 24 * 28
                )
                .build()
        }
        chain.proceed(request)
    }

    /**
     * 创建 Gson 实例
     */
    private val createGson: Gson
        get() {
            // Kotlin's Long::class.java, Int::class.java and Double::class.java give the primitive
            // Java types, so the adapters are registered for those. serializeNulls makes null
            // fields appear as JSON null instead of being left out.
            return GsonBuilder().registerTypeAdapter(
                Long::class.java,
                LongDefault0Adapter()
            )
                .registerTypeAdapter(
                    Int::class.java,
                    IntegerDefault0Adapter()
                )
                .registerTypeAdapter(
                    Double::class.java,
                    DoubleDefault0Adapter()
                )
                .registerTypeAdapter(
                    String::class.java,
                    StringDefaultAdapter()
                )
                .serializeNulls()
                .create()
        }

    /**
     * 离线缓存策略
     */
    private val cacheOfflineControl: CacheControl
        get() = CacheControl.Builder().maxStale(60, TimeUnit.SECONDS).onlyIfCached().build()

    /**
     * 线上缓存目录
     */
    private val cache: Cache
        get() = Cache(
            File(APP_CACHE, APP_CACHE_CHILD),
            (1024 * 1024 * 10).toLong()
        )

    /**
     * 日志拦截器级别
     */
    private val logLevel: HttpLoggingInterceptor.Level
        get() {
            // BASIC logs the request line and the response code, size and time, but no headers or
            // bodies.
            return HttpLoggingInterceptor.Level.BASIC
        }

    /**
     * 创建 OkHttpClient
     */
    private val client: OkHttpClient
        get() {
            // A new builder on each read means each resulting OkHttpClient has its own connection
            // pool.
            val httpClientBuilder: OkHttpClient.Builder = OkHttpClient.Builder()
            val httpInterceptor = HttpLoggingInterceptor()
            httpInterceptor.level = logLevel
            httpClientBuilder.addInterceptor(httpInterceptor)
                .connectTimeout(TIMEOUT_CONNECTED.toLong(), TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_READ.toLong(), TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_WRITE.toLong(), TimeUnit.SECONDS)
            // This runs last before build. Interceptors a subclass adds come after the logger in
            // the chain, and any timeouts it sets override the ones above.
            handleBuilder(builder = httpClientBuilder)
            return httpClientBuilder.build()
        }

    /**
     * 提供扩展构造 OkHttpClient
     */
    protected abstract fun handleBuilder(builder: OkHttpClient.Builder)

    /**
     * 创建 Retrofit
     */
    fun <S> getService(serviceClass: Class<S>, baseUrl: String): S {
        // Reading client and createGson here builds both anew. Retrofit's build throws if baseUrl
        // does not end with "/".
        val retrofit = Retrofit.Builder()
            .client(client)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(createGson))
            .baseUrl(baseUrl)
            .build()
        // create returns a dynamic proxy that implements the service interface's annotated
        // methods.
        return retrofit.create(serviceClass)
    }
}
