/*
 * Runs one HTTP GET on its own thread and posts the outcome to a Handler as a Message whose what
 * is msgTag. GET_IMG requests read the body as bytes and always send a message, with the bytes
 * under "imgdata", which are null when the status is 300 or higher. Other tags read the body as
 * text and send it under "result" only on HTTP 200. Any exception, connection failures included,
 * is caught in run and only logged, so the Handler then gets no message.
 */
package com.misanix.common.util.wx

import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.util.Log
import java.io.BufferedReader
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import javax.net.ssl.HttpsURLConnection

class WXHttpsThread(
    private val handler: Handler,
    private val httpsUrl: String,
    private val msgTag: Int
) : Thread() {

    companion object {
        const val TAG = "WXHttpsThread"
    }

    override fun run() {
        try {
            if (msgTag == NetworkWXkUtil.GET_IMG) {
                val data = httpURLConnectionGet(httpsUrl)
                val msg = Message.obtain()
                msg.what = msgTag
                val bundle = Bundle()
                bundle.putByteArray("imgdata", data)
                msg.data = bundle
                handler.sendMessage(msg)
            } else {
                val result = getHttpResult(httpsUrl)
                if (null != result) {
                    val msg = Message.obtain()
                    msg.what = msgTag
                    val bundle = Bundle()
                    bundle.putString("result", result)
                    msg.data = bundle
                    handler.sendMessage(msg)
                }
            }
        } catch (e: Exception) {
            Log.e(NetworkWXkUtil.TAG, e.message.toString())
        }
    }

    /**
     * 从输入流中读取数据
     */
    @Throws(IOException::class)
    private fun readStream(inStream: InputStream): ByteArray {
        // Copies the stream in 1024-byte chunks until read returns -1, then closes both streams; a
        // 2500-byte body takes reads of 1024, 1024 and 452.
        val buffer = ByteArray(1024)
        var len: Int
        val outStream = ByteArrayOutputStream()
        while (inStream.read(buffer).also { len = it } != -1) {
            outStream.write(buffer, 0, len)
        }
        val data: ByteArray = outStream.toByteArray()
        outStream.close()
        inStream.close()
        return data
    }

    @Throws(IOException::class)
    private fun httpURLConnectionGet(url: String): ByteArray? {
        val conn = URL(url).openConnection() as HttpURLConnection
        // Status codes of 300 and above, redirects included, give null instead of a body.
        if (conn.responseCode >= 300) {
            conn.disconnect()
            Log.w(NetworkWXkUtil.TAG, "dz[httpURLConnectionGet 300]")
            return null
        }
        val inStream = conn.inputStream
        val data = readStream(inStream)
        conn.disconnect()
        return data
    }

    private fun getHttpResult(url: String): String? {
        var result: String? = null
        val myUrl = URL(url)
        // The cast needs an https URL; an http one throws ClassCastException here, which run
        // catches and logs.
        val conn = myUrl.openConnection() as HttpsURLConnection
        conn.allowUserInteraction = false
        conn.instanceFollowRedirects = true
        conn.requestMethod = "GET"
        conn.connect()
        if (conn.responseCode == HttpURLConnection.HTTP_OK) {
            conn.inputStream.use {
                // ISO-8859-1 maps each byte to exactly one char, and every line, the last one too,
                // gets a trailing "\n"; a 200 response with an empty body yields an empty string,
                // not null.
                BufferedReader(InputStreamReader(it, "iso-8859-1"), 8).use { bf ->
                    val sb = StringBuilder()
                    do {
                        val tempStr = bf.readLine() ?: break
                        sb.append(tempStr)
                        sb.append("\n")
                    } while (true)
                    result = sb.toString()
                }
            }
        }
        return result
    }
}
