/*
 * Runs a keyword search over reservation orders with paged results. The search button, the
 * keyboard search action and pull-to-refresh all restart at page one with the field's trimmed
 * text. Results come back through getSearchReserve and failures through onFailData. Page one
 * replaces the list and later pages are appended. pageIndex advances only while fewer rows are
 * shown than the reported total. Tapping a row opens the detail screen with that row's id.
 */
package com.yn.medic.home.biz.reserve

import android.content.Intent
import android.view.inputmethod.EditorInfo
import androidx.core.app.ActivityCompat
import androidx.core.os.bundleOf
import com.misanix.common.base.BaseSupperActivity
import com.misanix.common.bean.reserve.ReserveOrderBean
import com.misanix.common.core.ext.clickWithTrigger
import com.misanix.common.core.ext.gone
import com.misanix.common.core.ext.listener.textWatcher
import com.misanix.common.databinding.ViewEmptyNoteBinding
import com.misanix.common.util.VClickUtils
import com.misanix.common.widget.CustomLoadMoreView
import com.yn.medic.home.biz.adapter.ReserveSearchAdapter
import com.yn.medic.home.biz.databinding.ActivityReserverSearchBinding
import com.yn.medic.home.biz.mvp.contract.ReserveContract
import com.yn.medic.home.biz.mvp.presenter.ReserveSearchPresenter

class ReserveSearchActivity:BaseSupperActivity<ReserveSearchPresenter,ActivityReserverSearchBinding>(),
    ReserveContract.SearchView {
    /**
     * Next page to request. It starts at 1, is reset on every refresh, and is bumped only after a
     * page is shown and more rows remain.
     */
    private var pageIndex = 1
    /**
     * Trimmed query captured at the last refresh. Load-more sends this value, so editing the field
     * without searching again keeps paging on the old query.
     */
    private var keywords=""

    private val mAdapter by lazy { ReserveSearchAdapter() }
    private val mViewEmpty by lazy { ViewEmptyNoteBinding.inflate(layoutInflater) }



    override fun getBinding(): ActivityReserverSearchBinding =
        ActivityReserverSearchBinding.inflate(layoutInflater)

    override fun createPresenter(): ReserveSearchPresenter =ReserveSearchPresenter(this)

    override fun initViewEvents() {
       mBinding?.let { binding->
           binding.ibBack.setOnClickListener {
               goBackMineReserve()
           }
           binding.ivClose.setOnClickListener {
               binding.etContent.text?.clear()
           }
           binding.tvSearch.clickWithTrigger {
               onRefreshData()
           }
           // The refresh layout only handles pull-to-refresh; paging comes from the adapter's
           // load-more module instead.
           binding.mRefreshLayout.setEnableLoadMore(false)
           binding.mRefreshLayout.setOnRefreshListener {
               onRefreshData()
           }
           binding.rcvReserve.adapter = mAdapter
       }
        mBinding?.let { binding->
            // hide the clear button while the search field is empty
            binding.etContent.textWatcher {
                onTextChanged { text, _, _, _ ->
                    binding.ivClose.gone(text.toString().length==0)
                }
            }
            binding.etContent.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH){
                    onRefreshData()
                    // Returning true consumes the search action; any other editor action is left
                    // to the default handling.
                    true
                }else{
                    false
                }
            }
        }

        mAdapter.setEmptyView(mViewEmpty.root)
        mAdapter.loadMoreModule.loadMoreView = CustomLoadMoreView()
        mAdapter.loadMoreModule.setOnLoadMoreListener { onLoadMoreData() }
        mAdapter.setOnItemClickListener{_,_, position ->
            toNoteDetail(position)
        }
        // Runs a first search as soon as the screen opens, using whatever text the field holds.
        onRefreshData()
    }
    private fun toNoteDetail(position: Int){
        // Rapid repeat taps are ignored so only one detail screen is started.
        if (VClickUtils.isFastDoubleClick) return
        val intent = Intent(this, ReserveMineInfoActivity::class.java)
        intent.putExtras(bundleOf("reserve_id_key" to mAdapter.getItem(position).id))
        startActivity(intent)
    }
    /**
     * 下拉刷新
     */
    private fun onRefreshData(){
        pageIndex = 1
        // Load-more stays off until the page-one result arrives, so a scroll cannot request a page
        // built on the old pageIndex or query.
        mAdapter.loadMoreModule.isEnableLoadMore = false
        keywords = mBinding?.etContent?.text.toString().trim()
        mPresenter?.asyncReserveSearch(pageIndex,keywords)
    }
    /**
     * 上拉加载更多
     */
    private fun onLoadMoreData(){
        mPresenter?.asyncReserveSearch(pageIndex,keywords)
    }
    private fun goBackMineReserve(){
        ActivityCompat.finishAfterTransition(this)
    }

    /**
     * A failure stops the refresh spinner, marks the load-more footer failed, and leaves the list
     * and page number as they were.
     */
    override fun onFailData() {
        mBinding?.mRefreshLayout?.finishRefresh()
        mAdapter.loadMoreModule.loadMoreFail()
    }

    override fun getSearchReserve(item: ReserveOrderBean) {
        mBinding?.mRefreshLayout?.finishRefresh()
        val notedList = item.rows.toMutableList()
        if (pageIndex==1){
            mAdapter.setNewInstance(notedList)
        }else{
            // On later pages an empty result adds nothing but still reaches the total check below.
            if(item.rows.isNotEmpty()) mAdapter.addData(item.rows)
        }
        // Example: with count 25 and 20 rows shown, loading stays on and pageIndex moves up. Once
        // 25 or more rows are shown, the footer shows its end state and paging stops.
        val tv = mAdapter.data.size>=item.count
        mAdapter.loadMoreModule.isEnableLoadMore = tv.not()
        if (mAdapter.loadMoreModule.isEnableLoadMore){
            pageIndex++
        }else{
            mAdapter.loadMoreModule.loadMoreEnd(true)
            mAdapter.loadMoreModule.isEnableLoadMore = false
        }
        // Clears the footer's loading state after every successful result, whether or not more
        // pages remain.
        mAdapter.loadMoreModule.loadMoreComplete()
    }
}
