/*
 * Shows recommended doctors for one hospital in a RecyclerView, with a dot that slides along a bar
 * to mark the selected card. initData or refreshAndReturnFalse asks the presenter for the list,
 * and the presenter answers through doctorRecommend. That callback switches between the empty note
 * and the list, loads the adapter, then picks a start position and links item selection to the
 * dot. setHospitalInfo only stores the id, so it must come before the request it should affect.
 */
package com.yn.medic.home.biz.doctor.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.misanix.common.base.BaseSupperFragment
import com.misanix.common.bean.homebiz.DoctorBean
import com.misanix.common.core.ext.dp2px
import com.misanix.common.core.ext.gone
import com.misanix.common.core.ext.visible
import com.misanix.common.databinding.ViewEmptyNoteBinding
import com.yn.medic.home.biz.adapter.RecommendDoctorAdapter
import com.yn.medic.home.biz.databinding.FragmentRecommendHomeBinding
import com.yn.medic.home.biz.doctor.DoctorDetailActivity
import com.yn.medic.home.biz.mvp.contract.DoctorContract
import com.yn.medic.home.biz.mvp.presenter.RecommendDoctorPresenter

class HomeRecommendFragment : BaseSupperFragment<FragmentRecommendHomeBinding>(),
    DoctorContract.RecommendView {

    private val mAdapter by lazy { RecommendDoctorAdapter() }
    private val mViewEmpty by lazy {
        ViewEmptyNoteBinding.inflate(layoutInflater)
    }
    private val mPresenter by lazy { RecommendDoctorPresenter(this) }


    companion object {
        fun newInstance() = HomeRecommendFragment()
    }

    /**
     * Stays -1 until a non-empty list arrives, and setCoverIndicator does nothing while it is -1.
     */
    private var mCoverCount = -1
    /**
     * Read only when a request is sent, so changing it later does not reload by itself.
     */
    private var hospitalId = 0

    override fun initView(view: View, savedInstanceState: Bundle?) {
        with(mBinding) {
            rcvDoctor.intervalRatio = 0.68F
            rcvDoctor.adapter = mAdapter
            mAdapter.setEmptyView(mViewEmpty.root)
            mAdapter.setOnItemClickListener { _, _, position ->
                onItemDoctor(mAdapter.getItem(position))
            }
        }
    }

    /**
     * Reloads the list and gives false as the value of the whole expression.
     */
    fun refreshAndReturnFalse() =
        with(mPresenter) {
            doctorRecommend(hospitalId)
            false
        }

    override fun initData() {
        mPresenter.doctorRecommend(hospitalId)
    }

    override fun doctorRecommend(list: List<DoctorBean>) {
        // Drops a result that arrives while isInitialized() is false, so mBinding is not touched
        // then.
        if (!isInitialized()) return
        if (list.isEmpty()) {
            mBinding.emptyView.visible()
            mBinding.rcvDoctor.gone()
            mBinding.rlDot.gone()
        } else {
            with(mBinding) {
                emptyView.gone()
                // With one doctor there is nothing to move between, so the dot bar is hidden.
                rlDot.gone(list.size == 1)
                rcvDoctor.gone(list.isEmpty())
                mAdapter.setNewInstance(list.toMutableList())
                setDefaultPosition(list.size)
            }
        }
    }

    private fun setDefaultPosition(size: Int) {
        mCoverCount = size
        val mRecyclerView = mBinding.rcvDoctor
        val itemCount = mRecyclerView.adapter?.itemCount ?: 0
        // Positions outside the adapter are ignored, and the scroll is posted so it runs after the
        // new data is laid out.
        val setCurrentItem = { position: Int ->
            if (position >= 0 && position < itemCount) {
                mRecyclerView.post { mRecyclerView.scrollToPosition(position) }
            }
        }
        if (itemCount > 0) {
            when {
                size < 2 -> {
                    // Only a single item reaches here, giving position 0.
                    setCurrentItem(size - 1)
                }
                // With three or more items the list loops and starts at index 1.
                size > 2 -> {
                    mRecyclerView.setLoop()
                    setCurrentItem(1)
                    mRecyclerView.setOnItemSelectedListener { position ->
                        setCoverIndicator(position)
                    }
                }
                else -> {
                    mRecyclerView.setOnItemSelectedListener { position ->
                        setCoverIndicator(position)
                    }
                }
            }
        }
        if (itemCount > 1) { // 设置第一个视图为中间的
            setCoverIndicator(1)
        }
    }

    private fun setCoverIndicator(position: Int) {
        if (mCoverCount == -1) return
        with(mBinding) {
            val width: Int = rlDot.width
            // Example: a 300px bar with 3 doctors gives childWidth 100, so position 2 moves the
            // dot 200px. The dot is at least 10dp wide, but the offset still uses childWidth.
            val childWidth: Int = width / mCoverCount
            val layoutParams: ViewGroup.LayoutParams = selectDot.layoutParams
            val dp2px = mContext.dp2px(10f)
            layoutParams.width = if (childWidth < dp2px) dp2px else childWidth
            selectDot.layoutParams = layoutParams
            selectDot.translationX = childWidth.toFloat() * position
        }
    }

    fun setHospitalInfo(id: Int) {
        hospitalId = id
    }

    private fun onItemDoctor(item: DoctorBean) {
        // The detail screen gets only the doctor's imNumber, under "doctor_im_key".
        val bundle = bundleOf("doctor_im_key" to item.imNumber)
        // A click while the fragment has no activity is ignored.
        activity?.let {
            startActivity(Intent(it, DoctorDetailActivity::class.java).putExtras(bundle))
        }
    }
}
