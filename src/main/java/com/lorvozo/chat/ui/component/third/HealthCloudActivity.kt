/*
 * Shows one web page full-screen in a WebView and exposes a JavaScript bridge to it only while it
 * stays on the home origin. initView styles the window, builds the WebView through
 * WebViewInitImpl, attaches WebJsInterface under CLIENT_NAME and registers the click listener.
 * initData then loads HOME_URL, so it relies on initView having created mWebView first. Each
 * intercepted navigation goes through shouldOverrideUrl, which adds or removes the bridge by
 * comparing the target with HOME_URL via isHomeOrigin and then loads it. The progress bar is
 * hidden when a page finishes.
 */
package com.lorvozo.chat.ui.component.third

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ColorUtils
import com.misanix.common.base.viewbinding.BaseVBindingActivity
import com.misanix.common.core.ext.gone
import com.misanix.common.util.webview.impl.WebViewClientImpl
import com.misanix.common.util.webview.impl.WebViewInitImpl
import com.misanix.common.util.webview.utils.WebUtil
import com.lorvozo.chat.R
import com.lorvozo.chat.databinding.ActivityHealthCloudBinding
import com.lorvozo.chat.ui.component.question.WebJsInterface
import com.tencent.smtt.sdk.WebView

class HealthCloudActivity : BaseVBindingActivity<ActivityHealthCloudBinding>() {

    //WebView
    private var mWebView: WebView? = null
    private var mWebViewInitializer: WebViewInitImpl? = null

    override fun initView(savedInstanceState: Bundle?) {
        // The hidden navigation bar, transparent status bar and layout flags together let the page
        // draw under the system bars.
        BarUtils.setNavBarVisibility(this,false)
        BarUtils.setStatusBarColor(this, ColorUtils.getColor(R.color.c00000000))
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        if (Build.VERSION.SDK_INT < 16) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            );
        }

        mBinding.ibBack.setOnClickListener {
            finish()
        }

        mWebViewInitializer = WebViewInitImpl(this)
        // If initWebView returns null, mWebView stays null, and both initData and
        // shouldOverrideUrl then do nothing.
        mWebView = mWebViewInitializer!!.initWebView(mBinding.mWebView)?.apply {
            webViewClient = mWebViewInitializer?.initWebViewClient()
            webChromeClient = mWebViewInitializer?.initWebChromeClient()
            //添加客户端支持
            addJavascriptInterface(WebJsInterface(this@HealthCloudActivity), CLIENT_NAME)
        }

        mWebViewInitializer?.setWebViewClickListener(mWebViewClickListener)
    }

    private val mWebViewClickListener = object : WebViewClientImpl.WebViewClickListener {
        override fun shouldOverrideUrl(url: String) {
            mWebView?.let { webView ->
                if (isHomeOrigin(url)) {
                    webView.addJavascriptInterface(WebJsInterface(this@HealthCloudActivity), CLIENT_NAME)
                } else {
                    webView.removeJavascriptInterface(CLIENT_NAME)
                }
                webView.loadUrl(url)
            }
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            mBinding.progressBar.gone()
        }
    }

    override fun initData() {
        mWebView?.let { webView ->
            WebUtil.loadPage(webView, HOME_URL)
        }
    }

    private fun isHomeOrigin(url: String): Boolean {
        val target = Uri.parse(url)
        val home = Uri.parse(HOME_URL)
        return target.scheme.equals(home.scheme, ignoreCase = true) &&
                target.host.equals(home.host, ignoreCase = true) &&
                target.port == home.port
    }

    companion object {
        private const val HOME_URL = "https://qu.healthapp.example/healthcloud"
        /**
         * Name under which WebJsInterface is visible to page scripts, both at setup and in
         * shouldOverrideUrl.
         */
        private const val CLIENT_NAME = "mxx_client"
    }

}
