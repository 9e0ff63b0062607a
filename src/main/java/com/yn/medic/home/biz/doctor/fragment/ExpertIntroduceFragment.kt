/*
 * Shows an expert doctor's profile, with tags, specialty, office hours and hospital credentials.
 * newInstance stores the expert's string under "doctor_im_key". initData reads that string back
 * and asks DoctorSInfoPresenter for the expert's info. getExpertInfo is the
 * DoctorSInfoContract.View callback: it fills both sub-views and ends the pull-to-refresh.
 */
package com.yn.medic.home.biz.doctor.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.os.bundleOf
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.misanix.common.base.BaseSupperFragment
import com.misanix.common.bean.homebiz.ExpertBean
import com.misanix.common.core.ext.gone
import com.misanix.common.core.ext.visible
import com.yn.medic.home.biz.R
import com.yn.medic.home.biz.adapter.ExpertHospitalAdapter
import com.yn.medic.home.biz.adapter.ExpertTimeAdapter
import com.yn.medic.home.biz.databinding.FragmentExpertIntroduceBinding
import com.yn.medic.home.biz.mvp.contract.DoctorSInfoContract
import com.yn.medic.home.biz.mvp.presenter.DoctorSInfoPresenter

class ExpertIntroduceFragment : BaseSupperFragment<FragmentExpertIntroduceBinding>(), DoctorSInfoContract.View {

    private val officeAdapter by lazy { ExpertTimeAdapter() }

    private val mPresenter by lazy { DoctorSInfoPresenter(this) }

    private val requestOptions by lazy {
        RequestOptions().centerCrop().placeholder(R.mipmap.ic_doctor_default)
            .error(R.mipmap.ic_doctor_default)
    }

    companion object {

        /**
         * The key written here must match the one initData reads; without it no request is ever
         * made.
         */
        fun newInstance(imNumber: String): ExpertIntroduceFragment {
            val bundle = bundleOf()
            bundle.putString("doctor_im_key", imNumber)
            val fragment = ExpertIntroduceFragment()
            fragment.arguments = bundle
            return fragment
        }

    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        mBinding.run {
            emptyView.tvContent.text = "数据加载中..."
            // Only pull-to-refresh is used, and each pull simply repeats the initData request.
            refreshLayout.setEnableLoadMore(false)
            refreshLayout.setOnRefreshListener {
                initData()
            }
            projectView.rcvExecl.adapter = officeAdapter
        }
    }

    /**
     * If arguments or the key are missing, nothing is requested and the empty view keeps its
     * loading text.
     */
    override fun initData() {
        //获取专家信息
        arguments?.getString("doctor_im_key")?.let { mPresenter.asyncExpertInfo(it) }
    }

    override fun getExpertInfo(item: ExpertBean) {
        mBinding.run {
            // Stops the refresh spinner and hides the empty view once data has arrived.
            refreshLayout.finishRefresh()
            emptyView.root.gone()
            //整理下排班信息
            projectView.run {
                tvTag.text = item.tag
                llTag.gone(TextUtils.isEmpty(item.tag))
                tvMajor.text = item.goodat
                llMajor.gone(TextUtils.isEmpty(item.goodat))
                llContent.visible(item.officeHoursText.length > 0)
                tvTime.text = item.officeHoursText

                // Copies officeHours into a new mutable list before handing it to the adapter,
                // which replaces its data with this list.
                val dockTimes = mutableListOf<com.misanix.common.bean.homebiz.ExpertTimeBean>()
                item.officeHours.forEach {
                    dockTimes.add(it)
                }
                officeAdapter.setNewInstance(dockTimes)
            }
            qualityView.run {
                tvHospital.text = item.hName
                tvLevel.text = item.hierarchy
                tvCaCode.text = item.caCode
                rcvDepart.adapter = ExpertHospitalAdapter(item.department.toMutableList())
                // Joins the two validity bounds with a hyphen, so gte "1" and lte "9" show as
                // "1-9".
                val str = "${item.periodValidity.gte}-${item.periodValidity.lte}"
                tvTime.text = str
                // The photo loads only while the fragment has an activity, using the default
                // doctor image as placeholder and on error.
                activity?.let { Glide.with(it).load(item.photo).apply(requestOptions).into(ivPhoto) }
            }
        }
    }


}
