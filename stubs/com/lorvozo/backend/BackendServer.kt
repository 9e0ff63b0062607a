/*
 * Stand-in for the app's REST backend (base URL of MxxNetClient), its STS credential URL and the OSS
 * object store behind OssClientUtil, which cannot be had. An okhttp MockWebServer on a loopback port
 * with a Dispatcher; the data lives in memory in Backend, seeded from src/main/resources/backend/seed.json, whose
 * media (src/main/resources/backend/cdn/) the object store serves under the CDN setting.
 * BackendServer.start() starts it, points the settings (system properties) at it and seeds the IM service.
 */
package com.lorvozo.backend

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import java.net.InetAddress
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

object BackendServer {
    /** Settings read by MxxNetClient and OssClientUtil; each defaults to the address the code names. */
    const val PROP_API_URL = "lorvozo.api.url"
    const val PROP_OSS_ENDPOINT = "lorvozo.oss.endpoint"
    const val PROP_OSS_STS_URL = "lorvozo.oss.sts.url"
    const val PROP_CDN_URL = "lorvozo.cdn.url"

    private const val API = "/api/v1/user/"
    private const val CDN = "/cdn/"
    private const val BUCKET = "cdn-bucket"

    private var server: MockWebServer? = null
    private val gson = Gson()
    private val objects = ConcurrentHashMap<String, Pair<String, ByteArray>>()

    /** The running backend's data; a fresh seed on every start. */
    lateinit var backend: Backend
        private set

