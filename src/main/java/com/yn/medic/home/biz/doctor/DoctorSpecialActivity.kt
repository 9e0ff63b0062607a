/*
 * Shows a searchable, paged list of doctors. A keyword from the search box drives a page-1 request
 * to the presenter on startup, on pull-to-refresh or on the keyboard's search action. Later pages
 * are requested when the adapter's load-more fires. The presenter answers through getDoctorSpecial
 * or onRefreshFail, which replace or append rows and decide whether another page exists. pageIndex
 * and nameKeyWord are shared state: a refresh resets both, and load-more reuses the saved keyword
 * so that later pages match the first search.
 */
package com.yn.medic.home.biz.doctor

import android.content.Intent
import android.text.InputFilter
import android.view.inputmethod.EditorInfo
import androidx.core.os.bundleOf
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.misanix.common.base.BaseSupperActivity
import com.misanix.common.bean.homebiz.DoctorBean
import com.misanix.common.core.ext.hideKeyboard
import com.misanix.common.core.ext.inputFilter
import com.misanix.common.databinding.ViewEmptyNoteBinding
import com.misanix.common.widget.decoration.LayoutItemDecoration
import com.yn.medic.home.biz.R
import com.yn.medic.home.biz.adapter.DoctorSpecialAdapter
import com.yn.medic.home.biz.databinding.ActivityDoctorSpecialBinding
import com.yn.medic.home.biz.mvp.contract.DoctorSpecialContract
import com.yn.medic.home.biz.mvp.presenter.DoctorSpecialPresenter

class DoctorSpecialActivity : BaseSupperActivity<DoctorSpecialPresenter, ActivityDoctorSpecialBinding>(),
    DoctorSpecialContract.View {

    private val mAdapter by lazy { DoctorSpecialAdapter() }
    private val mImmersionBar by lazy { ImmersionBar.with(this@DoctorSpecialActivity) }

    private val mViewEmpty by lazy { ViewEmptyNoteBinding.inflate(layoutInflater) }
    private var pageIndex = 1
    private var nameKeyWord = ""

    override fun getBinding(): ActivityDoctorSpecialBinding {
        return ActivityDoctorSpecialBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): DoctorSpecialPresenter {
        return DoctorSpecialPresenter(this)
    }

    override fun initViewEvents() {
        mBinding?.apply {
            ibBack.setOnClickListener { finish() }
            // The refresh layout only handles pull-to-refresh. Paging is done by the adapter's
            // loadMoreModule instead.
            mRefreshLayout.setEnableLoadMore(false)
            mRefreshLayout.setOnRefreshListener { onRefreshData() }

            rcvDoctor.addItemDecoration(LayoutItemDecoration())
            rcvDoctor.adapter = mAdapter
            etContent.filters = arrayOf<InputFilter>(inputFilter)
        }
        mAdapter.apply {
            setEmptyView(mViewEmpty.root)
            loadMoreModule.setOnLoadMoreListener { loadMoreData() }
            setOnItemClickListener { _, _, position -> toDoctorInfo(position) }
        }
        mBinding?.etContent?.setOnEditorActionListener { _, actionId, _ -> loadKeyBoardSearchDoctor(actionId) }
        mImmersionBar.statusBarColor(R.color.cB2B2E4)
            .navigationBarColor(R.color.cF6F6F6).init()
        // The first load starts only after the adapter and listeners are set up, so the result
        // callbacks find the list ready.
        onRefreshData()
    }


    private fun onRefreshData() {
        pageIndex = 1
        // Turning load-more off here stops a next-page request from running alongside the new page
        // 1. getDoctorSpecial turns it back on when more rows remain.
        mAdapter.loadMoreModule.isEnableLoadMore = false
        nameKeyWord = mBinding?.etContent?.text.toString().trim()
        mPresenter?.asyncDoctorSpecial(pageIndex, nameKeyWord)
    }

    private fun loadMoreData() {
        // This uses the keyword saved at the last refresh, not the box's current text, so typing
        // without searching doesn't mix results into later pages.
        mPresenter?.asyncDoctorSpecial(pageIndex, nameKeyWord)
    }

    /**
     * 软键盘搜索
     *
     * @param actionId Int
     * @return Boolean
     */
    private fun loadKeyBoardSearchDoctor(actionId: Int): Boolean {
        // Other IME actions return false, so their default handling still runs.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            hideKeyboard()
            onRefreshData()
            return true
        }
        return false
    }

    private fun toDoctorInfo(position: Int) {
        val item = mAdapter.getItem(position)
        val intent = Intent(this, DoctorSpecialDetailActivity::class.java)
        // The detail screen receives only the doctor's imNumber, under the key "doctor_im_key".
        intent.putExtras(bundleOf("doctor_im_key" to item.imNumber))
        startActivity(intent)
    }


    override fun onRefreshFail() {
        mBinding?.mRefreshLayout?.finishRefresh()
        // pageIndex was not advanced, so a retry after loadMoreFail asks for the same page again.
        mAdapter.loadMoreModule.loadMoreFail()
    }

    override fun getDoctorSpecial(item: DoctorBean) {
        mBinding?.mRefreshLayout?.finishRefresh()
        mBinding?.apply {
            mRefreshLayout.finishRefresh()
            // When the first page comes back empty, the background is cleared so the empty view
            // shows on its own.
            if (pageIndex == 1 && item.rows.isEmpty()) {
                ToastUtils.showShort("未找到医生信息")
                rcvDoctor.setBackgroundResource(0)
            } else {
                rcvDoctor.setBackgroundResource(R.drawable.layer_area_doctor_intro_bg)
            }
        }

        mAdapter.apply {
            if (pageIndex == 1)
                setNewInstance(item.rows.toMutableList())
            else {
                if (item.rows.isNotEmpty())
                    addData(item.rows)
            }
            // For example, with count 25 and 10 rows loaded, 10 < 25, so load-more stays on and
            // pageIndex becomes 2. Once all 25 rows are loaded, the list is marked as ended.
            // pageIndex advances only after a page succeeds, so it always names the next page to
            // request.
            loadMoreModule.isEnableLoadMore = data.size < item.count
            if (loadMoreModule.isEnableLoadMore) {
                pageIndex++
            } else {
                loadMoreModule.loadMoreEnd(true)
                loadMoreModule.isEnableLoadMore = false
            }
            loadMoreModule.loadMoreComplete()
        }
    }
}
