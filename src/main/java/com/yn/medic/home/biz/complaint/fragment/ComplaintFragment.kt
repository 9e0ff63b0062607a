/*
 * Shows one category of complaints as a paged list, loaded through a presenter, and opens a detail
 * screen when a row is tapped. The refresh and load-more paths both call the same presenter
 * request with the shared pageIndex and category, and getComplaintCategory handles every response.
 * A refresh resets pageIndex to 1, so that response replaces the list, and later pages are
 * appended. The category is read from the arguments in initView, so a request sent before that
 * uses 0.
 */
package com.yn.medic.home.biz.complaint.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.misanix.common.base.BaseSupperFragment
import com.misanix.common.bean.homebiz.ComplaintBean
import com.misanix.common.databinding.ViewEmptyNoteBinding
import com.misanix.common.widget.CustomLoadMoreView
import com.yn.medic.home.biz.adapter.ComplaintAdapter
import com.yn.medic.home.biz.complaint.ComplaintInfoActivity
import com.yn.medic.home.biz.databinding.FragmentComplaintBinding
import com.yn.medic.home.biz.mvp.contract.ComplaintContract
import com.yn.medic.home.biz.mvp.presenter.ComplaintCPresenter

class ComplaintFragment : BaseSupperFragment<FragmentComplaintBinding>(),
    ComplaintContract.ViewCategory {

    companion object {
        private const val COMPLAINT_CATEGORY = "complaint_category"

        /**
         * Stores position under the key that initView reads back into category.
         */
        fun newInstance(position: Int): ComplaintFragment {
            val bundle = Bundle()
            bundle.putInt(COMPLAINT_CATEGORY, position)
            val fragment = ComplaintFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    private var category: Int = 0

    /**
     * Next page to request: it is reset to 1 on refresh and incremented after each response, so a
     * load-more asks for the page after the last one received.
     */
    private var pageIndex = 1
    private val mViewEmpty by lazy { ViewEmptyNoteBinding.inflate(layoutInflater) }
    private val mAdapter by lazy { ComplaintAdapter() }
    private val mPresenter by lazy { ComplaintCPresenter(this) }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        with(mBinding) {
            mRefreshLayout.setEnableLoadMore(false)
            mRefreshLayout.setOnRefreshListener { onRefreshData() }
            rcvComplaint.adapter = mAdapter
            mAdapter.run {
                setEmptyView(mViewEmpty.root)
                loadMoreModule.loadMoreView = CustomLoadMoreView()
                loadMoreModule.setOnLoadMoreListener { loadMoreData() }
                setOnItemClickListener { _, _, position ->
                    toComplaintInfo(position)
                }
            }
        }
        arguments?.let {
            // If the key is absent, category keeps its current value, 0.
            category = it.getInt(COMPLAINT_CATEGORY, category)
        }
    }

    private fun toComplaintInfo(position: Int) {
        val mComplaintInfo = mAdapter.getItem(position)
        val bundle = bundleOf()
        bundle.putInt("complaint_id_key", mComplaintInfo.id)
        activity?.run {
            val intent = Intent(this, ComplaintInfoActivity::class.java)
            intent.putExtras(bundle)
            this@ComplaintFragment.startActivity(intent)
        }
    }

    override fun initData() {
        onRefreshData()
    }

    private fun onRefreshData() {
        pageIndex = 1
        // Load-more stays off while page 1 is loading, so it can't send a second request that also
        // has pageIndex 1.
        mAdapter.loadMoreModule.isEnableLoadMore = false
        mPresenter.asyncComplaintCategory(pageIndex, category)
    }

    private fun loadMoreData() {
        mPresenter.asyncComplaintCategory(pageIndex, category)
    }


    override fun getComplaintCategory(result: ComplaintBean) {
        with(mBinding) {
            mRefreshLayout.finishRefresh()
        }
        with(mAdapter) {
            // After page 1 arrives, pageIndex becomes 2. Page 2 is appended if it has rows, and an
            // empty page ends load-more.
            if (pageIndex == 1) {
                setNewInstance(result.rows.toMutableList())
                loadMoreModule.isEnableLoadMore = true
            } else {
                if (result.rows.isNotEmpty()) {
                    addData(result.rows)
                } else {
                    loadMoreModule.loadMoreEnd(true)
                    loadMoreModule.isEnableLoadMore = false
                }
            }
            // This runs on every response, including an empty page.
            pageIndex++
            loadMoreModule.loadMoreComplete()
        }
    }

}
