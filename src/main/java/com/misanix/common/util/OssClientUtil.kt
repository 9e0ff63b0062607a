/*
 * Uploads a batch of local files to an OSS bucket through one shared client and reports progress
 * and the resulting CDN URLs through an IOssCallBack. initOssServer must run first to build the
 * client with timeouts, retry limits and an STS credential provider; before that, uploads fail at
 * once. uploadResAsyncByPath picks a key directory per media type, starts one asynchronous put per
 * item, and collects one MediaParamBean per finished upload into a list shared by the callbacks.
 * success fires once every item has succeeded, while each failed item calls failure on its own.
 */
package com.misanix.common.util

import android.content.Context
import android.util.Log
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSS
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.common.auth.OSSAuthCredentialsProvider
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.misanix.common.bean.upload.MediaParamBean
import com.misanix.common.bean.upload.UploadResBean
import kotlin.LazyThreadSafetyMode

class OssClientUtil private constructor() {
    companion object {
        private const val TAG = "OssClientUtil"
        private const val VIDEO = "video"
        private const val OBJECT_KEY_VIDEO = "videos/"
        private const val OBJECT_KEY_IMAGE = "images/"
        private const val OBJECT_KEY_AVATAR = "avatar/"
        private const val IMAGE = "image"

        // 加缩略图后缀调用的方法
        private const val IMAGE_RESIZE = "?x-oss-process=image/resize,p_50"

        // 设置图片大小调用的方法 “m_lfit”：缩放模式， “h_100”：设置缩放后的高度为100像素。
        private const val IMAGE_M_LFIT = "?x-oss-process=image/resize,h_100,m_lfit"

        // 将图片缩放为 100 像素，并以质量为 80 的格式保存
        private const val IMAGE_QUALITY = "?x-oss-process=image/resize,w_100/quality,Q_80"

        //bucket名字
        private var bucketName = ""
        @JvmStatic fun getInstance() = single
        /**
         * The SYNCHRONIZED lazy builds the instance on the first getInstance call, so concurrent
         * first callers all receive the same object.
         */
        private val single: OssClientUtil by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            OssClientUtil()
        }
    }

    private var ossClient: OSS? = null
    private var credentialProvider: OSSCredentialProvider? = null
    private var conf: ClientConfiguration? = null;
    /**
     * Success count for the current batch; reset per call and read by that batch's completion
     * callbacks.
     */
    private var resCount = 0
    /**
     * Progress scale: callbacks report values from 0 to 1000, so halfway is 500.
     */
    private var maxProgress = 1000

    /**
     * Calling this again replaces the client; the STS token URL and endpoint come from system
     * properties, with built-in defaults.
     */
    fun initOssServer(context: Context) {
        conf = ClientConfiguration()
        conf?.connectionTimeout = 15 * 1000 //连接超时15s
        conf?.socketTimeout = 15 * 1000 //Socket超时15s
        conf?.maxConcurrentRequest = 5 // 最大并发请求数5个
        conf?.maxErrorRetry = 2 // 失败后最大重试次数2次
        credentialProvider = OSSAuthCredentialsProvider(System.getProperty("lorvozo.oss.sts.url", "https://api.sample.example/api/v1/user/getSecurityToken"))
        ossClient = OSSClient(context, System.getProperty("lorvozo.oss.endpoint", "https://oss-cn-shanghai.aliyuncs.com"), credentialProvider)
    }

    fun uploadResAsyncByPath(resBeans: List<UploadResBean>, callBack: IOssCallBack) {
        if (ossClient == null) {
            Log.e(TAG, "oss == null 没有初始化OSS")
            callBack.failure()
            return
        }
        // An empty list would start no uploads, so no callback would ever reach the completion
        // check; it fails here instead.
        if (resBeans.isEmpty()) {
            Log.e(TAG, "uris == null 图片数组不能为空")
            callBack.failure()
            return
        }
        resCount = 0
        val resultMedias: MutableList<MediaParamBean> = mutableListOf()
        resBeans.forEach { bean: UploadResBean ->
            //按媒体类型选择objectKey目录
            val objectKeyDiv: String = when (bean.mediaType) {
                0 -> {
                    OBJECT_KEY_IMAGE
                }
                1 -> {
                    OBJECT_KEY_VIDEO
                }
                else -> {
                    OBJECT_KEY_AVATAR
                }
            }
            // E.g. mediaType 1 with objectName "a.mp4" gives the key "videos/a.mp4".
            val objectKey = StringBuilder(objectKeyDiv)
            objectKey.append(bean.objectName)

            bucketName = "cdn-bucket"
            val put = PutObjectRequest(
                bucketName, objectKey.toString(), bean.path
            )
            put.progressCallback = OSSProgressCallback { request, currentSize, totalSize ->
                Log.d(TAG, "onProgress: totalSize:" + totalSize + "  currentSize:" + currentSize);
                if (objectKeyDiv == OBJECT_KEY_VIDEO) {
                    // Only videos report byte progress, computed in Long before dividing: 5 MB of
                    // 20 MB gives 250.
                    callBack.progress((currentSize * maxProgress / totalSize).toInt())
                }
            }
            ossClient?.asyncPutObject(
                put, object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
                    override fun onSuccess(request: PutObjectRequest, result: PutObjectResult) {
                        Log.d(TAG, "PutObject UploadSuccess ,ETag= " + result.eTag + ",RequestId="
                                + result.requestId)
                        // Uploads finish on parallel callback threads, so the count and the list change under one lock.
                        synchronized(resultMedias) {
                            // Only successes are counted, so after any failure the total is never
                            // reached and success is not called for this batch.
                            resCount++
                            if (bean.fileSize.size != 0 && bean.fileSize.size > 1) {
                                // The URL is the CDN base plus the object key; fileSize values 0
                                // and 1 are passed along only when at least two are present.
                                resultMedias.add(MediaParamBean(System.getProperty("lorvozo.cdn.url", "https://cdn.sample.example/") + objectKey, bean.fileSize[0], bean.fileSize[1]))
                            } else {
                                resultMedias.add(MediaParamBean(System.getProperty("lorvozo.cdn.url", "https://cdn.sample.example/") + objectKey))
                            }
                            if (objectKeyDiv == OBJECT_KEY_IMAGE) {
                                // Images report count-based progress instead, e.g. 2 of 4 done
                                // gives 500.
                                callBack.progress(resCount * maxProgress / resBeans.size)
                            }
                            if (resCount >= resBeans.size) {
                                callBack.progress(maxProgress)
                                // The list is in completion order, not input order.
                                callBack.success(resultMedias)
                            }
                        }

                    }

                    override fun onFailure(
                        request: PutObjectRequest?, clientException: ClientException?, serviceException: ServiceException?
                    ) {
                        // 请求异常
                        clientException?.printStackTrace()
                        if (serviceException != null) {
                            // 服务异常
                            Log.e(
                                TAG, "ErrorCode=" + serviceException.errorCode + " ,RequestId=" + serviceException.requestId + ",HostId=" + serviceException.hostId + ",RawMessage=" + serviceException.rawMessage
                            )
                        }
                        // Other uploads keep running, so one batch may call failure several times.
                        callBack.failure()
                    }
                }
            )
        }
    }

    /**
     * 提取子串
     * @param url String 需要提取的url
     * @return String 出现的值
     */
    private fun extractSubString(url: String): String {
        // The dot is unescaped, so it matches any character; a host starting with name.oss yields
        // name, and no match yields an empty string.
        val pattern = "://(.*?).oss".toRegex()
        val result = pattern.find(url)
        return result?.groupValues?.get(1) ?: ""
    }

    /**
     * progress receives values from 0 to maxProgress; success and failure are called on the SDK's
     * callback threads.
     */
    interface IOssCallBack {
        fun success(mediaParamBeans: MutableList<MediaParamBean>)
        fun failure()
        fun progress(progress: Int)
    }
}
