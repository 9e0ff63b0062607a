/*
 * Checks two rules that every service call goes through. The first is the signature AskParamsBody
 * adds to a parameter map, which the test recomputes on its own with MessageDigest. The second is
 * the lenient JSON reading of a service built by BaseNetClient, fed a MockWebServer reply full of
 * nulls and empty strings. Neither test needs Android, so both run without Robolectric.
 */
package com.misanix.common.core.network

import com.misanix.common.core.network.client.BaseNetClient
import com.misanix.common.core.network.request.AskParamsBody
import io.reactivex.Observable
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.http.GET
import java.security.MessageDigest

/** The request signature and the JSON defaults that every service call goes through. */
class RequestRulesTest {
    /**
     * One field of each type, Int, Long, Double and String, so each JSON default is checked.
     */
    data class Sample(val count: Int, val total: Long, val score: Double, val name: String)

    interface SampleService {
        @GET("sample")
        fun sample(): Observable<Response<Sample>>
    }

    /**
     * Lowercase hex MD5, two digits per byte.
     */
    private fun md5(s: String) = MessageDigest.getInstance("MD5").digest(s.toByteArray()).joinToString("") { "%02x".format(it) }

    @Test
    fun signIsMd5OfSecretAndSortedPairs() {
        val params = AskParamsBody().createMd5Map(hashMapOf("name" to "li", "age" to 30))
        // createMd5Map adds nonce, timestamp and sign; the nonce must be a six-digit Int.
        val nonce = params["nonce"] as Int
        assertTrue(nonce in 100000..999999)
        // The secret comes first, then key=value pairs in key order (age, name, nonce, timestamp)
        // with no separators, e.g. nonce 123456 appends nonce=123456.
        val expected = md5("YOUR_APP_SECRETage=30name=li" + "nonce=$nonce" + "timestamp=${params["timestamp"]}")
        assertEquals(expected, params["sign"])
    }

    @Test
    fun nullAndEmptyJsonValuesReadAsZeroOrEmpty() {
        MockWebServer().use { server ->
            server.enqueue(MockResponse().setBody(
                """{"code":200,"message":null,"status":"ok","data":{"count":"","total":null,"score":"","name":null},"token":null,"refresh_token":"r"}"""))
            val client = object : BaseNetClient() {
                // No interceptors or extra settings are added, so only the base client's
                // converters are under test.
                override fun handleBuilder(builder: OkHttpClient.Builder) {}
            }
            val answer = client.getService(SampleService::class.java, server.url("/api/").toString()).sample().blockingFirst()
            assertEquals(Sample(0, 0L, 0.0, ""), answer.data)
            assertEquals("", answer.message)
            assertEquals("r", answer.refresh_token)
        }
    }
}
