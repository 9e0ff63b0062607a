package com.misanix.common.util.webview.impl

import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

/**
 * Prepares a WebView's settings and creates the clients; the caller attaches the returned clients
 * itself.
 */
interface IWebViewInit {

    /**
     * 初始化WebView
     * @param webView 需要初始化webview
     * @param userAgent 自定义标识
     * @return 初始化后的webView
     */
    fun initWebView(webView: WebView, userAgent: String = ""): WebView

    /**
     * 初始化WebViewClient
     * @return
     */
    fun initWebViewClient(): WebViewClient

    /**
     * 初始化WebChromeClient
     * @return
     */
    fun initWebChromeClient(): WebChromeClient
}