    /**
     * Starts on a free loopback port and sets the properties; returns the API base URL. A second call
     * keeps the port (the app's clients keep the URL they were built with) and restores the seed data,
     * the IM service's too.
     */
    @JvmStatic
    @Synchronized
    fun start(): String {
        objects.clear()
        val s = server ?: MockWebServer().also {
            it.dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest): MockResponse = handle(request)
            }
            it.start(InetAddress.getByName("127.0.0.1"), 0)
            server = it
        }
        val root = "http://127.0.0.1:${s.port}"
        System.setProperty(PROP_API_URL, root + API)
        System.setProperty(PROP_OSS_STS_URL, root + API + "getSecurityToken")
        System.setProperty(PROP_OSS_ENDPOINT, root)
        System.setProperty(PROP_CDN_URL, root + CDN)
        backend = Backend.fromSeed(root + CDN)
        backend.seedIm()
        log("backend running at ${root + API}")
        return root + API
    }

    @JvmStatic
    @Synchronized
    fun stop() {
        server?.shutdown()
        server = null
    }

    /** The SMS code last issued for a phone (also written to the log), as a run would read it. */
    @JvmStatic
    fun smsCode(phone: String): String? = backend.smsCodes[phone]

    internal fun log(msg: String) = println("[backend] $msg")

    private fun handle(req: RecordedRequest): MockResponse {
        val url = req.requestUrl ?: return MockResponse().setResponseCode(400)
        val path = url.encodedPath
        return try {
            when {
                path == API + "getSecurityToken" -> json(stsToken())
                path.startsWith(API) -> api(req, path.removePrefix(API))
                req.method == "PUT" -> putObject(req, path)
                req.method == "GET" || req.method == "HEAD" -> getObject(path, req.getHeader("Range"), url.queryParameter("x-oss-process"))
                else -> MockResponse().setResponseCode(405)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            json(envelope(500, "服务器错误：${e.message}", JsonObject()))
        }
    }

    private fun api(req: RecordedRequest, route: String): MockResponse {
        val params = JsonObject()
        val url = req.requestUrl!!
        for (name in url.queryParameterNames) params.addProperty(name, url.queryParameter(name))
        val body = req.body.readUtf8()
        if (body.isNotBlank()) {
            val parsed = runCatching { JsonParser.parseString(body) }.getOrNull()
            if (parsed != null && parsed.isJsonObject) parsed.asJsonObject.entrySet().forEach { (k, v) -> params.add(k, v) }
        }
        if (params.size() > 0 && params.get("sign")?.asString != sign(params)) {
            log("${req.method} $route -> 400 sign")
            return json(envelope(400, "签名错误", null))
        }
        val reply = backend.call(req.method ?: "GET", route, params, req.getHeader("token"))
        log("${req.method} $route -> ${reply.first}")
        return json(envelope(reply.first, reply.second, reply.third))
    }

    /**
     * The app's sign (AskParamsBody.createMd5Map): MD5 of its secret followed by "key=value" of every other
     * parameter in key order, values as their text. Requests without parameters are sent unsigned.
     */
    private fun sign(params: JsonObject): String = params.keySet().filter { it != "sign" }.sorted()
        .joinToString("", "YOUR_APP_SECRET") { k -> params.get(k).let { "$k=${if (it.isJsonPrimitive) it.asString else it}" } }
        .let { MessageDigest.getInstance("MD5").digest(it.toByteArray()).joinToString("") { b -> "%02x".format(b) } }

    private fun envelope(code: Int, message: String, data: Any?): JsonObject = JsonObject().apply {
        addProperty("code", code)
        addProperty("message", message)
        addProperty("status", if (code == 200) "success" else "fail")
        add("data", gson.toJsonTree(data ?: JsonObject()))
        addProperty("token", "")
        addProperty("refresh_token", "")
    }

    private fun json(o: JsonObject) = MockResponse().setResponseCode(200)
        .setHeader("Content-Type", "application/json; charset=utf-8").setBody(o.toString())

    /** The STS answer the OSS SDK's OSSAuthCredentialsProvider reads (plain JSON, no envelope). */
    private fun stsToken() = JsonObject().apply {
        val iso = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
        addProperty("StatusCode", 200)
        addProperty("AccessKeyId", "STS.local")
        addProperty("AccessKeySecret", UUID.randomUUID().toString())
        addProperty("SecurityToken", UUID.randomUUID().toString())
        addProperty("Expiration", iso.format(Date(System.currentTimeMillis() + 3600_000)))
    }

    /** The OSS SDK puts path style to an IP endpoint: /cdn-bucket/<key>. */
    private fun putObject(req: RecordedRequest, path: String): MockResponse {
        val key = objectKey(path)
        if (key.isEmpty()) return MockResponse().setResponseCode(400)
        val bytes = req.body.readByteArray()
        objects[key] = Pair(req.getHeader("Content-Type") ?: "application/octet-stream", bytes)
        val md5 = MessageDigest.getInstance("MD5").digest(bytes).joinToString("") { "%02X".format(it) }
        log("stored $key (${bytes.size} bytes)")
        return MockResponse().setResponseCode(200).setHeader("ETag", "\"$md5\"")
            .setHeader("x-oss-request-id", UUID.randomUUID().toString())
    }

    /**
     * Answers a byte range ("bytes=a-" or "bytes=a-b") with 206, as OSS does; downloaders split files by it.
     * An object not uploaded may be one of the seed's media; a video's snapshot is the picture shipped beside it.
     */
    private fun getObject(path: String, range: String?, process: String?): MockResponse {
        var key = objectKey(path)
        // OSS cuts a video snapshot from the video itself. Here a snapshot exists only if a
        // sibling .png was uploaded or seeded; otherwise the answer is 404.
        if (process?.startsWith("video/snapshot") == true) key = key.substringBeforeLast('.') + ".png"
        val stored = objects[key] ?: seedMedia(key) ?: return MockResponse().setResponseCode(404)
        val bytes = stored.second
        // A suffix range such as "bytes=-500" does not match this pattern, so the whole object
        // comes back with 200. OSS and HTTP would send only the last 500 bytes.
        val r = range?.let { Regex("bytes=(\\d+)-(\\d*)").matchEntire(it.trim()) }
        val from = r?.groupValues?.get(1)?.toInt() ?: 0
        val to = (r?.groupValues?.get(2)?.toIntOrNull() ?: (bytes.size - 1)).coerceAtMost(bytes.size - 1)
        if (r != null && from > to) return MockResponse().setResponseCode(416).setHeader("Content-Range", "bytes */${bytes.size}")
        return MockResponse().setResponseCode(if (r != null) 206 else 200).setHeader("Content-Type", stored.first)
            .apply { if (r != null) setHeader("Content-Range", "bytes $from-$to/${bytes.size}") }
            .setHeader("Accept-Ranges", "bytes").setBody(Buffer().write(bytes, from, to - from + 1))
    }

    private fun seedMedia(key: String): Pair<String, ByteArray>? {
        val bytes = BackendServer::class.java.getResourceAsStream("/backend/cdn/$key")?.use { it.readBytes() } ?: return null
        val type = mapOf("png" to "image/png", "mp4" to "video/mp4", "txt" to "text/plain", "html" to "text/html")[key.substringAfterLast('.')]
        return Pair(type ?: "application/octet-stream", bytes)
    }

    private fun objectKey(path: String): String = java.net.URLDecoder.decode(path, "UTF-8").trimStart('/')
        .removePrefix(CDN.trimStart('/')).removePrefix("$BUCKET/")
}
