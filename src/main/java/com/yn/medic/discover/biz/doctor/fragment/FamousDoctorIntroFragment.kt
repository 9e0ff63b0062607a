/*
 * Shows a doctor's introduction. initData sends the key from the arguments to
 * FamousDoctorPresenter, which replies through getDoctorInfo on success or onFailData on failure.
 * Pull-to-refresh reruns initData, and both callbacks end the refresh. The empty view shows a
 * loading message until a success hides it, and a failure brings it back.
 */
package com.yn.medic.discover.biz.doctor.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.core.os.bundleOf

import com.google.android.flexbox.FlexboxLayoutManager
import com.misanix.common.base.BaseSupperFragment
import com.misanix.common.bean.discover.note.NoteDoctorBean
import com.misanix.common.core.ext.gone
import com.misanix.common.core.ext.visible
import com.yn.medic.discover.biz.adapter.FamousDepartAdapter
import com.yn.medic.discover.biz.databinding.FragmentFamousDoctorIntroBinding
import com.yn.medic.discover.biz.mvp.contract.FamousDoctorContract
import com.yn.medic.discover.biz.mvp.presenter.FamousDoctorPresenter

class FamousDoctorIntroFragment : BaseSupperFragment<FragmentFamousDoctorIntroBinding>(), FamousDoctorContract.View {

    companion object{
        /**
         * Stores the key under the same "doctor_im_key" name that initData reads back.
         */
        fun newInstance(imNumber: String): FamousDoctorIntroFragment{
            return FamousDoctorIntroFragment().apply {
                arguments = bundleOf().apply {
                    putString("doctor_im_key", imNumber)
                }
            }
        }
    }

    /**
     * Created on first use, which normally happens in initData.
     */
    private val mPresenter: FamousDoctorPresenter by lazy { FamousDoctorPresenter(this@FamousDoctorIntroFragment) }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // Only pull-to-refresh is offered, since the page has one item and no paging.
        mBinding.refreshLayout.setEnableLoadMore(false)

        mBinding.refreshLayout.setOnRefreshListener { initData() }

        mBinding.emptyView.tvContent.text = "数据加载中..."
    }

    override fun initData() {
        // Without the argument, no request is made and the loading text stays shown.
        arguments?.getString("doctor_im_key")?.let {
            mPresenter.asyncDoctorInfo(it)
        }
    }

    override fun getDoctorInfo(item: NoteDoctorBean) {
        mBinding.emptyView.root.gone()
        mBinding.refreshLayout.finishRefresh()

        mBinding.detailView.run {
            tvTag.text = item.tag
            // The tag row's visibility follows whether the tag is empty, and the specialty row
            // below does the same.
            llTag.gone(TextUtils.isEmpty(item.tag))

            tvMajor.text = item.goodat
            llMajor.gone(TextUtils.isEmpty(item.goodat))

            tvName.text = item.hName

            rcvDepart.layoutManager = FlexboxLayoutManager(mContext)  // 流式布局显示科室
            // A new adapter over a mutable copy of the departments replaces the old one on each
            // successful load or refresh.
            rcvDepart.adapter = FamousDepartAdapter(item.department.toMutableList())
        }
    }

    override fun onFailData() {
        // Nothing here changes the empty view's text, so it shows the loading message set in
        // initView again.
        mBinding.emptyView.root.visible()
        mBinding.refreshLayout.finishRefresh()
    }
}
