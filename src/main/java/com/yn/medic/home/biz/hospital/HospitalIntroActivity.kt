/*
 * Shows a hospital introduction page in a WebView. initViewEvents builds the WebView and its
 * clients, sets the title from the intent and, when a type extra is present, asks the presenter
 * for markup by hospital id and type. The presenter answers through getXhtmlData, which loads the
 * string into the WebView. onDestroy gives the WebView back to the same initializer for cleanup.
 */
package com.yn.medic.home.biz.hospital

import com.misanix.common.base.BaseSupperActivity
import com.misanix.common.util.webview.impl.WebViewInitImpl
import com.misanix.common.util.webview.utils.WebUtil
import com.tencent.smtt.sdk.WebView
import com.yn.medic.home.biz.databinding.ActivityHospitalIntroBinding
import com.yn.medic.home.biz.mvp.contract.IntroContract
import com.yn.medic.home.biz.mvp.presenter.IntroPresenter

/**
 * @Description: 医院简介
 */
class HospitalIntroActivity : BaseSupperActivity<IntroPresenter, ActivityHospitalIntroBinding>(),IntroContract.View {

    private var mWebView : WebView? = null
    private var mWebViewInitializer : WebViewInitImpl? = null

    override fun getBinding(): ActivityHospitalIntroBinding
    = ActivityHospitalIntroBinding.inflate(layoutInflater)

    override fun createPresenter(): IntroPresenter
        = IntroPresenter(this)

    override fun initViewEvents() {
        mBinding?.ibBack?.setOnClickListener { finish() }
        //init webView
        mWebViewInitializer = WebViewInitImpl(this)
        // mWebView stays nullable, and every use here, in getXhtmlData and in onDestroy, checks it
        // first, so without a WebView the page stays blank instead of crashing.
        mWebView = mWebViewInitializer?.initWebView(mBinding!!.mWebView)
        if(mWebView != null){
            mWebView!!.webViewClient = mWebViewInitializer?.initWebViewClient()
            mWebView!!.webChromeClient = mWebViewInitializer?.initWebChromeClient()
        }
        val intent = intent
        val title = intent.getStringExtra("intro_title_key")
        if(title != null){
            mBinding?.tvTitle?.text = title
        }
        //根据intro_type_key，查询hId对应的数据
        val type = intent.getStringExtra("intro_type_key")
        if(type != null){
            // A missing hid extra becomes 0 and is still sent; only a missing type extra stops the
            // request.
            val hId = intent.getIntExtra("intro_hid_key", 0)
            mPresenter?.asyncXhtml(hId, type)
        }
    }

    override fun getXhtmlData(s: String) {
        if(mWebView == null) return
        WebUtil.loadData(mWebView!!, s)
    }

    override fun onDestroy() {
        if(mWebView != null && mWebViewInitializer!= null){
            mWebViewInitializer!!.cleanWebView(mWebView!!)
        }
        // Cleanup runs before super.onDestroy, while the activity is still in its destroy
        // callback.
        super.onDestroy()
    }
}
