/*
 * Collects a name and ID card number, checks them with ValidateUtil, and asks the user to confirm
 * in a dialog before the presenter submits them. The presenter reports back through
 * authenticateFail, which only shows its message, or authenticateResult, which stores the verified
 * flag, posts an ApproveEvent and closes the screen. The two inputs are kept in fields so the
 * dialog callback sends the values captured when the button was pressed.
 */
package com.lorvozo.chat.ui.profile.patient

import android.view.WindowManager
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.misanix.common.base.BaseSupperActivity
import com.misanix.common.core.ext.clickWithTrigger
import com.lorvozo.chat.util.ValidateUtil
import com.misanix.common.util.spmm.SpMMKVUtils
import com.lorvozo.chat.databinding.ActivityPatientAuthenticatedBinding
import com.lorvozo.chat.event.ApproveEvent
import com.lorvozo.chat.mvp.contract.PatientBasicContract
import com.lorvozo.chat.mvp.presenter.PatientAuthenticatePresenter
import com.tencent.qcloud.tuikit.timcommon.component.dialog.TUIKitDialog
import org.greenrobot.eventbus.EventBus

class PatientAuthenticatedActivity : BaseSupperActivity<PatientAuthenticatePresenter, ActivityPatientAuthenticatedBinding>(), PatientBasicContract.AuthenView {

    private var inputName = ""
    private var inputIDCard = ""

    override fun getBinding() = ActivityPatientAuthenticatedBinding.inflate(layoutInflater)

    override fun createPresenter() = PatientAuthenticatePresenter(this)

    override fun initViewEvents() {
        mBinding?.run {
            // Sizes the spacer view to the status bar height so content starts below the bar once
            // the window draws behind it.
            viewBar.layoutParams.apply {
                height = ImmersionBar.getStatusBarHeight(mContext)
            }.also {
                viewBar.layoutParams = it
            }

            ibBack.setOnClickListener {
                finish()
            }

            btnAuthenticate.clickWithTrigger {
                toSubmitAuthenticateInfo()
            }
        }


        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
    }


    /**
     * 提交实名认证相关信息
     */
    private fun toSubmitAuthenticateInfo() {
        // If the binding is null, toString on the null text yields the string "null" rather than
        // throwing.
        inputName = mBinding?.etName?.text.toString().trim()
        inputIDCard = mBinding?.etIdCard?.text.toString().trim()

        //先校验一遍
        if (ValidateUtil.patientIdCardAuthenticate(inputName, inputIDCard)) {
            //在弹窗告知
            alterIdCardInfo()
        }
    }

    private fun alterIdCardInfo() {
        val dialog = TUIKitDialog(this).builder()
        dialog.setTitle("请确认您的信息是否正确")
            .setCancelable(false)
            .setCancelOutside(false)
        dialog.setNegativeButton("返回修改") {}
        dialog.setPositiveButton("继续认证") {
            mPresenter?.asyncAuthenticate(inputName, inputIDCard)
        }
        dialog.show()
    }

    override fun authenticateFail(msg: String) {
        ToastUtils.showShort(msg)
    }

    override fun authenticateResult() {
        ToastUtils.showShort("认证成功")
        // Persists the success under user_authenticate before posting ApproveEvent to subscribers
        // and closing the screen.
        SpMMKVUtils.put("user_authenticate", true)
        EventBus.getDefault().post(ApproveEvent())
        finish()
    }


}
