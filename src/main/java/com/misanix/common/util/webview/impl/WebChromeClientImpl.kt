/*
 * Routes X5 web chrome events to the host: progress and title go to OnWebChromeListener,
 * fullscreen video show and hide go to OnWebChromeVideoListener, and console messages go to the
 * log. File-chooser requests from all four entry points store the page's callback and start an
 * image picker with FILE_REQUEST_CODE. The host activity must forward its result to
 * onActivityResult, which hands the chosen Uri, or null, to the stored callback and clears it.
 * Both listeners are optional, and events that arrive before a setter is called are dropped.
 */
package com.misanix.common.util.webview.impl

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import com.blankj.utilcode.util.GsonUtils
import com.misanix.common.core.ext.logd
import com.tencent.smtt.export.external.interfaces.ConsoleMessage
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView

/**
 * mActivity both starts the picker and is checked for isFinishing, so it must be the activity
 * whose onActivityResult reaches this object.
 */
class WebChromeClientImpl(private val mActivity: Activity) : WebChromeClient() {
    /**
     * Pending single-Uri callback from the openFileChooser variants; it is answered and cleared in
     * onActivityResult.
     */
    private var uploadFile: ValueCallback<Uri>? = null
    /**
     * Pending array callback from onShowFileChooser. handleFileChooser assigns both fields on
     * every request, so a new request replaces whatever was pending with the new pair, one of
     * which is null.
     */
    private var uploadFiles: ValueCallback<Array<Uri>>? = null
    private var onWebChromeListener: OnWebChromeListener? = null
    private var onWebChromeVideoListener: OnWebChromeVideoListener? = null

    override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
        // The message is passed through GsonUtils.toJson, so it is logged as a quoted JSON string.
        logd(GsonUtils.toJson(consoleMessage.message()),"<<==WebChromeClientImpl")
        return super.onConsoleMessage(consoleMessage)
    }

    /**
     * Progress goes only to the listener; super is not called.
     */
    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        onWebChromeListener?.onProgressChanged(view, newProgress)
    }

    /**
     * The listener sees the view before the superclass handles it.
     */
    override fun onShowCustomView(view: View, callback: IX5WebChromeClient.CustomViewCallback) {
        onWebChromeVideoListener?.onShowCustomView(view, callback)
        super.onShowCustomView(view, callback)
    }

    override fun onHideCustomView() {
        onWebChromeVideoListener?.onHideCustomView()
        super.onHideCustomView()
    }

    override fun onReceivedTitle(view: WebView?, title: String?) {
        onWebChromeListener?.onReceivedTitle(view, title)
    }

    /**
     * The acceptType argument is ignored here and in the other variants; the picker always asks
     * for images.
     */
    fun openFileChooser(uploadMsg: ValueCallback<Uri>, acceptType: String) {
        handleFileChooser(uploadMsg, null)
    }

    fun openFileChooser(uploadMsg: ValueCallback<Uri>) {
        handleFileChooser(uploadMsg, null)
    }

    override fun openFileChooser(uploadMsg: ValueCallback<Uri>, acceptType: String?, capture: String?) {
        handleFileChooser(uploadMsg, null)
    }

    override fun onShowFileChooser(
        webView: WebView?, filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?
    ): Boolean {
        // Returning true tells the engine that this client owns filePathCallback and will answer
        // it later from onActivityResult.
        handleFileChooser(null, filePathCallback)
        return true
    }

    private fun handleFileChooser(uploadMsg: ValueCallback<Uri>?, filePathCallback: ValueCallback<Array<Uri>>?) {
        //Act已经finish时不再打开选择器
        if (mActivity != null && !mActivity.isFinishing) {
            uploadFile = uploadMsg
            uploadFiles = filePathCallback
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            // This is fixed to images regardless of what the page or fileChooserParams request.
            intent.type = "image/*"
            mActivity.startActivityForResult(
                Intent.createChooser(intent, "请选择"),
                FILE_REQUEST_CODE
            )
        }
    }

    //把选择结果回传给网页，取消时回传null
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only RESULT_OK with FILE_REQUEST_CODE and RESULT_CANCELED with any request code answer
        // the callbacks; every other combination leaves them pending.
        when (resultCode) {
            Activity.RESULT_OK -> if (requestCode == FILE_REQUEST_CODE) {
                if (uploadFile != null) {
                    var result: Uri? = null
                    if (data != null && resultCode == Activity.RESULT_OK) {
                        result = data.data
                    }
                    uploadFile!!.onReceiveValue(result)
                    uploadFile = null
                }

                if (uploadFiles != null) {
                    var result: Uri? = null
                    if (data != null && resultCode == Activity.RESULT_OK) {
                        result = data.data
                    }
                    // Only data.data is read, so the page gets at most one Uri; with no data it
                    // receives null instead of an empty array.
                    uploadFiles!!.onReceiveValue(if (result != null) arrayOf(result) else null)
                    uploadFiles = null
                }
            }
            Activity.RESULT_CANCELED -> {
                if (null != uploadFile) {
                    uploadFile!!.onReceiveValue(null)
                    uploadFile = null
                }

                if (null != uploadFiles) {
                    uploadFiles!!.onReceiveValue(null)
                    uploadFiles = null
                }
            }
        }
    }

    fun setOnWebChromeListener(onWebChromeListener: OnWebChromeListener) {
        this.onWebChromeListener = onWebChromeListener
    }

    fun setOnWebChromeVideoListener(onWebChromeVideoListener: OnWebChromeVideoListener) {
        this.onWebChromeVideoListener = onWebChromeVideoListener
    }

    interface OnWebChromeListener {
        fun onProgressChanged(view: WebView?, newProgress: Int)

        fun onReceivedTitle(view: WebView?, title: String?)
    }

    interface OnWebChromeVideoListener {
        fun onShowCustomView(view: View?, callback: IX5WebChromeClient.CustomViewCallback)

        fun onHideCustomView()
    }


    companion object {
        /**
         * The host activity must not reuse 17 for its own requests, because an OK result with this
         * code is consumed as a file pick.
         */
        const val FILE_REQUEST_CODE = 17
    }
}
