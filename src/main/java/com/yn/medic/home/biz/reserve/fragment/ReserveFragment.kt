/*
 * Shows one tab of the user's reservation orders as a paged list. The tab index comes from the
 * fragment arguments, and each index 0 to 4 picks a different presenter request. initData reads
 * the index and loads the first page. Results come back through getMineReserve, which either
 * replaces or extends the adapter data. Refresh and load-more share pageIndex: a refresh resets it
 * to 1, and each response that leaves rows still to fetch advances it. A ReserveTabEvent reloads
 * the list, and tapping a row opens the detail activity for that order id.
 */
package com.yn.medic.home.biz.reserve.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.misanix.common.base.BaseSupperFragment
import com.misanix.common.bean.reserve.ReserveOrderBean
import com.misanix.common.databinding.ViewEmptyNoteBinding
import com.misanix.common.util.VClickUtils
import com.misanix.common.widget.CustomLoadMoreView
import com.yn.medic.home.biz.adapter.ReserveSearchAdapter
import com.yn.medic.home.biz.databinding.FragmentReserveBinding
import com.yn.medic.home.biz.mvp.contract.ReserveContract
import com.yn.medic.home.biz.mvp.presenter.ReserveMinePresenter
import com.yn.medic.home.biz.reserve.ReserveMineInfoActivity
import com.yn.medic.home.biz.reserve.event.ReserveTabEvent
import kotlin.collections.toMutableList
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

// 预约信息Fragment
class ReserveFragment: BaseSupperFragment<FragmentReserveBinding>(),
    ReserveContract.MineView {

    // 切换预约Tab页面
    private var tabIndex: Int = 0
    /**
     * Holds the page to request next. A value of 1 makes getMineReserve replace the list instead
     * of appending to it.
     */
    private var pageIndex = 1
    private val mAdapter by lazy { ReserveSearchAdapter() }
    private val mViewEmpty by lazy { ViewEmptyNoteBinding.inflate(layoutInflater) }
    private val mPresenter by lazy { ReserveMinePresenter(this) }

    companion object {
        /**
         * initData reads the index back from "reserve_tab_key". An index outside 0 to 4 matches no
         * branch in onRefreshData or onLoadMoreData, so no request is ever sent.
         */
        fun newInstance(index: Int): ReserveFragment {
            val bundle = Bundle()
            bundle.putInt("reserve_tab_key", index)
            val fragment = ReserveFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun isRegisterEventBus() = true
    override fun initView(view: View, savedInstanceState: Bundle?) {
        mBinding.run {
            // Both gestures start disabled. onFailData turns pull-to-refresh on after the first
            // response, and getMineReserve turns load-more on only while rows remain.
            refreshLayout.setEnableRefresh(false)
            refreshLayout.setEnableLoadMore(false)
            refreshLayout.setOnRefreshListener { onRefreshData() }

            rcvReserve.adapter = mAdapter
        }
        mAdapter.run {
            setEmptyView(mViewEmpty.root)
            loadMoreModule.loadMoreView = CustomLoadMoreView()
            loadMoreModule.setOnLoadMoreListener { onLoadMoreData() }
            setOnItemClickListener { _, _, position -> toReserveDetail(position) }
        }
    }

    override fun initData() {
        arguments?.run {
            tabIndex = getInt("reserve_tab_key", tabIndex)
        }
        onRefreshData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReserveTabEvent(event: ReserveTabEvent) {
        onRefreshData()
    }

    private fun onRefreshData() {
        pageIndex = 1
        // Load-more is switched off here so a scroll cannot ask for a later page while page 1 is
        // being reloaded.
        mAdapter.loadMoreModule.isEnableLoadMore = false
        when(tabIndex) {
            // 0.全部
            0 -> mPresenter.asyncReserveAll(pageIndex)
            // 1.审核中
            1 -> mPresenter.asyncReserveReview(pageIndex)
            // 2.待签到
            2 -> mPresenter.asyncReservePassed(pageIndex)
            // 3.已签到
            3 -> mPresenter.asyncReserveSigned(pageIndex)
            // 4.已完成
            4 -> mPresenter.asyncReserveDone(pageIndex)
        }
    }

    /**
     * No increment happens here, because getMineReserve already advanced pageIndex to the next
     * page after the last successful response.
     */
    private fun onLoadMoreData() {
        when (tabIndex) {
            // 0.全部
            0 -> mPresenter.asyncReserveAll(pageIndex)
            // 1.审核中
            1 -> mPresenter.asyncReserveReview(pageIndex)
            // 2.待签到
            2 -> mPresenter.asyncReservePassed(pageIndex)
            // 3.已签到
            3 -> mPresenter.asyncReserveSigned(pageIndex)
            // 4.已完成
            4 -> mPresenter.asyncReserveDone(pageIndex)
        }
    }

    private fun toReserveDetail(position: Int) {
        if (VClickUtils.isFastDoubleClick()) return
        // The id of the tapped row is passed to the detail activity under "reserve_id_key".
        val bundle = bundleOf(
            "reserve_id_key" to mAdapter.getItem(position).id
        )
        activity?.let {
            startActivity(Intent(it, ReserveMineInfoActivity::class.java).apply { this.putExtras(bundle) })
        }
    }

    /**
     * For example, with count 25, page 1 returning 10 rows leaves 10 < 25, so load-more stays on
     * and pageIndex becomes 2. Page 3 then returns 5 rows, which gives 25 and not fewer than 25,
     * so loadMoreEnd is called and load-more is disabled.
     */
    override fun getMineReserve(item: ReserveOrderBean) {
        // This ends the refresh indicator and enables pull-to-refresh. The load-more state it sets
        // is replaced further down in this method.
        onFailData()
        mAdapter.run {
            // An empty later page adds nothing, and load-more is then decided by comparing
            // data.size with count.
            if (pageIndex == 1) setNewInstance(item.rows.toMutableList())
            else if (item.rows.isNotEmpty()) addData(item.rows)
            loadMoreModule.isEnableLoadMore = data.size < item.count
            if (loadMoreModule.isEnableLoadMore) pageIndex++
            else {
                loadMoreModule.loadMoreEnd(true)
                loadMoreModule.isEnableLoadMore = false
            }
            loadMoreModule.loadMoreComplete()
        }
    }

    /**
     * Besides handling failures, getMineReserve calls this first on every successful response.
     */
    override fun onFailData() {
        mBinding.refreshLayout.run {
            setEnableRefresh(true)
            finishRefresh()
        }
        mAdapter.loadMoreModule.loadMoreFail()
    }
}
