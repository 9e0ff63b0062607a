/*
 * Shows a third-party web page in an embedded WebView, opened only after the presenter returns an
 * authorization result. initViewEvents sets up the status bar, the back button and the WebView
 * with its clients and listeners, then asks the presenter to authorize. The presenter answers
 * through getAuthorizeResult, which loads the page with the returned authCode, or through onFail,
 * which shows a toast. From then on, the page title goes into the header, the progress bar hides
 * when a page finishes, and redirected URLs load in the same view.
 */
package com.yn.medic.home.biz.third

import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.misanix.common.base.BaseSupperActivity
import com.misanix.common.bean.homebiz.AHealthBean
import com.misanix.common.core.ext.gone
import com.misanix.common.util.webview.impl.WebChromeClientImpl
import com.misanix.common.util.webview.impl.WebViewClientImpl
import com.misanix.common.util.webview.impl.WebViewInitImpl
import com.misanix.common.util.webview.utils.WebUtil
import com.tencent.smtt.sdk.WebView
import com.yn.medic.home.biz.databinding.ActivityDoctorRecommendBinding
import com.yn.medic.home.biz.mvp.contract.ThirdContract
import com.yn.medic.home.biz.mvp.presenter.ThirdDoctorPresenter

class RecommendDoctorActivity : BaseSupperActivity<ThirdDoctorPresenter, ActivityDoctorRecommendBinding>(), ThirdContract.View {

    /**
     * Holds the initializer so that onDestroy can use the same instance for cleanup.
     */
    private var mWebViewInitializer: WebViewInitImpl? = null
    /**
     * Assigned only in initViewEvents, so any use before that would throw.
     */
    private lateinit var mWebView: WebView

    override fun getBinding(): ActivityDoctorRecommendBinding = ActivityDoctorRecommendBinding.inflate(layoutInflater)

    override fun createPresenter(): ThirdDoctorPresenter = ThirdDoctorPresenter(this)

    override fun initViewEvents() {
        ImmersionBar.with(this).statusBarColor("#3887ff").init()

        mBinding?.run {
            ibBack.setOnClickListener {
                finish()
            }
        }

        mWebViewInitializer = WebViewInitImpl(this)
        mWebView = mWebViewInitializer!!.initWebView(mBinding!!.mWebView).apply {
            webViewClient = mWebViewInitializer?.initWebViewClient()
            webChromeClient = mWebViewInitializer?.initWebChromeClient()
        }

        mWebViewInitializer?.let {
            it.setWebViewClickListener(mWebViewClickListener)
            it.setOnWebChromeListener(mOnWebChromeListener)
        }
        // Runs last, because getAuthorizeResult writes into mWebView, which must already be
        // assigned.
        mPresenter?.asyncAuthorizeHealth()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Skips cleanup when the activity is destroyed before initViewEvents has assigned the
        // WebView.
        if (::mWebView.isInitialized) {
            mWebViewInitializer?.cleanWebView(mWebView)
        }
    }

    private val mOnWebChromeListener = object : WebChromeClientImpl.OnWebChromeListener {
        override fun onReceivedTitle(view: WebView?, title: String?) {
            mBinding?.tvTitle?.text = title
        }

        override fun onProgressChanged(view: WebView?, newProgress: Int) {
        }
    }

    override fun getAuthorizeResult(item: AHealthBean) {
        // authCode fills the first %s and appCode fills the second.
        val appCode = "10524"
        WebUtil.loadPage(mWebView,(String.format("https://open.wdjky.com/lightapp/index?code=%s&channelCode=YOUR_CHANNEL_CODE&lightAppCode=%s", item.authCode,appCode)))
    }

    override fun onFail(msg: String) {
        ToastUtils.showShort(msg)
    }

    private val mWebViewClickListener = object : WebViewClientImpl.WebViewClickListener {
        override fun shouldOverrideUrl(url: String) {
            // Keeps the navigation inside this WebView instead of handing the URL to another app.
            mWebView.loadUrl(url)
        }
        override fun onPageFinished(p0: WebView?, p1: String?) {
            mBinding?.run {
                // The bar is only hidden here; onProgressChanged leaves it untouched.
                progressBar?.gone()
            }
        }
    }
}
