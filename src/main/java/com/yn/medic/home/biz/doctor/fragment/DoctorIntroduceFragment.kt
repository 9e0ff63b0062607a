/*
 * Shows a doctor's introduction as one scrolling list, with a header, a deal section and
 * certificates stacked in a single RecyclerView. The number passed at creation is read back in
 * initData and sent to the presenter. The presenter then calls getDoctorInfo on success or
 * onFailData on failure, and both end the pull-to-refresh. A refresh repeats the same request, so
 * each adapter is refilled in place rather than appended to.
 */
package com.yn.medic.home.biz.doctor.fragment

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.ConcatAdapter
import com.misanix.common.base.BaseSupperFragment
import com.misanix.common.bean.homebiz.DoctorDetailBean
import com.misanix.common.core.ext.gone
import com.misanix.common.core.ext.visible
import com.yn.medic.home.biz.adapter.DoctorCertificateAdapter
import com.yn.medic.home.biz.adapter.DoctorDealAdapter
import com.yn.medic.home.biz.adapter.DoctorInfoAdapter
import com.yn.medic.home.biz.databinding.FragmentDoctorIntroduceBinding
import com.yn.medic.home.biz.mvp.contract.DoctorInfoContract
import com.yn.medic.home.biz.mvp.presenter.DoctorInfoPresenter

class DoctorIntroduceFragment : BaseSupperFragment<FragmentDoctorIntroduceBinding>() ,DoctorInfoContract.View{
    companion object {
        /**
         * Stores imNumber under "doctor_im_key", the same key initData reads, so a fragment
         * created without this factory never sends a request.
         */
        fun newInstance(imNumber:String): DoctorIntroduceFragment {
            val args = bundleOf()
            args.putString("doctor_im_key",imNumber)
            val fragment = DoctorIntroduceFragment()
            fragment.arguments = args
            return fragment
        }
    }


    private val headerAdapter:DoctorInfoAdapter by lazy { DoctorInfoAdapter() }
    private val dealAdapter:DoctorDealAdapter by lazy { DoctorDealAdapter(mContext) }
    private val certificateAdapter:DoctorCertificateAdapter by lazy { DoctorCertificateAdapter() }
    private val mPresenter:DoctorInfoPresenter by lazy { DoctorInfoPresenter(this) }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        mBinding.run {
            emptyView.tvContent.text = "数据加载中..."
            refreshLayout.setEnableLoadMore(false)
            refreshLayout.setOnRefreshListener { initData() }

            // Isolated view types keep each adapter's own view type numbers from clashing in the
            // merged list.
            val config = ConcatAdapter.Config.Builder().setIsolateViewTypes(true).build()
            rcvDetail.adapter = ConcatAdapter(config,headerAdapter,dealAdapter,certificateAdapter)
        }
    }

    override fun initData() {
        val imNumber = arguments?.getString("doctor_im_key")
        // With no number in the arguments, no request is made and the loading text stays on
        // screen.
        if (imNumber != null)
            mPresenter.asyncDoctorInfo(imNumber)
    }

    override fun getDoctorInfo(item: DoctorDetailBean) {
        mBinding.run {
            emptyView.root.gone()
            refreshLayout.finishRefresh()
            headerAdapter.run {
                // The first load adds the single header item, and later loads overwrite position
                // 0, so the header holds exactly one item.
                if (this.data.isEmpty()){
                    this.addData(item)
                }else{
                    this.setData(0,item)
                }
            }
            dealAdapter.run {
                if (this.data.isEmpty()){
                    this.addData(item)
                }else{
                    this.setNewDealData(item.hospital)
                }
            }
            // Certificates are replaced by a fresh mutable copy of the list on every load.
            certificateAdapter.setNewInstance(item.doctorca.toMutableList())
        }
    }

    override fun onFailData() {
        mBinding.run {
            // Data already shown in the adapters is left untouched on failure.
            emptyView.root.visible()
            refreshLayout.finishRefresh()
        }
    }
}
