/*
 * Shows a privacy-policy dialog that loads a page into an embedded web view and records whether
 * the user accepts or rejects it. The caller sets the title and page path through setPrivacyInfo,
 * and onViewCreated reads them when it builds the view. Accepting turns on JCollectionAuth, stores
 * "isAccept" as true, and starts Bugly crash reporting and JPush. Rejecting turns the auth off,
 * stores false and stops the timer. Until "isAccept" is true, a five-second countdown relabels the
 * accept button each time the view is built.
 */
package com.lorvozo.chat.view.dialog

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.DialogFragment
import cn.jiguang.api.utils.JCollectionAuth
import cn.jpush.android.api.JPushInterface
import com.blankj.utilcode.util.ScreenUtils
import com.misanix.common.util.spmm.SpMMKVUtils
import com.misanix.common.util.webview.impl.WebViewInitImpl
import com.misanix.common.util.webview.utils.WebUtil
import com.lorvozo.chat.R
import com.lorvozo.chat.databinding.ViewPrivacyDialogBinding
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.qcloud.tim.tuiofflinepush.utils.BrandUtil

/**
 * Description:用户协议弹窗
 *
 */
class UserPrivacyDialog : DialogFragment() {

    /**
     * Assigned in onAttach and later cast to Activity, so the host context must be an Activity or
     * the cast throws.
     */
    private lateinit var mContext: Context
    private lateinit var mBinding: ViewPrivacyDialogBinding
    private var mWebViewInitializer: WebViewInitImpl? = null
    private var mWebView: com.tencent.smtt.sdk.WebView? = null
    /**
     * Stays empty until setPrivacyInfo is called, and it is read only in onViewCreated.
     */
    private var titleStr: String = ""
    private var assetsPath: String = ""
    /**
     * Created only when the countdown starts and stays null otherwise, which is why every use goes
     * through ?. calls.
     */
    private var mCountDownTimer: CountDownTimer? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.DialogTheme)
    }

    override fun onStart() {
        super.onStart()
        val window: Window = dialog?.window ?: return
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val params: WindowManager.LayoutParams = window.attributes
        // On a 1080x2340 screen this gives a 972 px wide by 1521 px tall window.
        params.width = (ScreenUtils.getScreenWidth() * 0.9).toInt()
        params.height = (ScreenUtils.getScreenHeight() * 0.65).toInt()
        with(window) {
            attributes = params
            // Clearing these flags lets the dialog window take focus and work with the input
            // method.
            clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
            clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = ViewPrivacyDialogBinding.inflate(layoutInflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.let {
            it.setCanceledOnTouchOutside(true)
            // Back key events are consumed and close the dialog, and any other key falls through
            // to default handling.
            it.setOnKeyListener { _, keyCode, _ ->
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dismiss()
                    return@setOnKeyListener true
                }
                return@setOnKeyListener false
            }
        }
        mBinding.wbTitle.text = titleStr
        mBinding.btnReader.setOnClickListener { agreePrivacy() }
        mBinding.btnCancel.setOnClickListener { disPrivacy() }

        mWebViewInitializer = WebViewInitImpl(mContext as Activity)
        mWebView = mWebViewInitializer!!.initWebView(mBinding.mWebView)
        // When initWebView returns null, no page loads, but the title and buttons still work.
        if (mWebView != null) {
            //禁止长按弹窗
            mWebView!!.setOnLongClickListener { true }
            mWebView!!.webViewClient = mWebViewInitializer!!.initWebViewClient()
            mWebView!!.webChromeClient = mWebViewInitializer!!.initWebChromeClient()
            WebUtil.loadPage(mWebView!!, assetsPath)
        }
        // Shares the "isAccept" key with agreePrivacy and disPrivacy, so the countdown runs until
        // the user has accepted once.
        if (!(SpMMKVUtils.getBoolean("isAccept", false))) {
            timerStart()
        }
    }

    /*** 用户拒绝隐私政策*/
    private fun disPrivacy() {
        JCollectionAuth.setAuth(mContext, false)
        // Storing false means the countdown runs again the next time the dialog appears.
        SpMMKVUtils.put("isAccept", false)
        mCountDownTimer?.cancel()
        dismiss()
    }

    /*** 用户同意隐私政策*/
    private fun agreePrivacy() {
        // Auth is granted here, before JPush is initialised at the end of this method.
        JCollectionAuth.setAuth(mContext, true)
        SpMMKVUtils.put("isAccept", true)
        //腾讯Bugly异常上报
        val strategy: CrashReport.UserStrategy = CrashReport.UserStrategy(mContext)
        strategy.appVersion = "1.2.16"
        strategy.deviceModel = BrandUtil.getBuildModel()
        CrashReport.initCrashReport(mContext, "YOUR_BUGLY_APP_ID", true, strategy)
        /**极光数据SDK使用*/
        //调试日志
        JPushInterface.setDebugMode(false)
        //初始化sdk
        JPushInterface.init(mContext)
        dismiss()
    }

    //手动开启倒计时
    private fun timerStart() {
        val btnRead: AppCompatButton = mBinding.btnReader
        btnRead.setBackgroundResource(R.drawable.shape_corner_reader)
        // Runs 5000 ms and ticks every 1000 ms, and l / 1000 is integer division, so 4999 ms left
        // shows "(4s)".
        mCountDownTimer = object : CountDownTimer(5 * 1000L, 1000L) {
            override fun onTick(l: Long) {
                btnRead.text = "(" + l / 1000 + "s)  同意"
            }

            override fun onFinish() {
                btnRead.setBackgroundResource(R.drawable.shape_corner_reader)
                btnRead.text = "同意"
            }
        }.start()
    }

    override fun onDestroyView() {
        // Stops the ticks before the view goes, so onTick does not write to the button of a
        // discarded view.
        mCountDownTimer?.cancel()
        super.onDestroyView()
    }

    /**
     * Values set after onViewCreated do not reach a dialog that is already showing.
     */
    fun setPrivacyInfo(title: String, path: String) {
        this.titleStr = title
        this.assetsPath = path
    }
}
