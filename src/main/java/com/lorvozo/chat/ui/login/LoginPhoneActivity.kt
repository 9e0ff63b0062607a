/*
 * Drives both login paths through LoginPresenter. The code button validates the phone and requests
 * an SMS. The login button checks phone, code and consent box before calling loginByPhoneSms. The
 * WeChat button sends an authorization request whose result comes back through the event bus to
 * onWxAuth and loginByWx. The presenter answers through syncSmsSuccess, loginByPhoneSmsSuccess or
 * loginFail, and loginType is set just before each request so the success handler stores which
 * path was taken.
 */
package com.lorvozo.chat.ui.login

import android.content.Intent
import android.os.CountDownTimer
import android.text.TextUtils
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.ToastUtils
import com.misanix.common.base.BaseSupperActivity
import com.misanix.common.bean.UserToken
import com.misanix.common.bean.login.VCodeBean
import com.misanix.common.core.ext.clickWithTrigger
import com.misanix.common.core.ext.hideKeyboard
import com.misanix.common.component.WebViewerActivity
import com.misanix.common.core.route.ComMonCore
import com.misanix.common.util.spmm.SpMMKVUtils
import com.lorvozo.chat.SplashActivity
import com.lorvozo.chat.databinding.ActivityLoginPhoneBinding
import com.lorvozo.chat.event.WxAuthEvent
import com.lorvozo.chat.mvp.contract.LoginContract
import com.lorvozo.chat.mvp.presenter.LoginPresenter
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.qcloud.tuicore.TUILogin
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Login by phone and SMS code, or by WeChat (its authorization arrives as a WxAuthEvent). A successful
 * login stores the session keys, logs into IM with the userSig and opens the main screen.
 */
class LoginPhoneActivity : BaseSupperActivity<LoginPresenter, ActivityLoginPhoneBinding>(), LoginContract.View {
    /**
     * Kept so onDestroy can cancel a running resend countdown.
     */
    private var mTimer: CountDownTimer? = null
    /** 0 phone, 1 WeChat, as MainFrameManager reads "login_type". */
    private var loginType = 0

    override fun getBinding() = ActivityLoginPhoneBinding.inflate(layoutInflater)

    override fun createPresenter() = LoginPresenter(this)

    override fun isRegisterEventBus() = true

    override fun initViewEvents() {
        mBinding?.run {
            ivClose.setOnClickListener { finish() }
            tvAgreement.setOnClickListener { openPage(tvAgreement.text.toString()) }
            tvProtocol.setOnClickListener { openPage(tvProtocol.text.toString()) }
            btnCode.setOnClickListener {
                val phone = etInputPhoneNumber.text.toString().trim()
                // A number RegexUtils rejects shows a toast and sends no request.
                if (!RegexUtils.isMobileExact(phone)) return@setOnClickListener ToastUtils.showShort("请输入正确的手机号")
                hideKeyboard()
                mPresenter?.syncSms(phone)
            }
            btnLogin.clickWithTrigger {
                val phone = etInputPhoneNumber.text.toString().trim()
                val code = etInputVerificationCode.text.toString().trim()
                // Checks run in this order and only the first failing one is reported; for
                // example, a bad phone hides an empty code.
                when {
                    !RegexUtils.isMobileExact(phone) -> ToastUtils.showShort("请输入正确的手机号")
                    TextUtils.isEmpty(code) -> ToastUtils.showShort("验证码不能为空")
                    !checkBox.isChecked -> ToastUtils.showShort("请先阅读并同意用户协议和隐私政策")
                    else -> {
                        hideKeyboard()
                        loginType = 0
                        mPresenter?.loginByPhoneSms(phone, code)
                    }
                }
            }
            wxLogin.clickWithTrigger {
                // The consent box gates the WeChat path as well, before the SDK is touched.
                if (!checkBox.isChecked) return@clickWithTrigger ToastUtils.showShort("请先阅读并同意用户协议和隐私政策")
                val api = WXAPIFactory.createWXAPI(this@LoginPhoneActivity, WX_APP_ID, true)
                // Without the WeChat app, no app is registered and no request is sent.
                if (!api.isWXAppInstalled) return@clickWithTrigger ToastUtils.showShort("请先安装微信")
                api.registerApp(WX_APP_ID)
                api.sendReq(SendAuth.Req().apply { scope = "snsapi_userinfo"; state = "login" })
            }
        }
    }

    /**
     * Both agreement links open the same page, PRIVACY_URL, titled with the tapped link's text.
     */
    private fun openPage(title: String) {
        startActivity(Intent(this, WebViewerActivity::class.java).putExtra(WebViewerActivity.WEB_TITLE_KEY, title)
            .putExtra(WebViewerActivity.WEB_TYPE_KEY, 1).putExtra(WebViewerActivity.WEB_URL_KEY, SplashActivity.PRIVACY_URL))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWxAuth(event: WxAuthEvent) {
        loginType = 1
        // The unionid is stored before the login request, whatever its outcome.
        SpMMKVUtils.put("wxunion_id", event.bean.unionid)
        mPresenter?.loginByWx(event.bean)
    }

    override fun syncSmsSuccess(bean: VCodeBean) {
        ToastUtils.showLong("短信验证码已发送")
        mBinding?.btnCode?.run {
            isEnabled = false
            // Runs 60 s in 1 s ticks. Integer division shows whole seconds, so 59,400 ms left
            // reads 59; the button stays disabled until onFinish.
            mTimer = object : CountDownTimer(60 * 1000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    text = "${millisUntilFinished / 1000} 秒后重发"
                }

                override fun onFinish() {
                    isEnabled = true
                    text = "获取验证码"
                }
            }.start()
        }
    }

    /**
     * Writes the session keys that MineSettingActivity's logout later removes. The main screen
     * opens only after the IM login with imNumber and userSig succeeds; an IM error keeps this
     * screen open and shows the SDK's description.
     */
    override fun loginByPhoneSmsSuccess(bean: UserToken) {
        SpMMKVUtils.put("token", bean.token)
        SpMMKVUtils.put("isLogin", true)
        SpMMKVUtils.put("chat_number", bean.user.imNumber)
        SpMMKVUtils.put("user_id", bean.user.id)
        SpMMKVUtils.put("user_role", bean.user.role)
        SpMMKVUtils.put("user_phone", bean.user.phone)
        SpMMKVUtils.put("login_type", loginType)
        TUILogin.login(applicationContext, SDK_APP_ID, bean.user.imNumber, bean.userSig, object : V2TIMCallback {
            override fun onSuccess() {
                ComMonCore.startActivity("MainActivity")
                finish()
            }

            override fun onError(code: Int, desc: String?) {
                ToastUtils.showShort("登录失败：$desc")
            }
        })
    }

    override fun loginFail() {
        ToastUtils.showShort("登录失败")
    }

    /**
     * Cancels the countdown so no tick writes to the button after destroy.
     */
    override fun onDestroy() {
        mTimer?.cancel()
        super.onDestroy()
    }

    companion object {
        const val WX_APP_ID = "YOUR_WX_APP_ID"
        const val SDK_APP_ID = 0
    }
}
