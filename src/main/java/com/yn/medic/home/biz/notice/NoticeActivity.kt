/*
 * Shows a paged list of notices with pull-to-refresh and load-more, and opens a tapped notice in a
 * web viewer. A refresh resets pageIndex to 1 and asks the presenter for that page. The presenter
 * answers through getNotices, which replaces or appends rows and then compares the loaded size
 * with the total count to decide whether more pages remain. pageIndex advances only after a
 * response shows rows still missing, so each load-more requests the next unfetched page.
 */
package com.yn.medic.home.biz.notice

import android.content.Intent
import androidx.core.os.bundleOf
import com.misanix.common.base.BaseSupperActivity
import com.misanix.common.bean.homebiz.NoticeBean
import com.misanix.common.component.WebViewerActivity
import com.misanix.common.databinding.ViewEmptyNoteBinding
import com.misanix.common.util.VClickUtils
import com.misanix.common.widget.CustomLoadMoreView
import com.yn.medic.home.biz.adapter.NoticeAdapter
import com.yn.medic.home.biz.databinding.ActivityNoticeBinding
import com.yn.medic.home.biz.mvp.contract.NoticeContract
import com.yn.medic.home.biz.mvp.presenter.NoticePresenter

class NoticeActivity : BaseSupperActivity<NoticePresenter, ActivityNoticeBinding>(),
    NoticeContract.View {

    /**
     * Next page to request: reset to 1 on refresh and incremented in getNotices only while loaded
     * rows are fewer than the total.
     */
    private var pageIndex = 1
    private val mAdapter: NoticeAdapter by lazy { NoticeAdapter() }
    private val mViewEmpty: ViewEmptyNoteBinding by lazy {
        ViewEmptyNoteBinding.inflate(layoutInflater)
    }

    override fun getBinding(): ActivityNoticeBinding {
        return ActivityNoticeBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): NoticePresenter {
        return NoticePresenter(this)
    }

    override fun initViewEvents() {
        mBinding?.let {
            it.ibBack.setOnClickListener { finish() }
            // The refresh layout's own load-more is turned off, so paging is driven only by the
            // adapter's load-more module.
            it.refreshLayout.setEnableLoadMore(false)
            it.refreshLayout.setOnRefreshListener { onRefreshData() }
            it.rcvNotice.adapter = mAdapter
        }
        mAdapter.setEmptyView(mViewEmpty.root)
        mAdapter.loadMoreModule.loadMoreView = CustomLoadMoreView()
        mAdapter.loadMoreModule.setOnLoadMoreListener { onLoadMoreData() }
        mAdapter.setOnItemClickListener { _, _, position -> toNoticeInfo(position) }
        mAdapter.setOnItemChildClickListener { _, _, position -> toNoticeInfo(position) }
        onRefreshData()
    }

    /**
     * 刷新数据
     */
    private fun onRefreshData() {
        this.pageIndex = 1
        // Turned off while page 1 is reloading so that a load-more cannot ask for a page left over
        // from the old list.
        mAdapter.loadMoreModule.isEnableLoadMore = false
        mPresenter?.loadNotice(this.pageIndex)
    }

    /**
     * 加载更多数据
     */
    private fun onLoadMoreData() {
        mPresenter?.loadNotice(this.pageIndex)
    }

    /**
     * 打开公告详情页
     */
    private fun toNoticeInfo(position: Int) {
        // Rapid repeated taps are ignored so the viewer is not opened twice.
        if (VClickUtils.isFastDoubleClick()) return
        val noticeBean = mAdapter.getItem(position)
        val bundle = bundleOf()
        bundle.putString("web_title_key", "公告详情")
        // The notice's fullText is passed as the viewer's URL value.
        bundle.putString("web_url_key", noticeBean.fullText)
        bundle.putInt("web_type_key", 0)
        val intent = Intent(this, WebViewerActivity::class.java)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    override fun getNotices(item: NoticeBean) {
        mBinding?.refreshLayout?.finishRefresh()
        // Page 1 replaces the whole list; later pages are appended, and an empty later page leaves
        // the list as it is.
        if (this.pageIndex == 1) {
            mAdapter.setNewInstance(item.rows.toMutableList())
        } else {
            if (item.rows.isNotEmpty()) {
                mAdapter.addData(item.rows)
            }
        }
        // For example, with a count of 25 and 20 rows loaded this is true and pageIndex moves on;
        // once 25 rows are loaded it is false.
        mAdapter.loadMoreModule.isEnableLoadMore = mAdapter.data.size < item.count
        if (mAdapter.loadMoreModule.isEnableLoadMore) {
            this.pageIndex += 1
        } else {
            mAdapter.loadMoreModule.loadMoreEnd(true)
            mAdapter.loadMoreModule.isEnableLoadMore = false
        }
        mAdapter.loadMoreModule.loadMoreComplete()
    }
}
