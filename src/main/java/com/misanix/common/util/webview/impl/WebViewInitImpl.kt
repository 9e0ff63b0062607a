/*
 * Configures an X5 WebView and creates the matching clients for one activity. initWebView applies
 * the settings, reads the saved font size under "web_font_size" and picks the cache mode from
 * connectivity at the moment of the call. initWebViewClient and initWebChromeClient create and
 * keep the clients. The listener setters and onActivityResult forward to those kept instances, so
 * they do nothing unless the matching init method ran first. cleanWebView tears a WebView down.
 */
package com.misanix.common.util.webview.impl

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import com.misanix.common.core.ext.fromSpecificVersion
import com.misanix.common.core.ext.getConnectivityManager
import com.misanix.common.core.ext.getVersionName
import com.misanix.common.core.ext.logd
import com.misanix.common.util.spmm.SpMMKVUtils
import com.misanix.common.util.webview.data.ZoomFontType
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

class WebViewInitImpl(private val mActivity: Activity) : IWebViewInit {
    private var mWebViewClient: WebViewClientImpl? = null
    private var mWebChromeClient: WebChromeClientImpl? = null
    private var mWebSettings: WebSettings? = null
    /**
     * An enum's toString is its name, so the fallback is "ZOOM_NORMAL", matched by name in
     * setWebTextZoom.
     */
    private var defaultFSize = ZoomFontType.ZOOM_NORMAL.toString()

    override fun initWebView(webView: WebView, userAgent: String): WebView {
        val webSettings = webView.settings
        // The stored string must be an enum constant name, compared case-insensitively; any other
        // value leaves textZoom at the engine default.
        defaultFSize = SpMMKVUtils.getString("web_font_size", defaultFSize)
        // Kept so the public setWebTextZoom can change zoom later; it stays null until initWebView
        // runs.
        this.mWebSettings = webSettings
        webSettings.databaseEnabled = true//启用数据库
        webSettings.textSize = WebSettings.TextSize.NORMAL// 字体尺寸
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH)// 设置WebView的渲染优先级，仅作为参考
        // Appends to the engine's agent; for example, userAgent "app" and version "2.0" add
        // ";app/2.0", and the default empty userAgent adds ";/2.0".
        webSettings.setUserAgentString(webSettings.userAgentString + ";" + userAgent + "/" + getVersionName(mActivity))// 自定义标识
        logd("USER_AGENT = " + webSettings.userAgentString)
        webSettings.javaScriptEnabled = true // 允许WebView执行JavaScript
        webSettings.loadWithOverviewMode = true// WebView采用概览模式加载页面
        webSettings.javaScriptCanOpenWindowsAutomatically = true// 允许JS脚本打开新的窗口
        webSettings.allowFileAccess = true// 设置支持使用file://及目录形式的Uri访问文件
        webSettings.setAllowFileAccessFromFileURLs(false)// 不允许从file URL中加载的JavaScript读取其他本地文件
        webSettings.setSavePassword(false)// 不保存密码
        // Runs after textSize is set, so the saved textZoom is applied last.
        setWebTextZoom(webSettings)
        webSettings.displayZoomControls = false//是否显示放大缩小控件
        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
        webSettings.builtInZoomControls = false // 不使用内置缩放
        webSettings.setSupportMultipleWindows(true)  // 支持多窗口
        webSettings.useWideViewPort = true
        // 使用缓存
        webSettings.setAppCacheEnabled(true)

        // The cache mode is fixed at init; later connectivity changes do not switch it.
        if (isNetworkAvailable(mActivity)) {
            webSettings.cacheMode = WebSettings.LOAD_DEFAULT //按默认的缓存机制
        } else {
            //优先使用缓存，没有缓存时才从网络加载
            webSettings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
        }
        webSettings.setAppCacheMaxSize(java.lang.Long.MAX_VALUE)// 设置Application Cache的最大尺寸
        webSettings.pluginState = WebSettings.PluginState.ON_DEMAND// 支持插件
        webSettings.domStorageEnabled = true// 是否支持Dom
        webSettings.setGeolocationEnabled(true)//启用地理定位
        webSettings.mediaPlaybackRequiresUserGesture = false// 播放多媒体无需用户手动触发
        // Uses the android.webkit constant value for the X5 setting, only from Lollipop on.
        if (fromSpecificVersion(Build.VERSION_CODES.LOLLIPOP)) {
            webSettings.mixedContentMode = android.webkit.WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        }
        return webView
    }

    /**
     * 是否有网络
     * @param context
     * @return boolean
     */
    private fun isNetworkAvailable(context: Context): Boolean {
        val cm = getConnectivityManager(context)
        val networkInfo = cm?.activeNetworkInfo
        return networkInfo != null && networkInfo.isAvailable
    }

    /**
     * 按保存的字体大小设置网页缩放
     * @param webSettings 需要设置的webSettings
     */
    private fun setWebTextZoom(webSettings: WebSettings) {
        // For example, a saved "zoom_big" matches ZOOM_BIG, which gives textZoom 110.
        var size: ZoomFontType? = null
        for (webFontType in ZoomFontType.values()) {
            if (webFontType.name.equals(defaultFSize, ignoreCase = true)) {
                size = webFontType
                break
            }
        }
        if (null != size) {
            logd("zoom size = " + size.name)
            webSettings.textZoom = size.value
        }
    }

    /**
     * 设置网页字体缩放
     * @param type  webFontType 需要设置的字体大小
     */
    fun setWebTextZoom(type: ZoomFontType = ZoomFontType.ZOOM_NORMAL) {
        // Has no effect before initWebView, and the new size is not written back to storage.
        mWebSettings?.textZoom = type.value
    }

    override fun initWebViewClient(): WebViewClient {
        // Each call creates a new client and drops the kept reference to the old one, so listeners
        // must be set again after it.
        mWebViewClient = WebViewClientImpl()
        return mWebViewClient!!
    }

    override fun initWebChromeClient(): WebChromeClient {
        mWebChromeClient = WebChromeClientImpl(mActivity)
        return mWebChromeClient!!
    }

    /**
     * Loads about:blank and clears data before destroy; the WebView must not be used afterwards.
     */
    fun cleanWebView(webView: WebView?) {
        if (null != webView) {
            webView.loadUrl("about:blank")
            webView.clearFormData()
            webView.clearHistory()
            webView.clearCache(true)
            webView.destroy()
        }
    }

    fun setWebViewClickListener(onWebViewClickListener: WebViewClientImpl.WebViewClickListener) {
        mWebViewClient?.setWebViewClientListener(onWebViewClickListener)
    }

    fun setOnWebChromeListener(onWebChromeListener: WebChromeClientImpl.OnWebChromeListener) {
        mWebChromeClient?.setOnWebChromeListener(onWebChromeListener)
    }

    fun setOnWebChromeVideoListener(onWebChromeListener: WebChromeClientImpl.OnWebChromeVideoListener) {
        mWebChromeClient?.setOnWebChromeVideoListener(onWebChromeListener)
    }

    /**
     * The host activity must call this from its own onActivityResult; it forwards only after
     * initWebChromeClient.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent) {
        mWebChromeClient?.onActivityResult(requestCode, resultCode, data)
    }


}
