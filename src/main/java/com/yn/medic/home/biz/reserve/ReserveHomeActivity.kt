/*
 * Shows a paged list of reservable activities with pull-to-refresh and load-more. The refresh
 * layout handles only page 1, and the adapter's load-more module fetches later pages; both paths
 * call the presenter with pageIndex. The presenter answers through getReserveActives or
 * refreshFail. getReserveActives replaces or appends rows and decides whether another page exists.
 * Tapping a row opens the detail screen with that row's id.
 */
package com.yn.medic.home.biz.reserve

import android.content.Intent
import androidx.core.os.bundleOf
import com.misanix.common.base.BaseSupperActivity
import com.misanix.common.bean.reserve.ReserveBean
import com.misanix.common.databinding.ViewEmptyNoteBinding
import com.misanix.common.widget.CustomLoadMoreView
import com.yn.medic.home.biz.adapter.ReserveHomeAdapter
import com.yn.medic.home.biz.databinding.ActivityReserveHomeBinding
import com.yn.medic.home.biz.mvp.contract.ReserveContract
import com.yn.medic.home.biz.mvp.presenter.ReservePresenter

class ReserveHomeActivity : BaseSupperActivity<ReservePresenter, ActivityReserveHomeBinding>(), ReserveContract.View {
    private val mAdapter: ReserveHomeAdapter by lazy { ReserveHomeAdapter() }
    private val mViewEmpty: ViewEmptyNoteBinding by lazy { ViewEmptyNoteBinding.inflate(layoutInflater) }
    /**
     * The page to request next. It is reset to 1 on refresh and advanced only after a successful
     * response that leaves rows still to fetch.
     */
    private var pageIndex = 1
    override fun getBinding(): ActivityReserveHomeBinding = ActivityReserveHomeBinding.inflate(layoutInflater)
    override fun createPresenter(): ReservePresenter = ReservePresenter(this)
    override fun initViewEvents() {
        mBinding?.run {
            ibBack.setOnClickListener { finish() }

            refreshLayout.run {
                setOnRefreshListener { onRefreshData() }
                // The refresh layout's own load-more stays off, so only the adapter's module pages
                // the list.
                setEnableLoadMore(false)
            }

            rcvReserve.adapter = mAdapter
        }

        mAdapter.run {
            setEmptyView(mViewEmpty.root)
            loadMoreModule.loadMoreView = CustomLoadMoreView()
            loadMoreModule.setOnLoadMoreListener { onLoadMoreData() }
            setOnItemClickListener { _, _, position -> toReserveItemClick(position) }
        }

        // Starting a refresh here makes the first data request go through onRefreshData.
        mBinding?.refreshLayout?.autoRefresh()
    }

    private fun onRefreshData() {
        pageIndex = 1
        // Load-more is switched off while page 1 reloads, so reaching the bottom cannot request a
        // later page at the same time. getReserveActives turns it back on when rows remain.
        mAdapter.loadMoreModule.isEnableLoadMore = false

        mPresenter?.asyncReserveActive(pageIndex)
    }

    private fun onLoadMoreData() {
        // pageIndex was already advanced by the last successful page, so this asks for the
        // following one.
        mPresenter?.asyncReserveActive(pageIndex)
    }

    private fun toReserveItemClick(position: Int) {
        val reserveBean = mAdapter.getItem(position)

        val intent = Intent(this, ReserveDetailActivity::class.java)
        intent.putExtras(bundleOf("reserve_id_key" to reserveBean.id))
        startActivity(intent)
    }

    /**
     * 刷新接口
     * */
    override fun refreshFail() {
        // A failed request stops the refresh indicator, marks a pending load more as failed, and
        // leaves the current list and page number as they are.
        mBinding?.refreshLayout.run {
            this?.finishRefresh()
        }
        mAdapter.loadMoreModule.loadMoreFail()
    }

    /**
     * 预约活动列表接口
     * */
    override fun getReserveActives(item: ReserveBean) {
        mBinding?.refreshLayout.run {
            this?.finishRefresh()
        }

        mAdapter.run {
            // Page 1 replaces the whole list, and later pages append their rows.
            if (pageIndex == 1) {
                setNewInstance(item.rows.toMutableList())
            } else {
                if (item.rows.isNotEmpty()) {
                    addData(item.rows)
                }
            }

            // For example, with count 25 and pages of 10: after page 1, 10 < 25, so load-more
            // stays on and pageIndex becomes 2. After page 3 the list holds 25, which is not below
            // 25, so the end is marked and paging stops.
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
