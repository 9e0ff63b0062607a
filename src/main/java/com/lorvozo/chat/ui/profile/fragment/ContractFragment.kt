/*
 * Shows a patient's contract status and, when no contract has started, offers a sign button.
 * newInstance puts the patient's IM number into the arguments. initView reads it back together
 * with the stored user role and wires pull-to-refresh to initData. initData asks the presenter to
 * load the contract, and the presenter calls getPatientDeal with the result. For the "UNSTART"
 * state, the sign button checks the stored phone and profile-completeness flags. It then either
 * opens RecommendDoctorActivity or asks the user to complete their information. Any other state
 * fills the doctor, job id, start time and remark rows.
 */
package com.lorvozo.chat.ui.profile.fragment

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import com.misanix.common.base.BaseSupperFragment
import com.misanix.common.bean.UserRole
import com.misanix.common.bean.homebiz.ContractBean
import com.misanix.common.core.ext.gone
import com.misanix.common.util.spmm.SpMMKVUtils
import com.lorvozo.chat.databinding.ActivityPatientContractBinding
import com.lorvozo.chat.event.PatientEvent
import com.lorvozo.chat.mvp.contract.PatientDoctorContract
import com.lorvozo.chat.mvp.presenter.PatientDealPresenter
import com.tencent.qcloud.tuikit.timcommon.component.dialog.TUIKitDialog
import com.yn.medic.home.biz.third.RecommendDoctorActivity
import org.greenrobot.eventbus.EventBus

/**
 * 描述：用户签约信息
 */
class ContractFragment : BaseSupperFragment<ActivityPatientContractBinding>(), PatientDoctorContract.View {
    /**
     * Built on first use, with this fragment passed as the view that receives getPatientDeal.
     */
    private val mPresenter: PatientDealPresenter by lazy {
        PatientDealPresenter(this)
    }

    /**
     * Stays empty if the arguments lack "patient_im_key", and the load is then requested with an
     * empty string.
     */
    private var imNumber : String = ""
    private var userRole : String = UserRole.USER.name

    companion object {
        fun newInstance(imNumber : String) : ContractFragment {
            val bundle = Bundle().apply {
                putString("patient_im_key", imNumber)
            }
            return ContractFragment().apply {
                setArguments(bundle)
            }
        }
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        mBinding.refreshLayout.setEnableLoadMore(false)
        mBinding.refreshLayout.setOnRefreshListener {
            initData()
        }

        userRole = SpMMKVUtils.getString("user_role")

        arguments?.let {
            it.getString("patient_im_key")?.let{
                key ->
                imNumber = key
            }
        }
    }

    override fun initData() {
        mPresenter.asyncPatientDeal(imNumber)
    }

    override fun getPatientDeal(item: ContractBean) {
        // Ends the pull-to-refresh indicator, whether this load came from a pull or from the first
        // initData.
        mBinding.refreshLayout.finishRefresh()
        val string = "当前签约情况：${item.getPatientDealState()}"
        // The label "当前签约情况" is 6 characters, so the full-width colon sits at index 6 and the span
        // below covers indices 0 to 7.
        val colonIndex = string.indexOf('：')
        val spannableString = SpannableString(string)

        // label up to and including the colon is shown in black
        val foregroundColorSpan = ForegroundColorSpan(Color.parseColor("#000000"))
        // Only the label and colon are colored; the state text after it keeps the TextView's own
        // color.
        spannableString.setSpan(foregroundColorSpan, 0, colonIndex + 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)

        mBinding.tvStatus.text = spannableString

        if (item.contractStatus == "UNSTART") {
            // Inside this branch the condition passed to gone is true only when the stored role is
            // DOCTOR.
            mBinding.btnSign.gone(!(item.contractStatus == "UNSTART" && userRole != UserRole.DOCTOR.name))
            mBinding.btnSign.setOnClickListener {
                toContractDoctor()
            }
        } else {
            mBinding.ltDoctor.setSubject(item.contractDoctor)
            // Empty strings are shown as "无"; the doctor name above is set as received.
            mBinding.ltDoctorNum.setSubject(item.doctorJobId.ifEmpty { "无" })
            mBinding.ltTime.setSubject(item.beginTime.ifEmpty { "无" })
            mBinding.ltRemark.setSubject(item.remarks.ifEmpty { "无" })
        }
    }

    private fun toContractDoctor() {
        if (SpMMKVUtils.getString("user_phone").isEmpty()) {// 未绑定手机号
            if (SpMMKVUtils.getBoolean("user_info_complete")) {// 信息完整 跳转推荐医生
                startRecommendDoctorActivity()
            } else {// 信息不完整
                val tipsDialog = TUIKitDialog(mContext).builder()
                tipsDialog.setCancelable(true).setCancelOutside(true).setTitle("请完善基本信息后，使用该功能")
                tipsDialog.setNegativeButton("取消"
                ) {
                    tipsDialog.dismiss()
                }
                tipsDialog.setPositiveButton("去完善") {
                    // Posts a PatientEvent built with 0 on the default bus.
                    val event = PatientEvent(0)
                    EventBus.getDefault().post(event)
                }
                tipsDialog.show()
            }
        } else {
            // 跳转推荐医生
            startRecommendDoctorActivity()
        }
    }

    private fun startRecommendDoctorActivity() {
        // The activity is null once the fragment is detached, and the launch is then skipped.
        activity?.let {
            startActivity(Intent(it, RecommendDoctorActivity::class.java))
        }
    }

}
