package com.misanix.common.component

import android.content.Intent
import android.os.Bundle
import com.misanix.common.base.viewbinding.BaseVBindingActivity
import com.misanix.common.core.ext.clickWithTrigger
import com.misanix.common.core.ext.gone
import com.misanix.common.databinding.ActivityWebViewerBinding
import com.misanix.common.util.webview.impl.WebViewInitImpl
import com.misanix.common.util.webview.utils.WebUtil
import com.tencent.smtt.sdk.WebView

/**
 * In-app web page. Extras: web_title_key (title), web_type_key (0: web_url_key holds HTML text,
 * 1: web_url_key is a page address), web_url_key.
 */
class WebViewerActivity : BaseVBindingActivity<ActivityWebViewerBinding>() {
    private var webViewInit: WebViewInitImpl? = null
    private var webView: WebView? = null

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.tvTitle.text = intent.getStringExtra(WEB_TITLE_KEY) ?: ""
        mBinding.ivMore.gone()
        mBinding.ibBack.clickWithTrigger { onBackPressed() }
        webViewInit = WebViewInitImpl(this)
        webView = webViewInit?.initWebView(mBinding.mWebView)?.apply {
            webViewClient = webViewInit?.initWebViewClient()
            webChromeClient = webViewInit?.initWebChromeClient()
        }
    }

    override fun initData() {
        val content = intent.getStringExtra(WEB_URL_KEY) ?: return
        val view = webView ?: return
        if (intent.getIntExtra(WEB_TYPE_KEY, TYPE_URL) == TYPE_HTML) WebUtil.loadData(view, content) else WebUtil.loadPage(view, content)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data != null) webViewInit?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        if (webView?.canGoBack() == true) webView?.goBack() else super.onBackPressed()
    }

    override fun onDestroy() {
        webViewInit?.cleanWebView(webView)
        super.onDestroy()
    }

    companion object {
        const val WEB_TITLE_KEY = "web_title_key"
        const val WEB_TYPE_KEY = "web_type_key"
        const val WEB_URL_KEY = "web_url_key"
        const val TYPE_HTML = 0
        const val TYPE_URL = 1
    }
}
