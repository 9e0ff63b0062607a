/*
 * Decides how each navigation is handled. shouldOverrideUrlLoading always returns true, so the
 * WebView never navigates by itself. The client either launches an external activity or, for
 * http(s) URLs, passes the URL to the registered listener or loads it directly. Load errors
 * replace the page body with a network-error message, SSL errors cancel the load, and finished
 * pages are reported to the listener.
 */
package com.misanix.common.util.webview.impl

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import com.misanix.common.core.ext.logd
import com.tencent.smtt.export.external.interfaces.SslError
import com.tencent.smtt.export.external.interfaces.SslErrorHandler
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

class WebViewClientImpl : WebViewClient() {
    private var mWebViewClientListener: WebViewClickListener? = null

    override fun shouldOverrideUrlLoading(webView: WebView?, url: String?): Boolean {
        logd("url=>$url")

        // A missing view or URL is consumed without loading anything.
        if (null == webView || null == url) {
            return true
        }
        val context = webView.context
        // The whole URL is tested, so "x.apk?v=1" skips this branch. Unlike the scheme branch
        // below, a missing handler here is not caught.
        if (url.endsWith(".apk")) {
            val uri = Uri.parse(url)
            context.startActivity(Intent(Intent.ACTION_VIEW, uri))
            return true
        }
        if (urlWithoutAction(url)) {
            try {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            } catch (e: ActivityNotFoundException) {
                logd("no activity for url=>$url")
            }
            return true
        }
        // startsWith("http") already matches https. The elvis runs loadUrl only when no listener
        // is set, because shouldOverrideUrl returns a non-null Unit.
        if (url.startsWith("http") || url.startsWith("https")) {
            mWebViewClientListener?.shouldOverrideUrl(url) ?: webView.loadUrl(url)
            return true
        }
        // Any other scheme is opened only if some activity resolves it; otherwise the URL is
        // dropped and the method still returns true.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        if (isInstall(context, intent)) {
            context.startActivity(intent)
            return true
        }
        return true
    }

    override fun onReceivedError(view: WebView, errorCode: Int, description: String?, failingUrl: String?) {
        logd("web error $errorCode")
        // Replaces the body through a javascript: URL with the fixed message text.
        view.loadUrl("javascript:document.body.innerHTML=" + "\"" + "网络异常，请检查网络" + "\"")
    }

    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler, error: SslError?) {
        // Cancelling means a page with a certificate error is not shown.
        handler.cancel()
    }

    /**
     * Prefixes that are always handed to an external app; the first weixin prefix is already
     * covered by the second.
     */
    private fun urlWithoutAction(url: String): Boolean {
        if (url.startsWith("weixin://wap/pay?")) {
            return true
        }
        if (url.startsWith("weixin://")) {
            return true
        }
        if (url.startsWith("alipays://")) {
            return true
        }
        if (url.startsWith("mailto://")) {
            return true
        }
        if (url.startsWith("tel:")) {
            return true
        }
        if (url.startsWith("dianping://")) {
            return true
        }
        return false
    }

    override fun onPageFinished(webView: WebView?, s: String?) {
        mWebViewClientListener?.onPageFinished(webView,s)
        super.onPageFinished(webView, s)
    }

    fun setWebViewClientListener(onWebViewClickListener: WebViewClickListener) {
        this.mWebViewClientListener = onWebViewClickListener
    }

    /**
     * 检查应用是否已经安装
     * @param context
     * @param intent
     * @return true 已安装，else false
     */
    private fun isInstall(context: Context, intent: Intent): Boolean {
        val packageManager = context.packageManager
        // MATCH_DEFAULT_ONLY counts only activities that accept CATEGORY_DEFAULT, which are the
        // ones an implicit startActivity can reach.
        val list = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
        return list.size > 0
    }

    interface WebViewClickListener {
        fun shouldOverrideUrl(url: String)
        fun onPageFinished(webView: WebView?, s: String?);
    }
}
