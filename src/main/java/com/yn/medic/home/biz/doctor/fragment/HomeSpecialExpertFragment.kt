/*
 * Shows a page of special-expert doctors in a carousel list with a sliding dot indicator. initData
 * asks SpecialDoctorPresenter for a page, and the presenter answers through specialDoctor, which
 * switches between the empty view and the list. specialDoctor then fills the adapter and calls
 * setDefaultPosition, which stores the cover count used by setCoverIndicator. Tapping a doctor
 * opens DoctorSpecialDetailActivity with that doctor's IM number.
 */
package com.yn.medic.home.biz.doctor.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.misanix.common.base.BaseSupperFragment
import com.misanix.common.bean.homebiz.DoctorBean
import com.misanix.common.core.ext.dp2px
import com.misanix.common.core.ext.gone
import com.misanix.common.core.ext.visible
import com.yn.medic.home.biz.adapter.SpecialDoctorAdapter
import com.yn.medic.home.biz.databinding.FragmentSpecialExpertHomeBinding
import com.yn.medic.home.biz.doctor.DoctorSpecialDetailActivity
import com.yn.medic.home.biz.mvp.contract.DoctorContract
import com.yn.medic.home.biz.mvp.presenter.SpecialDoctorPresenter

class HomeSpecialExpertFragment: BaseSupperFragment<FragmentSpecialExpertHomeBinding>(),DoctorContract.SpecialView {

    companion object {
        fun newInstance() : HomeSpecialExpertFragment {
            val fragment = HomeSpecialExpertFragment()
            return fragment
        }
    }

    private var pageIndex = 1
    /**
     * Stays -1 until a non-empty list arrives, and setCoverIndicator does nothing while it is -1.
     */
    private var mCoverCount:Int = -1
    private val mAdapter: SpecialDoctorAdapter by lazy {
        SpecialDoctorAdapter()
    }
    private val mPresenter by lazy {
        SpecialDoctorPresenter(this)
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        mBinding.rcvDoctor.run {
            setIntervalRatio(0.68f)
            mAdapter?.run {
                setAdapter(this)
                setOnItemClickListener { adapter, view, position ->
                    onItemDoctorSpecial(mAdapter.getItem(position))
                }
            }
        }
    }

    /**
     * Reloads the page through initData, and the result is always false.
     */
    fun refreshAndReturnFalse(): Boolean {
        initData()
        return false
    }

    override fun initData() {
        mPresenter.doctorSpecial(pageIndex)
    }

    override fun specialDoctor(list: List<DoctorBean>) {
        // Drops results that arrive while isInitialized() is false, before mBinding is touched.
        if (!isInitialized()) return
        if (list.isEmpty()) {
            mBinding.emptyView.visible()
            mBinding.rcvDoctor.gone()
            mBinding.rlDot.gone()
            return
        }
        mBinding.emptyView.gone()
        // One doctor hides the dot row, since the indicator would have nothing to move across.
        mBinding.rlDot.gone(list.size == 1)
        mBinding.rcvDoctor.gone(list.isEmpty())
        mAdapter.setNewInstance(list?.toMutableList())
        setDefaultPosition(list.size)
    }

    private fun setDefaultPosition(size:Int)
    {
        mCoverCount = size
        val recyclerView = mBinding.rcvDoctor
        // This count comes from whatever adapter the RecyclerView holds, and is 0 when it has
        // none.
        val itemCount = recyclerView.adapter?.itemCount ?: 0

        fun scrollToPositionSafely(position: Int) {
            if (position in 0 until itemCount) {
                recyclerView?.post {
                    recyclerView?.scrollToPosition(position)
                }
            }
        }

        // One item scrolls to position 0. Two items get the selection listener without looping or
        // scrolling. Three or more loop, start at 1 and get the listener.
        if (itemCount > 0 && size < 2)
        {
            scrollToPositionSafely(size - 1)
        }else if (itemCount > 0)
        {
            // More than two covers loop and start on the second one
            if (size > 2) {
                recyclerView.setLoop()
                scrollToPositionSafely(1)
            }
            recyclerView.setOnItemSelectedListener { position ->
                setCoverIndicator(position)
            }
        }
        // The dot starts at slot 1 whenever there are at least two items, matching the start
        // position used for looping lists.
        if (itemCount > 1) {
            setCoverIndicator(1)
        }
    }

    private fun setCoverIndicator(position:Int)
    {
        if (mCoverCount == -1)
        {
            return
        }
        // This uses integer division, so a 300px row with 3 covers gives 100px per slot and puts
        // slot 1 at translationX 100. The width may be clamped up to 10dp, but the translation
        // keeps the unclamped slot width.
        val widget = mBinding.rlDot.width / mCoverCount
        val params = mBinding.selectDot.layoutParams
        val minWidth = mContext.dp2px(10f)
        params.width = if (widget >= minWidth) widget else minWidth
        mBinding.selectDot.layoutParams = params
        mBinding.selectDot.translationX = widget * position.toFloat()
    }

    private fun onItemDoctorSpecial(item: DoctorBean)
    {
        val extrasBundle = bundleOf().apply {
            putString("doctor_im_key", item.imNumber)
        }
        // With no host activity, the tap is ignored.
        activity?.let {
            val intent = Intent(it, DoctorSpecialDetailActivity::class.java)
            intent.putExtras(extrasBundle)
            startActivity(intent)
        }
    }
}
