/*
 * Shows a questionnaire page in a WebView and controls how the user leaves it. initView must run
 * before initData: it creates mWebView, attaches the page clients and exposes webJsInterface to
 * page scripts as mxx_client. initData then builds the query string and loads the page. Link taps
 * go through mWebViewClickListener, which keeps survey-host links inside the WebView. Leaving goes
 * through toAskBack, which may ask for confirmation depending on webJsInterface state.
 */
package com.lorvozo.chat.ui.component.question

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import com.misanix.common.base.viewbinding.BaseVBindingActivity
import com.misanix.common.bean.UserRole
import com.misanix.common.util.spmm.SpMMKVUtils
import com.misanix.common.util.webview.impl.WebViewClientImpl
import com.misanix.common.util.webview.impl.WebViewInitImpl
import com.misanix.common.util.webview.utils.WebUtil
import com.lorvozo.chat.databinding.ActivityGroupQuestionWebBinding
import com.tencent.qcloud.tuikit.timcommon.component.dialog.TUIKitDialog
import com.tencent.smtt.sdk.WebView
import java.util.HashMap

class GroupQuestionWebActivity : BaseVBindingActivity<ActivityGroupQuestionWebBinding>() {

    private var mWebViewInitializer: WebViewInitImpl? = null
    private var mWebView: WebView? = null
    /**
     * Created with the activity and shared with page scripts; toAskBack later asks it whether
     * unsubmitted answers exist.
     */
    private var webJsInterface = WebJsInterface(this)
    private var userRole: String = UserRole.USER.name
    /**
     * Read from the intent in initData; when true, toAskBack finishes without any prompt.
     */
    private var isQuestionManger = false
    private val surveyBaseUrl = "https://survey.example/question"

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.ibBack.setOnClickListener {
            toAskBack()
        }
        mWebViewInitializer = WebViewInitImpl(this)
        mWebView = mWebViewInitializer!!.initWebView(mBinding.mWebView)?.apply {
            webViewClient = mWebViewInitializer?.initWebViewClient()
            webChromeClient = mWebViewInitializer?.initWebChromeClient()
            addJavascriptInterface(webJsInterface, "mxx_client")
        }
        mWebViewInitializer!!.setWebViewClickListener(mWebViewClickListener)
    }

    override fun initData() {
        mWebView?.let {
            // examId and token are always added, so the buffer is never empty and removing its
            // last character below only drops the trailing ampersand. HashMap keeps no fixed
            // order, so the parameters may appear in any order in the URL.
            val params = HashMap<String, Any>()
            // A missing extra sends examId=0.
            params["examId"] = intent.getIntExtra("question_id_key", 0)
            params["token"] = SpMMKVUtils.getString("token")
            intent.getStringExtra("question_groupid_key")?.let {
                params["groupId"] = it
            }

            val buffer = StringBuffer("")
            for ((key, value) in params) {
                buffer.append(key)
                buffer.append("=")
                buffer.append(value)
                buffer.append("&")
            }

            buffer.deleteCharAt(buffer.length - 1)
            val url = "$surveyBaseUrl?" + buffer
            WebUtil.loadPage(it, url)
        }
        // These are read after the page load has started, so they play no part in the URL.
        userRole = SpMMKVUtils.getString("user_role")
        isQuestionManger = intent.getBooleanExtra("question_manager_key", isQuestionManger)
    }

    private val mWebViewClickListener: WebViewClientImpl.WebViewClickListener =
        object : WebViewClientImpl.WebViewClickListener {
            // Links on the survey host load in place. Any other URL is handed to an external app,
            // and if no app can handle it the tap is silently ignored.
            override fun shouldOverrideUrl(url: String) {
                if (isSurveyUrl(url)) {
                    mWebView?.loadUrl(url)
                } else {
                    try {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                    } catch (e: ActivityNotFoundException) {
                    }
                }
            }

            override fun onPageFinished(view: WebView?, url: String?) {
            }
        }

    /**
     * Only scheme and host are compared, case-insensitively, so any path on the survey host
     * counts. A URL without a scheme never matches because the base scheme is non-null.
     */
    private fun isSurveyUrl(url: String): Boolean {
        val uri = Uri.parse(url)
        val base = Uri.parse(surveyBaseUrl)
        return uri.scheme.equals(base.scheme, ignoreCase = true) &&
            uri.host.equals(base.host, ignoreCase = true)
    }

    /**
     * Managers leave at once. Others see a dialog only while isShowSave reports pending answers.
     * That dialog cannot be dismissed by back or by an outside touch; the positive button finishes
     * the activity and the negative one only closes the dialog.
     */
    private fun toAskBack(){
        if(isQuestionManger){
            finish()
        }else{
            if(webJsInterface.isShowSave()){
                TUIKitDialog(this).builder().apply {
                    setCancelable(false)
                    setCancelOutside(false)
                    setTitle("问卷提示")
                    setContent("您的问卷尚未提交，退出后将不保留您的作答信息。")
                    setPositiveButton("退出") {
                        finish()
                    }
                    setNegativeButton({
                        dismiss()
                    })
                }.show()
            }else{
                finish()
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // A first back key-down returns false without reaching super.onKeyDown, so the default
        // back handling does not start for it. Key repeats and other keys keep the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event != null && event.repeatCount == 0) {
            return false
        }
        return super.onKeyDown(keyCode, event)
    }
}
