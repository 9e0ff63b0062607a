/*
 * Collects a phone number and SMS code to bind a phone, passing both requests to
 * PhoneBindPresenter and reacting to its callbacks. The code button validates the number and asks
 * the presenter for an SMS, and syncSmsSuccess then starts a 60-second countdown that locks that
 * button. The bind button validates the number and code and asks the presenter to bind, and
 * syncBindSuccess routes by the result's login flag. Only the bind action sets the phoneNumber
 * field, and syncBindSuccess saves that value, so a bind request from this screen must come before
 * its result.
 */
package com.lorvozo.chat.ui.login

import android.content.Intent
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.WindowManager
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.misanix.common.base.BaseSupperActivity
import com.misanix.common.bean.login.VCodeBean
import com.misanix.common.bean.login.WxBindLoginBean
import com.misanix.common.core.ext.clickWithTrigger
import com.misanix.common.core.ext.hideKeyboard
import com.misanix.common.util.spmm.SpMMKVUtils
import com.lorvozo.chat.databinding.ActivityPhoneBindBinding
import com.lorvozo.chat.mvp.contract.PhoneBindContract
import com.lorvozo.chat.mvp.presenter.PhoneBindPresenter

class PhoneWxBindActivity : BaseSupperActivity<PhoneBindPresenter, ActivityPhoneBindBinding>(),
    PhoneBindContract.View {
    /**
     * Countdown for the code button, assigned once the presenter confirms the SMS was sent.
     */
    private var mTimer: CountDownTimer? = null
    /**
     * Number last submitted for binding, kept so that syncBindSuccess can save it after the
     * presenter responds.
     */
    private var phoneNumber = ""

    override fun getBinding(): ActivityPhoneBindBinding {
        return ActivityPhoneBindBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): PhoneBindPresenter {
        return PhoneBindPresenter(this)
    }

    override fun initViewEvents() {
        mBinding?.run {
            //兼容状态栏
            val layoutParams = viewBar.layoutParams
            // Sizing viewBar to the status bar height keeps content below the status bar, because
            // the window flags set below let the layout extend underneath it.
            layoutParams.height = ImmersionBar.getStatusBarHeight(mContext)
            viewBar.layoutParams = layoutParams
            ibBack.setOnClickListener { finish() }

            btnBind.clickWithTrigger {
                toBindPhoneAction()
            }

            btnCode.setOnClickListener {
                toVerificationCode()
            }
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
    }

    private fun toBindPhoneAction() {
        phoneNumber = mBinding?.etInputPhoneNumber?.text.toString().trim()
        val inputVerificationCode = mBinding?.etInputVerificationCode?.text.toString().trim()
        // The number is checked before the code, so a bad number is reported first even when the
        // code is also empty.
        if (!RegexUtils.isMobileExact(phoneNumber)) {
            ToastUtils.showShort("请输入正确的手机号")
            return
        }
        if (TextUtils.isEmpty(inputVerificationCode)) {
            ToastUtils.showShort("验证码不能为空")
            return
        }
        hideKeyboard()
        mPresenter?.syncBindPhone(phoneNumber, inputVerificationCode)
    }

    private fun toVerificationCode() {
        // This local value shadows the field, so requesting a code does not change the number that
        // a later bind success saves.
        val phoneNumber = mBinding?.etInputPhoneNumber?.text.toString().trim()
        if (TextUtils.isEmpty(phoneNumber)) {
            ToastUtils.showShort("请输入手机号码")
            return
        }
        if (!RegexUtils.isMobileExact(phoneNumber.trim())) {
            ToastUtils.showShort("手机号码错误")
            return
        }
        hideKeyboard()
        mPresenter?.syncBindSms(phoneNumber)
    }

    override fun syncSmsSuccess(vCodeBean: VCodeBean) {
        countDownTime()
    }

    override fun syncBindFail() {
        ToastUtils.showShort("手机号绑定失败")
    }

    override fun syncBindSuccess(item: WxBindLoginBean) {
        if (item.login) {
            startActivity(Intent(this, LoginPhoneActivity::class.java))
            finish()
        } else {
            ToastUtils.showShort("绑定成功")
            // On a non-login result, the stored wxunion_id entry is removed and the submitted
            // number is saved as user_phone before the result screen opens.
            SpMMKVUtils.remove("wxunion_id")
            SpMMKVUtils.put("user_phone", phoneNumber)
            startActivity(Intent(this, PhoneWxBindResultActivity::class.java))
            finish()
        }
    }

    private fun countDownTime() {
        ToastUtils.showLong("短信验证码已发送")
        mBinding?.run {
            btnCode.isEnabled = false
            mTimer = object : CountDownTimer(60 * 1000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    // Integer division truncates the remaining time, so 45999 ms left shows 45.
                    btnCode.text = "${millisUntilFinished / 1000} 秒后重发"
                }

                override fun onFinish() {
                    btnCode.isEnabled = true
                    btnCode.text = "获取验证码"
                }
            }.start()
        }
    }
}
