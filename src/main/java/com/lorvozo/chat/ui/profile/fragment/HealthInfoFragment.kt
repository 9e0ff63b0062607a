/*
 * Loads one patient's health record using the IM number passed in the arguments and shows it. When
 * the submit button stays visible, it also lets the user edit the chronic-disease answers and send
 * them back. initData asks PatientHealthPresenter for the record, and the getPatientHealthInfo
 * callback stores the bean and fills the views. The switch and the six radio groups then write
 * into that same bean, which submit hands back to the presenter. A radio change can set the
 * switch, and turning the switch off resets all six groups.
 */
package com.lorvozo.chat.ui.profile.fragment

import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.misanix.common.base.BaseSupperFragment
import com.misanix.common.bean.RGroupBean
import com.misanix.common.bean.UserRole
import com.misanix.common.bean.homebiz.PatientHealthBean
import com.misanix.common.bean.homebiz.PatientResult
import com.misanix.common.core.ext.clickWithTrigger
import com.misanix.common.core.ext.gone
import com.misanix.common.util.spmm.SpMMKVUtils
import com.misanix.common.widget.line.LineRadioGroupView
import com.misanix.common.widget.line.LineTitleView
import com.lorvozo.chat.databinding.ActivityPatientHealthBinding
import com.lorvozo.chat.mvp.presenter.PatientHealthPresenter
import com.yn.medic.home.biz.mvp.contract.PatientHealthContract

class HealthInfoFragment : BaseSupperFragment<ActivityPatientHealthBinding>(),
    PatientHealthContract.HealthView {

    private val mPresenter by lazy { PatientHealthPresenter(this) }

    /**
     * Shared by all six disease groups: a selection reports the entry's number, 9 for the first
     * entry and 1 for the second, which chronicDiseaseEnable compares against.
     */
    private val multiData: MutableList<RGroupBean> by lazy {
        mutableListOf(
            RGroupBean("无", 9),
            RGroupBean("有", 1)
        )
    }

    private var isUpdate = false
    /**
     * Assigned only when health data arrives; the switch listener and submit read it, so they
     * do nothing until getPatientHealthInfo runs.
     */
    private lateinit var mPatientBean: PatientHealthBean

    companion object {
        /**
         * This key must match the one initData reads, or no request is made.
         */
        fun newInstance(imNumber: String): HealthInfoFragment {
            return HealthInfoFragment().apply {
                arguments = Bundle().apply {
                    putString("patient_im_key", imNumber)
                }
            }
        }
    }

    override fun initView(view: View, savedInstanceState: Bundle?) = mBinding.run {
        // The switch listener and submit click are attached only if the button is still visible
        // after this role check.
        btnSubmit.gone(SpMMKVUtils.getString("user_role") == UserRole.DOCTOR.name)
        if (btnSubmit.visibility == View.VISIBLE) {
            ltChronicDisease.setOnSwitchChangeListener(mOnSwitchChangeListener)
            btnSubmit.clickWithTrigger { if (::mPatientBean.isInitialized) toSubmitHealthInfo() }
        }
    }


    override fun initData() {
        // If the arguments or the key are missing, no request is made, mPatientBean stays unset
        // and submit does nothing.
        arguments?.getString("patient_im_key")?.let {
            mPresenter.asyncPatientHealth(it)
        }
    }

    private val mOnSwitchChangeListener =
        object : LineTitleView.OnSwitchChangeListener {
            override fun onSwitchChange(isChecked: Boolean) {
                if (!::mPatientBean.isInitialized) return
                // Stored as 1 when on and 2 when off; getPatientHealthInfo shows any value other
                // than 2 as on.
                mPatientBean.chronicDisease = if (isChecked) 1 else 2
                if (!isChecked) {
                    setOptionDefault()
                }
            }
        }

    /**
     * Sends the bean that the listeners have already changed in place; the result arrives in
     * updatePatientHealth.
     */
    private fun toSubmitHealthInfo() = mPresenter.asyncPatientHealthUpdate(mPatientBean)

    /** 联动开关**/
    private fun chronicDiseaseEnable(option: Int) = mBinding.apply {
        // Runs after every disease selection. For example, picking the first entry (9) on diabetes
        // unchecks the switch only if chronicDiseaseRevers is true, while picking 1 sets the
        // switch to chronicDiseaseCheck.
        isUpdate = option == 9
        if (isUpdate) {
            if (mPatientBean.chronicDiseaseRevers) {
                ltChronicDisease.setCheck(false)
            }
        } else {
            ltChronicDisease.setCheck(mPatientBean.chronicDiseaseCheck)
        }
    }

    override fun updatePatientHealth(item: PatientResult) {
        // Success or failure is judged from item.medical alone.
        ToastUtils.showShort("保存${if (item.medical) "成功" else "失败"}")
    }

    /** 一键选否**/
    private fun setOptionDefault() = mBinding.apply {
        // Reached when the switch is turned off, and returns every disease group to its default
        // option.
        isUpdate = true
        ltHypertension.setDefaultOption()
        ltDiabetes.setDefaultOption()
        ltCoronaryDisease.setDefaultOption()
        ltApoplexy.setDefaultOption()
        ltCopd.setDefaultOption()
        ltKidneyDisease.setDefaultOption()
    }

    override fun getPatientHealthInfo(item: PatientHealthBean) {
        mPatientBean = item
        mBinding.apply {
            ltImmunodeficiency.setSubject(item.patientImmunodeficiency)
            ltDisability.setSubject(item.patientDisability)
            ltVaccinum.setSubject(item.patientVaccinum)
            ltInfectionSituation.setSubject(item.patientInfectionSituation)
            ltChronicDisease.setCheck(item.chronicDisease != 2)
            // Without the submit button, the radio groups get neither data nor listeners.
            if (btnSubmit.visibility == View.VISIBLE) {
                setHealthDefaultOption(item)
            }
        }
    }

    private fun setHealthDefaultOption(item: PatientHealthBean) {
        mBinding.apply {
            // Each callback writes the chosen value into the matching bean field before
            // re-evaluating the switch, so submit sends the latest selections.
            ltHypertension.setSelectGroupData(multiData, item.hypertension) { value ->
                mPatientBean.hypertension = value
                chronicDiseaseEnable(value)
            }
            ltDiabetes.setSelectGroupData(multiData, item.diabetes) { value ->
                mPatientBean.diabetes = value
                chronicDiseaseEnable(value)
            }
            ltCoronaryDisease.setSelectGroupData(multiData, item.coronaryDisease) { value ->
                mPatientBean.coronaryDisease = value
                chronicDiseaseEnable(value)
            }
            ltApoplexy.setSelectGroupData(multiData, item.apoplexy) { value ->
                mPatientBean.apoplexy = value
                chronicDiseaseEnable(value)
            }
            ltCopd.setSelectGroupData(multiData, item.copd) { value ->
                mPatientBean.copd = value
                chronicDiseaseEnable(value)
            }
            ltKidneyDisease.setSelectGroupData(multiData, item.kidneyDisease) { value ->
                mPatientBean.kidneyDisease = value
                chronicDiseaseEnable(value)
            }
        }
    }
}
