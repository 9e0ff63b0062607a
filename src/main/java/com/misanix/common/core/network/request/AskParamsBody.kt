/*
 * Helpers that turn files, strings, lists and parameter maps into OkHttp request bodies and
 * multipart parts for Retrofit calls. The map-based JSON and form-data builders go through
 * createMd5Map, which adds a timestamp, a random six-digit nonce and a sign to the caller's own
 * map. The sign is the MD5 of a fixed string followed by the key=value pairs in key order. All
 * createFormDataPartMap overloads lead to the params-plus-file-list version, which makes a
 * text/plain part per signed parameter and a part per file. The RSA variants encrypt a string, or
 * a map's JSON, and send the result as application/data.
 */
package com.misanix.common.core.network.request

import com.blankj.utilcode.util.GsonUtils
import com.misanix.common.core.ext.encryptRSA
import com.misanix.common.core.ext.md5

import java.io.File
import java.util.HashMap

import kotlin.random.Random

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

open class AskParamsBody {

    /**
     * 创建文件请求体对象 RequestBody
     */
    fun createFileRequestBody(file: File): RequestBody {
        return file.asRequestBody("image/*".toMediaTypeOrNull())
    }


    /**
     * 创建文件请求体对象 RequestBody
     * okhttp3
     */
    fun createIORequestBody(file: File): RequestBody {
        return file.asRequestBody("application/octet-stream".toMediaTypeOrNull())
    }

    fun createForDataRequestBody(file: File): RequestBody {
        return file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
    }

    fun createJsonRequestBody(source: String): RequestBody {
        return source.toRequestBody("application/json".toMediaTypeOrNull())
    }

    fun createTextRequestBody(source: String): RequestBody {
        return source.toRequestBody("text/plain".toMediaTypeOrNull())
    }

    fun createTextListRequestBody(text: List<String>): RequestBody {
        // The list is sent as its JSON array text, e.g. ["a","b"], but labelled text/plain.
        return GsonUtils.toJson(text).toRequestBody("text/plain".toMediaTypeOrNull())
    }

    /**
     * 创建 RSA 请求体
     */
    fun createJsonRSARequestBody(source: String): RequestBody {
        val encryptString = encryptRSA(source, "")
        return encryptString.toRequestBody("application/data".toMediaTypeOrNull())
    }

    fun createJsonRSARequestBody(map: HashMap<String, Any>): RequestBody {
        val encryptString = encryptRSA(GsonUtils.toJson(map), "")
        return encryptString.toRequestBody("application/data".toMediaTypeOrNull())
    }

    /**
     * The caller's map is signed in place and then serialized, so the JSON includes timestamp,
     * nonce and sign.
     */
    fun createJsonRequestBody(params: HashMap<String, Any>): RequestBody {
        //规定的规则参数
        val paramsMd5 = createMd5Map(params)
        return GsonUtils.toJson(paramsMd5).toRequestBody("application/json".toMediaTypeOrNull())
    }

    /**
     * md5 混淆代码
     */
    private fun signPatternParams(sortMap: Map<String, Any?>): String {
        // Pairs are appended with no separator. For example, {a=1, b=x} hashes the fixed string
        // followed by "a=1b=x", and a null value appears as "null".
        val buffer = StringBuffer()
        buffer.append("YOUR_APP_SECRET")
        sortMap.forEach { (key, value) ->
            buffer.append("$key=${value}")
        }
        return buffer.toString().md5()
    }

    fun createMd5Map(params: HashMap<String, Any>): HashMap<String, Any> {
        params["timestamp"] = System.currentTimeMillis()
        // nextInt(900000) yields 0 to 899999, so the nonce is always 100000 to 999999, six digits.
        params["nonce"] = Random.nextInt(900000) + 100000
        //按照K值排序（自然排序）
        val sortMap = params.toSortedMap { o1, o2 -> o1.compareTo(o2) }
        //混淆md5
        params["sign"] = signPatternParams(sortMap)
        return params
    }

    /**
     * 创建带图片的 part
     */
    fun createPartWithAllImageFormats(requestKey: String, file: File): MultipartBody.Part {
        // createFormData puts both the key and file.name into the part's Content-Disposition.
        val filePart: MultipartBody.Part = MultipartBody.Part.createFormData(
            requestKey, file.name, createFileRequestBody(file)
        )
        return filePart
    }

    /**
     * 创建文件+文本请求体对象 HashMap<String, RequestBody>
     */
    fun createFormDataPartMap(file: File, keyParams: String): HashMap<String, RequestBody> {
        return this.createFormDataPartMap(hashMapOf(), file, keyParams)
    }

    fun createFormDataPartMap(files: List<File>, keyParams: String): HashMap<String, RequestBody> {
        return this.createFormDataPartMap(hashMapOf(), files, keyParams)
    }

    fun createFormDataPartMap(
        params: HashMap<String, Any>,
        file: File,
        keyParams: String
    ): HashMap<String, RequestBody> {
        // The single file is wrapped in a list so the list overload does all the work.
        return this.createFormDataPartMap(params, mutableListOf<File>().apply { add(file) }, keyParams)
    }

    fun createFormDataPartMap(
        params: HashMap<String, Any>,
        files: List<File>,
        keyParams: String
    ): HashMap<String, RequestBody> {
        val paramsMd5 = createMd5Map(params)
        val body: HashMap<String, RequestBody> = hashMapOf()
        // Each value goes through toString, so the timestamp and nonce become their decimal text.
        paramsMd5.forEach { (key, value) ->
            val requestBody = createTextRequestBody(value.toString())
            body.put(key, requestBody)
        }

        files.forEach { file ->
            val requestBody = createForDataRequestBody(file)
            body.put("$keyParams\";filename=\"${file.name}", requestBody)
        }
        return body
    }

    /**
     * These parts are plain text and skip createMd5Map, so no timestamp, nonce or sign is added.
     */
    fun createTextParMap(params: HashMap<String, String>): HashMap<String, RequestBody> {
        val body: HashMap<String, RequestBody> = hashMapOf()
        params.forEach { (key, value) ->
            val requestBody = createTextRequestBody(value)
            body.put(key, requestBody)
        }
        return body
    }

}
